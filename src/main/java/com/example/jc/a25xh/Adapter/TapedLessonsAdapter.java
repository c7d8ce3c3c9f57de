/*
 * Binds TeacherVideosData entries as lesson rows with a prefixed cover, the title, a teacher line,
 * a date and the subject. The date is cut from the AddDate string.
 */
package com.example.jc.a25xh.Adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jc.a25xh.MyApplication.MyApplication;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.entity.TeacherVideosData;
import com.example.jc.a25xh.utils.ImageLoader;

import java.util.List;

public class TapedLessonsAdapter extends BaseQuickAdapter<TeacherVideosData, BaseViewHolder> {
    public TapedLessonsAdapter(@LayoutRes int layoutResId, @Nullable List<TeacherVideosData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TeacherVideosData item) {

        ImageLoader.loadImage(MyApplication.getApplication(), (ImageView) helper.getView(R.id.teacher_head_iv), "http://www.media.example/" + item.getImg());
        helper.setText(R.id.courseName_tv, item.getTitle());
        helper.setText(R.id.teacherName_tv, "主讲老师: " + item.getTeacherName());
        // Keeps the first ten characters of AddDate, which is just the date when the value starts
        // in yyyy-MM-dd form. A shorter string throws StringIndexOutOfBoundsException, and a null
        // one throws NullPointerException.
        helper.setText(R.id.day_tv, "日期: " + item.getAddDate().substring(0, 10));
        helper.setText(R.id.time_tv, "学科: " + item.getClassname());

    }


}
