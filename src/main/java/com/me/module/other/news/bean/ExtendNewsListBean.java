/*
 * Carries extra list content: ads, topic entries and the positions for each as strings.
 * AdvertisementEntity.toNewEntity turns an ad into a NewsEntity with fixed defaults so it can
 * share the news lists and the view-type mapping of NewsListAdapter.
 */
package com.me.module.other.news.bean;

import com.me.common.entity.NewsEntity;

import java.util.ArrayList;

public class ExtendNewsListBean {
    public ArrayList<AdvertisementEntity> advs;
    public ArrayList<NewsEntity> topicList;
    /**
     * Positions are held as strings, one list for ads and one for topics, and are not parsed here.
     */
    public ArrayList<String> adv_position;
    public ArrayList<String> topic_position;

    /**
     * Ad record with package-private fields read through accessors; ad_id is exposed as getExId
     * and setExId.
     */
    public static class AdvertisementEntity{
        Long ad_id;
        String title;
        int type;
        String video_time;
        String video_url;
        String img_url;
        String content;
        String description;

        public String getContent() {
            return content;
        }

        public String getDescription() {
            return description;
        }

        public Long getExId() {
            return ad_id;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getVideo_time() {
            return video_time;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setExId(Long ex_id) {
            this.ad_id = ex_id;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setVideo_time(String video_time) {
            this.video_time = video_time;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }
        /**
         * Builds a new NewsEntity on each call: the ad id becomes the entity id, img_url becomes
         * pic1 and video_url the news URL, counters and flags are zeroed, and the channel id is
         * set to the -10010 marker.
         */
        public NewsEntity toNewEntity(){
            NewsEntity newsEntity = new NewsEntity();
            newsEntity.setId(ad_id);
            newsEntity.setNewsTitle(title);
            newsEntity.setNewsContent(content);
            newsEntity.setPic1(img_url);
            newsEntity.setNewsUrl(video_url);
            newsEntity.setIsRead(false);
            newsEntity.setChannelId(-10010);           //特殊id
            newsEntity.setCommentCount(0);
            newsEntity.setNewsSource("Ads");
            newsEntity.setBrowseCount(0);
            newsEntity.setDownCount(0);
            newsEntity.setHtmlUrl("");
            newsEntity.setIsCollected(false);
            newsEntity.setIsUp(false);
            newsEntity.setUpCount(0);
            newsEntity.setPublishTime(0);
            // Integer.valueOf throws NumberFormatException for null as well as non-numeric text,
            // so both leave the video time null; "45" gives 45.
            Integer videoTime = null;
            try {
                videoTime = Integer.valueOf(video_time);
            } catch (NumberFormatException e) {
                // 无法解析时保持为空
            }
            newsEntity.setVideoTime(videoTime);
            // Type 2 yields article type 17, which getArticleViewType maps to view type 7; every
            // other type yields 513, mapped to view type 4.
            if(type==2){
                newsEntity.setIsLargePic(true);
                newsEntity.setArticleType(17);                                           //大图
            }else{
                newsEntity.setArticleType(513);                                           //513 是视频  // 这个用在  holder 类型选择
            }

            return newsEntity;
        }
    }
}
