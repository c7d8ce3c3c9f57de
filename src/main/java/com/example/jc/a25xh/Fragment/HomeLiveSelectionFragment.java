/*
 * Shows the live-course home list: a header with a rotating banner and shortcut images, above a
 * paged list of live classes loaded from the server with pull-to-refresh and load more. initView
 * wires the list and installs the refresh and load-more listeners. Request loads the header data
 * and then calls autoRefresh, so page 0 arrives through the refresh listener. Refresh, load more
 * and classificationRequest all post the same action with the grade and Where filters and the
 * student ID, and they share pageIndex and the load-more-finished flag on the refresh layout.
 * classificationRequest reloads page 0 behind a loading dialog and runs when an opened screen
 * returns result code 8 or when onLogout is called.
 */
package com.example.jc.a25xh.Fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jc.a25xh.Adapter.LiveHomeSelectionAdapter;
import com.example.jc.a25xh.Interface.LogOut;
import com.example.jc.a25xh.MainActivity;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.base.BaseFragment;
import com.example.jc.a25xh.config.Urls;
import com.example.jc.a25xh.entity.GetAllMobileNews;
import com.example.jc.a25xh.entity.MobileMainClasses;
import com.example.jc.a25xh.entity.TableCurrentRows;
import com.example.jc.a25xh.ui.BannerActivity;
import com.example.jc.a25xh.ui.CourseCatalogueActivity;
import com.example.jc.a25xh.ui.CourseDetailsActivity;
import com.example.jc.a25xh.ui.OfflineTrainingBaseActivity;
import com.example.jc.a25xh.utils.WeiboDialogUtils;
import com.example.jc.a25xh.widget.GlideImageLoader;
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
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播首页精选
 */
public class HomeLiveSelectionFragment extends BaseFragment implements LogOut {

    /**
     * Owns both the pull-to-refresh and load-more gestures. Its listeners are set by
     * RefreshRequest and LoadRequest, and its load-more-finished flag is what stops further
     * paging.
     */
    public SmartRefreshLayout mSmartRefreshLayout;
    RecyclerView mMobileMainClasses_tv;
    LiveHomeSelectionAdapter mLiveHomeSelectionAdapter;
    ImageButton teacherTeam_ibtn;
    ImageView free_learning_im;
    ProgressActivity mProgressActivity;
    Banner mBanner;
    /**
     * Index of the last page placed in the list. It is set to 0 whenever page 0 replaces the data
     * (refresh or classificationRequest) and raised by each load more.
     */
    int pageIndex = 0;
    Dialog mWeiboDialog;
    /**
     * Filter values read each time a list request is built, so setGrade and setWhere do not reload
     * anything by themselves. grade is sent as Grade and Where as MajorType, while the request's
     * own Where parameter is always sent empty.
     */
    private String grade="";
    private String Where="";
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
        // Registers this fragment with the host so onLogout can reload the list. The cast assumes
        // the host activity is MainActivity.
        MainActivity mainActivity=(MainActivity)getActivity();
        mainActivity.setLogOut(this);
        mSmartRefreshLayout = getView().findViewById(R.id.SmartRefreshLayout);
        mMobileMainClasses_tv = getView().findViewById(R.id.MobileMainClasses_tv);
        mProgressActivity = getView().findViewById(R.id.ProgressActivity);
        drawer = getActivity().findViewById(R.id.drawer);
        mMobileMainClasses_tv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mMobileMainClasses_tv.setHasFixedSize(true);
        // The adapter starts with no rows; rows come only from the refresh, load-more and
        // classification callbacks.
        mLiveHomeSelectionAdapter = new LiveHomeSelectionAdapter(R.layout.item_home_rv, null);
        mMobileMainClasses_tv.setAdapter(mLiveHomeSelectionAdapter);
        mWeiboDialog = WeiboDialogUtils.createLoadingDialog(getActivity(), "加载中...");
        // These two calls only install listeners. No list request is sent until a refresh or
        // load-more gesture fires or autoRefresh is called.
        RefreshRequest();
        LoadRequest();
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setWhere(String where) {
        Where = where;
    }

