/*
 * Fills one course row per CourseCatalogueData with the same views as the catalogue row: teacher
 * photo, title, teacher name, a date and start time cut from syncTime, the view count, a state
 * icon, and a type badge coloured by class type. convert sets no click listener on any view. The
 * state icons differ from the catalogue list: "未直播" uses icon_to_live, and "可回看", "结束" and "已结束"
 * all use icon_live_back_see. The class also holds two request helpers that post to
 * SyncClassManager.ashx and, on success, start Mp4PlayerActivity or AudienceActivity from
 * mContext.
 */
package com.example.jc.a25xh.Adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jc.a25xh.MyApplication.MyApplication;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.config.Urls;
import com.example.jc.a25xh.entity.CourseCatalogueData;
import com.example.jc.a25xh.entity.SyncClassAllInfos;
import com.example.jc.a25xh.entity.SyncClassAllInfosData;
import com.example.jc.a25xh.entity.SyncClassDetail;
import com.example.jc.a25xh.ui.Mp4PlayerActivity;
import com.example.jc.a25xh.utils.ImageLoader;
import com.example.jc.a25xh.utils.ToastUtils;
import com.example.jc.a25xh.yunxin.entertainment.activity.AudienceActivity;
import com.example.jc.a25xh.yunxin.im.config.AuthPreferences;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import java.util.List;

