/*
 * Holds one page of news plus card data; Java serialization needs NewsEntity and CardBean
 * serializable too.
 */
package com.me.module.other.news.bean;

import com.me.common.entity.NewsEntity;
import com.me.mvvm.data.model.bean.CardBean;

import java.io.Serializable;
import java.util.List;

public class NewsListResponseBean implements Serializable {
    /**
     * 置顶主贴列表
     */
    public List<NewsEntity> topList;
    /**
     * 主贴列表
     */
    public List<NewsEntity> list;

    public CardBean cardInfo;
}
