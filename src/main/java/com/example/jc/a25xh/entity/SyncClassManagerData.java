/*
 * Holds one class entry for listing (identifiers, name, teacher, schedule text, state and
 * enrolment counters), all behind direct getters and setters with no checks. Enrollment,
 * ActualNumber and SignUpCount are ints and read 0 when unset; the String fields read null.
 */
package com.example.jc.a25xh.entity;

/**
 * SyncClass Class
 */
public class SyncClassManagerData {
    private String Photo;
    private String SyncClassID;
    private String SyncClassName;
    private String GradeMajorType;
    private String TeacherName;
    private String SyncTime;
    private String State;
    /**
     * Enrollment, ActualNumber and SignUpCount are stored independently; no accessor compares them
     * or keeps one within another, so any limit check belongs to the caller.
     */
    private int Enrollment;
    private String TeacherID;
    private String Describe;
    private int ActualNumber;
    private int SignUpCount;
    /**
     * TeacherID1 is a separate field from TeacherID with its own accessors; setting one never
     * updates the other, so code that needs both must set both.
     */
    private String TeacherID1;
    private String StudentID;

    /**
     * Each setter here names its parameter exactly like the field, so the this qualifier is
     * required; dropping it would assign the parameter to itself and leave the field unchanged.
     */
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

    public void setTeacherID(String TeacherID) {
        this.TeacherID = TeacherID;
    }

    public String getTeacherID() {
        return TeacherID;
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

    public void setTeacherID1(String TeacherID1) {
        this.TeacherID1 = TeacherID1;
    }

    public String getTeacherID1() {
        return TeacherID1;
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

    public void setStudentID(String StudentID) {
        this.StudentID = StudentID;
    }

    public String getStudentID() {
        return StudentID;
    }

}
