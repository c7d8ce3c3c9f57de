/*
 * Shows a teacher's profile header above a two-tab pager of related live and recorded lessons.
 * initView builds the two fragments, puts them in a pager adapter and ties the tabs to the pager.
 * It then hands the TeacherID extra to both fragments once the pager has laid out. Request fetches
 * the teacher's profile and fills the header from the first record in the reply. The scrollable
 * root is told which page's list currently scrolls, at start and on every page change. Request
 * reads mIntent, which initView sets, so it relies on initView running first.
 */
package com.example.jc.a25xh.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.jc.a25xh.Fragment.TapedLessonsFragment;
import com.example.jc.a25xh.Fragment.TeacheerDetailsFragment;
import com.example.jc.a25xh.MyApplication.MyApplication;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.base.BaseActivity;
import com.example.jc.a25xh.base.BaseFragment;
import com.example.jc.a25xh.config.Urls;
import com.example.jc.a25xh.entity.TeacherDetails;
import com.example.jc.a25xh.utils.ActivityUtils;
import com.example.jc.a25xh.utils.ImageLoader;
import com.example.jc.a25xh.widget.TitleBar;
import com.example.jc.a25xh.yunxin.im.config.AuthPreferences;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scrollablelayout.ScrollableLayout;

import java.util.ArrayList;
import java.util.List;

