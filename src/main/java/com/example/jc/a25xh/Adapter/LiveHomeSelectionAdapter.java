/*
 * Binds live-class rows: a teacher photo, an affiliation image, three texts chosen by ClassFlag,
 * then name, cost, view count and a colored class-type badge. The ClassFlag texts are set inside a
 * try whose exceptions are dropped. The badge background is a mutated GradientDrawable colored by
 * ClassType, and a null type hides both the badge and the type icon.
 */
package com.example.jc.a25xh.Adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jc.a25xh.MyApplication.MyApplication;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.entity.TableCurrentRows;
import com.example.jc.a25xh.utils.ImageLoader;
import com.orhanobut.logger.Logger;

import java.util.List;

/**
 * 直播课Adapter
 */

public class LiveHomeSelectionAdapter extends BaseQuickAdapter<TableCurrentRows, BaseViewHolder> {
    /**
     * Both fields are overwritten at the start of each convert, so they only hold the times of the
     * item being bound.
     */
    String startDay;
    String endDay;

    public LiveHomeSelectionAdapter(int layoutResId, @Nullable List<TableCurrentRows> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TableCurrentRows item) {
        startDay = item.getStartTime();
        endDay = item.getEndTime();
        ImageLoader.loadImage(MyApplication.getApplication(), (ImageView) helper.getView(R.id.teacher_head_iv), "http://www.media-host.example/" + item.getPhoto());
        // school_tv is cast to ImageView and receives the image from getTeacherBelongImg.
        ImageLoader.loadImage(MyApplication.getApplication(), (ImageView) helper.getView(R.id.school_tv), "http://www.media-host.example/" + item.getTeacherBelongImg());
        // ClassFlag picks the three text fields. "class" shows the start and end dates,
        // "recordclass" blanks the two date fields, and any other value shows the start date and
        // the last five characters of StartTime.
        // The three texts are emptied first, so an item whose fields throw below does not keep a
        // recycled row's text.
        helper.setText(R.id.teacherName_tv, "");
        helper.setText(R.id.day_tv, "");
        helper.setText(R.id.time_tv, "");
        // A null ClassFlag, or a StartTime or EndTime too short for the substrings, throws into
        // the empty catch. The texts then keep whatever was set before the throw.
        try {
            if (item.getClassFlag().equals("class")) {
                helper.setText(R.id.teacherName_tv, "课节: " + item.getClassCount());
                // The first ten characters of StartTime and of EndTime are shown.
                helper.setText(R.id.day_tv, "开播日期: " + startDay.substring(0, 10));
                helper.setText(R.id.time_tv, "结束时间: " + endDay.substring(0, 10));
            } else if (item.getClassFlag().equals("recordclass")) {
                helper.setText(R.id.teacherName_tv, "课节: " + item.getClassCount());
                helper.setText(R.id.day_tv, "");
                helper.setText(R.id.time_tv, "");
                Logger.i("http://www.media-host.example/" + item.getPhoto());
            } else {
                helper.setText(R.id.teacherName_tv, "主讲教师:" + item.getTeacherName());
                helper.setText(R.id.day_tv, "日期: " + startDay.substring(0, 10));
                // The last five characters of StartTime are taken; a value shorter than five
                // throws and is caught.
                helper.setText(R.id.time_tv, "结束时间: " + startDay.substring(startDay.length() - 5, startDay.length()));
            }
        }catch (Exception e){
        }
        helper.setText(R.id.courseName_tv, item.getClassName());
        helper.setText(R.id.coin_tv, "¥ " + item.getCost());
        helper.setText(R.id.viewCount_tv, item.getViewCount() + "");
        ImageView view = helper.getView(R.id.classState_tv);
        final ImageView classType_iv = helper.getView(R.id.classType_iv);
        final RelativeLayout RL21 =helper.getView(R.id.LinearLayout21);
        // Both views are shown again on each bind, because a recycled row may come from an item
        // with a null ClassType that hid them.
        RL21.setVisibility(View.VISIBLE);
        classType_iv.setVisibility(View.VISIBLE);
        // The row background must be a GradientDrawable, or this cast throws. It is this row's own
        // copy (mutate), as all rows share the resource's state.
        final GradientDrawable myGrad = (GradientDrawable) RL21.getBackground().mutate();
        // Only exact label matches set a color. A type that matches none of the labels leaves the
        // row's drawable with the color it already had.
        if (item.getClassType() != null) {
            helper.setText(R.id.type_tv,item.getClassType());
            if (item.getClassType().equals("新课")){
                myGrad.setColor(Color.parseColor("#ff5c00"));
            }if (item.getClassType().equals("答疑")){
                myGrad.setColor(Color.parseColor("#37b2ff"));
            }if (item.getClassType().equals("拔高")){
                myGrad.setColor(Color.parseColor("#fabf13"));
            }if (item.getClassType().equals("解题")){
                myGrad.setColor(Color.parseColor("#a66bff"));
            }if (item.getClassType().equals("复习")){
                myGrad.setColor(Color.parseColor("#ff008e"));
            }if (item.getClassType().equals("知识点解析")){
                myGrad.setColor(Color.parseColor("#00a73c"));
            }if (item.getClassType().equals("拔高")){
                myGrad.setColor(Color.parseColor("#fabf13"));
            }
        }else {
            RL21.setVisibility(View.GONE);
            classType_iv.setVisibility(View.GONE );
        }
    }
}
