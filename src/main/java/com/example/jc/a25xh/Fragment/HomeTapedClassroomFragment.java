/*
 * Shows a paged list of classes from the MobileManage.ashx endpoint, narrowed by a grade and a
 * subject picked from a two-tab drop menu. initView runs initMenu first because initMenu inflates
 * the content view holding mSmartRefreshLayout and mMobileMainClasses_tv, which must exist before
 * the adapter and listeners attach. Pull-to-refresh, a filter pick, result code 8 and logout all
 * request page 0 and replace the rows. Load-more requests the next page and appends. The fields
 * grade, Where and pageIndex are shared by all three request paths, and tapping a row opens one of
 * two activities chosen by its classFlag.
 */
package com.example.jc.a25xh.Fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jc.a25xh.Adapter.ConstellationAdapter;
import com.example.jc.a25xh.Adapter.LiveSelectionAdapter;
import com.example.jc.a25xh.Interface.LogOut;
import com.example.jc.a25xh.MainActivity;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.base.BaseFragment;
import com.example.jc.a25xh.config.Urls;
import com.example.jc.a25xh.entity.GetAllMobileNews;
import com.example.jc.a25xh.entity.MobileMainClasses;
import com.example.jc.a25xh.entity.TableCurrentRows;
import com.example.jc.a25xh.ui.CourseCatalogueActivity;
import com.example.jc.a25xh.ui.CourseDetailsActivity;
import com.example.jc.a25xh.utils.WeiboDialogUtils;
import com.example.jc.a25xh.widget.DropMenu;
import com.example.jc.a25xh.widget.GlideImageLoader;
import com.example.jc.a25xh.widget.ScollTextView;
import com.example.jc.a25xh.widget.TitleBar;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements LogOut so the host activity, given this fragment through setLogOut in initView, can
 * trigger a reload with the current filters.
 */
public class HomeTapedClassroomFragment extends BaseFragment implements LogOut{
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    /**
     * This field and mMobileMainClasses_tv are not view-bound; initMenu looks both up in its
     * content view, so they stay null until initMenu has run.
     */
    public SmartRefreshLayout mSmartRefreshLayout;
    RecyclerView mMobileMainClasses_tv;
    ImageButton teacherTeam_ibtn;
    LiveSelectionAdapter mLiveSelectionAdapter;
    /**
     * Created in initView and shown and dismissed only around classificationRequest.
     */
    Dialog mWeiboDialog;
    /**
     * Page last requested: 0 after a refresh or filter change, one more after each load-more that
     * did not fail.
     */
    int pageIndex = 0;
    ScollTextView mScrollTextView;
    Banner mBanner;
    DrawerLayout drawer;

    @BindView(R.id.dropDownMenu)
    DropMenu mDropDownMenu;
    /**
     * Tab titles, in the same order as the views added to popupViews: the grade grid first, then
     * the subject grid.
     */
    private String headers[] = {"年级", "课别"};
    private List<View> popupViews = new ArrayList<>();
    private ConstellationAdapter constellationAdapter;

    /**
     * Subject options for the second tab; the picked text is sent as the Where parameter, except
     * "全部", listed first, which sends an empty string.
     */
    private String ages[] = {"全部","语文", "数学", "英语", "物理", "化学", "地理", "历史", "政治"};
    /**
     * Grade options for the first tab; the picked text becomes grade, with "全部" mapped to an empty
     * string.
     */
    private String constellations[] = { "全部","七年级", "八年级", "九年级", "高一", "高二",
            "高三", };
    private ConstellationAdapter mconstellationAdapter;
    /**
     * Both menus' click handlers write it, so it holds the position last tapped in whichever menu
     * was used and only indexes that menu's array.
     */
    private int constellationPosition = 0;
    View contentView;
    /**
     * Empty means no grade filter; sent as Grade by every class-list request, together with Where
     * below.
     */
    private String grade = "";
    private String Where = "";

    @Override
    protected int getLayoutId() {
        return R.layout.home_live_course_fragment;
    }

