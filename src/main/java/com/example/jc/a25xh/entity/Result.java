/*
 * Carries a single int code, which reads 0 until setResult is called.
 */
package com.example.jc.a25xh.entity;

public class Result {
    int Result;

    public int getResult() {
        return Result;
    }

    public void setResult(int result) {
        Result = result;
    }
}
