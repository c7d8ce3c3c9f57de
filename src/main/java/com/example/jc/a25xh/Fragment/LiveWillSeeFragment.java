/*
 * Shows a paged list of sync classes fetched from SyncClassManager.ashx with action
 * getEndSyncClass, ten rows per page, with zero-based page numbers. The refresh listener fetches
 * page 0, replaces the list (or shows an empty placeholder) and resets pageIndex. The load-more
 * listener advances pageIndex and appends that page. The grade and Where filters are stored by
 * setters and read each time a request is built. classificationRequest re-runs the page-0 query
 * without the refresh header when a started activity returns result code 8 or when MainActivity
 * reports a logout. Tapping a row opens either course details or the course catalogue.
 */
package com.example.jc.a25xh.Fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jc.a25xh.Adapter.LiveWillSeeAdapter;
import com.example.jc.a25xh.Interface.LogOut;
import com.example.jc.a25xh.MainActivity;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.base.BaseFragment;
import com.example.jc.a25xh.config.Urls;
import com.example.jc.a25xh.entity.MobileMainClasses;
import com.example.jc.a25xh.entity.TableCurrentRows;
import com.example.jc.a25xh.ui.CourseCatalogueActivity;
import com.example.jc.a25xh.ui.CourseDetailsActivity;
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

public class LiveWillSeeFragment extends BaseFragment implements LogOut {

    /**
     * Switches between the empty placeholder and the list content; it is looked up in initView.
     */
    ProgressActivity mProgressActivity;

    /**
     * Assigned in initView; both the refresh and the load-more listeners are attached to it.
     */
    public SmartRefreshLayout mSmartRefreshLayout;

    RecyclerView mMobileMainClasses_tv;

    ImageButton teacherTeam_ibtn;

    Dialog mWeiboDialog;

    LiveWillSeeAdapter mLiveWillSeeAdapter;

    /**
     * Zero-based number of the last page loaded. A successful refresh or filter query resets it to
     * 0, and load-more advances it.
     */
    int pageIndex = 0;

    /**
     * Both filters are read on every request. Where is sent as the MajorType parameter, while the
     * parameter named Where always goes out empty.
     */
    private String grade ="";
    private String Where ="";

    @Override
    protected int getLayoutId() {
        return R.layout.home_live_course_fragment;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // mSmartRefreshLayout is assigned in initView, so this needs initView to have run first.
        // autoRefresh fires the listener that RefreshRequest installs, which loads page 0.
        mSmartRefreshLayout.autoRefresh();
    }

    /**
     * 年级
     * @param grade
     */
    public void setGrade(String grade) {
        // Only stores the value. The list is not reloaded here; the new grade applies to the next
        // refresh, load-more or classificationRequest.
        this.grade = grade;
    }
    /**
     * The stored value is sent as MajorType on the next request.
     */
    public void setWhere(String Where) {
        this.Where = Where;
    }


    @Override
    protected void initView() {
        isLazyLoad();
        // The cast requires the host to be MainActivity, or it throws ClassCastException.
        // Registering this fragment as the LogOut listener is what routes onLogout to it.
        MainActivity mMainActivity = (MainActivity) getActivity();
        mMainActivity.setLogOut(this);//监听注销登录
        // Views come from getView(), so this must run after the layout from getLayoutId has been
        // inflated.
        mProgressActivity=(ProgressActivity) getView().findViewById(R.id.ProgressActivity);
        mSmartRefreshLayout=(SmartRefreshLayout) getView().findViewById(R.id.SmartRefreshLayout);
        mMobileMainClasses_tv =(RecyclerView) getView().findViewById(R.id.MobileMainClasses_tv);
        mMobileMainClasses_tv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mMobileMainClasses_tv.setHasFixedSize(true);
        // The adapter starts with no data; rows arrive from the first refresh.
        mLiveWillSeeAdapter =new LiveWillSeeAdapter(R.layout.item_home_rv,null);
        mMobileMainClasses_tv.setAdapter(mLiveWillSeeAdapter);
        //等待框
        mWeiboDialog = WeiboDialogUtils.createLoadingDialog(getActivity(), "加载中...");
        // Both calls only attach listeners; no request is sent until a refresh or load-more is
        // triggered.
        RefreshRequest();
        LoadRequest();
    }

