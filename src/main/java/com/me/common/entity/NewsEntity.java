/*
 * NewsEntity holds one news-feed item: article text and links, vote and comment counters, reader
 * state, fields for ad slots and card-style items, and recommendation lists. The two argument
 * constructors fill it differently: one keeps field defaults when an argument is null, the other
 * assigns every argument as given. Null-guarded getters give callers primitive values. delete,
 * refresh and update go through the DAO that __setDaoSession takes from the session, so that call
 * must come first. equals and hashCode key on NewsId plus ArticleType, compareTo orders by NewsId
 * alone, and newsToVideo maps the item onto a VideoBean.
 */
package com.me.common.entity;

import androidx.annotation.NonNull;

import com.anythink.nativead.api.NativeAd;
import com.me.module.other.news.bean.RecommendKeyWordsBean;
import com.me.module.other.news.bean.RecommendMediaBean;
import com.me.module.other.news.bean.VoteBean;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;

/**
 * 新闻快讯
 */
public class NewsEntity implements Serializable,Comparable<NewsEntity> {
    /**
     * Fixed stream version, so serialized copies still read back after fields are added, as long
     * as the layout stays compatible.
     */
    private static final long serialVersionUID = 235119L;
    /**
     * Transient, so a deserialized entity comes back with this null and must be attached again
     * through __setDaoSession before any DAO call.
     */
    private transient DaoSession daoSession;
    /**
     * DAO behind delete, refresh and update; it is null while the entity is detached, and each of
     * those methods then throws a DaoException.
     */
    private transient NewsEntityDao myDao;
    /**
     * Nullable Long key; it is copied by copy() and, in the first constructor, left unset when the
     * argument is null.
     */
    private Long id;
    /**
     * 文章发布时间
     */
    private Integer PublishTime=0;//发布时间
    /**
     * 是否是大图样式
     */
    private Boolean IsLargePic=false;
    /**
     * Read flag; getIsRead turns a null here into false, so callers never see null.
     */
    private  Boolean IsRead=false;
    /**
     * 文章Id
     */
    private Integer NewsId=0;

    /**
     * 频道id
     */
    private Integer ChannelId=0;

    /**
     * 保存时间
     */
    private Integer SaveTime=0;
    /**
     * 评论数量
     */
    private Integer CommentCount=0;
    /**
     * 文章标题
     */
    private String NewsTitle;
    /**
     * First image URL; newsToVideo uses it as the video cover picture.
     */
    private String Pic1;
    private String Pic2;
    private String Pic3;
    /**
     * 文章来源
     */
    private String NewsSource;
    /**
     * Article URL; newsToVideo passes it on as the video's playable URL.
     */
    private String NewsUrl;
    /**
     * 是否赞过
     */
    private Boolean IsUp=false;
    /**
     * 是否踩过
     */
    private Boolean IsDown=false;
    /**
     * 是否收藏
     */
    private Boolean IsCollected;
    /**
     * 踩的数量
     */
    private Integer DownCount=0;
    /**
     * 赞的数量
     */
    private Integer UpCount=0;
    /**
     * Body text, passed through the constructors and copy() unchanged.
     */
    private String NewsContent;
    /**
     * 频道名称
     */
    private String ChannelName="";
    /**
     * 文章分享链接
     */
    private String NewsShareUrl;
    /**
     * Link of the source, separate from NewsUrl and NewsShareUrl; the first constructor keeps it
     * null when given null.
     */
    private String NewsSourceUrl;
    /**
     * 第三方统计链接
     */
    private String ThirdStatisticsUrl;
    /**
     * 用来判断该文章是属于什么样式
     */
    private Integer ArticleType =1;

    /**
     * 视频的时长
     */
    private Integer VideoTime=0;

    /**
     *  视频类型
     */
    private Integer VideoType=0;

    /**
     * 浏览数量
     */
    private Integer BrowseCount=0;
    /**
     * Defaults to 0 in the initializer and the no-arg constructor, but the full constructor or
     * setUnReadCount can set it to null, and its getter has no null guard.
     */
    private Integer UnReadCount=0;

    /**
     * Page URL for the item, carried through both constructors and copy().
     */
    private String HtmlUrl;

    /**
     * 图片类型
     */
    private  Integer ImageType;
    /**
     * 分享数量
     */
    private  Integer ForwardCount;

    /**
     * 排序
     */
    private Integer sort;

