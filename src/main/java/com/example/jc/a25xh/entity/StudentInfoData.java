/*
 * Holds one student record as plain fields: each setter stores its argument unchanged and each
 * getter returns it, with no validation or trimming, so String fields start as null and Age starts
 * at 0. It carries every field Regiest has, plus StudentID, ClassID, FileUrl, HrefName, HrefToken
 * and school. Age is the one shared field whose type differs: it is an int here and a String
 * there.
 */
package com.example.jc.a25xh.entity;

public class StudentInfoData {

    private String HrefName;
    private String HrefToken;
    private String Photo;
    /**
     * school is the only lowercase field name in this class; any tool that maps fields by their
     * exact name, such as Gson with its default policy, looks for the key school rather than
     * School.
     */
    private String school;

    private String StudentID;
    private String AccountNumber;
    private String FileUrl;
    private String Name;
    private String Gender;
    /**
     * Because Age is a primitive int, a missing Age reads as 0 and cannot be told apart from a
     * real 0.
     */
    private int Age;
    private String Grade;
    private String ClassID;
    private String StudentLevelID;
    private String TeacherID;
    private String SyncClassCardID;
    private String PassWord;
    private String Remark;
    private String Phone;

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getPhoto() {
        return Photo;
    }

    /**
     * The parameter photo differs from the field Photo only in case, which lets the assignment
     * reach the field without this; setPhone below relies on the same rule.
     */
    public void setPhoto(String photo) {
        Photo = photo;
    }

    public void setStudentID(String StudentID) {
        this.StudentID = StudentID;
    }

    public String getStudentID() {
        return StudentID;
    }

    public void setAccountNumber(String AccountNumber) {
        this.AccountNumber = AccountNumber;
    }

    public String getAccountNumber() {
        return AccountNumber;
    }

    public void setFileUrl(String FileUrl) {
        this.FileUrl = FileUrl;
    }

    public String getFileUrl() {
        return FileUrl;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getName() {
        return Name;
    }

    public void setHrefName(String hrefName) {
        HrefName = hrefName;
    }

    public String getHrefName() {
        return HrefName;
    }

    public void setHrefToken(String hrefToken) {
        HrefToken = hrefToken;
    }

    public String getHrefToken() {
        return HrefToken;
    }

    public void setGender(String Gender) {
        this.Gender = Gender;
    }

    public String getGender() {
        return Gender;
    }

    public void setAge(int Age) {
        this.Age = Age;
    }

    public int getAge() {
        return Age;
    }

    public void setGrade(String Grade) {
        this.Grade = Grade;
    }

    public String getGrade() {
        return Grade;
    }

    public void setClassID(String ClassID) {
        this.ClassID = ClassID;
    }

    public String getClassID() {
        return ClassID;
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

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getPhone() {
        return Phone;
    }
}
