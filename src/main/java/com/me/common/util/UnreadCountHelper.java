package com.me.common.util;

import android.content.Context;

import com.me.common.eventbus.NotifyDotEvent;
import com.me.module.other.notification.bean.MessageBean;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps the count of unread notification messages shown on the profile tab badge
 * ("sp_notify_unread_count") and tells the badge when it changes.
 */
public final class UnreadCountHelper {

    private static final String KEY_UNREAD = "sp_notify_unread_count";

    private UnreadCountHelper() {
    }

    /** Counts one more unread message. */
    public static void updateUnreadForMessage(Context context, MessageBean messageBean) {
        if (messageBean == null) {
            return;
        }
        int count = (Integer) SharedPrefs.getPrefFrom(context, KEY_UNREAD, 0);
        SharedPrefs.putPref(KEY_UNREAD, count + 1);
        EventBus.getDefault().post(NotifyDotEvent.build());
    }

    /** Marks all messages read. */
    public static void clearUnreadCount(Context context) {
        SharedPrefs.putPref(KEY_UNREAD, 0);
        EventBus.getDefault().post(NotifyDotEvent.build());
    }
}