    @Override
    protected void initView() {
        initMenu();
        // The host must be a MainActivity or this cast throws; registering here lets the activity
        // deliver onLogout.
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.setLogOut(this);
        mTitleBar.setLiftTitleBarimg(ContextCompat.getDrawable(getActivity(), R.drawable.icon_tilebar_lift));
        mTitleBar.setRightTitleBarimg(ContextCompat.getDrawable(getActivity(), R.drawable.icon_titlebar_right));
        mTitleBar.setSearchVisibilityHide(View.VISIBLE);
        // The drawer lives in the activity's layout, not this fragment's, so it is looked up
        // through getActivity; the left title-bar button opens it.
        drawer= (DrawerLayout) getActivity().findViewById(R.id.drawer);
        mMobileMainClasses_tv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mMobileMainClasses_tv.setHasFixedSize(true);
        // Starts with no rows; the first rows come from a refresh.
        mLiveSelectionAdapter = new LiveSelectionAdapter(R.layout.item_home_rv, null);
        mMobileMainClasses_tv.setAdapter(mLiveSelectionAdapter);
        mWeiboDialog = WeiboDialogUtils.createLoadingDialog(getActivity(), "加载中...");
        // Both calls only attach listeners; nothing is sent until a refresh or load-more is
        // triggered.
        RefreshRequest();
        LoadRequest();
    }

