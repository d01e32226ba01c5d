/*
 * Carries the result of posting a comment or reply: the new comment, reply and topic-reply ids,
 * the poster's level, score, honor and medal, the target user, the content and picture, and
 * message or result text. All state is private and is reached only through the getter and setter
 * pairs, which read and write each field with no checks. NgobrolReCommentBean.changeCommentLevel2
 * reads TopicPostingReplyId, CommentTime, UserHonor and UserLevel from it to build a local reply.
 */
package com.me.module.other.comment.bean;

import java.io.Serializable;

public class CommentSuccessBean implements Serializable {

    /**
     * This stays 0 until setReCommentId is called, and an int field cannot tell an absent id from
     * 0.
     */
    private int ReCommentId;
    private String Message;

    /**
     * This is separate from Message, since the two names differ only in case, so getMsg and
     * getMessage return independent values.
     */
    private String msg;
    private int TopicPostingReplyId;
    /**
     * This is kept as text, but changeCommentLevel2 parses it with Integer.parseInt, so it must
     * hold a decimal integer such as "12345"; null or any other text makes that call throw
     * NumberFormatException.
     */
    private String CommentTime;
    private int UserLevel;
    private String UserHonor;
    private String UserMedal;
    private String Result;
    private String toUserName;
    private int CommentId;
    private int UserScore;

    private String PublishTime;

    private String commentPic;
    private String commentContent;
    /**
     * This is stored as an int, while CommentTime and PublishTime are Strings, and nothing in this
     * class converts between them.
     */
    private int ReCommentDate;

    private int toUserId;

    public String getCommentContent() {
        return commentContent;
    }

    public int getCommentId() {
        return CommentId;
    }

    public String getCommentPic() {
        return commentPic;
    }

    public String getCommentTime() {
        return CommentTime;
    }

    public String getMessage() {
        return Message;
    }

    public String getMsg() {
        return msg;
    }

    public String getPublishTime() {
        return PublishTime;
    }

    public int getReCommentDate() {
        return ReCommentDate;
    }

    public int getReCommentId() {
        return ReCommentId;
    }

    public String getResult() {
        return Result;
    }

    public int getToUserId() {
        return toUserId;
    }

    public String getToUserName() {
        return toUserName;
    }

    public int getTopicPostingReplyId() {
        return TopicPostingReplyId;
    }

    public String getUserHonor() {
        return UserHonor;
    }

    public int getUserLevel() {
        return UserLevel;
    }

    public String getUserMedal() {
        return UserMedal;
    }

    public int getUserScore() {
        return UserScore;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setCommentId(int commentId) {
        CommentId = commentId;
    }

    public void setCommentPic(String commentPic) {
        this.commentPic = commentPic;
    }

    public void setCommentTime(String commentTime) {
        CommentTime = commentTime;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPublishTime(String publishTime) {
        PublishTime = publishTime;
    }

    public void setReCommentDate(int reCommentDate) {
        ReCommentDate = reCommentDate;
    }

    public void setReCommentId(int reCommentId) {
        ReCommentId = reCommentId;
    }

    public void setResult(String result) {
        Result = result;
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public void setTopicPostingReplyId(int topicPostingReplyId) {
        TopicPostingReplyId = topicPostingReplyId;
    }

    public void setUserHonor(String userHonor) {
        UserHonor = userHonor;
    }

    public void setUserLevel(int userLevel) {
        UserLevel = userLevel;
    }

    public void setUserMedal(String userMedal) {
        UserMedal = userMedal;
    }

    public void setUserScore(int userScore) {
        UserScore = userScore;
    }
}
