/*
 * Wraps a MobileMainClassesData payload with an int Result; both are stored as given, and Result
 * reads 0 until set.
 */
package com.example.jc.a25xh.entity;

public class MobileMainClasses
{
    private MobileMainClassesData Data;
    private int Result;
    public void setData(MobileMainClassesData Data){
        this.Data = Data;
    }
    public MobileMainClassesData getData(){
        return this.Data;
    }
    public void setResult(int Result){
        this.Result = Result;
    }
    public int getResult(){
        return this.Result;
    }

}
