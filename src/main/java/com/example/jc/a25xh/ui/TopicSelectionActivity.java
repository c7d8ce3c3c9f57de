/*
 * Shows the class materials for the class whose ID arrives in the ClassID intent extra. initView
 * reads the intent, sets up a vertical list with an empty adapter and asks for the
 * external-storage permissions if they are missing. setListener sets the title and the back
 * button. Request posts getAllFile with that ID and fills the list from the parsed reply, and it
 * relies on mIntent, which initView assigns.
 */
package com.example.jc.a25xh.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.example.jc.a25xh.Adapter.ClassAdapter;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.base.BaseActivity;
import com.example.jc.a25xh.config.Urls;
import com.example.jc.a25xh.entity.AllFile;
import com.example.jc.a25xh.widget.ProgressActivity;
import com.example.jc.a25xh.widget.TitleBar;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import pub.devrel.easypermissions.EasyPermissions;

public class TopicSelectionActivity extends BaseActivity {


    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.ProgressActivity)
    ProgressActivity mProgressActivity;
    @BindView(R.id.classData_rv)
    RecyclerView classData_rv;
    //    意图
    Intent mIntent;
    ClassAdapter mClassAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.topic_selection_activty;
    }




    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mTitleBar)
                .statusBarDarkFont(true, 0.2f) //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度
                .keyboardEnable(true)
                .statusBarColor(R.color.white)     //沉浸式
                .init();
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
    }

    /**
     * Requests both storage permissions together under request code 100, and only when
     * hasPermissions reports that not all of them are granted.
     */
    private void initPermission() {
        String[] perms = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "因为功能需要，需要使用相关权限，请允许", 100, perms);
        }
    }

    @Override
    protected void initView() {
        mIntent = getIntent();
        classData_rv.setNestedScrollingEnabled(false);
        classData_rv.setLayoutManager(new LinearLayoutManager(this));
        classData_rv.setHasFixedSize(true);
        mClassAdapter = new ClassAdapter(R.layout.item_class_rv, null);
        classData_rv.setAdapter(mClassAdapter);
        initPermission();
    }

    @Override
    protected void setListener() {
        mTitleBar.setText("随堂资料");
        mTitleBar.setLiftTitleBarimg(ContextCompat.getDrawable(this, R.drawable.icon_lift_back));
        mTitleBar.setOnTitleBarClickListener(new TitleBar.TitleBarClickListener() {
            @Override
            public void Riggt() {

            }

            @Override
            public void Lift() {
                // The back button just finishes the activity.
                finish();
            }

            @Override
            public void search() {

            }
        });
    }

    @Override
    protected void Request() {
        Gson gson = new Gson();
        // The class ID is taken from the ClassID extra of the intent stored by initView.
        OkGo.<String>post(Urls.URL + "SyncClassManager.ashx").tag(this)
                .params("action", "getAllFile")
                .params("SyncClassID", mIntent.getStringExtra("ClassID"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        AllFile allFile = gson.fromJson(response.body(), AllFile.class);
                        // An empty file list leaves the adapter as it is; a non-empty list
                        // replaces its data.
                        if (allFile.getData().size() != 0) {
                            mClassAdapter.setNewData(allFile.getData());
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {

    }
}
