/*
 * Carries one file record: identifiers, name, URL and file type as strings, with Type and IsDelete
 * as ints. Each field has a getter and setter that only store or return it.
 */
package com.example.jc.a25xh.entity;

public class AllFileData{

	private String FileUploadID;
	private String TableID;
	private String Name;
	private String Url;
	private String FileType;
	/**
	 * Type is an int while FileType is a separate string; the two are stored independently and
	 * nothing here keeps them consistent.
	 */
	private int Type;
	/**
	 * Time stays an unparsed string, and IsDelete reads 0 until it is set.
	 */
	private String Time;
	private int IsDelete;
	public void setFileUploadID(String FileUploadID) {
	 this.FileUploadID = FileUploadID;
	}
	public String getFileUploadID() {
	 return this.FileUploadID;
	}
	public void setTableID(String TableID) {
	 this.TableID = TableID;
	}
	public String getTableID() {
	 return this.TableID;
	}
	public void setName(String Name) {
	 this.Name = Name;
	}
	public String getName() {
	 return this.Name;
	}
	public void setUrl(String Url) {
	 this.Url = Url;
	}
	public String getUrl() {
	 return this.Url;
	}
	public void setFileType(String FileType) {
	 this.FileType = FileType;
	}
	public String getFileType() {
	 return this.FileType;
	}
	public void setType(int Type) {
	 this.Type = Type;
	}
	public int getType() {
	 return this.Type;
	}
	public void setTime(String Time) {
	 this.Time = Time;
	}
	public String getTime() {
	 return this.Time;
	}
	public void setIsDelete(int IsDelete) {
	 this.IsDelete = IsDelete;
	}
	public int getIsDelete() {
	 return this.IsDelete;
	}

}
