/*
 * Response wrapper: Result carries the status number and Data the list of TeacherDetailsData rows,
 * which stays null until set or filled.
 */
package com.example.jc.a25xh.entity;

import java.util.List;

public class TeacherDetails {
    private List<TeacherDetailsData> Data;
    private int Result;

    public void setData(List<TeacherDetailsData> Data) {
        this.Data = Data;
    }

    public List<TeacherDetailsData> getData() {
        return Data;
    }

    public void setResult(int Result) {
        this.Result = Result;
    }

    public int getResult() {
        return Result;
    }
}
