/*
 * Tracks RxJava Disposables per subscriber so they can be disposed one at a time, per subscriber
 * or all at once. keyOf reduces each subscriber to a string key, and the disposables are kept in a
 * list under that key in a concurrent map. Removal and clearing both dispose entries before
 * dropping them.
 */
package app.net;

import android.text.TextUtils;

import io.reactivex.disposables.Disposable;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import mvp.SubscribableView;

/**
 * <p>
 * RxJava订阅管理类
 */

public class DisposableManager implements SubscribableView {

    // 订阅列表
    private Map<String, List<Disposable>> subscriptions = new ConcurrentHashMap<>();

    /**
     * The key is the class name cut at the first dollar sign, so inner and anonymous classes share
     * their outer class's key; for example, com.x.Home$1 gives com.x.Home. String, Float, Double
     * and Integer subscribers use their own value instead, so 42 gives "42", and null gives null.
     */
    private static String keyOf(Object subscriber) {
        String key = null;
        if (subscriber != null) {
            int pos = 0;
            Class<?> cls = subscriber.getClass();
            key = cls.getName();
            if (key.contains("$")) {
                pos = key.indexOf("$");
                key = key.substring(0, pos);
            }

            if (subscriber instanceof String //
                    || subscriber instanceof Float //
                    || subscriber instanceof Double //
                    || subscriber instanceof Integer) {
                key = String.valueOf(subscriber);
            }
        }
        return key;
    }

    @Override
    public void unsubscribe(Object subscriber) {
        dispose(subscriber);
    }

    @Override
    public void addSubscription(Object subscriber, Disposable subscription) {
        String key = keyOf(subscriber);
        // A subscription whose subscriber yields no key is dropped without being stored or
        // disposed.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        List<Disposable> list = subscriptions.get(key);
        if (list == null) {
            list = new LinkedList<Disposable>();
            list.add(subscription);
            subscriptions.put(key, list);
        } else {
            list.add(subscription);
        }

    }

    @Override
    public void removeSubscription(Object subscriber, Disposable subscription) {
        if (subscription == null) {
            return;
        }
        String key = keyOf(subscriber);
        List<Disposable> list = subscriptions.get(key);
        if (list != null) {
            for (Disposable s : list) {
                // Matches by hash code, not equals, and only the first match is disposed and
                // removed.
                if (s.hashCode() == subscription.hashCode()) {
                    if (!s.isDisposed()) {
                        s.dispose();
                    }
                    list.remove(s);
                    // Returning right after the removal keeps the loop from stepping on through
                    // the modified LinkedList, which would throw ConcurrentModificationException.
                    return;
                }
            }
        }
    }

    /**
     * 清理数据
     */
    public void clearAll() {
        if (subscriptions.size() == 0) {
            return;
        }
        Collection<List<Disposable>> valueCollection = subscriptions.values();
        for (List<Disposable> list : valueCollection) {
            if (list == null) {
                continue;
            }

            for (Disposable it : list) {
                if (!it.isDisposed()) {
                    it.dispose();
                }
            }
        }
        subscriptions.clear();
    }

    /**
     * 清理指定的数据
     *
     * @param subscriber 取消订阅者
     */
    public void dispose(Object subscriber) {
        String key = keyOf(subscriber);
        List<Disposable> list = subscriptions.get(key);
        if (list != null) {
            for (Disposable it : list) {
                if (!it.isDisposed()) {
                    it.dispose();
                }
            }
            // The key is removed after disposing, so later additions for this subscriber start a
            // new list.
            subscriptions.remove(key);
        }
    }
}
