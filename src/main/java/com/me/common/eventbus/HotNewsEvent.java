/*
 * Result event parameterised on NewsListResponseBean; build() creates it empty, and it adds no
 * fields of its own.
 */
package com.me.common.eventbus;

import com.me.module.other.news.bean.NewsListResponseBean;

import app.event.ResultEvent;

public class HotNewsEvent extends ResultEvent<NewsListResponseBean> {

    public HotNewsEvent() {
    }

    public static HotNewsEvent build(){
        return new HotNewsEvent();
    }
}
