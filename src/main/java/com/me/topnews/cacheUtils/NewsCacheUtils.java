/*
 * Keeps process-wide in-memory caches of hot news, recommended news and carousel news, plus a pool
 * of prebuilt comment item views, behind a lazily created singleton. When a cache is filled, a
 * request is answered from memory after a short delay on the shared Handler. The data is then
 * saved to the database with a channel marker, and the cache is cleared and refilled in the
 * background, so each cached batch is served once. When a cache is empty, the request goes
 * straight to MainNewsManager. The save methods stamp a save time on lists and write them to the
 * database, some on ThreadPool and some on the caller's thread.
 */
package com.me.topnews.cacheUtils;

import android.app.Activity;
import android.os.Handler;

import com.me.topnews.NewsDetailActivity;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.bean.FavoriteEntity;
import com.me.topnews.bean.GalleryEntity;
import com.me.topnews.bean.HumorEntity;
import com.me.topnews.bean.NewsEntity;
import com.me.topnews.bean.TrendingNewsEntity;
import com.me.topnews.bean.UnShowHotNews;
import com.me.topnews.bean.VideoBean;
import com.me.topnews.constant.Constants;
import com.me.topnews.db.HumorDBHelper;
import com.me.topnews.db.NewsDBHelper;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.interfaces.MyHttpCallBackWithTwoDefferentList;
import com.me.topnews.manager.MainNewsManager;
import com.me.topnews.thread.ThreadPool;
import com.me.topnews.util.NetUtil;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.view.NewsCommentAdapterItem;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * 新闻缓存助手-- 可以用来缓存新闻数据或新闻列表界面View
 */
public class NewsCacheUtils {

    /**
     * Singleton instance, created on the first getInstance call without any locking.
     */
    private static NewsCacheUtils newsCacheUtils = null;
    /**
     * Created lazily by getHandler, so it binds to the Looper of the thread that first calls it;
     * every delayed task in this class and in TopicCacheUtils is posted here.
     */
    public static Handler handler = null;  //只是为了加载延时用

    public Handler getHandler() {
        if (handler == null) {
            handler = new Handler();
        }
        return handler;
    }

    private ArrayList<NewsEntity> shufflingFigureList = null;  //轮播图数据的存放队列

    public ArrayList<NewsEntity> getShufflingFigureList() {
        if (shufflingFigureList == null) {
            shufflingFigureList = new ArrayList<NewsEntity>();
        }
        return shufflingFigureList;
    }

    private ArrayList<NewsCommentAdapterItem> newsCommentAdapterItemList = null;  //评论Item 缓存队列

    private ArrayList<NewsCommentAdapterItem> getNewsCommentAdapterItemList() {
        if (newsCommentAdapterItemList == null) {
            newsCommentAdapterItemList = new ArrayList<NewsCommentAdapterItem>();
        }
        return newsCommentAdapterItemList;
    }

    private ArrayList<NewsEntity> hotNewsEntity = null;     //热点新闻第一组数据的缓存 (全热点)


    public ArrayList<NewsEntity> getHotNewsEntity() {
        if (hotNewsEntity == null) {
            hotNewsEntity = new ArrayList<NewsEntity>();
        }
        return hotNewsEntity;
    }

    /**
     * False while a carousel request started here is waiting for its reply, and set back to true
     * in that reply's callback; initShuffflingData will not fetch while it is false.
     */
    private boolean isShufflingBack = true;   //轮播图数据的返回

    public static NewsCacheUtils getInstance() {
        if (newsCacheUtils == null) {
            newsCacheUtils = new NewsCacheUtils();
        }
        return newsCacheUtils;
    }

