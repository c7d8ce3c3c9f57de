/*
 * Binds each TableCurrentRows item of a live-channel list to one row: teacher photo from the media
 * host, class name, cost after a yuan sign, class number, and the teacher name shown in the
 * view-count field.
 */
package com.example.jc.a25xh.Adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jc.a25xh.MyApplication.MyApplication;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.entity.TableCurrentRows;
import com.example.jc.a25xh.utils.ImageLoader;

import java.util.List;

/**
 * 直播频道
 */

public class LiveChannelAdapter extends BaseQuickAdapter<TableCurrentRows, BaseViewHolder> {
    public LiveChannelAdapter(int layoutResId, @Nullable List<TableCurrentRows> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TableCurrentRows item) {
        ImageLoader.loadImage(MyApplication.getApplication(), (ImageView) helper.getView(R.id.teacher_head_iv), "http://www.media-host.example/" + item.getPhoto());
        helper.setText(R.id.courseName_tv, item.getClassName());
        helper.setText(R.id.coin_tv, "¥ " + item.getCost());
        // Only the first ten characters of StartTime are shown; a null or shorter value throws
        // here, since no catch surrounds it.
        helper.setText(R.id.teacherName_tv, "实况时间: " + item.getStartTime().substring(0,10));
        helper.setText(R.id.id_tv, item.getClassNumber());
        helper.setText(R.id.viewCount_tv, item.getTeacherName());
    }
}