    /**
     * Starts at 0; the first constructor overwrites it only with a non-null argument, and the full
     * constructor assigns it as given.
     */
    private Integer my_user_id=0;
    /**
     * Child items of the same type. copy() assigns the same list reference, so a later change to
     * the list shows in both objects.
     */
    private List<NewsEntity>contentDetailList;
    /**
     * Starts at 0, and the first constructor never sets it, so items built that way keep 0.
     */
    private Integer tags = 0;//多标签
    /**
     * Starts at 1; the first constructor does not touch it, while the full constructor can set it
     * to null.
     */
    private Integer NewsType = 1;//新闻类型
    /**
     * Id of the article's source; the first constructor receives it as the parameter named
     * sourceId.
     */
    @SuppressWarnings("NotNullFieldNotInitialized")
    private Integer NewsSourceId = 0;//文章所属源ID
    /**
     * 是否关注
     */
    private Boolean Follow = false;
    /**
     * 病毒文章id
     */
    private Integer cardId;
    /**
     * 病毒文章标题
     */
    private String cardTitle;
    /**
     * 病毒文章分享链接
     */
    private String cardLink;
    /**
     * 病毒文章背景
     */
    private String cardBackground;
    /**
     * 确诊人数
     */
    private Integer confirmCount;
    /**
     * 死亡人数
     */
    private Integer deathCount;
    /**
     * 治愈人数
     */
    private Integer cureCount;
    /**
     * 疑似人数
     */
    private Integer suspectCount;
    /**
     * 新增确诊
     */
    private Integer newConfirm;
    /**
     * 新增死亡
     */
    private Integer newDeath;
    /**
     * 新增治愈
     */
    private Integer newCure;
    /**
     * 新增疑似
     */
    private Integer newSuspect;

    /**
     * 广告
     */
    NativeAd nativeAd;
    /**
     * 广告请求的位置Id
     */
    private String SlotId;

    /**
     * 投票
     */
    private VoteBean Vote;
    /**
     * 视觉样式
     */
    private Integer VisualStyle;
    /**
     * 新闻源标识类型
     */
    private Integer NewsSourceTagType;
    /**
     * Avatar URL for the source, set only by the full constructor or setNewsSourceAvatar.
     */
    private String newsSourceAvatar;
    /**
     * No default and no null guard in getVoteCount, so readers must allow for null.
     */
    private  Integer VoteCount;

    /**
     * 推荐相关媒体
     */

    private List<RecommendMediaBean> recommendMedia;

    /**
     * Keyword recommendations, set only through the full constructor or the setter; copy() leaves
     * them alone.
     */
    private List<RecommendKeyWordsBean> recommendKeyWords;

    /**
     * Assigns the argument directly, so null is accepted and stored as is.
     */
    public void setNewsSourceId(Integer newsSourceId) {
        NewsSourceId = newsSourceId;
    }

