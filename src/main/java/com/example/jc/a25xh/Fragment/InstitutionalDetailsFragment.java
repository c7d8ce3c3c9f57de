/*
 * Shows the live items of one teacher in a list and opens a details screen when an item is tapped.
 * initView builds the list around an adapter with no rows, and setListener attaches the click
 * handler to that adapter, so setListener needs initView to have run first. Rows arrive only
 * through setKey, which posts the teacher id and then either fills the adapter or shows the empty
 * view. Request and afterCreate do nothing, so the list stays empty until a caller passes a key.
 */
package com.example.jc.a25xh.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jc.a25xh.Adapter.TeacherLiveAdapter;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.base.BaseFragment;
import com.example.jc.a25xh.config.Urls;
import com.example.jc.a25xh.entity.TeacherLive;
import com.example.jc.a25xh.entity.TeacherLiveData;
import com.example.jc.a25xh.ui.CourseDetailsActivity;
import com.example.jc.a25xh.ui.DetailsLiveActivity;
import com.example.jc.a25xh.widget.ProgressActivity;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

public class InstitutionalDetailsFragment extends BaseFragment {

    @BindView(R.id.classData_rv)
    RecyclerView       classData_rv;
    @BindView(R.id.ProgressActivity)
    ProgressActivity   mProgressActivity;
    /**
     * Created in initView. setKey checks it for null, so a reply that arrives while it is unset is
     * dropped.
     */
    TeacherLiveAdapter mTeacherLiveAdapter;

    @Override
    protected void initView() {
        classData_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        classData_rv.setHasFixedSize(true);
        // The adapter starts with a null list, so no rows show until setKey delivers data.
        mTeacherLiveAdapter = new TeacherLiveAdapter(R.layout.item_home_rv, null);
        classData_rv.setAdapter(mTeacherLiveAdapter);
    }

    @Override
    protected void setListener() {
        mTeacherLiveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TeacherLiveData teacherLiveData = (TeacherLiveData) adapter.getData().get(position);
                // A flag of exactly "class" opens the live details screen, and any other value
                // opens course details. Both paths send the same ClassID extra and request code
                // 200.
                if (teacherLiveData.getClassFlag().equals("class")) {
                    Intent intent = new Intent(getActivity(),DetailsLiveActivity.class);
                    intent.putExtra("ClassID",teacherLiveData.getClassID());
                    startActivityForResult(intent, 200);
                }else {
                    Intent intent = new Intent(getActivity(),CourseDetailsActivity.class);
                    intent.putExtra("ClassID",teacherLiveData.getClassID());
                    startActivityForResult(intent, 200);
                }
            }
        });

    }

    @Override
    protected void Request() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.in_class_data_fragment;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    public void setKey(String key) {
        // Each call sends a new request tagged with this fragment. A non-empty reply replaces the
        // rows rather than adding to them, so calling it again with another key swaps the list.
        OkGo.<String>post(Urls.URL + "MobileManage.ashx")
                .tag(this)
                .params("action", "GetTeacherLiveByTeacherID")
                .params("TeacherID", key)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        Gson gson = new Gson();
                        TeacherLive teacherLive = gson.fromJson(response.body(), TeacherLive.class);
                        if (teacherLive.getData().size() == 0) {
                            // The empty view is shown only while the fragment is attached, since
                            // getResources needs an attached fragment. When it is detached, an
                            // empty result is ignored.
                            if (isAdded()) {
                                mProgressActivity.showEmpty(getResources().getDrawable(R.drawable.ic_emptyn_my), "", "");
                            }
                        } else {
                            if (mTeacherLiveAdapter != null) {
                                mTeacherLiveAdapter.setNewData(teacherLive.getData());
                            }

                        }
                    }
                });
    }

    /**
     * The list itself is the view reported as scrollable.
     */
    @Override
    public View getScrollableView() {
        return classData_rv;

    }
}
