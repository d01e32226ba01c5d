/*
 * Hands the serialized MessageBean carried in a clicked notification's extras to
 * PushMessageHandler for dispatch.
 */
package com.me.module.other.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.me.module.other.notification.bean.MessageBean;

import push.notification.PushMessageHandler;

import utils.LogUtils;

public class NotificationClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.log("NotificationClickReceiver onReceive");
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        // The bean is stored under its simple class name as key; a missing bundle or bean ends
        // handling silently.
        MessageBean data = (MessageBean) bundle.getSerializable(MessageBean.class.getSimpleName());
        if (data == null) {
            return;
        }
        PushMessageHandler.dispatchMessage(context, data);
    }
}
