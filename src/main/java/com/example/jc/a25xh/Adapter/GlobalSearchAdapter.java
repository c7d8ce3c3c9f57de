package com.example.jc.a25xh.Adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.entity.SearchInfo;

import java.util.List;

/**
 * 全局搜索结果：标题和类别。Uses the item_class_test ids (name_tv, tiem_tv).
 */
public class GlobalSearchAdapter extends BaseQuickAdapter<SearchInfo, BaseViewHolder> {

    public GlobalSearchAdapter(@LayoutRes int layoutResId, @Nullable List<SearchInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchInfo item) {
        helper.setText(R.id.name_tv, item.getTitle());
        helper.setText(R.id.tiem_tv, typeName(item.getType()));
    }

    /**
     * Labels of the four types GlobalSearchActivity opens (as its comments name them); any other
     * type is shown as it is.
     */
    private String typeName(String type) {
        if ("Class".equals(type)) {
            return "栏目";
        } else if ("SyncClass".equals(type)) {
            return "公开课";
        } else if ("Teacher".equals(type)) {
            return "老师";
        } else if ("Weiketang".equals(type)) {
            return "微课堂";
        }
        return type;
    }
}
