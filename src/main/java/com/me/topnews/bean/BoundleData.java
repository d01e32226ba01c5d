/*
 * Holds three strings, extra, alert and collapse_key, set together by the only constructor; the
 * fields stay public and writable.
 */
package com.me.topnews.bean;

public class BoundleData {
    public String extra;
    public String alert;
    public String collapse_key;


    public BoundleData(String extra, String alert, String collapse_key){
        super();
        this.extra = extra;
        this.alert = alert;
        this.collapse_key = collapse_key;
    }
}
