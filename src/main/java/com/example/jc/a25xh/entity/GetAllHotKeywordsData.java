/*
 * Holds one keyword entry: an id, a title, an add-date string and two ints, IsUse and Seq, each
 * accessed directly.
 */
package com.example.jc.a25xh.entity;

public class GetAllHotKeywordsData {

    /**
     * HotKeywordsID :
     * Title : 初一数学
     * AddDate :
     * IsUse : 1
     * Seq : 3
     */

    private String HotKeywordsID;
    private String Title;
    private String AddDate;
    /**
     * IsUse is an int (sample 1); no allowed range is enforced here.
     */
    private int IsUse;
    /**
     * Seq is stored as given (sample 3), and nothing in this class sorts entries by it.
     */
    private int Seq;

    public void setHotKeywordsID(String HotKeywordsID) {
        this.HotKeywordsID = HotKeywordsID;
    }

    public String getHotKeywordsID() {
        return HotKeywordsID;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getTitle() {
        return Title;
    }

    public void setAddDate(String AddDate) {
        this.AddDate = AddDate;
    }

    public String getAddDate() {
        return AddDate;
    }

    public void setIsUse(int IsUse) {
        this.IsUse = IsUse;
    }

    public int getIsUse() {
        return IsUse;
    }

    public void setSeq(int Seq) {
        this.Seq = Seq;
    }

    public int getSeq() {
        return Seq;
    }

}
