/*
 * Describes one exam paper: identifiers, a name, timing strings, int counts and flags, a
 * description, a creation time, a nested list of Subjects and an extra SubjectExaminationPapers
 * string. Accessors copy nothing and perform no checks, so getSubjects returns the same Subjects
 * list a caller set. SubjectExaminationPapers is declared last and has no entry in the sample
 * block.
 */
package com.example.jc.a25xh.entity;

import java.util.List;

public class ExaminationPaper {

    /**
     * ExaminationPaperId :
     * SyncClassId :
     * ExaminationPaperName : 三角形试卷
     * TestingTime : 50
     * Countdown : 00：00：00
     * SubjectCount : 20
     * FullMark : 0
     * SortCode : 1
     * DeleteMark : 1
     * Description : 这是一份关于三角形的试卷
     * CreateDate :
     * Subjects :
     */

    private String ExaminationPaperId;
    private String SyncClassId;
    private String ExaminationPaperName;
    /**
     * TestingTime is a String although the sample value is 50, so it must be parsed before any
     * arithmetic.
     */
    private String TestingTime;
    /**
     * Countdown is kept as text. The sample separates its parts with full-width colons, so
     * splitting on an ASCII ':' would leave it whole.
     */
    private String Countdown;
    /**
     * SubjectCount is stored independently of Subjects, and nothing here keeps it equal to the
     * list's size (sample: 20).
     */
    private int SubjectCount;
    /**
     * FullMark defaults to 0, matching the sample, until setFullMark runs.
     */
    private int FullMark;
    /**
     * SortCode and DeleteMark are plain ints; no range or allowed values are enforced here.
     */
    private int SortCode;
    private int DeleteMark;
    private String Description;
    private String CreateDate;
    /**
     * The field shares its name with its element type Subjects, which Java resolves by context.
     */
    private List<Subjects> Subjects;

    public void setExaminationPaperId(String ExaminationPaperId) {
        this.ExaminationPaperId = ExaminationPaperId;
    }

    public String getExaminationPaperId() {
        return ExaminationPaperId;
    }

    public void setSyncClassId(String SyncClassId) {
        this.SyncClassId = SyncClassId;
    }

    public String getSyncClassId() {
        return SyncClassId;
    }

    public void setExaminationPaperName(String ExaminationPaperName) {
        this.ExaminationPaperName = ExaminationPaperName;
    }

    public String getExaminationPaperName() {
        return ExaminationPaperName;
    }

    public void setTestingTime(String TestingTime) {
        this.TestingTime = TestingTime;
    }

    public String getTestingTime() {
        return TestingTime;
    }

    public void setCountdown(String Countdown) {
        this.Countdown = Countdown;
    }

    public String getCountdown() {
        return Countdown;
    }

    public void setSubjectCount(int SubjectCount) {
        this.SubjectCount = SubjectCount;
    }

    public int getSubjectCount() {
        return SubjectCount;
    }

    public void setFullMark(int FullMark) {
        this.FullMark = FullMark;
    }

    public int getFullMark() {
        return FullMark;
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

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setSubjects(List<Subjects> Subjects) {
        this.Subjects = Subjects;
    }

    public List<Subjects> getSubjects() {
        return Subjects;
    }

    public void setSubjectExaminationPapers(String SubjectExaminationPapers) {
        this.SubjectExaminationPapers = SubjectExaminationPapers;
    }

    public String getSubjectExaminationPapers() {
        return SubjectExaminationPapers;
    }

    private String SubjectExaminationPapers;
}
