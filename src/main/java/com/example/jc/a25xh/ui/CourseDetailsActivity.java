/*
 * Shows one live course and lets the student order it, enter its live room, watch its replay, like
 * it, follow its teacher, ask questions and share it. initView builds a four-tab pager whose
 * fragments all stay alive, and setListener wires the buttons. Request schedules refresh, which
 * posts the ids from the launching Intent and stores the parsed reply in syncClassDetail. The
 * click handlers and the share button read the first entry of that reply, so most actions depend
 * on a refresh having completed. refresh also passes keys to the tab fragments and chooses the
 * bottom panel from the enrollment flag and the state text, and onActivityResult re-runs it when
 * another screen reports a change.
 */
package com.example.jc.a25xh.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.iwgang.countdownview.CountdownView;

import com.example.jc.a25xh.Fragment.AnsweringQuestionsFragment;
import com.example.jc.a25xh.Fragment.CourseDetailsFragment;
import com.example.jc.a25xh.Fragment.InClassDataFragment;
import com.example.jc.a25xh.Fragment.TeacherIntroducedFragment;
import com.example.jc.a25xh.Friendcircle.utils.CommonUtils;
import com.example.jc.a25xh.MyApplication.MyApplication;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.base.BaseActivity;
import com.example.jc.a25xh.base.BaseFragment;
import com.example.jc.a25xh.config.Urls;
import com.example.jc.a25xh.constant.IsLogin;
import com.example.jc.a25xh.entity.ChannelInfo;
import com.example.jc.a25xh.entity.ChatroomInfo;
import com.example.jc.a25xh.entity.Result;
import com.example.jc.a25xh.entity.StringData;
import com.example.jc.a25xh.entity.SyncClassAllInfos;
import com.example.jc.a25xh.entity.SyncClassAllInfosData;
import com.example.jc.a25xh.entity.SyncClassDetail;
import com.example.jc.a25xh.entity.SyncClassDetailData;
import com.example.jc.a25xh.entity.SyncClassInfo;
import com.example.jc.a25xh.utils.ActivityUtils;
import com.example.jc.a25xh.utils.ImageLoader;
import com.example.jc.a25xh.utils.ToastUtils;
import com.example.jc.a25xh.utils.WeiboDialogUtils;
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
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.orhanobut.logger.Logger;
import com.scrollablelayout.ScrollableLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 课程详情
 */
