/*
 * One teacher's profile row inside TeacherDetails.Data, with a getter and setter for each field
 * that only store and return the value. Text fields stay null until set and the two int flags stay
 * 0. By default Gson matches fields by exact name, so TeacherBelongImg binds the same way although
 * it is declared after the methods; declaration order does not affect the mapping.
 */
package com.example.jc.a25xh.entity;

public class TeacherDetailsData {
    private String TeacherID;
    private String Name;
    private String Grade;
    private String MajorType;
    private String Photo;
    private String Description;
    /**
     * int flag rather than boolean; a missing key reads 0, the same as an explicit 0.
     */
    private int HasVideo;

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

    public void setHasVideo(int HasVideo) {
        this.HasVideo = HasVideo;
    }

    public int getHasVideo() {
        return HasVideo;
    }

    /**
     * Lowercase-first, so the key must be exactly "isFollowed"; int, with 0 when absent.
     */
    private int isFollowed;

    public int getIsFollowed() {
        return isFollowed;
    }

    public void setIsFollowed(int isFollowed) {
        this.isFollowed = isFollowed;
    }

    private String TeacherBelongImg;

    public String getTeacherBelongImg() {
        return TeacherBelongImg;
    }

    public void setTeacherBelongImg(String teacherBelongImg) {
        TeacherBelongImg = teacherBelongImg;
    }
}
