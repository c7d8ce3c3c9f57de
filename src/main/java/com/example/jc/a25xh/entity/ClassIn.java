/*
 * Wraps one response holding a list of ClassInData entries in Data and an int Result, each only
 * stored and returned.
 */
package com.example.jc.a25xh.entity;

import java.util.List;

public class ClassIn{

	private List<ClassInData> Data;
	private int Result;
	public void setData(List<ClassInData> Data) {
	 this.Data = Data;
	}
	public List<ClassInData> getData() {
	 return this.Data;
	}
	public void setResult(int Result) {
	 this.Result = Result;
	}
	public int getResult() {
	 return this.Result;
	}

}
