// Stand-in for Twitter Kit 2.x (com.twitter.sdk.android) on Fabric, which no registry here serves.
// Written from the project's callers.
package com.twitter.sdk.android;

import com.twitter.sdk.android.core.SessionManager;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterSession;

import io.fabric.sdk.android.Kit;

/** The Twitter kit given to Fabric.with; it starts TwitterCore. */
public class Twitter extends Kit {
    private static Twitter instance;
    private final TwitterCore core;

    public Twitter(TwitterAuthConfig config) {
        core = new TwitterCore(config);
        synchronized (Twitter.class) {
            instance = this;
        }
    }

    public static synchronized Twitter getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Must start Twitter Kit with Fabric.with() first");
        }
        return instance;
    }

    public static SessionManager<TwitterSession> getSessionManager() {
        return getInstance().core.getSessionManager();
    }
}
