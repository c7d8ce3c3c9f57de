/*
 * Binds each TableCurrentRows entry into a list row: one text line joins the teacher name, grade
 * and major type, and the row's image gets the same local attention icon every time.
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

public class MyAttentionAdapter extends BaseQuickAdapter<TableCurrentRows, BaseViewHolder> {
    public MyAttentionAdapter(@LayoutRes int layoutResId, @Nullable List<TableCurrentRows> data) {
        super(layoutResId, data);
    }



    @Override
    protected void convert(BaseViewHolder helper, final TableCurrentRows item) {

        // The three fields are joined with single spaces, so a null field appears as the text
        // "null" rather than being skipped.
        helper.setText(R.id.name_tv,item.getTeacherName()+" "+item.getGrade()+" "+item.getMajorType());

        // Glide is given the application context, so the load is tied to the app's lifetime rather
        // than to one screen.
        Glide.with(MyApplication.getApplication()).load(R.drawable.icon_attention).into((ImageView)helper.getView(R.id.image));
    }

}
