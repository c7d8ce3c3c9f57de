/*
 * Binds Table entries as rows showing a prefixed remote photo, the name, and a line that joins
 * grade and major type with two spaces.
 */
package com.example.jc.a25xh.Adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jc.a25xh.MyApplication.MyApplication;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.entity.Table;
import com.example.jc.a25xh.utils.ImageLoader;

import java.util.List;

public class SmallClassAdapter extends BaseQuickAdapter<Table, BaseViewHolder> {
    public SmallClassAdapter(@LayoutRes int layoutResId, @Nullable List<Table> data) {
        super(layoutResId, data);
    }



    @Override
    protected void convert(final BaseViewHolder helper, final Table item) {

        ImageLoader.loadImage(MyApplication.getApplication(), (ImageView) helper.getView(R.id.head_iv), "http://www.media.example/" + item.getPhoto());
        // A null grade or major type shows as the text "null" in this line.
        helper.setText(R.id.Gender_tv,item.getGrade()+"  "+item.getMajortype());
        helper.setText(R.id.name_tv, item.getName());
    }
}
