/*
 * Shows the free-video list from the MobileManage.ashx endpoint in pages of 10, with
 * pull-to-refresh, load-more, and a tap that opens the video player. initView creates the adapter
 * that setListener and both network callbacks use, so it must run before them. Request starts a
 * refresh and installs the refresh and load-more handlers. A refresh asks for page 0 and replaces
 * the list, while a load-more asks for the next page and appends it. The two handlers share
 * pageIndex and the adapter.
 */
package com.example.jc.a25xh.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jc.a25xh.Adapter.TapedClassroomAdapter;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.base.BaseActivity;
import com.example.jc.a25xh.config.Urls;
import com.example.jc.a25xh.entity.All25HVideos;
import com.example.jc.a25xh.entity.All25HVideosData;
import com.example.jc.a25xh.utils.ActivityUtils;
import com.example.jc.a25xh.utils.ToastUtils;
import com.example.jc.a25xh.widget.TitleBar;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class FreelearningActivity extends BaseActivity {

    /**
     * These views are filled by FreelearningActivity_ViewBinding from the layout returned by
     * getLayoutId.
     */
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.MobileMainClasses_tv)
    RecyclerView mMobileMainClasses_tv;
    /**
     * Zero-based index of the last page requested. A successful refresh sets it to 0, and each
     * load-more raises it before sending and lowers it again on failure. After a refresh, the
     * loads ask for pages 1, 2, 3 and so on.
     */
    int pageIndex = 0;
    /**
     * Holds the rows shown in mMobileMainClasses_tv: a refresh replaces them and a load-more adds
     * to them.
     */
    TapedClassroomAdapter mTapedClassroomAdapter;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Fits the title bar below the status bar, which is white with dark status icons.
        mImmersionBar.titleBar(mTitleBar)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(true)     //解决软键盘与底部输入框冲突问题
                .statusBarColor(R.color.white)     //状态栏颜色，不写默认透明色
                .init();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.free_learning_activity;
    }

    @Override
    protected void initView() {
        mTitleBar.setText("免费学习");
        // The left icon goes back and the right icon searches; their taps arrive at Lift and Riggt
        // in setListener.
        mTitleBar.setLiftTitleBarimg(ContextCompat.getDrawable(FreelearningActivity.this, R.drawable.icon_lift_back));
        mTitleBar.setRightTitleBarimg(ContextCompat.getDrawable(FreelearningActivity.this, R.drawable.icon_right_se));
        mMobileMainClasses_tv.setLayoutManager(new LinearLayoutManager(FreelearningActivity.this));
        mMobileMainClasses_tv.setHasFixedSize(true);
        // Created with no list, so the screen stays empty until the first refresh succeeds; each
        // row uses item_taped_classroom.
        mTapedClassroomAdapter = new TapedClassroomAdapter(R.layout.item_taped_classroom, null);
        mMobileMainClasses_tv.setAdapter(mTapedClassroomAdapter);

    }

    @Override
    protected void setListener() {
        // Needs the adapter made in initView; if setListener ran first, this call would hit a null
        // field.
        mTapedClassroomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are All25HVideosData because both refresh and load-more fill the adapter
                // from All25HVideos.getData().
                All25HVideosData all25HVideosData = (All25HVideosData) adapter.getData().get(position);
                // An empty video URL shows a toast instead of opening the player.
                if (!all25HVideosData.getVideoUrl().equals("")) {
                    Intent intent = new Intent(FreelearningActivity.this, Mp4PlayerActivity.class);
                    // The player gets the video address and the row title under these two extra
                    // keys.
                    intent.putExtra("VideoAddress", all25HVideosData.getVideoUrl());
                    intent.putExtra("SyncClassName", all25HVideosData.getTitle());
                    startActivity(intent);
                } else {
                    ToastUtils.showShort("播放地址为空");
                }
            }
        });


        mTitleBar.setOnTitleBarClickListener(new TitleBar.TitleBarClickListener() {
            @Override
            public void Riggt() {
                // The right icon opens the global search screen.
                Intent intent = new Intent(FreelearningActivity.this, GlobalSearchActivity.class);
                startActivity(intent);
            }

            @Override
            public void Lift() {
                ActivityUtils.finishActivity(FreelearningActivity.this);
            }

            @Override
            public void search() {

            }
        });
    }

    @Override
    protected void Request() {
        // Starts the refresh animation and installs the handler that does the refresh work, so the
        // first page loads when the screen opens; LoadRequest then installs the load-more handler.
        mSmartRefreshLayout.autoRefresh();
        RefreshRequest();
        LoadRequest();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Installs the pull-to-refresh handler. Each pull posts GetAllFreeVideos for page 0 with 10
     * rows. On success, the response replaces the list and pageIndex is reset; on error, both the
     * rows and pageIndex are left as they were.
     */
    public void RefreshRequest() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                final Gson gson = new Gson();
                // tag(this) tags the request with the listener object, not with the activity.
                OkGo.<String>post(Urls.URL + "MobileManage.ashx").tag(this)
                        .params("action", "GetAllFreeVideos")//
                        .params("pageIndex", 0)//
                        .params("pageSize", 10)//
                        .execute(new StringCallback() {
                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // onFinish runs after either success or error, so the refresh
                                // spinner stops in both cases.
                                refreshlayout.finishRefresh();
                            }

                            @Override
                            public void onSuccess(Response<String> response) {
                                Logger.json(response.body());
                                All25HVideos all25HVideos = gson.fromJson(response.body(), All25HVideos.class);
                                // Drops any rows that earlier load-mores added and shows only page
                                // 0.
                                mTapedClassroomAdapter.setNewData(all25HVideos.getData());
                                // Resets paging so the next load-more asks for page 1.
                                pageIndex = 0;
                            }
                        });
            }
        });
    }

    /**
     * Installs the load-more handler. Each load raises pageIndex and posts that page with 10 rows.
     * For example, after a refresh pageIndex is 0. The first load sends 1. If it fails, the index
     * drops back to 0 and the next load sends 1 again. If it succeeds, the next load sends 2.
     */
    public void LoadRequest() {
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                Logger.i("123" + pageIndex);
                final Gson gson = new Gson();
                // The index is raised before the request is built, so the params carry the new
                // page number.
                pageIndex++;

                OkGo.<String>post(Urls.URL + "MobileManage.ashx").tag(this)
                        .params("action", "GetAllFreeVideos")//
                        .params("pageIndex", pageIndex)//
                        .params("pageSize", 10)//
                        .execute(new StringCallback() {
                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // Stops the load-more spinner whether the request succeeded or
                                // failed.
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
                                Logger.json(response.body());
                                All25HVideos all25HVideos = gson.fromJson(response.body(), All25HVideos.class);
                                // Appends the page below the rows already shown.
                                mTapedClassroomAdapter.addData(all25HVideos.getData());
                            }
                        });
            }
        });
    }
}
