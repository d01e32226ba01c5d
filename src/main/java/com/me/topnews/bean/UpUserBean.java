/*
 * Serializable holder of one user entry tied to a comment id, with public fields and three
 * constructors that each fill a different subset.
 */
package com.me.topnews.bean;

import java.io.Serializable;

public class UpUserBean implements Serializable{
    public int UserId;
    public String UserPic;
    public int UpCommentID;
    public String UserName;
    public String UserSign;
    /**
     * Fills only the name and signature; the int fields UserId and UpCommentID stay 0 and UserPic
     * stays null.
     */
    public UpUserBean(String UserName,String UserSign) {
        this.UserName = UserName;
        this.UserSign = UserSign;
    }
    /**
     * Leaves UserSign null; the five-argument form below also sets it.
     */
    public UpUserBean(int UpCommentID, String UserPic, int UserId,String UserName) {
        this.UpCommentID = UpCommentID;
        this.UserPic = UserPic;
        this.UserId = UserId;
        this.UserName = UserName;
    }
    public UpUserBean(int UpCommentID, String UserPic, int UserId,String UserName,String UserSign) {
        this.UpCommentID = UpCommentID;
        this.UserPic = UserPic;
        this.UserId = UserId;
        this.UserName = UserName;
        this.UserSign = UserSign;
    }

    public UpUserBean() {
    }

    /**
     * Prints only UpCommentID, UserPic and UserId; UserName and UserSign are left out.
     */
    @Override
    public String toString() {
        return "UpUserBean{" +
                "UpCommentID=" + UpCommentID +
                ", UserPic='" + UserPic + '\'' +
                ", UserId=" + UserId +
                '}';
    }

    /**
     * No getter or setter exists for UserName or UserSign, so those two are read and written
     * through the public fields.
     */
    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public String getUserPic() {
        return UserPic;
    }

    public void setUserPic(String userPic) {
        UserPic = userPic;
    }

    public int getUpCommentID() {
        return UpCommentID;
    }

    public void setUpCommentID(int upCommentID) {
        UpCommentID = upCommentID;
    }
}
