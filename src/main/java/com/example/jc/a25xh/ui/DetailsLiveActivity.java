/*
 * Shows the details of one live class, identified by the "ClassID" intent extra, and lets the
 * student order it, share it or open its sessions. Three posts to SyncClassManager.ashx feed the
 * screen: Request fills the header, price and order button into the shared classIn field. A
 * pull-to-refresh handler loads the session catalogue into the adapter and the progress bar. A
 * "CourseClass" post places the order. The share button, the item-click order dialog and onClick
 * all read classIn, so they depend on the detail response having arrived. Orders and recharges
 * report back to the caller through result code 8.
 */
package com.example.jc.a25xh.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jc.a25xh.Adapter.DetailsLiveAdapter;
import com.example.jc.a25xh.MyApplication.MyApplication;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.base.BaseActivity;
import com.example.jc.a25xh.config.Urls;
import com.example.jc.a25xh.constant.IsLogin;
import com.example.jc.a25xh.entity.ClassIn;
import com.example.jc.a25xh.entity.CourseCatalogue;
import com.example.jc.a25xh.entity.CourseCatalogueData;
import com.example.jc.a25xh.entity.Result;
import com.example.jc.a25xh.entity.StringData;
import com.example.jc.a25xh.entity.SyncClassAllInfos;
import com.example.jc.a25xh.entity.SyncClassAllInfosData;
import com.example.jc.a25xh.utils.ImageLoader;
import com.example.jc.a25xh.utils.ToastUtils;
import com.example.jc.a25xh.utils.WeiboDialogUtils;
import com.example.jc.a25xh.widget.CustomProgressBar;
import com.example.jc.a25xh.widget.TitleBar;
import com.example.jc.a25xh.yunxin.entertainment.activity.AudienceActivity;
import com.example.jc.a25xh.yunxin.im.activity.LoginActivity;
import com.example.jc.a25xh.yunxin.im.business.LogHoper;
import com.example.jc.a25xh.yunxin.im.config.AuthPreferences;
import com.google.gson.Gson;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zzhoujay.richtext.RichText;

import java.util.HashMap;

/**
 * 实况详情
 */
