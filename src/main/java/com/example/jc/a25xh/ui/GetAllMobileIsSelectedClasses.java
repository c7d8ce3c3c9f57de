/*
 * Gson model for a response that carries a list of TableCurrentRows under "Data" and a Result
 * string.
 */
package com.example.jc.a25xh.ui;

import com.example.jc.a25xh.entity.TableCurrentRows;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAllMobileIsSelectedClasses {
    /**
     * The JSON key "Data" maps onto the lowercase field; Result has no annotation, so it matches
     * the JSON key with the same spelling.
     */
    @SerializedName("Data")
    private List<TableCurrentRows> data;

    public List<TableCurrentRows> getData() {
        return data;
    }

    public void setData(List<TableCurrentRows> data) {
        this.data = data;
    }

    private String Result;

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }
}
