/*
 * Lists recorded videos in a pull-to-refresh list that pages through the GetAll25HVideos action of
 * MobileManage.ashx, ten items per page, filtered by the grade and Where strings set from outside.
 * initView registers the fragment with MainActivity for logout, finds the views, creates the
 * adapter and installs the refresh and load-more listeners; onLazyInitView then starts a refresh.
 * A refresh or classificationRequest replaces the list from page 0, while load-more appends the
 * next page. Logout, and an activity result with code 8, both rerun classificationRequest with the
 * current filters.
 */
package com.example.jc.a25xh.Fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jc.a25xh.Adapter.TapedClassroomAdapter;
import com.example.jc.a25xh.Interface.LogOut;
import com.example.jc.a25xh.MainActivity;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.base.BaseFragment;
import com.example.jc.a25xh.config.Urls;
import com.example.jc.a25xh.constant.IsLogin;
import com.example.jc.a25xh.entity.All25HVideos;
import com.example.jc.a25xh.entity.All25HVideosData;
import com.example.jc.a25xh.ui.Mp4PlayerActivity;
import com.example.jc.a25xh.utils.ToastUtils;
import com.example.jc.a25xh.utils.WeiboDialogUtils;
import com.example.jc.a25xh.widget.ProgressActivity;
import com.example.jc.a25xh.yunxin.im.config.AuthPreferences;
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
 * 视频录播
 */

public class TapedClassroomFragment extends BaseFragment implements LogOut {
    /**
     * Created in initView, which also installs the refresh and load-more listeners on it.
     */
    public SmartRefreshLayout mSmartRefreshLayout;
    RecyclerView mMobileMainClasses_tv;
    TapedClassroomAdapter mTapedClassroomAdapter;
    /**
     * pageIndex is reset to 0 after a refresh or classification request and raised by one on each
     * load-more.
     */
    int pageIndex = 0;
    ProgressActivity mProgressActivity;
    /**
     * Sent as the Grade parameter of every request; it starts empty and is changed only through
     * setGrade.
     */
    private String grade = "";

    /**
     * Sent as the MajorType parameter, while the request's own Where parameter is always an empty
     * string.
     */
    private String Where = "";
    /**
     * Loading dialog shown and dismissed only around classificationRequest.
     */
    Dialog mWeiboDialog;
    DrawerLayout drawer;

    @Override
    protected int getLayoutId() {
        return R.layout.home_live_course_fragment;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
    }

