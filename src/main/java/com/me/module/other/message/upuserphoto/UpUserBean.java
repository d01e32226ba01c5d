/*
 * Serializable record of one user in a like list: the up-comment id, picture, user id, name and
 * signature. Fields are public, with getters and setters for three of them; each constructor fills
 * a different subset and leaves the rest at Java defaults, 0 or null.
 */
package com.me.module.other.message.upuserphoto;

import java.io.Serializable;

public class UpUserBean implements Serializable {

    /**
     * Sets only name and signature; both ids stay 0 and UserPic stays null.
     */
    public UpUserBean(String uname, String usig) {
        UserName = uname;
        UserSign = usig;
    }

    public int getUpCommentID() {
        return UpCommentID;
    }

    public int getUserId() {
        return UserId;
    }

    public String getUserPic() {
        return UserPic;
    }

    public void setUpCommentID(int upCommentID) {
        UpCommentID = upCommentID;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public void setUserPic(String userPic) {
        UserPic = userPic;
    }

    @Override
    public String toString() {
        return "UpUserBean{" +
                "UpCommentID=" + UpCommentID +
                ", UserPic='" + UserPic + '\'' +
                ", UserId=" + UserId +
                '}';
    }

    public UpUserBean() {
    }

    public UpUserBean(int upCommentID, String userPic, int userId, String userName) {
        UpCommentID = upCommentID;
        UserPic = userPic;
        UserId = userId;
        UserName = userName;
    }

    public UpUserBean(int upCommentID, String userPic, int userId, String userName, String usersign) {
        UpCommentID = upCommentID;
        UserPic = userPic;
        UserId = userId;
        UserName = userName;
        UserSign = usersign;
    }

    public int UpCommentID;
    public String UserPic;
    public int UserId;
    public String UserName;
    public String UserSign;
}
