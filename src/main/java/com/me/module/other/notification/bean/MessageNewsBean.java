/*
 * Plain data for one news notification row: id, text fields, image and time in seconds.
 */
package com.me.module.other.notification.bean;

public class MessageNewsBean {

    public int id;
    public String title;
    public String category;
    public String source;
    public String image;
    public long time;

}
