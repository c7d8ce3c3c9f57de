package com.example.jc.a25xh.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.jc.a25xh.Adapter.RecordedLessonZoneAdapter;

/**
 * Unit header of the recorded lesson list; its lessons are the sub items it expands to.
 */
public class Level0Item extends AbstractExpandableItem<RecordedLessonZoneData> implements MultiItemEntity {

    public String title;
    public String subTitle;

    public Level0Item(String title, String subTitle) {
        this.title = title;
        this.subTitle = subTitle;
    }

    /**
     * The header layout.
     */
    @Override
    public int getItemType() {
        return RecordedLessonZoneAdapter.TYPE_LEVEL_0;
    }

    @Override
    public int getLevel() {
        return 0;
    }

}
