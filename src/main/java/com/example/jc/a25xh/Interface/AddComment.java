/*
 * Callback that hands a newly created CommentItem to whoever listens for added comments.
 */
package com.example.jc.a25xh.Interface;

import com.example.jc.a25xh.Friendcircle.bean.CommentItem;

/** 评论回调接口
 */

public interface AddComment {
    void  OnaddComment(CommentItem commentItem);
}
