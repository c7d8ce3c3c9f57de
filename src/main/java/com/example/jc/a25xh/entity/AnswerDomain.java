/*
 * Holds one answer record: string ids for the answer, subject, examination paper, option and
 * student, plus content, score, flags, sort codes and a creation date. Each field has a getter and
 * setter that store or return it unchanged, and nothing checks that the ids refer to each other.
 */
package com.example.jc.a25xh.entity;

public class AnswerDomain{

	private String AnswerId;
	private String SubjectId;
	private String ExaminationPaperId;
	/**
	 * OptionId is a string and OptionSortCode a separate int; both are set independently, so
	 * nothing keeps them matched.
	 */
	private String OptionId ;
	private int OptionSortCode;
	private String StudentId;
	private String StudentName;
	private String Content;
	/**
	 * Score, IsCorrect, SortCode and DeleteMark are ints that read 0 until set, so an unset
	 * IsCorrect looks the same as a stored 0.
	 */
	private int Score;
	private int IsCorrect;
	private int SortCode;
	private int DeleteMark;
	private String Description;
	/**
	 * CreateDate stays an unparsed string, so any ordering by it is text ordering unless the
	 * caller parses it.
	 */
	private String CreateDate;
	public void setAnswerId(String AnswerId) {
	 this.AnswerId = AnswerId;
	}
	public String getAnswerId() {
	 return this.AnswerId;
	}
	public void setSubjectId(String SubjectId) {
	 this.SubjectId = SubjectId;
	}
	public String getSubjectId() {
	 return this.SubjectId;
	}
	public void setExaminationPaperId(String ExaminationPaperId) {
	 this.ExaminationPaperId = ExaminationPaperId;
	}
	public String getExaminationPaperId() {
	 return this.ExaminationPaperId;
	}
	public void setOptionId(String OptionId) {
	 this.OptionId = OptionId;
	}
	public String getOptionId() {
	 return this.OptionId;
	}
	public void setOptionSortCode(int OptionSortCode) {
	 this.OptionSortCode = OptionSortCode;
	}
	public int getOptionSortCode() {
	 return this.OptionSortCode;
	}
	public void setStudentId(String StudentId) {
	 this.StudentId = StudentId;
	}
	public String getStudentId() {
	 return this.StudentId;
	}
	public void setStudentName(String StudentName) {
	 this.StudentName = StudentName;
	}
	public String getStudentName() {
	 return this.StudentName;
	}
	public void setContent(String Content) {
	 this.Content = Content;
	}
	public String getContent() {
	 return this.Content;
	}
	public void setScore(int Score) {
	 this.Score = Score;
	}
	public int getScore() {
	 return this.Score;
	}
	public void setIsCorrect(int IsCorrect) {
	 this.IsCorrect = IsCorrect;
	}
	public int getIsCorrect() {
	 return this.IsCorrect;
	}
	public void setSortCode(int SortCode) {
	 this.SortCode = SortCode;
	}
	public int getSortCode() {
	 return this.SortCode;
	}
	public void setDeleteMark(int DeleteMark) {
	 this.DeleteMark = DeleteMark;
	}
	public int getDeleteMark() {
	 return this.DeleteMark;
	}
	public void setDescription(String Description) {
	 this.Description = Description;
	}
	public String getDescription() {
	 return this.Description;
	}
	public void setCreateDate(String CreateDate) {
	 this.CreateDate = CreateDate;
	}
	public String getCreateDate() {
	 return this.CreateDate;
	}

}
