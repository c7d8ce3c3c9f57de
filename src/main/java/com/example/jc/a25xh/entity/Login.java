/*
 * Pairs an int Result with a list of LoginData records; the two are set independently and neither
 * setter inspects the other.
 */
package com.example.jc.a25xh.entity;

import java.util.List;

public class Login {

    private List<LoginData> Data;
    private int Result;

    public void setData(List<LoginData> Data){
        this.Data = Data;
    }
    public List<LoginData> getData(){
        return this.Data;
    }
    public void setResult(int Result){
        this.Result = Result;
    }
    public int getResult(){
        return this.Result;
    }

}
