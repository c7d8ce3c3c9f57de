/*
 * Pairs one SyncClassAllInfosData payload, which bundles class, teacher, channel and chatroom
 * lists, with an int Result code that reads 0 until set.
 */
package com.example.jc.a25xh.entity;

/**
 * Data Class
 */
public class SyncClassAllInfos {

    private SyncClassAllInfosData Data;
    private int Result;

    public void setData(SyncClassAllInfosData Data) {
        this.Data = Data;
    }

    public SyncClassAllInfosData getData() {
        return Data;
    }

    public void setResult(int Result) {
        this.Result = Result;
    }

    public int getResult() {
        return Result;
    }

}
