// Stand-in for Twitter Kit 2.x (com.twitter.sdk.android) on Fabric, which no registry here serves.
// Written from the project's callers.
package com.twitter.sdk.android.core;

public class TwitterAuthToken {
    public final String token;
    public final String secret;

    public TwitterAuthToken(String token, String secret) {
        this.token = token;
        this.secret = secret;
    }
}
