/*
 * Asks the Facebook Graph API for the "me" node and hands the result to a caller's callback.
 * fetchProfile wraps that callback, builds a GET request with a fixed list of profile fields plus
 * the given token, and runs it asynchronously. A response that carries an error goes to onFailure
 * with its exception; otherwise the response's JSON object goes to onSuccess.
 */
package app.activityresult;

import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.facebook.internal.Utility;
import com.facebook.GraphResponse;

import java.util.Arrays;
import java.util.List;

/**
 * 1、拉取Facebook 授权权限
 * 2、拉取Facebook 授权用户信息
 */
public class FacebookProfileFetcher {
    /**
     * Public permissions
     */
    public static List<String> readPermissions = Arrays.asList("email", "public_profile");

    /**
     * Build profile request
     */
    private static GraphRequest buildProfileRequest(String accessToken) {
        Bundle bundle = new Bundle();
        String fields = "id,name,first_name,middle_name,last_name,age_range,link,gender,picture,updated_time,verified,email";
        bundle.putString("fields", fields);
        bundle.putString("access_token", accessToken);

        // The request is signed with the SDK's current AccessToken, while the token passed in
        // travels separately as the access_token parameter. The two are not compared here.
        GraphRequest request = new GraphRequest(
                AccessToken.getCurrentAccessToken(),
                "me",
                bundle,
                HttpMethod.GET,
                null
        );
        return request;
    }

    /**
     * Fetch the facebook user's profile
     */
    public static void fetchProfile(String accessToken, final Utility.GraphMeRequestWithCacheCallback callback) {
        GraphRequest.Callback callbackWrapper = new GraphRequest.Callback() {
            @Override
            public void onCompleted(GraphResponse response) {
                // Errors are checked first, so onSuccess is only reached when the response has no
                // error object.
                if (response.getError() != null) {
                    callback.onFailure(response.getError().getException());
                } else {
                    callback.onSuccess(response.getJSONObject());
                }
            }
        };

        GraphRequest request = buildProfileRequest(accessToken);
        request.setCallback(callbackWrapper);
        // Returns at once; the wrapper runs later, when the response arrives.
        request.executeAsync();
    }

}
