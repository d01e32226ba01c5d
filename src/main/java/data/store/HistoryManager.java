/*
 * Records read news items as history rows in a greenDAO table, with no user filter, through one
 * lazily created instance. saveNewsAsync passes a NewsEntity to ReportManager's execute; the task
 * copies its fields into a HistoryEntity stamped with the current time and upserts it by news id.
 * After an insert pushes the row count past the limit, the 100 oldest rows by time are deleted.
 */
package data.store;

import android.content.Context;

import com.me.common.entity.DaoSession;
import com.me.common.entity.HistoryEntity;
import com.me.common.entity.HistoryEntityDao;
import com.me.common.entity.NewsEntity;

import java.util.List;

import report.ReportManager;

import data.DaoManager;

import me.norvano.cpframe.ui.BaseApplication;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 历史纪录管理类
 */
@Deprecated
public class HistoryManager {

    private static HistoryManager instance; // 历史纪录缓存实例
    private Context context;
    private HistoryEntityDao historyDao;
    private final DaoSession daoSession;
    /**
     * The cap is checked only after an insert, and trimming removes 100 rows at once, so 201 rows
     * drop to 101.
     */
    private int maxCount = 200;

    private HistoryManager() {
        context = BaseApplication.getContext();
        daoSession = DaoManager.getDaoSession(context);
        historyDao = daoSession.getHistoryEntityDao();
    }

    /**
     * Ascending by time puts the oldest rows first, which the trimming loop relies on; null when
     * the query fails.
     */
    private List<HistoryEntity> loadAllOrderedByTime() {
        try {
            QueryBuilder<HistoryEntity> builder = historyDao.queryBuilder();
            builder.orderAsc(HistoryEntityDao.Properties.Time);
            return builder.list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private HistoryEntity findByNewsId(String newsId)
    {
        try {
            QueryBuilder<HistoryEntity> builder = historyDao.queryBuilder();
            builder.where(HistoryEntityDao.Properties.NewsId.eq(newsId));
            List<HistoryEntity> list = builder.list();
            if(list.size() > 0){
                return list.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private long countHistory()
    {
        return historyDao.queryBuilder().buildCount().count();
    }

    public static HistoryManager getInstance() {
        if (instance == null) {
            instance = new HistoryManager();
        }
        return instance;
    }

    /**
     * A NullPointerException while reading the news fields drops the entry without a record;
     * failures while saving are handled inside saveHistory.
     */
    private void saveNews(NewsEntity news) {
        try {
            saveHistory(news.getNewsId(),
                    news.getChannelName(),
                    news.getCommentCount(),
                    news.getNewsContent(),
                    news.getPic1(),
                    news.getNewsTitle(),
                    news.getArticleType(),
                    String.valueOf(news.getPublishTime()),
                    news.getVideoTime());
        } catch (NullPointerException e) {
            // incomplete news entries are not recorded
        }
    }

    private void saveHistory(int newsId,
                             String channelName,
                             int commentCount,
                             String content,
                             String imgUrl,
                             String newsTitle,
                             int type,
                             String publishTime,
                             int videoTime) {
        // Holding the instance lock makes the look-up-then-insert and the trim one step, so two
        // saves of the same news id cannot both insert.
        synchronized (this) {
            HistoryEntity entity = new HistoryEntity();
            entity.setNewsId(newsId);
            entity.setChannelName(channelName);
            entity.setCommentCount(commentCount);
            entity.setNewsContent(content);
            entity.setPic1(imgUrl);
            entity.setNewsTitle(newsTitle);
            entity.setType(type);
            entity.setPublishTime(publishTime);
            // Time is set on updates too, so reading an item again moves it to the newest end and
            // out of the next trim.
            entity.setTime(System.currentTimeMillis());
            entity.setVideoTime(videoTime);
            try {
                HistoryEntity existing = findByNewsId("" + entity.getNewsId());
                if(existing != null){
                    entity.setId(existing.getId());
                    historyDao.update(entity);
                    return;
                }
                entity.setId(null);
                historyDao.insert(entity);
                // Example: with 200 rows, one more insert gives 201 > 200; the 100 earliest rows
                // by time are deleted by news id, leaving the 101 newest.
                if(countHistory() > maxCount){
                    List<HistoryEntity> list = loadAllOrderedByTime();
                    for(int i = 0; i < 100; i++){
                        deleteByNewsId(list.get(i).getNewsId());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void deleteByNewsId(int newsId) {
        try {
            QueryBuilder<HistoryEntity> builder = historyDao.queryBuilder();
            builder.where(HistoryEntityDao.Properties.NewsId.eq(newsId));
            List<HistoryEntity> list = builder.list();
            if(list != null && list.size() > 0){
                historyDao.delete(list.get(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null news item is ignored; otherwise the save itself is handed to ReportManager's execute
     * as a task.
     */
    public void saveNewsAsync (final NewsEntity news) {
        if (news == null)
            return;

        ReportManager.getInstance().execute(() -> HistoryManager.this.saveNews(news));
    }
}
