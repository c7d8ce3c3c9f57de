/*
 * Flat model for a sync-class entry. It has a getter and setter for each field, and they store and
 * return values unchanged. It is not what ToBeLivingSyncClassesRoot holds: that wrapper lists
 * TableCurrentRows instead. Unset Strings are null and unset ints are 0.
 */
package com.example.jc.a25xh.entity;

public class ToBeLivingSyncClasses {
    /**
     * Pairs with SyncClassInClassID; the first names the sync class and the second a class inside
     * it, and neither is checked against the other.
     */
    private String SyncClassID;
    private String Photo;
    private String Name;
    private String TeacherID;
    private String StartTime;
    private String EndTime;
    /**
     * Lowercase-first, so only an exact "classFlag" key fills it.
     */
    private String classFlag;
    private int ClassState;
    private String ClassType;
    private int Cost;
    /**
     * String, unlike the int ClassCount in TableCurrentRows, so moving a value between them needs
     * a parse that throws on null or non-digits.
     */
    private String ClassCount;
    private String TeacherName;
    private String TeacherBelongImg;
    private int ViewCount;
    private String SyncClassInClassID;
    /**
     * int flag; a missing key and an explicit 0 look the same.
     */
    private int IsFlag;
    /**
     * Row position as an int, 0 when absent.
     */
    private int rowNumber;

    public void setRowNumber(int rowNumber) {
        this.rowNumber = rowNumber;
    }

    public int getRowNumber() {
        return rowNumber;
    }

    public void setSyncClassID(String SyncClassID) {
        this.SyncClassID = SyncClassID;
    }

    public String getSyncClassID() {
        return SyncClassID;
    }

    public void setPhoto(String Photo) {
        this.Photo = Photo;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getName() {
        return Name;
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

    public void setIsFlag(int IsFlag) {
        this.IsFlag = IsFlag;
    }

    public int getIsFlag() {
        return IsFlag;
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
