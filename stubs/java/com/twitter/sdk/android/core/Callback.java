// Stand-in for Twitter Kit 2.x (com.twitter.sdk.android) on Fabric, which no registry here serves.
// Written from the project's callers.
package com.twitter.sdk.android.core;

public abstract class Callback<T> {
    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
