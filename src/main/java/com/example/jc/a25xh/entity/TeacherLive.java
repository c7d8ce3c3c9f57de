/*
 * Response wrapper: Result is the status number and Data the list of TeacherLiveData rows, null
 * until set or filled.
 */
package com.example.jc.a25xh.entity;

import java.util.List;

public class TeacherLive {
    private List<TeacherLiveData> Data;
    private int Result;

    public void setData(List<TeacherLiveData> Data) {
        this.Data = Data;
    }

    public List<TeacherLiveData> getData() {
        return Data;
    }

    public void setResult(int Result) {
        this.Result = Result;
    }

    public int getResult() {
        return Result;
    }
}
