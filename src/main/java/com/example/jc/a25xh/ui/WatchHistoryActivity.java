/*
 * Shows the student's watch history as a list that the user can refresh and page through, 10 rows
 * per request. Request installs a pull-to-refresh listener and a load-more listener on the refresh
 * layout. Both send the same "getAllHistorySyncClass" post with the student ID and a page index,
 * and parse the JSON reply with Gson into AllHistory. A refresh replaces the adapter's rows and a
 * load-more appends to them, so the two share pageIndex to know which page comes next. Tapping a
 * row opens CourseDetailsActivity for that row's class.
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
import com.example.jc.a25xh.Adapter.WatchHistoryAdapter;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.base.BaseActivity;
import com.example.jc.a25xh.config.Urls;
import com.example.jc.a25xh.entity.AllHistory;
import com.example.jc.a25xh.entity.TableCurrentRows;
import com.example.jc.a25xh.widget.ProgressActivity;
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

public class WatchHistoryActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;

    @BindView(R.id.selected_rv)
    RecyclerView selected_rv;

    @BindView(R.id.SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.ProgressActivity)
    ProgressActivity mProgressActivity;

    /**
     * Created with no data in initView. The refresh callback replaces its rows and the load-more
     * callback appends to them.
     */
    WatchHistoryAdapter mHistoryAdapter;

    /**
     * This is the last page loaded. It is 0 after a refresh and grows by one on each load-more; a
     * failed load-more takes it back, so the next one asks for the same page again.
     */
    int pageIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.selected_course_activity;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // keyboardEnable(true) lets the window adjust for the soft keyboard, and the title bar is
        // padded below the white status bar.
        mImmersionBar.titleBar(mTitleBar).statusBarDarkFont(true,0.2f).keyboardEnable(true).statusBarColor(R.color.white).init();
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
    }

    @Override
    protected void initView() {
        mTitleBar.setText("观看历史");
        mTitleBar.setLiftTitleBarimg(ContextCompat.getDrawable(this,R.drawable.icon_lift_back));

        // Triggers the layout's refresh, which runs the OnRefreshListener set in RefreshRequest,
        // so the first page loads without a pull.
        mSmartRefreshLayout.autoRefresh();

        selected_rv.setLayoutManager(new LinearLayoutManager(this));
        // Adapter changes do not change the RecyclerView's own size, so it can skip relayout of
        // itself when rows are added.
        selected_rv.setHasFixedSize(true);

        // A null list gives the adapter an empty list, so nothing shows until the first refresh
        // succeeds.
        mHistoryAdapter = new WatchHistoryAdapter(R.layout.item_watch_history,null);
        selected_rv.setAdapter(mHistoryAdapter);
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

        mHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because both requests fill the adapter only with TableCurrentRows
                // from AllHistory.
                TableCurrentRows itemData = (TableCurrentRows) adapter.getData().get(position);
                Intent intent = new Intent(WatchHistoryActivity.this, CourseDetailsActivity.class);
                // The details screen gets the row's sync class ID under the key "ClassID".
                intent.putExtra("ClassID", itemData.getSyncClassID());
                startActivity(intent);
            }
        });

    }

    @Override
    protected void Request() {

        // Neither call sends a request here; each only registers a listener that the refresh
        // layout fires later.
        RefreshRequest();
        LoadRequest();


    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Registers the pull-to-refresh handler, which always asks for page 0 and resets the paging
     * afterwards.
     */
    public void RefreshRequest(){

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {

                final Gson gson = new Gson();
                OkGo.<String>post(Urls.URL+"SyncClassManager.ashx")
                        .tag(this)
                        .params("action","getAllHistorySyncClass")
                        .params("pageIndex" , 0)
                        .params("pageSize" , 10)
                        .params("MajorType" , "")
                        .params("UserId" , AuthPreferences.getStudentID())
                        .execute(new StringCallback() {

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // onFinish runs after success or failure, so the refresh spinner
                                // always stops.
                                refreshlayout.finishRefresh();

                            }

                            @Override
                            public void onSuccess(Response<String> response) {
                                Logger.json(response.body());
                                AllHistory allHistory = gson.fromJson(response.body(), AllHistory.class);

                                // An empty first page shows the empty view and drops the rows
                                // loaded before; a non-empty page replaces them.
                                if (allHistory.getData().getTableCurrentRows().size() == 0) {
                                    mHistoryAdapter.setNewData(null);
                                    try {
                                        mProgressActivity.showEmpty(
                                                getResources().getDrawable(R.drawable.ic_emptyn_my),
                                                "", "");
                                    } catch (Exception e) {
                                        // the empty view is optional; ignore failures showing it
                                    }
                                }else {
                                    mHistoryAdapter.setNewData(allHistory.getData().getTableCurrentRows());
                                }

                                // Paging restarts from here: after a refresh the next load-more
                                // increments to 1 and requests the second page of 10.
                                pageIndex = 0;


                            }
                        });

            }
        });


    }

    /**
     * Registers the load-more handler, which moves pageIndex forward before each request and
     * appends whatever rows come back.
     */
    public void LoadRequest(){

        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                final Gson gson = new Gson();

                // Incremented before the request so the post carries the new value. From pageIndex
                // 2, for example, it sends 3, and onError puts it back to 2.
                pageIndex++;

                OkGo.<String>post(Urls.URL+"SyncClassManager.ashx")
                        .tag(this)
                        .params("action","getAllHistorySyncClass")
                        .params("pageIndex" , pageIndex)
                        .params("pageSize" , 10)
                        .params("MajorType" , "")
                        .params("UserId" , AuthPreferences.getStudentID())
                        .execute(new StringCallback() {

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // Stops the load-more spinner on both success and error.
                                refreshlayout.finishLoadmore();
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                // The page did not arrive: the next load-more asks for it again.
                                pageIndex--;
                            }

                            @Override
                            public void onSuccess(Response<String> response) {
                                Logger.json(response.body());
                                AllHistory allHistory = gson.fromJson(response.body(), AllHistory.class);

                                // The new rows go after the existing ones. An empty page adds
                                // nothing, and pageIndex stays advanced.
                                mHistoryAdapter.addData(allHistory.getData().getTableCurrentRows());
                            }
                        });
            }
        });



    }


}
