/*
 * Drives an expandable list with two kinds of row. Title headers (Level0Item) collapse and expand
 * the lessons under them, and lesson rows (RecordedLessonZoneData) show one lesson each. The
 * constructor registers a layout for each item type code, and convert fills a row by casting the
 * entry to the class that its type implies.
 */
package com.example.jc.a25xh.Adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.jc.a25xh.MyApplication.MyApplication;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.entity.Level0Item;
import com.example.jc.a25xh.entity.RecordedLessonZoneData;
import com.example.jc.a25xh.utils.ImageLoader;

import java.util.List;

public class RecordedLessonZoneAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Each entry's getItemType must return one of these codes, which select the layouts registered
     * in the constructor.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_ITEM = 2;

    public RecordedLessonZoneAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_title);

        addItemType(TYPE_ITEM, R.layout.item_recorded_lesson_zone);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        // Any type other than TYPE_LEVEL_0 takes the lesson branch and is cast to
        // RecordedLessonZoneData. A third kind of entry would throw ClassCastException there.
        if (item.getItemType() == TYPE_LEVEL_0) {
            final Level0Item lv0 = (Level0Item) item;
            helper.setText(R.id.title_tv, lv0.title);
            // The arrow drawable reflects the header's expanded state at bind time.
            helper.setImageResource(R.id.iv, lv0.isExpanded() ? R.drawable.arrow_b : R.drawable.arrow_r);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not captured at bind time, because
                    // expanding or collapsing an earlier header shifts the rows after it.
                    int pos = helper.getAdapterPosition();
                    if (lv0.isExpanded()) {
                        collapse(pos);
                    } else {
                        expand(pos);
                    }
                }
            });
        } else {
            RecordedLessonZoneData lessonData = (RecordedLessonZoneData) item;
            // The play time follows a duration label, and concatenation turns the view count into
            // a String so it is set as text.
            helper.setText(R.id.courseName_tv, lessonData.getTitle())
                    .setText(R.id.teacherName_tv,lessonData.getTeacher())
                    .setText(R.id.day_tv,"时长 "+lessonData.getPlayTime())
                    .setText(R.id.viewCount_tv,lessonData.getViewNum()+"");
            // The lesson image path gets the media host prefix.
            ImageLoader.loadImage(MyApplication.getApplication(), (ImageView) helper.getView(R.id.teacher_head_iv), "http://www.media.example/" + lessonData.getImg());
        }
    }


}
