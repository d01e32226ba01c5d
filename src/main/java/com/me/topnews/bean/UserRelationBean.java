/*
 * Holds one user in a relation list along with a follow flag; UserId is an int and IsFollow a
 * boolean, so they default to 0 and false.
 */
package com.me.topnews.bean;

/**
 * user relation bean
 */
public class UserRelationBean {
    public int UserId;
    public String UserName;
    public String UserSign;
    public String UserPic;
    public boolean IsFollow;

    @Override
    public String toString() {
        return "UserRelationBean [UserId=" + UserId + ", UserName=" + UserName
                + ", UserSign=" + UserSign + ", UserPic=" + UserPic
                + ", IsFollow=" + IsFollow + "]";
    }

    public UserRelationBean() {
    }

    /**
     * Sets all five fields; the no-arg constructor leaves the three Strings null.
     */
    public UserRelationBean(int userId, String userName, String userSign,
                            String userPic, boolean isFollow) {
        UserId = userId;
        UserName = userName;
        UserSign = userSign;
        UserPic = userPic;
        IsFollow = isFollow;
    }

}
