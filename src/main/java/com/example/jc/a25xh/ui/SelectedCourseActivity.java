/*
 * Shows the student's purchased courses as a paged list under a three-tab drop-down filter for
 * grade, subject and time range, and opens a matching screen when a course is tapped. initMenu
 * builds the three filter grids and the content view, and it assigns the list, refresh layout and
 * progress view fields that initView and the requests then use. Pull-to-refresh, load-more and
 * every filter tap post the same GetAllMobileIsSelectedClasses action with the shared grade, Where
 * and IsSelect fields. Refresh and filter taps replace the list from page 0, while load-more
 * appends the next page; pageIndex is the paging state all three share.
 */
package com.example.jc.a25xh.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jc.a25xh.Adapter.ConstellationAdapter;
import com.example.jc.a25xh.Adapter.LiveSelectionAdapter;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.base.BaseActivity;
import com.example.jc.a25xh.config.Urls;
import com.example.jc.a25xh.entity.TableCurrentRows;
import com.example.jc.a25xh.widget.DropMenu;
import com.example.jc.a25xh.widget.ProgressActivity;
import com.example.jc.a25xh.widget.TitleBar;
import com.example.jc.a25xh.yunxin.im.config.AuthPreferences;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 已购课程
 */

public class SelectedCourseActivity extends BaseActivity {
    /**
     * Subject grid adapter; the grade handler swaps its list between ages, ages1 and ages2.
     */
    private ConstellationAdapter constellationAdapter;
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.dropDownMenu)
    DropMenu mDropDownMenu;
    /**
     * Not bound by annotation; initMenu assigns it from the inflated content view, so it is null
     * until initMenu runs.
     */
    RecyclerView selected_rv;
    /**
     * Tab titles, in the same order as the popup views added in initMenu: grade grid, subject
     * grid, time grid.
     */
    private String[] headers = {"年级", "课别", "时间"};
    private String[] ages = {"全部", "语文", "数学", "英语", "物理", "化学", "生物", "地理", "历史", "政治"};
    /**
     * ages1 and ages2 are prefixes of ages, so a position in either list names the same subject
     * that ages holds at that position. This lets the subject handler read from ages whichever
     * list is shown.
     */
    private String[] ages1 = {"全部", "语文", "数学", "英语",};
    private String[] ages2 = {"全部", "语文", "数学", "英语", "物理", "化学",};
    /**
     * The time handler maps each label to a Deadline code, e.g. position 2 "最近1月" gives "Month1";
     * position 0 gives an empty code.
     */
    private String[] choose = {"全部", "最近1周", "最近1月", "最近3月", "最近6月", "最近12月",};
    /**
     * Sent verbatim as Grade, except position 0, which sends an empty string.
     */
    private String[] constellations = {"全部", "七年级", "八年级", "九年级", "高一", "高二", "高三"};
    /**
     * Shared by all three grid handlers; each overwrites it before reading its own array, so it
     * only holds the last tapped position of whichever grid was used.
     */
    private int constellationPosition = 0;
    /**
     * Zero-based page last loaded from the server, with 10 rows per page.
     */
    int pageIndex = 0;
    /**
     * An empty string in grade, Where or IsSelect means no filter. Where is sent as MajorType and
     * IsSelect as Deadline, while the request's own IsSelect parameter is always 1.
     */
    private String grade = "";//年级
    private String Where = "";//课别
    private String IsSelect = "";//时间
    LiveSelectionAdapter mLiveSelectionAdapter;
    /**
     * Grade grid adapter.
     */
    private ConstellationAdapter mconstellationAdapter;
    /**
     * Inflated from screen_layout in initMenu and handed to the drop-down menu as the area under
     * the tabs.
     */
    View contentView;
    ProgressActivity mProgressActivity;
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Time-range grid adapter.
     */
    private ConstellationAdapter mfconstellationAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.class_test_screen_activity;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar
                .titleBar(mTitleBar)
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
        // initMenu must run first, because it assigns mSmartRefreshLayout and selected_rv, which
        // are used just below; before it they are null.
        initMenu();
        mTitleBar.setText("已购课程");
        mTitleBar.setLiftTitleBarimg(ContextCompat.getDrawable(this, R.drawable.icon_lift_back));
        // The request itself is sent by the listener registered in RefreshRequest.
        mSmartRefreshLayout.autoRefresh();

        selected_rv.setLayoutManager(new LinearLayoutManager(this));
        selected_rv.setHasFixedSize(true);
        // Starts with no data; rows arrive only through setNewData and addData in the request
        // callbacks.
        mLiveSelectionAdapter = new LiveSelectionAdapter(R.layout.item_home_rv, null);
        selected_rv.setAdapter(mLiveSelectionAdapter);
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
        // Relies on mLiveSelectionAdapter already created in initView. Each tap picks a screen by
        // the row's classFlag, which must be non-null for the equals checks.
        mLiveSelectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TableCurrentRows tableCurrentRows = (TableCurrentRows) adapter.getData().get(position);
                // "class" rows open the course catalogue with request code 100.
                if (tableCurrentRows.getClassFlag().equals("class")) {
                    Intent intent = new Intent(SelectedCourseActivity.this, CourseCatalogueActivity.class);
                    intent.putExtra("IsFlag", tableCurrentRows.getIsFlag());
                    intent.putExtra("classFlag", tableCurrentRows.getClassFlag());
                    intent.putExtra("ClassID", tableCurrentRows.getClassID());
                    intent.putExtra("TeacherID", tableCurrentRows.getTeacherID());
                    intent.putExtra("ClassState", tableCurrentRows.getClassState());
                    intent.putExtra("StartTime", tableCurrentRows.getStartTime());
                    // Cost is sent as a String here, in the details branch and under PayMoney for
                    // recorded classes.
                    intent.putExtra("Cost", tableCurrentRows.getCost() + "");
                    intent.putExtra("EndTime", tableCurrentRows.getEndTime());

                    startActivityForResult(intent, 100);

                } else if (tableCurrentRows.getClassFlag().equals("recordclass")) {
                    Intent intent = new Intent(SelectedCourseActivity.this, RecordedLessonZoneActivity.class);
                    intent.putExtra("id", tableCurrentRows.getClassID());
                    intent.putExtra("title", tableCurrentRows.getClassName());
                    intent.putExtra("name", tableCurrentRows.getClassName());
                    intent.putExtra("PayMoney", tableCurrentRows.getCost() + "");
                    intent.putExtra("Video", tableCurrentRows.getViewCount() + "");
                    // Uses the first three characters of the class name as the grade; a shorter
                    // name is sent whole.
                    intent.putExtra("Grade", tableCurrentRows.getClassName().substring(0, Math.min(3, tableCurrentRows.getClassName().length())));//年级
                    startActivityForResult(intent, 10);
                } else {
                    // Any other classFlag opens CourseDetailsActivity with request code 150;
                    // unlike the "class" branch, it also sends className and sends no EndTime.
                    Intent CourseDetailsintent = new Intent(SelectedCourseActivity.this, CourseDetailsActivity.class);
                    CourseDetailsintent.putExtra("className", tableCurrentRows.getClassName());
                    CourseDetailsintent.putExtra("IsFlag", tableCurrentRows.getIsFlag());
                    CourseDetailsintent.putExtra("classFlag", tableCurrentRows.getClassFlag());
                    CourseDetailsintent.putExtra("ClassID", tableCurrentRows.getClassID());
                    CourseDetailsintent.putExtra("TeacherID", tableCurrentRows.getTeacherID());
                    CourseDetailsintent.putExtra("ClassState", tableCurrentRows.getClassState());
                    CourseDetailsintent.putExtra("StartTime", tableCurrentRows.getStartTime());
                    CourseDetailsintent.putExtra("Cost", tableCurrentRows.getCost() + "");
                    Logger.i("123" + tableCurrentRows.getIsFlag());
                    startActivityForResult(CourseDetailsintent, 150);
                }
            }
        });
    }

    @Override
    protected void Request() {
        // Only registers the refresh and load-more listeners; no request goes out until the
        // refresh layout fires one.
        RefreshRequest();
        LoadRequest();
    }

    @Override
    public void onClick(View view) {

    }



    public void RefreshRequest() {
        // Registered once; each pull reads grade, Where and IsSelect as they are at that moment.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                final Gson gson = new Gson();
                // Refresh always asks for page 0 with Grade, MajorType and Deadline.
                OkGo.<String>post(Urls.URL + "mobilemanage.ashx")
                        .tag(this)
                        .params("action", "GetAllMobileIsSelectedClasses")
                        .params("pageIndex", 0)
                        .params("pageSize", 10)
                        .params("IsSelect", 1)
                        .params("Grade", grade)
                        .params("TeacherType", "")
                        .params("Where", "")
                        .params("MajorType", Where)
                        .params("Deadline", IsSelect)
                        .params("LiveType", "")
                        .params("StudentID", AuthPreferences.getStudentID())
                        .execute(new StringCallback() {
                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // onFinish ends the refresh animation after success and failure
                                // alike.
                                refreshlayout.finishRefresh();
                            }

                            @Override
                            public void onSuccess(Response<String> response) {
                                Logger.json(response.body());
                                GetAllMobileIsSelectedClasses getAllMobileIsSelectedClasses = gson.fromJson(response.body(), GetAllMobileIsSelectedClasses.class);
                                // Assumes the parsed body has a non-null data list. An empty list
                                // shows the empty view and leaves earlier rows in the adapter; rows
                                // show the list again, also after an empty filter.
                                if (getAllMobileIsSelectedClasses.getData().size() == 0) {
                                    mProgressActivity.showEmpty(getResources().getDrawable(R.drawable.ic_emptyn_my), "", "");
                                } else {
                                    mProgressActivity.showContent();
                                    mLiveSelectionAdapter.setNewData(getAllMobileIsSelectedClasses.getData());
                                }
                                // Paging restarts here only on success, so the next load-more asks
                                // for page 1.
                                pageIndex = 0;
                            }
                        });
            }
        });
    }

    public void LoadRequest() {
        // Each load-more reads the current filter fields, so the pages it appends match the last
        // refresh or filter tap only while those fields are unchanged.
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // Incremented before sending and taken back on failure. After a refresh, the first
                // load-more requests page 1 and the second requests page 2.
                pageIndex += 1;
                OkGo.<String>post(Urls.URL + "MobileManage.ashx")
                        .tag(this)
                        .params("action", "GetAllMobileIsSelectedClasses")
                        .params("pageIndex", pageIndex)
                        .params("pageSize", 10)
                        .params("IsSelect", 1)
                        .params("TeacherType", "")
                        .params("Grade", grade)
                        .params("Where", "")
                        .params("MajorType", Where)
                        .params("Deadline", IsSelect)
                        .params("LiveType", "")
                        .params("StudentID", AuthPreferences.getStudentID())
                        .execute(new StringCallback() {
                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // Stops the load-more indicator whether the page arrived or not.
                                refreshlayout.finishLoadmore();
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                // The page did not arrive: the next load-more asks for it again.
                                pageIndex -= 1;
                            }

                            @Override
                            public void onSuccess(Response<String> response) {
                                Logger.json(response.body());
                                Gson gson = new Gson();
                                GetAllMobileIsSelectedClasses getAllMobileIsSelectedClasses = gson.fromJson(response.body(), GetAllMobileIsSelectedClasses.class);
                                // Appends the page after the rows already shown; an empty page
                                // adds nothing.
                                mLiveSelectionAdapter.addData(getAllMobileIsSelectedClasses.getData());
                            }
                        });
            }
        });
    }

    public void initMenu() {
        final List<View> popupViews = new ArrayList<>();
        // The three grids share custom_layout; each inflation gives a separate view with its own
        // grid.
        View mView = getLayoutInflater().inflate(R.layout.custom_layout, null);
        GridView gridView = (GridView) mView.findViewById(R.id.constellation);
        mconstellationAdapter = new ConstellationAdapter(this, Arrays.asList(constellations));
        gridView.setAdapter(mconstellationAdapter);

        View constellationView = getLayoutInflater().inflate(R.layout.custom_layout, null);
        GridView constellation = (GridView) ButterKnife.findById(constellationView, R.id.constellation);
        constellationAdapter = new ConstellationAdapter(this, Arrays.asList(ages));
        constellation.setAdapter(constellationAdapter);

        View chooseView = getLayoutInflater().inflate(R.layout.custom_layout, null);
        GridView choosegridView = (GridView) ButterKnife.findById(chooseView, R.id.constellation);
        // Only the time grid sets 4 columns; the other two keep the layout's setting.
        choosegridView.setNumColumns(4);
        mfconstellationAdapter = new ConstellationAdapter(this, Arrays.asList(choose));
        choosegridView.setAdapter(mfconstellationAdapter);

        // Added in tab order so each popup matches its header.
        popupViews.add(mView);
        popupViews.add(constellationView);
        popupViews.add(chooseView);


        //        时间
        choosegridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mfconstellationAdapter.setCheckItem(i);
                constellationPosition = i;
                mDropDownMenu.setTabText(choose[constellationPosition]);
                // The label checks are exclusive, so exactly one branch sets IsSelect for any of
                // the six positions.
                if (choose[constellationPosition].equals("全部")) {
                    IsSelect = "";
                }
                if (choose[constellationPosition].equals("最近1周")) {
                    IsSelect = "Days7";
                }
                if (choose[constellationPosition].equals("最近1月")) {
                    IsSelect = "Month1";
                }

                if (choose[constellationPosition].equals("最近3月")) {
                    IsSelect = "Month3";
                }

                if (choose[constellationPosition].equals("最近6月")) {
                    IsSelect = "Month6";
                }
                if (choose[constellationPosition].equals("最近12月")) {
                    IsSelect = "Month12";
                }
                classificationRequest();
                mDropDownMenu.closeMenu();
            }
        });


        //        年级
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

                // Example: tapping position 1, "七年级", sets grade "七年级" and shows ages1, four
                // entries.
                if (constellations[constellationPosition].equals("七年级")) {
                    constellationAdapter.setList(Arrays.asList(ages1));
                    constellationAdapter.notifyDataSetChanged();
                }

                // Middle grades get ages2, six entries.
                if (constellations[constellationPosition].equals("八年级") || constellations[constellationPosition].equals("九年级")) {
                    constellationAdapter.setList(Arrays.asList(ages2));
                    constellationAdapter.notifyDataSetChanged();
                }

                // "全部" and the three senior grades restore the full ten-entry subject list.
                if (constellations[constellationPosition].equals("高一") || constellations[constellationPosition].equals("高二") || constellations[constellationPosition].equals("高三") || constellations[constellationPosition].equals("全部")) {
                    constellationAdapter.setList(Arrays.asList(ages));
                    constellationAdapter.notifyDataSetChanged();
                }
                classificationRequest();
                mDropDownMenu.closeMenu();
            }
        });


        //        课别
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


        // These lookups supply the fields used by initView and by all three request paths.
        contentView = LayoutInflater.from(this).inflate(R.layout.screen_layout, null);
        mProgressActivity = (ProgressActivity) contentView.findViewById(R.id.ProgressActivity);
        selected_rv = (RecyclerView) contentView.findViewById(R.id.classTest_rv);
        mSmartRefreshLayout = (SmartRefreshLayout) contentView.findViewById(R.id.SmartRefreshLayout);
        mDropDownMenu.setDropMenu(Arrays.asList(headers), popupViews, contentView);
    }


    /**
     * Filter reload. It resets paging to 0 and sends IsSelect 1 with Grade, MajorType and Deadline
     * from the current selections.
     */
    public void classificationRequest() {
        // Set before the request is built, so page 0 is sent and a later load-more asks for page
        // 1.
        pageIndex = 0;
        Logger.i(Where + grade);
        OkGo.<String>post(Urls.URL + "MobileManage.ashx")
                .tag(this)
                .params("action", "GetAllMobileIsSelectedClasses")
                .params("pageIndex", pageIndex)
                .params("pageSize", 10)
                .params("IsSelect", 1)
                .params("TeacherType", "")
                .params("Grade", grade)
                .params("Where", "")
                .params("MajorType", Where)
                .params("Deadline", IsSelect)
                .params("LiveType", "")
                .params("StudentID", AuthPreferences.getStudentID())
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Covers the list with the loading view until a response arrives.
                        mProgressActivity.showLoading();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The filter did not load: the list shows again instead of the loading view.
                        mProgressActivity.showContent();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.json(response.body());
                        // Re-enables load-more for the new filter.
                        mSmartRefreshLayout.setLoadmoreFinished(false);
                        mProgressActivity.showContent();
                        Gson gson = new Gson();
                        GetAllMobileIsSelectedClasses getAllMobileIsSelectedClasses = gson.fromJson(response.body(), GetAllMobileIsSelectedClasses.class);
                        // On an empty result, the empty view replaces the content shown just
                        // above, and the old rows stay in the adapter.
                        if (getAllMobileIsSelectedClasses.getData().size() == 0) {
                            mProgressActivity.showEmpty(getResources().getDrawable(R.drawable.ic_emptyn_my), "", "");
                        } else {
                            mLiveSelectionAdapter.setNewData(getAllMobileIsSelectedClasses.getData());
                        }
                    }
                });
    }


}
