package com.example.jc.a25xh.entity;

/**
 * Element of the pageCount list. No field of it is read.
 */
public class PageCount {

}
