/*
 * Wraps one response holding a single BroadcastingData in Data and an int Result.
 */
package com.example.jc.a25xh.entity;

import com.google.gson.annotations.SerializedName;

public class Broadcasting {
    /**
     * Gson reads this field from the key Data even if the field is renamed; Result has no
     * annotation, so its key follows its field name.
     */
    @SerializedName("Data")
    private BroadcastingData Data;
    private int Result;
    public void setData(BroadcastingData Data) {
        this.Data = Data;
    }
    public BroadcastingData getData() {
        return this.Data;
    }
    public void setResult(int Result) {
        this.Result = Result;
    }
    public int getResult() {
        return this.Result;
    }

}
