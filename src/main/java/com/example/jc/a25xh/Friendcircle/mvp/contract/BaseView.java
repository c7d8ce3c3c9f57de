/*
 * View side of the MVP contract: show a titled loading state, hide it, or show an error message.
 */
package com.example.jc.a25xh.Friendcircle.mvp.contract;

public interface BaseView {
    void showLoading(String title);

    void hideLoading();

    void showError(String msg);
}
