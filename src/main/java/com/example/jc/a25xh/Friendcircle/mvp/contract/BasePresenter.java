/*
 * Empty marker interface for the presenter side of the MVP contract.
 */
package com.example.jc.a25xh.Friendcircle.mvp.contract;

public interface BasePresenter {

}
