/*
 * Plain holder for an image, a link, a start and end text, and a nullable Integer type.
 */
package com.me.module.other.launcher.bean;

public class SplashBean {

    public String image;
    public String url;
    public String starttime;
    public String endtime;
    public Integer imageType;
}
