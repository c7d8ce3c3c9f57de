/*
 * Holds one grade entry: an int Id, Grade and Title strings, and int Video, Amount, PayMoney and
 * Photo values, each accessed directly.
 */
package com.example.jc.a25xh.entity;

public class GradeData {

    /**
     * Id : 1
     * Grade : 七年级
     * Title : 七年级数学
     * Video :
     * Amount : 0
     */

    private int Id;
    private String Grade;
    private String Title;
    private int Video;
    /**
     * Amount defaults to 0, matching the sample, until setAmount runs.
     */
    private int Amount;

    public int getPayMoney() {
        return PayMoney;
    }

    public void setPayMoney(int payMoney) {
        PayMoney = payMoney;
    }

    /**
     * PayMoney and Photo are not in the sample block; both are ints that stay 0 until set.
     */
    private int PayMoney;
    private int Photo;

    public int getPhoto() {
        return Photo;
    }

    public void setPhoto(int photo) {
        Photo = photo;
    }


    public void setGrade(String Grade) {
        this.Grade = Grade;
    }

    public String getGrade() {
        return Grade;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getTitle() {
        return Title;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getId() {
        return Id;
    }

    public void setVideo(int Video) {
        this.Video = Video;
    }

    public int getVideo() {
        return Video;
    }

    public void setAmount(int Amount) {
        this.Amount = Amount;
    }

    public int getAmount() {
        return Amount;
    }


}
