package com.me.topnews.constant;

public class SPConstants {
    //video channel数据
    public final static String VIDEO_CHANNEL_DATA = "video_channel_data";

    //get new new num and base num
    public static final String FEEDS_NEWS_NUM = "feeds_news_num";
}