    /**
     * Partial constructor that keeps field defaults for null arguments. For example, a null
     * CommentCount leaves it at 0 and a null ArticleType leaves it at 1. Fields without a
     * parameter here, such as ImageType, ForwardCount, sort, tags, NewsType, SlotId and Vote, keep
     * their initializer values.
     */
    public NewsEntity(Long id, Integer PublishTime, Boolean IsLargePic, Boolean IsRead, Integer NewsId,
                      Integer my_user_id,
                      Integer ChannelId, Integer SaveTime, Integer CommentCount, String NewsTitle, String Pic1,
                      String Pic2, String Pic3, String NewsSource, String NewsUrl, Boolean IsUp, Boolean IsDown, Boolean IsCollected,
                      Integer DownCount, Integer UpCount, String NewsContent, String ChannelName, String NewsShareUrl,
                      String NewsSourceUrl, String ThirdStatisticsUrl,
                      Integer ArticleType, Integer VideoTime, Integer VideoType, Integer BrowseCount, Integer UnReadCount,
                      String HtmlUrl, Integer sourceId, Boolean follow, Integer cardId, String cardTitle, String cardLink,
                      String cardBackground, Integer confirmCount, Integer deathCount, Integer cureCount, Integer suspectCount,
                      Integer newConfirm, Integer newDeath, Integer newCure, Integer newSuspect) {
        // Left null when the argument is null, so the row still carries no id.
        if (id != null)
            this.id = id;
        if (PublishTime != null)
            this.PublishTime = PublishTime;
        if (IsLargePic != null)
            this.IsLargePic = IsLargePic;
        if (IsRead != null)
            this.IsRead = IsRead;
        if (NewsId != null)
            this.NewsId = NewsId;
        // From here on each field is overwritten only by a non-null argument, so the defaults in
        // the field initializers survive.
        if (my_user_id != null) {
            this.my_user_id = my_user_id;
        }
        if (ChannelId != null)
            this.ChannelId = ChannelId;
        if (SaveTime != null)
            this.SaveTime = SaveTime;
        if (CommentCount != null)
            this.CommentCount = CommentCount;
        if (NewsTitle != null)
            this.NewsTitle = NewsTitle;
        if (Pic1 != null) {
            this.Pic1 = Pic1;
        }
        if (Pic2 != null) {
            this.Pic2 = Pic2;
        }
        if (Pic3 != null) {
            this.Pic3 = Pic3;
        }
        if (NewsSource != null) {
            this.NewsSource = NewsSource;
        }
        if (NewsUrl != null) {
            this.NewsUrl = NewsUrl;
        }
        if (IsUp != null)
            this.IsUp = IsUp;
        if (IsDown != null)
            this.IsDown = IsDown;
        // IsCollected has no initializer, so a null argument leaves it null; getIsCollected still
        // reports false for that case.
        if (IsCollected != null) {
            this.IsCollected = IsCollected;
        }
        if (DownCount != null)
            this.DownCount = DownCount;
        if (UpCount != null) {
            this.UpCount = UpCount;
        }
        if (NewsContent != null) {
            this.NewsContent = NewsContent;
        }
        // Guarded so that ChannelName stays at its empty-string default and does not become null.
        if (ChannelName != null) {
            this.ChannelName = ChannelName;
        }

        if (NewsShareUrl != null) {
            this.NewsShareUrl = NewsShareUrl;
        }

        if (NewsSourceUrl != null) {
            this.NewsSourceUrl = NewsSourceUrl;
        }
        if (ThirdStatisticsUrl != null) {
            this.ThirdStatisticsUrl = ThirdStatisticsUrl;
        }
        // Keeps the default 1 when given null, so isAdv and equals see a real type rather than the
        // -1 fallback of getArticleType.
        if (ArticleType != null) {
            this.ArticleType = ArticleType;
        }
        if (VideoTime != null) {
            this.VideoTime = VideoTime;
        }
        if (VideoType != null) {
            this.VideoType = VideoType;
        }
        if (BrowseCount != null) {
            this.BrowseCount = BrowseCount;
        }
        if (UnReadCount != null) {
            this.UnReadCount = UnReadCount;
        }
        if (HtmlUrl != null) {
            this.HtmlUrl = HtmlUrl;
        }

        // The constructor's sourceId argument feeds the NewsSourceId field.
        if (sourceId != null) {
            this.NewsSourceId = sourceId;
        }
        if (follow != null) {
            this.Follow = follow;
        }
        if (cardId != null) {
            this.cardId = cardId;
        }
        if (cardTitle != null) {
            this.cardTitle = cardTitle;
        }
        if (cardLink != null) {
            this.cardLink = cardLink;
        }
        if (cardBackground != null) {
            this.cardBackground = cardBackground;
        }
        // Case counters have no initializer, so a null argument leaves them null, and their
        // getters return null as well.
        if (confirmCount != null) {
            this.confirmCount = confirmCount;
        }
        if (deathCount != null) {
            this.deathCount = deathCount;
        }
        if (cureCount != null) {
            this.cureCount = cureCount;
        }
        if (suspectCount != null) {
            this.suspectCount = suspectCount;
        }
        if (newConfirm != null) {
            this.newConfirm = newConfirm;
        }
        if (newDeath != null) {
            this.newDeath = newDeath;
        }
        if (newCure != null) {
            this.newCure = newCure;
        }
        if (newSuspect != null) {
            this.newSuspect = newSuspect;
        }
    }


    /**
     * Sets again the same defaults as the field initializers; IsCollected and the card and count
     * fields stay null.
     */
    public NewsEntity() {
        PublishTime = 0;//发布时间
        IsLargePic = false;//默认不是大图
        IsRead = false;
        NewsId = 0;
        my_user_id = 0;
        ChannelId = 0;
        SaveTime = 0;
        CommentCount = 0;
        IsUp = false;
        IsDown = false;
        DownCount = 0;
        UpCount = 0;
        ChannelName = "";
        ArticleType = 1;
        VideoTime = 0;
        VideoType = 0;
        BrowseCount = 0;
        UnReadCount = 0;
        tags = 0;
        NewsType = 1;
        NewsSourceId = 0;
        Follow = false;
    }




