/*
 * Paged list of the teachers the student follows, with pull-to-refresh and load-more from
 * SmartRefreshLayout. Request installs both listeners. A refresh fetches page 0 and replaces the
 * adapter's rows; a load-more fetches the next page and appends it. Both listeners share pageIndex
 * to keep their place, with 10 rows per page. Tapping a row opens TeacherDetailsActivity for that
 * row's teacher.
 */
package com.example.jc.a25xh.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jc.a25xh.Adapter.MyAttentionAdapter;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.base.BaseActivity;
import com.example.jc.a25xh.config.Urls;
import com.example.jc.a25xh.entity.AllHistory;
import com.example.jc.a25xh.entity.TableCurrentRows;
import com.example.jc.a25xh.widget.TitleBar;
import com.example.jc.a25xh.yunxin.im.config.AuthPreferences;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 我的关注
 */


public class MyAttentionActivtiy extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.selected_rv)
    RecyclerView selected_rv;
    @BindView(R.id.SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Created in initView with no data, so the list starts empty until the first refresh fills it.
     */
    MyAttentionAdapter mMyAttentionAdapter;
    /**
     * Index of the last page loaded. A successful refresh sets it to 0, and each load-more adds 1
     * before its request (and takes it back if that fails), so the first load-more after a refresh
     * asks for page 1.
     */
    int pageIndex =0;
    @Override
    protected int getLayoutId() {
        return R.layout.selected_course_activity;
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mTitleBar).statusBarDarkFont(true, 0.2f).keyboardEnable(true).statusBarColor(R.color.white).init();

    }
    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        mTitleBar.setText("我的关注");
        mTitleBar.setLiftTitleBarimg(ContextCompat.getDrawable(this, R.drawable.icon_lift_back));
        // Starts a refresh that is served by the listener set in RefreshRequest, so the first page
        // loads through the same path as a manual pull.
        mSmartRefreshLayout.autoRefresh();
        selected_rv.setLayoutManager(new LinearLayoutManager(this));
        selected_rv.setHasFixedSize(true);
        // Reuses the watch-history row layout; null initial data makes an empty list.
        mMyAttentionAdapter = new MyAttentionAdapter(R.layout.item_watch_history, null);
        selected_rv.setAdapter(mMyAttentionAdapter);
    }

    @Override
    protected void setListener() {
        mTitleBar.setOnTitleBarClickListener(new TitleBar.TitleBarClickListener() {
            @Override
            public void Riggt() {

            }

            @Override
            public void Lift() {
                finish();
            }

            @Override
            public void search() {

            }
        });

        mMyAttentionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each adapter row is a TableCurrentRows; its teacher id is passed on.
                TableCurrentRows tableCurrentRows = (TableCurrentRows) adapter.getData().get(position);
                Intent mIntent = new Intent(MyAttentionActivtiy.this, TeacherDetailsActivity.class);
                mIntent.putExtra("TeacherID", tableCurrentRows.getTeacherID());//教师的id
                startActivity(mIntent);
            }
        });
    }

    @Override
    protected void Request() {
        // Both listeners must be installed before pulls or scrolls can load anything; neither call
        // sends a request by itself.
        RefreshRequest();
        LoadRequest();
    }

    @Override
    public void onClick(View v) {

    }

    public void RefreshRequest() {

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                final Gson gson = new Gson();
                // The tag here is the anonymous refresh listener, not the activity.
                OkGo.<String>post(Urls.URL + "StudentFollowTeacher.ashx")
                        .tag(this)
                        .params("action", "getAllFollowedTeacher")
                        .params("pageIndex", 0)
                        .params("pageSize", 10)
                        .params("StudentID", AuthPreferences.getStudentID())
                        .execute(new StringCallback() {
                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // OkGo calls onFinish after success or error, so the refresh
                                // spinner always stops.
                                refreshlayout.finishRefresh();
                            }

                            @Override
                            public void onSuccess(Response<String> response) {

                                Logger.i(response.body());
                                AllHistory allHistory = gson.fromJson(response.body(), AllHistory.class);

                                // Replaces all rows with page 0, dropping any pages appended
                                // earlier.
                                mMyAttentionAdapter.setNewData(allHistory.getData().getTableCurrentRows());
                                // Reset only on success. A failed refresh keeps both the old rows
                                // and the old page index.
                                pageIndex=0;
                            }
                        });
            }
        });
    }

    public void LoadRequest() {
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                final Gson gson = new Gson();
                // For example, after a refresh pageIndex is 0, so this load-more sends 1. Success
                // keeps 1 and the next one sends 2. An error rolls back to 0, so a retry asks for
                // 1 again.
                pageIndex=pageIndex+1;
                OkGo.<String>post(Urls.URL + "StudentFollowTeacher.ashx")
                        .tag(this)
                        .params("action", "getAllFollowedTeacher")
                        .params("pageIndex", pageIndex)
                        .params("pageSize", 10)
                        .params("StudentID", AuthPreferences.getStudentID())
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                // The page was not loaded: the next load-more asks for it again.
                                pageIndex=pageIndex-1;
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // Runs after success or error, so the load-more footer always
                                // closes.
                                refreshlayout.finishLoadmore();
                            }

                            @Override
                            public void onSuccess(Response<String> response) {
                                Logger.json(response.body());
                                AllHistory allHistory = gson.fromJson(response.body(), AllHistory.class);
                                // If the reply has no rows, nothing is appended, but pageIndex
                                // stays advanced, so the next load-more asks for the page after
                                // it.
                                List<TableCurrentRows> rows = allHistory.getData().getTableCurrentRows();
                                // append the next page to the rows already shown
                                if (rows != null) {
                                    mMyAttentionAdapter.addData(rows);
                                }

                            }
                        });
            }
        });
    }


}
