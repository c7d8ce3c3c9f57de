/*
 * Shows the details of one recorded course and lets the student praise it or follow its teacher.
 * initView reads the course name from the launching Intent and builds a two-tab pager for course
 * details and teacher introduction. Request then posts refresh() onto the pager. refresh() fetches
 * the course detail, fills the header, passes data into both tab fragments and keeps the reply in
 * syncClassDetail. The praise and follow clicks post to the server with IDs taken from the Intent
 * or from that stored reply. A result code 8 from a child screen fetches the detail again and
 * passes 8 back to this screen's caller.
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
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.iwgang.countdownview.CountdownView;

import com.example.jc.a25xh.Fragment.CourseDetailsFragment;
import com.example.jc.a25xh.Fragment.InClassDataFragment;
import com.example.jc.a25xh.Fragment.TeacherIntroducedFragment;
import com.example.jc.a25xh.MyApplication.MyApplication;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.base.BaseActivity;
import com.example.jc.a25xh.base.BaseFragment;
import com.example.jc.a25xh.config.Urls;
import com.example.jc.a25xh.constant.IsLogin;
import com.example.jc.a25xh.entity.Result;
import com.example.jc.a25xh.entity.StringData;
import com.example.jc.a25xh.entity.SyncClassDetail;
import com.example.jc.a25xh.utils.ActivityUtils;
import com.example.jc.a25xh.utils.ImageLoader;
import com.example.jc.a25xh.utils.ToastUtils;
import com.example.jc.a25xh.utils.WeiboDialogUtils;
import com.example.jc.a25xh.widget.TitleBar;
import com.example.jc.a25xh.yunxin.im.config.AuthPreferences;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scrollablelayout.ScrollableLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 录播课详情
 * 已购课程详情
 */

