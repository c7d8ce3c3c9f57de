/*
 * Holds one catalogue row: identifiers, a title, media strings, teacher details, a state, a sync
 * time, two ints (IsUse and ViewCount) and a type label. Every accessor reads or writes its field
 * directly. Four fields (SyncClassID, VideoAddress, StudentID, TeacherID) have no entry in the
 * sample block above them.
 */
package com.example.jc.a25xh.entity;

public class CourseCatalogueData {

    /**
     * ClassNumber :
     * Photo :
     * SyncClassTitle :
     * State :
     * SyncTime :
     * IsUse : 3
     * TeacherName :
     * TeacherBelongImg :
     * ViewCount : 12
     * ClassType :
     */
    private String SyncClassID;
    /**
     * VideoAddress is stored exactly as given; nothing here checks its format.
     */
    private String VideoAddress;
    /**
     * ClassNumber is a String, so leading zeros or non-digit characters are kept unchanged.
     */
    private String ClassNumber;
    private String Photo;
    private String SyncClassTitle;
    private String State;
    private String SyncTime;
    /**
     * IsUse is an int whose sample value is 3, so code reading it must not assume it is only 0 or
     * 1.
     */
    private int IsUse;
    private String TeacherName;
    private String TeacherBelongImg;
    /**
     * ViewCount stays 0 when never set; the sample shows 12.
     */
    private int ViewCount;
    private String ClassType;
    private String StudentID;

    public String getVideoAddress() {
        return VideoAddress;
    }

    /**
     * Assigns without this. because the lowercase parameter does not shadow the capitalized field.
     */
    public void setVideoAddress(String videoAddress) {
        VideoAddress = videoAddress;
    }

    public void setSyncClassID(String SyncClassID) {
        this.SyncClassID = SyncClassID;
    }

    public String getSyncClassID() {
        return SyncClassID;
    }

    public void setTeacherID(String TeacherID) {
        this.TeacherID = TeacherID;
    }

    public String getTeacherID() {
        return TeacherID;
    }

    /**
     * TeacherID is declared after its accessors, which has no effect because a field is visible
     * throughout its class.
     */
    private String TeacherID;

    public void setPhoto(String Photo) {
        this.Photo = Photo;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setClassNumber(String ClassNumber) {
        this.ClassNumber = ClassNumber;
    }

    public String getClassNumber() {
        return ClassNumber;
    }

    public void setSyncClassTitle(String SyncClassTitle) {
        this.SyncClassTitle = SyncClassTitle;
    }

    public String getSyncClassTitle() {
        return SyncClassTitle;
    }

    public void setState(String State) {
        this.State = State;
    }

    public String getState() {
        return State;
    }

    public void setSyncTime(String SyncTime) {
        this.SyncTime = SyncTime;
    }

    public String getSyncTime() {
        return SyncTime;
    }

    public void setIsUse(int IsUse) {
        this.IsUse = IsUse;
    }

    public int getIsUse() {
        return IsUse;
    }

    public void setTeacherName(String TeacherName) {
        this.TeacherName = TeacherName;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public void setTeacherBelongImg(String TeacherBelongImg) {
        this.TeacherBelongImg = TeacherBelongImg;
    }

    public String getTeacherBelongImg() {
        return TeacherBelongImg;
    }

    public void setViewCount(int ViewCount) {
        this.ViewCount = ViewCount;
    }

    public int getViewCount() {
        return ViewCount;
    }

    public void setClassType(String ClassType) {
        this.ClassType = ClassType;
    }

    public String getClassType() {
        return ClassType;
    }

    public void setStudentID(String StudentID) {
        this.StudentID = StudentID;
    }

    public String getStudentID() {
        return StudentID;
    }
}
