package com.me.module.main.discover.bean;

/**
 * One link of a media account's profile: its name and the address it opens.
 */
public class LinkBean {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
