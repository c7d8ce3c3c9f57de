/*
 * Holds a single image string, which is null until setImg is called.
 */
package com.example.jc.a25xh.entity;

public class ImageBean {
    String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