    @Override
    protected void initView() {
        // getActivity must be a MainActivity or this cast throws; the getView lookups below also
        // need the fragment view to exist already.
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.setLogOut(this);
        isLazyLoad();
        drawer = (DrawerLayout) getActivity().findViewById(R.id.drawer);
        mProgressActivity = (ProgressActivity) getView().findViewById(R.id.ProgressActivity);
        mSmartRefreshLayout = (SmartRefreshLayout) getView().findViewById(R.id.SmartRefreshLayout);
        mMobileMainClasses_tv = (RecyclerView) getView().findViewById(R.id.MobileMainClasses_tv);
        mMobileMainClasses_tv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mMobileMainClasses_tv.setHasFixedSize(true);
        mTapedClassroomAdapter = new TapedClassroomAdapter(R.layout.item_taped_classroom, null);
        mMobileMainClasses_tv.setAdapter(mTapedClassroomAdapter);
        mWeiboDialog = WeiboDialogUtils.createLoadingDialog(getActivity(), "加载中...");
        // These two calls only install listeners; nothing is sent until autoRefresh runs or the
        // user pulls.
        RefreshRequest();
        LoadRequest();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Fires the listener installed by RefreshRequest, so initView must have run first.
        mSmartRefreshLayout.autoRefresh();

    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setWhere(String where) {
        Where = where;
    }

    @Override
    protected void setListener() {
        mTapedClassroomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Playback opens only while IsLogin.IsLogin returns false, and only for an item
                // whose IsUse equals "1" and whose VideoUrl is not empty; any other item shows a
                // toast.
                if (!IsLogin.IsLogin(getActivity())) {
                    All25HVideosData all25HVideosData = (All25HVideosData) adapter.getData().get(position);
                    if (all25HVideosData.getIsUse().equals("1") && !all25HVideosData.getVideoUrl().equals("")) {
                        Intent intent = new Intent(getActivity(), Mp4PlayerActivity.class);
                        // The URL and title are passed to Mp4PlayerActivity under the keys
                        // VideoAddress and SyncClassName.
                        intent.putExtra("VideoAddress", all25HVideosData.getVideoUrl());
                        intent.putExtra("SyncClassName", all25HVideosData.getTitle());
                        startActivity(intent);
                    } else {
                        ToastUtils.showShort("您没有权限观看此课程");
                    }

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
                // Always asks for page 0 with a page size of 10, using the grade and Where values
                // as they are when the pull happens.
                OkGo.<String>post(Urls.URL + "MobileManage.ashx").tag(this)
                        .params("action", "GetAll25HVideos")
                        .params("pageIndex", 0)
                        .params("pageSize", 10)
                        .params("Grade", grade)
                        .params("MajorType", Where)
                        .params("Where", "")
                        .params("StudentID", AuthPreferences.getStudentID())
                        .execute(new StringCallback() {
                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // Stopping the header in onFinish means it stops after an error as
                                // well as after success.
                                refreshlayout.finishRefresh();

                            }

                            @Override
                            public void onSuccess(Response<String> response) {

                                Logger.json(response.body());
                                All25HVideos all25HVideos = gson.fromJson(response.body(), All25HVideos.class);
                                // An empty page shows the empty view; isAdded is checked first
                                // because getResources needs an attached fragment.
                                if (all25HVideos.getData().size() == 0) {
                                    if (isAdded()) {
                                        mProgressActivity.showEmpty(getResources().getDrawable(R.drawable.ic_emptyn_my), "", "");
                                    }
                                } else {
                                    mProgressActivity.showContent();
                                    mTapedClassroomAdapter.setNewData(all25HVideos.getData());
                                }
                                // Set only in onSuccess, so after a failed refresh later
                                // load-mores continue from the earlier pageIndex.
                                pageIndex = 0;
                            }
                        });
            }
        });
    }

    public void LoadRequest() {
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                Logger.i("123" + pageIndex);
                final Gson gson = new Gson();
                // pageIndex is raised before sending, so load-mores after a refresh request pages
                // 1, 2, 3 and so on and append the results. A failed request takes it back.
                pageIndex += 1;
                OkGo.<String>post(Urls.URL + "MobileManage.ashx").tag(this)
                        .params("action", "GetAll25HVideos")
                        .params("pageIndex", pageIndex)
                        .params("pageSize", 10)
                        .params("Grade", grade)
                        .params("MajorType", Where)
                        .params("Where", "")
                        .params("StudentID", AuthPreferences.getStudentID())
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                pageIndex -= 1;
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // Stops the footer after success or error alike.
                                refreshlayout.finishLoadmore();

                            }

                            @Override
                            public void onSuccess(Response<String> response) {

                                Logger.json(response.body());
                                All25HVideos all25HVideos = gson.fromJson(response.body(), All25HVideos.class);

                                // Appends the page to the list; an empty page adds nothing, while
                                // pageIndex keeps its raised value.
                                mTapedClassroomAdapter.addData(all25HVideos.getData());
                            }
                        });
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode alone and ignores requestCode; only code 8 reloads the list.
        switch (resultCode) {
            case 8:
                classificationRequest();
                break;
        }
    }

    /**
     * Sends the same query as a refresh but shows mWeiboDialog instead of the pull header, and
     * reads grade and Where at call time, so setGrade and setWhere must be called before it.
     */
    public void classificationRequest() {
        final Gson gson = new Gson();
        Logger.i(Where + grade);
        OkGo.<String>post(Urls.URL + "MobileManage.ashx").tag(this)
                .params("action", "GetAll25HVideos")
                .params("pageIndex", 0)
                .params("pageSize", 10)
                .params("Grade", grade)
                .params("MajorType", Where)
                .params("Where", "")
                .params("StudentID", AuthPreferences.getStudentID())
                .execute(new StringCallback() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        mWeiboDialog.dismiss();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The dialog is shown only while the activity is not finishing.
                        if (!getActivity().isFinishing()) {
                            mWeiboDialog.show();
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {

                        Logger.json(response.body());
                        All25HVideos all25HVideos = gson.fromJson(response.body(), All25HVideos.class);
                        if (all25HVideos.getData().size() == 0) {
                            if (isAdded()) {
                                mProgressActivity.showEmpty(getResources().getDrawable(R.drawable.ic_emptyn_my), "", "");
                            }
                        } else {
                            mProgressActivity.showContent();
                            mTapedClassroomAdapter.setNewData(all25HVideos.getData());
                        }
                        pageIndex = 0;
                    }
                });
    }

    @Override
    public void onLogout() {
        // Reloads page 0 with the current filters, so each item's IsUse comes back for the new
        // StudentID.
        classificationRequest();
    }

    @Override
    public View getScrollableView() {
        // Returns null; this fragment offers no scrollable view to its base class.
        return null;
    }
}
