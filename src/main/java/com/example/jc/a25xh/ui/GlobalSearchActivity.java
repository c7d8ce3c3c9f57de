/*
 * Search screen that loads hot keywords into the SearchView, sends a search when one is submitted,
 * and lists the results. A submitted search posts SearchFromIndex, shows the shared loading dialog
 * while it runs, and replaces the list with the parsed SearchRoot results. Tapping a row opens a
 * screen chosen by the row's type. While the SearchView reports its own panel as visible, the
 * results list is hidden.
 */
package com.example.jc.a25xh.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jc.a25xh.Adapter.GlobalSearchAdapter;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.base.BaseActivity;
import com.example.jc.a25xh.config.Urls;
import com.example.jc.a25xh.entity.GetAllHotKeywords;
import com.example.jc.a25xh.entity.SearchInfo;
import com.example.jc.a25xh.entity.SearchRoot;
import com.example.jc.a25xh.utils.ToastUtils;
import com.example.jc.a25xh.utils.WeiboDialogUtils;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import scut.carson_ho.searchview.ICallBack;
import scut.carson_ho.searchview.SearchView;
import scut.carson_ho.searchview.VisibilityCallBcck;
import scut.carson_ho.searchview.bCallBack;

public class GlobalSearchActivity extends BaseActivity {
    @BindView(R.id.search_view)
    SearchView mSearchView;

    /**
     * A plain view used only as the status bar spacer in initImmersionBar.
     */
    @BindView(R.id.titleBar)
    View titleBar;
    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Created once in initView and shown again for every search.
     */
    Dialog mWeiboDialog;
    GlobalSearchAdapter mGlobalSearchAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.global_search_activity;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        mImmersionBar.statusBarView(titleBar).statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .init();
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        // 创建LoadingDialog
        mWeiboDialog = WeiboDialogUtils.createLoadingDialog(GlobalSearchActivity.this, "加载中...");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(GlobalSearchActivity.this));
        mRecyclerView.setHasFixedSize(true);
        mGlobalSearchAdapter = new GlobalSearchAdapter(R.layout.item_class_test, null);
        mRecyclerView.setAdapter(mGlobalSearchAdapter);

        mSearchView = (SearchView) findViewById(R.id.search_view);

        // Gives the SearchView the action bar height, used for its own layout.
        mSearchView.setActionBarHeight(ImmersionBar.getActionBarHeight(this));

        // When is is true the result list is hidden, and it is shown again when is is false.
        mSearchView.setVisibilityCallBcck(new VisibilityCallBcck() {
            @Override
            public void Visibility(boolean is) {
                if (is) {
                    mRecyclerView.setVisibility(View.GONE);
                } else {
                    mRecyclerView.setVisibility(View.VISIBLE);
                }
            }
        });

        mGlobalSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Results are dispatched by type. Class and SyncClass both pass the ID as ClassID,
                // but to different screens. Teacher passes it as TeacherID. Weiketang plays the
                // video directly. Any other type does nothing.
                SearchInfo search = (SearchInfo) adapter.getData().get(position);
                //栏目
                if (search.getType().equals("Class")) {
                    Intent intent = new Intent(GlobalSearchActivity.this, CourseCatalogueActivity.class);
                    intent.putExtra("ClassID", search.getID());
                    startActivity(intent);
                }
                //公开课
                else if (search.getType().equals("SyncClass")) {
                    Intent intent = new Intent(GlobalSearchActivity.this, CourseDetailsActivity.class);
                    intent.putExtra("ClassID", search.getID());
                    startActivity(intent);
                }
                //老师简介
                else if (search.getType().equals("Teacher")) {
                    Intent intent = new Intent(GlobalSearchActivity.this, TeacherDetailsActivity.class);
                    intent.putExtra("TeacherID", search.getID());
                    startActivity(intent);
                }
                //微课堂
                else if (search.getType().equals("Weiketang")) {
                    // An empty video address shows a toast instead of opening the player.
                    if (!search.getVideoAddress().equals("")) {
                        Intent intent = new Intent(GlobalSearchActivity.this, Mp4PlayerActivity.class);
                        intent.putExtra("VideoAddress", search.getVideoAddress());
                        intent.putExtra("SyncClassName", search.getTitle());
                        startActivity(intent);
                    } else {
                        ToastUtils.showShort("没有视频地址");
                    }
                }
            }
        });

        mSearchView.setOnClickSearch(new ICallBack() {
            @Override
            public void SearchAciton(String string) {
                // Sends the typed text as SearchText; each submit starts a new request.
                OkGo.<String>post(Urls.URL + "MobileManage.ashx")
                        .params("action", "SearchFromIndex")//
                        .params("SearchText", string)//
                        .execute(new StringCallback() {
                            @Override
                            public void onStart(Request<String, ? extends Request> request) {
                                super.onStart(request);
                                // Skips showing the dialog when the activity is already closing,
                                // because a dialog cannot be shown on a window that is going away.
                                if (!GlobalSearchActivity.this.isFinishing()) {
                                    mWeiboDialog.show();
                                }
                            }

                            @Override
                            public void onSuccess(Response<String> response) {
                                // Dismissed before parsing, so the dialog closes even if the body
                                // cannot be parsed.
                                mWeiboDialog.dismiss();
                                Logger.json(response.body());

                                SearchRoot searchRoot = new Gson().fromJson(response.body(), SearchRoot.class);
                                // Replaces the previous search's results with the new ones.
                                mGlobalSearchAdapter.setNewData(searchRoot.getData().getSearchInfo());
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                // An error closes the dialog and leaves the earlier results in
                                // place.
                                mWeiboDialog.dismiss();
                            }
                        });
            }
        });

        mSearchView.setOnClickBack(new bCallBack() {
            @Override
            public void BackAciton() {
                finish();
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void Request() {
        // Runs once when the screen loads and asks for up to 10 hot keywords.
        OkGo.<String>post(Urls.URL + "MobileManage.ashx")//
                .params("action", "GetAllHotKeywords")//
                .params("pageSize", 10)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        List<String> Title = new ArrayList<>();
                        // Collects each keyword's title in server order. The body is parsed again
                        // on every loop check and every add. With 3 keywords, that is 4 checks and
                        // 3 adds, or 7 parses, all yielding the same list.
                        for (int i = 0; i < new Gson().fromJson(response.body(), GetAllHotKeywords.class).getData().size(); i++) {
                            Title.add(new Gson().fromJson(response.body(), GetAllHotKeywords.class).getData().get(i).getTitle());
                        }
                        //设置热词集合
                        mSearchView.setHotWord(Title);
                    }
                });
    }

    @Override
    public void onClick(View v) {

    }
}
