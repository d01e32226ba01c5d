/*
 * Serializable holder for a topic search response: one list of ResultEntity rows, each carrying
 * title, text, image and colour strings, several counters and a follow flag. The class only stores
 * and returns values. The capitalized field names match the keys in the sample comment inside
 * ResultEntity, so any name-based mapping of that data depends on them staying as written.
 */
package com.me.module.main.discuss.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索话题
 */
public class SearchNgobrolBean implements Serializable{
    /**
     * Stays null until setResult is called. getResult hands back this same list, not a copy, so
     * edits through it change the bean.
     */
    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    /**
     * Static, so rows can be created without an outer instance. It is Serializable because Java
     * serialization of the outer bean also writes every element of result.
     */
    public static class ResultEntity implements Serializable {
        /**
         * BackgroundPic : string
         * BrowseCount : 0
         * ConcernCount : 0
         * Contents : string
         * FontColor : string
         * IsConcern : true
         * PostingCount : 0
         * ReplyCount : 0
         * ThumbnailPic : string
         * TopicTitle : string
         * TopicTypeDetailId : 0
         * UnReadCount : 0
         */

        private String BackgroundPic;
        /**
         * The int counters default to 0 and IsConcern to false until a setter or a deserializer
         * fills them.
         */
        private int BrowseCount;
        private int ConcernCount;
        private String Contents;
        private String FontColor;
        private boolean IsConcern;
        private int PostingCount;
        private int ReplyCount;
        private String ThumbnailPic;
        private String TopicTitle;
        private int TopicTypeDetailId;
        private int UnReadCount;

        public String getBackgroundPic() {
            return BackgroundPic;
        }

        public int getBrowseCount() {
            return BrowseCount;
        }

        public int getConcernCount() {
            return ConcernCount;
        }

        public String getContents() {
            return Contents;
        }

        public String getFontColor() {
            return FontColor;
        }

        public int getPostingCount() {
            return PostingCount;
        }

        public int getReplyCount() {
            return ReplyCount;
        }

        public String getThumbnailPic() {
            return ThumbnailPic;
        }

        public String getTopicTitle() {
            return TopicTitle;
        }

        public int getTopicTypeDetailId() {
            return TopicTypeDetailId;
        }

        public int getUnReadCount() {
            return UnReadCount;
        }

        /**
         * The getter is named from the "is" prefix plus the field name IsConcern. Renaming the
         * field or this method changes the property name that bean-style tools see.
         */
        public boolean isIsConcern() {
            return IsConcern;
        }

        public void setBackgroundPic(String BackgroundPic) {
            this.BackgroundPic = BackgroundPic;
        }

        public void setBrowseCount(int BrowseCount) {
            this.BrowseCount = BrowseCount;
        }

        public void setConcernCount(int ConcernCount) {
            this.ConcernCount = ConcernCount;
        }

        public void setContents(String Contents) {
            this.Contents = Contents;
        }

        public void setFontColor(String FontColor) {
            this.FontColor = FontColor;
        }

        public void setIsConcern(boolean IsConcern) {
            this.IsConcern = IsConcern;
        }

        public void setPostingCount(int PostingCount) {
            this.PostingCount = PostingCount;
        }

        public void setReplyCount(int ReplyCount) {
            this.ReplyCount = ReplyCount;
        }

        public void setThumbnailPic(String ThumbnailPic) {
            this.ThumbnailPic = ThumbnailPic;
        }

        public void setTopicTitle(String TopicTitle) {
            this.TopicTitle = TopicTitle;
        }

        public void setTopicTypeDetailId(int TopicTypeDetailId) {
            this.TopicTypeDetailId = TopicTypeDetailId;
        }

        public void setUnReadCount(int UnReadCount) {
            this.UnReadCount = UnReadCount;
        }
    }
}
