/*
 * Serializable comment record: a boxed id, counts and flags that stay null until set, author name,
 * id and picture, a nested UserBean, and a list of replies.
 */
package com.me.topnews.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 评论内容数据结构
 */
public class CommentBean implements Serializable {
    /**
     * id
     */
    public Long id;
    /**
     * 评论内容
     */
    public String Comment;

    /**
     * Starts as an empty list rather than null, so a fresh object can be iterated or added to
     * without a null check.
     */
    public List<ReCommentBean> ReComment = new ArrayList<ReCommentBean>();
    /**
     * 新闻id
     */
    public Integer NewsId;
    /**
     * 评论id
     */
    public Integer CommentId;

    /**
     * 评论名称
     */
    public String CommentUserName;
    /**
     * 评论用户ID
     */
    public String CommentUserId;
    /**
     * 评论用户图片
     */
    public String CommentUserPic;
    /**
     * 是否赞
     */
    public Boolean IsUp;
    /**
     * 评论赞的次数
     */
    public Integer UpCount;
    /**
     * 是否踩
     */
    public Boolean IsDown;
    /**
     * 评论踩的次数
     */
    public Integer DownCount;
    /**
     * 评论时间
     */
    public String CommentTime;
    /**
     * 评论用户
     */
    public UserBean CommentUser;


    /**
     * Leaves out IsDown and DownCount. The ReComment list prints through each ReCommentBean's own
     * toString, and CommentUser through UserBean's.
     */
    @Override
    public String toString() {
        return "CommentBean [id=" + id + ", Comment=" + Comment + ", NewsId="
                + NewsId + ", CommentId=" + CommentId + ", CommentUserName="
                + CommentUserName + ", CommentUserId=" + CommentUserId
                + ", CommentUserPic=" + CommentUserPic + ", IsUp=" + IsUp
                + ", UpCount=" + UpCount + ", CommentTime=" + CommentTime
                + ", CommentUser=" + CommentUser + ",ReComment=" + ReComment
                + "]";
    }
}
