package com.me.topnews.dao;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import com.me.topnews.bean.CacheEntity;
import com.me.topnews.bean.ChannelBean;
import com.me.topnews.bean.CrashInfoBean;
import com.me.topnews.bean.EventEntity;
import com.me.topnews.bean.FavoriteEntity;
import com.me.topnews.bean.GalleryEntity;
import com.me.topnews.bean.HubEntity;
import com.me.topnews.bean.HumorEntity;
import com.me.topnews.bean.ImageNewsEntity;
import com.me.topnews.bean.MyNewsEntity;
import com.me.topnews.bean.NewsDraft;
import com.me.topnews.bean.NewsEntity;
import com.me.topnews.bean.SearchHistoryBean;
import com.me.topnews.bean.TopicBean;
import com.me.topnews.bean.TrendingNewsEntity;
import com.me.topnews.bean.UnShowHotNews;
import com.me.topnews.bean.UnShowTopic;
import com.me.topnews.bean.UserBean;
import com.me.topnews.bean.UserChannel;
import com.me.topnews.bean.UserReadHub;
import com.me.topnews.bean.VideoBean;
import com.me.topnews.bean.WelcomPic;
import com.me.topnews.bean.topic.CustomTopicBeanISECTION;
import com.me.topnews.bean.topic.CustomTopicBeanITEM;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * The DAOs DaoMaster registers, each with its own copy of the config and identity scope of one session.
 *
 * @see de.greenrobot.dao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig userBeanDaoConfig;
    private final DaoConfig welcomPicDaoConfig;
    private final DaoConfig channelBeanDaoConfig;
    private final DaoConfig userChannelDaoConfig;
    private final DaoConfig imageNewsEntityDaoConfig;
    private final DaoConfig newsEntityDaoConfig;
    private final DaoConfig favoriteEntityDaoConfig;
    private final DaoConfig hubEntityDaoConfig;
    private final DaoConfig userReadHubDaoConfig;
    private final DaoConfig myNewsEntityDaoConfig;
    private final DaoConfig newsDraftDaoConfig;
    private final DaoConfig crashInfoBeanDaoConfig;
    private final DaoConfig customTopicBeanITEMDaoConfig;
    private final DaoConfig customTopicBeanISECTIONDaoConfig;
    private final DaoConfig topicBeanDaoConfig;
    private final DaoConfig searchHistoryBeanDaoConfig;
    private final DaoConfig humorEntityDaoConfig;
    private final DaoConfig galleryEntityDaoConfig;
    private final DaoConfig trendingNewsEntityDaoConfig;
    private final DaoConfig eventEntityDaoConfig;
    private final DaoConfig cacheEntityDaoConfig;
    private final DaoConfig unShowHotNewsDaoConfig;
    private final DaoConfig unShowTopicDaoConfig;
    private final DaoConfig videoBeanDaoConfig;

    private final UserBeanDao userBeanDao;
    private final WelcomPicDao welcomPicDao;
    private final ChannelBeanDao channelBeanDao;
    private final UserChannelDao userChannelDao;
    private final ImageNewsEntityDao imageNewsEntityDao;
    private final NewsEntityDao newsEntityDao;
    private final FavoriteEntityDao favoriteEntityDao;
    private final HubEntityDao hubEntityDao;
    private final UserReadHubDao userReadHubDao;
    private final MyNewsEntityDao myNewsEntityDao;
    private final NewsDraftDao newsDraftDao;
    private final CrashInfoBeanDao crashInfoBeanDao;
    private final CustomTopicBeanITEMDao customTopicBeanITEMDao;
    private final CustomTopicBeanISECTIONDao customTopicBeanISECTIONDao;
    private final TopicBeanDao topicBeanDao;
    private final SearchHistoryBeanDao searchHistoryBeanDao;
    private final HumorEntityDao humorEntityDao;
    private final GalleryEntityDao galleryEntityDao;
    private final TrendingNewsEntityDao trendingNewsEntityDao;
    private final EventEntityDao eventEntityDao;
    private final CacheEntityDao cacheEntityDao;
    private final UnShowHotNewsDao unShowHotNewsDao;
    private final UnShowTopicDao unShowTopicDao;
    private final VideoBeanDao videoBeanDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        userBeanDaoConfig = daoConfigMap.get(UserBeanDao.class).clone();
        userBeanDaoConfig.initIdentityScope(type);

        welcomPicDaoConfig = daoConfigMap.get(WelcomPicDao.class).clone();
        welcomPicDaoConfig.initIdentityScope(type);

        channelBeanDaoConfig = daoConfigMap.get(ChannelBeanDao.class).clone();
        channelBeanDaoConfig.initIdentityScope(type);

        userChannelDaoConfig = daoConfigMap.get(UserChannelDao.class).clone();
        userChannelDaoConfig.initIdentityScope(type);

        imageNewsEntityDaoConfig = daoConfigMap.get(ImageNewsEntityDao.class).clone();
        imageNewsEntityDaoConfig.initIdentityScope(type);

        newsEntityDaoConfig = daoConfigMap.get(NewsEntityDao.class).clone();
        newsEntityDaoConfig.initIdentityScope(type);

        favoriteEntityDaoConfig = daoConfigMap.get(FavoriteEntityDao.class).clone();
        favoriteEntityDaoConfig.initIdentityScope(type);

        hubEntityDaoConfig = daoConfigMap.get(HubEntityDao.class).clone();
        hubEntityDaoConfig.initIdentityScope(type);

        userReadHubDaoConfig = daoConfigMap.get(UserReadHubDao.class).clone();
        userReadHubDaoConfig.initIdentityScope(type);

        myNewsEntityDaoConfig = daoConfigMap.get(MyNewsEntityDao.class).clone();
        myNewsEntityDaoConfig.initIdentityScope(type);

        newsDraftDaoConfig = daoConfigMap.get(NewsDraftDao.class).clone();
        newsDraftDaoConfig.initIdentityScope(type);

        crashInfoBeanDaoConfig = daoConfigMap.get(CrashInfoBeanDao.class).clone();
        crashInfoBeanDaoConfig.initIdentityScope(type);

        customTopicBeanITEMDaoConfig = daoConfigMap.get(CustomTopicBeanITEMDao.class).clone();
        customTopicBeanITEMDaoConfig.initIdentityScope(type);

        customTopicBeanISECTIONDaoConfig = daoConfigMap.get(CustomTopicBeanISECTIONDao.class).clone();
        customTopicBeanISECTIONDaoConfig.initIdentityScope(type);

        topicBeanDaoConfig = daoConfigMap.get(TopicBeanDao.class).clone();
        topicBeanDaoConfig.initIdentityScope(type);

        searchHistoryBeanDaoConfig = daoConfigMap.get(SearchHistoryBeanDao.class).clone();
        searchHistoryBeanDaoConfig.initIdentityScope(type);

        humorEntityDaoConfig = daoConfigMap.get(HumorEntityDao.class).clone();
        humorEntityDaoConfig.initIdentityScope(type);

        galleryEntityDaoConfig = daoConfigMap.get(GalleryEntityDao.class).clone();
        galleryEntityDaoConfig.initIdentityScope(type);

        trendingNewsEntityDaoConfig = daoConfigMap.get(TrendingNewsEntityDao.class).clone();
        trendingNewsEntityDaoConfig.initIdentityScope(type);

        eventEntityDaoConfig = daoConfigMap.get(EventEntityDao.class).clone();
        eventEntityDaoConfig.initIdentityScope(type);

        cacheEntityDaoConfig = daoConfigMap.get(CacheEntityDao.class).clone();
        cacheEntityDaoConfig.initIdentityScope(type);

        unShowHotNewsDaoConfig = daoConfigMap.get(UnShowHotNewsDao.class).clone();
        unShowHotNewsDaoConfig.initIdentityScope(type);

        unShowTopicDaoConfig = daoConfigMap.get(UnShowTopicDao.class).clone();
        unShowTopicDaoConfig.initIdentityScope(type);

        videoBeanDaoConfig = daoConfigMap.get(VideoBeanDao.class).clone();
        videoBeanDaoConfig.initIdentityScope(type);

        userBeanDao = new UserBeanDao(userBeanDaoConfig, this);
        welcomPicDao = new WelcomPicDao(welcomPicDaoConfig, this);
        channelBeanDao = new ChannelBeanDao(channelBeanDaoConfig, this);
        userChannelDao = new UserChannelDao(userChannelDaoConfig, this);
        imageNewsEntityDao = new ImageNewsEntityDao(imageNewsEntityDaoConfig, this);
        newsEntityDao = new NewsEntityDao(newsEntityDaoConfig, this);
        favoriteEntityDao = new FavoriteEntityDao(favoriteEntityDaoConfig, this);
        hubEntityDao = new HubEntityDao(hubEntityDaoConfig, this);
        userReadHubDao = new UserReadHubDao(userReadHubDaoConfig, this);
        myNewsEntityDao = new MyNewsEntityDao(myNewsEntityDaoConfig, this);
        newsDraftDao = new NewsDraftDao(newsDraftDaoConfig, this);
        crashInfoBeanDao = new CrashInfoBeanDao(crashInfoBeanDaoConfig, this);
        customTopicBeanITEMDao = new CustomTopicBeanITEMDao(customTopicBeanITEMDaoConfig, this);
        customTopicBeanISECTIONDao = new CustomTopicBeanISECTIONDao(customTopicBeanISECTIONDaoConfig, this);
        topicBeanDao = new TopicBeanDao(topicBeanDaoConfig, this);
        searchHistoryBeanDao = new SearchHistoryBeanDao(searchHistoryBeanDaoConfig, this);
        humorEntityDao = new HumorEntityDao(humorEntityDaoConfig, this);
        galleryEntityDao = new GalleryEntityDao(galleryEntityDaoConfig, this);
        trendingNewsEntityDao = new TrendingNewsEntityDao(trendingNewsEntityDaoConfig, this);
        eventEntityDao = new EventEntityDao(eventEntityDaoConfig, this);
        cacheEntityDao = new CacheEntityDao(cacheEntityDaoConfig, this);
        unShowHotNewsDao = new UnShowHotNewsDao(unShowHotNewsDaoConfig, this);
        unShowTopicDao = new UnShowTopicDao(unShowTopicDaoConfig, this);
        videoBeanDao = new VideoBeanDao(videoBeanDaoConfig, this);

        registerDao(UserBean.class, userBeanDao);
        registerDao(WelcomPic.class, welcomPicDao);
        registerDao(ChannelBean.class, channelBeanDao);
        registerDao(UserChannel.class, userChannelDao);
        registerDao(ImageNewsEntity.class, imageNewsEntityDao);
        registerDao(NewsEntity.class, newsEntityDao);
        registerDao(FavoriteEntity.class, favoriteEntityDao);
        registerDao(HubEntity.class, hubEntityDao);
        registerDao(UserReadHub.class, userReadHubDao);
        registerDao(MyNewsEntity.class, myNewsEntityDao);
        registerDao(NewsDraft.class, newsDraftDao);
        registerDao(CrashInfoBean.class, crashInfoBeanDao);
        registerDao(CustomTopicBeanITEM.class, customTopicBeanITEMDao);
        registerDao(CustomTopicBeanISECTION.class, customTopicBeanISECTIONDao);
        registerDao(TopicBean.class, topicBeanDao);
        registerDao(SearchHistoryBean.class, searchHistoryBeanDao);
        registerDao(HumorEntity.class, humorEntityDao);
        registerDao(GalleryEntity.class, galleryEntityDao);
        registerDao(TrendingNewsEntity.class, trendingNewsEntityDao);
        registerDao(EventEntity.class, eventEntityDao);
        registerDao(CacheEntity.class, cacheEntityDao);
        registerDao(UnShowHotNews.class, unShowHotNewsDao);
        registerDao(UnShowTopic.class, unShowTopicDao);
        registerDao(VideoBean.class, videoBeanDao);
    }

    public void clear() {
        userBeanDaoConfig.getIdentityScope().clear();
        welcomPicDaoConfig.getIdentityScope().clear();
        channelBeanDaoConfig.getIdentityScope().clear();
        userChannelDaoConfig.getIdentityScope().clear();
        imageNewsEntityDaoConfig.getIdentityScope().clear();
        newsEntityDaoConfig.getIdentityScope().clear();
        favoriteEntityDaoConfig.getIdentityScope().clear();
        hubEntityDaoConfig.getIdentityScope().clear();
        userReadHubDaoConfig.getIdentityScope().clear();
        myNewsEntityDaoConfig.getIdentityScope().clear();
        newsDraftDaoConfig.getIdentityScope().clear();
        crashInfoBeanDaoConfig.getIdentityScope().clear();
        customTopicBeanITEMDaoConfig.getIdentityScope().clear();
        customTopicBeanISECTIONDaoConfig.getIdentityScope().clear();
        topicBeanDaoConfig.getIdentityScope().clear();
        searchHistoryBeanDaoConfig.getIdentityScope().clear();
        humorEntityDaoConfig.getIdentityScope().clear();
        galleryEntityDaoConfig.getIdentityScope().clear();
        trendingNewsEntityDaoConfig.getIdentityScope().clear();
        eventEntityDaoConfig.getIdentityScope().clear();
        cacheEntityDaoConfig.getIdentityScope().clear();
        unShowHotNewsDaoConfig.getIdentityScope().clear();
        unShowTopicDaoConfig.getIdentityScope().clear();
        videoBeanDaoConfig.getIdentityScope().clear();
    }

    public UserBeanDao getUserBeanDao() {
        return userBeanDao;
    }

    public WelcomPicDao getWelcomPicDao() {
        return welcomPicDao;
    }

    public ChannelBeanDao getChannelBeanDao() {
        return channelBeanDao;
    }

    public UserChannelDao getUserChannelDao() {
        return userChannelDao;
    }

    public ImageNewsEntityDao getImageNewsEntityDao() {
        return imageNewsEntityDao;
    }

    public NewsEntityDao getNewsEntityDao() {
        return newsEntityDao;
    }

    public FavoriteEntityDao getFavoriteEntityDao() {
        return favoriteEntityDao;
    }

    public HubEntityDao getHubEntityDao() {
        return hubEntityDao;
    }

    public UserReadHubDao getUserReadHubDao() {
        return userReadHubDao;
    }

    public MyNewsEntityDao getMyNewsEntityDao() {
        return myNewsEntityDao;
    }

    public NewsDraftDao getNewsDraftDao() {
        return newsDraftDao;
    }

    public CrashInfoBeanDao getCrashInfoBeanDao() {
        return crashInfoBeanDao;
    }

    public CustomTopicBeanITEMDao getCustomTopicBeanITEMDao() {
        return customTopicBeanITEMDao;
    }

    public CustomTopicBeanISECTIONDao getCustomTopicBeanISECTIONDao() {
        return customTopicBeanISECTIONDao;
    }

    public TopicBeanDao getTopicBeanDao() {
        return topicBeanDao;
    }

    public SearchHistoryBeanDao getSearchHistoryBeanDao() {
        return searchHistoryBeanDao;
    }

    public HumorEntityDao getHumorEntityDao() {
        return humorEntityDao;
    }

    public GalleryEntityDao getGalleryEntityDao() {
        return galleryEntityDao;
    }

    public TrendingNewsEntityDao getTrendingNewsEntityDao() {
        return trendingNewsEntityDao;
    }

    public EventEntityDao getEventEntityDao() {
        return eventEntityDao;
    }

    public CacheEntityDao getCacheEntityDao() {
        return cacheEntityDao;
    }

    public UnShowHotNewsDao getUnShowHotNewsDao() {
        return unShowHotNewsDao;
    }

    public UnShowTopicDao getUnShowTopicDao() {
        return unShowTopicDao;
    }

    public VideoBeanDao getVideoBeanDao() {
        return videoBeanDao;
    }

}
