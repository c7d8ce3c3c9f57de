/*
 * One page of a video listing: a pager string, a record count and the rows in table. Setters and
 * getters store and return values unchanged.
 */
package com.example.jc.a25xh.entity;

import java.util.List;

public class WeiketangVideosData {

    /**
     * Pager markup or text as received; nothing here parses it.
     */
    private String pagerbar;
    /**
     * Stored separately from table, so it need not equal table.size(); 0 when absent.
     */
    private int recordcount;
    private List<Table> table;

    public void setPagerbar(String pagerbar) {
        this.pagerbar = pagerbar;
    }

    public String getPagerbar() {
        return pagerbar;
    }

    public void setRecordcount(int recordcount) {
        this.recordcount = recordcount;
    }

    public int getRecordcount() {
        return recordcount;
    }

    public void setTable(List<Table> table) {
        this.table = table;
    }

    public List<Table> getTable() {
        return table;
    }
}
