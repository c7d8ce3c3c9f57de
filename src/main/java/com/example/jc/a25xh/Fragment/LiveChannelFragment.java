/*
 * Runs a live channel list whose three request paths share one adapter. Request registers the
 * refresh and load-more listeners, and onLazyInitView then calls autoRefresh, which fires the
 * refresh listener to load page 0. Load-more appends the following page, while a submitted search
 * replaces the rows and turns load-more off, and the next refresh turns it back on. pageIndex, the
 * adapter's rows and the load-more switch are the state these paths share. Tapping a row hides the
 * keyboard and opens the live details screen for that row's ClassID.
 */
package com.example.jc.a25xh.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jc.a25xh.Adapter.LiveChannelAdapter;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.base.BaseFragment;
import com.example.jc.a25xh.config.Urls;
import com.example.jc.a25xh.entity.MobileMainClasses;
import com.example.jc.a25xh.entity.TableCurrentRows;
import com.example.jc.a25xh.ui.DetailsLiveActivity;
import com.example.jc.a25xh.utils.WeiboDialogUtils;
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

import java.lang.reflect.Field;

/**
 * Live channel list with pull-to-refresh, page-by-page loading and a search box. Search replaces
 * the list with results and turns load-more off until the next refresh.
 */
public class LiveChannelFragment extends BaseFragment {

    @BindView(R.id.live_rv)
    RecyclerView          live_rv;
    LiveChannelAdapter    mLiveChannelAdapter;
    SearchView            mSearchView;
    /**
     * Loading dialog used only by the search request. It is shown when that request starts and
     * dismissed on success or error.
     */
    Dialog                mWeiboDialog;
    @BindView(R.id.SmartRefreshLayout)
    SmartRefreshLayout    mSmartRefreshLayout;
    /**
     * Page counter sent with each list request. Refresh resets it to 0 and each load-more adds 1,
     * which a failed load-more takes back. Searches leave it unchanged.
     */
    int               pageIndex;

