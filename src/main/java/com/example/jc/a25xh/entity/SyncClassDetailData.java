/*
 * Holds one class entry with its identifiers, teacher, schedule text, counters and per-student
 * flags; every accessor is a direct field read or write. Counters and flags are primitive ints, so
 * an unset one reads 0, while String fields read null. Compared with SyncClassManagerData it adds
 * ClassID, ClassFlag, Cost, IsFollowed, ViewCount, ContextNumber, User_Photo, IsPraised,
 * VideoAddress and PraiseCount, and it has no TeacherID1.
 */
package com.example.jc.a25xh.entity;

public class SyncClassDetailData {

    private String ClassID;
    private String ClassFlag;
    private String Photo;
    private String SyncClassID;
    private String SyncClassName;
    private String GradeMajorType;
    private String TeacherName;
    private String SyncTime;
    private String State;
    /**
     * Cost is an int, so it holds whole values only; Table keeps its cost as a String, so moving a
     * value between the two needs a conversion.
     */
    private int Cost;
    /**
     * IsFollowed is an int rather than a boolean, so any int value can be stored, and an unset
     * value reads 0, the same as an explicit 0.
     */
    private int IsFollowed;
    private int Enrollment;
    private String TeacherID;
    private String Describe;
    private int ActualNumber;

    private int SignUpCount;
    private int ViewCount;
    private String StudentID;

    private int ContextNumber;
    /**
     * User_Photo keeps the underscore in its name and accessors, so getUser_Photo and
     * setUser_Photo must be used as spelled; it is a separate field from Photo.
     */
    private String User_Photo;
    /**
     * IsPraised and PraiseCount are separate fields, and nothing here keeps them in step, so
     * updating one does not change the other.
     */
    private int IsPraised;
    private String VideoAddress;
    private int PraiseCount;

    public String getClassID() {
        return ClassID;
    }

    /**
     * classID differs from the field ClassID only in case, so the assignment reaches the field
     * without this; the ClassFlag, IsFollowed and Cost setters rely on the same rule.
     */
    public void setClassID(String classID) {
        ClassID = classID;
    }

    public String getClassFlag() {
        return ClassFlag;
    }

    public void setClassFlag(String classFlag) {
        ClassFlag = classFlag;
    }

    public int getIsFollowed() {
        return IsFollowed;
    }

    public void setIsFollowed(int isFollowed) {
        IsFollowed = isFollowed;
    }

    public int getCost() {
        return Cost;
    }

    public void setCost(int cost) {
        Cost = cost;
    }

    public void setPhoto(String Photo) {
        this.Photo = Photo;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setSyncClassName(String SyncClassName) {
        this.SyncClassName = SyncClassName;
    }

    public String getSyncClassName() {
        return SyncClassName;
    }

    public void setGradeMajorType(String GradeMajorType) {
        this.GradeMajorType = GradeMajorType;
    }

    public String getGradeMajorType() {
        return GradeMajorType;
    }

    public void setTeacherName(String TeacherName) {
        this.TeacherName = TeacherName;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public void setSyncTime(String SyncTime) {
        this.SyncTime = SyncTime;
    }

    public String getSyncTime() {
        return SyncTime;
    }

    public void setDescribe(String Describe) {
        this.Describe = Describe;
    }

    public String getDescribe() {
        return Describe;
    }

    public void setEnrollment(int Enrollment) {
        this.Enrollment = Enrollment;
    }

    public int getEnrollment() {
        return Enrollment;
    }

    public void setActualNumber(int ActualNumber) {
        this.ActualNumber = ActualNumber;
    }

    public int getActualNumber() {
        return ActualNumber;
    }

    public void setTeacherID(String TeacherID) {
        this.TeacherID = TeacherID;
    }

    public String getTeacherID() {
        return TeacherID;
    }

    public void setSyncClassID(String SyncClassID) {
        this.SyncClassID = SyncClassID;
    }

    public String getSyncClassID() {
        return SyncClassID;
    }

    public void setState(String State) {
        this.State = State;
    }

    public String getState() {
        return State;
    }

    public void setSignUpCount(int SignUpCount) {
        this.SignUpCount = SignUpCount;
    }

    public int getSignUpCount() {
        return SignUpCount;
    }

    public void setViewCount(int ViewCount) {
        this.ViewCount = ViewCount;
    }

    public int getViewCount() {
        return ViewCount;
    }

    public void setContextNumber(int ContextNumber) {
        this.ContextNumber = ContextNumber;
    }

    public int getContextNumber() {
        return ContextNumber;
    }

    public void setUser_Photo(String User_Photo) {
        this.User_Photo = User_Photo;
    }

    public String getUser_Photo() {
        return User_Photo;
    }

    public void setVideoAddress(String VideoAddress) {
        this.VideoAddress = VideoAddress;
    }

    public String getVideoAddress() {
        return VideoAddress;
    }

    public void setPraiseCount(int PraiseCount) {
        this.PraiseCount = PraiseCount;
    }

    public int getPraiseCount() {
        return PraiseCount;
    }

    public void setIsPraised(int IsPraised) {
        this.IsPraised = IsPraised;
    }

    public int getIsPraised() {
        return IsPraised;
    }

    public void setStudentID(String StudentID) {
        this.StudentID = StudentID;
    }

    public String getStudentID() {
        return StudentID;
    }
}
