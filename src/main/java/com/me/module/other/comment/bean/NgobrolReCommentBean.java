/*
 * Models a reply on a topic posting: the reply id, author and target user ids and names, text,
 * publish time, both honors and the author's level, all private behind getters and setters.
 * Besides the two constructors, changeCommentLevel2 builds a fresh reply from the signed-in user
 * in UserSession combined with the CommentSuccessBean returned for that post. It reads no state of
 * the instance it is called on.
 */
package com.me.module.other.comment.bean;

import android.content.Context;

import java.io.Serializable;

import app.userprofile.UserSession;

public class NgobrolReCommentBean implements Serializable {

    private int TopicPostingReplyId;
    private int UserId;
    private String UserName;
    private String UserPic;
    private int ToUserId;
    private String ToUserName;
    private String Contents;
    private int PublishTime;
    private String UserHonor;
    private String ToUserHonor;
    private int UserLevel;

    public String getUserHonor() {
        return UserHonor;
    }

    public void setUserHonor(String userHonor) {
        UserHonor = userHonor;
    }

    public int getUserLevel() {
        return UserLevel;
    }

    public void setUserLevel(int userLevel) {
        UserLevel = userLevel;
    }

    public String getToUserHonor() {
        return ToUserHonor;
    }

    public void setToUserHonor(String toUserHonor) {
        ToUserHonor = toUserHonor;
    }

    public NgobrolReCommentBean() {
        super();
    }

    /**
     * This assigns all eleven fields, one per argument, in the order they are declared.
     */
    public NgobrolReCommentBean(int topicPostingReplyId, int userId, String userName, String userPic, int toUserId, String toUserName, String contents,
            int publishTime, String userHonor, String toUserHonor, int userLevel) {
        TopicPostingReplyId = topicPostingReplyId;
        UserId = userId;
        UserName = userName;
        UserPic = userPic;
        ToUserId = toUserId;
        ToUserName = toUserName;
        Contents = contents;
        PublishTime = publishTime;
        UserHonor = userHonor;
        ToUserHonor = toUserHonor;
        UserLevel = userLevel;
    }


    /**
     * The identity fields (id, name, picture) come from UserSession, the text and target user from
     * the arguments, and the reply id, time, honor and level from bean. ToUserHonor is never set
     * and stays null.
     */
    public NgobrolReCommentBean changeCommentLevel2(Context context, String contents, int toUserId, String toUserName, CommentSuccessBean bean) {
        NgobrolReCommentBean reComment = new NgobrolReCommentBean();
        // getUserIdAsInt, getUserName and getUser are called on the same UserSession singleton,
        // and getUser must return non-null or the getUserPic call fails.
        reComment.setUserId(UserSession.getInstance().getUserIdAsInt());
        reComment.setUserName(UserSession.getInstance().getUserName());
        reComment.setUserPic(UserSession.getInstance().getUser().getUserPic());
        reComment.setContents(contents);
        reComment.setToUserId(toUserId);
        reComment.setToUserName(toUserName);
        reComment.setTopicPostingReplyId(bean.getTopicPostingReplyId());
        // CommentTime is a String here, so parseInt needs decimal integer text: "12345" gives
        // 12345, while null, "" or "12.5" throw NumberFormatException and no reply is returned.
        reComment.setPublishTime(Integer.parseInt(bean.getCommentTime()));
        // Honor and level are taken from the server's response bean rather than from the session
        // user.
        reComment.setUserHonor(bean.getUserHonor());
        reComment.setUserLevel(bean.getUserLevel());
        return reComment;
    }

    public String getContents() {
        return Contents;
    }

    public int getPublishTime() {
        return PublishTime;
    }

    public int getToUserId() {
        return ToUserId;
    }

    public String getToUserName() {
        return ToUserName;
    }

    public int getTopicPostingReplyId() {
        return TopicPostingReplyId;
    }

    public int getUserId() {
        return UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public String getUserPic() {
        return UserPic;
    }

    public void setContents(String contents) {
        Contents = contents;
    }

    public void setPublishTime(int publishTime) {
        PublishTime = publishTime;
    }

    public void setToUserId(int toUserId) {
        ToUserId = toUserId;
    }

    public void setToUserName(String toUserName) {
        ToUserName = toUserName;
    }

    public void setTopicPostingReplyId(int topicPostingReplyId) {
        TopicPostingReplyId = topicPostingReplyId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public void setUserPic(String userPic) {
        UserPic = userPic;
    }
}