    /**
     * Full constructor that assigns every argument as given, nulls included, so initializer
     * defaults are overwritten. Getters with null guards, such as getNewsId, getArticleType and
     * getPublishTime, then fall back to 0, -1 or false.
     */
    public NewsEntity(Long id, Integer PublishTime, Boolean IsLargePic, Boolean IsRead, Integer NewsId,
            Integer my_user_id, Integer ChannelId, Integer SaveTime, Integer CommentCount, String NewsTitle,
            String Pic1, String Pic2, String Pic3, String NewsSource, String NewsUrl, Boolean IsUp, Boolean IsDown,
            Boolean IsCollected, Integer DownCount, Integer UpCount, String NewsContent, String ChannelName,
            String NewsShareUrl, String NewsSourceUrl, String ThirdStatisticsUrl, Integer ArticleType,
            Integer VideoTime, Integer VideoType, Integer BrowseCount, Integer UnReadCount, String HtmlUrl,
            Integer ImageType, Integer ForwardCount, Integer sort, List<NewsEntity> contentDetailList, Integer tags,
            Integer NewsType, Integer NewsSourceId, Boolean Follow, Integer cardId, String cardTitle,
            String cardLink, String cardBackground, Integer confirmCount, Integer deathCount, Integer cureCount,
            Integer suspectCount, Integer newConfirm, Integer newDeath, Integer newCure, Integer newSuspect,
            String SlotId, VoteBean Vote, Integer VisualStyle, Integer NewsSourceTagType, String newsSourceAvatar,
            Integer VoteCount, List<RecommendMediaBean> recommendMedia, List<RecommendKeyWordsBean> recommendKeyWords) {
        // Unlike the partial constructor, there is no null check here; null arguments become null
        // fields.
        this.id = id;
        this.PublishTime = PublishTime;
        this.IsLargePic = IsLargePic;
        this.IsRead = IsRead;
        this.NewsId = NewsId;
        this.my_user_id = my_user_id;
        this.ChannelId = ChannelId;
        this.SaveTime = SaveTime;
        this.CommentCount = CommentCount;
        this.NewsTitle = NewsTitle;
        this.Pic1 = Pic1;
        this.Pic2 = Pic2;
        this.Pic3 = Pic3;
        this.NewsSource = NewsSource;
        this.NewsUrl = NewsUrl;
        this.IsUp = IsUp;
        this.IsDown = IsDown;
        this.IsCollected = IsCollected;
        this.DownCount = DownCount;
        this.UpCount = UpCount;
        this.NewsContent = NewsContent;
        this.ChannelName = ChannelName;
        this.NewsShareUrl = NewsShareUrl;
        this.NewsSourceUrl = NewsSourceUrl;
        this.ThirdStatisticsUrl = ThirdStatisticsUrl;
        this.ArticleType = ArticleType;
        this.VideoTime = VideoTime;
        this.VideoType = VideoType;
        this.BrowseCount = BrowseCount;
        this.UnReadCount = UnReadCount;
        this.HtmlUrl = HtmlUrl;
        this.ImageType = ImageType;
        this.ForwardCount = ForwardCount;
        this.sort = sort;
        // Stores the caller's list reference rather than a copy.
        this.contentDetailList = contentDetailList;
        this.tags = tags;
        this.NewsType = NewsType;
        this.NewsSourceId = NewsSourceId;
        this.Follow = Follow;
        this.cardId = cardId;
        this.cardTitle = cardTitle;
        this.cardLink = cardLink;
        this.cardBackground = cardBackground;
        this.confirmCount = confirmCount;
        this.deathCount = deathCount;
        this.cureCount = cureCount;
        this.suspectCount = suspectCount;
        this.newConfirm = newConfirm;
        this.newDeath = newDeath;
        this.newCure = newCure;
        this.newSuspect = newSuspect;
        // SlotId, Vote, VisualStyle and the recommendation lists can be set at construction only
        // through this constructor, not the partial one.
        this.SlotId = SlotId;
        this.Vote = Vote;
        this.VisualStyle = VisualStyle;
        this.NewsSourceTagType = NewsSourceTagType;
        this.newsSourceAvatar = newsSourceAvatar;
        this.VoteCount = VoteCount;
        this.recommendMedia = recommendMedia;
        this.recommendKeyWords = recommendKeyWords;
    }

    /**
     * 是否广告
     */
    public boolean isAdv() {
        // True for type 200 or for any type from 90 to 133 inclusive. Examples: 133 gives true,
        // 134 gives false, and a null ArticleType reads as -1 and gives false.
        return getArticleType() == 200 || (getArticleType() >= 90 && getArticleType() <= 133);
    }

