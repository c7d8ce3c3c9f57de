/*
 * Entry for a sectioned list. A header entry carries a title and an int section number, and a
 * content entry wraps one TableCurrentRows.
 */
package com.example.jc.a25xh.Adapter;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.example.jc.a25xh.entity.TableCurrentRows;

public class MySection extends SectionEntity<TableCurrentRows> {
    private int Section;
    public MySection(boolean isHeader, String header, int Section) {
        super(isHeader, header);
        this.Section=Section;
    }

    /**
     * Content entries never set Section, so it stays 0 unless setSection is called.
     */
    public MySection(TableCurrentRows t) {
        super(t);

    }

    public int getSection() {
        return Section;
    }

    public void setSection(int section) {
        Section = section;
    }
}
