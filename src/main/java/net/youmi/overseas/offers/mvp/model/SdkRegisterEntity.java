/*
 * Holds the fields Gson parses from a registration response: "token", "app_id", "sign_key",
 * "is_new_user" and "user_id". Each has a plain getter and setter with no checks, so a missing key
 * leaves null in the string fields and 0 in the numeric ones.
 */
package net.youmi.overseas.offers.mvp.model;

import com.google.gson.annotations.SerializedName;

public class SdkRegisterEntity {
    @SerializedName("token")
    private String token;

    @SerializedName("app_id")
    private String appId;

    @SerializedName("sign_key")
    private String signKey;

    /**
     * An int, not a boolean, so callers compare it as a number, and a JSON true or false does not
     * parse into it.
     */
    @SerializedName("is_new_user")
    private int isNewUser;

    /**
     * A long, so ids beyond the int range fit.
     */
    @SerializedName("user_id")
    private long userId;

    public String getAppId() {
        return appId;
    }

    public int getIsNewUser() {
        return isNewUser;
    }

    public String getSignKey() {
        return signKey;
    }

    public String getToken() {
        return token;
    }

    public long getUserId() {
        return userId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
    }

    public void setSignKey(String signKey) {
        this.signKey = signKey;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
