/*
 * Shows an institution detail screen: a header with a photo and a description sits above a one-tab
 * ViewPager, and both live inside a ScrollableLayout. initView builds the tab title list, the
 * fragment list and the pager adapter from two parallel lists. Request posts a
 * GetTeacherInfoByTeacherID action using the TeacherID intent extra that initView stored in
 * mIntent. Its callback switches the ProgressActivity between loading and content, hands the
 * TeacherID to the fragment and fills the header from the first data entry. Page changes keep the
 * ScrollableLayout's scrollable container pointed at the visible fragment, and a static helper
 * cuts a bitmap into a grid of pieces.
 */
package com.example.jc.a25xh.ui;

import android.content.Intent;
import android.graphics.Bitmap;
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

import com.example.jc.a25xh.Fragment.InstitutionalDetailsFragment;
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
import com.example.jc.a25xh.utils.ImagePiece;
import com.example.jc.a25xh.widget.ProgressActivity;
import com.example.jc.a25xh.widget.TitleBar;
import com.example.jc.a25xh.yunxin.im.config.AuthPreferences;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;
import com.scrollablelayout.ScrollableLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 机构详情
 */

public class LiveDetailsActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.vp_scroll)
    ViewPager vp_scroll;
    @BindView(R.id.sl_root)
    ScrollableLayout sl_root;
    @BindView(R.id.head_iv)
    ImageView head_iv;
    @BindView(R.id.about_tv)
    TextView about_tv;
    @BindView(R.id.ProgressActivity)
    ProgressActivity mProgressActivity;
    /**
     * Launching intent; Request reads the TeacherID extra from it, so it has to be assigned in
     * initView before any request is sent.
     */
    Intent mIntent;
    /**
     * fragment
     */
    List<BaseFragment> course_fragment;
    TapedLessonsFragment mTapedLessonsFragment;
    TeacheerDetailsFragment mTeacheerDetailsFragment;
    /**
     * The only fragment placed in the pager; the success callback also passes the TeacherID to it
     * through setKey.
     */
    InstitutionalDetailsFragment mInstitutionalDetailsFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.live_details_activity;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(titleBar)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)//原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                .statusBarColor(R.color.white)//这里主要是针对不支持状态栏字体颜色切换的设备
                .init();
    }

    @Override
    protected void initView() {
        mIntent = getIntent();
        titleBar.setText("机构详情");
        titleBar.setRightVisibilityHide(View.GONE);
        titleBar.setLiftTitleBarimg(ContextCompat.getDrawable(LiveDetailsActivity.this, R.drawable.icon_lift_back));
        // The number of titles fixes the tab count through getCount, so this one entry gives
        // exactly one tab, and each title index must have a fragment at the same index in
        // course_fragment.
        final List<String> course_title = new ArrayList<>();
        course_title.add("相关实况课");
        /**
         * 添加Fragment
         */
        course_fragment = new ArrayList<>();
        mInstitutionalDetailsFragment = new InstitutionalDetailsFragment();
        course_fragment.add(mInstitutionalDetailsFragment);

        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mEnterStoreAdapter = new EnterStoreAdapter(getSupportFragmentManager(), course_fragment, course_title);
        vp_scroll.setAdapter(mEnterStoreAdapter);
        // Keeps at most one page on each side of the current page alive; with a single page this
        // has no visible effect.
        vp_scroll.setOffscreenPageLimit(1);
        mTabLayout.setupWithViewPager(vp_scroll);
        vp_scroll.addOnPageChangeListener(this);
        // onPageSelected only fires when the page changes, so the scroll container for the first
        // page has to be set here by hand.
        sl_root.getHelper().setCurrentScrollableContainer(mInstitutionalDetailsFragment);
    }

    @Override
    protected void setListener() {
        titleBar.setOnTitleBarClickListener(new TitleBar.TitleBarClickListener() {
            @Override
            public void Riggt() {

            }

            @Override
            public void Lift() {
                ActivityUtils.finishActivity(LiveDetailsActivity.this);
            }

            @Override
            public void search() {
            }
        });
    }

    @Override
    protected void Request() {
        // Form-encoded POST; tag(this) groups the request under this activity so OkGo can cancel
        // it by tag.
        OkGo.<String>post(Urls.URL + "MobileManage.ashx")//
                .tag(this)//
                .params("action", "GetTeacherInfoByTeacherID")//
                .params("StudentID", AuthPreferences.getStudentID())//
                .params("TeacherID", mIntent.getStringExtra("TeacherID"))
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Null checks guard against the callback running after the view bindings
                        // were cleared.
                        if (null != mProgressActivity)
                            mProgressActivity.showLoading();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // 请求失败时也撤下加载中
                        if (null != mProgressActivity)
                            mProgressActivity.showContent();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        Logger.json(response.body());
                        mProgressActivity.showContent();
                        // The key is set before the data check below, so the fragment gets the
                        // TeacherID even when the response holds no entries.
                        mInstitutionalDetailsFragment.setKey(mIntent.getStringExtra("TeacherID"));
                        TeacherDetails mTeacherDetails = gson.fromJson(response.body(), TeacherDetails.class);
                        // Only the first entry of data is used; a missing or empty list leaves the
                        // header empty. A null or empty photo path leaves head_iv as it is.
                        if (mTeacherDetails.getData() == null || mTeacherDetails.getData().isEmpty())
                            return;
                        // The photo path from the response is appended to a fixed site prefix; a
                        // null or empty path skips loading entirely.
                        if (null != mTeacherDetails.getData().get(0).getPhoto() && null != head_iv && !mTeacherDetails.getData().get(0).getPhoto().equals(""))
                            ImageLoader.loadImage(MyApplication.getApplication(), head_iv, "http://www.learning-site.example/" + mTeacherDetails.getData().get(0).getPhoto());
                        // Any exception thrown while setting the description is ignored, so
                        // about_tv keeps its earlier text.
                        try {
                            about_tv.setText(mTeacherDetails.getData().get(0).getDescription());
                        } catch (Exception e) {
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // course_fragment indices match the adapter positions, so the selected position maps
        // straight to the fragment that now scrolls with the header.
        sl_root.getHelper().setCurrentScrollableContainer(course_fragment.get(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 将图片分割
     *
     * @param bitmap
     * @param xPiece
     * @param yPiece
     * @return
     */
    public static List<ImagePiece> split(Bitmap bitmap, int xPiece, int yPiece) {
        // The list is presized to the number of pieces, for example 3 × 2 = 6.
        List<ImagePiece> pieces = new ArrayList<ImagePiece>(xPiece * yPiece);
        // 得到图片的宽度和高度
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // 获取每一个碎片边的长度
        int pieceWidth = xPiece > 0 ? width / xPiece : 0;
        int pieceHeight = yPiece > 0 ? height / yPiece : 0;
        // 生成每一个碎片的bitmap
        ImagePiece piece = null;
        for (int i = 0; i < yPiece; i++) {
            for (int j = 0; j < xPiece; j++) {
                piece = new ImagePiece();
                // Pieces are numbered row by row: with xPiece = 3, the piece in row 1, column 2
                // gets index 2 + 1 × 3 = 5.
                piece.index = j + i * xPiece;
                int xValue = j * pieceWidth;
                int yValue = i * pieceHeight;
                // Each piece is a new bitmap cut from the source at the grid offset (j ×
                // pieceWidth, i × pieceHeight).
                piece.bitmap = Bitmap.createBitmap(bitmap, xValue, yValue,
                        pieceWidth, pieceHeight);
                pieces.add(piece);
            }
        }
        return pieces;
    }

    public class EnterStoreAdapter extends FragmentPagerAdapter {
        private List<String> list_Title;
        private List<BaseFragment> list_fragment;


        public EnterStoreAdapter(FragmentManager fm, List<BaseFragment> list_fragment, List<String> list_Title) {
            super(fm);
            this.list_fragment = list_fragment;
            this.list_Title = list_Title;
        }

        @Override
        public Fragment getItem(int position) {

            Bundle bundle = new Bundle();
            // Each fragment receives its position as a string argument under "flag", for example
            // "0" for the first page.
            bundle.putString("flag", "" + position);
            list_fragment.get(position).setArguments(bundle);
            return list_fragment.get(position);
        }

        @Override
        public int getCount() {
            // The page count comes from the title list, not the fragment list, so both lists must
            // have the same length.
            return list_Title.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo wraps any position into the title range; with one title, every position
            // maps to index 0.
            return list_Title.get(position % list_Title.size());
        }

    }

    /**
     * Assigned in initView and kept so the adapter stays referenced for the life of the activity.
     */
    EnterStoreAdapter mEnterStoreAdapter;
}