    /**
     * Copies the item's shared fields onto a new VideoBean and leaves the entity unchanged.
     * Getters with null guards pass on 0 or false in place of null, while getBrowseCount,
     * getDownCount, getUpCount, getVideoTime, getVideoType and getForwardCount pass on whatever
     * they hold, null included.
     */
    public static VideoBean newsToVideo(NewsEntity newsEntity) {
        VideoBean videoBean = new VideoBean();
        // The article id becomes the video's list id; a null NewsId arrives as 0.
        videoBean.setVideoListId(newsEntity.getNewsId());
        videoBean.setBrowseCount(newsEntity.getBrowseCount());
        videoBean.setTitle(newsEntity.getNewsTitle());
        videoBean.setChannelId(newsEntity.getChannelId());
        videoBean.setCommentCount(newsEntity.getCommentCount());
        videoBean.setDownCount(newsEntity.getDownCount());
        videoBean.setUpCount(newsEntity.getUpCount());

        videoBean.setIsDown(newsEntity.getIsDown());
        videoBean.setIsUp(newsEntity.getIsUp());
        // getIsCollected never returns null, so the bean gets false when the flag was never set.
        videoBean.setIsCollected(newsEntity.getIsCollected());

        videoBean.setVideoPic(newsEntity.getPic1());
        videoBean.setVideoTime(newsEntity.getVideoTime());
        videoBean.setVideoType(newsEntity.getVideoType());
        // The forward count is used as the share count; ForwardCount has no default and may be
        // null.
        videoBean.setShareCount(newsEntity.getForwardCount());
        videoBean.setShareUrl(newsEntity.getNewsShareUrl());
        videoBean.setSource(newsEntity.getNewsSource());
        videoBean.setVideoUrl(newsEntity.getNewsUrl());
        // getPublishTime maps null to 0 before it reaches the bean.
        videoBean.setPublishTime(newsEntity.getPublishTime());
        return videoBean;
    }


    /**
     * Reads the same field as getCardBackground.
     */
    public String getCaedBackground() {
        return cardBackground;
    }

    public String getCardBackground() {
        return cardBackground;
    }

    /**
     * Writes the same field as setCardBackground, so the two setters are interchangeable.
     */
    public void setCaedBackground(String caedBackground) {
        this.cardBackground = caedBackground;
    }

    public void setCardBackground(String caedBackground) {
        this.cardBackground = caedBackground;
    }

    public Integer getConfirmCount() {
        return confirmCount;
    }

    public void setConfirmCount(Integer confirmCount) {
        this.confirmCount = confirmCount;
    }

    public Integer getDeathCount() {
        return deathCount;
    }

    public void setDeathCount(Integer deathCount) {
        this.deathCount = deathCount;
    }

    public Integer getCureCount() {
        return cureCount;
    }

    public void setCureCount(Integer cureCount) {
        this.cureCount = cureCount;
    }

    public Integer getSuspectCount() {
        return suspectCount;
    }

    public void setSuspectCount(Integer suspectCount) {
        this.suspectCount = suspectCount;
    }

    public Integer getNewConfirm() {
        return newConfirm;
    }

    public void setNewConfirm(Integer newConfirm) {
        this.newConfirm = newConfirm;
    }

    public Integer getNewDeath() {
        return newDeath;
    }

    public void setNewDeath(Integer newDeath) {
        this.newDeath = newDeath;
    }

    public Integer getNewCure() {
        return newCure;
    }

    public void setNewCure(Integer newCure) {
        this.newCure = newCure;
    }

    public Integer getNewSuspect() {
        return newSuspect;
    }

    public void setNewSuspect(Integer newSuspect) {
        this.newSuspect = newSuspect;
    }

    public Boolean getFollow() {
        return Follow;
    }

    public void setFollow(Boolean follow) {
        Follow = follow;
    }

    public String getCardLink() {
        return cardLink;
    }

    public void setCardLink(String cardLink) {
        this.cardLink = cardLink;
    }

    public String getCardTitle() {
        return cardTitle;
    }

    public void setCardTitle(String cardTitle) {
        this.cardTitle = cardTitle;
    }

    public Integer getCardId() {
        return cardId;
    }

    public void setCardId(Integer cardId) {
        this.cardId = cardId;
    }

    /**
     * Null-tolerant form of getFollow: null and false both give false.
     */
    public boolean isFollow() {
        return Follow != null && Follow;
    }

    public List<NewsEntity> getContentDetailList() {
        return contentDetailList;
    }

    public void setContentDetailList(List<NewsEntity> contentDetailList) {
        this.contentDetailList = contentDetailList;
    }

