/*
 * Holds one course record as plain mutable state. Each field has a getter and a setter that read
 * or assign it directly, with no validation, copying or derived values. The text fields start as
 * null and the four int fields (ClassCount, StudentCount, Enrollment, ViewCount) start at 0 until
 * their setters are called. Field names keep the capitalized spelling of the keys in the sample
 * block above them, so keys and fields match by name.
 */
package com.example.jc.a25xh.entity;

public class ClassInData {

    /**
     * OrganizeName :
     * Address :
     * VideoURL :
     * Photo :
     * ClassName : 函数
     * TeacherName :
     * Grade : Grade
     * StartTime :
     * Describe : 真是美死了
     * State : 未开课
     * ClassTime :
     * ClassCount : 5
     * ClassCountState :
     * StudentCount : 5
     * Enrollment : 0
     * ViewCount : 24347
     */

    private String OrganizeName;
    private String Address;
    private String VideoURL;
    private String Photo;
    private String ClassName;
    private String TeacherName;
    private String Grade;
    private String StartTime;
    private String Describe;
    private String State;
    /**
     * ClassTime, like StartTime, is kept as a raw string; nothing here parses it into a date or
     * time type.
     */
    private String ClassTime;
    /**
     * ClassCount is numeric while ClassCountState is a separate string, so setting one never
     * updates the other.
     */
    private int ClassCount;
    private String ClassCountState;
    private int StudentCount;
    /**
     * Enrollment is independent of StudentCount: in the sample it is 0 while StudentCount is 5,
     * and nothing here keeps the two in step.
     */
    private int Enrollment;
    /**
     * ViewCount is an int, so it cannot hold values above 2147483647; the sample shows 24347.
     */
    private int ViewCount;

    public String getOrganizeName() {
        return OrganizeName;
    }

    /**
     * Assigns without this. because the parameter is lowercase and so does not shadow the
     * capitalized field.
     */
    public void setOrganizeName(String organizeName) {
        OrganizeName = organizeName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getVideoURL() {
        return VideoURL;
    }

    public void setVideoURL(String videoURL) {
        VideoURL = videoURL;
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

    public void setTeacherName(String TeacherName) {
        this.TeacherName = TeacherName;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public void setGrade(String Grade) {
        this.Grade = Grade;
    }

    public String getGrade() {
        return Grade;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setDescribe(String Describe) {
        this.Describe = Describe;
    }

    public String getDescribe() {
        return Describe;
    }

    public void setState(String State) {
        this.State = State;
    }

    public String getState() {
        return State;
    }

    public void setClassTime(String ClassTime) {
        this.ClassTime = ClassTime;
    }

    public String getClassTime() {
        return ClassTime;
    }

    public void setClassCount(int ClassCount) {
        this.ClassCount = ClassCount;
    }

    public int getClassCount() {
        return ClassCount;
    }

    public void setClassCountState(String ClassCountState) {
        this.ClassCountState = ClassCountState;
    }

    public String getClassCountState() {
        return ClassCountState;
    }

    public void setStudentCount(int StudentCount) {
        this.StudentCount = StudentCount;
    }

    public int getStudentCount() {
        return StudentCount;
    }

    public void setEnrollment(int Enrollment) {
        this.Enrollment = Enrollment;
    }

    public int getEnrollment() {
        return Enrollment;
    }

    public void setViewCount(int ViewCount) {
        this.ViewCount = ViewCount;
    }

    public int getViewCount() {
        return ViewCount;
    }
}
