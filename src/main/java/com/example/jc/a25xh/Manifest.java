/*
 * Holds the app's custom JPush message permission name as a string constant.
 */
package com.example.jc.a25xh;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.example.jc.a25xh.permission.JPUSH_MESSAGE";
  }
}
