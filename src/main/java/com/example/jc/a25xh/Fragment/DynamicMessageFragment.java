/*
 * Fragment screen that only shows an empty-state placeholder: its layout holds a ProgressActivity
 * widget, and initView puts that widget into its empty state with an icon and blank texts.
 */
package com.example.jc.a25xh.Fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.example.jc.a25xh.R;
import com.example.jc.a25xh.base.BaseFragment;
import com.example.jc.a25xh.widget.ProgressActivity;

public class DynamicMessageFragment extends BaseFragment {

    @BindView(R.id.ProgressActivity)
    ProgressActivity mProgressActivity;

    @Override
    protected int getLayoutId() {
        return R.layout.dynamic_message_fragment;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        // isAdded guards getResources, which needs the fragment attached to an activity.
        if (isAdded()) {
            mProgressActivity.showEmpty(getResources().getDrawable(R.drawable.ic_emptyn_my), "", "");
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void Request() {

    }

    @Override
    public View getScrollableView() {
        return null;
    }
}
