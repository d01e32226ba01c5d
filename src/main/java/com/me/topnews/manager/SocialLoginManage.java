package com.me.topnews.manager;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.me.topnews.bean.UserBean;
import com.me.topnews.util.Tools;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import org.json.JSONObject;

import java.util.Arrays;

/**
 * Third-party sign-in of the old login and settings screens: Facebook (login type 1), Twitter (2)
 * and Google (4). The screen set by initSocialLoginManage gets the signed-in profile as a UserBean
 * (UserId = the provider's user id, token, UserName, UserPic, LoginType) through its delegate, and
 * must pass its onActivityResult on.
 */
public class SocialLoginManage {
    private static final String TAG = "SocialLoginManage";
    public static final int LOGIN_TYPE_FACEBOOK = 1;
    public static final int LOGIN_TYPE_TWITTER = 2;
    public static final int LOGIN_TYPE_GOOGLE = 4;
    /** The request code the screens pass on to onActivityResult for the Google sign-in. */
    private static final int RC_GOOGLE_SIGN_IN = 10;

    /** The screen that asked for the sign-in. */
    public interface SocialLoginManageDelegate {
        void onFail();

        void onCancerl();

        void onGetProfile(UserBean userinfo);
    }

    /** A screen that shares to Google+ after signing in. */
    public interface shareToGooglePlusSuccess {
        void googleShareFail();

        void GoogleSuccess();

        void GoogleShareCanjcencel();
    }

    private static SocialLoginManage instance;

    private Activity activity;
    private SocialLoginManageDelegate delegate;
    private CallbackManager callbackManager;
    private TwitterAuthClient twitterAuthClient;
    private GoogleSignInClient googleSignInClient;
    private ProgressDialog progressDialog;
    private boolean cancelled;

    public static synchronized SocialLoginManage getInstance() {
        if (instance == null) {
            instance = new SocialLoginManage();
        }
        return instance;
    }

    public void initSocialLoginManage(Activity activity, SocialLoginManageDelegate delegate) {
        this.activity = activity;
        this.delegate = delegate;
        this.cancelled = false;
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                readFacebookProfile(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {
                dismissionProgressDialog();
                if (SocialLoginManage.this.delegate != null) {
                    SocialLoginManage.this.delegate.onCancerl();
                }
            }

            @Override
            public void onError(FacebookException error) {
                Tools.debugger(TAG, "facebook login: " + error);
                fail();
            }
        });
    }

    private void fail() {
        dismissionProgressDialog();
        if (!cancelled && delegate != null) {
            delegate.onFail();
        }
    }

    private void deliver(UserBean user) {
        dismissionProgressDialog();
        if (!cancelled && delegate != null) {
            delegate.onGetProfile(user);
        }
    }

    private static UserBean profile(String id, String token, String name, String pic, int loginType) {
        UserBean user = new UserBean();
        user.UserId = id;
        user.token = token;
        user.UserName = name;
        user.UserPic = pic;
        user.LoginType = loginType;
        user.UserThirdType = loginType;
        return user;
    }

    // ---------------------------------------------------------------- Facebook

    public void FaceBookLogin() {
        if (activity == null) {
            return;
        }
        cancelled = false;
        AccessToken current = AccessToken.getCurrentAccessToken();
        if (current != null && !current.isExpired()) {
            showProgressDialog();
            readFacebookProfile(current);
            return;
        }
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile", "email"));
    }

    private void readFacebookProfile(final AccessToken token) {
        GraphRequest request = GraphRequest.newMeRequest(token, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                if (object == null) {
                    fail();
                    return;
                }
                String id = object.optString("id", token.getUserId());
                String pic = "https://graph.facebook.com/" + id + "/picture?type=large";
                deliver(profile(id, token.getToken(), object.optString("name"), pic, LOGIN_TYPE_FACEBOOK));
            }
        });
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name");
        request.setParameters(parameters);
        request.executeAsync();
    }

    // ---------------------------------------------------------------- Twitter

    public void LoginWithTwitterDemo() {
        if (activity == null) {
            return;
        }
        cancelled = false;
        twitterAuthClient = new TwitterAuthClient();
        twitterAuthClient.authorize(activity, new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                TwitterSession session = result.data;
                deliver(profile(String.valueOf(session.getUserId()), session.getAuthToken().token,
                        session.getUserName(), "", LOGIN_TYPE_TWITTER));
            }

            @Override
            public void failure(TwitterException e) {
                Tools.debugger(TAG, "twitter login: " + e);
                fail();
            }
        });
    }

    // ---------------------------------------------------------------- Google

    public void LoginWithGoogle() {
        if (activity == null) {
            return;
        }
        cancelled = false;
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestId()
                .requestProfile()
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(activity, options);
        activity.startActivityForResult(googleSignInClient.getSignInIntent(), RC_GOOGLE_SIGN_IN);
    }

    private void onGoogleResult(Intent data) {
        try {
            GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
            if (account == null) {
                fail();
                return;
            }
            String pic = account.getPhotoUrl() == null ? "" : account.getPhotoUrl().toString();
            String token = account.getIdToken() != null ? account.getIdToken() : account.getId();
            deliver(profile(account.getId(), token, account.getDisplayName(), pic, LOGIN_TYPE_GOOGLE));
        } catch (ApiException e) {
            Tools.debugger(TAG, "google login: " + e.getStatusCode());
            fail();
        }
    }

    /** Stops waiting for the Google answer: a late answer is not delivered. */
    public void cancerlGooleRequest() {
        cancelled = true;
        dismissionProgressDialog();
        if (googleSignInClient != null) {
            googleSignInClient.signOut();
        }
    }

    /** Stops waiting for every provider. */
    public void cancerlAllRequest() {
        cancelled = true;
        dismissionProgressDialog();
        if (twitterAuthClient != null) {
            twitterAuthClient.cancelAuthorize();
        }
    }

    // ---------------------------------------------------------------- screen life

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RC_GOOGLE_SIGN_IN) {
            onGoogleResult(data);
            return;
        }
        if (twitterAuthClient != null && requestCode == twitterAuthClient.getRequestCode()) {
            twitterAuthClient.onActivityResult(requestCode, resultCode, data);
            return;
        }
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onStop() {
        dismissionProgressDialog();
    }

    public void onDestroy() {
        dismissionProgressDialog();
        if (callbackManager != null) {
            LoginManager.getInstance().unregisterCallback(callbackManager);
        }
        callbackManager = null;
        twitterAuthClient = null;
        googleSignInClient = null;
        delegate = null;
        activity = null;
    }

    public void showProgressDialog() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setCancelable(true);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissionProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        progressDialog = null;
    }
}