    /**
     * 得到保存时间
     */
    public Integer getSaveTime() {
        return SaveTime;
    }

    public void setSaveTime(Integer SaveTime) {
        this.SaveTime = SaveTime;
    }

    /**
     * Overwrites this object's listed fields with those of the given entity, id included, and
     * shares its contentDetailList reference. Fields not assigned here keep their own values:
     * sort, tags, NewsType, nativeAd, SlotId, Vote, VisualStyle, NewsSourceTagType,
     * newsSourceAvatar, VoteCount, the recommendation lists and the DAO references. The given
     * entity must not be null.
     */
    public void copy(NewsEntity entity) {
        // Copying id makes this object stand for the same row as the source.
        this.id = entity.id;
        this.PublishTime = entity.PublishTime;
        this.IsLargePic = entity.IsLargePic;
        this.IsRead = entity.IsRead;
        this.NewsId = entity.NewsId;
        this.my_user_id = entity.my_user_id;
        this.ChannelId = entity.ChannelId;
        this.SaveTime = entity.SaveTime;
        this.CommentCount = entity.CommentCount;
        this.NewsTitle = entity.NewsTitle;
        this.Pic1 = entity.Pic1;
        this.Pic2 = entity.Pic2;
        this.Pic3 = entity.Pic3;
        this.NewsSource = entity.NewsSource;
        this.NewsUrl = entity.NewsUrl;
        this.IsUp = entity.IsUp;
        this.IsDown = entity.IsDown;
        this.IsCollected = entity.IsCollected;
        this.DownCount = entity.DownCount;
        this.UpCount = entity.UpCount;
        this.NewsContent = entity.NewsContent;
        this.ChannelName = entity.ChannelName;
        this.NewsShareUrl = entity.NewsShareUrl;
        this.NewsSourceUrl = entity.NewsSourceUrl;
        this.ThirdStatisticsUrl = entity.ThirdStatisticsUrl;
        this.ArticleType = entity.ArticleType;
        this.VideoTime = entity.VideoTime;
        this.VideoType = entity.VideoType;
        this.BrowseCount = entity.BrowseCount;
        this.UnReadCount = entity.UnReadCount;
        this.HtmlUrl = entity.HtmlUrl;
        this.ImageType = entity.ImageType;
        this.ForwardCount = entity.ForwardCount;
        this.contentDetailList = entity.contentDetailList;
        this.NewsSourceId = entity.NewsSourceId;
        this.Follow = entity.Follow;
        this.cardId = entity.cardId;
        this.cardTitle = entity.cardTitle;
        this.cardLink = entity.cardLink;
        this.cardBackground = entity.cardBackground;
        this.confirmCount = entity.confirmCount;
        this.deathCount = entity.deathCount;
        this.cureCount = entity.cureCount;
        this.suspectCount = entity.suspectCount;
        this.newConfirm = entity.newConfirm;
        this.newDeath = entity.newDeath;
        this.newCure = entity.newCure;
        this.newSuspect = entity.newSuspect;
    }


    /**
     * 得到文章Id
     */
    public int getNewsId() {
        // Null becomes 0, so compareTo, equals and hashCode can compare primitives without
        // unboxing a null.
        return NewsId == null ? 0 : NewsId;
    }

    public void setNewsId(Integer NewsId) {
        this.NewsId = NewsId;
    }

    /**
     * The int overload boxes its argument, so it never stores null.
     */
    public void setNewsId(int NewsId) {
        this.NewsId = NewsId;
    }

    public Integer getTags() {
        return tags;
    }

    public void setTags(Integer tags) {
        this.tags = tags;
    }

    public Integer getUpCount() {
        return UpCount;
    }

    /**
     * Convenient call {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // Guard for a detached entity; without it the call would fail with a NullPointerException
        // on myDao.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        // Same guard as delete; refresh reloads this object's fields through the DAO.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    public boolean getIsRead() {
        // A null flag reads as false.
        return IsRead == null ? false : IsRead;
    }

    public void setIsRead(Boolean IsRead) {
        this.IsRead = IsRead;
    }

    public int getArticleType() {
        // Null gives -1, which falls outside both ranges in isAdv and still works in equals and
        // hashCode.
        return ArticleType == null ? -1 : ArticleType;
    }

    /**
     * 文章的点击数
     */
    public Integer getBrowseCount() {
        return BrowseCount;
    }

    public void setArticleType(Integer ArticleType) {
        this.ArticleType = ArticleType;
    }

    /**
     * 获取文章标题
     */
    public String getNewsTitle() {
        return NewsTitle;
    }

