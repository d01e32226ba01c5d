/*
 * Stores saved topics per user in a greenDAO table, looked up by the current user's id and the
 * topic's detail id. Saving replaces any existing row for that pair and carries over its save time
 * and topic type.
 */
package newsshare;

import android.content.Context;

import com.me.topnews.bean.TopicBean;
import com.me.common.entity.TopicBeanDao;

import java.util.List;

import data.DaoManager;

import me.norvano.cpframe.ui.BaseApplication;

import org.greenrobot.greendao.query.QueryBuilder;

import app.userprofile.UserSession;

public class TopicCache {
    private static TopicCache instance;
    private TopicBeanDao dao = null;
    private Context context = null;

    private TopicCache() {
        context = BaseApplication.getContext();
        dao = DaoManager.getDaoSession(context).getTopicBeanDao();
    }

    /**
     * Lazy singleton without locking; the DAO comes from the application context.
     */
    public static TopicCache getInstance() {
        if (instance == null) {
            instance = new TopicCache();
        }
        return instance;
    }

    public void deleteTopic(int detailId) {
        TopicBean topic = findTopic(UserSession.getInstance().getUserIdAsInt(),detailId);
        if (topic != null) {
            dao.delete(topic);
        }
    }

    public void saveTopic(TopicBean topic) {
        int userId = UserSession.getInstance().getUserIdAsInt();
        TopicBean existing = findTopic(userId,topic.getTopicTypeDetailId());
        // Deletes the old row first so only one row per user and detail id remains; the old values
        // are copied onto the new topic below.
        if (existing != null) {
            deleteTopic(existing.getTopicTypeDetailId());
        }

        if (existing != null) {
            topic.setSaveTime(existing.getSaveTime());
            topic.setUserId(userId);
            topic.setTopicType(existing.getTopicType());
        }

        // Clearing the id makes the insert create a new row instead of reusing a key.
        topic.setId(null);
        dao.insert(topic);
    }

    public TopicBean findTopic(int userId, int detailId) {
        QueryBuilder<TopicBean> qb = dao.queryBuilder();
        qb.where(TopicBeanDao.Properties.TopicTypeDetailId.eq(detailId));
        qb.where(TopicBeanDao.Properties.UserId.eq(userId));
        List<TopicBean> topics = qb.list();
        if (topics != null && topics.size() > 0) {
            return topics.get(0);
        }
        return null;
    }

}
