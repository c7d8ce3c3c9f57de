/*
 * Plain row model for class listings, one private field per value with a getter and setter for
 * each; ToBeLivingSyncClassesRoot holds a list of these under its Data key. Gson, imported here,
 * binds JSON keys to fields by exact, case-sensitive name by default, unless @SerializedName
 * overrides the name. So ClassName, Classname and classFlag are distinct slots. No method
 * validates or converts anything: setters store the argument and getters return it unchanged.
 * Fields never set stay null, or 0 for the int ones.
 */
package com.example.jc.a25xh.entity;

import com.google.gson.annotations.SerializedName;

public class TableCurrentRows {
    private String TeacherBelongImg;
    private String TeacherName;
    /**
     * Kept as int, so a missing key leaves 0, and a cost of 0 cannot be told apart from an absent
     * one.
     */
    private int Cost;
    private String ClassType;
    /**
     * int status whose values are not defined in this class; with the key absent it reads 0.
     */
    private int ClassState;
    private String EndTime;
    /**
     * int here but String in TeacherLiveData and ToBeLivingSyncClasses, so copying a count between
     * them needs Integer.parseInt or String.valueOf.
     */
    private int ClassCount;
    /**
     * Free text as received; nothing here checks it against SyncClassID or ClassID.
     */
    private String ClassOrSyncClass;
    private String Description;
    private String FeeChange;
    private String MajorType;
    private String Grade;
    private String ClassNumber;
    private String Name;
    private String Time;
    private String VideoAddress;
    private String SyncClassID;        //同步课堂ID
    private String SyncClassInClassID;       //同步课堂下的课ID
    private String Photo;
    private String ClassID;
    private String ClassName;
    /**
     * The annotation names the same key the field already has, so it does not change the mapping;
     * it keeps "TeacherID" bound if the field is renamed.
     */
    @SerializedName("TeacherID")
    private String TeacherID;
    private String StartTime;
    /**
     * int, so a missing key reads as 0.
     */
    private int IsFlag;
    /**
     * Starts lowercase, unlike its neighbours, so only a key spelled exactly "classFlag" fills it.
     */
    private String classFlag;
    private String StudentID;
    /**
     * int, so a missing key reads as 0.
     */
    private int ViewCount;
    /**
     * Filled from the JSON key "Class". It is separate from ClassName, which reads the "ClassName"
     * key, and is reached through getClassname and setClassname.
     */
    @SerializedName("Class")
    private String Classname;
    /**
     * A String rather than a boolean, and only a key spelled exactly "isClass" fills it.
     */
    private String isClass;

    public String getIsClass() {
        return isClass;
    }

    public void setIsClass(String isClass) {
        this.isClass = isClass;
    }

    public String getVideoAddress() {
        return VideoAddress;
    }

    public void setVideoAddress(String videoAddress) {
        VideoAddress = videoAddress;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getClassNumber() {
        return ClassNumber;
    }

    public void setClassNumber(String classNumber) {
        ClassNumber = classNumber;
    }

    public String getSyncClassInClassID() {
        return SyncClassInClassID;
    }

    public void setSyncClassInClassID(String syncClassInClassID) {
        SyncClassInClassID = syncClassInClassID;
    }

    public String getMajorType() {
        return MajorType;
    }

    public void setMajorType(String majorType) {
        MajorType = majorType;
    }

    public String getGrade() {
        return Grade;
    }

    public void setGrade(String grade) {
        Grade = grade;
    }

    /**
     * Returns the value taken from the "Class" key, which can differ from getClassName().
     */
    public String getClassname() {
        return Classname;
    }

    public void setClassname(String classname) {
        Classname = classname;
    }

    public void setFeeChange(String FeeChange) {
        this.FeeChange = FeeChange;
    }

    public String getFeeChange() {
        return FeeChange;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getDescription() {
        return Description;
    }

    public void setClassOrSyncClass(String ClassOrSyncClass) {
        this.ClassOrSyncClass = ClassOrSyncClass;
    }

    public String getClassOrSyncClass() {
        return ClassOrSyncClass;
    }

    public int getClassCount() {
        return ClassCount;
    }

    public void setClassCount(int classCount) {
        ClassCount = classCount;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    /**
     * Returns the raw int; 0 when the key was absent.
     */
    public int getClassState() {
        return ClassState;
    }

    public void setClassState(int classState) {
        ClassState = classState;
    }

    public String getClassType() {
        return ClassType;
    }

    public void setClassType(String classType) {
        ClassType = classType;
    }

    public int getCost() {
        return Cost;
    }

    public void setCost(int cost) {
        Cost = cost;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public void setTeacherName(String teacherName) {
        TeacherName = teacherName;
    }

    public String getTeacherBelongImg() {
        return TeacherBelongImg;
    }

    public void setTeacherBelongImg(String teacherBelongImg) {
        TeacherBelongImg = teacherBelongImg;
    }

    public String getSyncClassID() {
        return SyncClassID;
    }

    public void setSyncClassID(String syncClassID) {
        SyncClassID = syncClassID;
    }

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

    public void setStudentID(String StudentID) {
        this.StudentID = StudentID;
    }

    public String getStudentID() {
        return StudentID;
    }

    public int getViewCount() {
        return ViewCount;
    }

    public void setViewCount(int viewCount) {
        ViewCount = viewCount;
    }

    //是否正在直播中
    private int isLving;

    /**
     * Returns the int as stored; with the key absent it is 0.
     */
    public int getIsLving() {
        return isLving;
    }

    public void setIsLving(int isLving) {
        this.isLving = isLving;
    }
}
