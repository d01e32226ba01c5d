/*
 * Turns tweet-composer broadcasts into activity-result calls on the shared SocialShareManager, so
 * the share flow can handle them the way it handles an activity result. Every call uses request
 * code 7080; only the result code and the data intent depend on the action received.
 */
package com.me.module.other.login.third;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import utils.LogUtils;

import app.activityresult.SocialShareManager;

public class TwitterResultReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent is ignored, and no result is reported in that case.
        if (intent != null) {
            String action = intent.getAction();
            LogUtils.log("TwitterResultReceiver" + action);
            if (action.equals("com.twitter.sdk.android.tweetcomposer.UPLOAD_SUCCESS")) {
                SocialShareManager.getInstance().onActivityResult(7080, 7017, null);
            } else if (action.equals("com.twitter.sdk.android.tweetcomposer.UPLOAD_FAILURE")) {
                // On upload failure, the intent stored under EXTRA_RETRY_INTENT is passed on as
                // the result data. Every other branch passes null.
                Intent retryIntent = intent.getParcelableExtra("EXTRA_RETRY_INTENT");
                SocialShareManager.getInstance().onActivityResult(7080, 7018, retryIntent);
            } else if (action.equals("com.twitter.sdk.android.tweetcomposer.TWEET_COMPOSE_CANCEL")) {
                SocialShareManager.getInstance().onActivityResult(7080, 7079, null);
            } else {
                // Any other action, including one not listed above, is reported as
                // Activity.RESULT_OK.
                SocialShareManager.getInstance().onActivityResult(7080, Activity.RESULT_OK, null);
            }
        }
    }
}
