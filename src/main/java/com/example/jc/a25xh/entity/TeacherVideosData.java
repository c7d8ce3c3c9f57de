/*
 * One video entry inside TeacherVideos.Data. It has a getter and setter for each field; they store
 * and return values unchanged. Dates and durations stay as text with no parsing or time zone
 * applied. Only Id and ViewNum are ints, and each reads 0 when its key is missing.
 */
package com.example.jc.a25xh.entity;

public class TeacherVideosData {
    /**
     * int id, 0 when the key is absent, so 0 cannot be told apart from a missing id.
     */
    private int Id;
    private String TeacherName;
    /**
     * Kept as text; any ordering by date needs parsing first, because comparing the strings
     * directly only works if the format sorts lexically.
     */
    private String AddDate;
    /**
     * Duration as text; no unit or format is enforced here.
     */
    private String PlayTime;
    private int ViewNum;
    /**
     * gradename and classname are all lowercase, so they bind only to keys spelled that way,
     * unlike Grade or ClassName elsewhere.
     */
    private String gradename;
    private String classname;
    private String Title;
    private String Img;
    /**
     * URL stored as given; nothing here checks or encodes it.
     */
    private String VideoUrl;

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getId() {
        return Id;
    }

    public void setTeacherName(String TeacherName) {
        this.TeacherName = TeacherName;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public void setAddDate(String AddDate) {
        this.AddDate = AddDate;
    }

    public String getAddDate() {
        return AddDate;
    }

    public void setPlayTime(String PlayTime) {
        this.PlayTime = PlayTime;
    }

    public String getPlayTime() {
        return PlayTime;
    }

    public void setViewNum(int ViewNum) {
        this.ViewNum = ViewNum;
    }

    public int getViewNum() {
        return ViewNum;
    }

    public void setGradename(String gradename) {
        this.gradename = gradename;
    }

    public String getGradename() {
        return gradename;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public String getClassname() {
        return classname;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getTitle() {
        return Title;
    }

    public void setImg(String Img) {
        this.Img = Img;
    }

    public String getImg() {
        return Img;
    }

    public void setVideoUrl(String VideoUrl) {
        this.VideoUrl = VideoUrl;
    }

    public String getVideoUrl() {
        return VideoUrl;
    }
}
