/*
 * Receives the Facebook SDK's app-call results and only logs them. Each entry carries the call id
 * and whether the call succeeded or failed, and nothing else is changed.
 */
package com.me.module.other.login.third;

import android.os.Bundle;

import com.facebook.FacebookBroadcastReceiver;

import utils.LogUtils;

public class FacebookLoginBroadcastReceiver extends FacebookBroadcastReceiver {

    @Override
    protected void onFailedAppCall(String callId, String action, Bundle parameters) {
        LogUtils.log("HelloFacebook" + String.format("Photo uploaded by call " + callId + " failed."));
    }

    @Override
    protected void onSuccessfulAppCall(String callId, String action, Bundle parameters) {
        LogUtils.log("HelloFacebook" + String.format("Photo uploaded by call " + callId + " succeeded."));
    }

}
