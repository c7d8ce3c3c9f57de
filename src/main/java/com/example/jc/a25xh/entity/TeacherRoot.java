/*
 * Response wrapper whose Data is one TeacherInfo object, not a list; Result is the status number.
 */
package com.example.jc.a25xh.entity;

public class TeacherRoot {
    private TeacherInfo Data;
    private int Result;

    public void setData(TeacherInfo Data) {
        this.Data = Data;
    }

    public TeacherInfo getData() {
        return Data;
    }

    public void setResult(int Result) {
        this.Result = Result;
    }

    public int getResult() {
        return Result;
    }
}
