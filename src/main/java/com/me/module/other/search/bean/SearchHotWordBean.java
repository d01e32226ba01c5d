/*
 * Serializable payload for search hot words: banner ad slots, each with a slot id and type, plus
 * keyword entries.
 */
package com.me.module.other.search.bean;

import com.me.mvvm.data.model.bean.SearchHotEntity;

import java.io.Serializable;
import java.util.List;

public class SearchHotWordBean implements Serializable {


    public List<BannerAds> bannerAds;
    public List<SearchHotEntity> keywords;
    public static class BannerAds{
        public String slotId;
        public int type;

    }
}
