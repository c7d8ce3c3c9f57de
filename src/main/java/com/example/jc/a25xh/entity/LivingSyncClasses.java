/*
 * Holds one flat record of String and int values, each reached through a getter and setter that
 * store or return the value as is, with no checks and no link between fields. Under Gson's default
 * naming, which the imported @SerializedName annotation points to, each JSON key must match a
 * field name exactly and case-sensitively, except where the annotation supplies the key. Int
 * fields read 0 when their key is absent and String fields stay null, so callers cannot tell a
 * missing count from a real zero.
 */
package com.example.jc.a25xh.entity;

import com.google.gson.annotations.SerializedName;

public class LivingSyncClasses
{
    private String Name;
    /**
     * StartTime, Time and EndTime are three independent Strings; none is computed from the others,
     * and no date parsing happens here.
     */
    private String StartTime;
    private String Time;
    private String EndTime;
    /**
     * ViewCount, ClassCount, ClassState, IsFlag and Cost are primitive ints, so an absent key
     * leaves 0.
     */
    private int ViewCount;
    private int ClassCount;
    private String ClassType;
    private int Cost;

    /**
     * The VideoAddress accessors sit above the field's declaration; Java resolves fields across
     * the whole class body, so this order has no effect.
     */
    public String getVideoAddress()
    {
        return VideoAddress;
    }

    public void setVideoAddress(String videoAddress)
    {
        VideoAddress = videoAddress;
    }

    private String VideoAddress;
    private String TeacherName;
    /**
     * The annotation names the same key as the field, so this field keeps binding to "TeacherID"
     * even if the field is renamed.
     */
    @SerializedName("TeacherID")
    private String TeacherID;
    private String StudentID;
    private String TeacherBelongImg;
    private String SyncClassID;
    private int ClassState;
    private int IsFlag;
    private String Grade;
    private String MajorType;
    private String Description;
    private String ClassID;
    private String ClassOrSyncClass;
    private String Photo;
    private String FeeChange;
    private String SyncClassInClassID;
    private String ClassName;
    /**
     * "Class" is a Java keyword and can't be a field name, so that key is mapped onto Classname;
     * ClassName above is a separate field bound to the "ClassName" key.
     */
    @SerializedName("Class")
    private String Classname;
    /**
     * isClass and classFlag are lower-case, so they bind to the keys "isClass" and "classFlag",
     * not "IsClass" or "ClassFlag".
     */
    private String isClass;

    public String getIsClass()
    {
        return isClass;
    }

    public void setIsClass(String isClass)
    {
        this.isClass = isClass;
    }

    public String getTime()
    {
        return Time;
    }

    public void setTime(String time)
    {
        Time = time;
    }

    public String getClassFlag()
    {
        return classFlag;
    }

    public void setClassFlag(String classFlag)
    {
        this.classFlag = classFlag;
    }

    private String classFlag;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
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
     * getClassname returns the "Class" value and getClassName the "ClassName" value; the names
     * differ only in one letter's case, so check which one a caller means.
     */
    public String getClassname() {
        return Classname;
    }

    public void setClassname(String classname) {
        Classname = classname;
    }

    public void setFeeChange(String FeeChange){
         this.FeeChange = FeeChange;
     }
     public String getFeeChange(){
         return this.FeeChange;
     }
    public void setDescription(String Description){
        this.Description = Description;
    }
    public String getDescription(){
        return this.Description;
    }
    public void setClassOrSyncClass(String ClassOrSyncClass){
        this.ClassOrSyncClass = ClassOrSyncClass;
    }
    public String getClassOrSyncClass(){
        return this.ClassOrSyncClass;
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

    public void setClassID(String ClassID){
        this.ClassID = ClassID;
    }
    public String getClassID(){
        return this.ClassID;
    }
    public void setPhoto(String Photo){
        this.Photo = Photo;
    }
    public String getPhoto(){
        return this.Photo;
    }
    public void setClassName(String ClassName){
        this.ClassName = ClassName;
    }
    public String getClassName(){
        return this.ClassName;
    }
    public void setTeacherID(String TeacherID){
        this.TeacherID = TeacherID;
    }
    public String getTeacherID(){
        return this.TeacherID;
    }
    public void setStartTime(String StartTime){
        this.StartTime = StartTime;
    }
    public String getStartTime(){
        return this.StartTime;
    }
    public void setIsFlag(int IsFlag){
        this.IsFlag = IsFlag;
    }
    public int getIsFlag(){
        return this.IsFlag;
    }
    public void setStudentID(String StudentID){
        this.StudentID = StudentID;
    }
    public String getStudentID(){
        return this.StudentID;
    }

    public int getViewCount() {
        return ViewCount;
    }

    public void setViewCount(int viewCount) {
        ViewCount = viewCount;
    }
}