    public Integer getChannelId() {
        // Boxed return type, but never null: a null id gives 0.
        return ChannelId == null ? 0 : ChannelId;
    }

    public void setBrowseCount(Integer BrowseCount) {
        this.BrowseCount = BrowseCount;
    }

    public String getThirdStatisticsUrl() {
        return ThirdStatisticsUrl;
    }

    public void setThirdStatisticsUrl(String ThirdStatisticsUrl) {
        this.ThirdStatisticsUrl = ThirdStatisticsUrl;
    }

    /**
     * （设置文章标题）
     *
     * @param NewsTitle
     */
    public void setNewsTitle(String NewsTitle) {
        this.NewsTitle = NewsTitle;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getMy_user_id() {
        return my_user_id;
    }

    public void setMy_user_id(Integer my_user_id) {
        this.my_user_id = my_user_id;
    }

    public String getPic1() {
        return Pic1;
    }

    public Integer getNewsSourceId() {
        return NewsSourceId;
    }

    public Integer getNewsType() {
        return NewsType;
    }

    public void setChannelId(Integer ChannelId) {
        this.ChannelId = ChannelId;
    }

    public void setChannelName(String ChannelName) {
        this.ChannelName = ChannelName;
    }

    public void setPic1(String Pic1) {
        this.Pic1 = Pic1;
    }

    public String getPic2() {
        return Pic2;
    }

    public void setNewsType(Integer newsType) {
        NewsType = newsType;
    }

    public void setPic2(String Pic2) {
        this.Pic2 = Pic2;
    }

    public String getNewsContent() {
        return NewsContent;
    }

    public String getPic3() {
        return Pic3;
    }

    public void setNewsContent(String NewsContent) {
        this.NewsContent = NewsContent;
    }

    public void setPic3(String Pic3) {
        this.Pic3 = Pic3;
    }

    public String getNewsSource() {
        return NewsSource;
    }

    public void setNewsSource(String NewsSource) {
        this.NewsSource = NewsSource;
    }

    public String getNewsUrl() {
        return NewsUrl;
    }

    public boolean getIsUp() {
        return IsUp == null ? false : IsUp;
    }

    public int getCommentCount() {
        return CommentCount == null ? 0 : CommentCount;
    }

    public void setCommentCount(int CommentCount) {
        this.CommentCount = CommentCount;
    }

    public void setCommentCount(Integer CommentCount) {
        this.CommentCount = CommentCount;
    }

    public void setNewsUrl(String NewsUrl) {
        this.NewsUrl = NewsUrl;
    }

    public Boolean getIsDown() {
        return IsDown == null ? false : IsDown;
    }

    public void setIsUp(boolean IsUp) {
        this.IsUp = IsUp;
    }

    public void setIsUp(Boolean IsUp) {
        this.IsUp = IsUp;
    }

    public Integer getUnReadCount() {
        return UnReadCount;
    }

    public void setIsDown(boolean IsDown) {
        this.IsDown = IsDown;
    }

    public void setUnReadCount(Integer UnReadCount) {
        this.UnReadCount = UnReadCount;
    }

    public Boolean getIsCollected() {
        return IsCollected == null ? false : IsCollected;
    }

    public void setIsCollected(boolean IsCollected) {
        this.IsCollected = IsCollected;
    }

    public void setIsCollected(Boolean IsCollected) {
        this.IsCollected = IsCollected;
    }

    public Integer getDownCount() {
        return DownCount;
    }

    public void setFollow(boolean Follow) {
        this.Follow = Follow;
    }

    public void setUpCount(int UpCount) {
        this.UpCount = UpCount;
    }

    public String getChannelName() {
        return ChannelName;
    }

    public String getNewsShareUrl() {
        return NewsShareUrl;
    }

    public Integer getVideoTime() {
        return VideoTime;
    }

    public void setVideoTime(Integer videoTime) {
        VideoTime = videoTime;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * A null sort reads as 0. The int and Integer setters both fill the same field.
     */
    public int getSort() {
        return sort == null ? 0 : sort;
    }

    public Integer getVideoType() {
        return VideoType;
    }

    public String getHtmlUrl() {
        return HtmlUrl;
    }

    public void setHtmlUrl(String HtmlUrl) {
        this.HtmlUrl = HtmlUrl;
    }

    public void setDownCount(Integer DownCount) {
        this.DownCount = DownCount;
    }

    /**
     * （获取文章新闻来源）
     */
    public String getNewsSourceUrl() {
        return NewsSourceUrl;
    }

    public void setNewsShareUrl(String NewsShareUrl) {
        this.NewsShareUrl = NewsShareUrl;
    }

    public void setUpCount(Integer UpCount) {
        this.UpCount = UpCount;
    }

    public Integer getVoteCount() {
        return VoteCount;
    }

    public void setNewsSourceUrl(String NewsSourceUrl) {
        this.NewsSourceUrl = NewsSourceUrl;
    }

    public Integer getPublishTime() {
        // Null gives 0, so callers and newsToVideo always get a number.
        return PublishTime == null ? 0 : PublishTime;
    }

    public void setPublishTime(Integer PublishTime) {
        this.PublishTime = PublishTime;
    }

    public void setIsDown(Boolean IsDown) {
        this.IsDown = IsDown;
    }

    public void setVideoType(Integer videoType) {
        VideoType = videoType;
    }

    public Boolean getIsLargePic() {
        // Returns a Boolean, but null is mapped to false.
        return IsLargePic == null ? false : IsLargePic;
    }

    public Integer getForwardCount() {
        return ForwardCount;
    }

    public Integer getImageType() {
        return ImageType;
    }

    public void setImageType(Integer imageType) {
        ImageType = imageType;
    }

    public void setForwardCount(Integer forwardCount) {
        ForwardCount = forwardCount;
    }

    public void setIsLargePic(Boolean IsLargePic) {
        this.IsLargePic = IsLargePic;
    }

    /**
     * Convenient call {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        // Same detached-entity guard as delete and refresh before the DAO update.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    public void setVote(VoteBean Vote) {
        this.Vote = Vote;
    }


    public Integer getNewsSourceTagType() {
        return NewsSourceTagType;
    }

    /**
     * Attaches or detaches the entity. A non-null session supplies the NewsEntityDao used by
     * delete, refresh and update; passing null clears both fields, so those calls throw again.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getNewsEntityDao() : null;
    }

    public void setNewsSourceTagType(Integer newsSourceTagType) {
        NewsSourceTagType = newsSourceTagType;
    }

    public String getNewsSourceAvatar() {
        return newsSourceAvatar;
    }


    @Override
    public int compareTo(@NonNull NewsEntity o) {
        // Orders by NewsId alone, where a null id counts as 0. equals also checks ArticleType, so
        // two items with the same id but different types compare as 0 yet are not equal.
        if (getNewsId() > o.getNewsId()) return 1;
        else if (getNewsId() < o.getNewsId()) return -1;
        else
            return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof NewsEntity) {
            NewsEntity entity = (NewsEntity) obj;
            // Two items match when both NewsId and ArticleType agree after null fallback, e.g. id
            // 5 with a null type (read as -1) equals id 5 with type -1.
            return entity.getNewsId() == getNewsId() && entity.getArticleType() == getArticleType();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same two values as equals, so equal items hash alike. Example: NewsId 5 and
        // ArticleType 1 give 31 * 5 + 1 = 156. A large id can overflow int, which only changes the
        // hash value.
        return 31 * getNewsId() + getArticleType();
    }

    public void setNewsSourceAvatar(String newsSourceAvatar) {
        this.newsSourceAvatar = newsSourceAvatar;
    }

    /**
     * The ad object is not set by any constructor or by copy(); only setNativeAd fills it.
     */
    public NativeAd getNativeAd() {
        return nativeAd;
    }

    public void setVoteCount(Integer VoteCount) {
        this.VoteCount = VoteCount;
    }

    /**
     * Slot id of the ad request, kept apart from nativeAd and not carried over by copy().
     */
    public void setSlotId(String slotId) {
        this.SlotId = slotId;
    }

    public String getSlotId() {
        return SlotId;
    }

    /**
     * May be null; only the full constructor and setVote assign it.
     */
    public VoteBean getVote() {
        return Vote;
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public Integer getVisualStyle() {
        return VisualStyle;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it change this entity.
     */
    public List<RecommendMediaBean> getRecommendMedia() {
        return recommendMedia;
    }

    public void setVisualStyle(Integer visualStyle) {
        VisualStyle = visualStyle;
    }

    public void setRecommendMedia(List<RecommendMediaBean> recommendMedia) {
        this.recommendMedia = recommendMedia;
    }

    public List<RecommendKeyWordsBean> getRecommendKeyWords() {
        return recommendKeyWords;
    }

    /**
     * Stores the reference as given, with null allowed.
     */
    public void setRecommendKeyWords(List<RecommendKeyWordsBean> recommendKeyWords) {
        this.recommendKeyWords = recommendKeyWords;
    }

}
