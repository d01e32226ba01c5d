/*
 * Holds one topic with its pictures, title, counts, selection, read and concern flags, save and
 * concern times, user id, type and a recommend marker, each reachable as a public field or through
 * a getter and setter. Some fields start with defaults (UnReadCount and IsTopicRecommend 0;
 * IsSelected, IsRead and IsConcern false) that the constructors keep or overwrite, sometimes with
 * null. The attached DaoSession sits in a transient field, so Java serialization leaves it out.
 */
package com.me.topnews.bean;

public class TopicBean {

    public Long id;
    public String ThumbnailPic;
    public String TopicTitle;
    /**
     * Starts at 0 rather than null, but the constructors that take it copy their argument in, so
     * passing null there leaves it null.
     */
    public Integer UnReadCount=0;
    public Integer PostingCount;
    public Integer ConcernCount;
    public Integer TopicTypeDetailId;
    /**
     * IsSelected and IsRead default to false, and the three-Integer constructor keeps these
     * defaults.
     */
    public Boolean IsSelected=false;
    public Boolean IsRead=false;
    public Integer SaveTime;
    public Integer UserId;
    /**
     * Defaults to 0; only the sixteen- and twelve-argument constructors change it, while the
     * eleven-argument one keeps 0.
     */
    public Integer IsTopicRecommend=0;
    public Integer TopicType;
    public String BackgroundPic;
    public Boolean IsConcern=false;
    /**
     * TopicType, IsConcern and ConcernTime are set only by the sixteen-argument constructor or
     * their setters.
     */
    public Integer ConcernTime;

    public TopicBean() {
    }

    /**
     * Sets only id; other fields keep their declared defaults or null.
     */
    public TopicBean(Long id) {
        this.id = id;
    }

    /**
     * Assigns all sixteen fields in declaration order, overriding every default, so a null
     * argument replaces a default such as UnReadCount 0 with null.
     */
    public TopicBean(Long id, String ThumbnailPic, String TopicTitle, Integer UnReadCount, Integer PostingCount, Integer ConcernCount, Integer TopicTypeDetailId, Boolean IsSelected, Boolean IsRead, Integer SaveTime, Integer UserId, Integer IsTopicRecommend, Integer TopicType, String BackgroundPic, Boolean IsConcern, Integer ConcernTime) {
        this.id = id;
        this.ThumbnailPic = ThumbnailPic;
        this.TopicTitle = TopicTitle;
        this.UnReadCount = UnReadCount;
        this.PostingCount = PostingCount;
        this.ConcernCount = ConcernCount;
        this.TopicTypeDetailId = TopicTypeDetailId;
        this.IsSelected = IsSelected;
        this.IsRead = IsRead;
        this.SaveTime = SaveTime;
        this.UserId = UserId;
        this.IsTopicRecommend = IsTopicRecommend;
        this.TopicType = TopicType;
        this.BackgroundPic = BackgroundPic;
        this.IsConcern = IsConcern;
        this.ConcernTime = ConcernTime;
    }
    
    /**
     * ConcernCount comes first, then PostingCount, then TopicTypeDetailId; for example new
     * TopicBean(5, 12, 3) gives ConcernCount 5, PostingCount 12 and TopicTypeDetailId 3, while id,
     * title and pictures stay null.
     */
    public TopicBean(Integer ConcernCount, Integer PostingCount, Integer TopicTypeDetailId) {
        this.PostingCount = PostingCount;
        this.ConcernCount = ConcernCount;
        this.TopicTypeDetailId = TopicTypeDetailId;
    }

