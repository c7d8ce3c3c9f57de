/*
 * Holds one news entry as String fields plus an int IsBanner, each behind a direct getter and
 * setter; ReleaseTime and Url are raw text with no parsing here.
 */
package com.example.jc.a25xh.entity;

public class News
{
    private String NewsID;
    private String Title;
    private String ReleaseTime;
    /**
     * IsBanner and BannerImg are set independently, so a record may carry a nonzero IsBanner with
     * a null BannerImg, or the reverse; callers must check both.
     */
    private int IsBanner;
    private String BannerImg;
    private String Type;
    private String Url;
    public void setNewsID(String NewsID){
        this.NewsID = NewsID;
    }
    public String getNewsID(){
        return this.NewsID;
    }
    public void setTitle(String Title){
        this.Title = Title;
    }
    public String getTitle(){
        return this.Title;
    }
    public void setReleaseTime(String ReleaseTime){
        this.ReleaseTime = ReleaseTime;
    }
    public String getReleaseTime(){
        return this.ReleaseTime;
    }
    public void setIsBanner(int IsBanner){
        this.IsBanner = IsBanner;
    }
    public int getIsBanner(){
        return this.IsBanner;
    }
    public void setBannerImg(String BannerImg){
        this.BannerImg = BannerImg;
    }
    public String getBannerImg(){
        return this.BannerImg;
    }
    public void setType(String Type){
        this.Type = Type;
    }
    public String getType(){
        return this.Type;
    }
    public void setUrl(String Url){
        this.Url = Url;
    }
    public String getUrl(){
        return this.Url;
    }

}
