/*
 * Pairs a list of SyncClassManagerData entries with an int Result code, in the same shape as
 * SyncClassDetail but with the shorter per-class record.
 */
package com.example.jc.a25xh.entity;

import java.util.List;

/**
 * Data Class
 */
public class SyncClassManager {

    private List<SyncClassManagerData> Data;
    private int Result;

    public void setData(List<SyncClassManagerData> Data) {
        this.Data = Data;
    }

    public List<SyncClassManagerData> getData() {
        return Data;
    }

    public void setResult(int Result) {
        this.Result = Result;
    }

    public int getResult() {
        return Result;
    }

}
