/*
 * Shows a two-column grid of short lesson videos fetched from WeiketangManager.ashx with action
 * GetAllWeiketangVideos, ten per page, with one-based page numbers. The refresh listener loads
 * page 1, re-enables load-more, replaces the list and resets pageIndex to 1. Load-more fetches the
 * next page and appends it; an empty page switches load-more off until the next refresh or filter
 * query. classificationRequest reloads page 1 behind a loading dialog after a result code 8 or a
 * logout from MainActivity. The grade and Where filters are read on each request. Tapping a tile
 * plays its video, or shows a toast when there is no address.
 */
package com.example.jc.a25xh.Fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jc.a25xh.Adapter.SmallClassAdapter;
import com.example.jc.a25xh.Interface.LogOut;
import com.example.jc.a25xh.MainActivity;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.base.BaseFragment;
import com.example.jc.a25xh.config.Urls;
import com.example.jc.a25xh.entity.Table;
import com.example.jc.a25xh.entity.WeiketangVideos;
import com.example.jc.a25xh.ui.Mp4PlayerActivity;
import com.example.jc.a25xh.utils.ToastUtils;
import com.example.jc.a25xh.utils.WeiboDialogUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 *  小课堂
 */

public class SmallClassFragment extends BaseFragment implements LogOut {

    RecyclerView mMobileMainClasses_tv;


    public SmartRefreshLayout mSmartRefreshLayout;

    /**
     * One-based number of the last page loaded. It starts at 1 to match the page the refresh
     * loads, so the first load-more asks for page 2.
     */
    int pageIndex = 1;

    private String grade ="";
    private String Where ="";

    Dialog mWeiboDialog;

