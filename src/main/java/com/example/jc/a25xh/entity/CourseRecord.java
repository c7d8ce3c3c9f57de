/*
 * Holds two package-private ints, Result and Data, with accessors only for Data; both start at 0.
 */
package com.example.jc.a25xh.entity;

public class CourseRecord {

    /**
     * Result : 0
     * Data :
     */

    int Result;
    int Data;

    public int getData() {
        return Data;
    }

    public void setData(int data) {
        Data = data;
    }
}
