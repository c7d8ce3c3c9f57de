/*
 * Response wrapper whose Data list holds TableCurrentRows, not ToBeLivingSyncClasses. Result is
 * the status number.
 */
package com.example.jc.a25xh.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ToBeLivingSyncClassesRoot {
    /**
     * Pins the JSON key to "Data" so it stays bound even if the field is renamed.
     */
    @SerializedName("Data")
    private List<TableCurrentRows> Data;
    private int Result;

    public List<TableCurrentRows> getData() {
        return Data;
    }

    public void setData(List<TableCurrentRows> data) {
        Data = data;
    }

    public void setResult(int Result) {
        this.Result = Result;
    }

    public int getResult() {
        return Result;
    }
}
