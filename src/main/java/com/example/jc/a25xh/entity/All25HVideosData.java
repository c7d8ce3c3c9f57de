/*
 * Holds one video entry's fields as plain strings and ints. Each field sits behind a getter and
 * setter that only store or return it, with no checks or parsing. Strings stay null and ints stay
 * 0 until set.
 */
package com.example.jc.a25xh.entity;

public class All25HVideosData{

	private int Id;
	private String IsUse;
	/**
	 * teachername and TeacherName are two separate fields that differ only in case; setteachername
	 * fills only the first and setTeacherName only the second, so each getter returns only what
	 * its own setter stored.
	 */
	private String teachername;
	private String TeacherName;
	private String gradename;
	private String classname;
	private String Title;
	/**
	 * AddDate and PlayTime stay raw strings, so any date or duration parsing is left to the
	 * caller.
	 */
	private String AddDate;
	private String Summary;
	private int ViewNum;
	private String Img;
	private String PlayTime;
	private int StarLevel;

	public String getteachername() {
		return teachername;
	}

	public void setteachername(String teachername) {
		this.teachername = teachername;
	}

	public String getVideoUrl() {
		return VideoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		VideoUrl = videoUrl;
	}

	/**
	 * VideoUrl and VideoContent are declared among the methods; where a field sits in a Java class
	 * does not change how its accessors reach it.
	 */
	private String VideoUrl;
	public String getIsUse() {
		return IsUse;
	}

	public void setIsUse(String isUse) {
		IsUse = isUse;
	}

	private String VideoContent;
	public void setId(int Id) {
	 this.Id = Id;
	}
	public int getId() {
	 return this.Id;
	}
	public void setTeacherName(String TeacherName) {
	 this.TeacherName = TeacherName;
	}
	public String getTeacherName() {
	 return this.TeacherName;
	}
	public void setGradename(String gradename) {
	 this.gradename = gradename;
	}
	public String getGradename() {
	 return this.gradename;
	}
	public void setClassname(String classname) {
	 this.classname = classname;
	}
	public String getClassname() {
	 return this.classname;
	}
	public void setTitle(String Title) {
	 this.Title = Title;
	}
	public String getTitle() {
	 return this.Title;
	}
	public void setAddDate(String AddDate) {
	 this.AddDate = AddDate;
	}
	public String getAddDate() {
	 return this.AddDate;
	}
	public void setSummary(String Summary) {
	 this.Summary = Summary;
	}
	public String getSummary() {
	 return this.Summary;
	}
	public void setViewNum(int ViewNum) {
	 this.ViewNum = ViewNum;
	}
	public int getViewNum() {
	 return this.ViewNum;
	}
	public void setImg(String Img) {
	 this.Img = Img;
	}
	public String getImg() {
	 return this.Img;
	}
	public void setPlayTime(String PlayTime) {
	 this.PlayTime = PlayTime;
	}
	public String getPlayTime() {
	 return this.PlayTime;
	}
	public void setStarLevel(int StarLevel) {
	 this.StarLevel = StarLevel;
	}
	public int getStarLevel() {
	 return this.StarLevel;
	}
	public void setVideoContent(String VideoContent) {
	 this.VideoContent = VideoContent;
	}
	public String getVideoContent() {
	 return this.VideoContent;
	}

}
