/*
 * Wraps one response: a list of All25HVideosData entries in Data plus an int Result, each only
 * stored and returned.
 */
package com.example.jc.a25xh.entity;

import java.util.List;

public class All25HVideos{

	private List<All25HVideosData> Data;
	private int Result;
	public void setData(List<All25HVideosData> Data) {
	 this.Data = Data;
	}
	public List<All25HVideosData> getData() {
	 return this.Data;
	}
	public void setResult(int Result) {
	 this.Result = Result;
	}
	public int getResult() {
	 return this.Result;
	}

}
