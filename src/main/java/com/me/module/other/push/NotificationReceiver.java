/*
 * Handles an "action_click" broadcast by marking the notification's message read through
 * FeedbackManager, then opening MessageActivity with extras that flag the launch as coming from a
 * notification and carry the push type.
 */
package com.me.module.other.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import com.me.module.other.notification.MessageActivity;

import feedback.FeedbackManager;

import utils.LogUtils;

public class NotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.log("NotificationReceiver onReceive");
        if (intent == null || !intent.getAction().equals("action_click")) {
            return;
        }
        // Missing extras fall back to id 1 and push type 8.
        int id = intent.getIntExtra("NotifityId", 1);
        int pushType = intent.getIntExtra("push_type", 8);
        FeedbackManager.getInstance().markMessageRead(id);
        LogUtils.log("showNotificationClick处理点击事件 UserNoticeId : " + id);
        Intent clickIntent = new Intent(context, MessageActivity.class);
        // A receiver's context is not an activity, so Android needs the new-task flag to start an
        // activity from here.
        clickIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        clickIntent.setAction("push" + (int) SystemClock.uptimeMillis());
        Bundle bundle = new Bundle();
        bundle.putInt("MESSAGE_INTENT_TYPE", 7);
        bundle.putInt("push_type", pushType);
        bundle.putBoolean("MESSAGE_INTENT_IS_NOTIFY", true);
        clickIntent.putExtras(bundle);
        context.startActivity(clickIntent);
    }
}