public class DetailsLiveActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;

    @BindView(R.id.rich_tv)
    TextView rich_tv;

    /**
     * Shared parser for every response in this screen; created in initView, so nothing may parse
     * before initView has run.
     */
    Gson gson;

    DetailsLiveAdapter mDetailsLiveAdapter;

    Intent mIntent;
    Dialog mWeiboDialog;
    /**
     * Detail response from Request, rebuilt after a recharge in onActivityResult; stays null until
     * the first detail response arrives, and every reader uses the first entry of its data list.
     */
    private ClassIn classIn;
    CourseCatalogue courseCatalogue;
    int StudentCount;

    //顶部底部去报名布局
    RelativeLayout orderNow_rl,blank_rl;
    //金币，已报名人数
    TextView coin_tv,numberOrders_tv;
    //报名文字布局
    TextView order_tv;
    //头部
    ImageView head_iv;
    TextView courseName_tv,information_tv;
    //下拉刷新布局
    SmartRefreshLayout mSmartRefreshLayout;
    //课程目录recyclerview
    RecyclerView mRecyclerView;
    //进度条
    CustomProgressBar mProgressBar;
    TextView progress_tv;
    //视频播放
    JZVideoPlayerStandard mJzVideoPlayerStandard;

    /**
     * Only reports the outcome of the share sheet as a long toast; onStart does nothing, so the
     * user sees nothing until the share finishes, fails or is cancelled.
     */
    UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(DetailsLiveActivity.this, "成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(DetailsLiveActivity.this, "失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(DetailsLiveActivity.this, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.details_live_activity;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    public void findview() {
        blank_rl = findViewById(R.id.blank_rl);
        mProgressBar = findViewById(R.id.mProgressBar);
        head_iv = findViewById(R.id.head_iv);
        information_tv = findViewById(R.id.information_tv);
        mSmartRefreshLayout = findViewById(R.id.SmartRefreshLayout);
        courseName_tv = findViewById(R.id.courseName_tv);
        mRecyclerView = findViewById(R.id.myRecyclerView);
        coin_tv = findViewById(R.id.coin_tv);
        numberOrders_tv = findViewById(R.id.numberOrders_tv);
        orderNow_rl = findViewById(R.id.orderNow_rl);
        order_tv = findViewById(R.id.order_tv);
        mJzVideoPlayerStandard  = findViewById(R.id.MyHeardJZVideoPlayerStandard);
        // Gives the header player an empty source so it is in a defined state before the detail
        // response supplies the real video address.
        mJzVideoPlayerStandard.setUp("", JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
        // This is a static flag, so setting it here changes it for every player instance in the
        // process, not only for this screen.
        JZVideoPlayerStandard.SAVE_PROGRESS = false;
    }

    @Override
    protected void initView() {
        // RichText needs its cache directory before the description is rendered in Request;
        // onDestroy clears what this screen registered.
        RichText.initCacheDir(this);
        findview();

        // The catalogue is loaded in one request, so only pull-down refresh is offered and
        // load-more is switched off.
        mSmartRefreshLayout.setEnableLoadmore(false);
        gson = new Gson();
        mIntent = getIntent();

        //执行下拉刷新
        mSmartRefreshLayout.autoRefresh();
        // Only registers the refresh listener; the catalogue request itself runs whenever a
        // refresh fires, including the one requested on the line above and those after an order or
        // a recharge.
        RefreshRequest();
        //嵌套滚动
        mRecyclerView.setNestedScrollingEnabled(false);
        //设置RecyclerView的LayoutManager，传入LinearLayoutManager对象
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //如果可以确定每个item的高度是固定的，设置这个选项可以提高性能
        mRecyclerView.setHasFixedSize(true);

        // Starts with no data; the catalogue arrives later through setNewData in the refresh
        // handler.
        mDetailsLiveAdapter = new DetailsLiveAdapter(R.layout.item_home_rv, null);
        mRecyclerView.setAdapter(mDetailsLiveAdapter);
        // Kept disabled until the detail response shows the class is not yet ordered, so the user
        // cannot order before the price is known.
        orderNow_rl.setEnabled(false);

        // Created once and reused: the live-session request shows it on start and dismisses it on
        // finish.
        mWeiboDialog = WeiboDialogUtils.createLoadingDialog(this, "加载中...");

    }

    @Override
    protected void setListener() {
        // The activity itself is the click listener; onClick dispatches on the view id.
        orderNow_rl.setOnClickListener(this);
        mTitleBar.setText("实况详情");
        mTitleBar.setRightTitleBarimg(ContextCompat.getDrawable(this, R.drawable.icon_titlebar_right));
        mTitleBar.setLiftTitleBarimg(ContextCompat.getDrawable(this, R.drawable.icon_lift_back));
        mTitleBar.setOnTitleBarClickListener(new TitleBar.TitleBarClickListener() {
            @Override
            public void Lift() {
                DetailsLiveActivity.this.finish();
            }

            @Override
            public void Riggt() {
                UMImage image = new UMImage(DetailsLiveActivity.this, R.drawable.share_log);
                // The share link carries the class id from the intent and the current user id as
                // query parameters.
                UMWeb web = new UMWeb("http://www.courses.example/erlive/site/shareClass.html?ClassID=" + mIntent.getStringExtra("ClassID") + "&ForumName=" + AuthPreferences.getMyUserMyId());
                // Needs the detail response: before it arrives, or after it failed, nothing is shared.
                if (classIn == null) {
                    return;
                }
                // Title and description both use the class name from the first detail entry.
                web.setTitle(classIn.getData().get(0).getClassName());
                image.compressStyle = UMImage.CompressStyle.SCALE;
                web.setThumb(image);
                web.setDescription(classIn.getData().get(0).getClassName());
                new ShareAction(DetailsLiveActivity.this).withMedia(web)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(shareListener).open();
            }

            @Override
            public void search() {

            }
        });

        // Reacts only when IsLogin.IsLogin returns false; a session not yet unlocked offers the
        // order dialog, any other session is handled by its state text.
        mDetailsLiveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseCatalogueData courseCatalogueData = (CourseCatalogueData) adapter.getData().get(position);
                if (!IsLogin.IsLogin(DetailsLiveActivity.this)){
                    // An IsUse value of 0 leads to the purchase prompt; any other value goes to
                    // the state switch below.
                    if (courseCatalogueData.getIsUse() == 0){
                        // The price comes from the detail response: without it no order is offered.
                        if (classIn == null) {
                            return;
                        }
                        // The second button ("确定") places the order; the first ("取消") and third do
                        // nothing and only close the dialog.
                        StyledDialog.buildIosAlert("是否订购？", "该套课程需要" + classIn.getData().get(0).getClassCountState() + "元", new MyDialogListener() {
                            @Override
                            public void onFirst() {
                            }

                            @Override
                            public void onSecond() {
                                // Same order request as the one in onClick; the class is taken
                                // from the intent, the buyer from the stored student id.
                                OkGo.<String>post(Urls.URL + "SyncClassManager.ashx")
                                        .tag(this)
                                        .params("action", "CourseClass")
                                        .params("ClassID", mIntent.getStringExtra("ClassID"))
                                        .params("UserId", AuthPreferences.getStudentID())
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(Response<String> response) {
                                                Logger.i(response.body());
                                                Result result = gson.fromJson(response.body(), Result.class);
                                                // A result of 1 means the order went through: the
                                                // button turns grey, shows "已订购" and is disabled,
                                                // and the catalogue is refreshed so the progress bar
                                                // and session states update.
                                                if (result.getResult() == 1) {
                                                    orderNow_rl.setVisibility(View.VISIBLE);
                                                    blank_rl.setVisibility(View.GONE);
                                                    orderNow_rl.setEnabled(false);
                                                    orderNow_rl.setBackgroundColor(getResources().getColor(R.color.mask_color));
                                                    order_tv.setText("已订购");
                                                    ToastUtils.showShort("订购成功");
                                                    //更新课程进度条
                                                    mSmartRefreshLayout.autoRefresh();

                                                    // Tells the caller that the order state changed,
                                                    // using the same code 8 that onActivityResult reacts
                                                    // to.
                                                    DetailsLiveActivity.this.setResult(8);
                                                } else {
                                                    // On any other result the same body is parsed again
                                                    // as StringData and its data text is shown as the
                                                    // error message.
                                                    StringData stringData = gson.fromJson(response.body(), StringData.class);
                                                    ToastUtils.showShort(stringData.getData());
                                                }
                                            }
                                        });
                            }

                            @Override
                            public void onThird() {

                            }
                        }).setBtnText("取消", "确定").show();

                    }else {
                        // The match is on the exact state text; a state that matches no case does
                        // nothing on click.
                        switch (courseCatalogueData.getState()){
                            case "直播中":
                                // For a running session, fetches the chatroom, channel and class
                                // info needed to join it as a viewer.
                                OkGo.<String>post(Urls.URL + "SyncClassManager.ashx")
                                        .params("action", "getSyncClassAllInfos")
                                        .params("SyncClassID",courseCatalogueData.getSyncClassID())
                                        .params("TeacherID",courseCatalogueData.getTeacherID())
                                        .params("StudentID",AuthPreferences.getStudentID())
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(Response<String> response) {
                                                Logger.json(response.body());
                                                // Starts an IM login when the client is not in the
                                                // LOGINED state; the audience screen is opened right
                                                // after without waiting for that login.
                                                StatusCode status = NIMClient.getStatus();
                                                if (status.getValue() != StatusCode.LOGINED.getValue()) {
                                                    LogHoper.doLogin();
                                                }
                                                SyncClassAllInfos syncClassAllInfos = gson.fromJson(response.body(), SyncClassAllInfos.class);
                                                SyncClassAllInfosData syncClassAllInfosData = syncClassAllInfos.getData();
                                                // Each argument comes from the first entry of its
                                                // list: the room id made into a string, the live
                                                // name, the RTMP pull address and the session id.
                                                AudienceActivity.start(DetailsLiveActivity.this,
                                                        syncClassAllInfosData.getChatroomInfo().get(0).getRoomid() + "",
                                                        syncClassAllInfosData.getChannelInfo().get(0).getLiveName(),
                                                        syncClassAllInfosData.getChannelInfo().get(0).getRtmpPullUrl(),
                                                        syncClassAllInfosData.getSyncClassInfo().get(0).getSyncClassID());
                                            }

                                            @Override
                                            public void onFinish() {
                                                super.onFinish();
                                                // Runs after success or failure, so the loading
                                                // dialog never stays open after the request ends.
                                                mWeiboDialog.dismiss();
                                            }

                                            @Override
                                            public void onStart(Request<String, ? extends Request> request) {
                                                super.onStart(request);
                                                // Showing a dialog for an activity that is finishing
                                                // would fail, so the dialog is skipped then.
                                                if (!DetailsLiveActivity.this.isFinishing()) {
                                                    mWeiboDialog.show();
                                                }

                                            }
                                        });
                                break;
                            case "未直播":
                                ToastUtils.showShort("还未开始实况直播");
                                break;
                            case "可回看":
                                // This local Intent hides the mIntent field inside this case only;
                                // the field holding the launching intent is not touched.
                                Intent mIntent = new Intent(DetailsLiveActivity.this, Mp4PlayerActivity.class);
                                mIntent.putExtra("VideoAddress",courseCatalogueData.getVideoAddress());
                                mIntent.putExtra("SyncClassName",courseCatalogueData.getSyncClassTitle());
                                startActivity(mIntent);
                                break;

                            // Both ended states share one message, since neither has a replay
                            // address to play.
                            case "结束":
                            case "已结束":
                                ToastUtils.showShort("当前地址没有直播回看， 请稍后再试");
                                break;
                        }
                    }
                }

            }
        });


    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mTitleBar).statusBarDarkFont(true, 0.2f).keyboardEnable(true).statusBarColor(R.color.white).init();


    }

    /**
     * 获取课程详情
     */
    @Override
    protected void Request() {
        // Fetches the class detail; the result drives the header media, the description, the
        // price, the enrolled count and the order button.
        OkGo.<String>post(Urls.URL + "SyncClassManager.ashx")
                .tag(this)
                .params("action", "getTeacherClassDetail")
                .params("ClassID", mIntent.getStringExtra("ClassID"))
                .params("StudentId", AuthPreferences.getStudentID())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.json(response.body());
                        // Stored in the field so the share button, the order dialog and onClick
                        // can read the price and name later.
                        classIn = gson.fromJson(response.body(), ClassIn.class);

                        try {
                            // An empty video address shows the cover photo instead of the player;
                            // a null address throws in equals and lands in the catch below, which
                            // also shows the photo.
                            if (classIn.getData().get(0).getVideoURL().equals("")) {
                                //视频地址为空，就加载图片
                                mJzVideoPlayerStandard.setVisibility(View.GONE);
                                head_iv.setVisibility(View.VISIBLE);
                                Logger.i("http://www.courses.example/" + classIn.getData().get(0).getPhoto());
                                ImageLoader.loadImage(MyApplication.getApplication(), head_iv, "http://www.courses.example/" + classIn.getData().get(0).getPhoto());
                                Glide.with(MyApplication.getApplication()).load("http://www.courses.example/" + classIn.getData().get(0).getPhoto()).into(head_iv);

                            } else {
                                mJzVideoPlayerStandard.setVisibility(View.VISIBLE);
                                head_iv.setVisibility(View.GONE);
                                mJzVideoPlayerStandard.setUp(classIn.getData().get(0).getVideoURL(), JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
                                updateThumbnail(classIn.getData().get(0).getVideoURL());
                            }

                        }catch (Exception e){
                            // Fallback for any failure above, for example a null video address:
                            // the player is hidden and the photo is loaded from the site root plus
                            // the photo path.
                            mJzVideoPlayerStandard.setVisibility(View.GONE);
                            head_iv.setVisibility(View.VISIBLE);
                            Logger.i("http://www.courses.example/" + classIn.getData().get(0).getPhoto());
                            ImageLoader.loadImage(MyApplication.getApplication(), head_iv, "http://www.courses.example/" + classIn.getData().get(0).getPhoto());
                            Glide.with(MyApplication.getApplication()).load("http://www.courses.example/" + classIn.getData().get(0).getPhoto()).into(head_iv);
                        }


                        // The description is HTML-like rich text; when it is null the text view
                        // keeps its layout content.
                        if (classIn.getData().get(0).getDescribe() != null) {
                            RichText.from(classIn.getData().get(0).getDescribe())
                                    .into(rich_tv);
                        }
                        //判断是否报名，是就显示已经报名 否则就可报名
                        orderNow_rl.setVisibility(View.VISIBLE);
                        blank_rl.setVisibility(View.GONE);

                        // An Enrollment of 0 means not yet ordered and enables the button; any
                        // other value shows the greyed "已订购" state.
                        if (classIn.getData().get(0).getEnrollment() == 0) {
                            orderNow_rl.setEnabled(true);
                        } else {
                            orderNow_rl.setEnabled(false);
                            orderNow_rl.setBackgroundColor(getResources().getColor(R.color.mask_color));
                            order_tv.setText("已订购");
                        }
                        //设置订购金额
                        coin_tv.setText("¥ " + classIn.getData().get(0).getClassCountState());
                        // Kept in a field in addition to being shown in the count text below.
                        StudentCount = classIn.getData().get(0).getStudentCount();
                        //设置多少人报名
                        numberOrders_tv.setText(String.format(getResources().getString(R.string.numberOrders), classIn.getData().get(0).getStudentCount()));
                        courseName_tv.setText(classIn.getData().get(0).getClassName());
                        information_tv.setText(classIn.getData().get(0).getOrganizeName());

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases what RichText holds for this activity, set up by initCacheDir and the render in
        // Request.
        RichText.clear(this);
    }


    @Override
    public void onClick(View v) {
        Intent intent;

        switch (v.getId()) {
            case R.id.orderNow_rl:

                // An empty student id means nobody is signed in, so the user is sent to the login
                // screen instead of being offered an order.
                if (!AuthPreferences.getStudentID().equals("")) {
                    // The price arrives as text and is parsed as a whole number, then compared
                    // with the stored coin balance.
                    if (AuthPreferences.getKeBi() < Integer.parseInt(classIn.getData().get(0).getClassCountState())) {
                        //进入充值界面，回来刷新状态
                        intent = new Intent(this, PayCheckActivity.class);
                        // Passes the shortfall to the top-up screen; with a price of "30" and a
                        // balance of 12 the extra is 18.
                        intent.putExtra("kebi", (Integer.parseInt(classIn.getData().get(0).getClassCountState())-AuthPreferences.getKeBi()));
                        // Request code 8 comes back through onActivityResult, which refreshes the
                        // balance and the order state when the result is 8.
                        startActivityForResult(intent, 8);
                    } else {

                        // Balance is enough: confirm and order directly, with the same buttons and
                        // request as the item-click dialog.
                        StyledDialog.buildIosAlert("是否订购？", "该套课程需要" + classIn.getData().get(0).getClassCountState() + "元", new MyDialogListener() {
                            @Override
                            public void onFirst() {
                            }

                            @Override
                            public void onSecond() {

                                OkGo.<String>post(Urls.URL + "SyncClassManager.ashx")
                                        .tag(this)
                                        .params("action", "CourseClass")
                                        .params("ClassID", mIntent.getStringExtra("ClassID"))
                                        .params("UserId", AuthPreferences.getStudentID())
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(Response<String> response) {
                                                Logger.i(response.body());
                                                Result result = gson.fromJson(response.body(), Result.class);
                                                if (result.getResult() == 1) {
                                                   orderNow_rl.setVisibility(View.VISIBLE);
                                                    blank_rl.setVisibility(View.GONE);
                                                    orderNow_rl.setEnabled(false);
                                                    orderNow_rl.setBackgroundColor(getResources().getColor(R.color.mask_color));
                                                    order_tv.setText("已订购");
                                                    ToastUtils.showShort("订购成功");
                                                    //更新课程进度条
                                                    mSmartRefreshLayout.autoRefresh();

                                                    // Result 8 tells the caller the class was ordered,
                                                    // matching the code onActivityResult listens for.
                                                    setResult(8);
                                                } else {
                                                    StringData stringData = gson.fromJson(response.body(), StringData.class);
                                                    ToastUtils.showShort(stringData.getData());
                                                }
                                            }
                                        });
                            }

                            @Override
                            public void onThird() {

                            }
                        }).setBtnText("取消", "确定").show();

                    }

                }else {
                    //还没登录，就跳转登录
                    intent = new Intent(this,LoginActivity.class);
                    // Request code 10 gets no special handling in onActivityResult; only a result
                    // code of 8 triggers a reload.
                    startActivityForResult(intent,10);
                }



                break;
        }

    }

    /**
     * Sets up the refresh listener; every refresh, whether pulled by the user or triggered by
     * autoRefresh, reposts the catalogue request.
     */
    public void RefreshRequest() {
        //刷新页面
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Fetches the session catalogue for this class and this student.
                OkGo.<String>post(Urls.URL + "SyncClassManager.ashx")
                        .tag(this)
                        .params("action", "getTeacherClassDescription")
                        .params("ClassID", mIntent.getStringExtra("ClassID"))
                        .params("StudentId", AuthPreferences.getStudentID())
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                Logger.json(response.body());
                                // Replaces the adapter's whole list with the new catalogue rather
                                // than appending to it.
                                courseCatalogue = gson.fromJson(response.body(), CourseCatalogue.class);
                                mDetailsLiveAdapter.setNewData(courseCatalogue.getData());
                                // Counts sessions that are over or replayable; with 5 sessions of
                                // which two are "结束" and one is "可回看", the bar shows 3 of 5.
                                int endNum = 0;
                                for (int i = 0;i<courseCatalogue.getData().size();i++){
                                    if (courseCatalogue.getData().get(i).getState().equals("结束") || courseCatalogue.getData().get(i).getState().equals("已结束") || courseCatalogue.getData().get(i).getState().equals("可回看")){
                                        endNum++;
                                    }
                                }
                                // The maximum is set before the current value, so the count is
                                // measured against the number of sessions in this response.
                                mProgressBar.setMaxProgress(courseCatalogue.getData().size());
                                mProgressBar.setProgressColor(Color.parseColor("#00a73c"));
                                mProgressBar.setCurProgress(endNum);
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // Stops the refresh animation whether the request succeeded or
                                // failed.
                                refreshlayout.finishRefresh();

                            }
                        });


            }
        });


    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any video playing in the header player when the screen leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 8 comes from the top-up screen; the catalogue, the coin balance and the class
        // detail are then all reloaded, and the order button is set up again from the new detail.
        if (resultCode == 8){
            //充值后，回来刷新数据
            mSmartRefreshLayout.autoRefresh();

            //获取学生课币数量
            OkGo.<String>post(Urls.URL+"MobileManage.ashx")
                    .tag(this)
                    .params("action", "GetStudentKebiCount")
                    .params("StudentID", AuthPreferences.getStudentID())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Gson gson = new Gson();
                            StringData stringData = gson.fromJson(response.body(), StringData.class);
                            if (stringData.getResult() == 1){
                                // The new balance arrives as text and is stored as an int for the
                                // price check in onClick.
                                AuthPreferences.saveKeBi(Integer.parseInt(stringData.getData()));
                                Logger.i("课币"+stringData.getData());
                            }
                        }
                    });
            //获取课程信息
            OkGo.<String>post(Urls.URL + "SyncClassManager.ashx")
                    .tag(this)
                    .params("action", "getTeacherClassDetail")
                    .params("ClassID", mIntent.getStringExtra("ClassID"))
                    .params("StudentId", AuthPreferences.getStudentID())
                    .execute(new StringCallback() {
                        // Reloads only the order state from the detail; the header media and texts
                        // set by Request are kept.
                        @Override
                        public void onSuccess(Response<String> response) {
                            Logger.json(response.body());
                            classIn = gson.fromJson(response.body(), ClassIn.class);
                            //判断是否报名，是就显示已经报名 否则就可报名
                            orderNow_rl.setVisibility(View.VISIBLE);
                            blank_rl.setVisibility(View.GONE);
                            if (classIn.getData().get(0).getEnrollment() == 0) {
                                orderNow_rl.setEnabled(true);
                            } else {
                                orderNow_rl.setEnabled(false);
                                orderNow_rl.setBackgroundColor(getResources().getColor(R.color.mask_color));
                                order_tv.setText("已订购");
                            }

                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                        }
                    });
            // Passes code 8 on to this screen's caller, so it also learns that a recharge
            // happened.
            setResult(8);
        }

    }

    public void LoadRequest() {

    }


    //    获取网络视频的帧图
    public static Bitmap getNetVideoBitmap(String videoUrl) {
        // Returns null when no frame could be read, so the caller must accept a missing thumbnail.
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // The empty header map makes the retriever read the address as a network source with
            // no extra request headers.
            retriever.setDataSource(videoUrl, new HashMap());
            //获取第1秒附近的关键帧
            bitmap = retriever.getFrameAtTime(1000000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (RuntimeException e) {
            // A bad address, or one the retriever cannot reach or read, leaves no frame.
            e.printStackTrace();
        } finally {
            // Released in finally so the retriever's native resources are freed even when reading
            // fails.
            try { retriever.release(); } catch (java.io.IOException e) { e.printStackTrace(); }
        }
        return bitmap;
    }








    /**
     * Created as a field, so it binds to the main looper; the background thread in updateThumbnail
     * posts through it because the thumbnail view must be touched on the main thread.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what value 0 is handled; the message obj is set as the player's thumbnail, and
            // a null obj gives an empty thumbnail.
            switch (msg.what) {
                case 0:
                    mJzVideoPlayerStandard.thumbImageView.setImageBitmap((Bitmap) msg.obj);
                    break;
            }
        }
    };

    /**
     * 在子线程中获取视频帧图，交给Handler设置为播放器缩略图
     */
    private void updateThumbnail(final String videoUrl) {
        // The frame is fetched over the network, so this runs off the main thread; the result goes
        // back through mHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The empty message has what 0 and no obj, so it clears the thumbnail first.
                mHandler.sendEmptyMessage(0);
                Message msg = new Message();
                // The second message also has what 0 by default, so the handler sets this bitmap,
                // or null if no frame was read.
                msg.obj = getNetVideoBitmap(videoUrl);
                mHandler.sendMessage(msg);
            }
        }).start();
    }

}
