/*
 * Result event parameterised on NewsListResponseBean that also carries a refresh-state string;
 * build() creates the event and stores the string through the setter. The field is public, so code
 * can also read or change it directly without the accessors, and no value is checked.
 */
package com.me.common.eventbus;

import com.me.module.other.news.bean.NewsListResponseBean;

import app.event.ResultEvent;

public class MainNewsEvent extends ResultEvent<NewsListResponseBean> {

    public String getRefreshstate() {
        return refreshstate;
    }

    public void setRefreshstate(String refreshstate) {
        this.refreshstate = refreshstate;
    }

    public String refreshstate;

    public MainNewsEvent() {
        super();
    }

    public static MainNewsEvent build(String refreshstate){
        MainNewsEvent event = new MainNewsEvent();
        event.setRefreshstate(refreshstate);
        return event;
    }
}
