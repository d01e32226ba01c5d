/*
 * Keeps one app-wide ChatView for the main event. show checks the bean and the activity, then
 * showChat builds the view once from the bean's image URL and shows it. setVisible toggles the
 * view, and release dismisses it so the next show builds a new one. A click opens
 * MainEventManager's link and logs an analytics event, but only when getIsHideAnimation on the
 * view returns true.
 */
package com.me.common.util;

import android.app.Activity;
import android.view.View;

import com.me.common.entity.MainEventBean;
import com.me.common.view.ChatView;

import analytics.AnalyticsTracker;
import mainevent.MainEventManager;

public class ChatViewManager {
    private static ChatViewManager instance;
    private ChatView chatView;
    private MainEventBean eventBean;

    /**
     * Created on the first call; later calls return the same manager and whatever view it holds.
     */
    public static ChatViewManager getInstance() {
        if (instance == null) {
            instance = new ChatViewManager();
        }
        return instance;
    }

    /**
     * 释放资源
     */
    public void release() {
        if (chatView != null) {
            chatView.dismiss();
            chatView = null;
        }
    }

    public void setVisible(boolean visibility) {
        if (chatView != null) {
            chatView.setVisible(visibility);
        }
    }

    public void show(Activity activity, MainEventBean mainEventBean) {
        if (mainEventBean == null) {
            return;
        }
        // A finishing activity is skipped outright. A destroyed one is still tried, but any
        // exception from building or showing the view is swallowed.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (!activity.isDestroyed()) {
            showChat(activity, mainEventBean);
        } else {
            try {
                showChat(activity, mainEventBean);
            } catch (Exception ignored) {
            }
        }

    }

    private void showChat(final Activity activity, MainEventBean mainEventBean) {
        // The view is built only while none exists, so a later bean's image is ignored until
        // release clears it. The click listener reads the link when clicked, not when the view is
        // built.
        if (chatView == null) {
            chatView = new ChatView(activity);
            String url = mainEventBean.getImgUrl();
            chatView.setImageData(url);
            eventBean = MainEventManager.getInstance().getMainEvent();
            chatView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chatView.getIsHideAnimation()) {
                        String url = MainEventManager.getInstance().getLinkUrl();
                        NotificationRouter.handleDeepLink(activity, null, url, "");
                        AnalyticsTracker.getInstance().logEvent("home_click_luckyprizewheel");
                    }
                }
            });
        }
        chatView.show();
    }
}
