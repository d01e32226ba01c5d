/*
 * Holds one recommended media entry: id, name, intro, avatar, follow state and tag type, all
 * public and also behind accessors.
 */
package com.me.module.other.news.bean;

import java.io.Serializable;

public class RecommendMediaBean implements Serializable {
    public int id;
    public String name;
    public String intro;
    public String avatar;
    /**
     * Boxed Boolean, so null is a third state besides true and false, and unboxing a null value
     * throws NullPointerException.
     */
    public Boolean is_follow;

    public int getTag_type() {
        return tag_type;
    }

    public void setTag_type(int tag_type) {
        this.tag_type = tag_type;
    }

    /**
     * Declared after its accessors, but like any int field it still starts at 0.
     */
    public int tag_type;

    public int getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getIntro() {
        return intro;
    }

    public Boolean getIs_follow() {
        return is_follow;
    }

    public String getName() {
        return name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setIs_follow(Boolean is_follow) {
        this.is_follow = is_follow;
    }

    public void setName(String name) {
        this.name = name;
    }
}
