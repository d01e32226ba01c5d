/*
 * Receives the in-app broadcast sent by MQTTPushReceive.processCustomMessage and ignores any other
 * action. It passes MessageType to the side-menu red dot and then MessageType and PushType to the
 * notification listeners, both through Interfaces.
 */
package com.me.topnews.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.me.topnews.MyMainActivity;
import com.me.topnews.interfaces.Interfaces;
import com.me.topnews.util.Tools;

public class MessageBroadReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Tools.debugger("MessageReceiver", "onReceive");
		if (intent.getAction().equals(MyMainActivity.ACTION_INTENT_RECEIVER)) {
			Tools.debugger("MessageReceiver",
					"MessageReceiver onReceive : "
							+ intent.getIntExtra("MessageType", 1));
			// Both extras default to 1 when the sender omits them.
			int type = intent.getIntExtra("MessageType", 1);
			Tools.debugger("MessageReceiver", "MessageReceiver type : " + type);
			int pushType = intent.getIntExtra("PushType", 1);
			
			//show the menu red point in leftside menu with yellow color
			Interfaces.sharedInstance().startSideTipReddotNotify(type);

			Interfaces.sharedInstance().startNotificationNotify(type, pushType);
		}
	}
}
