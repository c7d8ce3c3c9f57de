/*
 * Single-method callback that reports a click by an int position.
 */
package com.example.jc.a25xh.Friendcircle.spannable;

public interface ISpanClick {
    void onClick(int position);
}
