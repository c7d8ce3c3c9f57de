/*
 * Carries a list of row objects and a list of page-count entries; each setter keeps the caller's
 * list reference and each getter hands back that same reference.
 */
package com.example.jc.a25xh.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LivingSyncClassesData
{
    private List<PageCount>  pageCount;
    /**
     * Rows arrive under the "LivingSyncClasses" key.
     */
    @SerializedName("LivingSyncClasses")
    private List<TableCurrentRows> tableCurrentRows;

    public List<TableCurrentRows> getTableCurrentRows() {
        return tableCurrentRows;
    }

    public void setTableCurrentRows(List<TableCurrentRows> tableCurrentRows) {
        this.tableCurrentRows = tableCurrentRows;
    }

    public void setPageCount(List<PageCount> pageCount){
        this.pageCount = pageCount;
    }
    public List<PageCount> getPageCount(){
        return this.pageCount;
    }

}
