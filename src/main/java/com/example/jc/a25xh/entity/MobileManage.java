/*
 * Wraps a MobileManageData list with an int Result and implements Serializable; Java serialization
 * then also requires each list element to be Serializable, which MobileManageData is.
 */
package com.example.jc.a25xh.entity;

import java.io.Serializable;
import java.util.List;

public class MobileManage implements Serializable {

    private List<MobileManageData> Data;

    public void setData(List<MobileManageData> Data){
        this.Data = Data;
    }

    public List<MobileManageData> getData() {
        return this.Data;
    }

    private int Result;
    public void setResult(int Result){
        this.Result = Result;
    }
    public int getResult(){
        return this.Result;
    }

}
