/*
 * Holds one user's news and video channel lists as plain strings, each in selected, unselected and
 * full-list form, and persists them through greenDAO. The strings are stored exactly as given, and
 * nothing here parses them or checks the selected, unselected and full lists against each other.
 * An instance starts detached and needs __setDaoSession with a live session before delete, refresh
 * or update. Without one, those calls throw DaoException; with one, they pass the work to the
 * session's UserChannelBeanDao.
 */
package com.me.common.entity;

import java.io.Serializable;

import org.greenrobot.greendao.DaoException;

public class UserChannelBean implements Serializable {

    /**
     * Fixed serialization version; changing it breaks reading UserChannelBean objects serialized
     * under the old value.
     */
    private static final long serialVersionUID = 2351450L;
    /**
     * Boxed Long with a capital I, exposed as getId and setId; it stays null until set, as the
     * no-arg constructor leaves it.
     */
    private Long Id;
    
    /**
     * A plain string; this class does not check it against any UserBean.
     */
    private String userId;
    
    private String selectNewsChannle;
    
    private String unSelectNewsChannle;
    
    private String selectVideoChannle;
    
    private String unSelectVideoChannle;

    private String allNewsChannel;
    private String allVideoChannel;


    public Long getId() {
        return this.Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSelectNewsChannle() {
        return this.selectNewsChannle;
    }

    public void setSelectNewsChannle(String selectNewsChannle) {
        this.selectNewsChannle = selectNewsChannle;
    }

    public String getAllNewsChannel() {
        return this.allNewsChannel;
    }

    public void setAllNewsChannel(String allNewsChannel) {
        this.allNewsChannel = allNewsChannel;
    }

    public String getSelectVideoChannle() {
        return this.selectVideoChannle;
    }

    public void setSelectVideoChannle(String selectVideoChannle) {
        this.selectVideoChannle = selectVideoChannle;
    }

    public String getUnSelectVideoChannle() {
        return this.unSelectVideoChannle;
    }

    public void setUnSelectVideoChannle(String unSelectVideoChannle) {
        this.unSelectVideoChannle = unSelectVideoChannle;
    }

    public String getAllVideoChannel() {
        return this.allVideoChannel;
    }

    public void setAllVideoChannel(String allVideoChannel) {
        this.allVideoChannel = allVideoChannel;
    }

 
    public String getUnSelectNewsChannle() {
        return this.unSelectNewsChannle;
    }


    public void setUnSelectNewsChannle(String unSelectNewsChannle) {
        this.unSelectNewsChannle = unSelectNewsChannle;
    }

    /**
     * Parameters are assigned positionally and every one after the first is a String, so a swapped
     * pair still compiles and stores a list in the wrong field.
     */
    public UserChannelBean(Long Id, String userId, String selectNewsChannle,
            String unSelectNewsChannle, String selectVideoChannle,
            String unSelectVideoChannle, String allNewsChannel,
            String allVideoChannel) {
        this.Id = Id;
        this.userId = userId;
        this.selectNewsChannle = selectNewsChannle;
        this.unSelectNewsChannle = unSelectNewsChannle;
        this.selectVideoChannle = selectVideoChannle;
        this.unSelectVideoChannle = unSelectVideoChannle;
        this.allNewsChannel = allNewsChannel;
        this.allVideoChannel = allVideoChannel;
    }


    /**
     * Leaves every field null and the bean detached until __setDaoSession is called.
     */
    public UserChannelBean() {
    }

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient UserChannelBeanDao myDao;

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, detaching the bean so the three store calls throw.
        myDao = daoSession != null ? daoSession.getUserChannelBeanDao() : null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // Fails with DaoException when detached rather than reaching the null myDao.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Reloads the stored values through the DAO, overwriting any unsaved setter changes.
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes the current field values back through the DAO.
        myDao.update(this);
    }

  
}
