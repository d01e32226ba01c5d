package com.me.topnews.gcm;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;
import com.me.topnews.manager.MQTTPushManager;

/**
 * Reacts to Instance ID token changes, including the first token.
 */
public class MyInstanceIDListenerService extends InstanceIDListenerService {

    private static final String TAG = "MyInstanceIDLS";

    /**
     * Called if InstanceID token is updated. This may occur if the security of
     * the previous token had been compromised. Note that this is called when the InstanceID token
     * is initially generated so this is where you would retrieve the token.
     */
    @Override
    public void onTokenRefresh() {
              // Fetch updated Instance ID token and notify our app's server of any changes (if applicable).
        MQTTPushManager.getInstance().onGCMTokenRefresh();
        // Starts RegistrationIntentService to fetch the new token, store it and resubscribe
        // topics.
        Intent intent = new Intent(this, RegistrationIntentService.class);
           startService(intent);
    }


}
