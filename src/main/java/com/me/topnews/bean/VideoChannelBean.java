package com.me.topnews.bean;

import java.util.List;

/**
 * The video channel list as the server sends it (parsed with Gson).
 */
public class VideoChannelBean {
    public List<VedioChannelListEntity> VedioChannelList;

    public List<VedioChannelListEntity> getVedioChannelList() {
        return VedioChannelList;
    }

    public void setVedioChannelList(List<VedioChannelListEntity> vedioChannelList) {
        VedioChannelList = vedioChannelList;
    }

    /** One video channel: its id, name and cover picture. */
    public static class VedioChannelListEntity {
        public int ChannelId;
        public String ChannelName;
        public String ImgUrl;

        public int getChannelId() {
            return ChannelId;
        }

        public void setChannelId(int channelId) {
            ChannelId = channelId;
        }

        public String getChannelName() {
            return ChannelName;
        }

        public void setChannelName(String channelName) {
            ChannelName = channelName;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String imgUrl) {
            ImgUrl = imgUrl;
        }
    }
}
