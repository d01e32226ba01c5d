/*
 * Groups a list of MediaBean entries with two separate lists of HotUserBean.
 */
package com.me.module.main.discover.bean;

import java.util.List;

public class MyMediaBean {
    public  List<HotUserBean> HotUserlist;
    public  List<MediaBean> list;

    public  List<HotUserBean> users;
}
