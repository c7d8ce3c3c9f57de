/*
 * Wraps one response holding a list of AllFileData entries in Data and an int Result, each only
 * stored and returned.
 */
package com.example.jc.a25xh.entity;

import java.util.List;

public class AllFile{

	private List<AllFileData> Data;
	private int Result;
	public void setData(List<AllFileData> Data) {
	 this.Data = Data;
	}
	public List<AllFileData> getData() {
	 return this.Data;
	}
	public void setResult(int Result) {
	 this.Result = Result;
	}
	public int getResult() {
	 return this.Result;
	}

}
