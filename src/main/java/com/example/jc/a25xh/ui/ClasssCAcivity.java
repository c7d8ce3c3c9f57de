/*
 * Shows the records returned by the getUserRecord action as a paged list, with pull-to-refresh and
 * load-more. initView sets up the RecyclerView with a ClassCAdapter and calls autoRefresh, which
 * fires the refresh listener that Request registers through RefreshRequest. LoadRequest registers
 * the load-more listener. Both listeners post to UseRecordManage.ashx with a page size of 10 and
 * the student ID stored in AuthPreferences. Refresh replaces the adapter's rows with page 0,
 * load-more appends the next page, and pageIndex is the state the two share.
 */
package com.example.jc.a25xh.ui;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.example.jc.a25xh.Adapter.ClassCAdapter;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.base.BaseActivity;
import com.example.jc.a25xh.config.Urls;
import com.example.jc.a25xh.entity.ClasssC;
import com.example.jc.a25xh.entity.MobileMainClasses;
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

public class ClasssCAcivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.ProgressActivity)
    ProgressActivity mProgressActivity;
    @BindView(R.id.classTest_rv)
    RecyclerView classTest_rv;
    /**
     * Created in initView with no rows; refresh replaces its data with setNewData and load-more
     * appends with addData.
     */
    ClassCAdapter mClassCAdapter;
    @BindView(R.id.SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Page number of the last load-more. Load-more raises it before sending and lowers it again on
     * failure; refresh always asks for page 0 and sets it back to 0 after a successful reply.
     */
    int pageIndex = 0;
    @Override
    protected int getLayoutId() {
        return R.layout.class_test_activit;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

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
    protected void initView() {

        classTest_rv.setLayoutManager(new LinearLayoutManager(this));
        classTest_rv.setHasFixedSize(true);
        mClassCAdapter=new ClassCAdapter(R.layout.item_class_c,null);
        classTest_rv.setAdapter(mClassCAdapter);
        // Starts a refresh as if pulled, which runs the OnRefreshListener set in RefreshRequest,
        // so the first page loads without a gesture.
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    protected void setListener() {
        mTitleBar.setText("消费记录");
        mTitleBar.setLiftTitleBarimg(ContextCompat.getDrawable(this, R.drawable.icon_lift_back));
        mTitleBar.setOnTitleBarClickListener(new TitleBar.TitleBarClickListener() {
            @Override
            public void Riggt() {

            }

            @Override
            public void Lift() {
                // The left title-bar icon closes the screen.
                finish();
            }

            @Override
            public void search() {

            }
        });
    }

    @Override
    protected void Request() {

        // Only registers the two listeners, and nothing is sent here; requests go out when a
        // refresh or load-more fires, including the refresh started by autoRefresh in initView.
        RefreshRequest();
        LoadRequest();
    }

    @Override
    public void onClick(View v) {

    }
    public void RefreshRequest(){

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {

                // Always asks for page 0 with 10 rows. Inside the listener, this is the anonymous
                // OnRefreshListener, so that object, not the activity, becomes the request tag.
                OkGo.<String>post(Urls.URL + "UseRecordManage.ashx")
                        .tag(this)
                        .params("action","getUserRecord")
                        .params("pageIndex",0)
                        .params("pageSize",10)
                        .params("UserId", AuthPreferences.getStudentID())
                        .execute(new StringCallback() {
                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // OkGo calls onFinish after success or error, so the refresh
                                // indicator stops either way.
                                refreshlayout.finishRefresh();
                            }

                            @Override
                            public void onSuccess(Response<String> response) {
                                Gson gson=new Gson();
                                Logger.json(response.body());
                                // The reply is parsed as ClasssC here, while load-more parses the
                                // same action's reply as MobileMainClasses; both are read through
                                // getData().getTableCurrentRows().
                                ClasssC mobileEntity = gson.fromJson(response.body(), ClasssC.class);
                                // An empty page shows the empty view, and the adapter keeps the
                                // rows it already had; rows show the list again.
                                if (mobileEntity.getData().getTableCurrentRows().size()==0){
                                    mProgressActivity.showEmpty(getResources().getDrawable(R.drawable.ic_emptyn_my),"","");
                                }else {
                                    mProgressActivity.showContent();
                                    mClassCAdapter.setNewData(mobileEntity.getData().getTableCurrentRows());
                                }
                                // The next load-more asks for page 1.
                                pageIndex=0;
                            }
                        });
            }
        });
    }

    public void LoadRequest(){

        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {

        Logger.i("123"+pageIndex);
                final Gson gson=new Gson();
                // Raised before sending and lowered again on failure, so the next load-more asks
                // for the failed page again.
                pageIndex++;
                // Worked example: after a refresh pageIndex is 0, so two load-mores send pages 1
                // and 2. If page 2 fails, onError sets it back to 1 and the next load-more sends 2
                // again.
                OkGo.<String>post(Urls.URL+ "UseRecordManage.ashx")
                        .tag(this)
                        .params("action","getUserRecord")
                        .params("pageIndex",pageIndex)
                        .params("pageSize",10)
                        .params("UserId", AuthPreferences.getStudentID())
                        .execute(new StringCallback() {
                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // Stops the load-more footer whether or not the page arrived.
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
                                MobileMainClasses mobileEntity = gson.fromJson(response.body(), MobileMainClasses.class);
                                // Appends to the current rows. An empty page adds nothing, and on
                                // this path the empty view is never shown.
                                mClassCAdapter.addData(mobileEntity.getData().getTableCurrentRows());
                            }
                        });
            }
        });
    }
}
