/*
 * Wraps one response whose Data is a single ClasssCData object, not a list, alongside an int
 * Result.
 */
package com.example.jc.a25xh.entity;

public class AllHistory{

	private ClasssCData Data;
	private int Result;
	public void setData(ClasssCData Data) {
	 this.Data = Data;
	}
	public ClasssCData getData() {
	 return this.Data;
	}
	public void setResult(int Result) {
	 this.Result = Result;
	}
	public int getResult() {
	 return this.Result;
	}

}
