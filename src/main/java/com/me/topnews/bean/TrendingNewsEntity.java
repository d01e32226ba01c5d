/*
 * Holds one trending-news row as public mutable fields with matching getters and setters, and
 * implements Serializable so an instance can be passed whole. The id field is filled only by the
 * two constructors that take it; the other constructors and newsEntityToTrendingEntity leave it
 * null. CretaTime, UnReadCount, IsCurrent and SaveTime start at 0, 0, false and 0. Any constructor
 * that takes these fields overwrites the defaults, even with null.
 */
package com.me.topnews.bean;

import java.io.Serializable;

/**
 * Trending news entity
 */
public class TrendingNewsEntity implements Serializable{
    /**
     * DbId
     */
    public Long id;
    /**
     * id
     */
    public Integer TrendingId;
    /**
     * Description text
     */
    public String  Description;
    /**
     * First picture
     */
    public String  Pic1;
    /**
     * Second picture
     */
    public String  Pic2;
    /**
     * Creation time
     */
    public Integer CretaTime = 0;
    /**
     * userid
     */
    public Integer UserId;
    /**
     * ranking
     */
    public Integer Sort;
    /**
     * Unread count
     */
    public Integer UnReadCount = 0;
    /**
     * Is it my own?
     */
    public Boolean IsCurrent = false;

    /**
     * Copied from NewsEntity.SaveTime by newsEntityToTrendingEntity; it stays 0 when the object is
     * built with the no-arg or id-only constructor.
     */
    public Integer SaveTime = 0;

    public TrendingNewsEntity() {
    }


    /**
     * Same as the full constructor but without id, which stays null; the arguments come in the
     * order the fields are declared.
     */
    public TrendingNewsEntity(Integer TrendingId, String Description, String Pic1, String Pic2, Integer CretaTime, Integer UserId, Integer Sort, Integer UnReadCount, Boolean IsCurrent, Integer SaveTime) {
        this.TrendingId = TrendingId;
        this.Description = Description;
        this.Pic1 = Pic1;
        this.Pic2 = Pic2;
        this.CretaTime = CretaTime;
        this.UserId = UserId;
        this.Sort = Sort;
        this.UnReadCount = UnReadCount;
        this.IsCurrent = IsCurrent;
        this.SaveTime = SaveTime;
    }

    public TrendingNewsEntity(Long id) {
        this.id = id;
    }

    public TrendingNewsEntity(Long id, Integer TrendingId, String Description, String Pic1, String Pic2, Integer CretaTime, Integer UserId, Integer Sort, Integer UnReadCount, Boolean IsCurrent, Integer SaveTime) {
        this.id = id;
        this.TrendingId = TrendingId;
        this.Description = Description;
        this.Pic1 = Pic1;
        this.Pic2 = Pic2;
        this.CretaTime = CretaTime;
        this.UserId = UserId;
        this.Sort = Sort;
        this.UnReadCount = UnReadCount;
        this.IsCurrent = IsCurrent;
        this.SaveTime = SaveTime;
    }

    /**
     * Copies a NewsEntity into a trending entry. NewsId becomes TrendingId, NewsContent becomes
     * Description, PublishTime becomes CretaTime and my_user_id becomes UserId, and both pictures
     * and SaveTime pass straight through. Sort and UnReadCount are fixed at 0, IsCurrent is fixed
     * at true, and id stays null. A null newsEntity throws NullPointerException on the first field
     * read.
     */
    public static TrendingNewsEntity newsEntityToTrendingEntity(NewsEntity newsEntity){
        TrendingNewsEntity trendingNewsEntity = new TrendingNewsEntity(newsEntity.NewsId,newsEntity.NewsContent,newsEntity.Pic1,newsEntity.Pic2,newsEntity.PublishTime,newsEntity.my_user_id,0,0,true,newsEntity.SaveTime);
        return trendingNewsEntity;
    }

    public Long getId() {
        return id;
    }


    public void setId(Long id) {
        this.id = id;
    }

    public Integer getTrendingId() {
        return TrendingId;
    }

    public void setTrendingId(Integer TrendingId) {
        this.TrendingId = TrendingId;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getPic1() {
        return Pic1;
    }

    public void setPic1(String Pic1) {
        this.Pic1 = Pic1;
    }

    public String getPic2() {
        return Pic2;
    }

    public void setPic2(String Pic2) {
        this.Pic2 = Pic2;
    }

    public Integer getCretaTime() {
        return CretaTime;
    }

    public void setCretaTime(Integer CretaTime) {
        this.CretaTime = CretaTime;
    }

    public Integer getUserId() {
        return UserId;
    }

    public void setUserId(Integer UserId) {
        this.UserId = UserId;
    }

    public Integer getSort() {
        return Sort;
    }

    public void setSort(Integer Sort) {
        this.Sort = Sort;
    }

    public Integer getUnReadCount() {
        return UnReadCount;
    }

    public void setUnReadCount(Integer UnReadCount) {
        this.UnReadCount = UnReadCount;
    }

    /**
     * Returns the Boolean wrapper, which is null if a constructor or setter stored null, so using
     * it directly in an if would throw on unboxing.
     */
    public Boolean getIsCurrent() {
        return IsCurrent;
    }

    public void setIsCurrent(Boolean IsCurrent) {
        this.IsCurrent = IsCurrent;
    }

    public Integer getSaveTime() {
        return SaveTime;
    }

    public void setSaveTime(Integer SaveTime) {
        this.SaveTime = SaveTime;
    }


}
