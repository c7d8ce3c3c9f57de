/*
 * Single teacher account record, reached through TeacherRoot.Data. It has a getter and setter for
 * each of its String fields, and they store and return values unchanged. Every field is a String,
 * numeric-looking ones included, so callers parse what they need. Integer.parseInt on null or ""
 * throws NumberFormatException.
 */
package com.example.jc.a25xh.entity;

public class TeacherInfo {
    private String Photo;
    private String Experience;
    /**
     * Paired with HrefToken; both are plain text that this class never combines or checks.
     */
    private String HrefName;
    private String HrefToken;
    private String Gender;
    private String Phone;
    /**
     * String, so any comparison has to be a text comparison, not a numeric one.
     */
    private String Flag;
    /**
     * A String rather than a boolean, so a value such as "1" or "true" has to be compared as text.
     */
    private String IsHeadTeacher;
    private String AccountNumber;
    private String FileUrl;
    private String Remark;
    private String Ballot;
    /**
     * Spelled ClassId with a lowercase d, unlike ClassID in the class row models, so with
     * case-sensitive matching only a key spelled "ClassId" fills it.
     */
    private String ClassId;
    private String Name;
    private String MajorType;
    private String PassWord;
    private String TeacherID;
    /**
     * Age kept as text; converting it needs a parse that can fail on empty or non-numeric input.
     */
    private String Age;
    /**
     * Count held as String; summing it with TotalClassCount without parsing first concatenates the
     * text, so "3" + "4" gives "34".
     */
    private String TotalStudentCount;
    private String TotalClassCount;
    private String Grade;

    public void setTeacherID(String TeacherID) {
        this.TeacherID = TeacherID;
    }

    public String getTeacherID() {
        return TeacherID;
    }

    public void setFileUrl(String FileUrl) {
        this.FileUrl = FileUrl;
    }

    public String getFileUrl() {
        return FileUrl;
    }

    public void setAccountNumber(String AccountNumber) {
        this.AccountNumber = AccountNumber;
    }

    public String getAccountNumber() {
        return AccountNumber;
    }

    public void setPassWord(String PassWord) {
        this.PassWord = PassWord;
    }

    public String getPassWord() {
        return PassWord;
    }

    public void setHrefName(String HrefName) {
        this.HrefName = HrefName;
    }

    public String getHrefName() {
        return HrefName;
    }

    public void setHrefToken(String HrefToken) {
        this.HrefToken = HrefToken;
    }

    public String getHrefToken() {
        return HrefToken;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getName() {
        return Name;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getPhone() {
        return Phone;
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

    public void setMajorType(String MajorType) {
        this.MajorType = MajorType;
    }

    public String getMajorType() {
        return MajorType;
    }

    public void setGrade(String Grade) {
        this.Grade = Grade;
    }

    public String getGrade() {
        return Grade;
    }

    public void setIsHeadTeacher(String IsHeadTeacher) {
        this.IsHeadTeacher = IsHeadTeacher;
    }

    public String getIsHeadTeacher() {
        return IsHeadTeacher;
    }

    public void setClassId(String ClassId) {
        this.ClassId = ClassId;
    }

    public String getClassId() {
        return ClassId;
    }

    public void setTotalStudentCount(String TotalStudentCount) {
        this.TotalStudentCount = TotalStudentCount;
    }

    public String getTotalStudentCount() {
        return TotalStudentCount;
    }

    public void setTotalClassCount(String TotalClassCount) {
        this.TotalClassCount = TotalClassCount;
    }

    public String getTotalClassCount() {
        return TotalClassCount;
    }

    public void setBallot(String Ballot) {
        this.Ballot = Ballot;
    }

    public String getBallot() {
        return Ballot;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getRemark() {
        return Remark;
    }

    public void setFlag(String Flag) {
        this.Flag = Flag;
    }

    public String getFlag() {
        return Flag;
    }

    public void setExperience(String Experience) {
        this.Experience = Experience;
    }

    public String getExperience() {
        return Experience;
    }

    public void setPhoto(String Photo) {
        this.Photo = Photo;
    }

    public String getPhoto() {
        return Photo;
    }

}
