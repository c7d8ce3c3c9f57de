/*
 * Groups two lists, TableCurrentRows rows and PageCount entries. Each getter returns the same list
 * reference that was set, or null if none was set.
 */
package com.example.jc.a25xh.entity;

import java.util.List;

public class ClasssCData {

    private List<TableCurrentRows> tableCurrentRows;
    private List<PageCount> pageCount;

    public void setTableCurrentRows(List<TableCurrentRows> tableCurrentRows) {
        this.tableCurrentRows = tableCurrentRows;
    }

    public List<TableCurrentRows> getTableCurrentRows() {
        return tableCurrentRows;
    }

    public void setPageCount(List<PageCount> pageCount) {
        this.pageCount = pageCount;
    }

    public List<PageCount> getPageCount() {
        return pageCount;
    }

}
