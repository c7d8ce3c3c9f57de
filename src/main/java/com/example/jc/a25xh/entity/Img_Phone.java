/*
 * Declares an empty public class with no fields or methods of its own.
 */
package com.example.jc.a25xh.entity;

public class Img_Phone {
}