    @Override
    protected void setListener() {

        mLiveWillSeeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which holds the TableCurrentRows
                // from the refresh and load-more responses.
                TableCurrentRows tableCurrentRows = (TableCurrentRows) adapter.getData().get(position);
                // IsClass "0" opens course details as a syncClass, passing SyncClassID under the
                // ClassID key. Any other value opens the catalogue with ClassID. Cost is turned
                // into a String by appending "".
                if(tableCurrentRows.getIsClass().equals("0")){
                    Intent CourseDetailsintent = new Intent(getActivity(),CourseDetailsActivity.class);
                    CourseDetailsintent.putExtra("className",tableCurrentRows.getClassName());
                    CourseDetailsintent.putExtra("IsFlag",tableCurrentRows.getIsFlag());
                    CourseDetailsintent.putExtra("classFlag","syncClass");
                    CourseDetailsintent.putExtra("ClassID",tableCurrentRows.getSyncClassID());
                    CourseDetailsintent.putExtra("TeacherID",tableCurrentRows.getTeacherID());
                    CourseDetailsintent.putExtra("ClassState",tableCurrentRows.getClassState());
                    CourseDetailsintent.putExtra("StartTime",tableCurrentRows.getStartTime());
                    CourseDetailsintent.putExtra("Cost",tableCurrentRows.getCost()+"");
                    // Both branches use request code 150, but onActivityResult only checks the
                    // result code.
                    startActivityForResult(CourseDetailsintent,150);
                }else{
                    Intent CourseCatalogueintent = new Intent(getActivity(),CourseCatalogueActivity.class);
                    CourseCatalogueintent.putExtra("ClassID",tableCurrentRows.getClassID());
                    CourseCatalogueintent.putExtra("TeacherID",tableCurrentRows.getTeacherID());
                    startActivityForResult(CourseCatalogueintent,150);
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
                // Always asks for page 0 with size 10, so a refresh replaces the list with the
                // first ten rows.
                OkGo.<String>post(Urls.URL + "SyncClassManager.ashx").tag(this)
                        .params("action","getEndSyncClass")
                        .params("pageIndex",0)
                        .params("pageSize",10)
                        .params("ClassesList","")
                        .params("Grade",grade)
                        .params("Where","")
                        .params("MajorType",Where)
                        .params("IsSelect","")
                        .params("StudentID", AuthPreferences.getStudentID())
                        .execute(new StringCallback() {
                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // OkGo calls onFinish after both success and error, so the refresh
                                // header always closes.
                                refreshlayout.finishRefresh();
                            }

                            @Override
                            public void onSuccess(Response<String> response) {
                                Logger.json(response.body());
                                MobileMainClasses mobileMainClasses = gson.fromJson(response.body(), MobileMainClasses.class);
                                // An empty page shows the placeholder and leaves the adapter's old
                                // rows in place. isAdded guards getResources, which needs the
                                // fragment to be attached.
                                if (mobileMainClasses.getData().getTableCurrentRows().size() == 0) {
                             if(isAdded()){
                                    mProgressActivity.showEmpty(getResources().getDrawable(R.drawable.ic_emptyn_my), "", "");
                             }
                                } else {
                                    mProgressActivity.showContent();
                                    mLiveWillSeeAdapter.setNewData(mobileMainClasses.getData().getTableCurrentRows());
                                }
                                // Resetting to 0 makes the next load-more ask for page 1: refresh
                                // gives 0, then load-more 1, then load-more 2.
                                pageIndex =0;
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
                // Incremented before the request is sent. A failed request takes it back, so the
                // next load-more asks for the same page again.
                pageIndex++;
                Logger.i("123"+pageIndex);
                OkGo.<String>post(Urls.URL + "SyncClassManager.ashx")
                        .params("action","getEndSyncClass")
                        .params("pageIndex",pageIndex)
                        .params("pageSize",10)
                        .params("ClassesList","")
                        .params("Grade",grade)
                        .params("Where","")
                        .params("MajorType",Where)
                        .params("IsSelect","")
                        .params("StudentID", AuthPreferences.getStudentID())
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                // Example: with pageIndex at 2, load-more sets it to 3; if the
                                // request fails it goes back to 2.
                                pageIndex--;
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // Stops the load-more footer whether or not the page arrived.
                                refreshlayout.finishLoadmore();
                            }

                            @Override
                            public void onSuccess(Response<String> response) {
                                Logger.json(response.body());
                                MobileMainClasses mobileMainClasses = gson.fromJson(response.body(), MobileMainClasses.class);
                                // Appends the requested page after the existing rows. Load-more is
                                // never marked finished here, so it stays enabled even after an
                                // empty page.
                                mLiveWillSeeAdapter.addData(mobileMainClasses.getData().getTableCurrentRows());
                            }

                        });
            }
        });

    }

    /**
     * 回调 更新界面
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on resultCode, not requestCode. A result of 8 from any activity started
        // here reloads page 0 with the current filters; other codes do nothing.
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
        Logger.i(Where+grade);
        // Sends the same page-0 query as the refresh, but without the refresh header. onStart and
        // onFinish only call super, so no loading dialog is shown here either.
        OkGo.<String>post(Urls.URL + "SyncClassManager.ashx").tag(this)
                .params("action","getEndSyncClass")
                .params("pageIndex",0)
                .params("pageSize",10)
                .params("ClassesList","")
                .params("Grade",grade)
                .params("Where","")
                .params("MajorType",Where)
                .params("IsSelect","")
                .params("StudentID", AuthPreferences.getStudentID())
                .execute(new StringCallback() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.json(response.body());
                        MobileMainClasses mobileMainClasses = gson.fromJson(response.body(), MobileMainClasses.class);
                               // Same empty/content handling as the refresh path, isAdded check
                               // included.
                               if (mobileMainClasses.getData().getTableCurrentRows().size() == 0) {
                                    if(isAdded()){
                                        mProgressActivity.showEmpty(getResources().getDrawable(R.drawable.ic_emptyn_my), "", "");
                                    }
                                } else {
                                    mProgressActivity.showContent();
                                    mLiveWillSeeAdapter.setNewData(mobileMainClasses.getData().getTableCurrentRows());
                                }
                                // Keeps load-more in step with the list just replaced: the next
                                // load-more asks for page 1.
                                pageIndex =0;

                    }

                });
    }

    @Override
    public void onLogout() {
        // Re-runs the page-0 query. StudentID is read from AuthPreferences again when the request
        // is built.
        classificationRequest();
    }

    @Nullable
    @Override
    public View getScrollableView() {
        // Returns null, so no scrollable child is reported.
        return null;
    }

}
