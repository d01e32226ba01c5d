/*
 * Forwards a "messageNotification" broadcast to EventBus subscribers as an IntPair of message type
 * and push type, both read from the intent extras.
 */
package com.me.module.other.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.me.common.util.IntPair;

import utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

public class MessageBroadReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.log("MessageBroadReceiver onReceive");
        if (intent == null || !intent.getAction().equals("messageNotification")) {
            return;
        }
        // Both extras default to 1 when absent, so subscribers still receive a pair from an intent
        // lacking them.
        int type = intent.getIntExtra("MessageType", 1);
        int pushType = intent.getIntExtra("PushType", 1);
        LogUtils.log("MessageBroadReceiverMessageType:" + type + "   pushType:" + pushType);
        IntPair intPair = new IntPair(type,pushType);
        EventBus.getDefault().post(intPair);
    }
}
