/*
 * Plain holder for one comment reply, filled through setters. CommentListView checks each of the
 * three fields for null before it shows it, so any of them may be left unset.
 */
package com.example.jc.a25xh.Friendcircle.bean;

/**
 * One reply line: user answers toReplyUser with content.
 */
public class CommentItem extends BaseBean {

    private User user;
    private User toReplyUser;
    private String content;

    public void setUser(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }

    public void setToReplyUser(User toReplyUser) {
        this.toReplyUser = toReplyUser;
    }

    public User getToReplyUser() {
        return toReplyUser;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

}
