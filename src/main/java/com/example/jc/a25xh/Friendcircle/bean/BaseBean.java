/*
 * Empty serializable base for bean classes, with serialVersionUID pinned at 1.
 */
package com.example.jc.a25xh.Friendcircle.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {
    private static final long serialVersionUID = 1L;

}
