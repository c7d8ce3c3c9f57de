/*
 * Pairs an int Result with a list of CourseCatalogueData rows and returns each exactly as set;
 * Data is null until setData runs.
 */
package com.example.jc.a25xh.entity;

import java.util.List;

public class CourseCatalogue {

    private int Result;
    private List<CourseCatalogueData> Data;

    public void setData(List<CourseCatalogueData> Data) {
        this.Data = Data;
    }

    public List<CourseCatalogueData> getData() {
        return Data;
    }

    public void setResult(int Result) {
        this.Result = Result;
    }

    public int getResult() {
        return Result;
    }


}
