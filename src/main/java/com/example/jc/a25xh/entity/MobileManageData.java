/*
 * Holds one record as a flat set of int and String fields, each behind a getter and setter that
 * store or return the value unchanged, with no validation, trimming or parsing. It implements
 * Serializable so it can travel inside MobileManage through Java serialization. No
 * serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing or
 * retyping a field changes that value, and bytes written with the earlier shape then fail to
 * deserialize with an InvalidClassException.
 */
package com.example.jc.a25xh.entity;

import java.io.Serializable;

public class MobileManageData implements Serializable {
    /**
     * Id, ChannelId, ClassId and PdfId are ints, so a value never set reads 0 rather than null and
     * can't be told apart from a real zero id.
     */
    private int Id;
    private int ChannelId;
    private int ClassId;
    private int PdfId;
    private String VideType;
    /**
     * Money is held as a String, as are IsToll and GradeId, so any arithmetic or comparison needs
     * parsing by the caller, who must handle null or non-numeric text.
     */
    private String Money;
    private String IsToll;
    private String GradeId;
    /**
     * TeacherID is an int here but a String in LivingSyncClasses and LoginData, so matching
     * teachers across these types needs a conversion, e.g. Integer.toString(12) to compare against
     * "12".
     */
    private int TeacherID;
    private String Title;
    private String TColor;
    /**
     * AddDate, like TeacherDate and PlayTime, is kept as raw text; no date or duration parsing
     * happens in this class.
     */
    private String AddDate;
    private String Summary;
    private String Editor;
    private String Author;
    /**
     * Tags is one String; nothing here splits it into separate tags.
     */
    private String Tags;
    private int ViewNum;
    /**
     * IsPass, IsImg, IsTop and IsFocus are ints, not booleans; no range is imposed, so any int is
     * stored as given and an unset one reads 0.
     */
    private int IsPass;
    private int IsImg;
    /**
     * Img is independent of IsImg; setting one never updates the other, so callers must check
     * both.
     */
    private String Img;
    private int IsTop;
    private int IsFocus;
    /**
     * UserId is an int, unlike LoginData's String Userid.
     */
    private int UserId;
    private int ReadGroup;
    private String SourceFrom;
    private String VideoUrl;
    /**
     * VTTUrl and VTTLanguage are stored separately; nothing ties a language to a URL or checks
     * either value.
     */
    private String VTTUrl;
    private String VTTLanguage;
    /**
     * PageSize is an int while FirstPage and AliasPage are Strings; no relation among the three is
     * enforced.
     */
    private int PageSize;
    private String FirstPage;
    private String AliasPage;
    private String TeacherDate;
    private String VideoContent;
    private String PlayTime;
    /**
     * StarLevel and VideoLevel have no bounds check; setStarLevel(-1) stores -1 as is.
     */
    private int StarLevel;
    private int VideoLevel;

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getId() {
        return this.Id;
    }

    public void setChannelId(int ChannelId) {
        this.ChannelId = ChannelId;
    }

    public int getChannelId() {
        return this.ChannelId;
    }

    public void setClassId(int ClassId) {
        this.ClassId = ClassId;
    }

    public int getClassId() {
        return this.ClassId;
    }

    public void setPdfId(int PdfId) {
        this.PdfId = PdfId;
    }

    public int getPdfId() {
        return this.PdfId;
    }

    public void setVideType(String VideType) {
        this.VideType = VideType;
    }

    public String getVideType() {
        return this.VideType;
    }

    public void setMoney(String Money) {
        this.Money = Money;
    }

    public String getMoney() {
        return this.Money;
    }

    public void setIsToll(String IsToll) {
        this.IsToll = IsToll;
    }

    public String getIsToll() {
        return this.IsToll;
    }

    public void setGradeId(String GradeId) {
        this.GradeId = GradeId;
    }

    public String getGradeId() {
        return this.GradeId;
    }

    public void setTeacherID(int TeacherID) {
        this.TeacherID = TeacherID;
    }

    public int getTeacherID() {
        return this.TeacherID;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getTitle() {
        return this.Title;
    }

    public void setTColor(String TColor) {
        this.TColor = TColor;
    }

    public String getTColor() {
        return this.TColor;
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

    public void setEditor(String Editor) {
        this.Editor = Editor;
    }

    public String getEditor() {
        return this.Editor;
    }

    public void setAuthor(String Author) {
        this.Author = Author;
    }

    public String getAuthor() {
        return this.Author;
    }

    public void setTags(String Tags) {
        this.Tags = Tags;
    }

    public String getTags() {
        return this.Tags;
    }

    public void setViewNum(int ViewNum) {
        this.ViewNum = ViewNum;
    }

    public int getViewNum() {
        return this.ViewNum;
    }

    public void setIsPass(int IsPass) {
        this.IsPass = IsPass;
    }

    public int getIsPass() {
        return this.IsPass;
    }

    public void setIsImg(int IsImg) {
        this.IsImg = IsImg;
    }

    public int getIsImg() {
        return this.IsImg;
    }

    public void setImg(String Img) {
        this.Img = Img;
    }

    public String getImg() {
        return this.Img;
    }

    public void setIsTop(int IsTop) {
        this.IsTop = IsTop;
    }

    public int getIsTop() {
        return this.IsTop;
    }

    public void setIsFocus(int IsFocus) {
        this.IsFocus = IsFocus;
    }

    public int getIsFocus() {
        return this.IsFocus;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public int getUserId() {
        return this.UserId;
    }

    public void setReadGroup(int ReadGroup) {
        this.ReadGroup = ReadGroup;
    }

    public int getReadGroup() {
        return this.ReadGroup;
    }

    public void setSourceFrom(String SourceFrom) {
        this.SourceFrom = SourceFrom;
    }

    public String getSourceFrom() {
        return this.SourceFrom;
    }

    public void setVideoUrl(String VideoUrl) {
        this.VideoUrl = VideoUrl;
    }

    public String getVideoUrl() {
        return this.VideoUrl;
    }

    public void setVTTUrl(String VTTUrl) {
        this.VTTUrl = VTTUrl;
    }

    public String getVTTUrl() {
        return this.VTTUrl;
    }

    public void setVTTLanguage(String VTTLanguage) {
        this.VTTLanguage = VTTLanguage;
    }

    public String getVTTLanguage() {
        return this.VTTLanguage;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getPageSize() {
        return this.PageSize;
    }

    public void setFirstPage(String FirstPage) {
        this.FirstPage = FirstPage;
    }

    public String getFirstPage() {
        return this.FirstPage;
    }

    public void setAliasPage(String AliasPage) {
        this.AliasPage = AliasPage;
    }

    public String getAliasPage() {
        return this.AliasPage;
    }

    public void setTeacherDate(String TeacherDate) {
        this.TeacherDate = TeacherDate;
    }

    public String getTeacherDate() {
        return this.TeacherDate;
    }

    public void setVideoContent(String VideoContent) {
        this.VideoContent = VideoContent;
    }

    public String getVideoContent() {
        return this.VideoContent;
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

    public void setVideoLevel(int VideoLevel) {
        this.VideoLevel = VideoLevel;
    }

    public int getVideoLevel() {
        return this.VideoLevel;
    }

}
