/*
 * Wraps one response holding a single ClassAllInfosData in Data and an int Result, each only
 * stored and returned.
 */
package com.example.jc.a25xh.entity;

public class ClassAllInfos {
    private ClassAllInfosData Data;
    private int Result;
    public void setData(ClassAllInfosData Data) {
        this.Data = Data;
    }
    public ClassAllInfosData getData() {
        return this.Data;
    }
    public void setResult(int Result) {
        this.Result = Result;
    }
    public int getResult() {
        return this.Result;
    }

}
