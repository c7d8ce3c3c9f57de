/*
 * Describes one class entry with nine String fields, each read and written directly through its
 * getter and setter with no checks.
 */
package com.example.jc.a25xh.entity;

public class ClasssTestData {

    /**
     * SyncClassID :
     * Name : 300
     * SyncTime :
     * MajorType : 数学
     * TeacherID :
     * Grade : 九年级
     * ClassType : 研赛班
     * State : 审核中
     * Photo :
     */

    private String SyncClassID;
    /**
     * Name is a String even though the sample value is 300, so it is kept as text and no numeric
     * conversion happens here.
     */
    private String Name;
    /**
     * SyncTime is kept as a raw string; no date parsing or format check is applied.
     */
    private String SyncTime;
    private String MajorType;
    private String TeacherID;
    private String Grade;
    private String ClassType;
    /**
     * State holds a free-text status label, as in the sample, unlike the int State in
     * FollowComments.
     */
    private String State;
    /**
     * Photo is stored as given; nothing here builds or checks a path from it.
     */
    private String Photo;

    public void setSyncClassID(String SyncClassID) {
        this.SyncClassID = SyncClassID;
    }

    public String getSyncClassID() {
        return SyncClassID;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getName() {
        return Name;
    }

    public void setSyncTime(String SyncTime) {
        this.SyncTime = SyncTime;
    }

    public String getSyncTime() {
        return SyncTime;
    }

    public void setMajorType(String MajorType) {
        this.MajorType = MajorType;
    }

    public String getMajorType() {
        return MajorType;
    }

    public void setTeacherID(String TeacherID) {
        this.TeacherID = TeacherID;
    }

    public String getTeacherID() {
        return TeacherID;
    }

    public void setGrade(String Grade) {
        this.Grade = Grade;
    }

    public String getGrade() {
        return Grade;
    }

    public void setClassType(String ClassType) {
        this.ClassType = ClassType;
    }

    public String getClassType() {
        return ClassType;
    }

    public void setState(String State) {
        this.State = State;
    }

    public String getState() {
        return State;
    }

    public void setPhoto(String Photo) {
        this.Photo = Photo;
    }

    public String getPhoto() {
        return Photo;
    }

}
