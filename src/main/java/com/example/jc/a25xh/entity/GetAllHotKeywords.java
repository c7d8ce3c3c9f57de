/*
 * Pairs an int Result with a list of GetAllHotKeywordsData entries, stored and returned by
 * reference; Data stays null until setData is called.
 */
package com.example.jc.a25xh.entity;

import java.util.List;

public class GetAllHotKeywords {

    private int Result;
    private List<GetAllHotKeywordsData> Data;

    public void setData(List<GetAllHotKeywordsData> Data) {
        this.Data = Data;
    }

    public List<GetAllHotKeywordsData> getData() {
        return Data;
    }

    public void setResult(int Result) {
        this.Result = Result;
    }

    public int getResult() {
        return Result;
    }

}
