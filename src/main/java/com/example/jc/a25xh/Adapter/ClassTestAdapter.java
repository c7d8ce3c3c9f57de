/*
 * Binds each ClasssTestData record into a row showing its name and sync time as text.
 */
package com.example.jc.a25xh.Adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.entity.ClasssTestData;

import java.util.List;

public class ClassTestAdapter extends BaseQuickAdapter<ClasssTestData, BaseViewHolder> {

    public ClassTestAdapter(@LayoutRes int layoutResId, @Nullable List<ClasssTestData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClasssTestData item) {
        helper.setText(R.id.name_tv, item.getName());
        // The sync time is shown as getSyncTime returns it, without formatting.
        helper.setText(R.id.tiem_tv, item.getSyncTime());
    }
}