    /**
     * Takes TopicTypeDetailId third and ConcernCount before PostingCount, the reverse of field
     * order; id stays null and TopicType, IsConcern, ConcernTime and IsTopicRecommend keep their
     * defaults.
     */
    public TopicBean(String ThumbnailPic, String TopicTitle, Integer TopicTypeDetailId,
    		Integer UnReadCount,Integer ConcernCount, 
    		Integer PostingCount,
    		Boolean IsSelected, Boolean IsRead, Integer SaveTime, Integer UserId, String backgroundPic) {
        this.ThumbnailPic = ThumbnailPic;
        this.TopicTitle = TopicTitle;
        this.UnReadCount = UnReadCount;
        this.PostingCount = PostingCount;
        this.ConcernCount = ConcernCount;
        this.TopicTypeDetailId = TopicTypeDetailId;
        this.IsSelected = IsSelected;
        this.IsRead = IsRead;
        this.SaveTime = SaveTime;
        this.UserId = UserId;
        this.BackgroundPic = backgroundPic;
    }
    /**
     * Same as the eleven-argument constructor, but also sets IsTopicRecommend from a primitive
     * int, which is boxed, so it cannot be null here.
     */
    public TopicBean(String ThumbnailPic, String TopicTitle, Integer TopicTypeDetailId,
    		Integer UnReadCount,Integer ConcernCount, 
    		Integer PostingCount,
    		Boolean IsSelected, Boolean IsRead, Integer SaveTime, Integer UserId, String backgroundPic,int isTopicRecommend) {
        this.ThumbnailPic = ThumbnailPic;
        this.TopicTitle = TopicTitle;
        this.UnReadCount = UnReadCount;
        this.PostingCount = PostingCount;
        this.ConcernCount = ConcernCount;
        this.TopicTypeDetailId = TopicTypeDetailId;
        this.IsSelected = IsSelected;
        this.IsRead = IsRead;
        this.SaveTime = SaveTime;
        this.UserId = UserId;
        this.BackgroundPic = backgroundPic;
        this.IsTopicRecommend = isTopicRecommend;
    }
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getThumbnailPic() {
        return ThumbnailPic;
    }

    public void setThumbnailPic(String ThumbnailPic) {
        this.ThumbnailPic = ThumbnailPic;
    }

    public String getTopicTitle() {
        return TopicTitle;
    }

    public void setTopicTitle(String TopicTitle) {
        this.TopicTitle = TopicTitle;
    }

    /**
     * Returns the Integer as stored; unboxing it to int throws NullPointerException if a
     * constructor or setter stored null.
     */
    public Integer getUnReadCount() {
        return UnReadCount;
    }

    public void setUnReadCount(Integer UnReadCount) {
        this.UnReadCount = UnReadCount;
    }

    public Integer getPostingCount() {
        return PostingCount;
    }

    public void setPostingCount(Integer PostingCount) {
        this.PostingCount = PostingCount;
    }

    public Integer getConcernCount() {
        return ConcernCount;
    }

    public void setConcernCount(Integer ConcernCount) {
        this.ConcernCount = ConcernCount;
    }

    public Integer getTopicTypeDetailId() {
        return TopicTypeDetailId;
    }

    public void setTopicTypeDetailId(Integer TopicTypeDetailId) {
        this.TopicTypeDetailId = TopicTypeDetailId;
    }

    /**
     * The Boolean getters use the get prefix because the fields are Boolean objects, and they
     * return null if null was assigned.
     */
    public Boolean getIsSelected() {
        return IsSelected;
    }

    public void setIsSelected(Boolean IsSelected) {
        this.IsSelected = IsSelected;
    }

    public Boolean getIsRead() {
        return IsRead;
    }

    public void setIsRead(Boolean IsRead) {
        this.IsRead = IsRead;
    }

    public Integer getSaveTime() {
        return SaveTime;
    }

    public void setSaveTime(Integer SaveTime) {
        this.SaveTime = SaveTime;
    }

    public Integer getUserId() {
        return UserId;
    }

    public void setUserId(Integer UserId) {
        this.UserId = UserId;
    }

    public Integer getIsTopicRecommend() {
        return IsTopicRecommend;
    }

    public void setIsTopicRecommend(Integer IsTopicRecommend) {
        this.IsTopicRecommend = IsTopicRecommend;
    }

    public Integer getTopicType() {
        return TopicType;
    }

    public void setTopicType(Integer TopicType) {
        this.TopicType = TopicType;
    }

    public String getBackgroundPic() {
        return BackgroundPic;
    }

    public void setBackgroundPic(String BackgroundPic) {
        this.BackgroundPic = BackgroundPic;
    }

    public Boolean getIsConcern() {
        return IsConcern;
    }

    public void setIsConcern(Boolean IsConcern) {
        this.IsConcern = IsConcern;
    }

    public Integer getConcernTime() {
        return ConcernTime;
    }

    public void setConcernTime(Integer ConcernTime) {
        this.ConcernTime = ConcernTime;
    }


    /** Session of the greenDAO layer (com.me.common.entity.TopicBeanDao) that attached this bean. */
    private transient com.me.common.entity.DaoSession daoSession;

    /** Called by TopicBeanDao when it loads or stores this bean. */
    public void __setDaoSession(com.me.common.entity.DaoSession daoSession) {
        // Overwrites any earlier session, and passing null clears it.
        this.daoSession = daoSession;
    }
}
