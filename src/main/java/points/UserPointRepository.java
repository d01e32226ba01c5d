package points;

import com.me.common.entity.UserPointBean;
import com.me.common.entity.UserPointBeanDao;

import java.util.List;

import app.userprofile.UserSession;
import data.DaoManager;
import me.norvano.cpframe.ui.BaseApplication;

/**
 * Keeps the signed-in user's points in the greenDAO table USER_POINT_BEAN, one row per user id.
 */
public class UserPointRepository {

    private static volatile UserPointRepository instance;

    private UserPointRepository() {
    }

    public static UserPointRepository getInstance() {
        if (instance == null) {
            synchronized (UserPointRepository.class) {
                if (instance == null) {
                    instance = new UserPointRepository();
                }
            }
        }
        return instance;
    }

    private UserPointBeanDao dao() {
        return DaoManager.getDaoSession(BaseApplication.getContext()).getUserPointBeanDao();
    }

    /** The current user's stored points, or null when none were saved for that user. */
    public UserPointBean getPoint() {
        List<UserPointBean> list = dao().queryBuilder()
                .where(UserPointBeanDao.Properties.Uid.eq(UserSession.getInstance().getUserId()))
                .limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    /** Stores the points, replacing the row kept for the same user id. */
    public void savePoint(UserPointBean point) {
        if (point == null) {
            return;
        }
        if (point.getUid() == null) {
            point.setUid(UserSession.getInstance().getUserId());
        }
        UserPointBeanDao dao = dao();
        List<UserPointBean> old = dao.queryBuilder()
                .where(UserPointBeanDao.Properties.Uid.eq(point.getUid())).limit(1).list();
        point.setId(old.isEmpty() ? null : old.get(0).getId());
        dao.insertOrReplace(point);
    }
}
