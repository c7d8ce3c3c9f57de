/*
 * One class entry in TeacherLive.Data. It has a getter and setter for each field; they store and
 * return values unchanged. Its fields overlap with TableCurrentRows and ToBeLivingSyncClasses, but
 * the types do not always match: ClassCount is a String here. Unset Strings stay null and unset
 * ints stay 0.
 */
package com.example.jc.a25xh.entity;

public class TeacherLiveData {
    private String Photo;
    private String ClassID;
    private String ClassName;
    private String TeacherID;
    private String StartTime;
    private String EndTime;
    /**
     * Lowercase-first, so only a key spelled exactly "classFlag" fills it.
     */
    private String classFlag;
    /**
     * int status, 0 when the key is missing.
     */
    private int ClassState;
    private String ClassType;
    /**
     * int, so a cost of 0 and an absent cost read the same.
     */
    private int Cost;
    /**
     * String here, but int in TableCurrentRows; moving values between them needs Integer.parseInt,
     * which throws on null or non-digits.
     */
    private String ClassCount;
    private String TeacherName;
    private String TeacherBelongImg;
    /**
     * int counter, 0 when absent.
     */
    private int ViewCount;
    /**
     * Only populated when the response supplies it; this class has no SyncClassID to pair it with.
     */
    private String SyncClassInClassID;

    public void setClassID(String ClassID) {
        this.ClassID = ClassID;
    }

    public String getClassID() {
        return ClassID;
    }

    public void setPhoto(String Photo) {
        this.Photo = Photo;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setClassName(String ClassName) {
        this.ClassName = ClassName;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setTeacherID(String TeacherID) {
        this.TeacherID = TeacherID;
    }

    public String getTeacherID() {
        return TeacherID;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setClassFlag(String classFlag) {
        this.classFlag = classFlag;
    }

    public String getClassFlag() {
        return classFlag;
    }

    public void setClassState(int ClassState) {
        this.ClassState = ClassState;
    }

    public int getClassState() {
        return ClassState;
    }

    public void setClassType(String ClassType) {
        this.ClassType = ClassType;
    }

    public String getClassType() {
        return ClassType;
    }

    public void setCost(int Cost) {
        this.Cost = Cost;
    }

    public int getCost() {
        return Cost;
    }

    public void setClassCount(String ClassCount) {
        this.ClassCount = ClassCount;
    }

    public String getClassCount() {
        return ClassCount;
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

    public void setSyncClassInClassID(String SyncClassInClassID) {
        this.SyncClassInClassID = SyncClassInClassID;
    }

    public String getSyncClassInClassID() {
        return SyncClassInClassID;
    }

}
