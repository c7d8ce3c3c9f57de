/*
 * Pairs a SearchData payload with an int Result code; Data stays null and Result stays 0 until
 * set, so readers of getData must expect null.
 */
package com.example.jc.a25xh.entity;

public class SearchRoot {

    private SearchData Data;
    private int Result;

    public void setData(SearchData Data) {
        this.Data = Data;
    }

    public SearchData getData() {
        return Data;
    }

    public void setResult(int Result) {
        this.Result = Result;
    }

    public int getResult() {
        return Result;
    }

}
