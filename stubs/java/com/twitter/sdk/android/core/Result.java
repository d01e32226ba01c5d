// Stand-in for Twitter Kit 2.x (com.twitter.sdk.android) on Fabric, which no registry here serves.
// Written from the project's callers.
package com.twitter.sdk.android.core;

/** The data a successful call returns. */
public class Result<T> {
    public final T data;
    public final Object response;

    public Result(T data, Object response) {
        this.data = data;
        this.response = response;
    }
}