    @Override
    protected void setListener() {
        mTitleBar.setOnTitleBarClickListener(new TitleBar.TitleBarClickListener() {
            @Override
            public void Riggt() {

            }

            @Override
            public void Lift() {
                drawer.openDrawer(Gravity.LEFT);
            }

            @Override
            public void search() {

            }
        });
        mLiveSelectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current rows, which are the TableCurrentRows
                // items from the class-list responses.
                TableCurrentRows tableCurrentRows = (TableCurrentRows) adapter.getData().get(position);
                // classFlag must be non-null since equals is called on it. "class" rows open the
                // catalogue screen with request code 100, and any other value opens the details
                // screen with 150, which also gets className but no EndTime.
                if (tableCurrentRows.getClassFlag().equals("class")) {
                    Intent intent = new Intent(getActivity(), CourseCatalogueActivity.class);
                    intent.putExtra("IsFlag", tableCurrentRows.getIsFlag());
                    intent.putExtra("classFlag", tableCurrentRows.getClassFlag());
                    intent.putExtra("ClassID", tableCurrentRows.getClassID());
                    intent.putExtra("TeacherID", tableCurrentRows.getTeacherID());
                    intent.putExtra("ClassState", tableCurrentRows.getClassState());
                    intent.putExtra("StartTime", tableCurrentRows.getStartTime());
                    // Cost is put as a String built by concatenation, whatever type getCost
                    // returns.
                    intent.putExtra("Cost", "" + tableCurrentRows.getCost());
                    intent.putExtra("EndTime", tableCurrentRows.getEndTime());
                    startActivityForResult(intent, 100);
                } else {
                    Intent CourseDetailsintent = new Intent(getActivity(), CourseDetailsActivity.class);
                    CourseDetailsintent.putExtra("className", tableCurrentRows.getClassName());
                    CourseDetailsintent.putExtra("IsFlag", tableCurrentRows.getIsFlag());
                    CourseDetailsintent.putExtra("classFlag", tableCurrentRows.getClassFlag());
                    CourseDetailsintent.putExtra("ClassID", tableCurrentRows.getClassID());
                    CourseDetailsintent.putExtra("TeacherID", tableCurrentRows.getTeacherID());
                    CourseDetailsintent.putExtra("ClassState", tableCurrentRows.getClassState());
                    CourseDetailsintent.putExtra("StartTime", tableCurrentRows.getStartTime());
                    CourseDetailsintent.putExtra("Cost", "" + tableCurrentRows.getCost());
                    Logger.i("123" + tableCurrentRows.getIsFlag());
                    startActivityForResult(CourseDetailsintent, 150);
                }
            }
        });
    }

    /**
     * Posts GetAllMobileNews and reads banner image paths and news titles out of the response.
     */
    @Override
    protected void Request() {
        final Gson gson = new Gson();
        OkGo.<String>post(Urls.URL + "MobileManage.ashx")//
                .tag(this)
                .params("action", "GetAllMobileNews")
                .execute(new StringCallback() {

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after success or failure, so the list's first refresh
                        // starts here either way; autoRefresh fires the listener set in
                        // RefreshRequest.
                        mSmartRefreshLayout.autoRefresh();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        //集合传递图片地址
                        List<String> url = new ArrayList<>();
                        List<String> title = new ArrayList<>();
                        GetAllMobileNews getAllMobileNews = gson.fromJson(response.body(), GetAllMobileNews.class);
                        for (int i = 0; i < getAllMobileNews.getData().getBanners().size(); i++) {
                            // Each banner path is appended to a fixed site prefix to form a full
                            // image address.
                            url.add("http://www.school-portal.example/" + getAllMobileNews.getData().getBanners().get(i).getBannerImg());
                        }
                        for (int i = 0; i < getAllMobileNews.getData().getNews().size(); i++) {
                            title.add(getAllMobileNews.getData().getNews().get(i).getTitle());
                        }

                    }
                });
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    /**
     * Attaches the pull-to-refresh listener; each refresh asks for page 0 with the current grade
     * and Where and replaces every row.
     */
    public void RefreshRequest() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                final Gson gson = new Gson();
                OkGo.<String>post(Urls.URL + "MobileManage.ashx")//
                        .tag(this)
                        .params("action", "GetAllMobileMainClasses")
                        .params("pageIndex", 0)
                        .params("pageSize", 10)
                        .params("IsSelect", "")
                        .params("TeacherType", "")
                        .params("Grade", grade)
                        .params("Where", Where)
                        .params("StudentID", AuthPreferences.getStudentID())
                        .execute(new StringCallback() {

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // Ends the refresh animation whether the request succeeded or
                                // failed.
                                refreshlayout.finishRefresh();
                            }

                            @Override
                            public void onSuccess(Response<String> response) {
                                Logger.json(response.body());
                                MobileMainClasses mobileMainClasses = gson.fromJson(response.body(), MobileMainClasses.class);
                                mLiveSelectionAdapter.setNewData(mobileMainClasses.getData().getTableCurrentRows());
                                // Reset only after a successful response, so the next load-more
                                // asks for page 1.
                                pageIndex = 0;
                            }
                        });
            }

        });


    }

    /**
     * pageIndex is raised before each request, so load-mores after a refresh send pages 1, 2, 3 and
     * so on and append those rows to the list. A failed request takes it back.
     */
    public void LoadRequest() {
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                Logger.i("123" + pageIndex);
                final Gson gson = new Gson();
                // Raised before sending: with pageIndex 0 after a refresh, this load-more sends
                // page 1.
                pageIndex += 1;
                OkGo.<String>post(Urls.URL + "MobileManage.ashx")//
                        .tag(this)
                        .params("action", "GetAllMobileMainClasses")
                        .params("pageIndex", pageIndex)
                        .params("pageSize", 10)
                        .params("IsSelect", "")
                        .params("TeacherType", "")
                        .params("Grade", grade)
                        .params("Where", Where)
                        .params("StudentID", AuthPreferences.getStudentID())
                        .execute(new StringCallback() {

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                // Undoes the earlier raise: after a failed page 2 request
                                // pageIndex is back to 1, so the next load-more retries page 2.
                                pageIndex -= 1;
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // Ends the load-more animation on success and on failure alike.
                                refreshlayout.finishLoadmore();
                            }

                            @Override
                            public void onSuccess(Response<String> response) {
                                Logger.json(response.body());
                                MobileMainClasses mobileMainClasses = gson.fromJson(response.body(), MobileMainClasses.class);
                                // addData appends, so rows from earlier pages stay in the list.
                                mLiveSelectionAdapter.addData(mobileMainClasses.getData().getTableCurrentRows());
                            }
                        });
            }
        });
    }

    /**
     * Builds the two drop-down grids and the content view and hands all of them to mDropDownMenu,
     * which shows the list below the tabs.
     */
    public void initMenu() {

        //init grade menu

        View mView = getActivity().getLayoutInflater().inflate(R.layout.custom_layout, null);
        GridView gridView = (GridView) mView.findViewById(R.id.constellation);
        mconstellationAdapter = new ConstellationAdapter(getActivity(), Arrays.asList(constellations));
        gridView.setAdapter(mconstellationAdapter);

        //init subject menu
        final View ageView = getActivity().getLayoutInflater().inflate(R.layout.custom_layout, null);
        GridView constellation = ButterKnife.findById(ageView, R.id.constellation);
        constellationAdapter = new ConstellationAdapter(getActivity(), Arrays.asList(ages));
        constellation.setAdapter(constellationAdapter);
        //init popupViews
        popupViews.add(mView);
        // Order matters: index 0 must be the grade grid to line up with the first header.
        popupViews.add(ageView);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the tapped cell as checked in the grade grid's adapter.
                mconstellationAdapter.setCheckItem(position);
                constellationPosition = position;
                mDropDownMenu.setTabText(constellations[constellationPosition]);
                mDropDownMenu.closeMenu();
                // A tap at position 2, for example, sets grade to constellations[2]; only "全部"
                // clears it.
                if (constellations[constellationPosition].equals("全部")) {
                    grade = "";
                } else {
                    grade = constellations[constellationPosition];
                }
               // Reloads page 0 with the new grade behind the loading dialog.
               classificationRequest();
            }
        });

        constellation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                constellationAdapter.setCheckItem(position);
                constellationPosition = position;
                mDropDownMenu.setTabText(ages[constellationPosition]);
                // Same rule as the grade menu: "全部" clears Where, any other entry sends its own
                // text.
                if (ages[constellationPosition].equals("全部")) {
                    Where = "";
                } else {
                    Where = ages[constellationPosition];
                }
                mDropDownMenu.closeMenu();
                classificationRequest();
            }
        });

        //init context view
        contentView= LayoutInflater.from(getActivity()).inflate(R.layout.my_contview,null);
        mSmartRefreshLayout = (SmartRefreshLayout) contentView.findViewById(R.id.SmartRefreshLayout);
        mMobileMainClasses_tv = (RecyclerView) contentView.findViewById(R.id.MobileMainClasses_tv);

        //init dropMenu
        mDropDownMenu.setDropMenu(Arrays.asList(headers),popupViews,contentView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on resultCode, not requestCode, so a result of 8 from either the catalogue
        // (100) or the details (150) screen reloads the list.
        switch (resultCode) {
                case 8:
                    classificationRequest();
                    break;
                default:
                    break;
        }
    }
    /**
     * Loads page 0 with the current grade and Where behind a loading dialog and replaces every
     * row; used after a filter pick, a result of 8 and logout.
     */
    public void classificationRequest(){
        final Gson gson = new Gson();

        Logger.i(Where+grade);
        OkGo.<String>post(Urls.URL + "MobileManage.ashx")//
                .tag(this)
                .params("action", "GetAllMobileMainClasses")
                .params("pageIndex", 0)
                .params("pageSize", 10)
                .params("IsSelect", "")
                .params("TeacherType", "")
                .params("Grade", grade)
                .params("Where", Where)
                .params("StudentID", AuthPreferences.getStudentID())
                .execute(new StringCallback() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Dismissed in onFinish, so the dialog closes after success or failure.
                        mWeiboDialog.dismiss();
                    }
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
    // The dialog is only shown while the host activity is not finishing.
    if (!getActivity().isFinishing()) {
        mWeiboDialog.show();
    }
                    }
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.json(response.body());
                        MobileMainClasses mobileMainClasses = gson.fromJson(response.body(), MobileMainClasses.class);
                        mLiveSelectionAdapter.setNewData(mobileMainClasses.getData().getTableCurrentRows());
                        // Same reset as a refresh, so load-more continues from page 1 under the
                        // new filters.
                        pageIndex = 0;
                    }

                });
    }

    /**
     * Inflates the banner header against the list's parent without attaching it, loads the given
     * image addresses through GlideImageLoader and starts the banner.
     */
    private View getHeaderView(List<String> ScrollTextViewTitle, List<String> url) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.home_live_selection_head, (ViewGroup) mMobileMainClasses_tv.getParent(), false);
        mBanner = (Banner) view.findViewById(R.id.Banner);
        //设置图片加载器
        mBanner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        mBanner.setImages(url);
        mBanner.start();
        return view;
    }

    @Override
    public void onLogout() {
        // StudentID is read from AuthPreferences again at request time, so the reload uses
        // whatever value it holds after logout.
        classificationRequest();
    }

    @Override
    public View getScrollableView() {
        return null;
    }
}
