/*
 * Pairs an int Result with one GetAllMobileNewsData object, stored and returned as the same
 * reference; Data is null until set.
 */
package com.example.jc.a25xh.entity;

public class GetAllMobileNews {

    private int Result;
    private GetAllMobileNewsData Data;

    public void setData(GetAllMobileNewsData Data) {
        this.Data = Data;
    }

    public GetAllMobileNewsData getData() {
        return Data;
    }

    public void setResult(int Result) {
        this.Result = Result;
    }

    public int getResult() {
        return Result;
    }

}