public class TeacherDetailsActivity extends BaseActivity implements ViewPager.OnPageChangeListener{
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.vp_scroll)
    ViewPager vp_scroll;

    @BindView(R.id.sl_root)
    ScrollableLayout sl_root;


    @BindView(R.id.head_iv)
    ImageView head_iv;    //教师头像
    @BindView(R.id.name_tv)
    TextView name_tv;  //教师姓名
    @BindView(R.id.type_tv)
    TextView type_tv;    //教师擅长
    @BindView(R.id.about_tv)
    TextView about_tv;    //教师简介

    /**
     * Pager positions index this list, so its order must match course_title: 0 is the live lessons
     * page and 1 the recorded ones.
     */
    List<BaseFragment> course_fragment;
     EnterStoreAdapter mEnterStoreAdapter;
    TeacheerDetailsFragment mTeacheerDetailsFragment;
    TapedLessonsFragment mTapedLessonsFragment;
    /**
     * Kept so that Request and the posted runnable can read the TeacherID extra after initView
     * returns.
     */
    Intent mIntent;

    @Override
    protected int getLayoutId() {
        return R.layout.teacher_details_activity;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        mImmersionBar.titleBar(titleBar).keyboardEnable(true).statusBarDarkFont(true,0.2f).statusBarColor(R.color.white).init();
    }

    @Override
    protected void initView() {
         mIntent = getIntent();
        titleBar.setText("教师详情");
        titleBar.setRightVisibilityHide(View.GONE);
        titleBar.setLiftTitleBarimg(ContextCompat.getDrawable(this,R.drawable.icon_lift_back));

        // These two titles and the two fragments below are paired by index. getCount uses the
        // title count, so both lists must stay the same length.
        List<String> course_title = new ArrayList<>();
        course_title.add("相关直播课");
        course_title.add("相关录播课");

        course_fragment = new ArrayList<>();
         mTeacheerDetailsFragment = new TeacheerDetailsFragment();
         mTapedLessonsFragment = new TapedLessonsFragment();
        course_fragment.add(mTeacheerDetailsFragment);
        course_fragment.add(mTapedLessonsFragment);

        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mEnterStoreAdapter = new EnterStoreAdapter(getSupportFragmentManager(),course_fragment,course_title);
        vp_scroll.setAdapter(mEnterStoreAdapter);
        // A limit of 2 keeps both pages alive while swiping, so neither fragment loses its view or
        // loaded list.
        vp_scroll.setOffscreenPageLimit(2);
        mTabLayout.setupWithViewPager(vp_scroll);//将TabLayout和ViewPager关联起来。
        vp_scroll.addOnPageChangeListener(this);

        // The first page is shown at start, so its fragment is the initial scroll container that
        // the header collapse follows.
        sl_root.getHelper().setCurrentScrollableContainer(mTeacheerDetailsFragment);
        // Both fragments get the same TeacherID; a missing extra passes null to each. Their replies
        // fill the fragments' lists, so the requests go out only once the pager has laid out its
        // pages and the fragments' views exist.
        vp_scroll.post(new Runnable() {
            @Override
            public void run() {
                mTeacheerDetailsFragment.setKey(mIntent.getStringExtra("TeacherID"));  //存教师id到fragment中
                mTapedLessonsFragment.setKey(mIntent.getStringExtra("TeacherID"));
            }
        });
    }

    @Override
    protected void Request() {
        // Posts form fields naming the action, the logged-in student and the requested teacher.
        // Tagging with this lets pending requests be cancelled by the activity's tag.
        OkGo.<String>post(Urls.URL+"MobileManage.ashx")
                .tag(this)
                .params("action", "GetTeacherInfoByTeacherID")
                .params("StudentID", AuthPreferences.getStudentID())
                .params("TeacherID", mIntent.getStringExtra("TeacherID"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        // Every field below comes from the first element of data; a reply without
                        // one (an unknown teacher) leaves the header as laid out.
                        TeacherDetails teacher = gson.fromJson(response.body(),TeacherDetails.class);
                        if (teacher.getData() == null || teacher.getData().size() == 0) {
                            return;
                        }
                        // The photo is loaded only when the path is non-empty. It is appended to a
                        // fixed host, so the server is expected to send a relative path.
                        if (teacher.getData().get(0).getPhoto() != null &&!teacher.getData().get(0).getPhoto().equals("")){
                            ImageLoader.loadImage(MyApplication.getApplication(),head_iv,"http://www.sample-school.example/"+teacher.getData().get(0).getPhoto());
                        }
                        name_tv.setText(teacher.getData().get(0).getName());  //姓名
                        type_tv.setText(teacher.getData().get(0).getMajorType());
                        about_tv.setText(teacher.getData().get(0).getDescription());
                    }
                });
    }

    @Override
    protected void setListener() {
        titleBar.setOnTitleBarClickListener(new TitleBar.TitleBarClickListener() {
            @Override
            public void Riggt() {

            }

            @Override
            public void Lift() {
                // The back arrow closes this screen through ActivityUtils rather than by calling
                // finish directly.
                ActivityUtils.finishActivity(TeacherDetailsActivity.this);
            }

            @Override
            public void search() {

            }
        });
    }


    @Override
    public void onClick(View view) {

    }

    /**
     * Pager adapter backed by the activity's own lists rather than copies, so later changes to
     * those lists change the pages.
     */
    public  class EnterStoreAdapter extends FragmentPagerAdapter{
        private List<String> list_Title;
        private List<BaseFragment> list_fragment;

        public EnterStoreAdapter(FragmentManager fm,List<BaseFragment> list_fragment,List<String> list_Title ) {
            super(fm);
            //初始化viewPage集合
            this.list_fragment = list_fragment;
            this.list_Title = list_Title;
        }

        @Override
        public Fragment getItem(int position) {
            // Each fragment gets its position as the string argument "flag": the live page gets
            // "0" and the recorded page "1".
            Bundle bundle = new Bundle();
            bundle.putString("flag", position + "");
            list_fragment.get(position).setArguments(bundle);

            return list_fragment.get(position);
        }


        @Override
        public int getCount() {
            // The page count comes from the title list, so the fragment list must have at least as
            // many entries.
            return list_Title.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index in range; with two titles, position 3 maps to title 1.
            return list_Title.get(position % list_Title.size());
        }
    }

    /**
     * 页面滑动中的状态值
     * @param position
     * @param positionOffset
     * @param positionOffsetPixels
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * 页面滑动时的对应位置
     * @param position
     */
    @Override
    public void onPageSelected(int position) {
        // Switches the scroll container to the selected page's fragment, so the header collapses
        // and expands with the list the user can see.
        sl_root.getHelper().setCurrentScrollableContainer(course_fragment.get(position));
    }

    /**
     * 页面滑动的状态为
     * @param state
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