    private ArrayList<NewsEntity> HotRecomendNews = null; //热点推荐的缓存数据
    // 获取热点新闻列表的第一组数据
    public void getHotNewsList(final int pageSize, final MyHttpCallBackWithTwoDefferentList<ArrayList<NewsEntity>, ArrayList<NewsEntity>> callBack) {
        //首先判断网络是否可用
        if (!NetUtil.isNetEnable(AppApplication.getApp())) {
            // When offline, the caller gets Error with both lists null at once, and the cache is
            // left as it is.
            callBack.CallBack(HttpState.Error, null, null);
        } else {
            // This filters and re-tags the recommended list in place and may return null, which is
            // then passed on to the callback unchanged.
            final ArrayList<NewsEntity> hotRecomendNews = getInstance().getHotRecomendNews();  //推荐数据,先返回了看下
            final ArrayList<NewsEntity> hotNewsEntity = getInstance().getHotNewsEntity();   //全热点缓存队列里边的数据
            // Cache hit: reply after 200 ms from memory. Cache miss: MainNewsManager fetches and
            // calls the same callBack itself, without touching these caches.
            if (hotNewsEntity != null && hotNewsEntity.size() > 0) {
                if (callBack != null) {
                    getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //判断网络是否可用
                            if (!NetUtil.isNetEnable(AppApplication.getApp())) {
                                callBack.CallBack(HttpState.Error, null, null);
                                return;
                            }
                            callBack.CallBack(HttpState.Success, hotNewsEntity, hotRecomendNews);
                            // Saving happens after the caller has the data, on the Handler's
                            // thread, with the hot news tagged channel -10010. The caches are then
                            // emptied and a refill is scheduled, so the next call fetches fresh
                            // data.
                            saveNewsMethod(hotNewsEntity, -10010);   //保存这些数据到数据库
                            NewsCacheUtils.getInstance().clearHotNewsData();    //从新获取新的数据
                        }
                    }, 200);
                }
            } else {
                MainNewsManager.getInstanceManager().getHotNewsList(pageSize, true, callBack);
            }
        }
    }

    // 获取轮播图数据
    public void getShufflingData(final ArrayList<NewsEntity> oldNewsList, final MyHttpCallBack<ArrayList<NewsEntity>> callBack) {
        //首先判断网络的可用性
        if (!NetUtil.isNetEnable(AppApplication.getApp())) {
            callBack.CallBack(HttpState.Error, null);
        } else {
            final ArrayList<NewsEntity> shufflingFigure = getShufflingFigureList();
            // A fetch also starts when isShufflingBack is false, meaning an earlier request has
            // not yet answered.
            if (shufflingFigure == null || shufflingFigure.size() <= 0 || !isShufflingBack) {
                isShufflingBack = false;
                MainNewsManager.getInstanceManager().getShufflingData(
                        new MyHttpCallBack<ArrayList<NewsEntity>>() {
                            @Override
                            public void CallBack(HttpState httpState,
                                                 ArrayList<NewsEntity> date) {
                                isShufflingBack = true;
                                // On an empty or null reply the caller gets NoDate, and both the
                                // memory cache and the stored carousel rows are wiped.
                                if (date == null || date.size() == 0) {
                                    callBack.CallBack(HttpState.NoDate, null);
                                    getShufflingFigureList().clear();
                                    //处理并清除数据库中的数据
                                    deleteAllShullingDataINDAtaBase();
                                    return;
                                }
                                getShufflingFigureList().clear();
                                getShufflingFigureList().addAll(date);
                                checkBackData(oldNewsList,
                                        getShufflingFigureList(), callBack);
                            }
                        });
            } else {
                // Cache hit: after 500 ms and a fresh network check, the cached list is compared
                // against the caller's current list.
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //首先判断网络的可用性
                        if (!NetUtil.isNetEnable(AppApplication.getApp())) {
                            callBack.CallBack(HttpState.Error, null);
                            return;
                        }
                        checkBackData(oldNewsList, shufflingFigureList, callBack);
                    }
                }, 500);
            }
        }
    }

    /*删除新闻轮播图在本地的新闻数据表中的数据*/
    private void deleteAllShullingDataINDAtaBase(){
        int channeId = -10010;
        NewsDBHelper.getInstance(AppApplication.getApp()).deleteAllHotRecomendNews(channeId);
    }

    /**
     * Sends Success with the cached list only when isDataChange finds a difference from
     * oldNewsList, otherwise NoDate. It then always replaces the stored carousel rows, clears the
     * cache and schedules a refetch. If callBack is null, none of this happens.
     */
    private void checkBackData(ArrayList<NewsEntity> oldNewsList, ArrayList<NewsEntity> shufflingFigureList,
                               final MyHttpCallBack<ArrayList<NewsEntity>> callBack) {
        if (callBack != null) {
            if (isDataChange(oldNewsList, this.shufflingFigureList)) {
                callBack.CallBack(HttpState.Success, shufflingFigureList);
            } else {
                callBack.CallBack(HttpState.NoDate, null);
            }
            deleteAllShullingDataINDAtaBase();
            saveShullingListToData();
            getInstance().clearShufflingData();
        }
    }

    /**
     * Requires shufflingFigureList to be non-null, since it is used directly. The refill runs 2 s
     * later through initShuffflingData.
     */
    private void clearShufflingData() {
        shufflingFigureList.clear();
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initShuffflingData();
            }
        }, 2000);
    }

    /**
     * Refetches only if the cache is still empty, the network is up and no request is pending. The
     * reply replaces the cache, and a null reply leaves it empty.
     */
    private void initShuffflingData() {
        if (shufflingFigureList == null || shufflingFigureList.size() <= 0) {
            if (NetUtil.isNetEnable(AppApplication.getApp()) && isShufflingBack) {
                isShufflingBack = false;
                MainNewsManager.getInstanceManager().getShufflingData(
                        new MyHttpCallBack<ArrayList<NewsEntity>>() {
                            @Override
                            public void CallBack(HttpState httpState,
                                                 ArrayList<NewsEntity> date) {
                                isShufflingBack = true;
                                getShufflingFigureList().clear();
                                if (date != null) {
                                    getShufflingFigureList().addAll(date);
                                }
                            }
                        });
            }
        }
    }

    private void saveShullingListToData() {
        if (shufflingFigureList != null && shufflingFigureList.size() != 0) {
            // Stored under channel Constants.HOTNEWSRECOMENDID - 10010. A null or empty cache is
            // not saved.
            saveNewsMethod(shufflingFigureList, Constants.HOTNEWSRECOMENDID - 10010);    //提前保存数据到数据库
        }
    }

    /**
     * Reports a change when exactly one side is null or empty, or when two non-empty lists differ
     * in size or in any NewsId at the same position. For example, old ids [5,7] and new ids [5,8]
     * give true, while two empty lists give false.
     */
    public static boolean isDataChange(ArrayList<NewsEntity> old, ArrayList<NewsEntity> news) {
        if (old != null && old.size() > 0 && (news == null || news.size() == 0)) {
            return true;
        }
        if ((old == null || old.size() == 0) && news != null && news.size() > 0) {
            return true;
        }
        if ((old == null || old.size() == 0) && (news == null || news.size() == 0)) {
            return false;
        }
        // Order matters: [5,7] against [7,5] counts as changed, because ids are compared index by
        // index.
        if(old.size() == news.size()){
            int size = old.size();
            for(int i=0;i<size;i++){
                NewsEntity oldEntity = old.get(i);
                NewsEntity freshEntity = news.get(i);
                if(oldEntity.NewsId.intValue() != freshEntity.NewsId.intValue()){
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public void saveTrendingtoDataBase(final ArrayList<TrendingNewsEntity> list) {
        if (list != null && list.size() > 0) {
            // Every item gets the same timestamp, stamped on the caller's thread. The database
            // write runs later on a pool thread, and a null or empty list is still passed to it.
            int saveTime = SystemUtil.getCurrentSecond();
            for (TrendingNewsEntity entity : list) {
                entity.SaveTime = saveTime;
            }
        }
        ThreadPool.getThreadPool().addTask(new Runnable() {
            @Override
            public void run() {
                NewsDBHelper.getInstance(AppApplication.getApp()).saveTrendingNewsList(list);
            }
        });
    }

    public void saveGallerytoDataBase(final ArrayList<GalleryEntity> list) {
        ThreadPool.getThreadPool().addTask(new Runnable() {
            @Override
            public void run() {
                NewsDBHelper.getInstance(AppApplication.getApp()).saveGalleryNewsList(list);
            }
        });
    }

    /**
     * Here the stamping happens inside the pool task, so the list must not change until that task
     * runs.
     */
    public void saveHumortoDataBase(final List<HumorEntity> jokeslist) {
        ThreadPool.getThreadPool().addTask(new Runnable() {
            @Override
            public void run() {
                int saveTime = SystemUtil.getCurrentSecond();
                for(HumorEntity entity : jokeslist){
                    entity.SaveTime = saveTime;
                }
                HumorDBHelper.getInstance(AppApplication.getApp()).saveHumors(jokeslist);
            }
        });
    }

    public void saveNewstoDataBase(final List<NewsEntity> newsList, final int channelId) {
        ThreadPool.getThreadPool().addTask(new Runnable() {
            @Override
            public void run() {
                saveNewsMethod(newsList,channelId);
            }
        });
    }
    /**
     * Runs on the calling thread. It overwrites SaveTime and ChannelId on the caller's own entity
     * objects, so they can later be told apart by channel, then saves them all together.
     */
    public void saveNewsMethod(final List<NewsEntity> newsList, final int channelId){
        int saveTime = SystemUtil.getCurrentSecond();
        for(NewsEntity entity : newsList){
            entity.SaveTime = saveTime;
            entity.ChannelId = channelId;   //为了标记出区分
        }
        NewsDBHelper.getInstance(AppApplication.getApp()).saveHotNews(newsList);
    }

    /**
     * Unlike the other save methods, this writes on the caller's thread.
     */
    public void saveVideoCache(final ArrayList<VideoBean> list) {
        NewsDBHelper.getInstance(AppApplication.getApp()).saveVideoBeanList(list);
    }

    /**
     * Fetches only when the hot cache is empty. On Success the news is appended, and the
     * recommended list is replaced only by a non-null reply; any other state leaves both caches
     * untouched.
     */
    public void initHotNewsCacheUtils(final int pageSize) {
        if (hotNewsEntity == null || hotNewsEntity.size() <= 0) {
            MainNewsManager.getInstanceManager().getHotNewsList(pageSize, false,
                    new MyHttpCallBackWithTwoDefferentList<ArrayList<NewsEntity>, ArrayList<NewsEntity>>() {
                        @Override
                        public void CallBack(HttpState httpState, ArrayList<NewsEntity> newsList, ArrayList<NewsEntity> recomendNews) {
                            if (httpState == HttpState.Success) {
                                if (newsList != null && newsList.size() > 0) {
                                    getHotNewsEntity().addAll(newsList);
                                }
                                if (recomendNews != null) {
                                    HotRecomendNews = recomendNews;
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Schedules ten posts at 0, 100, …, 900 ms, but only while the pool holds fewer than 10 items
     * when this is called. Each post adds one item for the current activity, and only if that
     * activity is a NewsDetailActivity and the pool holds at most 10.
     */
    public void initNewsComment() {
        for (int i = 0; i < 10; i++) {
            if (getNewsCommentAdapterItemList() != null && newsCommentAdapterItemList.size() < 10) {
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getNewsCommentAdapterItemList().size() <= 10) {
                            Activity activity = BaseActivity.getActivity();
                            if (activity instanceof NewsDetailActivity) {
                                getNewsCommentAdapterItemList().add(new
                                        NewsCommentAdapterItem(BaseActivity.getActivity(), 1));
                            }
                        }
                    }
                }, i * 100);
            }
        }
    }

    /**
     * Takes the oldest pooled item and retags its articleType. When the pool is empty it builds a
     * new item for the given activity.
     */
    public NewsCommentAdapterItem getNewsCommentItem(Activity activity, int type) {
        NewsCommentAdapterItem item = null;
        if (newsCommentAdapterItemList != null && newsCommentAdapterItemList.size() > 0) {
            item = newsCommentAdapterItemList.remove(0);
            item.articleType = type;
        } else {
            item = new NewsCommentAdapterItem(activity, type);
        }
        return item;
    }

    /*推荐列表信息返回*/
    public ArrayList<NewsEntity> getHotRecomendNews() {
        // Returns null for an empty list. Otherwise it edits the cached list in place: it sets
        // ChannelId to HOTNEWSRECOMENDID - 10010 and ChannelName to the article type as text, and
        // it drops entries the database marks as not to be shown.
        if (HotRecomendNews != null) {
            if (HotRecomendNews != null && HotRecomendNews.size() == 0) {
                return null;
            }
            ListIterator<NewsEntity> newsEntityListIterator = HotRecomendNews.listIterator();
            while (newsEntityListIterator.hasNext()) {
                NewsEntity newsEntity = newsEntityListIterator.next();
                newsEntity.ChannelId = Constants.HOTNEWSRECOMENDID - 10010;
                newsEntity.ChannelName = newsEntity.ArticleType + "";
                //判断是否关注列表数据的过滤
                String hotNewsId = Constants.getHOTCLOSENOVERSHOWRECOMMENDNEWSIDGETDATE() + "_" + (newsEntity.ChannelId - Constants.HOTNEWSRECOMENDID)
                        + newsEntity.NewsId;
                // The lookup key joins the Constants value, "_", then ChannelId -
                // HOTNEWSRECOMENDID, which is -10010, then the NewsId. For NewsId 42 it ends in
                // "_-1001042".
                List<UnShowHotNews> unShowHotNewsByHotId = NewsDBHelper.getInstance().getUnShowHotNewsByHotId(hotNewsId);
                if (unShowHotNewsByHotId != null && unShowHotNewsByHotId.size() > 0) {
                    newsEntityListIterator.remove();
                }
            }
        }
        return HotRecomendNews;
    }

    public void clearHotNewsData() {
        //清除数据,
        if (hotNewsEntity != null && hotNewsEntity.size() > 0) {
            getHotNewsEntity().clear();
        }
        HotRecomendNews = null;

        // The page size depends on the current second modulo 3. A remainder of 0 gives 8, 1 keeps
        // 6 and 2 gives 7; for example, second 10 gives remainder 1, so 6.
        int pageSize = 6;  //分页大小多少条
        int i = SystemUtil.getCurrentSecond() % 3;
        if (i == 3 || i == 0) {
            pageSize = 8;
        } else if (i == 2) {
            pageSize = 7;
        }
        final int size = pageSize;  //分页个数
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initHotNewsCacheUtils(size);
            }
        }, 500);
    }

    /**
     * Clears IsCollected on cached recommended entries whose NewsId matches the favorite. It acts
     * only for favorite types 1 and 128, which are handled the same way; a null favorite or an
     * empty cache does nothing.
     */
    public void unCOllectionNews(FavoriteEntity date) {
        if(HotRecomendNews==null||HotRecomendNews.size()==0||date==null){
            return ;
        }
        if(date.Type.intValue()==1){
            for (NewsEntity newsEntity : HotRecomendNews) {
                if(newsEntity.NewsId == (date.NewsId)){
                    newsEntity.IsCollected = false;
                }
            }
        }else if(date.Type.intValue()==128){
            for (NewsEntity newsEntity : HotRecomendNews) {
                if(newsEntity.NewsId == (date.NewsId)){
                    newsEntity.IsCollected = false;
                }
            }
        }
    }
}
