/*
 * Models one reply under a comment: who wrote it, whom it answers, its text, pictures, counts and
 * time, the author's level, score, honor and medal, and the users it @-mentions as nested
 * AtUserBean entries. Every field is public and also has a getter and setter that reads or writes
 * it with no checks. NewsCommentBean holds these in its ReComment list and in its
 * newsReCommentBean field.
 */
package com.me.module.other.comment.bean;

import java.io.Serializable;
import java.util.List;

public class NewsReCommentBean implements Serializable {
    public int ArticleType;
    /**
     * This is null until set, and the constructor stores the caller's list reference as given.
     */
    public List<AtUserBean> AtUsers;
    /**
     * CommentId and ReCommentId are both ints that default to 0, so an unset id cannot be told
     * from id 0.
     */
    public int CommentId;
    /**
     * There are two name and picture pairs, CommentUserName with CommentUserPic and UserName with
     * UserImage, and the full constructor fills only UserName and UserImage.
     */
    public String CommentUserName;
    public String CommentUserPic;
    public String Contents;
    public int DownCount;
    public boolean IsDown;
    /**
     * IsUp and IsDown default to false and change only through setUp and setDown or direct writes.
     */
    public boolean IsUp;
    public String Pic;
    /**
     * This is separate from the single Pic string, and neither is derived from the other here.
     */
    public List<String> Pics;

    public int ReCommentCount;
    /**
     * This is stored as an int, and no unit or conversion is applied in this class.
     */
    public int ReCommentDate;
    public int ReCommentId;
    public int ToUserId;
    public String ToUserName;
    public int UpCount;
    public String UserHonor;
    public int UserId;
    public String UserImage;
    public int UserLevel;
    public String UserMedal;
    public String UserName;
    public int UserScore;

    /**
     * NewsCommentBean uses this for its empty newsReCommentBean instance, and all fields start at
     * their defaults.
     */
    public NewsReCommentBean() {

    }

    public int getArticleType() {
        return ArticleType;
    }

    /**
     * This returns the stored list itself, so a caller that modifies it changes this bean.
     */
    public List<AtUserBean> getAtUsers() {
        return AtUsers;
    }

    public int getCommentId() {
        return CommentId;
    }

    public String getCommentUserName() {
        return CommentUserName;
    }

    public String getCommentUserPic() {
        return CommentUserPic;
    }

    public String getContents() {
        return Contents;
    }

    public int getDownCount() {
        return DownCount;
    }

    public String getPic() {
        return Pic;
    }

    public List<String> getPics() {
        return Pics;
    }

    public int getReCommentCount() {
        return ReCommentCount;
    }

    public int getReCommentDate() {
        return ReCommentDate;
    }

    public int getReCommentId() {
        return ReCommentId;
    }

    public int getToUserId() {
        return ToUserId;
    }

    public String getToUserName() {
        return ToUserName;
    }

    public int getUpCount() {
        return UpCount;
    }

    public String getUserHonor() {
        return UserHonor;
    }

    public int getUserId() {
        return UserId;
    }

    public String getUserImage() {
        return UserImage;
    }

    public int getUserLevel() {
        return UserLevel;
    }

    public String getUserMedal() {
        return UserMedal;
    }

    public String getUserName() {
        return UserName;
    }

    public int getUserScore() {
        return UserScore;
    }

    public boolean isDown() {
        return IsDown;
    }

    public boolean isUp() {
        return IsUp;
    }

    public void setArticleType(int articleType) {
        ArticleType = articleType;
    }

    public void setAtUsers(List<AtUserBean> atUsers) {
        AtUsers = atUsers;
    }

    public void setCommentId(int commentId) {
        CommentId = commentId;
    }

    public void setCommentUserName(String commentUserName) {
        CommentUserName = commentUserName;
    }

    public void setCommentUserPic(String commentUserPic) {
        CommentUserPic = commentUserPic;
    }

    public void setContents(String contents) {
        Contents = contents;
    }

    public void setDown(boolean down) {
        IsDown = down;
    }

    public void setDownCount(int downCount) {
        DownCount = downCount;
    }

    public void setPic(String pic) {
        Pic = pic;
    }

    public void setPics(List<String> pics) {
        Pics = pics;
    }

    public void setReCommentCount(int reCommentCount) {
        ReCommentCount = reCommentCount;
    }

    public void setReCommentDate(int reCommentDate) {
        ReCommentDate = reCommentDate;
    }

    public void setReCommentId(int reCommentId) {
        ReCommentId = reCommentId;
    }

    public void setToUserId(int toUserId) {
        ToUserId = toUserId;
    }

    public void setToUserName(String toUserName) {
        ToUserName = toUserName;
    }

    public void setUp(boolean up) {
        IsUp = up;
    }

    public void setUpCount(int upCount) {
        UpCount = upCount;
    }

    public void setUserHonor(String userHonor) {
        UserHonor = userHonor;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public void setUserImage(String userImage) {
        UserImage = userImage;
    }

    public void setUserLevel(int userLevel) {
        UserLevel = userLevel;
    }

    public void setUserMedal(String userMedal) {
        UserMedal = userMedal;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public void setUserScore(int userScore) {
        UserScore = userScore;
    }

    /**
     * This is a mention entry whose UserId is a String, unlike the int UserId of the outer bean,
     * so comparing the two needs a conversion such as Integer.parseInt or String.valueOf.
     */
    public static class AtUserBean implements Serializable {
        public String UserId;
        public String UserName;

        public String getUserId() {
            return UserId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserId(String userId) {
            UserId = userId;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }
    }

    /**
     * This assigns each argument to the field of matching name, except that reComment sets
     * ReCommentCount.
     */
    public NewsReCommentBean(int toUserId, int userId, int reCommentId, int commentId, String contents, String toUserName, String userName, String userImage,
            int reCommentDate, int userLevel, String userMedal, String userHonor, int userScore, int reComment, String pic, List<String> pics,
            int articleType, List<AtUserBean> atUsers) {
        // CommentUserName, CommentUserPic, UpCount, DownCount, IsUp and IsDown are not assigned
        // here and keep their defaults of null, 0 and false.
        ToUserId = toUserId;
        UserId = userId;
        ReCommentId = reCommentId;
        CommentId = commentId;
        Contents = contents;
        ToUserName = toUserName;
        UserName = userName;
        UserImage = userImage;
        ReCommentDate = reCommentDate;
        UserLevel = userLevel;
        UserMedal = userMedal;
        UserHonor = userHonor;
        UserScore = userScore;
        ReCommentCount = reComment;
        Pic = pic;
        // Pics and AtUsers keep the caller's list references, so later changes to those lists show
        // through this bean, and null stays null.
        Pics = pics;
        ArticleType = articleType;
        AtUsers = atUsers;
    }
}
