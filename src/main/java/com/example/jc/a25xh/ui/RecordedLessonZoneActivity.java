/*
 * Shows a recorded-lesson area for one course: the lessons grouped by unit, plus price, lesson
 * count and purchase panels, filled from Intent extras and from server requests. Pull-to-refresh
 * drives the lesson list request, and its JSON groups become expandable header items in the
 * adapter. Purchase state comes either from a separate check (Purchas) or from a buy request sent
 * from the order dialog. Both store the parsed CourseRecord in a shared field and switch the
 * blank, order-now and ordered panels, and item clicks read that field to choose between opening
 * the order dialog and starting the video player.
 */
package com.example.jc.a25xh.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.jc.a25xh.Adapter.RecordedLessonZoneAdapter;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.base.BaseActivity;
import com.example.jc.a25xh.config.Urls;
import com.example.jc.a25xh.constant.IsLogin;
import com.example.jc.a25xh.entity.CourseRecord;
import com.example.jc.a25xh.entity.Level0Item;
import com.example.jc.a25xh.entity.RecordedLessonZone;
import com.example.jc.a25xh.entity.RecordedLessonZoneData;
import com.example.jc.a25xh.utils.ToastUtils;
import com.example.jc.a25xh.widget.TitleBar;
import com.example.jc.a25xh.yunxin.im.config.AuthPreferences;
import com.google.gson.Gson;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * 录播课专区
 */
