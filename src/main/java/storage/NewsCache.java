/*
 * Local greenDAO store for news rows, image galleries, videos and a key-value cache of strings
 * looked up by cacheId. The class is a double-checked singleton whose DAO fields stay null until
 * init(Context) runs, so init must come before any other call. saveCache deletes then inserts an
 * entry; the read methods return the stored string raw or parse it as a JSON list with Gson or
 * JsonUtils. clearExpiredNews prunes old news and then old cache entries. Many methods catch and
 * print any exception and return null or do nothing.
 */
package storage;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.me.topnews.bean.CacheEntity;
import com.me.common.entity.CacheEntityDao;
import com.me.common.entity.DaoSession;
import com.me.common.entity.EventEntityDao;
import com.me.common.entity.FavoriteEntity;
import com.me.common.entity.GalleryEntity;
import com.me.common.entity.GalleryEntityDao;
import com.me.common.entity.NewsEntity;
import com.me.common.entity.NewsEntityDao;
import com.me.common.entity.TrendingNewsEntityDao;
import com.me.common.entity.UnShowHotNewsDao;
import com.me.common.entity.VideoBean;
import com.me.common.entity.VideoBeanDao;
import com.me.common.util.UiUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.util.HumorManager;

import utils.JsonUtils;

import data.DaoManager;

import me.norvano.cpframe.ui.BaseApplication;

import app.userprofile.UserSession;

import org.greenrobot.greendao.query.QueryBuilder;

import report.ReportManager;

import app.config.AppConfig;

import data.store.FavoriteManager;

/**
 * T only types the results of getList and getListWithTime; the singleton is held as a raw type, so
 * each call fixes T through its Class argument.
 */
public class NewsCache<T> {
    private Context context;
    private NewsEntityDao newsDao;
    private GalleryEntityDao galleryDao;
    private EventEntityDao eventDao = null;
    private TrendingNewsEntityDao trendingNewsDao = null;
    private UnShowHotNewsDao unShowHotNewsDao = null;
    /**
     * volatile lets the double-checked lock in getInstance publish a fully constructed object to
     * other threads.
     */
    private static volatile NewsCache instance;
    private CacheEntityDao cacheDao = null;
    private VideoBeanDao videoBeanDao = null;

    private NewsCache() {
    }

