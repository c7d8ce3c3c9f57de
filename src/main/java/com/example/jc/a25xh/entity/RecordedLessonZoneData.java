/*
 * Holds one lesson entry as String fields plus an int ViewNum, each behind a direct getter and
 * setter, and reports its view type to a multi-type adapter through getItemType.
 */
package com.example.jc.a25xh.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.jc.a25xh.Adapter.RecordedLessonZoneAdapter;

public class RecordedLessonZoneData implements MultiItemEntity {
    private String Img;

    private String Unit;
    private String Title;
    private String VideoUrl;
    /**
     * PlayTime is raw text and ViewNum a primitive int that reads 0 until set; nothing here parses
     * or counts either.
     */
    private String PlayTime;
    private String teacher;
    private int ViewNum;
    public void setUnit(String Unit){
        this.Unit = Unit;
    }
    public String getUnit(){
        return this.Unit;
    }
    public void setTitle(String Title){
        this.Title = Title;
    }
    public String getTitle(){
        return this.Title;
    }
    public void setVideoUrl(String VideoUrl){
        this.VideoUrl = VideoUrl;
    }
    public String getVideoUrl(){
        return this.VideoUrl;
    }
    public void setPlayTime(String PlayTime){
        this.PlayTime = PlayTime;
    }
    public String getPlayTime(){
        return this.PlayTime;
    }
    public void setViewNum(int ViewNum){
        this.ViewNum = ViewNum;
    }
    public int getViewNum(){
        return this.ViewNum;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setImg(String img) {
        Img = img;
    }

    public String getImg() {
        return Img;
    }

    /**
     * Every instance returns the same RecordedLessonZoneAdapter.TYPE_ITEM constant, so all entries
     * fall into one view type; giving some entries another layout requires this return to vary per
     * instance.
     */
    @Override
    public int getItemType() {
        return RecordedLessonZoneAdapter.TYPE_ITEM;
    }
}
