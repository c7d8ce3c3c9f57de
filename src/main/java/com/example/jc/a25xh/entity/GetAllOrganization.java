/*
 * Pairs an int Result with a list of GetAllOrganizationData entries. Both fields pass through
 * unchanged, and Data is null until setData runs.
 */
package com.example.jc.a25xh.entity;

import java.util.List;

public class GetAllOrganization {

    private int Result;
    private List<GetAllOrganizationData> Data;

    public void setData(List<GetAllOrganizationData> Data) {
        this.Data = Data;
    }

    public List<GetAllOrganizationData> getData() {
        return Data;
    }

    public void setResult(int Result) {
        this.Result = Result;
    }

    public int getResult() {
        return Result;
    }


}
