/*
 * Pairs an int Result code with a list of ClasssTestData entries. The list is stored by reference
 * and is null until setData is called.
 */
package com.example.jc.a25xh.entity;

import java.util.List;

public class ClasssTest {

    private int Result;
    private List<ClasssTestData> Data;

    public void setData(List<ClasssTestData> Data) {
        this.Data = Data;
    }

    public List<ClasssTestData> getData() {
        return Data;
    }

    public void setResult(int Result) {
        this.Result = Result;
    }

    public int getResult() {
        return Result;
    }

}
