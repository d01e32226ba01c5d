/*
 * Holds one trending-news item as a serializable bean whose fields use wrapper types, several of
 * them defaulting to 0 or false. Two static factories copy a news record (NewsEntity or
 * NewsDetailBean) into a new entity with no id, Sort and UnReadCount of 0, and IsCurrent true.
 * After __setDaoSession attaches a session, delete, refresh and update forward to that session's
 * TrendingNewsEntityDao. Before that, each of them throws DaoException.
 */
package com.me.common.entity;

import com.me.mvvm.data.model.bean.NewsDetailBean;

import java.io.Serializable;

import org.greenrobot.greendao.DaoException;

public class TrendingNewsEntity implements Serializable{

    /**
     * A fixed version id, so deserialization does not reject instances because a computed id
     * differs.
     */
    private static final long serialVersionUID = 235122L;
    /**
     * Both DAO references are transient and skipped by serialization. A deserialized entity is
     * therefore detached until __setDaoSession is called again.
     */
    private transient DaoSession daoSession;
    private transient TrendingNewsEntityDao myDao;
    private Long id;
    private Integer TrendingId;
    private String Description;
    private String Pic1;
    private String Pic2;
    /**
     * The defaults of 0 and false survive only through the no-argument and 11-argument
     * constructors. The 12-argument one overwrites them even with null.
     */
    private Integer CretaTime =0;
    private Integer UserId;
    private Integer Sort;
    private Integer UnReadCount =0;
    private String Title;
    private Boolean IsCurrent =false;
    private Integer SaveTime = 0;
    
    public TrendingNewsEntity() {
    }
    
    /**
     * Copies the news id, content, both pictures, publish time, user id, save time and title. id
     * stays null, Sort and UnReadCount are 0, and IsCurrent is true.
     */
    public static TrendingNewsEntity newsToTrendingEntity(NewsEntity bean)
    {
    	return new TrendingNewsEntity(null,
    			bean.getNewsId(),
    			bean.getNewsContent(),
    			bean.getPic1(),
    			bean.getPic2(),
    			bean.getPublishTime(),
    			bean.getMy_user_id(),
    			0,0,true,
    			bean.getSaveTime(),
    			bean.getNewsTitle()
    			);
    }
    /**
     * Uses the same mapping as newsToTrendingEntity, but from a NewsDetailBean, with the publish
     * time cast to int to fit CretaTime.
     */
    public static TrendingNewsEntity newsToTrendingEntityForMvvm(NewsDetailBean bean)
    {
    	return new TrendingNewsEntity(null,
    			bean.getNewsId(),
    			bean.getNewsContent(),
    			bean.getPic1(),
    			bean.getPic2(),
    			(int)bean.getPublishTime(),
    			bean.getMy_user_id(),
    			0,0,true,
    			bean.getSaveTime(),
    			bean.getNewsTitle()
    			);
    }

    /** Null arguments keep the field defaults. */
    public TrendingNewsEntity(Long id, Integer TrendingId, String Description, String Pic1, String Pic2, Integer CretaTime, Integer UserId, Integer Sort,Integer UnReadCount, Boolean IsCurrent, Integer SaveTime) {
        // Title has no parameter in this form and stays null.
        if (id != null) {
            this.id = id;
        }
        if (TrendingId != null) {
            this.TrendingId = TrendingId;
        }
        if (Description != null) {
            this.Description = Description;
        }
        if (Pic1 != null) {
            this.Pic1 = Pic1;
        }
        if (Pic2 != null) {
            this.Pic2 = Pic2;
        }
        if (CretaTime != null) {
            this.CretaTime = CretaTime;
        }
        if (UserId != null) {
            this.UserId = UserId;
        }
        if (Sort != null) {
            this.Sort = Sort;
        }
        if (UnReadCount != null) {
            this.UnReadCount=UnReadCount;
        }
        if (IsCurrent != null) {
            this.IsCurrent=IsCurrent;
        }
        if (SaveTime != null) {
            this.SaveTime=SaveTime;
        }
    }
    
    /**
     * Assigns every argument exactly as given, nulls included, so none of the field defaults apply
     * here. Both static factories use this constructor.
     */
    public TrendingNewsEntity(Long id, Integer TrendingId, String Description, String Pic1, String Pic2, Integer CretaTime, Integer UserId, Integer Sort,Integer UnReadCount, Boolean IsCurrent, Integer SaveTime,String Title) {
        this.id = id;
        this.TrendingId = TrendingId;
        this.Description = Description;
        this.Pic1 = Pic1;
        this.Pic2 = Pic2;
        this.CretaTime = CretaTime;
        this.UserId = UserId;
        this.Sort = Sort;
        this.UnReadCount=UnReadCount;
        this.IsCurrent=IsCurrent;
        this.SaveTime=SaveTime;
        this.Title=Title;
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

	public void setUnReadCount(Integer unReadCount) {
		UnReadCount = unReadCount;
	}

	public Boolean getIsCurrent() {
		return IsCurrent;
	}

	public void setIsCurrent(Boolean isCurrent) {
		IsCurrent = isCurrent;
	}

	public Integer getSaveTime() {
		return SaveTime;
	}

	public void setSaveTime(Integer saveTime) {
		SaveTime = saveTime;
	}
	
	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which detaches the entity so delete, refresh and
        // update throw.
        myDao = daoSession != null ? daoSession.getTrendingNewsEntityDao() : null;
    }

    public void delete() {
        // Reads the field once into a local, so the null check and the call use the same DAO
        // reference.
        TrendingNewsEntityDao myDao = this.myDao;
        if (myDao == null) {
            // Reached for a newly constructed or deserialized entity until __setDaoSession
            // supplies a non-null session.
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    public void refresh() {
        TrendingNewsEntityDao myDao = this.myDao;
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Reloads this object's fields from the stored row that has its key.
        myDao.refresh(this);
    }

    public void update() {
        TrendingNewsEntityDao myDao = this.myDao;
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes the current field values to the stored row that has this entity's key.
        myDao.update(this);
    }
  
}
