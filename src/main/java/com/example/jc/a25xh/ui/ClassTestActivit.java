/*
 * Shows a paged list of class-test entries under a three-tab drop-down filter for grade, subject
 * and purchase state, and opens the next screen for a tapped entry. Each filter tap updates one of
 * three shared strings (grade, Where, IsSelect) and reloads page 0 through classificationRequest.
 * Pull-to-refresh also reloads page 0, and load more appends the next page; all three post the
 * same action with those strings. initMenu must run before the refresh setup, because it assigns
 * the list, refresh layout and progress view from the inflated content layout.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jc.a25xh.Adapter.ClassTestAdapter;
import com.example.jc.a25xh.Adapter.ConstellationAdapter;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.base.BaseActivity;
import com.example.jc.a25xh.config.Urls;
import com.example.jc.a25xh.entity.ClasssTest;
import com.example.jc.a25xh.entity.ClasssTestData;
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

/**
 * 随堂测验
 */
public class ClassTestActivit extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    /**
     * Not bound by ButterKnife: initMenu assigns it, along with mProgressActivity and
     * classTest_rv, from the inflated screen_layout, so it is null until initMenu has run.
     */
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.dropDownMenu)
    DropMenu mDropDownMenu;
    ProgressActivity mProgressActivity;
    /**
     * Initial tab labels in drop-down order; index 1 is also put back on the subject tab when a
     * grade change drops the chosen subject.
     */
    private String headers[] = {"年级", "课别", "全部"};
    RecyclerView classTest_rv;
    ClassTestAdapter mClassTestAdapter;
    View contentView;
    /**
     * Full subject list; ages1 and ages2 are its prefixes, so a position in any narrowed subject
     * grid names the same subject as that position in ages, which the subject listener relies on.
     */
    private String ages[] = {"全部", "语文", "数学", "英语", "物理", "化学", "生物","地理","历史","政治"};
    private String ages1[] = {"全部", "语文", "数学", "英语"};
    private String ages2[] = {"全部", "语文", "数学", "英语", "物理", "化学"};
    private String choose[] = {"全部", "未选购", "已选购"};

    /**
     * Grade options; 全部 clears the grade filter and any other entry is sent unchanged as Grade.
     */
    private String constellations[] = {"全部", "七年级", "八年级", "九年级", "高一", "高二", "高三"};
    /**
     * Last tapped position, shared by all three grids; each listener overwrites it before reading
     * it, so it only holds meaning within one tap.
     */
    private int constellationPosition = 0;
    /**
     * Adapters for the grade, subject and purchase-state grids, in that order; the subject one has
     * its list swapped when the grade changes.
     */
    private ConstellationAdapter mconstellationAdapter;
    private ConstellationAdapter constellationAdapter;
    private ConstellationAdapter mfconstellationAdapter;
    /**
     * Zero-based page number sent to the server. Refresh and filter requests reset it to 0, and
     * load more advances it before sending and takes it back when that request fails.
     */
    int pageIndex = 0;
    /**
     * Current filter values sent with every list request: grade as Grade, Where as MajorType,
     * IsSelect as IsSelect; an empty string means no filter on that field.
     */
    private String grade = "";
    private String Where = "";
    private String IsSelect = "";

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
        mImmersionBar.titleBar(mTitleBar)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(true)
                .statusBarColor(R.color.white)
                .init();
    }

    @Override
    protected void initView() {
        // initMenu comes first because it assigns mSmartRefreshLayout and classTest_rv, which the
        // listener setup and layout calls below use.
        initMenu();
        RefreshRequest();
        LoadRequest();
        // Triggers the refresh listener just attached, which loads page 0 with the still-empty
        // filters.
        mSmartRefreshLayout.autoRefresh();

        classTest_rv.setLayoutManager(new LinearLayoutManager(this));
        classTest_rv.setHasFixedSize(true);
        // Starts with no data; the refresh or filter response supplies it through setNewData.
        mClassTestAdapter = new ClassTestAdapter(R.layout.item_class_test,null);
        classTest_rv.setAdapter(mClassTestAdapter);

    }

    @Override
    protected void setListener() {
        mTitleBar.setText("随堂资料");
        mTitleBar.setRightTitleBarimg(ContextCompat.getDrawable(ClassTestActivit.this,R.drawable.icon_right_se));
        mTitleBar.setLiftTitleBarimg(ContextCompat.getDrawable(ClassTestActivit.this, R.drawable.icon_lift_back));
        mTitleBar.setOnTitleBarClickListener(new TitleBar.TitleBarClickListener() {
            @Override
            public void Riggt() {
                // 进入通用搜索页面
                Intent intent = new Intent(ClassTestActivit.this,GlobalSearchActivity.class);
                startActivity(intent);
            }

            @Override
            public void Lift() {
              finish();
            }

            @Override
            public void search() {

            }
        });

        //随堂测验列表点击
        mClassTestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because every list given to this adapter comes from
                // ClasssTest.getData(); the entry's SyncClassID is passed on as the ClassID extra.
                ClasssTestData classsTestData = (ClasssTestData) adapter.getData().get(position);
                Intent intent = new Intent(ClassTestActivit.this,TopicSelectionActivity.class);
                intent.putExtra("ClassID",classsTestData.getSyncClassID());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void Request() {

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Builds three grids from the same custom_layout, one per tab, hands them with the header
     * labels to the drop menu, and wires each grid to update its filter and reload.
     */
    public void initMenu() {
        List<View> popupViews = new ArrayList<>();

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
        mfconstellationAdapter = new ConstellationAdapter(this, Arrays.asList(choose));
        choosegridView.setAdapter(mfconstellationAdapter);

        // Added in header order, so the grade grid pairs with 年级, subjects with 课别 and purchase
        // state with the third tab.
        popupViews.add(mView);
        popupViews.add(constellationView);
        popupViews.add(chooseView);

        choosegridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                mfconstellationAdapter.setCheckItem(i);
                constellationPosition = i;
                mDropDownMenu.setTabText(choose[constellationPosition]);

                // Maps the option to the server value: 全部 to empty, 未选购 to 0, 已选购 to 1; for
                // example, tapping position 2 sends IsSelect=1.
                if (choose[constellationPosition].equals("全部")){

                    IsSelect = "";
                } if (choose[constellationPosition].equals("未选购")){
                    IsSelect = "0";
                }
                if (choose[constellationPosition].equals("已选购")){
                    IsSelect = "1";
                }

                // Reloads page 0 with the new purchase filter while keeping the current grade and
                // subject.
                classificationRequest();
                mDropDownMenu.closeMenu();


            }
        });
        //年级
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

                // Narrows the subject grid to what the grade offers: 七年级 gets 4 entries, 八年级 and
                // 九年级 get 6, the senior grades and 全部 get all 10.
                if (constellations[constellationPosition].equals("七年级")) {
                    constellationAdapter.setList(Arrays.asList(ages1));
                    constellationAdapter.notifyDataSetChanged();
                }
                if (constellations[constellationPosition].equals("八年级") || constellations[constellationPosition].equals("九年级")) {
                    constellationAdapter.setList(Arrays.asList(ages2));
                    constellationAdapter.notifyDataSetChanged();
                }
                if (constellations[constellationPosition].equals("高一") ||
                        constellations[constellationPosition].equals("高二") ||
                        constellations[constellationPosition].equals("高三") ||
                        constellations[constellationPosition].equals("全部")) {
                    constellationAdapter.setList(Arrays.asList(ages));
                    constellationAdapter.notifyDataSetChanged();
                }
                // A subject the narrowed grid no longer offers is dropped, with its tab label and
                // highlight, so no hidden subject filters the list.
                if (Arrays.asList(ages).indexOf(Where) >= constellationAdapter.getCount()) {
                    // Example: with 物理 chosen (index 4 in ages), picking 七年级 leaves a 4-entry
                    // list, so 4 >= 4 clears it; an empty Where gives index -1 and never clears.
                    Where = "";
                    constellationAdapter.setCheckItem(0);
                    ((TextView) mDropDownMenu.tabMenuView.getChildAt(1)).setText(headers[1]);
                }
                // Sent after the subject check, so the request carries no subject that the new
                // grade's grid leaves out.
                classificationRequest();
                mDropDownMenu.closeMenu();
            }
        });
        //课别
        constellation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                constellationAdapter.setCheckItem(position);
                constellationPosition = position;
                // Reading ages here gives the tapped subject even when the grid shows ages1 or
                // ages2, since both are prefixes of ages.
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
        //内容布局
        contentView = LayoutInflater.from(this).inflate(R.layout.screen_layout, null);
        mProgressActivity = (ProgressActivity) contentView.findViewById(R.id.ProgressActivity);
        classTest_rv = (RecyclerView) contentView.findViewById(R.id.classTest_rv);
        mSmartRefreshLayout = (SmartRefreshLayout)contentView.findViewById(R.id.SmartRefreshLayout);
        mDropDownMenu.setDropMenu(Arrays.asList(headers), popupViews, contentView);
    }

    //下拉刷新
    public void RefreshRequest() {
        // Pull-to-refresh restarts at page 0 with the current filters and replaces the whole list.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 0;
                OkGo.<String>post(Urls.URL + "MobileManage.ashx")
                        .tag(this)
                        .params("action", "GetAllHaveFilesSyncClass")
                        .params("pageIndex", pageIndex)
                        .params("pageSize", 12)
                        .params("IsSelect", IsSelect)
                        .params("TeacherType", "")
                        .params("Grade", grade)
                        .params("Where", "")
                        .params("MajorType", Where)
                        .params("StudentID", AuthPreferences.getStudentID())
                        .execute(new StringCallback() {
                            @Override
                            public void onStart(Request<String, ? extends Request> request) {
                                super.onStart(request);
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // Runs after success and failure alike, so the refresh indicator
                                // stops either way.
                                mSmartRefreshLayout.finishRefresh();
                            }

                            @Override
                            public void onSuccess(Response<String> response) {
                                // Re-enables load more, which an earlier empty page may have
                                // switched off.
                                mSmartRefreshLayout.setLoadmoreFinished(false);
                                Logger.json(response.body());
                                Gson gson = new Gson();
                                ClasssTest classsTest = gson.fromJson(response.body(), ClasssTest.class);
                                // Replaces rather than appends, since this response is page 0.
                                mClassTestAdapter.setNewData(classsTest.getData());
                            }
                        });

            }
        });
    }

    //上啦加载
    public void LoadRequest() {
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // Advanced before sending: after a refresh at page 0, the first load more asks for
                // page 1 with the same page size of 12.
                pageIndex = pageIndex + 1;
                Logger.i("123"+pageIndex);
                OkGo.<String>post(Urls.URL + "MobileManage.ashx")
                        .tag(this)
                        .params("action", "GetAllHaveFilesSyncClass")
                        .params("pageIndex", pageIndex)
                        .params("pageSize", 12)
                        .params("IsSelect", IsSelect)
                        .params("TeacherType", "")
                        .params("Grade", grade)
                        .params("Where", "")
                        .params("MajorType", Where)
                        .params("StudentID", AuthPreferences.getStudentID())
                        .execute(new StringCallback() {
                            @Override
                            public void onStart(Request<String, ? extends Request> request) {
                                super.onStart(request);
                            }


                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                // The page was not loaded: the next load more asks for it again.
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
                                Gson gson = new Gson();
                                ClasssTest classsTest = gson.fromJson(response.body(), ClasssTest.class);
                                // An empty page marks the end and stops further load-more calls
                                // until a refresh or filter request re-enables them; otherwise the
                                // items are appended.
                                if (classsTest.getData().size() == 0){
                                    refreshlayout.setLoadmoreFinished(true);
                                }else {
                                    mClassTestAdapter.addData(classsTest.getData());
                                }
                            }
                        });

            }
        });
    }

    //分类请求
    public void classificationRequest() {
        // A filter change restarts paging, so the next load more asks for page 1.
        pageIndex = 0;
        Logger.i(Where+grade);
        OkGo.<String>post(Urls.URL + "MobileManage.ashx")
                .tag(this)
                .params("action", "GetAllHaveFilesSyncClass")
                .params("pageIndex", pageIndex)
                .params("pageSize", 12)
                .params("IsSelect", IsSelect)
                .params("TeacherType", "")
                .params("Grade", grade)
                .params("Where", "")
                .params("MajorType", Where)
                .params("StudentID", AuthPreferences.getStudentID())
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The loading state covers the list until onSuccess switches it to content
                        // or the empty view, or onError shows the list again.
                        mProgressActivity.showLoading();

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Swaps the loading view back to the list, which still holds whatever it
                        // showed before.
                        mProgressActivity.showContent();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.json(response.body());
                        // Re-enables load more after an earlier empty page ended it.
                        mSmartRefreshLayout.setLoadmoreFinished(false);
                        mProgressActivity.showContent();
                        Gson gson = new Gson();
                        ClasssTest classsTest = gson.fromJson(response.body(), ClasssTest.class);
                       // An empty result shows the empty view with blank texts, and the adapter
                       // keeps its previous items behind it.
                       if (classsTest.getData().size()==0){
                           mProgressActivity.showEmpty(getResources().getDrawable(R.drawable.ic_emptyn_my),"","");
                       }else {
                           mClassTestAdapter.setNewData(classsTest.getData());

                       }


                    }
                });
    }
}
