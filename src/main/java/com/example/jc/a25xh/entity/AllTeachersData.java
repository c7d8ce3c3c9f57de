/*
 * Holds one teacher's account, profile and statistics fields, each behind a getter and setter that
 * store or return the value unchanged. Text fields stay null and int fields stay 0 until set, so a
 * caller cannot tell an unset count from a real zero. No method checks or converts its input.
 */
package com.example.jc.a25xh.entity;

public class AllTeachersData{

	private String TeacherID;
	private String AccountNumber;
	/**
	 * PassWord and HrefToken are kept as plain strings, and getPassWord and getHrefToken return
	 * them exactly as stored.
	 */
	private String PassWord;
	private String HrefName;
	private String HrefToken;
	private String Name;
	private String Gender;
	/**
	 * Age is an int, so an age that was never set reads as 0.
	 */
	private int Age;
	private String MajorType;
	private String Phone;
	/**
	 * TeacherType, Grade and MajorType are free-form strings; nothing here limits them to a fixed
	 * set of values.
	 */
	private String TeacherType;
	private String Grade;
	/**
	 * IsHeadTeacher is an int, not a boolean, and its setter accepts any value, negatives
	 * included.
	 */
	private int IsHeadTeacher;
	/**
	 * TotalStudentCount, TotalClassCount, Ballot and Experience are ints with no range check, so a
	 * negative value is stored as given.
	 */
	private int TotalStudentCount;
	private int TotalClassCount;
	private int Ballot;
	private String Remark;
	private String Flag;
	private int Experience;
	private String Photo;
	private String TeacherBelong;
	private String Description;
	private String TeacherBelongImg;

	/**
	 * isFollowed is the only field that starts in lower case. A mapper that matches keys to field
	 * names will therefore look for isFollowed, not IsFollowed.
	 */
	private int isFollowed;
	public void setTeacherID(String TeacherID) {
	 this.TeacherID = TeacherID;
	}
	public String getTeacherID() {
	 return this.TeacherID;
	}
	public void setAccountNumber(String AccountNumber) {
	 this.AccountNumber = AccountNumber;
	}
	public String getAccountNumber() {
	 return this.AccountNumber;
	}
	public void setPassWord(String PassWord) {
	 this.PassWord = PassWord;
	}
	public String getPassWord() {
	 return this.PassWord;
	}
	public void setHrefName(String HrefName) {
	 this.HrefName = HrefName;
	}
	public String getHrefName() {
	 return this.HrefName;
	}
	public void setHrefToken(String HrefToken) {
	 this.HrefToken = HrefToken;
	}
	public String getHrefToken() {
	 return this.HrefToken;
	}
	public void setName(String Name) {
	 this.Name = Name;
	}
	public String getName() {
	 return this.Name;
	}
	public void setGender(String Gender) {
	 this.Gender = Gender;
	}
	public String getGender() {
	 return this.Gender;
	}
	public void setAge(int Age) {
	 this.Age = Age;
	}
	public int getAge() {
	 return this.Age;
	}
	public void setMajorType(String MajorType) {
	 this.MajorType = MajorType;
	}
	public String getMajorType() {
	 return this.MajorType;
	}
	public void setPhone(String Phone) {
	 this.Phone = Phone;
	}
	public String getPhone() {
	 return this.Phone;
	}
	public void setTeacherType(String TeacherType) {
	 this.TeacherType = TeacherType;
	}
	public String getTeacherType() {
	 return this.TeacherType;
	}
	public void setGrade(String Grade) {
	 this.Grade = Grade;
	}
	public String getGrade() {
	 return this.Grade;
	}
	public void setIsHeadTeacher(int IsHeadTeacher) {
	 this.IsHeadTeacher = IsHeadTeacher;
	}
	public int getIsHeadTeacher() {
	 return this.IsHeadTeacher;
	}
	public void setTotalStudentCount(int TotalStudentCount) {
	 this.TotalStudentCount = TotalStudentCount;
	}
	public int getTotalStudentCount() {
	 return this.TotalStudentCount;
	}
	public void setTotalClassCount(int TotalClassCount) {
	 this.TotalClassCount = TotalClassCount;
	}
	public int getTotalClassCount() {
	 return this.TotalClassCount;
	}
	public void setBallot(int Ballot) {
	 this.Ballot = Ballot;
	}
	public int getBallot() {
	 return this.Ballot;
	}
	public void setRemark(String Remark) {
	 this.Remark = Remark;
	}
	public String getRemark() {
	 return this.Remark;
	}
	public void setFlag(String Flag) {
	 this.Flag = Flag;
	}
	public String getFlag() {
	 return this.Flag;
	}
	public void setExperience(int Experience) {
	 this.Experience = Experience;
	}
	public int getExperience() {
	 return this.Experience;
	}
	public void setPhoto(String Photo) {
	 this.Photo = Photo;
	}
	public String getPhoto() {
	 return this.Photo;
	}
	public void setTeacherBelong(String TeacherBelong) {
	 this.TeacherBelong = TeacherBelong;
	}
	public String getTeacherBelong() {
	 return this.TeacherBelong;
	}
	public void setDescription(String Description) {
	 this.Description = Description;
	}
	public String getDescription() {
	 return this.Description;
	}
	public void setIsFollowed(int isFollowed) {
	 this.isFollowed = isFollowed;
	}
	public int getIsFollowed() {
	 return this.isFollowed;
	}

	public String getTeacherBelongImg() {
		return TeacherBelongImg;
	}

	/**
	 * The parameter differs from the field only in case, so the plain assignment reaches the field
	 * without needing this.
	 */
	public void setTeacherBelongImg(String teacherBelongImg) {
		TeacherBelongImg = teacherBelongImg;
	}

}
