/*
 * Holds three lists of GradeData, one per grade label. Gson's @SerializedName binds each field to
 * a JSON key spelled exactly as that label.
 */
package com.example.jc.a25xh.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAllRecordVideosData {
    @SerializedName("七年级")
    private List<GradeData> 七年级;

    public List<GradeData> get七年级() {
        return 七年级;
    }

    public void set七年级(List<GradeData> 七年级) {
        this.七年级 = 七年级;
    }

    public List<GradeData> get八年级() {
        return 八年级;
    }

    public void set八年级(List<GradeData> 八年级) {
        this.八年级 = 八年级;
    }

    public List<GradeData> get九年级() {
        return 九年级;
    }

    public void set九年级(List<GradeData> 九年级) {
        this.九年级 = 九年级;
    }

    /**
     * The eighth- and ninth-grade fields are declared after their accessors; Gson finds fields by
     * reflection, so their placement does not matter.
     */
    @SerializedName("八年级")
    private List<GradeData> 八年级;
    @SerializedName("九年级")
    private List<GradeData> 九年级;
}
