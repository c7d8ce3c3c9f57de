/*
 * Holds one entry with an id, a name, a grade, a MajorType string, a photo, a description, an
 * isFollowed int, an image string, a sortcode int and an address, each read and written directly.
 */
package com.example.jc.a25xh.entity;

public class GetAllOrganizationData {
    /**
     * TeacherID :
     * Name :
     * Grade : 初中
     * MajorType : 语文物理数学英语化学生物地理政治历史
     * Photo :
     * Description :
     * isFollowed : 0
     * TeacherBelongImg :
     * sortcode : 1
     * Address :
     */

    private String TeacherID;
    private String Name;
    private String Grade;
    /**
     * MajorType is a single string. The sample joins several labels with no separator, so this
     * class has nothing to split it on.
     */
    private String MajorType;
    private String Photo;
    private String Description;
    /**
     * isFollowed and sortcode start in lowercase, unlike most fields here, and their accessors are
     * getIsFollowed/setIsFollowed and getSortcode/setSortcode. Both default to 0.
     */
    private int isFollowed;
    private String TeacherBelongImg;
    private int sortcode;
    /**
     * Address is not in the sample block and stays null until setAddress runs.
     */
    private String Address;

    public String getAddress() {
        return Address;
    }

    /**
     * Assigns without this. because the lowercase parameter does not shadow the capitalized field.
     */
    public void setAddress(String address) {
        Address = address;
    }

    public void setTeacherID(String TeacherID) {
        this.TeacherID = TeacherID;
    }

    public String getTeacherID() {
        return TeacherID;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getName() {
        return Name;
    }

    public void setGrade(String Grade) {
        this.Grade = Grade;
    }

    public String getGrade() {
        return Grade;
    }

    public void setMajorType(String MajorType) {
        this.MajorType = MajorType;
    }

    public String getMajorType() {
        return MajorType;
    }

    public void setPhoto(String Photo) {
        this.Photo = Photo;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getDescription() {
        return Description;
    }

    public void setIsFollowed(int isFollowed) {
        this.isFollowed = isFollowed;
    }

    public int getIsFollowed() {
        return isFollowed;
    }

    public void setTeacherBelongImg(String TeacherBelongImg) {
        this.TeacherBelongImg = TeacherBelongImg;
    }

    public String getTeacherBelongImg() {
        return TeacherBelongImg;
    }

    public void setSortcode(int sortcode) {
        this.sortcode = sortcode;
    }

    public int getSortcode() {
        return sortcode;
    }

}
