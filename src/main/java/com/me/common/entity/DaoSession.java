/*
 * Builds one greenDAO session over a single database. The constructor takes template
 * configurations keyed by DAO class and, for each one, clones it, gives the clone an identity
 * scope of the requested type, builds the matching DAO on top of it and registers that DAO under
 * its entity class. Callers then reach a DAO through its getter, or through the inherited generic
 * entity calls, which look the DAO up by the entity's class. The session owns its cloned
 * configurations, so clear() empties only this session's identity caches and leaves the templates
 * and other sessions built from the same map untouched.
 */
package com.me.common.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import org.greenrobot.greendao.internal.DaoConfig;

import com.me.mvvm.data.model.bean.SearchHotEntity;
import com.me.topnews.bean.CacheEntity;
import com.me.topnews.bean.ChannelBean;
import com.me.topnews.bean.HubEntity;
import com.me.topnews.bean.HumorEntity;
import com.me.topnews.bean.TopicBean;
import com.me.topnews.bean.UnShowHotNews;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * These are per-session copies of the template configurations, and each holds the identity
     * scope its DAO uses. They are kept as fields so that clear() can still reach every scope
     * after construction.
     */
    private final DaoConfig addPointNewsDaoConfig;
    private final DaoConfig cacheEntityDaoConfig;
    private final DaoConfig channelBeanDaoConfig;
    private final DaoConfig eventEntityDaoConfig;
    private final DaoConfig favoriteEntityDaoConfig;
    private final DaoConfig galleryEntityDaoConfig;
    private final DaoConfig historyEntityDaoConfig;
    private final DaoConfig hubEntityDaoConfig;
    private final DaoConfig humorEntityDaoConfig;
    private final DaoConfig mainEventBeanDaoConfig;
    private final DaoConfig newsEntityDaoConfig;
    private final DaoConfig orderBeanDaoConfig;
    private final DaoConfig searchHotEntityDaoConfig;
    private final DaoConfig topicBeanDaoConfig;
    private final DaoConfig trendingNewsEntityDaoConfig;
    private final DaoConfig unShowHotNewsDaoConfig;
    private final DaoConfig userBeanDaoConfig;
    private final DaoConfig userChannelBeanDaoConfig;
    private final DaoConfig userPointBeanDaoConfig;
    private final DaoConfig videoBeanDaoConfig;

    /**
     * There is one DAO per entity type, created once in the constructor and returned unchanged by
     * the getters. Every caller of this session therefore works with the same instance and shares
     * its identity scope.
     */
    private final AddPointNewsDao addPointNewsDao;
    private final CacheEntityDao cacheEntityDao;
    private final ChannelBeanDao channelBeanDao;
    private final EventEntityDao eventEntityDao;
    private final FavoriteEntityDao favoriteEntityDao;
    private final GalleryEntityDao galleryEntityDao;
    private final HistoryEntityDao historyEntityDao;
    private final HubEntityDao hubEntityDao;
    private final HumorEntityDao humorEntityDao;
    private final MainEventBeanDao mainEventBeanDao;
    private final NewsEntityDao newsEntityDao;
    private final OrderBeanDao orderBeanDao;
    private final SearchHotEntityDao searchHotEntityDao;
    private final TopicBeanDao topicBeanDao;
    private final TrendingNewsEntityDao trendingNewsEntityDao;
    private final UnShowHotNewsDao unShowHotNewsDao;
    private final UserBeanDao userBeanDao;
    private final UserChannelBeanDao userChannelBeanDao;
    private final UserPointBeanDao userPointBeanDao;
    private final VideoBeanDao videoBeanDao;

    /**
     * daoConfigMap must contain an entry for every DAO class used below. If one is missing, get
     * returns null, the clone call throws NullPointerException and no session is built. The type
     * argument picks the caching: with IdentityScopeType.Session, loading the same row twice
     * returns the same object, while IdentityScopeType.None gives the DAOs no cache at all.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        // Java requires this call to come first. It hands the database to the base session, which
        // keeps it for its own helpers, such as running work inside a transaction.
        super(db);

        // Cloning gives this session its own configuration object. Calling initIdentityScope on
        // the shared template instead would attach one cache to every session built from the same
        // map. The same clone-then-scope pair repeats for each entity below.
        addPointNewsDaoConfig = daoConfigMap.get(AddPointNewsDao.class).clone();
        addPointNewsDaoConfig.initIdentityScope(type);

        cacheEntityDaoConfig = daoConfigMap.get(CacheEntityDao.class).clone();
        cacheEntityDaoConfig.initIdentityScope(type);

        channelBeanDaoConfig = daoConfigMap.get(ChannelBeanDao.class).clone();
        channelBeanDaoConfig.initIdentityScope(type);

        eventEntityDaoConfig = daoConfigMap.get(EventEntityDao.class).clone();
        eventEntityDaoConfig.initIdentityScope(type);

        favoriteEntityDaoConfig = daoConfigMap.get(FavoriteEntityDao.class).clone();
        favoriteEntityDaoConfig.initIdentityScope(type);

        galleryEntityDaoConfig = daoConfigMap.get(GalleryEntityDao.class).clone();
        galleryEntityDaoConfig.initIdentityScope(type);

        historyEntityDaoConfig = daoConfigMap.get(HistoryEntityDao.class).clone();
        historyEntityDaoConfig.initIdentityScope(type);

        hubEntityDaoConfig = daoConfigMap.get(HubEntityDao.class).clone();
        hubEntityDaoConfig.initIdentityScope(type);

        humorEntityDaoConfig = daoConfigMap.get(HumorEntityDao.class).clone();
        humorEntityDaoConfig.initIdentityScope(type);

        mainEventBeanDaoConfig = daoConfigMap.get(MainEventBeanDao.class).clone();
        mainEventBeanDaoConfig.initIdentityScope(type);

        newsEntityDaoConfig = daoConfigMap.get(NewsEntityDao.class).clone();
        newsEntityDaoConfig.initIdentityScope(type);

        orderBeanDaoConfig = daoConfigMap.get(OrderBeanDao.class).clone();
        orderBeanDaoConfig.initIdentityScope(type);

        searchHotEntityDaoConfig = daoConfigMap.get(SearchHotEntityDao.class).clone();
        searchHotEntityDaoConfig.initIdentityScope(type);

        topicBeanDaoConfig = daoConfigMap.get(TopicBeanDao.class).clone();
        topicBeanDaoConfig.initIdentityScope(type);

        trendingNewsEntityDaoConfig = daoConfigMap.get(TrendingNewsEntityDao.class).clone();
        trendingNewsEntityDaoConfig.initIdentityScope(type);

        unShowHotNewsDaoConfig = daoConfigMap.get(UnShowHotNewsDao.class).clone();
        unShowHotNewsDaoConfig.initIdentityScope(type);

        userBeanDaoConfig = daoConfigMap.get(UserBeanDao.class).clone();
        userBeanDaoConfig.initIdentityScope(type);

        userChannelBeanDaoConfig = daoConfigMap.get(UserChannelBeanDao.class).clone();
        userChannelBeanDaoConfig.initIdentityScope(type);

        userPointBeanDaoConfig = daoConfigMap.get(UserPointBeanDao.class).clone();
        userPointBeanDaoConfig.initIdentityScope(type);

        videoBeanDaoConfig = daoConfigMap.get(VideoBeanDao.class).clone();
        videoBeanDaoConfig.initIdentityScope(type);

        // Each DAO is built only after its configuration has its identity scope, because
        // greenDAO's AbstractDao reads the scope from the configuration in its constructor.
        // Building a DAO first would leave it without a cache. Passing this lets each DAO refer
        // back to the session.
        addPointNewsDao = new AddPointNewsDao(addPointNewsDaoConfig, this);
        cacheEntityDao = new CacheEntityDao(cacheEntityDaoConfig, this);
        channelBeanDao = new ChannelBeanDao(channelBeanDaoConfig, this);
        eventEntityDao = new EventEntityDao(eventEntityDaoConfig, this);
        favoriteEntityDao = new FavoriteEntityDao(favoriteEntityDaoConfig, this);
        galleryEntityDao = new GalleryEntityDao(galleryEntityDaoConfig, this);
        historyEntityDao = new HistoryEntityDao(historyEntityDaoConfig, this);
        hubEntityDao = new HubEntityDao(hubEntityDaoConfig, this);
        humorEntityDao = new HumorEntityDao(humorEntityDaoConfig, this);
        mainEventBeanDao = new MainEventBeanDao(mainEventBeanDaoConfig, this);
        newsEntityDao = new NewsEntityDao(newsEntityDaoConfig, this);
        orderBeanDao = new OrderBeanDao(orderBeanDaoConfig, this);
        searchHotEntityDao = new SearchHotEntityDao(searchHotEntityDaoConfig, this);
        topicBeanDao = new TopicBeanDao(topicBeanDaoConfig, this);
        trendingNewsEntityDao = new TrendingNewsEntityDao(trendingNewsEntityDaoConfig, this);
        unShowHotNewsDao = new UnShowHotNewsDao(unShowHotNewsDaoConfig, this);
        userBeanDao = new UserBeanDao(userBeanDaoConfig, this);
        userChannelBeanDao = new UserChannelBeanDao(userChannelBeanDaoConfig, this);
        userPointBeanDao = new UserPointBeanDao(userPointBeanDaoConfig, this);
        videoBeanDao = new VideoBeanDao(videoBeanDaoConfig, this);

        // Registration maps each entity class to its DAO, so that inherited generic calls such as
        // insert(entity) or loadAll(SomeEntity.class) find the right one. An entity class left out
        // here would make those calls fail with a DaoException, even though its getter would still
        // work.
        registerDao(AddPointNews.class, addPointNewsDao);
        registerDao(CacheEntity.class, cacheEntityDao);
        registerDao(ChannelBean.class, channelBeanDao);
        registerDao(EventEntity.class, eventEntityDao);
        registerDao(FavoriteEntity.class, favoriteEntityDao);
        registerDao(GalleryEntity.class, galleryEntityDao);
        registerDao(HistoryEntity.class, historyEntityDao);
        registerDao(HubEntity.class, hubEntityDao);
        registerDao(HumorEntity.class, humorEntityDao);
        registerDao(MainEventBean.class, mainEventBeanDao);
        registerDao(NewsEntity.class, newsEntityDao);
        registerDao(OrderBean.class, orderBeanDao);
        registerDao(SearchHotEntity.class, searchHotEntityDao);
        registerDao(TopicBean.class, topicBeanDao);
        registerDao(TrendingNewsEntity.class, trendingNewsEntityDao);
        registerDao(UnShowHotNews.class, unShowHotNewsDao);
        registerDao(UserBean.class, userBeanDao);
        registerDao(UserChannelBean.class, userChannelBeanDao);
        registerDao(UserPointBean.class, userPointBeanDao);
        registerDao(VideoBean.class, videoBeanDao);
    }
    
    /**
     * Drops the cached entity instances from every identity scope, so the next loads build fresh
     * objects from the database; no rows are deleted. With IdentityScopeType.None the
     * configurations have no scope, and each call here does nothing. Objects handed out earlier
     * stay usable, but a later load of the same row returns a different object.
     */
    public void clear() {
        addPointNewsDaoConfig.clearIdentityScope();
        cacheEntityDaoConfig.clearIdentityScope();
        channelBeanDaoConfig.clearIdentityScope();
        eventEntityDaoConfig.clearIdentityScope();
        favoriteEntityDaoConfig.clearIdentityScope();
        galleryEntityDaoConfig.clearIdentityScope();
        historyEntityDaoConfig.clearIdentityScope();
        hubEntityDaoConfig.clearIdentityScope();
        humorEntityDaoConfig.clearIdentityScope();
        mainEventBeanDaoConfig.clearIdentityScope();
        newsEntityDaoConfig.clearIdentityScope();
        orderBeanDaoConfig.clearIdentityScope();
        searchHotEntityDaoConfig.clearIdentityScope();
        topicBeanDaoConfig.clearIdentityScope();
        trendingNewsEntityDaoConfig.clearIdentityScope();
        unShowHotNewsDaoConfig.clearIdentityScope();
        userBeanDaoConfig.clearIdentityScope();
        userChannelBeanDaoConfig.clearIdentityScope();
        userPointBeanDaoConfig.clearIdentityScope();
        videoBeanDaoConfig.clearIdentityScope();
    }

    /**
     * The getters return the instances built in the constructor and never create or replace a DAO.
     * Keeping a returned reference is therefore the same as calling the getter again.
     */
    public AddPointNewsDao getAddPointNewsDao() {
        return addPointNewsDao;
    }

    public CacheEntityDao getCacheEntityDao() {
        return cacheEntityDao;
    }

    public ChannelBeanDao getChannelBeanDao() {
        return channelBeanDao;
    }

    public EventEntityDao getEventEntityDao() {
        return eventEntityDao;
    }

    public FavoriteEntityDao getFavoriteEntityDao() {
        return favoriteEntityDao;
    }

    public GalleryEntityDao getGalleryEntityDao() {
        return galleryEntityDao;
    }

    public HistoryEntityDao getHistoryEntityDao() {
        return historyEntityDao;
    }

    public HubEntityDao getHubEntityDao() {
        return hubEntityDao;
    }

    public HumorEntityDao getHumorEntityDao() {
        return humorEntityDao;
    }

    public MainEventBeanDao getMainEventBeanDao() {
        return mainEventBeanDao;
    }

    public NewsEntityDao getNewsEntityDao() {
        return newsEntityDao;
    }

    public OrderBeanDao getOrderBeanDao() {
        return orderBeanDao;
    }

    public SearchHotEntityDao getSearchHotEntityDao() {
        return searchHotEntityDao;
    }

    public TopicBeanDao getTopicBeanDao() {
        return topicBeanDao;
    }

    public TrendingNewsEntityDao getTrendingNewsEntityDao() {
        return trendingNewsEntityDao;
    }

    public UnShowHotNewsDao getUnShowHotNewsDao() {
        return unShowHotNewsDao;
    }

    public UserBeanDao getUserBeanDao() {
        return userBeanDao;
    }

    public UserChannelBeanDao getUserChannelBeanDao() {
        return userChannelBeanDao;
    }

    public UserPointBeanDao getUserPointBeanDao() {
        return userPointBeanDao;
    }

    /**
     * This is the last getter in the pattern. Adding an entity means adding its config field, its
     * clone-and-scope pair, its DAO construction, its registration, its clearIdentityScope call
     * and its getter, all in the same way.
     */
    public VideoBeanDao getVideoBeanDao() {
        return videoBeanDao;
    }

}
