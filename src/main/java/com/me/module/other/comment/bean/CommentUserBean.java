/*
 * Pairs a user id and name with start and end index integers.
 */
package com.me.module.other.comment.bean;

public class CommentUserBean {

    public int userId;
    public String userName;
    public int startIndex;
    public int endIndex;
}