    @Override
    protected void setListener() {
        mLiveHomeSelectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes from the adapter's item click, so it indexes the row data
                // directly. Rows flagged "class" open the catalogue with only the ClassID under
                // request code 100. Every other row opens the details screen with the row's values
                // under request code 150.
                TableCurrentRows tableCurrentRows= (TableCurrentRows) adapter.getData().get(position);
                if (tableCurrentRows.getClassFlag().equals("class")){
                    Intent intent = new Intent(getActivity(), CourseCatalogueActivity.class);
                    intent.putExtra("ClassID", tableCurrentRows.getClassID());
                    startActivityForResult(intent, 100);
                }else {
                    Intent CourseDetailsintent = new Intent(getActivity(), CourseDetailsActivity.class);
                    CourseDetailsintent.putExtra("className",tableCurrentRows.getClassName());
                    CourseDetailsintent.putExtra("IsFlag", tableCurrentRows.getIsFlag());
                    CourseDetailsintent.putExtra("classFlag", tableCurrentRows.getClassFlag());
                    CourseDetailsintent.putExtra("ClassID", tableCurrentRows.getClassID());
                    CourseDetailsintent.putExtra("TeacherID", tableCurrentRows.getTeacherID());
                    CourseDetailsintent.putExtra("ClassState", tableCurrentRows.getClassState());
                    CourseDetailsintent.putExtra("StartTime",tableCurrentRows.getStartTime());
                    // Cost is concatenated with an empty string, so the extra is always stored as
                    // a String whatever type getCost returns.
                    CourseDetailsintent.putExtra("Cost", tableCurrentRows.getCost() + "");
                    Logger.i("123"+ tableCurrentRows.getIsFlag());
                    startActivityForResult(CourseDetailsintent, 150);
                }
            }
        });
    }

    /**
     * Loads the banners and news titles for the list header. On success or failure, onFinish shows
     * the content view and calls autoRefresh, which fires the refresh listener and so loads page 0
     * of the list.
     */
    @Override
    protected void Request() {
        final Gson gson = new Gson();
        OkGo.<String>post(Urls.URL + "MobileManage.ashx")
                .tag(this)
                .params("action", "GetAllMobileNewsSmile")
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Any exception from showing the loading state is swallowed, so the
                        // request still goes ahead.
                        try {
                            mProgressActivity.showLoading();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        mProgressActivity.showContent();
                        mSmartRefreshLayout.autoRefresh();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.json(response.body());
                        // Banner image paths get a fixed prefix to form full addresses, one per
                        // banner in server order. That order matters because a banner click uses
                        // its position to look up the banner in the same response list.
                        List<String> url = new ArrayList<>();
                        List<String> title = new ArrayList<>();
                        GetAllMobileNews getAllMobileNews = gson.fromJson(response.body(), GetAllMobileNews.class);
                        for (int i = 0; i < getAllMobileNews.getData().getBanners().size(); i++) {
                            url.add("http://www.learning.example/"+getAllMobileNews.getData().getBanners().get(i).getBannerImg());
                        }
                        for (int i = 0; i < getAllMobileNews.getData().getNews().size(); i++) {
                            title.add(getAllMobileNews.getData().getNews().get(i).getTitle());
                        }

                        // Exceptions while building or adding the header are swallowed, so a
                        // failure here leaves the list without a header instead of ending the
                        // callback with an exception.
                        try {
                            mLiveHomeSelectionAdapter.addHeaderView(getHeaderView(title, url, getAllMobileNews));
                        }catch (Exception e){

                        }
                    }
                });
    }

    /**
     * Installs the pull-to-refresh listener. Each refresh asks for page 0 of 10 rows with the
     * current filters and student ID and replaces all rows with the result. It then resets paging,
     * so load more works again even after an earlier empty page stopped it.
     */
    public void RefreshRequest() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                final Gson gson = new Gson();
                OkGo.<String>post(Urls.URL + "mobilemanage.ashx")
                        .tag(this)
                        .params("action", "GetAllMobileToBeLivingClasses")
                        .params("pageIndex", 0)
                        .params("pageSize", 10)
                        .params("IsSelect", "")
                        .params("TeacherType", "")
                        .params("Grade", grade)
                        .params("Where", "")
                        .params("MajorType", Where)
                        .params("LiveType", "直播")
                        .params("StudentID", AuthPreferences.getStudentID())
                        .execute(new StringCallback() {

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // finishRefresh runs after success and failure alike, so the
                                // refresh header is always closed once the request ends.
                                refreshlayout.finishRefresh();
                            }

                            @Override
                            public void onSuccess(Response<String> response) {
                                Logger.json(response.body());
                                MobileMainClasses mobileMainClasses = gson.fromJson(response.body(), MobileMainClasses.class);
                                mLiveHomeSelectionAdapter.setNewData(mobileMainClasses.getData().getTableCurrentRows());
                                pageIndex = 0;
                                mSmartRefreshLayout.setLoadmoreFinished(false);
                            }
                        });
            }
        });
    }

    /**
     * Installs the load-more listener, which appends the next page of 10 rows using the same
     * filters as a refresh.
     */
    public void LoadRequest() {
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                final Gson gson = new Gson();
                // pageIndex is raised before sending. After a refresh the first load more asks for
                // page 1, and with pageSize 10 that is rows 11 to 20. A failed request takes it
                // back.
                pageIndex = pageIndex + 1;
                Logger.i("123  "+pageIndex);
                OkGo.<String>post(Urls.URL + "mobilemanage.ashx")
                        .tag(this)
                        .params("action", "GetAllMobileToBeLivingClasses")
                        .params("pageIndex", pageIndex)
                        .params("pageSize", 10)
                        .params("IsSelect", "")
                        .params("TeacherType", "")
                        .params("Grade", grade)
                        .params("Where", "")
                        .params("LiveType", "直播")
                        .params("MajorType", Where)
                        .params("StudentID", AuthPreferences.getStudentID())
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                pageIndex = pageIndex - 1;
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // finishLoadmore runs whether the page arrived or failed, so the
                                // footer is closed in both cases.
                                refreshlayout.finishLoadmore();
                            }

                            @Override
                            public void onSuccess(Response<String> response) {
                                Logger.json(response.body());
                                final MobileMainClasses mobileMainClasses = gson.fromJson(response.body(), MobileMainClasses.class);
                                // An empty page marks loading as finished, which stops later
                                // load-more gestures until a refresh or classificationRequest
                                // clears the flag. For example, if page 3 comes back empty,
                                // pageIndex stays 3 and page 4 is never requested.
                                if (mobileMainClasses.getData().getTableCurrentRows().size() != 0) {
                                    mLiveHomeSelectionAdapter.addData(mobileMainClasses.getData().getTableCurrentRows());
                                } else {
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
        // The switch is on resultCode, not requestCode. A result of 8 from any screen started for
        // result here, whether from a list row or a banner, reloads the list; other codes do
        // nothing.
        switch (resultCode) {
            case 8:
                classificationRequest();
                break;
        }
    }

    /**
     * This reloads page 0 with the current grade, Where and student ID, showing the loading dialog
     * instead of the refresh header. Like a refresh, it resets pageIndex and re-enables load more.
     */
    public void classificationRequest() {
        final Gson gson = new Gson();
        OkGo.<String>post(Urls.URL + "mobilemanage.ashx")
                .tag(this)
                .params("action", "GetAllMobileToBeLivingClasses")
                .params("pageIndex", 0)
                .params("pageSize", 10)
                .params("IsSelect", "")
                .params("TeacherType", "")
                .params("Grade", grade)
                .params("Where", "")
                .params("LiveType", "直播")
                .params("MajorType", Where)
                .params("StudentID", AuthPreferences.getStudentID())
                .execute(new StringCallback() {

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The dialog is shown only while the host activity is not finishing, since
                        // showing a dialog on a finishing activity can fail.
                        if (mWeiboDialog != null && !getActivity().isFinishing()) {
                            mWeiboDialog.show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Dismissed after both success and failure, so the dialog does not stay on
                        // screen when the request errors.
                        mWeiboDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.json(response.body());
                        MobileMainClasses mobileMainClasses = gson.fromJson(response.body(), MobileMainClasses.class);
                        mLiveHomeSelectionAdapter.setNewData(mobileMainClasses.getData().getTableCurrentRows());
                        pageIndex = 0;
                        mSmartRefreshLayout.setLoadmoreFinished(false);
                    }
                });
    }

    /**
     * Builds the list header from one news response: a banner that rotates every 5000 ms over the
     * given image addresses, plus two shortcut images. Inflating with the list's parent but with
     * attachToRoot false gives the view its layout params without attaching it. The adapter then
     * places it as a header.
     */
    private View getHeaderView(List<String> ScrollTextViewTitle, List<String> url, final GetAllMobileNews getAllMobileNews) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.home_live_selection_head, (ViewGroup) mMobileMainClasses_tv.getParent(), false);

        mBanner = (Banner) view.findViewById(R.id.Banner);
        mBanner.setDelayTime(5000);

        ImageView experiment_iv=view.findViewById(R.id.experiment_iv);
        ImageView line_iv=view.findViewById(R.id.line_iv);
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setImages(url);
        mBanner.start();

        //切换到底部第四个标签
        experiment_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checking the radio button at child index 3 is what switches the tab, so the cast
                // assumes that child is a RadioButton.
                MainActivity mainActivity=(MainActivity)getActivity();
                ((RadioButton) mainActivity.getBottomNavigation().getChildAt(3)).setChecked(true);
            }
        });
        // Opens the offline training screen without asking for a result, so returning from it
        // never triggers a reload.
        line_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), OfflineTrainingBaseActivity.class);
                startActivity(intent);
            }
        });

        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Position indexes the url list, which was built from the banners in the same
                // order, so it picks the matching banner. Web banners open their address in
                // BannerActivity. Class and SyncClass banners pass their Url as the ClassID to the
                // catalogue or details screen under request code 150. Any other type does nothing.
                if (getAllMobileNews.getData().getBanners().get(position).getType().equals("Web")) {
                    Intent intent = new Intent(getActivity(), BannerActivity.class);
                    intent.putExtra("web", getAllMobileNews.getData().getBanners().get(position).getUrl());
                    startActivity(intent);
                } else if (getAllMobileNews.getData().getBanners().get(position).getType().equals("Class")) {
                    Intent CourseCatalogueintent = new Intent(getActivity(), CourseCatalogueActivity.class);
                    CourseCatalogueintent.putExtra("ClassID", getAllMobileNews.getData().getBanners().get(position).getUrl());
                    startActivityForResult(CourseCatalogueintent, 150);
                } else if (getAllMobileNews.getData().getBanners().get(position).getType().equals("SyncClass")) {
                    Intent CourseCatalogueintent = new Intent(getActivity(), CourseDetailsActivity.class);
                    CourseCatalogueintent.putExtra("ClassID", getAllMobileNews.getData().getBanners().get(position).getUrl());
                    startActivityForResult(CourseCatalogueintent, 150);
                }
            }
        });

        return view;
    }

    /**
     * Called through the LogOut interface registered in initView. The reload picks up the current
     * student ID because AuthPreferences.getStudentID is read when the request is built.
     */
    @Override
    public void onLogout() {
        classificationRequest();
    }

    /**
     * Returns null, so this fragment reports no scrollable view to whoever asks for one.
     */
    @Override
    public View getScrollableView() {
        return null;
    }
}
