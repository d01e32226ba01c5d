/*
 * Holds caches keyed by id for news lists, display text and image views, reached through a lazily
 * built shared instance. cacheTextAndView stores text and views together, and they are read back
 * by id: getText returns an empty string on a miss and getImage returns null. clearViewCache and
 * removeCacheEntry drop them, while clearNewsCache empties both news lists under the instance
 * lock.
 */
package com.me.common.util;

import android.util.SparseArray;
import android.widget.ImageView;

import com.me.common.entity.NewsEntity;

import java.util.List;

public class NewsViewCache {
    public static long lastUpdateTime = 0;

    private SparseArray<List<NewsEntity>> newsCache;
    private SparseArray<List<NewsEntity>> pendingNewsCache;
    // 所有可以缓存的视图, 为主线新闻做缓存
    private SparseArray<CharSequence> textCache;
    // the view of image
    private SparseArray<ImageView> imageCache;


    private static volatile NewsViewCache instance;

    public static long lastRefreshTime = 0;

    /**
     * Double-checked locking: the volatile field lets the unlocked first read see a fully built
     * instance, and the second check inside the lock stops two threads from each creating one.
     */
    public static NewsViewCache getInstance() {
        if (instance == null) {
            synchronized (NewsViewCache.class) {
                if (instance == null) {
                    instance = new NewsViewCache();
                }
            }
        }

        return instance;
    }

    public NewsViewCache() {
        newsCache = new SparseArray<>();
        pendingNewsCache = new SparseArray<>();
        textCache = new SparseArray<>();
        imageCache = new SparseArray<>();
    }

    public void cacheTextAndView(CharSequence spanText, int id, ImageView captionView) {
        // 对它做个保护, 超过上限, 暂不保存
        if (textCache.size() > 10) {
            return;
        }

        textCache.put(id, spanText);
        if (captionView != null) {
            imageCache.put(id, captionView);
        }
    }


    public synchronized void clearNewsCache() {
        try {
            if (newsCache != null && newsCache.size() > 0) {
                newsCache.clear();
            }

            if (pendingNewsCache != null && pendingNewsCache.size() > 0) {
                pendingNewsCache.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public void clearViewCache() {
        textCache.clear();
        imageCache.clear();
    }


    public CharSequence getText(int id) {
        if (textCache.get(id) == null) {
            return "";
        }

        return textCache.get(id);
    }

    public ImageView getImage(int id) {
        if (imageCache.get(id) == null) {
            return null;
        }

        return imageCache.get(id);
    }

    public void removeCacheEntry(int id) {
        if (textCache.get(id) != null) {
            textCache.remove(id);
        }
        
        if (imageCache.get(id) != null) {
            imageCache.remove(id);
        }
    }
}
