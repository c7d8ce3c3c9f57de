/*
 * Wraps a LivingSyncClassesData payload with an int Result; both are stored as given, and Result
 * reads 0 until set.
 */
package com.example.jc.a25xh.entity;

public class LivingSyncClassesRoot
{
    private LivingSyncClassesData Data;
    private int Result;
    public void setData(LivingSyncClassesData Data){
        this.Data = Data;
    }
    public LivingSyncClassesData getData(){
        return this.Data;
    }
    public void setResult(int Result){
        this.Result = Result;
    }
    public int getResult(){
        return this.Result;
    }
}