public class DetailsLiveAdapter extends BaseQuickAdapter<CourseCatalogueData, BaseViewHolder> {
    /**
     * The layout must hold every id read in convert, among them viewing_iv, LinearLayout21,
     * classState_tv, classType_iv and type_tv; the list goes to BaseQuickAdapter as given.
     */
    public DetailsLiveAdapter(@LayoutRes int layoutResId, @Nullable List<CourseCatalogueData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseCatalogueData item) {
        // The image URL is the fixed host followed by getPhoto() as stored, so a null photo ends
        // the URL in "null".
        ImageLoader.loadImage(MyApplication.getApplication(), (ImageView) helper.getView(R.id.teacher_head_iv),
                "http://www.school-site.example/" + item.getPhoto());
        // Final because the Glide targets below capture it; the state icon is drawn into this
        // view.
        final ImageView imageView = (ImageView) helper.getView(R.id.viewing_iv);
        helper.setText(R.id.courseName_tv, item.getSyncClassTitle());
        helper.setText(R.id.teacherName_tv, "主讲教师:" + item.getTeacherName());
        helper.getView(R.id.coin_tv).setVisibility(View.GONE);
        // syncTime must be non-null and at least 10 characters long, since its first 10 characters
        // are shown as the date, characters 0 to 9.
        helper.setText(R.id.day_tv, "日期: " + item.getSyncTime().substring(0, 10));
        // The start time is the last 5 characters: for a 16-character syncTime this is
        // substring(11), characters 11 to 15.
        helper.setText(R.id.time_tv, "开播时间: " + item.getSyncTime().substring(item.getSyncTime().length() - 5));
        helper.setText(R.id.viewCount_tv, item.getViewCount() + "");
        RelativeLayout RL21 = (RelativeLayout) helper.getView(R.id.LinearLayout21);
        RL21.setVisibility(View.VISIBLE);
        // The cast only works if the LinearLayout21 background is a GradientDrawable. Its fill
        // colour is set below from the class type, on this row's own copy (mutate), as all rows
        // share the resource's state.
        GradientDrawable myGrad = (GradientDrawable) RL21.getBackground().mutate();
        ImageView view = (ImageView) helper.getView(R.id.classState_tv);
        ImageView classType_iv = (ImageView) helper.getView(R.id.classType_iv);
        // Each state check loads its icon asynchronously into imageView. A state matching none of
        // them leaves the view with whatever Bitmap it last showed.
        if (item.getState().equals("直播中")) {
            Glide.with(MyApplication.getApplication()).load(R.drawable.icon_viewing).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    imageView.setImageBitmap(resource);
                }
            });
        }
        // A not-yet-live row shows icon_to_live.
        if (item.getState().equals("未直播")) {
            Glide.with(MyApplication.getApplication()).load(R.drawable.icon_to_live).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    imageView.setImageBitmap(resource);
                }
            });
        }
        // Replay rows and ended rows use the same icon_live_back_see, so the two look alike in
        // this list.
        if (item.getState().equals("可回看")) {
            Glide.with(MyApplication.getApplication()).load(R.drawable.icon_live_back_see).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    imageView.setImageBitmap(resource);
                }
            });
        }
        if (item.getState().equals("结束") || item.getState().equals("已结束")) {
            Glide.with(MyApplication.getApplication()).load(R.drawable.icon_live_back_see).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    imageView.setImageBitmap(resource);
                }
            });
        }
        // A type not listed below keeps the drawable's current colour. A null type hides
        // classType_iv and empties type_tv.
        if (item.getClassType() != null) {
            classType_iv.setVisibility(View.VISIBLE);
            helper.setText(R.id.type_tv, item.getClassType());
            if (item.getClassType().equals("新课")) {
                myGrad.setColor(Color.parseColor("#ff5c00"));
            }
            if (item.getClassType().equals("答疑")) {
                myGrad.setColor(Color.parseColor("#37b2ff"));
            }
            if (item.getClassType().equals("拔高")) {
                myGrad.setColor(Color.parseColor("#fabf13"));
            }
            if (item.getClassType().equals("解题")) {
                myGrad.setColor(Color.parseColor("#a66bff"));
            }
            if (item.getClassType().equals("复习")) {
                myGrad.setColor(Color.parseColor("#ff008e"));
            }
            if (item.getClassType().equals("知识点解析")) {
                myGrad.setColor(Color.parseColor("#00a73c"));
            }
            if (item.getClassType().equals("拔高")) {
                myGrad.setColor(Color.parseColor("#fabf13"));
            }
        } else {
            classType_iv.setVisibility(View.GONE);
            helper.setText(R.id.type_tv, "");
        }
    }

    /**
     * Posts getSyncClassDetailByID with the class id and the stored student id, tagged with this
     * adapter so OkGo.cancelTag(this) can drop it.
     */
    private void getBackSeeVideoAddress(final CourseCatalogueData item) {
        PostRequest<String> request = OkGo.<String>post(Urls.URL + "SyncClassManager.ashx").tag(this)
                .params("action", "getSyncClassDetailByID")
                .params("SyncClassID", item.getSyncClassID())
                .params("StudentID", AuthPreferences.getStudentID());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                SyncClassDetail data = gson.fromJson(response.body(), SyncClassDetail.class);
                // The reply's own state decides: only "结束" or "已结束" can lead to the player, and
                // any other state does nothing. At least one entry must be present, since index 0
                // is read.
                if (data.getData().get(0).getState().equals("结束") || data.getData().get(0).getState().equals("已结束")) {
                    // A null address and an empty address both end at the same toast.
                    if (data.getData().get(0).getVideoAddress() == null) {
                        ToastUtils.showShort("当前没有直播回看，请稍后再试");
                    } else {
                        if (data.getData().get(0).getVideoAddress().equals("")) {
                            ToastUtils.showShort("当前没有直播回看，请稍后再试");
                        } else {
                            // The player gets the address and the class name under the keys
                            // "VideoAddress" and "SyncClassName".
                            Intent intent = new Intent(mContext, Mp4PlayerActivity.class);
                            intent.putExtra("VideoAddress", data.getData().get(0).getVideoAddress());
                            intent.putExtra("SyncClassName", data.getData().get(0).getSyncClassName());
                            mContext.startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    /**
     * Posts getSyncClassAllInfos with the class, teacher and student ids, with no tag; the Gson
     * instance is made before the call and captured by the callback.
     */
    private void getIsLive(final CourseCatalogueData item) {
        Gson gson = new Gson();
        OkGo.<String>post(Urls.URL + "SyncClassManager.ashx")
                .params("action", "getSyncClassAllInfos")
                .params("SyncClassID", item.getSyncClassID())
                .params("TeacherID", item.getTeacherID())
                .params("StudentID", AuthPreferences.getStudentID())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        SyncClassAllInfos data = gson.fromJson(response.body(), SyncClassAllInfos.class);
                        SyncClassAllInfosData infos = data.getData();
                        // Opens the room straight from the reply. getResult() is not read here, so
                        // getData() must be non-null and each of the three lists must hold at
                        // least one entry. The room id becomes a string by concatenation.
                        AudienceActivity.start(mContext, (infos.getChatroomInfo().get(0).getRoomid()) + "", infos.getChannelInfo().get(0).getLiveName(), infos.getChannelInfo().get(0).getRtmpPullUrl(), infos.getSyncClassInfo().get(0).getSyncClassID());
                    }

                    // onStart and onFinish only call super.
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }
}
