/*
 * Holds one row of values in lowercase fields, nearly all Strings; only no is an int. Accessors
 * are direct reads and writes with no parsing, so numeric-looking values such as count, cost and
 * viewcount stay text and must be parsed by whoever needs numbers.
 */
package com.example.jc.a25xh.entity;

public class Table {
    private String teacherid;
    private String name;
    private String majortype;
    private String grade;
    private String classtype;
    private String count;
    private String describe;
    /**
     * uploadtime is kept as raw text with no date parsing, so ordering rows by it depends on the
     * text format.
     */
    private String uploadtime;
    /**
     * deleteflag is a String, not a boolean or int, so checks against it are string comparisons,
     * and a null value must be handled separately.
     */
    private String deleteflag;
    private String photo;
    private String teachertype;
    /**
     * Cost is text here, while SyncClassDetailData keeps Cost as an int, so converting between
     * them needs Integer.parseInt or String.valueOf, and parseInt throws NumberFormatException on
     * empty or non-numeric text.
     */
    private String cost;//价格
    /**
     * no is a primitive int and reads 0 until setNo is called, which cannot be told apart from a
     * row numbered 0.
     */
    private int no;
    private String teachername;
    private String shortvideoid;
    private String viewcount;
    private String videoaddress;

    public void setNo(int no) {
        this.no = no;
    }

    public int getNo() {
        return no;
    }

    public void setTeachername(String teachername) {
        this.teachername = teachername;
    }

    public String getTeachername() {
        return teachername;
    }

    public void setShortvideoid(String shortvideoid) {
        this.shortvideoid = shortvideoid;
    }

    public String getShortvideoid() {
        return shortvideoid;
    }

    public void setTeacherid(String teacherid) {
        this.teacherid = teacherid;
    }

    public String getTeacherid() {
        return teacherid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setMajortype(String majortype) {
        this.majortype = majortype;
    }

    public String getMajortype() {
        return majortype;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getGrade() {
        return grade;
    }

    public void setClasstype(String classtype) {
        this.classtype = classtype;
    }

    public String getClasstype() {
        return classtype;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCount() {
        return count;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getDescribe() {
        return describe;
    }

    public void setUploadtime(String uploadtime) {
        this.uploadtime = uploadtime;
    }

    public String getUploadtime() {
        return uploadtime;
    }

    public void setDeleteflag(String deleteflag) {
        this.deleteflag = deleteflag;
    }

    public String getDeleteflag() {
        return deleteflag;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPhoto() {
        return photo;
    }

    public void setTeachertype(String teachertype) {
        this.teachertype = teachertype;
    }

    public String getTeachertype() {
        return teachertype;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getCost() {
        return cost;
    }

    public void setViewcount(String viewcount) {
        this.viewcount = viewcount;
    }

    public String getViewcount() {
        return viewcount;
    }

    public void setVideoaddress(String videoaddress) {
        this.videoaddress = videoaddress;
    }

    public String getVideoaddress() {
        return videoaddress;
    }
}
