/*
 * Pairs one ClasssCData payload with an int Result code and stores and returns both unchanged;
 * Result reads 0 until set.
 */
package com.example.jc.a25xh.entity;

public class ClasssC {

    private ClasssCData Data;
    private int Result;

    public void setData(ClasssCData Data) {
        this.Data = Data;
    }

    public ClasssCData getData() {
        return Data;
    }

    public void setResult(int Result) {
        this.Result = Result;
    }

    public int getResult() {
        return Result;
    }
}
