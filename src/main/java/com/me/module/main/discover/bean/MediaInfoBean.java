/*
 * Pairs one MediaBean with a list of MediaNewsBean items and serves as a single entry in the
 * adapter library's multi-type lists.
 */
package com.me.module.main.discover.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MediaInfoBean  implements MultiItemEntity {

    MediaBean info;

    public MediaBean getInfo() {
        return info;
    }

    @Override
    public int getItemType() {
        // Always 0, so every instance maps to the same view type.
        return 0;
    }

    public List<MediaNewsBean> getNewsList() {
        return newsList;
    }

    public void setInfo(MediaBean info) {
        this.info = info;
    }

    public void setNewsList(List<MediaNewsBean> newsList) {
        this.newsList = newsList;
    }

    List<MediaNewsBean> newsList;
}
