/*
 * Lists a teacher's live classes and opens a screen for the tapped one. initView builds the list
 * with an empty adapter. setKey posts the teacher ID, parses the Gson reply, and either fills the
 * adapter or shows the empty state. A click picks the target screen from the row's class flag.
 * Both screens start for a result with the same request code. setListener needs the adapter made
 * in initView, so it must run after initView.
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
import com.example.jc.a25xh.ui.CourseCatalogueActivity;
import com.example.jc.a25xh.ui.CourseDetailsActivity;
import com.example.jc.a25xh.widget.ProgressActivity;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

public class TeacheerDetailsFragment extends BaseFragment {

    @BindView(R.id.classData_rv)
    RecyclerView classData_rv;

    TeacherLiveAdapter mTeacherLiveAdapter;

    @BindView(R.id.ProgressActivity)
    ProgressActivity mProgressActivity;

    @Override
    protected void initView() {

        classData_rv.setLayoutManager(new LinearLayoutManager(getActivity()));

        // This declares that the list's own size does not depend on its contents, so data changes
        // do not re-measure the RecyclerView itself.
        classData_rv.setHasFixedSize(true);



        // The list starts empty until setKey receives a non-empty reply.
        mTeacherLiveAdapter = new TeacherLiveAdapter(R.layout.item_home_rv, null);

        classData_rv.setAdapter(mTeacherLiveAdapter);

    }

    @Override
    protected void setListener() {

        mTeacherLiveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                TeacherLiveData teacherLiveData= (TeacherLiveData) adapter.getData().get(position);
                // Rows flagged "class" open the catalogue with cost, end time and ID. Every other
                // flag opens the details screen with only the ID.
                if (teacherLiveData.getClassFlag().equals("class")) {
                    Intent intent = new Intent(getActivity(), CourseCatalogueActivity.class);
                    // Concatenating with "" turns the cost into a string; for example, a cost of 0
                    // is passed as "0".
                    intent.putExtra("Cost",""+ teacherLiveData.getCost());
                    intent.putExtra("EndTime", teacherLiveData.getEndTime());
                    intent.putExtra("ClassID", teacherLiveData.getClassID());
                    // Both branches use request code 200, so the result cannot tell by code which
                    // screen returned it.
                    startActivityForResult(intent, 200);
                } else {
                    Intent intent = new Intent(getActivity(), CourseDetailsActivity.class);
                    intent.putExtra("ClassID", teacherLiveData.getClassID());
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

    /**
     * key is sent as TeacherID, and the request is tagged with this fragment. A reply with rows
     * replaces the list. An empty list keeps the old rows and shows the empty view.
     */
    public void setKey(String key){

        OkGo.<String>post(Urls.URL + "MobileManage.ashx").
                tag(this)
                .params("action", "GetTeacherLiveByTeacherID")
                .params("TeacherID",key)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        Gson gson = new Gson();
                        TeacherLive teacherLive=gson.fromJson(response.body(), TeacherLive.class);
                        // An empty body or an error payload without the list changes nothing.
                        if (teacherLive == null || teacherLive.getData() == null) {
                            return;
                        }
                        if (teacherLive.getData().size() == 0) {

                                // The empty view is drawn only while attached, since getResources
                                // fails on a detached fragment.
                                if (isAdded()){
                                    mProgressActivity.showEmpty(getResources().getDrawable(R.drawable.ic_emptyn_my),
                                            "", "");


                                }
                        } else {

                            // This replaces the whole list with the reply's rows.
                            mTeacherLiveAdapter.setNewData(teacherLive.getData());
                        }

                    }

                });
    }

    @Override
    public View getScrollableView() {

        return classData_rv;
    }
}
