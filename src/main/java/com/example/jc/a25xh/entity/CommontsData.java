/*
 * Holds one comment entry: identity fields, a ClassOrSyncClass reference with its int type, a
 * Times string, Context_Phone text, a list of image strings and a nested list of FollowComments
 * entries. Getters and setters pass values straight through, so the lists are shared by reference
 * with whoever set them. Img_Phone and FollowComments are declared at the end of the class, which
 * has no effect on their accessors.
 */
package com.example.jc.a25xh.entity;

import java.util.List;

public class CommontsData {
    /**
     * Photo :
     * Name :
     * ID :
     * UserID :
     * UserType : 1
     * ClassOrSyncClass :
     * ClassOrSyncClassType : 1
     * Times :
     * Context_Phone : Context
     * Img_Phone : ["","","",""]
     * FollowComments :
     */


    private String Photo;
    private String Name;
    private String ID;
    private String UserID;
    /**
     * UserType and ClassOrSyncClassType are ints that default to 0; the sample shows 1 for both.
     */
    private int UserType;
    private String ClassOrSyncClass;
    private int ClassOrSyncClassType;
    /**
     * Times is kept as a raw string; no parsing into a date happens here.
     */
    private String Times;
    private String Context_Phone;
    /**
     * rowNumber is the only field here starting in lowercase and has no entry in the sample block.
     * It stays 0 until setRowNumber runs.
     */
    private int rowNumber;

    public void setRowNumber(int rowNumber) {
        this.rowNumber = rowNumber;
    }

    public int getRowNumber() {
        return rowNumber;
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

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getID() {
        return ID;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserType(int UserType) {
        this.UserType = UserType;
    }

    public int getUserType() {
        return UserType;
    }

    public void setClassOrSyncClass(String ClassOrSyncClass) {
        this.ClassOrSyncClass = ClassOrSyncClass;
    }

    public String getClassOrSyncClass() {
        return ClassOrSyncClass;
    }

    public void setClassOrSyncClassType(int ClassOrSyncClassType) {
        this.ClassOrSyncClassType = ClassOrSyncClassType;
    }

    public int getClassOrSyncClassType() {
        return ClassOrSyncClassType;
    }

    public void setTimes(String Times) {
        this.Times = Times;
    }

    public String getTimes() {
        return Times;
    }

    public void setContext_Phone(String Context_Phone) {
        this.Context_Phone = Context_Phone;
    }

    public String getContext_Phone() {
        return Context_Phone;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getImg_Phone;
     * the sample shows four strings.
     */
    public void setImg_Phone(List<String> Img_Phone) {
        this.Img_Phone = Img_Phone;
    }

    public List<String> getImg_Phone() {
        return Img_Phone;
    }

    public void setFollowComments(List<FollowComments> FollowComments) {
        this.FollowComments = FollowComments;
    }

    public List<FollowComments> getFollowComments() {
        return FollowComments;
    }

    /**
     * Img_Phone is null until setImg_Phone is called.
     */
    private List<String> Img_Phone;
    /**
     * The field shares its name with its element type FollowComments, which Java allows because
     * type names and variable names are resolved separately.
     */
    private List<FollowComments> FollowComments;
}
