/*
 * Binds a list of plain strings, one per row, setting each row's text from its item.
 * BaseQuickAdapter handles inflating the constructor's layout, recycling and clicks.
 */
package com.example.jc.a25xh.Adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jc.a25xh.R;

import java.util.List;

/**
 * 选择年级弹窗的列表，每行一个文字。The item layout (item_popwin) must hold a TextView with id
 * popwin_tv.
 */
public class PopupWindowAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PopupWindowAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.popwin_tv, item);
    }
}
