// Stand-in for Twitter Kit 2.x (com.twitter.sdk.android) on Fabric, which no registry here serves.
// Written from the project's callers.
package com.twitter.sdk.android.core;

/** A signed-in user: the user's token, id and name. */
public class TwitterSession {
    private final TwitterAuthToken authToken;
    private final long userId;
    private final String userName;

    public TwitterSession(TwitterAuthToken authToken, long userId, String userName) {
        this.authToken = authToken;
        this.userId = userId;
        this.userName = userName;
    }

    public TwitterAuthToken getAuthToken() {
        return authToken;
    }

    public long getUserId() {
        return userId;
    }

    public long getId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
