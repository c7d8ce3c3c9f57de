/*
 * Plain holder for one photo: its url and its w and h, all public and mutable.
 */
package com.example.jc.a25xh.Friendcircle.bean;

public class PhotoInfo {
    public String url;
    public int w;
    public int h;
}
