/*
 * Holds one option record tied to a SubjectId as String and int fields, each behind a direct
 * getter and setter that store values unchanged.
 */
package com.example.jc.a25xh.entity;

public class Options
{
    private String OptionId;
    private String SubjectId;
    private String Content;
    /**
     * ImagePath and ImageUrl are independent Strings; either, both or neither may be set, and
     * nothing here picks between them.
     */
    private String ImagePath;
    private String ImageUrl;
    /**
     * CorrectMark is an int with no range check; nothing here limits how many options under one
     * SubjectId carry a nonzero mark.
     */
    private int CorrectMark;
    /**
     * SortCode is only stored; ordering options by it is left to the caller, e.g. with
     * Comparator.comparingInt(Options::getSortCode).
     */
    private int SortCode;
    /**
     * DeleteMark does not hide the record; filtering out marked options is the caller's job.
     */
    private int DeleteMark;
    private String Description;
    public void setOptionId(String OptionId){
        this.OptionId = OptionId;
    }
    public String getOptionId(){
        return this.OptionId;
    }
    public void setSubjectId(String SubjectId){
        this.SubjectId = SubjectId;
    }
    public String getSubjectId(){
        return this.SubjectId;
    }
    public void setContent(String Content){
        this.Content = Content;
    }
    public String getContent(){
        return this.Content;
    }
    public void setImagePath(String ImagePath){
        this.ImagePath = ImagePath;
    }
    public String getImagePath(){
        return this.ImagePath;
    }
    public void setImageUrl(String ImageUrl){
        this.ImageUrl = ImageUrl;
    }
    public String getImageUrl(){
        return this.ImageUrl;
    }
    public void setCorrectMark(int CorrectMark){
        this.CorrectMark = CorrectMark;
    }
    public int getCorrectMark(){
        return this.CorrectMark;
    }
    public void setSortCode(int SortCode){
        this.SortCode = SortCode;
    }
    public int getSortCode(){
        return this.SortCode;
    }
    public void setDeleteMark(int DeleteMark){
        this.DeleteMark = DeleteMark;
    }
    public int getDeleteMark(){
        return this.DeleteMark;
    }
    public void setDescription(String Description){
        this.Description = Description;
    }
    public String getDescription(){
        return this.Description;
    }

}