    /**
     * Runs only when more than 200 cache entries are older than UiUtils.getTimestampMinusDays();
     * it then deletes every such entry from index 50 on. Example: 230 old entries gives deletes at
     * indices 50 to 229, so 180 go and 50 remain. No ordering is set, so which 50 survive depends
     * on the database's default order.
     */
    private void deleteOldCache() {
        try {
            QueryBuilder<CacheEntity> qb = cacheDao.queryBuilder();
            qb.where(CacheEntityDao.Properties.SaveTIme.lt(UiUtils.getTimestampMinusDays()));
            List<CacheEntity> entityList = qb.list();
            if (entityList == null || entityList.size() <= 200) {
                return;
            }
            int i = 50;
            while (i < entityList.size()) {
                CacheEntity entry = entityList.get(i);
                cacheDao.delete(entry);
                i++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building an instance; the new instance has no DAOs until init is called.
     */
    public static NewsCache getInstance() {
        if (instance == null) {
            synchronized (NewsCache.class) {
                if (instance == null) {
                    instance = new NewsCache();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the news rows older than UiUtils.getTimestampMinusDays() only when there are more
     * than AppConfig.maxCacheSize of them. In that case it returns the whole list, not just the
     * rows over the limit; otherwise, or on failure, it returns null.
     */
    private List<NewsEntity> getExpiredNews() {
        try {
            QueryBuilder<NewsEntity> qb = newsDao.queryBuilder();
            qb.where(NewsEntityDao.Properties.SaveTime.lt(UiUtils.getTimestampMinusDays()));
            List<NewsEntity> newsEntities = qb.list();
            if (newsEntities == null || newsEntities.size() <= AppConfig.maxCacheSize) {
                return null;
            } else {
                return newsEntities;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Nothing here catches exceptions, so a failed query or an uninitialised DAO reaches
     * updateVideoBrowseCount's caller. Returns the first match or null.
     */
    private VideoBean findVideoByListId(Integer videoListId) {
        QueryBuilder<VideoBean> qb = videoBeanDao.queryBuilder();
        qb.where(VideoBeanDao.Properties.VideoListId.eq(videoListId));
        List<VideoBean> videos = qb.list();
        if (videos != null && videos.size() > 0) {
            return videos.get(0);
        }
        return null;
    }

    /**
     * Copies only the comment count and collected flag onto the stored row found by newsId and
     * channelId; all other fields of the argument are ignored. A channelId of 0 matches any
     * channel.
     */
    public void updateNewsMeta(final NewsEntity news) {
        try {
            NewsEntity old = findNews(news.getNewsId(), news.getChannelId());
            if (old != null) {
                old.setCommentCount(news.getCommentCount());
                old.setIsCollected(news.getIsCollected());
                newsDao.update(old);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateVideoBrowseCount(int videoListId, final int browseCount) {
        // A list id of 0 means no video and returns before any query runs.
        if (videoListId == 0) return;
        VideoBean bean = findVideoByListId(videoListId);
        if (bean != null) {
            bean.setBrowseCount(browseCount);
            videoBeanDao.update(bean);
        }
    }

    /**
     * Deletes the whole list returned by getExpiredNews, one row at a time. The null return skips
     * deleteOldCache too, so old cache entries are trimmed only on calls that found too much old
     * news.
     */
    public void clearExpiredNews() {
        try {
            List<NewsEntity> list = getExpiredNews();
            if (list == null) {
                return;
            }
            for (NewsEntity news : list) {
                newsDao.delete(news);
            }
            deleteOldCache();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * false removes the favorite keyed by the gallery's image news id in string form. true builds
     * a FavoriteEntity from the gallery and saves it. Both branches end with a HumorManager
     * refresh.
     */
    public void updateFavorite(boolean isFavorite, GalleryEntity mGallery) {
        if (!isFavorite) {
            FavoriteManager.getInstance().deleteByNewsIdString(mGallery.getImageNewsId() + "");
        } else {
            // Positional constructor call: the argument order must match FavoriteEntity's
            // constructor. The gallery content fills two positions, and the save time is stored as
            // text.
            FavoriteEntity favorite = new FavoriteEntity(null, UserSession.getInstance().getUser().getUserId(), null,
                    mGallery.getImageNewsId(), null, mGallery.getContent(), null,
                    mGallery.getContent(), mGallery.getSaveTime() + "", mGallery.getPic(), "", "", false,
                    0, null, null, null, null, null, null, null, Integer.valueOf(16),
                    mGallery.getIsUp(), mGallery.getIsDown(), mGallery.getIsRead(), mGallery.getUpCount(),
                    mGallery.getDownCount(), false);
            FavoriteManager.getInstance().saveFavorite(favorite);
        }
        HumorManager.getInstance().onRefresh();
    }

    /**
     * limit(10) caps each call at ten matching rows, so any further duplicates of cacheId stay in
     * the table. An empty id returns before querying.
     */
    public void deleteCache(String cacheId) {
        if (TextUtils.isEmpty(cacheId)) {
            return;
        }
        try {
            QueryBuilder<CacheEntity> qb = cacheDao.queryBuilder();
            qb.where(CacheEntityDao.Properties.CacheId.eq(cacheId));
            qb.limit(10);
            List<CacheEntity> entries = qb.list();
            if (entries != null && entries.size() > 0) {
                for (CacheEntity entry : entries) {
                    cacheDao.delete(entry);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passing 0 as the time means no age filter.
     */
    public List<T> getList(Class<T> clazz, String cacheId) {
        return getListWithTime(clazz, cacheId, 0);
    }

    /**
     * Returns null for a null class, an empty id, a missing or empty cached string, or a parse
     * exception. Otherwise it returns whatever JsonUtils.fromJsonList produced.
     */
    public List<T> getListWithTime(Class<T> clazz, String cacheId, int time) {
        if (clazz == null || TextUtils.isEmpty(cacheId)) {
            return null;
        }
        try {
            String data = getCacheStringWithTime(cacheId, time);
            if (TextUtils.isEmpty(data)) {
                return null;
            }
            List<T> list = JsonUtils.fromJsonList(data, clazz);
            return list != null ? list : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getCacheString(String cacheId) {
        return getCacheStringWithTime(cacheId, 0);
    }

    /**
     * A non-zero time adds SaveTIme < time, so only entries written before that moment match.
     * saveCache stores seconds, so time must be in seconds as well. Returns the string of the
     * first of at most ten matches.
     */
    public String getCacheStringWithTime(String cacheId, int time) {
        if (TextUtils.isEmpty(cacheId)) {
            return null;
        }
        try {
            QueryBuilder<CacheEntity> qb = cacheDao.queryBuilder();
            if (time != 0) {
                qb.where(CacheEntityDao.Properties.SaveTIme.lt(time));
            }
            qb.where(CacheEntityDao.Properties.CacheId.eq(cacheId));
            qb.limit(10);
            List<CacheEntity> entries = qb.list();
            if (entries != null && entries.size() > 0) {
                return entries.get(0).getCacheString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public List getJsonList(Type type, String cacheId) {
        return getJsonListWithTime(type, cacheId, 0);
    }

    /**
     * Parses with a fresh Gson and the caller's Type, which must describe a List, such as a
     * TypeToken type for List<X>. Unlike getListWithTime, an empty parsed list is returned as
     * null.
     */
    public List getJsonListWithTime(Type type, String cacheId, int time) {
        if (type == null || TextUtils.isEmpty(cacheId)) {
            return null;
        }
        try {
            final String data = getCacheStringWithTime(cacheId, time);
            if (TextUtils.isEmpty(data)) {
                return null;
            }
            Gson gson = new Gson();
            List items = gson.fromJson(data, type);
            return (items != null && items.size() > 0) ? items : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the first of at most ten galleries with this image news id, or null.
     */
    public GalleryEntity findGalleryEntity(int imageNewsId) {
        try {
            QueryBuilder<GalleryEntity> qb = galleryDao.queryBuilder();
            qb.where(GalleryEntityDao.Properties.ImageNewsId.eq(imageNewsId));
            qb.limit(10);
            List<GalleryEntity> galleryEntities = qb.list();
            if (galleryEntities != null && galleryEntities.size() > 0) {
                return galleryEntities.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public ArrayList<NewsEntity> getNewsListByChannel(int channelId) {
        try {
            QueryBuilder<NewsEntity> qb = newsDao.queryBuilder();
            // The channel column holds AppConfig.channelIdOffset plus the channel number, so
            // callers pass the number without the offset. Example: offset 1000 and channelId 3
            // queries ChannelId 1003.
            qb.where(NewsEntityDao.Properties.ChannelId.eq(AppConfig.channelIdOffset + channelId));
            // Descending Id puts the most recently inserted rows first, before the
            // AppConfig.maxPreviewCount cap is applied.
            qb.orderDesc(NewsEntityDao.Properties.Id);
            try {
                qb.limit(AppConfig.maxPreviewCount);
            } catch (Exception e) {
                e.printStackTrace();
            }
            List<NewsEntity> items = qb.list();
            if (items != null && items.size() > 0) {
                // If the list is not an ArrayList, the ClassCastException is caught by the outer
                // handler and null is returned.
                return (ArrayList<NewsEntity>) items;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * channelId is matched as given here, with no offset added as in getNewsListByChannel. 0 means
     * any channel, so the first row with that newsId from any channel is returned.
     */
    public NewsEntity findNews(int newsId, int channelId) {
        try {
            QueryBuilder<NewsEntity> qb = newsDao.queryBuilder();
            qb.where(NewsEntityDao.Properties.NewsId.eq(newsId));
            if (channelId != 0) {
                qb.where(NewsEntityDao.Properties.ChannelId.eq(channelId));
            }

            List<NewsEntity> matches = qb.list();
            return (matches != null && matches.size() > 0) ? matches.get(0) : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Must run before any other method, because every DAO field is assigned here. A null context
     * falls back to the application context. Calling it again rebinds the DAOs to a new session
     * lookup.
     */
    public void init(Context context) {
        this.context = context;
        if (this.context == null) {
            this.context = BaseApplication.getContext();
        }
        DaoSession session = DaoManager.getDaoSession(this.context);
        newsDao = session.getNewsEntityDao();
        galleryDao = session.getGalleryEntityDao();
        eventDao = session.getEventEntityDao();
        trendingNewsDao = session.getTrendingNewsEntityDao();
        cacheDao = session.getCacheEntityDao();
        unShowHotNewsDao = session.getUnShowHotNewsDao();
        videoBeanDao = session.getVideoBeanDao();
    }

    /**
     * Empty cacheString or cacheId stores nothing. Entries for cacheId are deleted first, so reads find
     * the new string.
     */
    public void saveCache(String cacheString, String cacheId) {
        if (TextUtils.isEmpty(cacheString) || TextUtils.isEmpty(cacheId)) {
            return;
        }
        deleteCache(cacheId);
        try {
            CacheEntity entry = new CacheEntity();
            // The save time is stored in seconds.
            entry.setSaveTIme(UiUtils.currentTimeSeconds());
            entry.setCacheString(cacheString);
            entry.setCacheId(cacheId);
            cacheDao.insert(entry);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the read flag on the row found by findNews; it does nothing when no row matches.
     */
    public void markNewsRead(int newsId, int channelId) {
        try {
            NewsEntity news = findNews(newsId, channelId);
            if (news != null) {
                news.setIsRead(true);
                newsDao.update(news);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The caller supplies the final count; nothing is incremented here. It is a no-op when no
     * gallery matches.
     */
    public void updateGalleryCommentCount(int imageNewsId, int commentCount) {
        try {
            GalleryEntity gallery = findGalleryEntity(imageNewsId);
            if (gallery != null) {
                gallery.setCommentCount(commentCount);
                galleryDao.update(gallery);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same lookup-and-update pattern as updateGalleryCommentCount, for the collected flag.
     */
    public void updateGalleryCollected(int imageNewsId, boolean isCollected) {
        try {
            GalleryEntity gallery = findGalleryEntity(imageNewsId);
            if (gallery != null) {
                gallery.setIsCollected(isCollected);
                galleryDao.update(gallery);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The flag and count are written together in one update so they cannot disagree in the stored
     * row.
     */
    public void updateGalleryDown(int imageNewsId, boolean isDown, int downCount) {
        try {
            GalleryEntity gallery = findGalleryEntity(imageNewsId);
            if (gallery != null) {
                gallery.setIsDown(isDown);
                gallery.setDownCount(downCount);
                galleryDao.update(gallery);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The lookup and write run later on ReportManager's executor, so the row may still be unread
     * when this returns. The surrounding try covers only the submit; an exception inside run is
     * not caught here.
     */
    public void markGalleryRead(final int imageNewsId) {
        try {
            ReportManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    GalleryEntity gallery = findGalleryEntity(imageNewsId);
                    if (gallery != null) {
                        gallery.setIsRead(true);
                        galleryDao.update(gallery);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The mirror of updateGalleryDown for the up flag and count.
     */
    public void updateGalleryUp(int imageNewsId, boolean isUp, int upCount) {
        try {
            GalleryEntity gallery = findGalleryEntity(imageNewsId);
            if (gallery != null) {
                gallery.setIsUp(isUp);
                gallery.setUpCount(upCount);
                galleryDao.update(gallery);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * channelId 0 makes findNews take the first row with this newsId in any channel; copies of the
     * same news in other channels are left unchanged.
     */
    public void updateNewsCollected(int newsId, boolean isCollected) {
        try {
            NewsEntity news = findNews(newsId, 0);
            if (news != null) {
                news.setIsCollected(isCollected);
                newsDao.update(news);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
