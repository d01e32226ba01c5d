/*
 * Records, per signed-in user, which news items have already had points entered, using a greenDAO
 * table reached through a lazily created singleton. The constructor takes the DaoSession from
 * DaoManager with the application context and keeps the AddPointNewsDao. findPointNews looks up
 * the row for a news id and the current UserSession user id. updatePointDate calls it and inserts
 * a new row only when none exists, so each news and user pair gets at most one row from this
 * class.
 */
package app.points;

import android.content.Context;
import android.util.Log;

import com.me.common.entity.AddPointNews;
import com.me.common.entity.AddPointNewsDao;
import com.me.common.entity.DaoSession;

import java.util.List;

import data.DaoManager;

import me.norvano.cpframe.ui.BaseApplication;

import app.userprofile.UserSession;

import org.greenrobot.greendao.query.QueryBuilder;

public class AddPointNewsManager {

    private static AddPointNewsManager instance;
    private final String tag = getClass().getSimpleName();
    private final Context context = BaseApplication.getContext();
    private final DaoSession daoSession;
    private final AddPointNewsDao addPointNewsDao;

    private AddPointNewsManager() {
        daoSession = DaoManager.getDaoSession(context);
        addPointNewsDao = daoSession.getAddPointNewsDao();
    }

    public static AddPointNewsManager getInstance() {
        // The instance is created on first call and then reused for every later call.
        if (instance == null)
            instance = new AddPointNewsManager();
        return instance;
    }

    /**
     * Find out whether points for the news were already recorded for the current user.
     */
    public AddPointNews findPointNews(Integer newsId) {

        try {
            // query by news id and user id.
            QueryBuilder<AddPointNews> qb = addPointNewsDao.queryBuilder();
            qb.where(AddPointNewsDao.Properties.NewsId.eq(newsId));
            // Two where calls on one greenDAO QueryBuilder are combined with AND, so the row must
            // match both the news id and the current user id.
            qb.where(AddPointNewsDao.Properties.UserId.eq(UserSession.getInstance().getUserId()));
            List<AddPointNews> list = qb.list();
            // If several rows match, the first is returned. An empty result and a query exception
            // both lead to null.
            if (list != null && list.size() > 0) {
                // a record for this news and user already exists.
                return list.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public void updatePointDate(Integer newsId) {
        if (newsId == null) {
            Log.i(tag, "updatePointDate: failed  because newsId==null");
            return;
        }
        // find out whether the user receives points for the news.
        AddPointNews pointNews = findPointNews(newsId);
        // An existing row is left unchanged. Only a missing row triggers an insert holding the
        // user id and news id. A failed insert is printed and then ignored.
        if (pointNews == null) {
            pointNews = new AddPointNews();
            pointNews.setUserId(UserSession.getInstance().getUserId());
            pointNews.setNewsId(newsId);
            try {
                addPointNewsDao.insertInTx(pointNews);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