    @Override
    protected void initView() {
        // Looked up from the fragment's root view rather than bound, so initView needs that view
        // to exist. getSearchView and hintKbTwo both use this field.
        mSearchView = getView().findViewById(R.id.SearchView);
        live_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        live_rv.setHasFixedSize(true);
        mLiveChannelAdapter = new LiveChannelAdapter(R.layout.item_live_channel,null);
        live_rv.setAdapter(mLiveChannelAdapter);
        // The field stays expanded instead of collapsing to an icon, and a submit button is shown
        // next to it.
        mSearchView.setIconifiedByDefault(false);
        mSearchView.setFocusable(false);
        mSearchView.setSubmitButtonEnabled(true);
        mWeiboDialog = WeiboDialogUtils.createLoadingDialog(getActivity(), "加载中...");
        // Reads the private mSearchPlate field of the SearchView's runtime class by reflection. If
        // the field is absent or unreadable, the exception is printed and the default background
        // stays.
        if (mSearchView != null) {
            try {      //--拿到字节码
                Class<?> argClass = mSearchView.getClass();
                //--指定某个私有属性,mSearchPlate是搜索框父布局的名字
                Field ownField = argClass.getDeclaredField("mSearchPlate");
                //--暴力反射,只有暴力反射才能拿到私有属性
                ownField.setAccessible(true);
                View mView = (View) ownField.get(mSearchView);
                //--设置背景
                mView.setBackgroundColor(Color.TRANSPARENT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Same reflection step for mSubmitArea, so the submit area also gets a transparent
        // background. A failure here is handled the same way and does not affect the step above.
        if (mSearchView != null) {
            try {      //--拿到字节码
                Class<?> argClass = mSearchView.getClass();
                //--指定某个私有属性
                Field ownField = argClass.getDeclaredField("mSubmitArea");
                //--暴力反射,只有暴力反射才能拿到私有属性
                ownField.setAccessible(true);
                View mView = (View) ownField.get(mSearchView);
                //--设置背景
                mView.setBackgroundColor(Color.TRANSPARENT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The submit button's image is swapped for the app's own icon.
        ImageView searchButton = (ImageView) mSearchView.findViewById(R.id.search_go_btn);
        searchButton.setImageResource(R.drawable.icon_text);
        // The input text is black and the hint light grey.
        SearchView.SearchAutoComplete mEdit  =mSearchView.findViewById(R.id.search_src_text);
        /// - 设置输入
        mEdit.setTextColor(Color.parseColor("#000000"));
        mEdit.setHintTextColor(Color.parseColor("#CCCCCC"));
        mEdit.setHint("频道号/机构名/课程名称");
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // autoRefresh starts the refresh animation and calls the refresh listener. The listener
        // set in RefreshRequest must already be registered, or no request is sent.
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    protected void setListener() {


        mLiveChannelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The keyboard is hidden before leaving so it does not stay open over the next
                // screen.
                hintKbTwo();
                // The row comes from whatever the adapter holds now, which may be search results
                // or the paged list.
                TableCurrentRows tableCurrentRows = (TableCurrentRows) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(),DetailsLiveActivity.class);
                intent.putExtra("ClassID",tableCurrentRows.getClassID());
                startActivity(intent);
            }
        });
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {

                // The search request has no tag and sends only the typed text. It does not read or
                // change pageIndex.
                OkGo.<String>post(Urls.URL + "MobileManage.ashx")
                        .params("action", "SearchLiveClass")
                        .params("SearchText", s)
                        .execute(new StringCallback() {

                            @Override
                            public void onStart(Request<String, ? extends Request> request) {
                                super.onStart(request);
                                // The dialog is shown only while the activity is not finishing.
                                if (!getActivity().isFinishing()){
                                    mWeiboDialog.show();
                                }

                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                // Both error and success dismiss the dialog, so it never stays up
                                // after a reply.
                                mWeiboDialog.dismiss();
                            }

                            @Override
                            public void onSuccess(Response<String> response) {
                                mWeiboDialog.dismiss();
                                Logger.json(response.body());
                                Gson gson = new Gson();
                                MobileMainClasses mobileMainClasses = gson.fromJson(response.body(), MobileMainClasses.class);
                                // The results replace all rows, and load-more is turned off so a
                                // later page is not appended onto search results. The refresh
                                // listener re-enables it.
                                mLiveChannelAdapter.setNewData(mobileMainClasses.getData().getTableCurrentRows());
                                mSmartRefreshLayout.setEnableLoadmore(false);

                            }
                        });

                // Returning false tells SearchView the submit was not fully handled, so its
                // default submit action also runs.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Typing does nothing; only submitting a query starts a search.
                return false;
            }
        });
    }


    /**
     * Only registers the listener. The request itself runs on a pull-down or autoRefresh.
     */
    public void RefreshRequest() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 0 and re-enabling load-more lets a refresh after a search restore
                // normal paging.
                pageIndex = 0;
                mSmartRefreshLayout.setEnableLoadmore(true);
                // Here 'this' is the anonymous listener, not the fragment, so the tag differs from
                // setKey-style tagging.
                // Same action and filters as LoadRequest(). Keep both lists in step, or appended
                // pages will come from a different query.
                OkGo.<String>post(Urls.URL + "mobilemanage.ashx")
                        .tag(this)
                        .params("action", "GetAllMobileToBeLivingClassesNew")
                        .params("pageIndex", pageIndex)
                        .params("pageSize", 10)
                        .params("IsSelect", "")
                        .params("TeacherType", "")
                        .params("Grade", "")
                        .params("Where", "")
                        .params("MajorType", "")
                        .params("LiveType", "实况")
                        .params("StudentID", AuthPreferences.getStudentID())
                        .execute(new StringCallback() {

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // Finishing in onFinish stops the refresh spinner after both
                                // success and failure.
                                refreshlayout.finishRefresh();
                            }

                            @Override
                            public void onSuccess(Response<String> response) {
                                Logger.json(response.body());
                                Gson gson = new Gson();
                                MobileMainClasses mobileMainClasses = gson.fromJson(response.body(), MobileMainClasses.class);
                                // Page 0 replaces every row, including any search results shown
                                // before.
                                mLiveChannelAdapter.setNewData(mobileMainClasses.getData().getTableCurrentRows());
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
                // The counter goes up before sending. After a refresh the first load-more asks for
                // page 1, then 2, with 10 rows per page. A failed request takes it back.
                pageIndex++;
                OkGo.<String>post(Urls.URL + "mobilemanage.ashx")
                        .tag(this)
                        .params("action", "GetAllMobileToBeLivingClassesNew")
                        .params("pageIndex", pageIndex)
                        .params("pageSize", 10)
                        .params("IsSelect", "")
                        .params("TeacherType", "")
                        .params("Grade", "")
                        .params("Where", "")
                        .params("MajorType", "")
                        .params("LiveType", "实况")
                        .params("StudentID", AuthPreferences.getStudentID())
                        .execute(new StringCallback() {

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                pageIndex--;
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // Finishing in onFinish stops the load-more spinner whether the
                                // request failed or not.
                                refreshlayout.finishLoadmore();
                            }

                            @Override
                            public void onSuccess(Response<String> response) {
                                Logger.json(response.body());
                                Gson gson = new Gson();
                                MobileMainClasses mobileMainClasses = gson.fromJson(response.body(), MobileMainClasses.class);
                                // Rows are appended to the end. An empty page adds nothing, and
                                // load-more stays on.
                                mLiveChannelAdapter.addData(mobileMainClasses.getData().getTableCurrentRows());

                            }
                        });
            }
        });
    }
    @Override
    protected void Request() {
        // Only registers the two listeners. No request is sent here, so autoRefresh in
        // onLazyInitView supplies the first load.
        RefreshRequest();
        LoadRequest();
    }
    public SearchView getSearchView() {
        return mSearchView;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_channel_fragment;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @Override
    public View getScrollableView() {
        // No scrollable view is reported for this fragment.
        return null;
    }
    private void hintKbTwo() {
        // Makes the search box unfocusable, then hides the keyboard only when the input method is
        // active and a focused view with a window token exists. Otherwise the keyboard is left as
        // it is.
        getSearchView().setFocusable(false);
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getActivity().getCurrentFocus() != null) {
            if (getActivity().getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
