/*
 * No-argument callback; the implementer receives only the signal and no data.
 */
package com.example.jc.a25xh.Interface;

/** 显示评论框回调接口
 */

public interface ShowKeyBoard {
    void OnShowKeyBoard();
}
