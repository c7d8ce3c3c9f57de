package com.example.jc.a25xh.entity;

import java.util.List;

/**
 * One grade row of the synchronous classroom list: the grade name and its courses.
 */
public class Grade {

    private String Grade;
    private List<GradeData> Data;

    public void setGrade(String Grade) {
        this.Grade = Grade;
    }

    public String getGrade() {
        return Grade;
    }

    public void setData(List<GradeData> Data) {
        this.Data = Data;
    }

    public List<GradeData> getData() {
        return Data;
    }

}
