/*
 * Pairs an int Result with one GetAllRecordVideosData object holding per-grade lists; both are
 * returned as set, and Data is null until set.
 */
package com.example.jc.a25xh.entity;

public class GetAllRecordVideos {

    private int Result;
    private GetAllRecordVideosData Data;

    public void setData(GetAllRecordVideosData Data) {
        this.Data = Data;
    }

    public GetAllRecordVideosData getData() {
        return Data;
    }

    public void setResult(int Result) {
        this.Result = Result;
    }

    public int getResult() {
        return Result;
    }


}
