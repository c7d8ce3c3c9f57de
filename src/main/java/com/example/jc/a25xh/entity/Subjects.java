/*
 * Holds one subject entry with its text, image references, score, ordering and options; every
 * accessor is a direct field read or write with no checks. The int fields (Score, SortCode,
 * DeleteMark) read 0 until set, while the String fields and the Options list read null, so code
 * that iterates getOptions must handle null as well as an empty list.
 */
package com.example.jc.a25xh.entity;

import java.util.List;

public class Subjects {

    private String SubjectId;
    private String SyncClassId;
    private String SubjectType;
    private String Title;
    private String ImagePath;
    private String ImageUrl;
    private int Score;

    /**
     * SortCode is only stored here; nothing in this class orders subjects by it, so any sorting
     * has to be done by the caller.
     */
    private int SortCode;
    private int DeleteMark;
    private String Description;
    /**
     * The field shares its name with its element type Options; Java keeps type and variable names
     * apart, so the declaration compiles, and the list reference is stored and returned without
     * copying.
     */
    private List<Options> Options;
    private String ExaminationPapers;

    public void setSubjectId(String SubjectId) {
        this.SubjectId = SubjectId;
    }

    public String getSubjectId() {
        return SubjectId;
    }

    public void setSyncClassId(String syncClassId) {
        SyncClassId = syncClassId;
    }

    public String getSyncClassId() {
        return SyncClassId;
    }

    public void setSubjectType(String SubjectType) {
        this.SubjectType = SubjectType;
    }

    public String getSubjectType() {
        return SubjectType;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getTitle() {
        return Title;
    }

    public void setImagePath(String ImagePath) {
        this.ImagePath = ImagePath;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setScore(int Score) {
        this.Score = Score;
    }

    public int getScore() {
        return Score;
    }

    public void setSortCode(int SortCode) {
        this.SortCode = SortCode;
    }

    public int getSortCode() {
        return SortCode;
    }

    public void setDeleteMark(int DeleteMark) {
        this.DeleteMark = DeleteMark;
    }

    public int getDeleteMark() {
        return DeleteMark;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getDescription() {
        return Description;
    }

    public void setOptions(List<Options> Options) {
        this.Options = Options;
    }

    public List<Options> getOptions() {
        return Options;
    }

    public void setExaminationPapers(String ExaminationPapers) {
        this.ExaminationPapers = ExaminationPapers;
    }

    public String getExaminationPapers() {
        return ExaminationPapers;
    }

}
