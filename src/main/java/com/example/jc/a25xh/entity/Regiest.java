/*
 * Holds the values of one registration as plain strings, with no checks or conversion: each setter
 * stores its argument as given and each getter returns it, so a field stays null until its setter
 * is called. Photo's accessors come first and use a lowercase parameter, while the rest name the
 * parameter like the field and assign through this.
 */
package com.example.jc.a25xh.entity;

public class Regiest {

    private String AccountNumber;
    private String Name;
    private String Gender;
    /**
     * Age is kept as a String here, while StudentInfoData holds Age as an int, so moving a value
     * between the two needs a parse or a format step.
     */
    private String Age;
    private String Grade;
    private String StudentLevelID;
    private String TeacherID;
    private String SyncClassCardID;
    private String PassWord;
    private String Remark;
    private String Phone;
    private String Photo;

    public String getPhoto() {
        return Photo;
    }

    /**
     * Java names are case-sensitive, so Photo = photo assigns the field; if the parameter were
     * renamed to Photo, the line would assign the parameter to itself and leave the field null.
     */
    public void setPhoto(String photo) {
        Photo = photo;
    }

    public void setAccountNumber(String AccountNumber) {
        this.AccountNumber = AccountNumber;
    }

    public String getAccountNumber() {
        return AccountNumber;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getName() {
        return Name;
    }

    public void setGender(String Gender) {
        this.Gender = Gender;
    }

    public String getGender() {
        return Gender;
    }

    public void setAge(String Age) {
        this.Age = Age;
    }

    public String getAge() {
        return Age;
    }

    public void setGrade(String Grade) {
        this.Grade = Grade;
    }

    public String getGrade() {
        return Grade;
    }

    public void setStudentLevelID(String StudentLevelID) {
        this.StudentLevelID = StudentLevelID;
    }

    public String getStudentLevelID() {
        return StudentLevelID;
    }

    public void setTeacherID(String TeacherID) {
        this.TeacherID = TeacherID;
    }

    public String getTeacherID() {
        return TeacherID;
    }

    public void setSyncClassCardID(String SyncClassCardID) {
        this.SyncClassCardID = SyncClassCardID;
    }

    public String getSyncClassCardID() {
        return SyncClassCardID;
    }

    public void setPassWord(String PassWord) {
        this.PassWord = PassWord;
    }

    public String getPassWord() {
        return PassWord;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getRemark() {
        return Remark;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getPhone() {
        return Phone;
    }
}
