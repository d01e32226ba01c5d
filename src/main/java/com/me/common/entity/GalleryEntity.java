/*
 * Holds one gallery record as a Serializable bean whose boxed fields may be null, plus a link to a
 * greenDAO session. delete, update and refresh forward to the GalleryEntityDao taken from that
 * session, so __setDaoSession must first be called with a non-null session or they throw
 * DaoException. The session and DAO fields are transient, so a deserialized copy arrives detached
 * and has to be attached again before those calls work.
 */
package com.me.common.entity;

import java.io.Serializable;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;

public class GalleryEntity implements Serializable {

    /**
     * Explicit serial version, so serialized instances are matched against this value rather than
     * a hash computed from the class.
     */
    private static final long serialVersionUID = 235114L;
    /**
     * Nullable Long, so an entity without a stored row can be told apart from one whose id is 0.
     */
    private Long id;
    private Integer ImageNewsId;
    private Integer my_user_id;
    private Integer SaveTime;
    private String Content;
    private String Pic;
    private Boolean IsRead;
    private Boolean IsUp;
    private Boolean IsDown;
    private Boolean IsCollected;
    private Integer UpCount;
    private Integer DownCount;
    private Integer CommentCount;
    private String Extra;

    /**
     * Primitive, so it is 0 rather than null when never set.
     */
    private int ImageType;
    /**
     * Public and starts as an empty string under the no-argument constructor; the full constructor
     * assigns whatever is passed, including null.
     */
    public String ShareUrl = "";
    
    /**
     * Transient, so neither the DAO nor the session is serialized; both are set only by
     * __setDaoSession.
     */
    private transient GalleryEntityDao myDao;

    private transient DaoSession daoSession;

    public GalleryEntity() {
    }

    /**
     * Assigns every field directly with no null checks and attaches no session, so myDao stays
     * null until __setDaoSession is called.
     */
    public GalleryEntity(Long id, Integer ImageNewsId, Integer my_user_id, Integer SaveTime, String Content, String Pic, Boolean IsRead, Boolean IsUp, Boolean IsDown, Boolean IsCollected, Integer UpCount, Integer DownCount, Integer CommentCount, String Extra,int ImageType,String ShareUrl) {
        this.id = id;
        this.ImageNewsId = ImageNewsId;
        this.my_user_id = my_user_id;
        this.SaveTime = SaveTime;
        this.Content = Content;
        this.Pic = Pic;
        this.IsRead = IsRead;
        this.IsUp = IsUp;
        this.IsDown = IsDown;
        this.IsCollected = IsCollected;
        this.UpCount = UpCount;
        this.DownCount = DownCount;
        this.CommentCount = CommentCount;
        this.Extra = Extra;
        this.ImageType = ImageType;
        this.ShareUrl = ShareUrl;
    }

    /** Attaches this entity to the given session, or detaches it when the session is null. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // myDao is looked up from the session, so both are set or cleared together.
        myDao = daoSession != null ? daoSession.getGalleryEntityDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getImageNewsId() {
        return ImageNewsId;
    }

    public void setImageNewsId(Integer ImageNewsId) {
        this.ImageNewsId = ImageNewsId;
    }

    public Integer getMy_user_id() {
        return my_user_id;
    }

    public void setMy_user_id(Integer my_user_id) {
        this.my_user_id = my_user_id;
    }

    public Integer getSaveTime() {
        return SaveTime;
    }

    public void setSaveTime(Integer SaveTime) {
        this.SaveTime = SaveTime;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getPic() {
        return Pic;
    }

    public void setPic(String Pic) {
        this.Pic = Pic;
    }

    public Boolean getIsRead() {
        return IsRead;
    }

    public void setIsRead(Boolean IsRead) {
        this.IsRead = IsRead;
    }

    public Boolean getIsUp() {
        return IsUp;
    }

    public void setIsUp(Boolean IsUp) {
        this.IsUp = IsUp;
    }

    public Boolean getIsDown() {
        return IsDown;
    }

    public void setIsDown(Boolean IsDown) {
        this.IsDown = IsDown;
    }

    public Boolean getIsCollected() {
        return IsCollected;
    }

    public void setIsCollected(Boolean IsCollected) {
        this.IsCollected = IsCollected;
    }

    public Integer getUpCount() {
        return UpCount;
    }

    public void setUpCount(Integer UpCount) {
        this.UpCount = UpCount;
    }

    public Integer getDownCount() {
        return DownCount;
    }

    public void setDownCount(Integer DownCount) {
        this.DownCount = DownCount;
    }

    public Integer getCommentCount() {
        return CommentCount;
    }

    public void setCommentCount(Integer CommentCount) {
        this.CommentCount = CommentCount;
    }

    public String getExtra() {
        return Extra;
    }

    public void setExtra(String Extra) {
        this.Extra = Extra;
    }

    public int getImageType() {
        return ImageType;
    }

    public void setImageType(int ImageType) {
        this.ImageType = ImageType;
    }

    public String getShareUrl() {
        return ShareUrl;
    }

    /**
     * The parameter name differs in case from the field, so the unqualified assignment writes the
     * public field ShareUrl.
     */
    public void setShareUrl(String shareUrl) {
        ShareUrl = shareUrl;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // myDao is null until __setDaoSession receives a non-null session, and again after
        // deserialization because the field is transient.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        // Same guard as delete; the DAO writes the current field values to the row matched by id.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        // Same guard again; refresh reloads the fields from the stored row, overwriting any
        // unsaved changes on this instance.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

}
