/*
 * Pairs a list of StudentInfoData records with an int Result code; the list reference passed to
 * setData is stored as is, so later changes to that list show through getData.
 */
package com.example.jc.a25xh.entity;

import java.util.List;

public class StudentInfo {

    private List<StudentInfoData> Data;
    private int Result;

    public List<StudentInfoData> getData() {
        return Data;
    }

    public void setData(List<StudentInfoData> data) {
        Data = data;
    }

    public int getResult() {
        return Result;
    }

    public void setResult(int result) {
        Result = result;
    }
}
