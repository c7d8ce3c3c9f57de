/*
 * Holds one entry of the FollowComments list kept by CommontsData. It carries names, its own ID, a
 * UserID and a ParentUserID, an int user type, a ClassOrSyncClass reference with its int type, a
 * content-type label, a time string, text and an int State. All accessors are direct field reads
 * and writes with no checks.
 */
package com.example.jc.a25xh.entity;

public  class FollowComments{
    /**
     * Photo :
     * Name :
     * UserID :
     * ParentUserID :
     * ID :
     * UserType : 1
     * ClassOrSyncClass :
     * ClassOrSyncClassType : 1
     * ContextType : textarea
     * FollowName :
     * Context_Phone : 我觉得挺好
     * Img : null
     * State : 0
     */

    private String Photo;
    private String Name;
    /**
     * FollowName is a separate string beside Name; neither is derived from the other.
     */
    private String FollowName;
    private String ID;
    private String UserID;
    /**
     * ParentUserID is kept apart from UserID, and nothing here checks that the two differ.
     */
    private String ParentUserID;
    private int UserType;
    private String ClassOrSyncClass;
    private int ClassOrSyncClassType;
    /**
     * ContextType holds a text label such as textarea in the sample; no fixed set of values is
     * enforced.
     */
    private String ContextType;
    /**
     * Times has no entry in the sample block and stays null until setTimes runs.
     */
    private String Times;
    private String Context_Phone;
    /**
     * State is an int here (sample 0), whereas ClasssTestData keeps State as text.
     */
    private int State;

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

    public void setFollowName(String FollowName) {
        this.FollowName = FollowName;
    }

    public String getFollowName() {
        return FollowName;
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

    public void setParentUserID(String ParentUserID) {
        this.ParentUserID = ParentUserID;
    }

    public String getParentUserID() {
        return ParentUserID;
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

    public void setContextType(String ContextType) {
        this.ContextType = ContextType;
    }

    public String getContextType() {
        return ContextType;
    }

    public void setTimes(String Times) {
        this.Times = Times;
    }

    public String getTimes() {
        return Times;
    }

    public void setState(int State) {
        this.State = State;
    }

    public int getState() {
        return State;
    }

    public void setContext_Phone(String Context_Phone) {
        this.Context_Phone = Context_Phone;
    }

    public String getContext_Phone() {
        return Context_Phone;
    }


}