public class RecordingDetailsActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.head_iv)
    ImageView head_iv;
    /**
     * Praise box. Its text shows the praise count, and it is disabled once a praise is recorded,
     * either by the click reply or by IsPraised == 1 in the detail reply.
     */
    @BindView(R.id.thumb_select_cb)
    CheckBox thumb_select_cb;
    /**
     * Follow box. Its checked state after a click decides between AddFollow and CancelFollow in
     * onClick.
     */
    @BindView(R.id.focus_select_cb)
    CheckBox focus_select_cb_cb;
    @BindView(R.id.sl_root)
    ScrollableLayout sl_root;
    @BindView(R.id.vp_scroll)
    ViewPager vp_scroll;
    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.orderNow_rl)
    RelativeLayout orderNow_rl;//点击购买布局
    @BindView(R.id.ordered_rl)
    RelativeLayout ordered_rl;//已经购买布局
    @BindView(R.id.startLearning_rl)
    RelativeLayout startLearning_rl;//开始学习布局

    @BindView(R.id.className_tv)
    TextView className_tv;//课程名称

    @BindView(R.id.order_tv)
    TextView order_tv;//购买按钮

    @BindView(R.id.numberOrders_tv)
    TextView numberOrders_tv;//购买人数
    @BindView(R.id.coin_tv)
    TextView coin_tv;//蛋币数
    /**
     * When it ends, ordered_rl is hidden and startLearning_rl is shown (see setListener).
     */
    @BindView(R.id.countdown_cv)
    CountdownView mCountdownView;//倒计时


    CourseDetailsFragment mCourseDetailsFragment;//课程详情
    TeacherIntroducedFragment mTeacherIntroducedFragment;//教师介绍
    InClassDataFragment mClassDataFragment;//课堂资料
    InClassDataFragment mAnsweringQuestionsFragment;//课堂答疑
    /**
     * Pager pages in tab order. getItem and onPageSelected index it by pager position, so it must
     * stay in step with course_title.
     */
    List<BaseFragment> course_fragment; //存放fragment
    EnterStoreAdapter mEnterStoreAdapter;

    /**
     * One Gson instance parses every server reply on this screen.
     */
    Gson gson;
    /**
     * Null until the first detail reply parses; the follow click reads the teacher ID from entry 0
     * of its data.
     */
    SyncClassDetail syncClassDetail;
    Dialog mWeiboDialog;
    /**
     * Launching Intent, kept by initView. Its extras className, ClassID and TeacherID are read by
     * initView, onClick and refresh, so initView has to run before the other two.
     */
    Intent mIntent;
    private int resultCode = 8;
    private int ClassState = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.my_course_details_activity;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        gson = new Gson();
        mWeiboDialog = WeiboDialogUtils.createLoadingDialog(this, "加载中...");
        mIntent = getIntent();
        mTitleBar.setText("课程详情");
        mTitleBar.setRightVisibilityHide(View.GONE);
        mTitleBar.setLiftTitleBarimg(ContextCompat.getDrawable(this, R.drawable.icon_lift_back));
        // The course name is shown straight from the Intent, before the detail request answers.
        className_tv.setText(mIntent.getStringExtra("className"));
        course_fragment = new ArrayList<>();

        mCourseDetailsFragment = new CourseDetailsFragment();
        mTeacherIntroducedFragment = new TeacherIntroducedFragment();
        mClassDataFragment = new InClassDataFragment();
        mAnsweringQuestionsFragment = new InClassDataFragment();
        // The pager gets the course-details fragment at position 0 and the teacher fragment at
        // position 1, matching the two titles below.
        course_fragment.add(mCourseDetailsFragment);
        course_fragment.add(mTeacherIntroducedFragment);

        List<String> course_title = new ArrayList<>();
        course_title.add("课程详情");
        course_title.add("教师介绍");

        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mEnterStoreAdapter = new EnterStoreAdapter(getSupportFragmentManager(), course_fragment, course_title);
        vp_scroll.setAdapter(mEnterStoreAdapter);
        // A limit of 3 is more than the two pages need, so both pages stay created while the user
        // swipes between them.
        vp_scroll.setOffscreenPageLimit(3);
        // setupWithViewPager builds one tab per adapter page, titled from getPageTitle, and keeps
        // the selected tab and the selected page linked.
        mTabLayout.setupWithViewPager(vp_scroll);
        // This activity receives the page changes itself; onPageSelected switches the scroll
        // container.
        vp_scroll.addOnPageChangeListener(this);


    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The title bar is padded below the status bar, which is white with dark icons.
        // keyboardEnable lets the layout adjust when the soft keyboard opens.
        mImmersionBar.titleBar(mTitleBar).statusBarDarkFont(true, 0.2f).keyboardEnable(true).statusBarColor(R.color.white).init();
    }

    @Override
    protected void setListener() {
        // These clicks go to onClick, which switches on the view id and acts on the praise and
        // follow boxes.
        orderNow_rl.setOnClickListener(this);
        startLearning_rl.setOnClickListener(this);
        thumb_select_cb.setOnClickListener(this);
        focus_select_cb_cb.setOnClickListener(this);
        // When the countdown reaches zero, the purchased panel gives way to the start-learning
        // panel.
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

            }

            @Override
            public void Lift() {
                // The back icon closes this screen through ActivityUtils.
                ActivityUtils.finishActivity(RecordingDetailsActivity.this);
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.thumb_select_cb://点赞
                // When IsLogin.IsLogin returns true, the check the click just added is removed and
                // no request is sent.
                if (IsLogin.IsLogin(this)) {
                    thumb_select_cb.setChecked(false);
                    return;
                }
                // Praise takes the teacher and class IDs from the Intent, not from the detail
                // reply, so it can be sent before refresh has answered.
                OkGo.<String>post(Urls.URL + "SyncClassManager.ashx").tag(this)
                        .params("action", "SyncClassPraise")
                        .params("StudentId", AuthPreferences.getStudentID())
                        .params("TeacherID", mIntent.getStringExtra("TeacherID"))
                        .params("SyncClassID", mIntent.getStringExtra("ClassID"))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                // The server's message text is shown as it comes, and disabling
                                // the box stops a second praise. Only success is handled, so after
                                // a failed request the box stays checked and enabled.
                                StringData stringData = gson.fromJson(response.body(), StringData.class);
                                ToastUtils.showShort(stringData.getData());
                                thumb_select_cb.setEnabled(false);
                            }
                        });
                break;
            case R.id.focus_select_cb://关注
                if (IsLogin.IsLogin(this)) {
                    focus_select_cb_cb.setChecked(false);
                    return;
                }
                // The teacher comes from the detail reply: before it arrives, or after it failed,
                // the click is undone as well.
                if (syncClassDetail == null) {
                    focus_select_cb_cb.setChecked(false);
                    return;
                }
                // A CheckBox toggles its state before its click listener runs, so checked here
                // means the user has just asked to follow.
                if (focus_select_cb_cb.isChecked()) {
                    OkGo.<String>post(Urls.URL + "StudentFollowTeacher.ashx").tag(this)
                            .params("action", "AddFollow")
                            .params("StudentId", AuthPreferences.getStudentID())
                            .params("TeacherID", syncClassDetail.getData().get(0).getTeacherID())
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    Result result = gson.fromJson(response.body(), Result.class);
                                    // A result of 1 means success; any other value shows the
                                    // failure toast. In neither case is the box switched back.
                                    if (result.getResult() == 1) {
                                        ToastUtils.showShort("关注成功");
                                    } else {
                                        ToastUtils.showShort("关注失败");
                                    }
                                }
                            });
                } else {
                    // The same request with CancelFollow, sent when the click cleared the box.
                    OkGo.<String>post(Urls.URL + "StudentFollowTeacher.ashx").tag(this)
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
                break;
        }
    }

    /**
     * Feeds the pager from two parallel lists: the fragment for each position and its tab title.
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
            // Each page gets its position as the string argument "flag": "0" for course details
            // and "1" for the teacher. FragmentPagerAdapter calls getItem only when no fragment
            // for that position is in the manager yet, so the arguments are set before the
            // fragment is added.
            Bundle bundle = new Bundle();
            bundle.putString("flag", "" + position);
            list_fragment.get(position).setArguments(bundle);
            return list_fragment.get(position);
        }

        @Override
        public int getCount() {
            // The page count comes from the titles, so the fragment list must be at least as long,
            // or getItem fails.
            return list_Title.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Because getCount equals the number of titles, a position is always below that number
            // and the modulo leaves it unchanged: position 1 with 2 titles stays 1.
            position = position % list_Title.size();
            return list_Title.get(position);
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Tells the ScrollableLayout which fragment's content takes over scrolling; selecting
        // position 1 hands scrolling to the teacher fragment.
        sl_root.getHelper().setCurrentScrollableContainer(course_fragment.get(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * 刷新
     */
    private void refresh() {
        OkGo.<String>post(Urls.URL + "SyncClassManager.ashx").tag(this)
                .params("action", "getSyncClassDetailByID")
                .params("SyncClassID", mIntent.getStringExtra("ClassID"))
                .params("StudentID", AuthPreferences.getStudentID())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Replaces syncClassDetail on each success. Every line below reads entry 0
                        // of its data, so an empty data list throws here.
                        syncClassDetail = gson.fromJson(response.body(), SyncClassDetail.class);
                        // The photo field is a relative path appended to a fixed host.
                        ImageLoader.loadImage(MyApplication.getApplication(), head_iv, "http://www.liveclass.example/" + syncClassDetail.getData().get(0).getPhoto());
                        // The teacher tab receives only the teacher ID, while the details tab
                        // receives the whole raw reply body and parses it itself.
                        mTeacherIntroducedFragment.upData(syncClassDetail.getData().get(0).getTeacherID());
                        mCourseDetailsFragment.upData(response.body());
                        numberOrders_tv.setText(String.format(getResources().getString(R.string.numberOrders), syncClassDetail.getData().get(0).getSignUpCount()));
                        // A cost of 99 displays as "¥ 99".
                        coin_tv.setText("¥ " + syncClassDetail.getData().get(0).getCost());
                        thumb_select_cb.setText(syncClassDetail.getData().get(0).getPraiseCount() + "");
                        // These flags only ever check the boxes. A 0 leaves a box in whatever
                        // state it already has, for example after a second refresh.
                        if (syncClassDetail.getData().get(0).getIsPraised() == 1) {
                            thumb_select_cb.setChecked(true);
                            thumb_select_cb.setEnabled(false);
                        }
                        if (syncClassDetail.getData().get(0).getIsFollowed() == 1) {
                            focus_select_cb_cb.setChecked(true);
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The parameter resultCode is tested here, not the field of the same name. A value of 8
        // fetches the detail again and passes 8 on to this screen's own caller through setResult.
        switch (resultCode) {
            case 8:
                refresh();
                setResult(8);
                break;
        }
    }
}
