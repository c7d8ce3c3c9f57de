/*
 * Binds All25HVideosData entries as recorded lesson rows: a prefixed cover image, the title, a
 * teacher line, the view count and the subject. The teacher line uses getTeacherName, and falls
 * back to getteachername when that is null, so an entry that fills either field shows a name.
 */
package com.example.jc.a25xh.Adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jc.a25xh.MyApplication.MyApplication;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.entity.All25HVideosData;
import com.example.jc.a25xh.utils.ImageLoader;

import java.util.List;

public class TapedClassroomAdapter extends BaseQuickAdapter<All25HVideosData, BaseViewHolder> {
    public TapedClassroomAdapter(@LayoutRes int layoutResId, @Nullable List<All25HVideosData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final All25HVideosData item) {
        ImageLoader.loadImage(MyApplication.getApplication(), (ImageView) helper.getView(R.id.teacher_head_iv), "http://www.media.example/" + item.getImg());
        helper.setText(R.id.courseName_tv, item.getTitle());
        // When both getters return null, the label ends in the text "null".
        if (item.getTeacherName() == null) {
            helper.setText(R.id.teacherName_tv, "主讲老师: " + item.getteachername());
        } else {
            helper.setText(R.id.teacherName_tv, "主讲老师: " + item.getTeacherName());
        }
        // Concatenation turns the count into a String so it is shown as text.
        helper.setText(R.id.viewCount_tv, item.getViewNum() + "");
        helper.setText(R.id.day_tv, "学科: " + item.getClassname());

    }


}
