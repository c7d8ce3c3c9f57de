/*
 * Binds sectioned rows of scheduled live classes, hiding each header's rl view and filling each
 * item row with course name, teacher photo, a countdown text and a status icon. convert picks the
 * icon from IsFlag and IsLving, and only a flagged, live row gets a tap listener. The listener
 * calls LogHoper.doLogin when the NIM client is not logged in, then calls getIsLive. getIsLive
 * posts the class, teacher and student IDs to the class-manager endpoint. When the reply has
 * result 1 and non-empty chatroom, channel and class-info lists, it starts AudienceActivity with
 * the first entry of each.
 */
package com.example.jc.a25xh.Adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jc.a25xh.MyApplication.MyApplication;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.config.Urls;
import com.example.jc.a25xh.entity.SyncClassAllInfos;
import com.example.jc.a25xh.entity.SyncClassAllInfosData;
import com.example.jc.a25xh.utils.ImageLoader;
import com.example.jc.a25xh.utils.ToastUtils;
import com.example.jc.a25xh.widget.MyTextView;
import com.example.jc.a25xh.yunxin.entertainment.activity.AudienceActivity;
import com.example.jc.a25xh.yunxin.im.business.LogHoper;
import com.example.jc.a25xh.yunxin.im.config.AuthPreferences;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HomeLiveAdapter extends BaseSectionQuickAdapter<MySection, BaseViewHolder> {
    public int Section = 0;

    public HomeLiveAdapter(int layoutResId, int sectionHeadResId, List<MySection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, final MySection item) {
        View rl = helper.getView(R.id.rl);
        // Headers take nothing from item; each bind only hides the rl view of the header layout.
        rl.setVisibility(View.GONE);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MySection item) {
        helper.setText(R.id.courseName_tv, item.t.getName());
        // The image address is a fixed media-host prefix followed by the relative path from
        // getPhoto.
        ImageLoader.loadImage(MyApplication.getApplication(), (ImageView) helper.getView(R.id.teacher_head_iv), "http://www.media-host.example/" + item.t.getPhoto());
        MyTextView myTextView = helper.getView(R.id.teacherName_tv);
        // The countdown goes into teacherName_tv, not a teacher name; textTime below only holds
        // the label in front of it.
        computationTime(item.t.getStartTime(), myTextView);
        final ImageView imageView = helper.getView(R.id.order_iv);
        // Only a live row gets a listener below, so a recycled row drops the one it had and lets
        // taps on the icon reach the row again.
        imageView.setOnClickListener(null);
        imageView.setClickable(false);
        // IsLving 1 gives the already-live label; any other value, including 0, gives the
        // time-remaining label.
        if (item.t.getIsLving() == 1) {
            //已开播
            helper.setText(R.id.textTime, "已开播  ");
        } else {
            helper.setText(R.id.textTime, "距开播还剩  ");
        }
        // IsFlag 0 gives the order-now icon and no listener. A non-zero IsFlag with IsLving 1
        // gives the viewing icon and the tap listener. A non-zero IsFlag with any other IsLving
        // gives the ordered icon.
        if (item.t.getIsFlag() == 0) {
            Glide.with(MyApplication.getApplication()).load(R.drawable.icon_order_now).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    imageView.setImageBitmap(resource);
                }
            });
        } else {
            if (item.t.getIsLving() == 1) {
                //正在直播中
                Glide.with(MyApplication.getApplication()).load(R.drawable.icon_viewing).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        imageView.setImageBitmap(resource);
                    }
                });
                computationTime(item.t.getStartTime(), myTextView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        StatusCode status = NIMClient.getStatus();
                        // The two statuses are compared by int value, so every state other than
                        // LOGINED starts a login. getIsLive runs right after doLogin returns, in
                        // both cases.
                        if (status.getValue() != StatusCode.LOGINED.getValue()) {
                            LogHoper.doLogin();
                        }
                        getIsLive(item);
                    }
                });
            } else {
                //已预约
                Glide.with(MyApplication.getApplication()).load(R.drawable.icon_ordered).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        imageView.setImageBitmap(resource);
                    }
                });
            }
        }
    }

    //计算时间
    private void computationTime(String startTime, MyTextView myTextView) {
        // Both times are parsed with the minute pattern, and the signed difference in milliseconds
        // is turned into text by reSetTime. A null or differently shaped startTime makes parse
        // throw, and the catch leaves the view's earlier text in place.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            java.util.Date d1 = df.parse(startTime);//转date类型
            // Formatting now and parsing it back drops the seconds, so diff is a whole number of
            // minutes, positive before the start and negative after it.
            java.util.Date d2 = df.parse(getNowDateStr());
            long diff = d1.getTime() - d2.getTime();//时间差
            myTextView.setText(reSetTime(diff));
        } catch (Exception e) {
        }
    }

    //获取当前日期
    public String getNowDateStr() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date curDate = new Date(System.currentTimeMillis());
        String nowdate = df.format(curDate);
        return (nowdate);
    }

    //毫秒差转为天、小时、分的文本
    private String reSetTime(long cc_time) {
        // Example: 93,780,000 ms gives day 1 (86,400,000), then remainder 7,380,000 gives hour 2
        // (7,200,000), then 180,000 gives minute 3, so the text is "1 天 2 小时3 分".
        int day = (int) (cc_time / (24 * 60 * 60 * 1000));
        int hour = (int) ((cc_time % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000));
        int minute = (int) ((cc_time % (60 * 60 * 1000)) / (60 * 1000));
        // Java's / and % keep the sign of cc_time, so a start 30 minutes in the past gives minute
        // -30, which abs turns into 30.
        day = Math.abs(day);
        hour = Math.abs(hour);
        minute = Math.abs(minute);
        String text;
        // A zero day count gives hours and minutes, even when hours is 0, e.g. "0 小时5 分".
        if (day == 0) {
            text = hour + " 小时" + minute + " 分";
        } else if (hour == 0 && day == 0) {
            text = minute + " 分钟";
        } else {
            text = day + " 天 " + hour + " 小时" + minute + " 分";
        }
        return text;
    }

    /**
     * 获取直播间信息并进入直播间
     */
    private void getIsLive(final MySection item) {
        final Gson gson = new Gson();
        // OkGo sends the four form parameters and hands the reply body to the callback as a
        // string.
        OkGo.<String>post(Urls.URL + "SyncClassManager.ashx")
                .params("action", "getSyncClassAllInfos")
                .params("SyncClassID", item.t.getSyncClassID())
                .params("TeacherID", item.t.getTeacherID())
                .params("StudentID", AuthPreferences.getStudentID())
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body must parse. Only index 0 of the chatroom, channel and class-info
                        // lists is used to open the room.
                        SyncClassAllInfos syncClassAllInfos = gson.fromJson(response.body(), SyncClassAllInfos.class);
                        SyncClassAllInfosData data = syncClassAllInfos.getData();
                        // A failed reply, or one without a room, opens nothing.
                        if (syncClassAllInfos.getResult() != 1 || data.getChatroomInfo().isEmpty() || data.getChannelInfo().isEmpty() || data.getSyncClassInfo().isEmpty()) {
                            ToastUtils.showShort("当前没有直播，请稍后再试");
                            return;
                        }
                        // The room id is turned into a string by concatenation, and mContext is
                        // the context held by BaseQuickAdapter.
                        AudienceActivity.start(mContext, data.getChatroomInfo().get(0).getRoomid() + "", data.getChannelInfo().get(0).getLiveName(),
                                data.getChannelInfo().get(0).getRtmpPullUrl(), data.getSyncClassInfo().get(0).getSyncClassID());
                    }
                });
    }
}
