/*
 * Shows a paged list of organizations fetched from the server's GetAllOrganization action, with
 * pull to refresh and pull up for more. Request attaches the two SmartRefreshLayout listeners. A
 * pull-down posts page 0 and replaces the adapter data, while a pull-up advances pageIndex and
 * appends the returned page. Both callbacks share the adapter and the pageIndex field, which a
 * successful refresh sets back to 0. Tapping the first row opens TeacherTeamActivity; any other
 * row opens LiveDetailsActivity with that row's TeacherID.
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
import com.example.jc.a25xh.Adapter.OfflineTrainingBaseAdapter;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.base.BaseActivity;
import com.example.jc.a25xh.config.Urls;
import com.example.jc.a25xh.entity.GetAllOrganization;
import com.example.jc.a25xh.entity.GetAllOrganizationData;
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

/**
 * Description: 线下培训基地页
 */
public class OfflineTrainingBaseActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.selected_rv)
    RecyclerView selected_rv;
    @BindView(R.id.SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.ProgressActivity)
    ProgressActivity mProgressActivity;
    /**
     * Built in initView with no data, then filled by the refresh callback and extended by the
     * load-more callback; setListener dereferences it, so initView must have run before
     * setListener.
     */
    OfflineTrainingBaseAdapter mOfflineTrainingBaseAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.selected_course_activity;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mTitleBar)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(true)
                .statusBarColor(R.color.white)
                .init();
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        mTitleBar.setText("线下培优基地");
        mTitleBar.setLiftTitleBarimg(ContextCompat.getDrawable(this, R.drawable.icon_lift_back));
        // Starts a refresh in code so the first page loads without a user gesture; data only
        // arrives if the OnRefreshListener from RefreshRequest is attached by the time the refresh
        // fires.
        mSmartRefreshLayout.autoRefresh();
        selected_rv.setLayoutManager(new LinearLayoutManager(this));
        selected_rv.setHasFixedSize(true);
        // Passing a null list makes the adapter start with no rows; rows appear only once the
        // refresh response calls setNewData.
        mOfflineTrainingBaseAdapter = new OfflineTrainingBaseAdapter(R.layout.item_offline_training, null);
        selected_rv.setAdapter(mOfflineTrainingBaseAdapter);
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
        //跳转到老师详情页面
        mOfflineTrainingBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GetAllOrganizationData getAllOrganizationData = (GetAllOrganizationData) adapter.getData().get(position);
                // The first row is handled specially and opens the teacher team screen with no
                // extras, ignoring its TeacherID; tapping position 3 instead passes item 3's
                // TeacherID to LiveDetailsActivity.
                if (position == 0) {
                    Intent intent = new Intent(OfflineTrainingBaseActivity.this, TeacherTeamActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(OfflineTrainingBaseActivity.this, LiveDetailsActivity.class);
                    intent.putExtra("TeacherID", getAllOrganizationData.getTeacherID());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void Request() {
        // Neither call sends a request itself; each only registers a listener that fires when the
        // layout refreshes or loads more.
        RefreshRequest();
        LoadRequest();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * 方法描述：下拉刷新
     */
    public void RefreshRequest() {
        // Each pull-down re-requests page 0 with a page size of 10 and the same fixed filters as
        // load-more, so the two requests differ only in pageIndex.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // The tag is the anonymous listener object, because this inside it does not refer
                // to the activity.
                OkGo.<String>post(Urls.URL + "MobileManage.ashx")
                        .tag(this)
                        .params("action", "GetAllOrganization")
                        .params("pageIndex", 0)
                        .params("pageSize", 10)
                        .params("TeacherType", "")
                        .params("Grade", "")
                        .params("Where", "")
                        .params("StudentID", AuthPreferences.getStudentID())
                        .params("TeacherBelong", "0")
                        .execute(new StringCallback() {
                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // Finishing the refresh in onFinish stops the spinner whether the
                                // request succeeded or failed.
                                refreshlayout.finishRefresh();
                            }

                            @Override
                            public void onSuccess(Response<String> response) {
                                Logger.json(response.body());
                                // setNewData replaces every shown row, dropping pages appended by
                                // earlier load-more calls.
                                mOfflineTrainingBaseAdapter.setNewData(new Gson()
                                        .fromJson(response.body(), GetAllOrganization.class).getData());

                                // Resetting here, after a successful refresh, makes the next
                                // pull-up ask for page 1 again.
                                pageIndex = 0;

                            }
                        });
            }
        });
    }

    /**
     * Index of the last page requested; 0 means only the first page has been asked for since the
     * last refresh.
     */
    int pageIndex = 0;

    /**
     * 方法描述：上拉加载
     */
    public void LoadRequest() {

        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // Incremented before the request is built, so starting from 0 the first pull-up
                // posts pageIndex 1 and the second posts 2.
                pageIndex++;
                OkGo.<String>post(Urls.URL + "MobileManage.ashx")
                        .tag(this)
                        .params("action", "GetAllOrganization")
                        .params("pageIndex", pageIndex)
                        .params("pageSize", 10)
                        .params("TeacherType", "")
                        .params("Grade", "")
                        .params("Where", "")
                        .params("StudentID", AuthPreferences.getStudentID())
                        .params("TeacherBelong", "0")
                        .execute(new StringCallback() {
                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // As with the refresh, ending the load-more animation in onFinish
                                // covers both success and failure.
                                refreshlayout.finishLoadmore();
                            }

                            @Override
                            public void onSuccess(Response<String> response) {
                                Logger.json(response.body());
                                // addData appends the parsed page after the current rows, keeping
                                // what earlier pages loaded.
                                mOfflineTrainingBaseAdapter.addData(new Gson()
                                        .fromJson(response.body(), GetAllOrganization.class).getData());

                            }
                        });
            }
        });
    }
}
