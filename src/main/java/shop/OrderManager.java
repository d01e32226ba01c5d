/*
 * Stores one order row per user id in a greenDAO table, reached through a lazily built singleton
 * whose constructor takes the DAO from the application context's session. getCurrentOrder reads
 * the row whose Uid equals the session's user id. saveOrder inserts or overwrites by Uid. Query
 * failures are caught and printed, and the lookup then returns null.
 */
package shop;

import android.content.Context;
import android.util.Log;

import com.me.common.entity.DaoSession;
import com.me.common.entity.OrderBean;
import com.me.common.entity.OrderBeanDao;

import java.util.List;

import data.DaoManager;

import me.norvano.cpframe.ui.BaseApplication;

import app.userprofile.UserSession;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 用户与订单管理类
 */
public class OrderManager {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static OrderManager instance;

    private final String tag = getClass().getSimpleName();

    private final Context context;

    private final DaoSession session;

    private final OrderBeanDao orderDao;

    private OrderManager() {
        context = BaseApplication.getContext();
        session = DaoManager.getDaoSession(context);
        orderDao = session.getOrderBeanDao();
    }

    public static OrderManager getInstance() {
        if (instance == null) {
            instance = new OrderManager();
        }
        return instance;
    }

    /**
     * Returns the first row whose Uid equals uid, or null when none matches or the query throws;
     * no ordering is set, so if several rows share a Uid the one returned is whichever the
     * database yields first.
     */
    private OrderBean findOrderByUid(String uid) {
        try {
            QueryBuilder<OrderBean> qb = orderDao.queryBuilder();
            qb.where(OrderBeanDao.Properties.Uid.eq(uid));
            List<OrderBean> orders = qb.list();
            if (orders != null && orders.size() > 0) {
                return orders.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same lookup as findOrderByUid, keyed by the user id currently held in UserSession.
     */
    public OrderBean getCurrentOrder() {
        try {
            String userId = UserSession.getInstance().getUserId();
            QueryBuilder<OrderBean> qb = orderDao.queryBuilder();
            qb.where(OrderBeanDao.Properties.Uid.eq(userId));
            List<OrderBean> orders = qb.list();
            if (orders != null && orders.size() > 0) {
                return orders.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Upsert by Uid: a null order is logged and ignored, an order whose Uid already has a row
     * replaces that row, and any other order is inserted as a new row.
     */
    public void saveOrder(OrderBean order) {
        if (order == null) {
            Log.i(tag, "updatePointDate: failed  because UserPointBean==null");
            return;
        }
        OrderBean existing = findOrderByUid(order.getUid());
        if (existing != null) {
            // Copying the stored row's primary key makes update overwrite that row instead of
            // adding a second record for the same Uid.
            order.setId(existing.getId());
            orderDao.update(order);
        } else {
            orderDao.insert(order);
        }
    }
}