public class CourseDetailsActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
   /**
    * Bound through the annotation; every other view field below is filled by findView.
    */
   @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    /**
     * Bottom-bar panels: each refresh hides blank_rl and reveals the order, countdown,
     * start-learning or replay panel, while graphicQuestions_rv and WritingAsk_rl open the
     * question screen.
     */
    RelativeLayout WritingAsk_rl, orderNow_rl, startLearning_rl, blank_rl, ordered_rl, graphicQuestions_rv, willSee_rl;
    TabLayout mTabLayout;
    TextView order_tv, className_tv, my_Titletext, coin_tv, numberOrders_tv;
    LinearLayout mLinearLayout, editTextBodyLl;
    /**
     * ll and mLinearLayout are looked up from the same id, so both fields hold the same view.
     */
    public LinearLayout ll, putQuestions_ll;
    RelativeLayout mRelativeLayout;
    CheckBox thumb_select_cb, focus_select_cb_cb;
    /**
     * Counts down to the course start time; its end listener in setListener swaps the waiting
     * panel for the start-learning panel.
     */
    CountdownView mCountdownView;
    EditText circleEt;
    ScrollableLayout sl_root;
    /**
     * Parsed reply of the latest refresh, null until the first reply arrives; the share, like,
     * follow and question handlers check that null before reading entry 0 of its data list.
     */
    SyncClassDetail syncClassDetail;
    ViewPager vp_scroll;
    /**
     * Built in the same order as the tab titles in initView, so index i here matches title i;
     * index 3 is the question tab that onPageSelected tests for.
     */
    List<BaseFragment> course_fragment;
    Dialog mWeiboDialog;
    CourseDetailsFragment mCourseDetailsFragment;
    TeacherIntroducedFragment mTeacherIntroducedFragment;
    InClassDataFragment mClassDataFragment;
    AnsweringQuestionsFragment mAnsweringQuestionsFragment;
    Gson gson;
    /**
     * Launching Intent: refresh sends its "ClassID" extra as SyncClassID and its "syClassID" extra
     * as ClassID, and the like request also sends "ClassID" as SyncClassID.
     */
    Intent mIntent;
    EnterStoreAdapter mEnterStoreAdapter;
    /**
     * Set from the state text in refresh, with 1 for live, 2 for not yet live and 3 for ended; it
     * starts at 0 and keeps its previous value when the text matches none of these, so the switch
     * then repeats the earlier layout or, at 0, does nothing.
     */
    private int ClassState = 0;
    ImageView head_iv;

    @Override
    protected int getLayoutId() {
        return R.layout.my_course_details_activity;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    /**
     * Must run before any other use of these fields; initView calls it first.
     */
    private void findView() {
        my_Titletext = (TextView) findViewById(R.id.my_Titletext);
        ll = (LinearLayout) findViewById(R.id.ll);
        WritingAsk_rl = (RelativeLayout) findViewById(R.id.WritingAsk_rl);
        graphicQuestions_rv = (RelativeLayout) findViewById(R.id.graphicQuestions_rv);
        mRelativeLayout = (RelativeLayout) findViewById(R.id.rl);
        putQuestions_ll = (LinearLayout) findViewById(R.id.putQuestions_ll);
        circleEt = (EditText) findViewById(R.id.circleEt);
        editTextBodyLl = (LinearLayout) findViewById(R.id.editTextBodyLl);
        mLinearLayout = (LinearLayout) findViewById(R.id.ll);
        head_iv = (ImageView) findViewById(R.id.head_iv);
        sl_root = (ScrollableLayout) findViewById(R.id.sl_root);
        vp_scroll = (ViewPager) findViewById(R.id.vp_scroll);
        mTabLayout = (TabLayout) findViewById(R.id.tabs);
        coin_tv = (TextView) findViewById(R.id.coin_tv);
        mCountdownView = (CountdownView) findViewById(R.id.countdown_cv);
        orderNow_rl = (RelativeLayout) findViewById(R.id.orderNow_rl);
        ordered_rl = (RelativeLayout) findViewById(R.id.ordered_rl);
        startLearning_rl = (RelativeLayout) findViewById(R.id.startLearning_rl);
        thumb_select_cb = (CheckBox) findViewById(R.id.thumb_select_cb);
        focus_select_cb_cb = (CheckBox) findViewById(R.id.focus_select_cb);
        className_tv = (TextView) findViewById(R.id.className_tv);
        numberOrders_tv = (TextView) findViewById(R.id.numberOrders_tv);
        order_tv = (TextView) findViewById(R.id.order_tv);
        blank_rl = (RelativeLayout) findViewById(R.id.blank_rl);
        willSee_rl = (RelativeLayout) findViewById(R.id.willSee_rl);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Places the status bar over mTitleBar with dark icons on white, and keyboardEnable lets
        // the bar library adjust the layout when the soft keyboard opens.
        mImmersionBar.titleBar(mTitleBar).keyboardEnable(true).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white)
                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initView() {
        findView();
        gson = new Gson();
        // Created once and reused: the live-room request shows it in onStart and dismisses it in
        // onFinish.
        mWeiboDialog = WeiboDialogUtils.createLoadingDialog(this, "加载中...");
        mIntent = getIntent();
        mTitleBar.setText("课程详情");
        mTitleBar.setLiftTitleBarimg(ContextCompat.getDrawable(this, R.drawable.icon_lift_back));
        mTitleBar.setRightTitleBarimg(ContextCompat.getDrawable(this, R.drawable.icon_titlebar_right));
        // The four fragments are created here and held for the life of the activity, so refresh
        // can call them directly instead of asking the fragment manager.
        course_fragment = new ArrayList<>();
        mCourseDetailsFragment = new CourseDetailsFragment();
        mTeacherIntroducedFragment = new TeacherIntroducedFragment();
        mClassDataFragment = new InClassDataFragment();
        mAnsweringQuestionsFragment = new AnsweringQuestionsFragment();
        course_fragment.add(mCourseDetailsFragment);
        course_fragment.add(mTeacherIntroducedFragment);
        course_fragment.add(mClassDataFragment);
        course_fragment.add(mAnsweringQuestionsFragment);
        final List<String> course_title = new ArrayList<>();
        course_title.add("课程详情");
        course_title.add("教师介绍");
        course_title.add("随堂资料");
        course_title.add("答疑专区");
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // The adapter takes its page count from the title list, so the fragment list must be at
        // least as long.
        mEnterStoreAdapter = new EnterStoreAdapter(getSupportFragmentManager(), course_fragment, course_title);
        vp_scroll.setAdapter(mEnterStoreAdapter);
        // With four pages, a limit of 3 keeps every tab's fragment alive, so refresh can push data
        // into tabs the user has not opened yet.
        vp_scroll.setOffscreenPageLimit(3);
        mTabLayout.setupWithViewPager(vp_scroll);
        vp_scroll.addOnPageChangeListener(this);
        // The scrollable header starts by tracking the first tab, and onPageSelected moves it to
        // whichever fragment is shown.
        sl_root.getHelper().setCurrentScrollableContainer(mCourseDetailsFragment);
    }

    @Override
    protected void setListener() {
        // The activity itself handles these clicks; onClick dispatches them by view id.
        WritingAsk_rl.setOnClickListener(this);
        orderNow_rl.setOnClickListener(this);
        startLearning_rl.setOnClickListener(this);
        thumb_select_cb.setOnClickListener(this);
        focus_select_cb_cb.setOnClickListener(this);
        willSee_rl.setOnClickListener(this);
        graphicQuestions_rv.setOnClickListener(this);
        // Swaps the panels locally when the countdown reaches zero; syncClassDetail is not
        // reloaded here.
        mCountdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                ordered_rl.setVisibility(View.GONE);
                startLearning_rl.setVisibility(View.VISIBLE);
            }
        });
        mTitleBar.setOnTitleBarClickListener(new TitleBar.TitleBarClickListener() {
            @Override
            public void Riggt() {
                // When the stored student id is empty, a dialog asks for login before sharing, and
                // its second button opens the login screen for a result.
                if (AuthPreferences.getStudentID().equals("")) {
                    StyledDialog.buildIosAlert("提示", "分享之前请先登录", new MyDialogListener() {
                        @Override
                        public void onFirst() {

                        }

                        @Override
                        public void onSecond() {
                            Intent intent = new Intent(CourseDetailsActivity.this, LoginActivity.class);
                            startActivityForResult(intent, 10);
                        }

                        @Override
                        public void onThird() {

                        }
                    }).setBtnText("取消", "确定").show();
                } else if (syncClassDetail != null) {
                    String url = null;
                    // The link depends on the state text: an ended course shares the replay page
                    // when it has a video address, a live course shares the live page, and a
                    // not-yet-live course shares the course page; any other text leaves url null.
                    if (syncClassDetail.getData().get(0).getState().equals("结束") || syncClassDetail.getData().get(0).getState().equals("已结束")) {
                        //链接后拼id  直播回看地址+SyncClassId=ID&VideoAddress=&ForumName=BindCode&ClassID=
                        //回看
                        try {
                            // If reading the video address throws, for example when it is null,
                            // the catch builds the plain course link instead.
                            if (!syncClassDetail.getData().get(0).getVideoAddress().equals("")) {
                                url = "http://www.liveclass.example/ErLive/Site/shareClasshuikan.html?SyncClassId=" + syncClassDetail.getData().get(0).getSyncClassID()
                                        + "&VideoAddress=" + syncClassDetail.getData().get(0).getVideoAddress() + "&ForumName=" + AuthPreferences.getMyUserMyId() + "&ClassID=" + syncClassDetail.getData().get(0).getClassID();
                            } else {
                                //没有回看地址时分享课程
                                url = "http://www.liveclass.example/erlive/site/shareClass.html?ClassID=" + syncClassDetail.getData().get(0).getClassID() + "&ForumName=" + AuthPreferences.getMyUserMyId();
                            }
                        } catch (Exception e) {
                            url = "http://www.liveclass.example/erlive/site/shareClass.html?ClassID=" + syncClassDetail.getData().get(0).getClassID() + "&ForumName=" + AuthPreferences.getMyUserMyId();
                        }
                    } else if (syncClassDetail.getData().get(0).getState().equals("直播中")) {
                        //直播中
                        url = "http://www.liveclass.example/ErLive/Site/ShareSyncClass.html?SyncClassId=" + syncClassDetail.getData().get(0).getSyncClassID()
                                + "&ForumName=" + AuthPreferences.getMyUserMyId() + "&ClassID=" + syncClassDetail.getData().get(0).getClassID();
                    } else if (syncClassDetail.getData().get(0).getState().equals("未直播")) {
                        //分享课程
                        url = "http://www.liveclass.example/erlive/site/shareClass.html?ClassID=" + syncClassDetail.getData().get(0).getClassID() + "&ForumName=" + AuthPreferences.getMyUserMyId();
                    }
                    Logger.i(url);
                    UMImage image = new UMImage(CourseDetailsActivity.this, R.drawable.share_log);
                    UMWeb web = new UMWeb(url);
                    web.setTitle(syncClassDetail.getData().get(0).getSyncClassName());//标题
                    image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
                    web.setThumb(image);  //缩略图
                    web.setDescription(syncClassDetail.getData().get(0).getSyncClassName());//描述
                    // The share sheet lists only the two WeChat targets, and its outcome is
                    // reported through shareListener.
                    new ShareAction(CourseDetailsActivity.this)
                            .withMedia(web)
                            .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(shareListener)
                            .open();
                }
            }

            @Override
            public void Lift() {
                // The left icon closes this screen through the shared activity helper.
                ActivityUtils.finishActivity(CourseDetailsActivity.this);
            }

            @Override
            public void search() {

            }
        });
    }

    @Override
    protected void Request() {
        // refresh() feeds the tabs, whose views the pager makes at its first layout: it runs after it.
        vp_scroll.post(new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.orderNow_rl:
                //立即订购
                if (!IsLogin.IsLogin(this)) {
                    //科币是否够
                    if (AuthPreferences.getKeBi() < syncClassDetail.getData().get(0).getCost()) {
                        Intent intent = new Intent(CourseDetailsActivity.this, PayCheckActivity.class);
                        intent.putExtra("kebi",syncClassDetail.getData().get(0).getCost()-AuthPreferences.getKeBi());
                        startActivityForResult(intent, 8);
                    } else {
                        // Otherwise a confirmation dialog quotes the cost, and its second button
                        // places the order.
                        StyledDialog.buildIosAlert("是否订购？", "该套课程需要" + syncClassDetail.getData().get(0).getCost() + "元", new MyDialogListener() {
                            @Override
                            public void onFirst() {

                            }

                            @Override
                            public void onSecond() {
                                Logger.i("classFlag" + syncClassDetail.getData().get(0).getClassFlag() + "    " + syncClassDetail.getData().get(0).getClassID());
                                // A ClassFlag of "Class" orders the whole class by ClassID with
                                // action CourseClass; any other flag orders the single series by
                                // SyncClassID with action Course.
                                if ((syncClassDetail.getData().get(0).getClassFlag()).equals("Class")) {
                                    //课程班级订购
                                    OkGo.<String>post(Urls.URL + "SyncClassManager.ashx")
                                            .tag(this)
                                            .params("action", "CourseClass")
                                            .params("ClassID", syncClassDetail.getData().get(0).getClassID())
                                            .params("UserId", AuthPreferences.getStudentID())
                                            .execute(new StringCallback() {
                                                @Override
                                                public void onSuccess(Response<String> response) {
                                                    // A result of 1 means success: refresh redraws the
                                                    // bottom bar as ordered and setResult(8) reports the
                                                    // change to the caller; otherwise the same body is
                                                    // parsed again as StringData to show the server's
                                                    // message.
                                                    Result result = gson.fromJson(response.body(), Result.class);
                                                    if (result.getResult() == 1) {
                                                        ToastUtils.showShort("订购成功");
                                                        refresh();
                                                        setResult(8);
                                                    } else {
                                                        StringData stringData = gson.fromJson(response.body(), StringData.class);
                                                        ToastUtils.showShort(stringData.getData());
                                                    }
                                                }
                                            });
                                } else {
                                    OkGo.<String>post(Urls.URL + "SyncClassManager.ashx")
                                            .tag(this)
                                            .params("action", "Course")
                                            .params("SyncClassID", syncClassDetail.getData().get(0).getSyncClassID())
                                            .params("UserId", AuthPreferences.getStudentID())
                                            .execute(new StringCallback() {
                                                @Override
                                                public void onSuccess(Response<String> response) {
                                                    // Same handling as the class order above.
                                                    Result result = gson.fromJson(response.body(), Result.class);
                                                    if (result.getResult() == 1) {
                                                        ToastUtils.showShort("订购成功");
                                                        refresh();
                                                        setResult(8);
                                                    } else {
                                                        StringData stringData = gson.fromJson(response.body(), StringData.class);
                                                        ToastUtils.showShort(stringData.getData());
                                                    }
                                                }
                                            });
                                }
                            }

                            @Override
                            public void onThird() {

                            }
                        }).setBtnText("取消", "确定").show();
                    }
                }


                break;
            case R.id.startLearning_rl:
                //立即学习
                if (syncClassDetail.getData().get(0).getState().equals("直播中")) {
                    OkGo.<String>post(Urls.URL + "SyncClassManager.ashx")
                            .params("action", "getSyncClassAllInfos")
                            .params("SyncClassID", syncClassDetail.getData().get(0).getSyncClassID())
                            .params("TeacherID", syncClassDetail.getData().get(0).getTeacherID())
                            .params("StudentID", AuthPreferences.getStudentID())
                            .execute(new com.lzy.okgo.callback.StringCallback() {
                                @Override
                                public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                                    Logger.json(response.body());
                                    StatusCode status = NIMClient.getStatus();
                                    // Starts an IM login when the client's status is anything
                                    // other than logged in.
                                    if (status.getValue()!=StatusCode.LOGINED.getValue()) {
                                        LogHoper.doLogin();
                                    }
                                    SyncClassAllInfos syncClassAllInfos = gson.fromJson(response.body(), SyncClassAllInfos.class);
                                    SyncClassAllInfosData syncClassAllInfosData = syncClassAllInfos.getData();

                                    // The player receives the first chat room's id as text, the
                                    // first channel's name and pull URL, and the first class
                                    // info's id.
                                    AudienceActivity.start(CourseDetailsActivity.this, syncClassAllInfosData.getChatroomInfo().get(0).getRoomid() + "",
                                            syncClassAllInfosData.getChannelInfo().get(0).getLiveName(),
                                            syncClassAllInfosData.getChannelInfo().get(0).getRtmpPullUrl(),
                                            syncClassAllInfosData.getSyncClassInfo().get(0).getSyncClassID());
                                }

                                @Override
                                public void onStart(Request<String, ? extends Request> request) {
                                    super.onStart(request);
                                    // Showing a dialog on a finishing activity's window can fail,
                                    // so it is skipped then; onFinish dismisses it either way.
                                    if (!CourseDetailsActivity.this.isFinishing()) {
                                        mWeiboDialog.show();
                                    }
                                }

                                @Override
                                public void onFinish() {
                                    super.onFinish();
                                    mWeiboDialog.dismiss();
                                }
                            });

                }

                break;
            case R.id.thumb_select_cb:
                //点赞
                if (IsLogin.IsLogin(this) || syncClassDetail == null) {
                    //未登录状态下（或详情还没返回时）点赞
                    thumb_select_cb.setChecked(false);
                } else {
                    // On any HTTP reply the server message is shown, the displayed count rises by
                    // one locally (text "41" becomes "42") and the box is disabled, matching what
                    // refresh does when IsPraised is 1.
                    OkGo.<String>post(Urls.URL + "SyncClassManager.ashx")
                            .tag(this)
                            .params("action", "SyncClassPraise")
                            .params("StudentId", AuthPreferences.getStudentID())
                            .params("TeacherID", syncClassDetail.getData().get(0).getTeacherID())
                            .params("SyncClassID", mIntent.getStringExtra("ClassID"))
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    StringData stringData = gson.fromJson(response.body(), StringData.class);
                                    ToastUtils.showShort(stringData.getData());
                                    thumb_select_cb.setText((Integer.parseInt(thumb_select_cb.getText().toString()) + 1) + "");
                                    thumb_select_cb.setEnabled(false);
                                }
                            });
                }
                break;
            case R.id.focus_select_cb:
                //关注
                if (IsLogin.IsLogin(this) || syncClassDetail == null) {
                    focus_select_cb_cb.setChecked(false);
                } else {
                    // A CheckBox toggles itself before the click listener runs, so checked here
                    // means the user just followed and unchecked means unfollow.
                    if (focus_select_cb_cb.isChecked()) {
                        OkGo.<String>post(Urls.URL + "StudentFollowTeacher.ashx") //增加关注
                                .tag(this)
                                .params("action", "AddFollow")
                                .params("StudentId", AuthPreferences.getStudentID())
                                .params("TeacherID", syncClassDetail.getData().get(0).getTeacherID())
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        Result result = gson.fromJson(response.body(), Result.class);
                                        if (result.getResult() == 1) {
                                            ToastUtils.showShort("关注成功");
                                        } else {
                                            ToastUtils.showShort("关注失败");
                                        }
                                    }
                                });
                    } else {
                        OkGo.<String>post(Urls.URL + "StudentFollowTeacher.ashx") //取消关注
                                .tag(this)
                                .params("action", "CancelFollow")
                                .params("StudentId", AuthPreferences.getStudentID())
                                .params("TeacherID", syncClassDetail.getData().get(0).getTeacherID())
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        Result result = gson.fromJson(response.body(), Result.class);
                                        if (result.getResult() == 1) {
                                            ToastUtils.showShort("取消成功");
                                        } else {
                                            ToastUtils.showShort("取消失败");
                                        }
                                    }
                                });
                    }
                }
                break;
            case R.id.willSee_rl:
                //回看
                if (syncClassDetail.getData().get(0).getState().equals("结束")
                        || syncClassDetail.getData().get(0).getState().equals("已结束")) {
                    if (syncClassDetail.getData().get(0).getVideoAddress() == null) {
                        ToastUtils.showShort("当前没有直播回看，请稍后再试");
                    } else {
                        if (syncClassDetail.getData().get(0).getVideoAddress().equals("")) {
                            ToastUtils.showShort("当前没有直播回看，请稍后再试");
                        } else {
                            Intent intent = new Intent(this, Mp4PlayerActivity.class);
                            intent.putExtra("VideoAddress", syncClassDetail.getData().get(0).getVideoAddress());
                            intent.putExtra("SyncClassName",syncClassDetail.getData().get(0).getSyncClassName());
                            startActivity(intent);
                        }
                    }
                }
                break;
            case R.id.graphicQuestions_rv:
                //图文提问
                if (syncClassDetail == null) break;
                // Both question buttons open the same screen with request code 6 and differ only
                // in the type extra, "2" here and "1" below.
                Intent intent = new Intent(this, PutQuestionsActivity.class);
                intent.putExtra("type", "2");
                intent.putExtra("id", syncClassDetail.getData().get(0).getSyncClassID());
                startActivityForResult(intent, 6);
                break;
            case R.id.WritingAsk_rl:
                //文字提问
                if (syncClassDetail == null) break;
                Intent intentw = new Intent(this, PutQuestionsActivity.class);
                intentw.putExtra("type", "1");
                intentw.putExtra("id", syncClassDetail.getData().get(0).getSyncClassID());
                startActivityForResult(intentw, 6);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // Moves the header's scroll tracking to the fragment now shown.
        sl_root.getHelper().setCurrentScrollableContainer(course_fragment.get(position));
        /**
         * 底部发布问题栏逻辑
         */
        if (position == 3) {
            putQuestions_ll.setVisibility(View.VISIBLE);
        } else {
            putQuestions_ll.setVisibility(View.GONE);
            mLinearLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 计算距开播时间的倒计时
     */
    public void computationTime(String time) {
        // Both times are parsed with the same minute-precision pattern, so the difference is whole
        // minutes: a start of 20:30 with the clock at 20:00 on the same day gives 1,800,000 ms. A
        // parse failure is swallowed and the countdown does not start.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date d1 = df.parse(time);
            Date d2 = df.parse(getNowDateStr());
            //毫秒ms
            long diff = d1.getTime() - d2.getTime();
            mCountdownView.start(diff);
        } catch (Exception e) {
        }
    }

    public String getNowDateStr() {
        // Formats the current time at minute precision, dropping seconds, so computationTime
        // compares values of the same precision.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");//设置日期格式
        String nowdate = df.format(new Date());// new Date()为获取当前系统时间
        return nowdate;
    }

    //碎片数据刷新
    private void refresh() {
        // Besides the two ids from the Intent, the student id is sent; the reply carries the
        // per-student Enrollment, IsPraised and IsFollowed flags used below.
        OkGo.<String>post(Urls.URL + "SyncClassManager.ashx")
                .tag(this)
                .params("action", "getSyncClassDetailByID")
                .params("SyncClassID", mIntent.getStringExtra("ClassID"))
                .params("ClassID", mIntent.getStringExtra("syClassID"))
                .params("StudentID", AuthPreferences.getStudentID())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        Logger.json(response.body());
                        // Replaces the stored detail, and every later handler reads entry 0 of its
                        // data list.
                        syncClassDetail = gson.fromJson(response.body(), SyncClassDetail.class);
                        if (head_iv != null)
                            ImageLoader.loadImage(MyApplication.getApplication(), head_iv, "http://www.liveclass.example/" + syncClassDetail.getData().get(0).getPhoto());
                        className_tv.setText(syncClassDetail.getData().get(0).getSyncClassName());
                        // Each tab receives its key from this reply, except CourseDetailsFragment,
                        // which receives the raw JSON body.
                        mTeacherIntroducedFragment.upData(syncClassDetail.getData().get(0).getTeacherID());
                        mCourseDetailsFragment.upData(response.body());
                        mClassDataFragment.upData(syncClassDetail.getData().get(0).getSyncClassID());
                        mAnsweringQuestionsFragment.setKey(syncClassDetail.getData().get(0).getSyncClassID());
                        numberOrders_tv.setText(String.format(getResources().getString(R.string.numberOrders), syncClassDetail.getData().get(0).getSignUpCount()));
                        coin_tv.setVisibility(View.VISIBLE);
                        coin_tv.setText("¥ " + syncClassDetail.getData().get(0).getCost());
                        // The like handler later parses this text as an integer to add one to it.
                        thumb_select_cb.setText(syncClassDetail.getData().get(0).getPraiseCount() + "");
                        // A liked course also disables the box so it cannot be liked again, while
                        // the follow box stays enabled so it can be toggled off.
                        if (syncClassDetail.getData().get(0).getIsPraised() == 1) {
                            thumb_select_cb.setChecked(true);
                            thumb_select_cb.setEnabled(false);
                        }
                        if (syncClassDetail.getData().get(0).getIsFollowed() == 1) {
                            focus_select_cb_cb.setChecked(true);
                        }
                        /**
                         * Enrollment	是否订购,0=未订，1=已订
                         State	开课状态：”未直播“，”直播中“，”已结束“，“结束”
                         SyncTime	直播开始时间(未直播中有效)
                         VideoAddress	直播视频观看地址(已结束有效)
                         SyncClassID	直播系列课ID
                         SyncClassName	直播系列课名
                         Photo	老师头像URL,相对路径.
                         */
                        if (syncClassDetail.getData().get(0).getEnrollment() == 1) {
                            // For an enrolled student the price is hidden and the state text
                            // chooses between the live, countdown and replay panels.
                            my_Titletext.setText("已订购");
                            coin_tv.setVisibility(View.GONE);
                            //已购买
                            if (syncClassDetail.getData().get(0).getState().equals("未直播")) {
                                ClassState = 2;
                            } else if (syncClassDetail.getData().get(0).getState().equals("直播中")) {
                                ClassState = 1;
                            } else if (syncClassDetail.getData().get(0).getState().equals("结束") || syncClassDetail.getData().get(0).getState().equals("已结束")) {
                                ClassState = 3;
                            }
                            switch (ClassState) {
                                case 1:
                                    //直播中
                                    blank_rl.setVisibility(View.GONE);
                                    orderNow_rl.setVisibility(View.GONE);
                                    startLearning_rl.setVisibility(View.VISIBLE);
                                    break;
                                case 2:
                                    //未直播
                                    blank_rl.setVisibility(View.GONE);
                                    orderNow_rl.setVisibility(View.GONE);
                                    ordered_rl.setVisibility(View.VISIBLE);
                                    // Starts the countdown to SyncTime, the start time the reply
                                    // gives for courses not yet live.
                                    computationTime(syncClassDetail.getData().get(0).getSyncTime());
                                    break;
                                case 3:
                                    //已结束
                                    blank_rl.setVisibility(View.GONE);
                                    orderNow_rl.setVisibility(View.GONE);
                                    willSee_rl.setVisibility(View.VISIBLE);
                                    break;
                            }
                        } else {
                            // A student who is not enrolled sees only the order panel, whatever
                            // the state text.
                            blank_rl.setVisibility(View.GONE);
                            orderNow_rl.setVisibility(View.VISIBLE);

                        }
                    }
                });
    }

    /**
     * Serves the pre-built fragments and titles by index; FragmentPagerAdapter calls getItem only
     * for positions it has no stored fragment for.
     */
    public class EnterStoreAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> list_fragment;
        private List<String> list_Title;

        public EnterStoreAdapter(FragmentManager fm, List<BaseFragment> list_fragment, List<String> list_Title) {
            super(fm);
            this.list_fragment = list_fragment;
            this.list_Title = list_Title;
        }

        @Override
        public Fragment getItem(int position) {
            // Each fragment receives its own position as a string under "flag".
            Bundle bundle = new Bundle();
            /**
             * 传出标记
             */
            bundle.putString("flag", "" + position);
            list_fragment.get(position).setArguments(bundle);
            return list_fragment.get(position);
        }

        @Override
        public int getCount() {
            // The count follows the title list, so the fragment list must be at least as long.
            return list_Title.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // The modulo keeps the index inside the list; with four titles, positions 0 to 3 map
            // to themselves.
            return list_Title.get(position % list_Title.size());
        }
    }

    /**
     * Shows a toast for the share sheet's success, error and cancel outcomes; onStart does
     * nothing.
     */
    UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            Toast.makeText(CourseDetailsActivity.this, "成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(CourseDetailsActivity.this, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(CourseDetailsActivity.this, "取消了", Toast.LENGTH_LONG).show();
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on the result code the finished screen returned, not on the request code.
        switch (resultCode) {
            case 8:
                // Result 8 reloads the details, passes 8 on to this screen's caller and then
                // fetches the new coin balance.
                refresh();
                setResult(8);

                //更新科币
                OkGo.<String>post(Urls.URL + "MobileManage.ashx")
                        .tag(this)
                        .params("action", "GetStudentKebiCount")//现在我的科币
                        .params("StudentID", AuthPreferences.getStudentID())
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                Gson gson = new Gson();
                                StringData stringData = gson.fromJson(response.body(), StringData.class);
                                if (stringData.getResult() == 1) {
                                    // Stores the balance that the ordering branch compares against
                                    // the cost; parseInt throws if the data field is not digits.
                                    AuthPreferences.saveKeBi(Integer.parseInt(stringData.getData()));
                                    Logger.i("课币" + stringData.getData());
                                }
                            }
                        });
                break;
            case 10:
                //答疑专区刷新
                mAnsweringQuestionsFragment.refresh();
                break;
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a finger-down is checked, and the event is still passed on afterwards so the
        // touched view receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                // A touch away from the focused EditText hides the comment input row and the soft
                // keyboard.
                editTextBodyLl.setVisibility(View.GONE);
                CommonUtils.hideSoftInput(CourseDetailsActivity.this, circleEt);
            }
        }
        return super.dispatchTouchEvent(ev);

    }

    // 判定是否需要隐藏
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            // The hit box starts at the field's window position and extends 200 px past its right
            // and bottom edges: a field at (100, 500) sized 400 by 80 accepts touches up to x 700
            // and y 780, so a tap at (650, 760) keeps the keyboard and a tap at (50, 300) hides
            // it.
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight() + 200,
                    right = left + v.getWidth() + 200;
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略，这个发生在视图刚绘制完，第一个焦点不在EditText上，和用户用轨迹球选择其他的焦点
        return false;
    }
}
