/*
 * Binds live class entries as rows with a prefixed photo, the class name, the teacher, the start
 * date and time, and the view count, and it hides the coin label. A type badge shows the class
 * type text on a rounded background whose color depends on the type. Entries with no type hide
 * both the badge and its icon.
 */
package com.example.jc.a25xh.Adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jc.a25xh.MyApplication.MyApplication;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.entity.TeacherLiveData;
import com.example.jc.a25xh.utils.ImageLoader;

import java.util.List;

public class TeacherLiveAdapter extends BaseQuickAdapter<TeacherLiveData, BaseViewHolder> {
    public TeacherLiveAdapter(@LayoutRes int layoutResId, @Nullable List<TeacherLiveData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TeacherLiveData item) {

        ImageLoader.loadImage(MyApplication.getApplication(), (ImageView) helper.getView(R.id.teacher_head_iv), "http://www.media.example/" + item.getPhoto());
        helper.setText(R.id.courseName_tv, item.getClassName());
        helper.setText(R.id.teacherName_tv, "主讲教师:" + item.getTeacherName());
        // Hidden on every bind, so no recycled row ever shows the coin label.
        helper.getView(R.id.coin_tv).setVisibility(View.GONE);
        // The date is the first ten characters of StartTime and the time is its last five. A value
        // shaped as a date, a space and hh:mm splits into those two parts. Fewer than ten
        // characters throws StringIndexOutOfBoundsException.
        helper.setText(R.id.day_tv, "日期: " + item.getStartTime().substring(0, 10));
        helper.setText(R.id.time_tv, "开播时间: " + item.getStartTime().substring(item.getStartTime().length() - 5));
        // Concatenation turns the count into a String so it is shown as text.
        helper.setText(R.id.viewCount_tv, item.getViewCount() + "");
        RelativeLayout RL21 = (RelativeLayout) helper.getView(R.id.LinearLayout21);
        // Shown again on every bind because the else branch below hides it for entries with no
        // type, and rows are recycled.
        RL21.setVisibility(View.VISIBLE);
        //获取Drawable对象
        // mutate gives this row its own copy, as all rows share the resource's state.
        GradientDrawable myGrad = (GradientDrawable) RL21.getBackground().mutate();
        ImageView view = (ImageView) helper.getView(R.id.classState_tv);
        ImageView classType_iv = (ImageView) helper.getView(R.id.classType_iv);
        // Visible again on every bind, like the badge above.
        classType_iv.setVisibility(View.VISIBLE);
        // Each known type sets its own color through a separate equals check. A type that matches
        // none of them still shows its text but leaves the background color as it was. The
        // background cast above needs LinearLayout21 to use a shape drawable.
        if (item.getClassType() != null) {
            helper.setText(R.id.type_tv, item.getClassType());
            if (item.getClassType().equals("新课")) {

                myGrad.setColor(Color.parseColor("#ff5c00"));

            }
            if (item.getClassType().equals("答疑")) {
                myGrad.setColor(Color.parseColor("#37b2ff"));

            }
            if (item.getClassType().equals("拔高")) {
                myGrad.setColor(Color.parseColor("#fabf13"));

            }
            if (item.getClassType().equals("解题")) {
                myGrad.setColor(Color.parseColor("#a66bff"));

            }
            if (item.getClassType().equals("复习")) {
                myGrad.setColor(Color.parseColor("#ff008e"));

            }
            if (item.getClassType().equals("知识点解析")) {
                myGrad.setColor(Color.parseColor("#00a73c"));

            }
            if (item.getClassType().equals("拔高")) {
                myGrad.setColor(Color.parseColor("#fabf13"));

            }
        } else {
            // With both views gone, an entry with no type shows no badge at all.
            RL21.setVisibility(View.GONE);
            classType_iv.setVisibility(View.GONE);

        }

    }


}
