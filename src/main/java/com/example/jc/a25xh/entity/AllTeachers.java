/*
 * Wraps one response holding a list of AllTeachersData entries in Data and an int Result, each
 * only stored and returned.
 */
package com.example.jc.a25xh.entity;

import java.util.List;

public class AllTeachers{

	private List<AllTeachersData> Data;
	private int Result;
	public void setData(List<AllTeachersData> Data) {
	 this.Data = Data;
	}
	public List<AllTeachersData> getData() {
	 return this.Data;
	}
	public void setResult(int Result) {
	 this.Result = Result;
	}
	public int getResult() {
	 return this.Result;
	}

}
