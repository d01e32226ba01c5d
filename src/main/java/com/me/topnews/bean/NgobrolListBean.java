/*
 * Holds a list of topic entries; the outer class wraps the list and the nested class carries each
 * topic's fields, all reached through getters and setters that only read or assign.
 */
package com.me.topnews.bean;

import java.util.List;

public class NgobrolListBean {

    /**
     * Stays null until setMyTopic is called, since no default list is created.
     */
    private List<MyTopicEntity> MyTopic;

    public List<MyTopicEntity> getMyTopic() {
        return MyTopic;
    }

    /**
     * Keeps the given reference, so later changes to the caller's list show through getMyTopic.
     */
    public void setMyTopic(List<MyTopicEntity> MyTopic) {
        this.MyTopic = MyTopic;
    }

    /**
     * Static, so entries can be created without an outer NgobrolListBean instance.
     */
    public static class MyTopicEntity {

        private String TopicTitle;
        private String ThumbnailPic;
        private String BackgroundPic;
        /**
         * Kept as a String rather than a boolean, so the setter stores whatever text it receives
         * without parsing.
         */
        private String IsTopicRecommend;
        /**
         * These counts default to 0 when never set.
         */
        private int BrowseCount;
        private int PostingCount;
        private int UnReadCount;
        private int ConcernCount;
        /**
         * An int, so any time value stored here is limited to the 32-bit range.
         */
        private int CreateTime;
        private int TopicTypeDetailId;

        public String getThumbnailPic() {
            return ThumbnailPic;
        }

        public void setThumbnailPic(String ThumbnailPic) {
            this.ThumbnailPic = ThumbnailPic;
        }

        public String getBackgroundPic() {
            return BackgroundPic;
        }

        public void setBackgroundPic(String BackgroundPic) {
            this.BackgroundPic = BackgroundPic;
        }

        public String getTopicTitle() {
            return TopicTitle;
        }

        public void setTopicTitle(String TopicTitle) {
            this.TopicTitle = TopicTitle;
        }

        public int getConcernCount() {
            return ConcernCount;
        }

        public void setConcernCount(int ConcernCount) {
            this.ConcernCount = ConcernCount;
        }

        public int getPostingCount() {
            return PostingCount;
        }

        public void setPostingCount(int PostingCount) {
            this.PostingCount = PostingCount;
        }

        public int getTopicTypeDetailId() {
            return TopicTypeDetailId;
        }

        public void setTopicTypeDetailId(int TopicTypeDetailId) {
            this.TopicTypeDetailId = TopicTypeDetailId;
        }

        public int getUnReadCount() {
            return UnReadCount;
        }

        public void setUnReadCount(int UnReadCount) {
            this.UnReadCount = UnReadCount;
        }

        public String getIsTopicRecommend() {
            return IsTopicRecommend;
        }

        public void setIsTopicRecommend(String IsTopicRecommend) {
            this.IsTopicRecommend = IsTopicRecommend;
        }

        public int getBrowseCount() {
            return BrowseCount;
        }

        public void setBrowseCount(int BrowseCount) {
            this.BrowseCount = BrowseCount;
        }

        public int getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(int CreateTime) {
            this.CreateTime = CreateTime;
        }
    }
}
