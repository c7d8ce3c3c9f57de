/*
 * Shows a teacher's recorded videos in a vertical list and opens a player for the tapped one.
 * initView builds the list with an empty adapter. setKey posts the teacher ID to the server,
 * parses the JSON reply with Gson, and then either fills the adapter or shows the empty state on
 * the progress layout. A row click reads that row's item from the adapter and starts
 * Mp4PlayerActivity, or shows a toast when the address is empty. setListener uses the adapter
 * built in initView, so it must run after initView.
 */
package com.example.jc.a25xh.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jc.a25xh.Adapter.TapedLessonsAdapter;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.base.BaseFragment;
import com.example.jc.a25xh.config.Urls;
import com.example.jc.a25xh.entity.TeacherVideos;
import com.example.jc.a25xh.entity.TeacherVideosData;
import com.example.jc.a25xh.ui.Mp4PlayerActivity;
import com.example.jc.a25xh.utils.ToastUtils;
import com.example.jc.a25xh.widget.ProgressActivity;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

public class TapedLessonsFragment extends BaseFragment {

    @BindView(R.id.classData_rv)
    RecyclerView classData_rv;

    TapedLessonsAdapter mTapedLessonsAdapter;

    @BindView(R.id.ProgressActivity)
    ProgressActivity mProgressActivity;

    @Override
    protected void initView() {

        classData_rv.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The list starts with no items; rows appear only after setKey gets a non-empty reply.
        mTapedLessonsAdapter = new TapedLessonsAdapter(R.layout.item_taped_classroom, null);

        classData_rv.setAdapter(mTapedLessonsAdapter);

        // A zero change duration stops rows from cross-fading when they are rebound after an
        // update.
        classData_rv.getItemAnimator().setChangeDuration(0);

    }

    @Override
    protected void setListener() {

        mTapedLessonsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The position indexes the adapter's own data list. The cast holds because
                // setNewData with the reply's video list is the only way rows get in here.
                TeacherVideosData teacherVideosData= (TeacherVideosData) adapter.getData().get(position);

                // Only a non-empty address opens the player; an empty string goes to the toast
                // branch instead.
                if (!teacherVideosData.getVideoUrl().equals("")) {
                    Intent intent = new Intent(getActivity(), Mp4PlayerActivity.class);

                    intent.putExtra("VideoAddress", teacherVideosData.getVideoUrl());
                    intent.putExtra("SyncClassName", teacherVideosData.getTitle());

                    startActivity(intent);
                } else {
                    // The toast tells the user that there is no playback address.
                    ToastUtils.showShort("播放地址为空");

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
     * Each call sends a new request tagged with this fragment; key goes out as TeacherID. A
     * successful reply replaces the rows, while an empty list leaves the old rows and shows the
     * empty view over them.
     */
    public void setKey(String key) {

        Logger.i(key);

        OkGo.<String>post(Urls.URL+"MobileManage.ashx")
                .tag(this)
                .params("action", "GetTeacherVideosByTeacherID")
                .params("TeacherID", key)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        TeacherVideos teacherVideos = gson.fromJson(response.body(), TeacherVideos.class);
                        // An empty body or an error payload without the list changes nothing.
                        if (teacherVideos == null || teacherVideos.getData() == null) {
                            return;
                        }
                        if (teacherVideos.getData().size() == 0) {


                            // getResources needs the fragment to be attached, so a reply that
                            // arrives after detaching skips the empty view.
                            if (isAdded()){
                                mProgressActivity.showEmpty(getResources().getDrawable(R.drawable.ic_emptyn_my),
                                        "", "");


                            }
                        } else {

                            // setNewData replaces every row with the new list rather than
                            // appending to it.
                            mTapedLessonsAdapter.setNewData(teacherVideos.getData());
                        }

                    }


                });


    }

    @Override
    public View getScrollableView() {

        return classData_rv;
    }
}
