/*
 * Pairs a String payload with an int Result code, the same shape as SearchRoot and StudentInfo but
 * with Data held as plain text.
 */
package com.example.jc.a25xh.entity;

public class StringData {

    private String Data;
    private int Result;

    public void setData(String Data) {
        this.Data = Data;
    }

    public String getData() {
        return Data;
    }

    public void setResult(int Result) {
        this.Result = Result;
    }

    public int getResult() {
        return Result;
    }

}
