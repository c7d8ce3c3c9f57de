/*
 * Wraps one response holding a single AppVersionData in Data and an int Result, each only stored
 * and returned.
 */
package com.example.jc.a25xh.entity;

public class AppVersion {
    private AppVersionData Data;
    private int Result;
    public void setData(AppVersionData Data) {
        this.Data = Data;
    }
    public AppVersionData getData() {
        return this.Data;
    }
    public void setResult(int Result) {
        this.Result = Result;
    }
    public int getResult() {
        return this.Result;
    }
}
