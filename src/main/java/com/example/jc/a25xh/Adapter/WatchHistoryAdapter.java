/*
 * Shows watch-history rows. Each row's text joins the class name and the lesson name, and every
 * row gets the same bundled course icon through Glide.
 */
package com.example.jc.a25xh.Adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jc.a25xh.MyApplication.MyApplication;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.entity.TableCurrentRows;

import java.util.List;

/**
 * Description: 观看历史适配器
 */
public class WatchHistoryAdapter extends BaseQuickAdapter<TableCurrentRows, BaseViewHolder> {

    public WatchHistoryAdapter(@LayoutRes int layoutResId, @Nullable List<TableCurrentRows> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TableCurrentRows item) {

        // Two spaces separate the parts, so classname A and name B give "A  B".
        helper.setText(R.id.name_tv,item.getClassname()+"  "+item.getName());

        Glide.with(MyApplication.getApplication()).load(R.drawable.icon_my_live_course_selection).into(((ImageView) helper.getView(R.id.image)));


    }
}
