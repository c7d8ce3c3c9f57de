/*
 * Two-column grid of the student's broadcast courses. Request posts one getBroadcasting call for
 * page 0 with 12 rows and empty filter values, then replaces the grid's rows with the reply. No
 * further pages are ever requested. Tapping a row opens CourseDetailsActivity only when the row's
 * IsFlag is not 0; a 0 shows a toast instead. The toolbar's back icon returns RESULT_OK to the
 * caller and closes the screen.
 */
package com.example.jc.a25xh.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jc.a25xh.Adapter.MyRvlistAdapter;
import com.example.jc.a25xh.MyApplication.MyApplication;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.base.BaseActivity;
import com.example.jc.a25xh.config.Urls;
import com.example.jc.a25xh.entity.Broadcasting;
import com.example.jc.a25xh.entity.TableCurrentRows;
import com.example.jc.a25xh.utils.ToastUtils;
import com.example.jc.a25xh.yunxin.im.config.AuthPreferences;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

public class Mylist extends BaseActivity {


    /**
     * Created in initView with no data; filled only by the reply in Request.
     */
    MyRvlistAdapter mMyRvlistAdapter;
    @BindView(R.id.rv_list)
    RecyclerView myRv_list;

    @Override
    protected void initView() {
        // Two columns per row, built with the application context.
        myRv_list.setLayoutManager(new GridLayoutManager(MyApplication.getApplication(), 2));
        myRv_list.setHasFixedSize(true);
        mMyRvlistAdapter = new MyRvlistAdapter(R.layout.item_mylist, null);
        myRv_list.setAdapter(mMyRvlistAdapter);
        //标题栏
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);//设置主标题
        toolbar.setLogo(R.drawable.actionbar_logo_white);//设置Logo
        toolbar.setNavigationIcon(R.drawable.actionbar_white_back_icon);//设置导航按钮图标
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A caller that started this screen for a result receives RESULT_OK on back
                // navigation.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.my_rvlist;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        mMyRvlistAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TableCurrentRows tableCurrentRows = (TableCurrentRows) adapter.getData().get(position);

                // Only an IsFlag of exactly 0 blocks the details screen; any other value opens it.
                if (tableCurrentRows.getIsFlag() == 0) {
                    Logger.i("123456" + tableCurrentRows.getIsFlag());
                    ToastUtils.showLong("课程未订购");
                } else {
                    Intent intent = new Intent(Mylist.this, CourseDetailsActivity.class);
                    // The details screen reads the course id under "ClassID"; the student and
                    // teacher ids of the same row go along too.
                    intent.putExtra("ClassID", tableCurrentRows.getClassID());//同步课程id
                    intent.putExtra("StudentID", tableCurrentRows.getStudentID());// 学生id
                    intent.putExtra("TeacherID", tableCurrentRows.getTeacherID());// 老师id;
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void Request() {
        final Gson gson = new Gson();
        // Page and size go as strings. The filter parameters are sent empty, not left out.
        OkGo.<String>post(Urls.URL + "StudentManage.ashx")
                .tag(this)
                .params("action", "getBroadcasting")
                .params("pageIndex", "0")
                .params("pageSize", "12")
                .params("IsSelect", "")
                .params("TeacherType", "")
                .params("Grade", "")
                .params("Where", "")
                .params("StudentID", AuthPreferences.getStudentID())
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);

                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.json(response.body());
                        Broadcasting broadcasting = gson.fromJson(response.body(), Broadcasting.class);
                        // An empty body or a reply without data leaves the list as it is.
                        if (broadcasting == null || broadcasting.getData() == null) {
                            return;
                        }
                        // Replaces whatever the grid showed with the rows of this reply.
                        mMyRvlistAdapter.setNewData(broadcasting.getData().getTableCurrentRows());
                    }
                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }
                });
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onClick(View view) {

    }


}
