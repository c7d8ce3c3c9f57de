/*
 * Pairs a list of TableCurrentRows with a list of PageCount, both plain stored lists.
 */
package com.example.jc.a25xh.entity;

import java.util.List;

public class BroadcastingData {
    private List<TableCurrentRows> tableCurrentRows;
    /**
     * pageCount is a List, not a number, and both lists stay null until set.
     */
    private List<PageCount> pageCount;
    public void setTableCurrentRows(List<TableCurrentRows> tableCurrentRows) {
        this.tableCurrentRows = tableCurrentRows;
    }
    public List<TableCurrentRows> getTableCurrentRows() {
        return this.tableCurrentRows;
    }
    public void setPageCount(List<PageCount> pageCount) {
        this.pageCount = pageCount;
    }
    public List<PageCount> getPageCount() {
        return this.pageCount;
    }

}
