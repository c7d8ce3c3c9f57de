/*
 * Shows a classroom screen with a card pager of free recorded videos, a list of sync videos
 * grouped into three grades, and a banner that can open a purchase dialog. initView builds the
 * three Grade rows and their cover tables, and setListener creates the list adapter and the click
 * handlers. onLazyInitView sends two posts to MobileManage.ashx: the first response is bound to
 * the card pager, and the second has local covers applied to its three grade lists before they go
 * into the adapter. That second response uses mGrades, GreaBook and the adapter, so initView and
 * setListener must both have run before it arrives.
 */
package com.example.jc.a25xh.Fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.crazysunj.cardslideview.CardViewPager;
import com.example.jc.a25xh.Adapter.MyCardHandler;
import com.example.jc.a25xh.Adapter.SynchronousClassroomAdapter;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.base.BaseFragment;
import com.example.jc.a25xh.config.Urls;
import com.example.jc.a25xh.constant.IsLogin;
import com.example.jc.a25xh.entity.CourseRecord;
import com.example.jc.a25xh.entity.GetAllRecordVideos;
import com.example.jc.a25xh.entity.Grade;
import com.example.jc.a25xh.entity.GradeData;
import com.example.jc.a25xh.entity.MobileManage;
import com.example.jc.a25xh.utils.ToastUtils;
import com.example.jc.a25xh.widget.ProgressActivity;
import com.example.jc.a25xh.yunxin.im.config.AuthPreferences;
import com.google.gson.Gson;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 同步课堂
 */

