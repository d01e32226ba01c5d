/*
 * Models one page of the discover feed as plain data: a list of top recommendation entries and a
 * list of content entries. Each entry is a mutable holder of public fields with matching getters
 * and setters. Nothing is computed; values go in through the fields or the setters and come out
 * the same way, so both paths see the same state. Content entries can carry their own list of
 * keyword entries, giving three levels of nesting under one Serializable root.
 */
package com.me.module.main.discover.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Both lists start as null and stay null until set, so readers must handle a missing list as well
 * as an empty one.
 */
public class DiscoverListEntity implements Serializable {

    /**
     * Public and also reachable through getRecommendList/setRecommendList. Writing either way
     * replaces the same reference. The getter returns that list itself, so a caller's changes to
     * it show up here.
     */
    public List<DiscoverTopListEntity> recommendList;
    public List<DiscoverContentListEntity> list;

    public List<DiscoverContentListEntity> getList() {
        return list;
    }

    public List<DiscoverTopListEntity> getRecommendList() {
        return recommendList;
    }

    public void setList(List<DiscoverContentListEntity> list) {
        this.list = list;
    }

    public void setRecommendList(List<DiscoverTopListEntity> recommendList) {
        this.recommendList = recommendList;
    }

    /**
     * Declared static, so an instance can be built on its own without a DiscoverListEntity, unlike
     * the content entry class below.
     */
    public static class DiscoverTopListEntity implements Serializable{
        public String     avatar;
        public int        id;
        public String     intro;
        /**
         * level is an int here but a String in the content entry class, so values cannot be copied
         * between the two without conversion.
         */
        public int        level;
        public String     nickName;
        public String     slotId;
        public int        type;
        /**
         * Read through isIs_follow and written through setIs_follow. Under JavaBeans naming the
         * property is therefore is_follow, keeping the prefix that the content entry's booleans
         * drop.
         */
        public boolean    is_follow;
        /**
         * Like every primitive field here it holds its default (0) until set. Its accessors come
         * after the other setters.
         */
        public int tag_type;


        public String getAvatar() {
            return avatar;
        }

        public int getId() {
            return id;
        }

        public String getIntro() {
            return intro;
        }

        public boolean isIs_follow() {
            return is_follow;
        }

        public int getLevel() {
            return level;
        }

        public String getNickName() {
            return nickName;
        }

        public String getSlotId() {
            return slotId;
        }

