/*
 * Shows a two-column, paged list of teachers that can be filtered by grade and subject through a
 * two-tab drop-down menu. initView first calls initMenu, which inflates the filter grids and the
 * list's content view and assigns the list, refresh and progress fields, so those fields can be
 * used only after it returns. Request registers the pull-to-refresh and load-more listeners. Those
 * listeners and classificationRequest all post the same GetAllTeachers query, built from the
 * shared pageIndex, grade and Where fields. They differ in how the results reach the adapter:
 * refresh and filter replace its data, while load-more appends to it.
 */
package com.example.jc.a25xh.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jc.a25xh.Adapter.ConstellationAdapter;
import com.example.jc.a25xh.Adapter.TeacherTeamAdapter;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.base.BaseActivity;
import com.example.jc.a25xh.config.Urls;
import com.example.jc.a25xh.entity.AllTeachers;
import com.example.jc.a25xh.entity.AllTeachersData;
import com.example.jc.a25xh.utils.ActivityUtils;
import com.example.jc.a25xh.widget.DropMenu;
import com.example.jc.a25xh.widget.ProgressActivity;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TeacherTeamActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.dropDownMenu)
    DropMenu mDropDownMenu;
    /**
     * Adapter of the subject grid; its list is swapped between ages, ages1 and ages2 when a grade
     * is picked.
     */
    private ConstellationAdapter constellationAdapter;
    /**
     * List of teachers; it is assigned in initMenu from the inflated content view, not by view
     * binding.
     */
    RecyclerView teacher_rv;
    //    加载View
    ProgressActivity mProgressActivity;
    TeacherTeamAdapter mTeacherTeamAdapter;
    //    刷新加载
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Tab labels for the drop-down menu; their order matches the order of the popup views added in
     * initMenu, with the grade grid first and the subject grid second.
     */
    private String headers[] = {"年级", "课别"};
    View contentView;
    /**
     * Full subject list; subject clicks always read their label from this array by position,
     * whichever list the grid is showing at the time.
     */
    private String ages[] = {"全部", "语文", "数学", "英语", "物理", "化学", "生物", "地理", "历史", "政治",};
    /**
     * Subject list shown after 七年级 is picked (four entries).
     */
    private String ages1[] = {"全部", "语文", "数学", "英语",};
    /**
     * Subject list shown after 八年级 or 九年级 is picked (six entries).
     */
    private String ages2[] = {"全部", "语文", "数学", "英语", "物理", "化学",};
    /**
     * Grade labels; picking index 0 clears the grade filter.
     */
    private String constellations[] = {"全部", "七年级", "八年级", "九年级", "高一", "高二", "高三"};
    /**
     * Last clicked position, written by the listeners of both grids and used at once to index the
     * matching label array.
     */
    private int constellationPosition = 0;
    /**
     * Adapter of the grade grid.
     */
    private ConstellationAdapter mconstellationAdapter;
    /**
     * Zero-based page number. Refresh and filter requests reset it to 0, and each load-more raises
     * it by one; a failed load-more takes it back.
     */
    int pageIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.class_test_screen_activity;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {


    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(titleBar)
                .statusBarDarkFont(true, 0.2f) //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度
                .keyboardEnable(true)
                .statusBarColor(R.color.white)     //沉浸式
                .init();
    }

    @Override
    protected void initView() {

        initMenu();
        // This call comes after initMenu so that mSmartRefreshLayout is already assigned; the
        // refresh it starts fetches data through the OnRefreshListener set in RefreshRequest.
        mSmartRefreshLayout.autoRefresh();
        titleBar.setText("名师团队");
        titleBar.setRightTitleBarimg(ContextCompat.getDrawable(this, R.drawable.icon_right_se));
        titleBar.setLiftTitleBarimg(ContextCompat.getDrawable(this, R.drawable.icon_lift_back));

        // Two columns, so a 10-entry page fills five rows.
        teacher_rv.setLayoutManager(new GridLayoutManager(this, 2));
        teacher_rv.setHasFixedSize(true);
        // Starts with no data; the refresh, load-more and filter callbacks fill it.
        mTeacherTeamAdapter = new TeacherTeamAdapter(R.layout.item_teacher_team_list, null);
        teacher_rv.setAdapter(mTeacherTeamAdapter);

    }

    /**
     *
     * 点击监听
     *
     */
    @Override
    protected void setListener() {
        titleBar.setOnTitleBarClickListener(new TitleBar.TitleBarClickListener() {
            @Override
            public void Riggt() {
                //搜索
                Intent intent = new Intent(TeacherTeamActivity.this, GlobalSearchActivity.class);
                startActivity(intent);
            }

            @Override
            public void Lift() {
                ActivityUtils.finishActivity(TeacherTeamActivity.this);
            }

            @Override
            public void search() {

            }
        });

        // Opens the detail screen of the tapped teacher and passes its ID under the extra key
        // TeacherID.
        mTeacherTeamAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                // The adapter is only ever given AllTeachersData lists by the request callbacks,
                // so this cast matches what it holds.
                AllTeachersData allTeachersData = (AllTeachersData) adapter.getData().get(position);
                Intent intent = new Intent(TeacherTeamActivity.this, TeacherDetailsActivity.class);
                intent.putExtra("TeacherID", allTeachersData.getTeacherID());
                startActivity(intent);
            }
        });

    }

    /**
     * Only registers the two listeners and sends no request itself; refreshing and paging start
     * when the user or autoRefresh triggers them.
     */
    @Override
    protected void Request() {
        RefreshRequest();
        LoadRequest();
    }

    @Override
    public void onClick(View v) {

    }


    /**
     * Grade filter, sent as Grade; it is empty when the first grade entry is chosen.
     */
    private String grade = "";
    /**
     * Subject filter, sent as MajorType; the Where parameter itself is always sent empty.
     */
    private String Where = "";

    /**
     * Builds both filter grids and the list content and hands them, with the tab labels, to the
     * drop-down menu. It must run before anything touches teacher_rv, mSmartRefreshLayout or
     * mProgressActivity, because this is where those fields are assigned.
     */
    public void initMenu() {
        List<View> popupViews = new ArrayList<>();

        // Both popups are inflated from the same layout, and each looks up the constellation grid
        // inside its own root.
        final View mView = getLayoutInflater().inflate(R.layout.custom_layout, null);
        GridView gridView = (GridView) mView.findViewById(R.id.constellation);
        mconstellationAdapter = new ConstellationAdapter(this, Arrays.asList(constellations));
        gridView.setAdapter(mconstellationAdapter);
        final View constellationView = getLayoutInflater().inflate(R.layout.custom_layout, null);
        GridView constellation = ButterKnife.findById(constellationView, R.id.constellation);
        constellationAdapter = new ConstellationAdapter(this, Arrays.asList(ages));
        constellation.setAdapter(constellationAdapter);


//        init popupViews
        popupViews.add(mView);
        popupViews.add(constellationView);


        // Picking a grade sets the grade filter, narrows or restores the subject list and runs a
        // fresh filtered query from page 0. Example: position 2 (八年级) sets grade to that label and
        // gives the subject grid the six ages2 entries.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mconstellationAdapter.setCheckItem(position);

                constellationPosition = position;
                mDropDownMenu.setTabText(constellations[constellationPosition]);
                mDropDownMenu.closeMenu();

                if (constellations[constellationPosition].equals("全部")) {
                    grade = "";
                } else {
                    grade = constellations[constellationPosition];
                }
                // The three label checks below are independent, and each grade label matches
                // exactly one of them, so the subject grid always receives one of the three lists.
                if (constellations[constellationPosition].equals("七年级")) {

                    constellationAdapter.setList(Arrays.asList(ages1));
                    constellationAdapter.notifyDataSetChanged();
                }

                if (constellations[constellationPosition].equals("八年级") ||
                        constellations[constellationPosition].equals("九年级")

                        ) {

                    constellationAdapter.setList(Arrays.asList(ages2));
                    constellationAdapter.notifyDataSetChanged();
                }

                // For these labels the subject grid goes back to the full ages list.
                if (constellations[constellationPosition].equals("高一") ||
                        constellations[constellationPosition].equals("高二") ||
                        constellations[constellationPosition].equals("高三") ||
                        constellations[constellationPosition].equals("全部")
                        ) {

                    constellationAdapter.setList(Arrays.asList(ages));
                    constellationAdapter.notifyDataSetChanged();
                }

                // Both filters are sent, so the subject chosen earlier stays applied after a grade
                // change.
                classificationRequest();
                mDropDownMenu.closeMenu();
            }
        });

        // Picking a subject sets the subject filter and reruns the filtered query, keeping the
        // current grade filter.
        constellation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                constellationAdapter.setCheckItem(position);

                constellationPosition = position;
                mDropDownMenu.setTabText(ages[constellationPosition]);

                if (ages[constellationPosition].equals("全部")) {
                    Where = "";
                } else {
                    Where = ages[constellationPosition];
                }

                classificationRequest();
                mDropDownMenu.closeMenu();
            }
        });


        // Content view shown under the menu tabs; it holds the progress wrapper, the teacher list
        // and the refresh layout that RefreshRequest and LoadRequest attach to.
        contentView = LayoutInflater.from(this).inflate(R.layout.screen_layout, null);
        mProgressActivity = contentView.findViewById(R.id.ProgressActivity);
        teacher_rv = contentView.findViewById(R.id.classTest_rv);
        mSmartRefreshLayout = contentView.findViewById(R.id.SmartRefreshLayout);


