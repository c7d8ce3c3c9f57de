package com.example.jc.a25xh.Friendcircle.bean;

/**
 * Author or addressee of a comment line. Only the name is shown.
 */
public class User extends BaseBean {

    private String id;
    private String name;
    private String headUrl;

    public User(String id, String name, String headUrl) {
        this.id = id;
        this.name = name;
        this.headUrl = headUrl;
    }

    public String getName() {
        return name;
    }

}
