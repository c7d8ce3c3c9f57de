/*
 * Shows the course files of one sync class in a list that starts empty. Rows arrive only when a
 * caller passes a SyncClassID to upData, which posts to SyncClassManager.ashx and either shows an
 * empty state or replaces the rows. The RecyclerView is handed to an enclosing scrollable layout
 * through getScrollableView.
 */
package com.example.jc.a25xh.Fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.example.jc.a25xh.Adapter.ClassAdapter;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.base.BaseFragment;
import com.example.jc.a25xh.config.Urls;
import com.example.jc.a25xh.entity.AllFile;
import com.example.jc.a25xh.widget.ProgressActivity;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.scrollablelayout.ScrollableHelper;

public class InClassDataFragment extends BaseFragment  implements ScrollableHelper.ScrollableContainer {
    @BindView(R.id.classData_rv)
    RecyclerView classData_rv;
    @BindView(R.id.ProgressActivity)
    ProgressActivity mProgressActivity;
    ClassAdapter mClassAdapter;
    @Override
    protected void initView() {
        // Nested scrolling is off; the list's scrolling is coordinated by the enclosing container
        // through getScrollableView.
        classData_rv.setNestedScrollingEnabled(false);
        classData_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        classData_rv.setHasFixedSize(true);
        // Starts with no rows until upData succeeds.
        mClassAdapter=new ClassAdapter(R.layout.item_class_rv,null);
        classData_rv.setAdapter(mClassAdapter);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void Request() {

    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.in_class_data_fragment;
    }

    /**
     * Fetches the files for the given SyncClassID. An empty result shows the empty state, and a
     * non-empty one shows the list again and replaces it.
     */
    public void upData(String key){
        final Gson gson = new Gson();
        OkGo.<String>post(Urls.URL + "SyncClassManager.ashx")//
                .tag(this)
                .params("action", "getAllFile")
                .params("SyncClassID", key)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        Logger.json(response.body());
                        AllFile allFile = gson.fromJson(response.body(), AllFile.class);
                        // getData must be non-null here; an empty list picks the empty state.
                        if (allFile.getData().size() == 0) {
                         // getResources needs the fragment attached, so the empty state is only
                         // shown while isAdded is true.
                         if(isAdded()){
                             mProgressActivity.showEmpty(getResources().getDrawable(R.drawable.icon_courseware),"","");
                         }

                        } else {
                            // Leaves any earlier empty state before setNewData replaces the whole
                            // list.
                            mProgressActivity.showContent();
                            mClassAdapter.setNewData(allFile.getData());
                        }



                    }
                });
    }
    @Override
    public View getScrollableView() {
        // The enclosing scrollable layout reads this list to decide how scrolling is shared.
        return classData_rv;
    }
}
