/*
 * Serializable record of one user relation: id, name, signature, picture, follow flag and level,
 * kept in public fields that either constructor can fill.
 */
package com.me.module.main.profile.friends.bean;

import java.io.Serializable;

public class UserRelationBean implements Serializable {

    public UserRelationBean(int userId, String userName, String userSign, String userPic, boolean isFollow, Integer userLevel) {
        UserId = userId;
        UserName = userName;
        UserSign = userSign;
        UserPic = userPic;
        IsFollow = isFollow;
        UserLevel = userLevel;
    }

    /**
     * Leaves UserId at 0, IsFollow false and every reference field null.
     */
    public UserRelationBean() {

    }

    public int UserId;
    public String UserName;
    public String UserSign;
    public String UserPic;
    public boolean IsFollow;
    /**
     * Boxed, so the level can be null, unlike the primitive id.
     */
    public Integer UserLevel;

}
