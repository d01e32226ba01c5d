/*
 * Holds one user record as private fields behind getters and setters, with no logic beyond storing
 * and returning values. The fields are declared at the bottom, after all the accessors.
 */
package com.me.module.main.discover.bean;

import java.io.Serializable;

public class HotUserBean  implements Serializable {
    public String getArticle_type() {
        return article_type;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getHonor() {
        return honor;
    }

    public int getLevel() {
        return level;
    }

    public String getMedals() {
        return medals;
    }

    public String getNickName() {
        return nickName;
    }

    public int getState() {
        return state;
    }

    public int getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    /**
     * isAttention()/setAttention and isIsAttention()/setIsAttention both read and write the single
     * isAttention field, so a value set through either pair is seen through the other. Under
     * JavaBeans naming this exposes two properties, attention and isAttention, backed by one
     * field.
     */
    public boolean isAttention() {
        return isAttention;
    }

    public boolean isIsAttention() {
        return isAttention;
    }

    public boolean isIs_follow() {
        return is_follow;
    }

    public void setArticle_type(String article_type) {
        this.article_type = article_type;
    }

    public void setAttention(boolean attention) {
        isAttention = attention;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setHonor(String honor) {
        this.honor = honor;
    }

    public void setIsAttention(boolean isAttention) {
        this.isAttention = isAttention;
    }

    public void setIs_follow(boolean is_follow) {
        this.is_follow = is_follow;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMedals(String medals) {
        this.medals = medals;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    private String article_type;
    private String avatar;
    private String honor;
    private boolean isAttention;
    private int level;
    private String medals;
    private String nickName;
    private int state;
    private int type;
    private int uid;
    /**
     * Separate from isAttention. No method here ties the two flags together, so each must be set
     * on its own.
     */
    private boolean is_follow;
}
