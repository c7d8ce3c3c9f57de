/*
 * Wraps an int Result with Data, a list of lists of RecordedLessonZoneData; getData returns that
 * nested structure as stored, so callers flatten or index it themselves.
 */
package com.example.jc.a25xh.entity;

import java.util.List;

public class RecordedLessonZone
{
    private List<List<RecordedLessonZoneData>> Data;

    public void setData(List<List<RecordedLessonZoneData>> Data){
        this.Data = Data;
    }
    public List<List<RecordedLessonZoneData>> getData(){
        return this.Data;
    }
    private int Result;
    public void setResult(int Result){
        this.Result = Result;
    }
    public int getResult(){
        return this.Result;
    }

}
