/*
 * Writes owner and ordering fields into lists of channel and news beans before they are cached or
 * stored, and appends one news list to another. Each setter changes the list it receives and
 * returns that same list, or null if its loop threw.
 */
package com.me.topnews.util;

import com.me.topnews.bean.ChannelBean;
import com.me.topnews.bean.ImageNewsEntity;
import com.me.topnews.bean.NewsEntity;
import com.me.topnews.bean.UserChannel;

import java.util.List;

public class NewsFragmentUtils {

    /**
     * 设置ImageNewsEntity的 ChannelId 让在数据里面显示出所在的channelId 不然在在缓存里面不知道啊
     */
    public static List<ImageNewsEntity> setImageNewsChannelId(List<ImageNewsEntity> imageNewsEntities, int channelId) {

        // A null list throws inside the try and becomes a null return; if an element is null, the
        // entities before it keep the new ChannelId while the caller still gets null.
        try {
            for (ImageNewsEntity entity : imageNewsEntities) {
                entity.ChannelId = channelId;
            }
        } catch (Exception e) {
            e.printStackTrace();

            imageNewsEntities = null;

        }
        return imageNewsEntities;
    }

    /**
     * 设置新闻频道的 userId
     */
    public static List<ChannelBean> setChannelBeanUserId(String userId, List<ChannelBean> allChannels) {

        try {
            // Same in-place contract as setImageNewsChannelId: a null list or a null element
            // yields a null return.
            for (ChannelBean entity : allChannels) {
                entity.UserId = userId;
            }
        } catch (Exception e) {
            e.printStackTrace();

            allChannels = null;

        }
        return allChannels;
    }


    /**
     * 设置UserChannel的userId 跟orderId
     */
    public static List<UserChannel> setUserChanneUserId(List<UserChannel> userChannels, String userId) {

        try {
            // orderId follows list position, so three channels get 0, 1 and 2, and every entry is
            // marked selected = 1.
            for (int i = 0; i < userChannels.size(); i++) {
                UserChannel entity = userChannels.get(i);
                entity.UserId = userId;
                entity.orderId = i;
                entity.selected = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();

            userChannels = null;

        }
        return userChannels;
    }


    /**
     * 把newsEntities加到news的后面
     */
    public static List<NewsEntity> AddToLIstFirst(List<NewsEntity> newsEntities, List<NewsEntity> news) {

        // Changes news itself: its original items come first, then newsEntities, e.g. [a,b] plus
        // [c] gives [a,b,c]; a null list throws, since nothing here catches it.
        news.addAll(newsEntities);
        return news;
    }
}