public class SynchronousClassroomFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.viewpager)
    CardViewPager viewpager;
    @BindView(R.id.advertising_iv)
    ImageView advertising_iv;
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.advertising_rl)
    RelativeLayout advertising_rl;
    /**
     * Three Grade rows at indexes 0 to 2, each labelled from grea at the same index; the
     * sync-video response fills their data in that same order.
     */
    List<Grade> mGrades;
    /**
     * Holds the three cover tables in the same order as mGrades, so GreaBook.get(i) serves grade
     * i.
     */
    List<int[]> GreaBook;
    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    SynchronousClassroomAdapter mSynchronousClassroomAdapter;
    @BindView(R.id.ProgressActivity)
    ProgressActivity mProgressActivity;
    /**
     * Labels for the three grade rows; their order must match the order in which onSuccess reads
     * the three grade lists from the response.
     */
    String grea[] = {"七年级", "八年级", "九年级"};
    /**
     * Cover drawables are assigned by position: a grade's video k gets entry k. In a grade with more
     * videos than entries (6, 8 and 12 here) the videos past them keep the Photo the server sent.
     */
    int SevenGreaBook[] = {R.drawable.seven_yw_up, R.drawable.seven_yw_lo, R.drawable.seven_sx_up, R.drawable.seven_sx_lo, R.drawable.seven_yy_up, R.drawable.seven_yy_lo,};
    int EightGreaBook[] = {R.drawable.eight_yw_up, R.drawable.eight_yw_lo, R.drawable.eight_ss_up, R.drawable.eight_sx_lo, R.drawable.eight_yy_up, R.drawable.eight_yy_lo, R.drawable.eight_wl_up, R.drawable.eight_wl_lo};
    int NineGreaBook[] = {R.drawable.nine_yw_up, R.drawable.nine_yw_lo, R.drawable.nine_sx_up, R.drawable.nine_sx_lo, R.drawable.nine_yy_up, R.drawable.nine_yy_lo, R.drawable.nine_hx_up, R.drawable.nine_hx_lo, R.drawable.nine_sx_up, R.drawable.nine_sx_lo, R.drawable.nine_wl, R.drawable.nine_sx};

    @Override
    protected int getLayoutId() {
        return R.layout.synchronous_classroom_fragment;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }


    @Override
    protected void initView() {
        // Builds parallel lists in which index i of mGrades, GreaBook and grea all refer to the
        // same grade; the loop bound of 3 matches the length of grea.
        mGrades = new ArrayList<>();
        GreaBook = new ArrayList<>();
        GreaBook.add(SevenGreaBook);
        GreaBook.add(EightGreaBook);
        GreaBook.add(NineGreaBook);
        for (int i = 0; i < 3; i++) {
            mGrades.add(new Grade());
            mGrades.get(i).setGrade(grea[i]);
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        OkGo.<String>post(Urls.URL + "MobileManage.ashx").tag(this)
                .params("action", "GetAllFreeRecordVideos")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        MobileManage mobileManage = new Gson().fromJson(response.body(), MobileManage.class);
                        // isPad is true for LARGE and XLARGE screens, and the margin is changed
                        // before bind is called with the response data.
                        if (isPad(getActivity())) {
                            viewpager.setCardMargin(10);
                        }
                        viewpager.bind(getActivity().getSupportFragmentManager(), new MyCardHandler(), mobileManage.getData());
                    }
                });

        // On start the loading view is shown only while the fragment is attached; on finish the
        // content view is shown whether the request succeeded or failed.
        OkGo.<String>post(Urls.URL + "MobileManage.ashx").tag(this)
                .params("action", "GetAllSyncVideos")
                .execute(new StringCallback() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success or error, so the loading view is always replaced,
                        // even when no data arrived.
                        mProgressActivity.showContent();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        if (isAdded()) {
                            mProgressActivity.showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.json(response.body());
                        GetAllRecordVideos getAllRecordVideos = new Gson().fromJson(response.body(), GetAllRecordVideos.class);
                        // The three lists are read in the same order as grea, so data[i] is paired
                        // with mGrades.get(i) and GreaBook.get(i).
                        List<GradeData>[] data = new List[]{getAllRecordVideos.getData().get七年级(), getAllRecordVideos.getData().get八年级(), getAllRecordVideos.getData().get九年级()};
                        for (int i = 0; i < mGrades.size(); i++) {
                            for (int k = 0; k < data[i].size(); k++) {
                                // The bound check keeps k inside the cover table: an eighth-grade
                                // list of 10 videos gives k = 0..7 a cover, and k = 8 and 9 are
                                // skipped.
                                if (k < GreaBook.get(i).length) {
                                    data[i].get(k).setPhoto(GreaBook.get(i)[k]);
                                }
                            }
                            mGrades.get(i).setData(data[i]);
                        }
                        // setNewData is handed the same three Grade objects each time, so a
                        // repeated response replaces their data rather than adding rows.
                        mSynchronousClassroomAdapter.setNewData(mGrades);
                    }
                });
    }

    @Override
    protected void Request() {
    }


    @Override
    protected void setListener() {
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(true);
        // The adapter starts with null data and is filled only by the sync-video response in
        // onLazyInitView.
        mSynchronousClassroomAdapter = new SynchronousClassroomAdapter(R.layout.item_synchronous, null);
        mRecyclerView.setAdapter(mSynchronousClassroomAdapter);
        advertising_iv.setOnClickListener(this);
        back_iv.setOnClickListener(this);
        advertising_rl.setOnClickListener(this);
    }

    @Override
    public View getScrollableView() {
        return null;
    }

    @Override
    public void onClick(View view) {
        // Only the banner image and the back icon have cases; the back icon hides the whole banner
        // layout.
        switch (view.getId()) {
            case R.id.advertising_iv:
                // The purchase dialog opens only while IsLogin.IsLogin returns false.
                if (!IsLogin.IsLogin(getActivity())) {
                    // Of the three callbacks, only onSecond does anything; it belongs to the
                    // second button text set below.
                    StyledDialog.buildIosAlert("订购？", "是否订购全年全学科的同步课堂 1980元", new MyDialogListener() {
                        @Override
                        public void onFirst() {


                        }

                        @Override
                        public void onSecond() {
                            // Sends a fixed NeedMoney of 1980 with ClassID 0 and IsApp 1, using
                            // the student id held in AuthPreferences.
                            OkGo.<String>post(Urls.BUY).tag(this)
                                    .params("IsApp", 1)
                                    .params("action", "RecordCourseClass")
                                    .params("StudentID", AuthPreferences.getStudentID())
                                    .params("ClassID", 0)
                                    .params("NeedMoney", 1980)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            CourseRecord courseRecord = new Gson().fromJson(response.body(), CourseRecord.class);
                                            // Data values 1, -2 and -3 each show a toast; 0 and
                                            // any other value show nothing.
                                            if (courseRecord.getData() != 0) {
                                                if (courseRecord.getData() == 1) {
                                                    ToastUtils.showShort("购买成功");
                                                } else if (courseRecord.getData() == -2) {
                                                    ToastUtils.showShort("余额不足");
                                                } else if (courseRecord.getData() == -3) {
                                                    ToastUtils.showShort("该套课程已经购买");
                                                }
                                            }

                                        }
                                    });

                        }

                        @Override
                        public void onThird() {
                        }
                    }).setBtnText(new String[]{"取消", "去支付"}).show();
                }
                break;
            case R.id.back_iv:
                advertising_rl.setVisibility(View.GONE);
                break;
        }
    }




    /**
     * Masks screenLayout down to its size bits and compares them with LARGE: SMALL (1) and NORMAL
     * (2) give false, while LARGE (3) and XLARGE (4) give true.
     */
    public static boolean isPad(Context context) {
        int screenLayout = context.getResources().getConfiguration().screenLayout;
        return (screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
