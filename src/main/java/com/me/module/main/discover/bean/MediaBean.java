/*
 * Holds one media account's data as public fields with matching accessors, so callers may read and
 * write either way and see the same values. It is Serializable and carries no logic.
 */
package com.me.module.main.discover.bean;

import java.io.Serializable;

public class MediaBean implements Serializable {
    /**
     * The int counts default to 0 until set. A 0 therefore cannot be told apart from a value that
     * was never filled in.
     */
    public int article_count;
    public String article_type;
    public int attention_count;
    public String avatar;
    public String background;
    public int id;
    public String intro;
    /**
     * A boxed Boolean initialised to false, so a fresh bean reports false. setIs_follow(null)
     * stores null, after which getIs_follow returns null. Unboxing that result, as in if
     * (bean.getIs_follow()), then throws NullPointerException.
     */
    public Boolean is_follow=false;
    public String link;
    public String name;
    /**
     * Uses the same int type and accessor names as tag_type in the discover entry classes.
     */
    public int tag_type;

    public int getArticle_count() {
        return article_count;
    }

    public String getArticle_type() {
        return article_type;
    }

    public int getAttention_count() {
        return attention_count;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBackground() {
        return background;
    }

    public int getId() {
        return id;
    }

    public String getIntro() {
        return intro;
    }

    public Boolean getIs_follow() {
        return is_follow;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public void setArticle_count(int article_count) {
        this.article_count = article_count;
    }

    public void setArticle_type(String article_type) {
        this.article_type = article_type;
    }

    public void setAttention_count(int attention_count) {
        this.attention_count = attention_count;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBackground(String background) {
        this.background = background;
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

    public void setLink(String link) {
        this.link = link;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTag_type() {
        return tag_type;
    }

    public void setTag_type(int tag_type) {
        this.tag_type = tag_type;
    }
}
