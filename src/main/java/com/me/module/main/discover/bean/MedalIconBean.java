/*
 * Stores one medal's id, two icon strings and an int icon_resouce in package-private fields behind
 * public accessors. Unlike the other beans here it does not implement Serializable.
 */
package com.me.module.main.discover.bean;

public class MedalIconBean {

    /**
     * Package-private, so classes in this package can read and write the fields without the
     * accessors.
     */
    int id;

    public int getId() {
        return id;
    }

    public String getIcon_normal() {
        return icon_normal;
    }

    public String getIcon_ray() {
        return icon_ray;
    }

    public int getIcon_resouce() {
        return icon_resouce;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIcon_normal(String icon_normal) {
        this.icon_normal = icon_normal;
    }

    public void setIcon_ray(String icon_ray) {
        this.icon_ray = icon_ray;
    }

    public void setIcon_resouce(int icon_resouce) {
        this.icon_resouce = icon_resouce;
    }

    String icon_normal;
    String icon_ray;
    int icon_resouce;

}
