/*
 * Response wrapper: Result is the status number and Data the list of TeacherVideosData rows, null
 * until set or filled.
 */
package com.example.jc.a25xh.entity;

import java.util.List;

public class TeacherVideos {
    private List<TeacherVideosData> Data;
    private int Result;

    public void setData(List<TeacherVideosData> Data) {
        this.Data = Data;
    }

    public List<TeacherVideosData> getData() {
        return Data;
    }

    public void setResult(int Result) {
        this.Result = Result;
    }

    public int getResult() {
        return Result;
    }
}
