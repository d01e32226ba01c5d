/*
 * Reacts to the device finishing boot by showing a long toast and starting the MQTT push manager
 * singleton.
 */
package com.me.topnews.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.me.topnews.manager.MQTTPushManager;
import com.me.topnews.util.Tools;

/**
 * 监听系统初始化完成
 */
public class BootStartBrocast extends BroadcastReceiver {
    private String tag = BootStartBrocast.class.getSimpleName();
    static final String ACTION = "android.intent.action.BOOT_COMPLETED";
    @Override
    public void onReceive(final Context context, final Intent intent) {
        Tools.debugger(tag, "BootStartBrocast onreceive");
        // Compares against the boot-completed action so that any other broadcast routed here does
        // nothing.
        if (intent.getAction().equals(ACTION)) {
            Tools.debugger(tag, "BootStartBrocast onreceive");
            Toast.makeText(context, "OlympicsReminder service has started!", Toast.LENGTH_LONG).show();

            MQTTPushManager.getInstance().start();
        }

    }
}