    SmallClassAdapter mSmallClassAdapter;


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Depends on initView having assigned mSmartRefreshLayout. The triggered refresh loads
        // page 1 through the listener from RefreshRequest.
        mSmartRefreshLayout.autoRefresh();
    }
    public void setGrade(String grade) {
        this.grade = grade;
    }
    /**
     * Only stores the value. It is sent as MajorType on the next request.
     */
    public void setWhere(String Where) {
        this.Where = Where;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.home_live_course_fragment;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        // The cast requires the host to be MainActivity. Registering here is what makes onLogout
        // reload the grid.
        MainActivity mMainActivity = (MainActivity) getActivity();
        mMainActivity.setLogOut(this);//监听注销登录
        isLazyLoad();
        mSmartRefreshLayout=(SmartRefreshLayout) getView().findViewById(R.id.SmartRefreshLayout);
        mMobileMainClasses_tv =(RecyclerView) getView().findViewById(R.id.MobileMainClasses_tv);
        // Two columns, so each pair of video tiles shares a row.
        mMobileMainClasses_tv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mMobileMainClasses_tv.setHasFixedSize(true);
        mSmallClassAdapter =new SmallClassAdapter(R.layout.item_small_class_list,null);
        mMobileMainClasses_tv.setAdapter(mSmallClassAdapter);
        //等待框
        mWeiboDialog = WeiboDialogUtils.createLoadingDialog(getActivity(), "加载中...");
        // Both calls only attach listeners; nothing is fetched until autoRefresh or a user
        // gesture.
        RefreshRequest();
        LoadRequest();
    }

    @Override
    protected void setListener() {
        mSmallClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Table table = (Table) adapter.getData().get(position);
                // An empty Videoaddress shows a toast instead of opening the player. The address
                // and the name are passed to Mp4PlayerActivity as extras.
                if(!table.getVideoaddress().equals("")){
                    Intent intent = new Intent(getActivity(),Mp4PlayerActivity.class);
                    intent.putExtra("VideoAddress",table.getVideoaddress());//视频链接
                    intent.putExtra("SyncClassName",table.getName());
                    startActivity(intent);
                }else{
                    ToastUtils.showShort("没有视频地址");
                }
            }
        });
    }

    @Override
    protected void Request() {

    }
    public void RefreshRequest() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                final Gson gson = new Gson();
                // Always asks for page 1 with size 10, so the list is replaced with the first ten
                // videos.
                OkGo.<String>post(Urls.URL + "WeiketangManager.ashx").tag(this)
                        .params("action","GetAllWeiketangVideos")
                        .params("page",1)
                        .params("pagesize",10)
                        .params("Grade",grade)
                        .params("MajorType",Where)
                        .params("Where","")
                        .execute(new StringCallback() {
                            @Override
                            public void onFinish() {
                                super.onFinish();
                                refreshlayout.finishRefresh();
                            }

                            @Override
                            public void onSuccess(Response<String> response) {
                                Logger.i(response.body());
                                // Re-enables load-more, which an earlier empty page may have
                                // switched off.
                                mSmartRefreshLayout.setLoadmoreFinished(false);
                                WeiketangVideos weiketangVideos = gson.fromJson(response.body(), WeiketangVideos.class);
                                mSmallClassAdapter.setNewData(weiketangVideos.getData().getTable());
                                // Resetting to 1 makes the next load-more ask for page 2.
                                pageIndex =1;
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
                // Incremented before the request. A failed request takes it back, so the next
                // load-more asks for the same page again.
                pageIndex++;
                OkGo.<String>post(Urls.URL + "WeiketangManager.ashx")
                        .params("action","GetAllWeiketangVideos")
                        .params("page",pageIndex)
                        .params("pagesize",10)
                        .params("Grade",grade)
                        .params("MajorType",Where)
                        .params("Where","")
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                // Example: with pageIndex at 1, load-more makes it 2; if the
                                // request fails it drops back to 1.
                                pageIndex--;
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                refreshlayout.finishLoadmore();
                            }

                            @Override
                            public void onSuccess(Response<String> response) {
                                Logger.json(response.body());
                                WeiketangVideos weiketangVideos = gson.fromJson(response.body(), WeiketangVideos.class);
                                // An empty page marks load-more finished, which blocks further
                                // loads until a refresh or filter query re-enables it. pageIndex
                                // stays at the empty page's number until one of those resets it to
                                // 1.
                                if(weiketangVideos.getData().getTable().size() != 0){
                                    mSmallClassAdapter.addData(weiketangVideos.getData().getTable());
                                }else {
                                    mSmartRefreshLayout.setLoadmoreFinished(true);
                                }
                            }

                        });
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked. A result of 8 from any started activity reloads page 1
        // with the current filters.
        switch (resultCode) {
            case 8:
                classificationRequest();
                break;
            default:
                break;
        }
    }

    /**
     * 筛选
     */
    public void classificationRequest() {
        final Gson gson = new Gson();
        Logger.i("123456789"+pageIndex+grade+Where);
        // Sends the same page-1 query as the refresh, but it shows the loading dialog instead of
        // the refresh header.
        OkGo.<String>post(Urls.URL + "WeiketangManager.ashx")
                .params("action","GetAllWeiketangVideos")
                .params("page",1)
                .params("pagesize",10)
                .params("Grade",grade)
                .params("MajorType",Where)
                .params("Where","")
                .execute(new StringCallback() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after both success and error, so the dialog shown in onStart always
                        // closes.
                        mWeiboDialog.dismiss();
                    }
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The dialog is shown only while the host activity is not finishing.
                        if(!getActivity().isFinishing()) {
                            mWeiboDialog.show();
                        }
                    }
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.json(response.body());
                        // Like the refresh, this re-enables load-more and replaces the grid, then
                        // resets paging to page 1.
                        mSmartRefreshLayout.setLoadmoreFinished(false);
                        WeiketangVideos weiketangVideos= gson.fromJson(response.body(), WeiketangVideos.class);
                        mSmallClassAdapter.setNewData(weiketangVideos.getData().getTable());
                        pageIndex =1;
                    }

                });
    }

    @Override
    public void onLogout() {
        // Reloads page 1 with the current filters behind the loading dialog.
        classificationRequest();
    }

    @Nullable
    @Override
    public View getScrollableView() {
        return null;
    }
}
