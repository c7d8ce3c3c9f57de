package com.example.jc.a25xh.entity;

/**
 * One invited user: Photo is a full image URL, Sum the rebate amount.
 */
public class UseRecordManagerData {

    private String Photo;
    private String Name;
    private int Sum;

    public String getPhoto() {
        return Photo;
    }

    public String getName() {
        return Name;
    }

    public int getSum() {
        return Sum;
    }

}
