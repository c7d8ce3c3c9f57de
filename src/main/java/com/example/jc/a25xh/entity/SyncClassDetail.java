/*
 * Pairs a list of SyncClassDetailData entries with an int Result code; the list stays null until
 * setData is called, which is different from an empty list.
 */
package com.example.jc.a25xh.entity;

import java.util.List;

public class SyncClassDetail {

    private List<SyncClassDetailData> Data;
    private int Result;

    public void setData(List<SyncClassDetailData> Data) {
        this.Data = Data;
    }

    public List<SyncClassDetailData> getData() {
        return Data;
    }

    public void setResult(int Result) {
        this.Result = Result;
    }

    public int getResult() {
        return Result;
    }

}
