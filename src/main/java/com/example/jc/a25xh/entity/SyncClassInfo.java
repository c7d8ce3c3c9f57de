/*
 * Holds a short summary of one class (ID, name, photo, start time, type, description and a
 * required currency amount) as plain fields with direct accessors; it is the element type of the
 * SyncClassInfo list in SyncClassAllInfosData.
 */
package com.example.jc.a25xh.entity;

public class SyncClassInfo {

    private String SyncClassID;

    private String ClassName;
    private String ClassPhoto;
    private String StartTime;
    /**
     * classType starts lowercase while the other fields are capitalized, so name-based mapping,
     * such as Gson's default policy, looks for the key classType.
     */
    private String classType;
    private String Describe;
    /**
     * RequiredClassCurrency is a primitive int and reads 0 when never set.
     */
    private int RequiredClassCurrency;

    public String getSyncClassID() {
        return SyncClassID;
    }

    public void setSyncClassID(String syncClassID) {
        SyncClassID = syncClassID;
    }

    public void setClassName(String ClassName) {
        this.ClassName = ClassName;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassPhoto(String ClassPhoto) {
        this.ClassPhoto = ClassPhoto;
    }

    public String getClassPhoto() {
        return ClassPhoto;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public String getClassType() {
        return classType;
    }

    public void setDescribe(String Describe) {
        this.Describe = Describe;
    }

    public String getDescribe() {
        return Describe;
    }

    public void setRequiredClassCurrency(int RequiredClassCurrency) {
        this.RequiredClassCurrency = RequiredClassCurrency;
    }

    public int getRequiredClassCurrency() {
        return RequiredClassCurrency;
    }

}
