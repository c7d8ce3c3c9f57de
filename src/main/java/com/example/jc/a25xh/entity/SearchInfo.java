package com.example.jc.a25xh.entity;

/**
 * One search hit. Type is "Class", "SyncClass", "Teacher" or "Weiketang".
 */
public class SearchInfo {

    private String ID;
    private String Type;
    private String Title;
    private String VideoAddress;

    public String getID() {
        return ID;
    }

    public String getType() {
        return Type;
    }

    public String getTitle() {
        return Title;
    }

    public String getVideoAddress() {
        return VideoAddress;
    }

}