        public int getType() {
            return type;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setIs_follow(boolean is_follow) {
            this.is_follow = is_follow;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setSlotId(String slotId) {
            this.slotId = slotId;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getTag_type() {
            return tag_type;
        }

        public void setTag_type(int tag_type) {
            this.tag_type = tag_type;
        }
    }

    /**
     * Not static, so each instance is tied to an enclosing DiscoverListEntity and must be created
     * through one, as in outer.new DiscoverContentListEntity(). Because it is Serializable, Java
     * serialization of an entry also writes that enclosing object, which works only while the
     * outer class stays Serializable.
     */
    public class DiscoverContentListEntity implements Serializable {

        public int       articleCount;
        public int       articleType;
        /**
         * The boolean fields keep an is prefix while their accessors drop it
         * (isAttention()/setAttention). Under JavaBeans naming the property is attention, not
         * isAttention. The same pattern holds for isDown, isRecommend, isUp, isVisitor and
         * isHotUser.
         */
        public boolean   isAttention;
        public int       attention_count;
        public String    avatar;
        public int       browseCount;
        public int       commentCount;
        public String    commentId;
        public String    commentPic;
        public int       commentUpCount;
        public String    content;
        /**
         * Held as a 32-bit int, so whatever unit it carries, values above Integer.MAX_VALUE cannot
         * be stored.
         */
        public int       createTime;
        public boolean   isDown;
        public String    honor;
        public String    level;
        public String    medals;
        public int       newsId;
        public String    nickName;
        public String    pic;
        public String    pic2;
        public String    pic3;
        public int       reCommentCount;
        public boolean   isRecommend;
        public String    slotId;
        public String    tagImage;
        public String    title;
        public int       type;
        public int       uid;
        public boolean   isUp;
        public int       upCount;
        public String    url;
        public int       voteCount;
        /**
         * Each element is an instance of the inner RecommendKeyWordsEntity, which itself needs an
         * enclosing content entry to be created. The list is null until set.
         */
        public List<RecommendKeyWordsEntity> recommendKeyWords;
        /**
         * The field name is capitalised, so setVideoTime can assign it without this. because its
         * parameter videoTime differs only in case.
         */
        public String VideoTime;
        public int medal_article_type;
        public boolean isVisitor;
        public boolean isHotUser;
        /**
         * Same name, int type and accessor names as tag_type in the top entry class, so the value
         * can be copied across directly.
         */
        public int tag_type;

        public int getArticleCount() {
            return articleCount;
        }

        public int getArticleType() {
            return articleType;
        }

        public int getAttention_count() {
            return attention_count;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getBrowseCount() {
            return browseCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public String getCommentId() {
            return commentId;
        }

        public String getCommentPic() {
            return commentPic;
        }

        public int getCommentUpCount() {
            return commentUpCount;
        }

        public String getContent() {
            return content;
        }

        public int getCreateTime() {
            return createTime;
        }

        public String getHonor() {
            return honor;
        }

        public String getLevel() {
            return level;
        }

        public String getMedals() {
            return medals;
        }

        public int getNewsId() {
            return newsId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPic() {
            return pic;
        }

        public String getPic2() {
            return pic2;
        }

        public String getPic3() {
            return pic3;
        }

        public int getReCommentCount() {
            return reCommentCount;
        }

        public List<RecommendKeyWordsEntity> getRecommendKeyWords() {
            return recommendKeyWords;
        }

        public String getSlotId() {
            return slotId;
        }

        public String getTagImage() {
            return tagImage;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public int getUid() {
            return uid;
        }

        public int getUpCount() {
            return upCount;
        }

        public String getUrl() {
            return url;
        }

        public int getVoteCount() {
            return voteCount;
        }

        public boolean isAttention() {
            return isAttention;
        }

        public boolean isDown() {
            return isDown;
        }

        public boolean isRecommend() {
            return isRecommend;
        }

        public boolean isUp() {
            return isUp;
        }

        public void setArticleCount(int articleCount) {
            this.articleCount = articleCount;
        }

        public void setArticleType(int articleType) {
            this.articleType = articleType;
        }

        public void setAttention(boolean attention) {
            isAttention = attention;
        }

        public void setAttention_count(int attention_count) {
            this.attention_count = attention_count;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBrowseCount(int browseCount) {
            this.browseCount = browseCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public void setCommentPic(String commentPic) {
            this.commentPic = commentPic;
        }

        public void setCommentUpCount(int commentUpCount) {
            this.commentUpCount = commentUpCount;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public void setDown(boolean down) {
            isDown = down;
        }

        public void setHonor(String honor) {
            this.honor = honor;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setMedals(String medals) {
            this.medals = medals;
        }

        public void setNewsId(int newsId) {
            this.newsId = newsId;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setPic2(String pic2) {
            this.pic2 = pic2;
        }

        public void setPic3(String pic3) {
            this.pic3 = pic3;
        }

        public void setReCommentCount(int reCommentCount) {
            this.reCommentCount = reCommentCount;
        }

        public void setRecommend(boolean recommend) {
            isRecommend = recommend;
        }

        public void setRecommendKeyWords(List<RecommendKeyWordsEntity> recommendKeyWords) {
            this.recommendKeyWords = recommendKeyWords;
        }

        public void setSlotId(String slotId) {
            this.slotId = slotId;
        }

        public void setTagImage(String tagImage) {
            this.tagImage = tagImage;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUp(boolean up) {
            isUp = up;
        }

        public void setUpCount(int upCount) {
            this.upCount = upCount;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVoteCount(int voteCount) {
            this.voteCount = voteCount;
        }

        public void setVideoTime(String videoTime) {
            VideoTime = videoTime;
        }

        public String getVideoTime() {
            return VideoTime;
        }

        public void setMedal_article_type(int medal_article_type) {
            this.medal_article_type = medal_article_type;
        }

        public int getMedal_article_type() {
            return medal_article_type;
        }

        public boolean isVisitor() {
            return isVisitor;
        }

        public void setVisitor(boolean visitor) {
            isVisitor = visitor;
        }

        /**
         * Inner again, so a keyword entry holds a reference to its content entry, which in turn
         * holds one to the DiscoverListEntity. Serializing a keyword entry writes both.
         */
        public class RecommendKeyWordsEntity implements Serializable {
            public int    id;
            public String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * isHotUser's accessors follow the nested keyword class. Like the other booleans, the
         * setter drops the is prefix from the field name.
         */
        public void setHotUser(boolean hotUser) {
            isHotUser = hotUser;
        }

        public boolean isHotUser() {
            return isHotUser;
        }

        public int getTag_type() {
            return tag_type;
        }

        public void setTag_type(int tag_type) {
            this.tag_type = tag_type;
        }
    }

}
