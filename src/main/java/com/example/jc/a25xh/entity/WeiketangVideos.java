/*
 * Response wrapper whose Data is a single WeiketangVideosData page object; Result is the status
 * number.
 */
package com.example.jc.a25xh.entity;

public class WeiketangVideos {
    private WeiketangVideosData Data;
    private int Result;

    public void setData(WeiketangVideosData Data) {
        this.Data = Data;
    }

    public WeiketangVideosData getData() {
        return Data;
    }

    public void setResult(int Result) {
        this.Result = Result;
    }

    public int getResult() {
        return Result;
    }
}
