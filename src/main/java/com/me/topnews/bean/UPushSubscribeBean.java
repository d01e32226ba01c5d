package com.me.topnews.bean;

/**
 * A push subscription that could not be cancelled yet: the user and the subscription type.
 */
public class UPushSubscribeBean {
    private String UserId;
    private String SubscribeType;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getSubscribeType() {
        return SubscribeType;
    }

    public void setSubscribeType(String subscribeType) {
        SubscribeType = subscribeType;
    }
}
