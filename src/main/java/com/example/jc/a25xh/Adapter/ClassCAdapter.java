/*
 * Binds each TableCurrentRows record into a row showing its description, time and fee change as
 * text; BaseQuickAdapter calls convert once per bound row.
 */
package com.example.jc.a25xh.Adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.entity.TableCurrentRows;

import java.util.List;

public class ClassCAdapter extends BaseQuickAdapter<TableCurrentRows,BaseViewHolder> {
    public ClassCAdapter(@LayoutRes int layoutResId, @Nullable List<TableCurrentRows> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TableCurrentRows item) {
        helper.setText(R.id.name_tv,item.getDescription());
        helper.setText(R.id.tiem_tv,item.getTime());
        // The fee change is shown as returned, with no formatting added.
        helper.setText(R.id.c_tv,item.getFeeChange());
    }
}