//        init context view
        mDropDownMenu.setDropMenu(Arrays.asList(headers), popupViews, contentView);


    }


    /**
     * 下拉刷新
     */
    public void RefreshRequest() {
        // Pull-to-refresh restarts paging at page 0 and replaces the list with the first page,
        // using the current filters.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                pageIndex = 0;
                // Inside the listener, this is the OnRefreshListener instance, so that object is
                // the tag the request carries.
                OkGo.<String>post(Urls.URL + "MobileManage.ashx").tag(this)
                        .params("action", "GetAllTeachers")
                        .params("pageIndex", pageIndex)
                        .params("pageSize", 10)
                        .params("TeacherType", "")
                        .params("Grade", grade)
                        .params("Where", "")
                        .params("MajorType", Where)
                        .params("StudentID", AuthPreferences.getStudentID())
                        .params("TeacherBelong", 0)
                        .execute(new StringCallback() {
                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // Stopping the indicator in onFinish ends the refresh animation
                                // after the request ends, whether it succeeded or failed.
                                refreshlayout.finishRefresh();

                            }

                            @Override
                            public void onStart(Request<String, ? extends Request> request) {
                                super.onStart(request);
                            }

                            @Override
                            public void onSuccess(Response<String> response) {
                                Logger.json(response.body());
                                Gson gson = new Gson();
                                // The body is parsed into AllTeachers, and its data list becomes
                                // the whole adapter content, dropping pages loaded earlier.
                                AllTeachers allTeachers = gson.fromJson(response.body(), AllTeachers.class);
                                mTeacherTeamAdapter.setNewData(allTeachers.getData());

                            }
                        });
            }
        });

    }

    /**
     * 加载更多
     */
    public void LoadRequest() {
        // Load-more asks for the next page and appends it. Example: after a refresh at page 0, two
        // load-mores request pages 1 and 2.
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                pageIndex++;


                // Same page size (10) and filter parameters as the refresh and filter requests.
                OkGo.<String>post(Urls.URL + "MobileManage.ashx").tag(this)
                        .params("action", "GetAllTeachers")
                        .params("pageIndex", pageIndex)
                        .params("pageSize", 10)
                        .params("TeacherBelong", 0)
                        .params("TeacherType", "")
                        .params("Grade", grade)
                        .params("Where", "")
                        .params("MajorType", Where)
                        .params("StudentID", AuthPreferences.getStudentID())
                        .execute(new StringCallback() {
                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // Stops the load-more indicator once the request ends.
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
                                Gson gson = new Gson();
                                AllTeachers allTeachers = gson.fromJson(response.body(), AllTeachers.class);
                                // Appends the new page after the entries already shown.
                                mTeacherTeamAdapter.addData(allTeachers.getData());
                            }
                        });
            }
        });
    }


    /**
     * 筛选请求
     */
    public void classificationRequest() {
        // A filter change starts again at page 0, so later load-mores continue from page 1 of the
        // filtered list.
        pageIndex = 0;
        Logger.i(Where + grade);
        // Unlike the refresh request, this one drives the loading, empty and content states of
        // mProgressActivity instead of the refresh indicator.
        OkGo.<String>post(Urls.URL + "MobileManage.ashx").tag(this)
                .params("action", "GetAllTeachers")
                .params("pageIndex", pageIndex)
                .params("pageSize", 10)
                .params("TeacherType", "")
                .params("Grade", grade)
                .params("Where", "")
                .params("MajorType", Where)
                .params("StudentID", AuthPreferences.getStudentID())
                .params("TeacherBelong", 0)
                .execute(new StringCallback() {
                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The loading state covers the list until showEmpty or showContent
                        // replaces it in onSuccess, or onError shows the list again.
                        mProgressActivity.showLoading();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        mProgressActivity.showContent();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        AllTeachers allTeachers = gson.fromJson(response.body(), AllTeachers.class);
                        // An empty result shows the empty state and leaves the adapter data
                        // unchanged; any other result replaces that data.
                        if (allTeachers.getData().size() == 0) {
                            mProgressActivity.showEmpty(getResources().getDrawable(R.drawable.ic_emptyn_my), "", "");
                        } else {
                            mProgressActivity.showContent();
                            mTeacherTeamAdapter.setNewData(allTeachers.getData());
                        }

                    }
                });

    }

}