public class RecordedLessonZoneActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.synchronizing_rv)
    RecyclerView synchronizing_rv;
    @BindView(R.id.SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.blank_rl)
    RelativeLayout blank_rl;//空白显示
    @BindView(R.id.orderNow_rl)
    RelativeLayout orderNow_rl;//立即订购显示
    @BindView(R.id.ordered_rl)
    RelativeLayout ordered_rl;//已订购显示
    @BindView(R.id.coin_tv)
    TextView coin_tv;//价格、金币显示
    @BindView(R.id.numberOrders_tv)
    TextView numberOrders_tv;//课程数量
    /**
     * Launching intent, kept so the request and dialog methods can read the id, title, PayMoney
     * and Grade extras later.
     */
    Intent mIntent;
    int pageIndex = 0;//页数
    /**
     * Rebuilt from scratch on each successful list response and handed to the adapter as its whole
     * data set.
     */
    ArrayList<MultiItemEntity> res;
    RecordedLessonZoneAdapter mRecordedLessonZoneAdapter;//录播课adapter
    /**
     * Latest purchase result from either Purchas or the buy request; null until one of them
     * succeeds, and read by item clicks to choose between ordering and playing.
     */
    CourseRecord courseRecord;//购买同步课、录播课实体

    @Override
    protected int getLayoutId() {
        return R.layout.recorded_lesson_zone_activity;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(titleBar)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(true)
                .statusBarColor(R.color.white)
                .init();
    }

    @Override
    protected void initView() {
        mIntent = getIntent();
        //不启动上拉加载
        mSmartRefreshLayout.setEnableLoadmore(false);
        // Price, title and lesson count come straight from the caller's extras; a missing extra
        // makes getStringExtra return null, which string concatenation renders as the text null.
        coin_tv.setText("¥" + mIntent.getStringExtra("PayMoney"));
        titleBar.setText(mIntent.getStringExtra("name"));
        numberOrders_tv.setText("共" + mIntent.getStringExtra("Video") + "节");
        titleBar.setRightVisibilityHide(View.GONE);
        titleBar.setLiftTitleBarimg(ContextCompat.getDrawable(this, R.drawable.icon_lift_back));
        synchronizing_rv.setLayoutManager(new LinearLayoutManager(this));
        synchronizing_rv.setHasFixedSize(true);
        // Starts with no data; the success callback in RefreshRequest supplies the grouped list
        // through setNewData.
        mRecordedLessonZoneAdapter = new RecordedLessonZoneAdapter(null);
        synchronizing_rv.setAdapter(mRecordedLessonZoneAdapter);
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
    }

    @Override
    protected void setListener() {
        titleBar.setOnTitleBarClickListener(new TitleBar.TitleBarClickListener() {
            @Override
            public void Lift() {
                finish();
            }

            @Override
            public void search() {

            }

            @Override
            public void Riggt() {

            }
        });
        mRecordedLessonZoneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only lesson rows react; unit header rows fall through with no action.
                if (adapter.getItemViewType(position) == RecordedLessonZoneAdapter.TYPE_ITEM) {
                    RecordedLessonZoneData recordedLessonZoneData = (RecordedLessonZoneData) adapter.getData().get(position);
                    // Ordering or playback happens only when IsLogin.IsLogin returns false;
                    // otherwise a click does nothing.
                    if (!IsLogin.IsLogin(RecordedLessonZoneActivity.this)) {
                        //购买状态还没返回（或请求失败）时不响应
                        if (courseRecord == null) {
                            return;
                        }
                        // Data 0 opens the order dialog, data 1 plays this lesson's video URL
                        // under its title, and any other value is ignored.
                        if (courseRecord.getData() == 0) {
                            OrderDialog();
                        } else if (courseRecord.getData() == 1) {
                            Intent intent = new Intent(RecordedLessonZoneActivity.this, Mp4PlayerActivity.class);
                            intent.putExtra("VideoAddress", recordedLessonZoneData.getVideoUrl());
                            intent.putExtra("SyncClassName", recordedLessonZoneData.getTitle());
                            startActivity(intent);

                        }
                    }
                }
            }
        });
        // The activity itself handles this click in onClick.
        orderNow_rl.setOnClickListener(this);
    }

    @Override
    protected void Request() {
        // Starts the pull-to-refresh; the listener that loads the list is attached by
        // RefreshRequest, and the purchase check below is a separate asynchronous request that
        // does not wait for the list.
        mSmartRefreshLayout.autoRefresh();
        RefreshRequest();
        /**
         *是否购买录播课
         */
        Purchas();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A returning screen that reports result code 8 is passed on to this screen's own caller
        // with the same code, and purchase state is queried again so the panels reflect it.
        if (resultCode == 8) {
            setResult(8);
            Purchas();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.orderNow_rl://立即订购
                // Same rule as item clicks: the order dialog opens only when IsLogin.IsLogin
                // returns false.
                if (!IsLogin.IsLogin(this)) {
                    OrderDialog();
                }
                break;
        }
    }

    public void RefreshRequest() {
        // Registers rather than runs the request: each refresh gesture or autoRefresh call
        // afterwards posts GetSyncVideosById for the course id extra.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                //录播课专区接口
                OkGo.<String>post(Urls.URL + "MobileManage.ashx")
                        .tag(this)
                        .params("action", "GetSyncVideosById")
                        .params("ID", mIntent.getStringExtra("id"))
                        .execute(new StringCallback() {
                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // In OkGo onFinish runs after both success and error, so the
                                // refresh indicator stops either way.
                                refreshlayout.finishRefresh();
                            }

                            @Override
                            public void onSuccess(Response<String> response) {
                                Logger.i(response.body());
                                res = new ArrayList<>();
                                RecordedLessonZone mRecordedLessonZone = new Gson().fromJson(response.body(), RecordedLessonZone.class);
                                // Data is a list of groups; each group becomes one header titled
                                // with its first entry's unit, holding every entry of the group as
                                // children. Example: groups [[a, b], [c]] where a has unit U1 and
                                // c has unit U2 yield two headers, U1 with a and b, and U2 with c.
                                for (int i = 0; mRecordedLessonZone.getData().size() > i; i++) {
                                    Level0Item mLv0 = new Level0Item(mRecordedLessonZone.getData().get(i).get(0).getUnit(), "1");
                                    for (int j = 0; j < mRecordedLessonZone.getData().get(i).size(); j++) {
                                        mLv0.addSubItem(mRecordedLessonZone.getData().get(i).get(j));
                                    }
                                    res.add(mLv0);
                                }
                                // Replaces rather than appends, so after a refresh only the latest
                                // response is shown.
                                mRecordedLessonZoneAdapter.setNewData(res);
                            }
                        });
            }
        });
    }

    //订购课程
    public void OrderDialog() {
        // The second button, labelled 订购 by setBtnText, sends the purchase; the first and third
        // buttons have empty handlers.
        StyledDialog.buildIosAlert("订购？", "是否订购" + mIntent.getStringExtra("title"), new MyDialogListener() {
            @Override
            public void onFirst() {

            }

            @Override
            public void onSecond() {
                // Sends the PayMoney extra and course id for the stored student ID; the response
                // replaces courseRecord, so later item clicks use the new state.
                OkGo.<String>post(Urls.BUY)
                        .tag(this)
                        .params("IsApp", 1)
                        .params("action", "RecordCourseSyncClass")
                        .params("StudentID", AuthPreferences.getStudentID())
                        .params("ClassID", mIntent.getStringExtra("id"))
                        .params("NeedMoney", mIntent.getStringExtra("PayMoney"))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                Logger.i(response.body());
                                courseRecord = new Gson().fromJson(response.body(), CourseRecord.class);
                                // Any exception while reading the result, such as a null parse
                                // result, is caught and ignored, leaving the panels unchanged.
                                try {
                                    // Data 0 shows the order-now panel, 1 shows the ordered panel
                                    // with a success toast, -2 shows an insufficient-balance
                                    // toast, and any other value leaves the views as they are.
                                    if (courseRecord.getData() == 0) {
                                        blank_rl.setVisibility(View.GONE);
                                        orderNow_rl.setVisibility(View.VISIBLE);
                                    } else if (courseRecord.getData() == 1) {
                                        blank_rl.setVisibility(View.GONE);
                                        orderNow_rl.setVisibility(View.GONE);
                                        ordered_rl.setVisibility(View.VISIBLE);
                                        ToastUtils.showShort("购买成功");
                                    } else if (courseRecord.getData() == -2) {
                                        ToastUtils.showShort("余额不足");
                                    }

                                } catch (Exception e) {

                                }
                            }
                        });
            }

            @Override
            public void onThird() {

            }
        }).setBtnText("取消", "订购").show();
    }

    /**
     * 是否购买录播课
     */
    public void Purchas() {
        // With no stored student ID no request is made, and the order-now panel is shown directly.
        if (AuthPreferences.getStudentID().equals("")) {
            blank_rl.setVisibility(View.GONE);
            orderNow_rl.setVisibility(View.VISIBLE);
        } else {
            OkGo.<String>post(Urls.URL + "SyncClassManager.ashx")
                    .tag(this)
                    .params("action", "IsCourseRecordClass")
                    .params("StudentID", AuthPreferences.getStudentID())
                    .params("ClassID", mIntent.getStringExtra("id"))
                    .params("Title", mIntent.getStringExtra("title"))
                    .params("Grade", mIntent.getStringExtra("Grade"))
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // Any request failure is reported as a prompt to log in again;
                            // courseRecord keeps its previous value.
                            ToastUtils.showShort("请重新登录");
                        }

                        @Override
                        public void onSuccess(Response<String> response) {
                            courseRecord = new Gson().fromJson(response.body(), CourseRecord.class);
                            // Same mapping as after buying, minus the toasts: 0 shows order-now, 1
                            // shows ordered, and other values change nothing.
                            if (courseRecord.getData() == 0) {
                                blank_rl.setVisibility(View.GONE);
                                orderNow_rl.setVisibility(View.VISIBLE);
                            } else if (courseRecord.getData() == 1) {
                                blank_rl.setVisibility(View.GONE);
                                orderNow_rl.setVisibility(View.GONE);
                                ordered_rl.setVisibility(View.VISIBLE);
                            }
                        }
                    });
        }
    }
}
