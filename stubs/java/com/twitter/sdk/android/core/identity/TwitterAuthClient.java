// Stand-in for Twitter Kit 2.x (com.twitter.sdk.android) on Fabric, which no registry here serves.
// Written from the project's callers. A sign-in stand-in: authorize hands one test account back
// through the success callback.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {
    /** The request code of the sign-in screen. */
    static final int REQUEST_CODE = 140;
    /** The account every sign-in returns. */
    static final long TEST_USER_ID = 1L;
    static final String TEST_USER_NAME = "test_user";

    public TwitterAuthClient() {
    }

    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        if (activity == null) {
            throw new IllegalArgumentException("Activity must not be null.");
        }
        if (callback == null) {
            throw new IllegalArgumentException("Callback must not be null.");
        }
        if (activity.isFinishing()) {
            callback.failure(new TwitterException("Cannot authorize, activity is finishing."));
            return;
        }
        TwitterSession session = new TwitterSession(new TwitterAuthToken("test-token", "test-secret"),
                TEST_USER_ID, TEST_USER_NAME);
        callback.success(new Result<>(session, null));
    }

    /** A sign-in finishes inside authorize, so none is ever left to cancel. */
    public void cancelAuthorize() {
    }

    public int getRequestCode() {
        return REQUEST_CODE;
    }

    /** The sign-in finishes in authorize, so no result is waited for here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
