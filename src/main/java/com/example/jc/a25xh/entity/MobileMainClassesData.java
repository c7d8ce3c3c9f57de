/*
 * Holds the same two lists as LivingSyncClassesData, rows and page counts, but with no key
 * annotation, so the rows field goes by tableCurrentRows as is; setters keep the caller's list
 * references.
 */
package com.example.jc.a25xh.entity;

import java.util.List;

public class MobileMainClassesData
{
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
