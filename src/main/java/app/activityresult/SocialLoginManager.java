/*
 * Runs social sign-in through Facebook and Google, plus a guest login, and turns each provider's
 * account data into a UserBean handed to a registered SocialLoginCallback. One shared instance
 * keeps the current activity, callback, Google client, Facebook trackers and progress dialog
 * between calls. register should run before a login so that a callback is set. The hosting
 * activity must forward onActivityResult here so that Facebook's callback manager and the Google
 * request codes 9001 and 9002 reach this class. loginPending lets handleGoogleSignInResult and
 * handleFacebookProfile act only once per started login. Medal icons and user points are also
 * loaded through ApiRepository2, and changes are published over EventBus.
 */
package app.activityresult;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.daldavex.norvano.R;
import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.internal.Utility;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.me.common.bean.AdPicResponseBean;
import com.me.common.entity.UserBean;
import com.me.common.entity.UserPointBean;
import com.me.common.util.EventFactory;
import com.me.common.util.LoadingDialogUtil;
import com.me.common.util.MedalManager;
import com.me.common.util.EmptyPlaceholder;
import com.me.common.util.UserStateEvent2;
import com.me.module.main.discover.bean.MedalIconBean;
import com.me.module.other.login.activity.LoginDialogActivity;

import app.account2.LoginManager2;
import app.network.ApiRepository2;

import io.reactivex.Observable;

import java.util.List;

import me.norvano.cpframe.ui.BaseApplication;

import observer.RequestObserver;

import org.json.JSONObject;

import prefs.PrefsHelper;
import app.net.RequestConfig;
import app.userprofile.UserSession;
import com.trello.rxlifecycle3.LifecycleTransformer;

/**
 * Implements the Google client connection callbacks, so connecting, failing or suspending the
 * client drives the Google sign-in steps.
 */
public class SocialLoginManager implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Lazily created by getInstance and never reset here, so every field below lasts across
     * activities until register or unregister clears it.
     */
    private static volatile SocialLoginManager instance;
    private ProgressDialog progressDialog;
    private CallbackManager facebookCallbackManager;
    private ProfileTracker profileTracker;
    private AccessTokenTracker accessTokenTracker;
    private GoogleApiClient googleApiClient;
    private boolean loginStarted = false;
    /**
     * Set by loginWithGoogle and consumed by startGoogleSignIn, so a connection launches the
     * sign-in intent once per request. A later reconnect with no new request only dismisses the
     * dialog.
     */
    private boolean googleSignInPending;
    /**
     * Set by both login methods and cleared by the result handlers, so a second profile or sign-in
     * result for the same attempt is ignored.
     */
    private boolean loginPending;
    /**
     * Set at the end of loginWithGoogle and cleared by disconnectGoogle. It is used to start the
     * sign-in intent and resolutions, and as the fallback callback.
     */
    private FragmentActivity activity;
    private SocialLoginCallback callback;

    /**
     * Sets the field to null even when dismiss throws, so the next showProgressDialog always
     * builds a fresh dialog instead of reusing a broken one.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
                progressDialog = null;
            } catch (Throwable e) {
                e.printStackTrace();
                progressDialog = null;
            }
        }
    }

    public interface SocialLoginCallback {
        void onSocialBackSuccess(UserBean user);

        void onSocialBackCancel();

        void onSocialBackFailure(Throwable e);
    }

    /**
     * Creates the instance on first call and returns the same one afterwards.
     */
    public static SocialLoginManager getInstance() {
        if (instance == null) {
            instance = new SocialLoginManager();
        }
        return instance;
    }

    /**
     * Signs the Google account out right after its data is read, so the next sign-in does not
     * reuse it. The returned status and any exception are ignored.
     */
    private void signOutGoogle(GoogleSignInResult result) {
        if (googleApiClient != null) {
            try {
                Auth.GoogleSignInApi.signOut(googleApiClient).setResultCallback(
                        new ResultCallback<Status>() {
                            @Override
                            public void onResult(@NonNull Status status) {
                            }
                        }
                );
            } catch (Exception e) {

            }
        }
    }

    /**
     * Handles the Google sign-in result delivered under request code 9002. If a login is pending,
     * it clears the flag and the dialog, then maps the account fields onto a UserBean for
     * onSocialBackSuccess or reports the status code as a failure.
     */
    private void handleGoogleSignInResult(GoogleSignInResult result) {
        if (!loginPending) {
            return;
        }
        loginPending = false;
        dismissProgressDialog();
        // A null result, for example from missing intent data, ends the login as a failure before
        // any sign-out.
        if (result == null) {
            if (callback != null) {
                callback.onSocialBackFailure(new NullPointerException("Google Profile null."));
            }
            return;
        }
        signOutGoogle(result);
        // With no registered callback, the stored activity is cast to SocialLoginCallback, so in
        // that case the activity must implement the interface or the cast throws.
        if (callback == null && activity != null) {
            callback = (SocialLoginCallback) activity;
        }

        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            UserBean userBean = new UserBean();
            userBean.setUserName(acct.getDisplayName());
            userBean.setEmail(acct.getEmail());
            // When the account object is present, its name replaces the email set on the line
            // above.
            if (acct.getAccount() != null) {
                userBean.setEmail(acct.getAccount().name);
            }
            userBean.setGoogleLoginId(acct.getId());
            userBean.setUserId(acct.getId());
            userBean.setGoogleName(acct.getDisplayName());
            if (acct.getPhotoUrl() != null) {
                userBean.setUserPic(acct.getPhotoUrl().toString());
            }
            userBean.setToken(acct.getIdToken());
            userBean.setGoogleToken(acct.getIdToken());
            // Marks the bean as a Google login with type 4. The Facebook path uses 1.
            userBean.setLoginType(4);
            if (callback != null) {
                callback.onSocialBackSuccess(userBean);
            }
        } else {
            if (callback != null) {
                // The status code of the failed result is wrapped in the exception, so the
                // receiver can tell the reasons apart.
                callback.onSocialBackFailure(new GooglePlayServicesNotAvailableException(result.getStatus().getStatusCode()));
            }
        }
    }

    /**
     * Runs from doOnTerminate in guestLogin, so the loading dialog fragments close on both success
     * and error.
     */
    private static void onLoginTerminated(FragmentActivity activity) throws Exception {
        LoadingDialogUtil.dismissDialogFragments(activity);
    }

    /**
     * Requests a visitor login. With an activity, it shows a loading dialog that closes when the
     * request ends. On success, the token is stored in the session and in LoginManager2, and a
     * LoginIn event is posted. On failure or an unexpected result, the login dialog opens only
     * when isShowLoginDialog is true and an activity was given.
     */
    public void guestLogin(FragmentActivity activity, boolean isShowLoginDialog) {

        Observable back;
        // Without an activity, no loading dialog is shown and no terminate hook is attached, since
        // there is nothing to dismiss.
        if (activity != null) {
            LoadingDialogUtil.showDefaultLoading(activity);
            back = ApiRepository2.getInstance().visitorLogin(activity).doOnTerminate(() -> onLoginTerminated(activity));
        } else {
            back = ApiRepository2.getInstance().visitorLogin(activity);
        }

        back.subscribe(new RequestObserver<Object>() {
            @Override
            public void onFailure(Throwable e) {
                Log.d("loginManager", "onFailure: e==" + e);
                if (isShowLoginDialog) {
                    if (activity != null) {
                        LoginDialogActivity.newInstance(0);
                    }
                }
            }

            @Override
            public void onSuccess(Object result) {
                // Only a String payload counts as success. Any other type, or null, takes the same
                // path as a failure.
                if (result != null && result instanceof String) {
                    Log.d("loginManager", "onSuccess: result received");
                    AdPicResponseBean userTokenBean = utils.JsonUtils.fromJson((String) result, AdPicResponseBean.class);
                    UserBean user = new UserBean();
                    // The numeric id becomes a string by concatenation, for example 42 becomes
                    // "42", and is also saved in preferences under the key on the next line.
                    user.setUserId(userTokenBean.user_id + "");
                    PrefsHelper.putString(BaseApplication.getContext(), "Asynous_userId", userTokenBean.user_id + "");
                    user.setUserName(userTokenBean.user_name);
                    user.setUserPic(userTokenBean.user_pic);
                    user.setMobile(userTokenBean.mobile);
                    user.setToken(userTokenBean.token);
                    // The guest user is recorded through LoginManager2 with login type 10.
                    LoginManager2.getInstance().onLoginSuccess(user, 10);
                    Log.d("loginManager", "token received");
                    // The guest token is stored and RequestConfig refreshed before the LoginIn
                    // event is posted, so listeners of the event run after both.
                    UserSession.getInstance().setGuestToken(userTokenBean.token);
                    RequestConfig.getInstance().refresh();
                    org.greenrobot.eventbus.EventBus.getDefault().post(new UserStateEvent2(EventFactory.UserStateChange.LoginIn));
                } else {
                    Log.d("loginManager", "guestlogin,failed:");
                    if (isShowLoginDialog) {
                        if (activity != null) {
                            LoginDialogActivity.newInstance(0);
                        }
                    }
                }
            }
        });
    }

    /**
     * Runs when the user cancels the dialog with the back key. It only dismisses the dialog, and
     * loginPending stays set.
     */
    private void onProgressCancel(DialogInterface dialog) {
        progressDialog.dismiss();
    }

    /**
     * Turns the Graph profile JSON into a UserBean for onSocialBackSuccess, once per pending
     * login. A null object reports a failure instead.
     */
    private void handleFacebookProfile(JSONObject object, String token) {
        if (!loginPending) {
            return;
        }
        loginPending = false;
        if (object == null) {
            if (callback != null) {
                callback.onSocialBackFailure(new NullPointerException("Facebook Profile null."));
            }
            return;
        }
        SocialUserBean socialUserBean = utils.JsonUtils.fromJson(object.toString(), SocialUserBean.class);
        UserBean userBean = new UserBean();
        socialUserBean.getError();
        userBean.setEmail(socialUserBean.getEmail());
        // The profile id must be numeric, because Long.valueOf throws on any other text and on
        // null.
        userBean.setId(Long.valueOf(socialUserBean.getId()));
        userBean.setUserId(socialUserBean.getId());
        userBean.setUserName(socialUserBean.getName());
        socialUserBean.getToken();
        userBean.setToken(token);
        userBean.setFaceBookLoginId(socialUserBean.getId());
        userBean.setFaceBookName(socialUserBean.getName());
        userBean.setFaceBookToken(token);
        // A gender of exactly "male" maps to 2. Any other value, including a missing field, maps
        // to 4.
        userBean.setSex("male".equals(object.optString("gender")) ? 2 : 4);
        userBean.setLoginType(1);
        if (callback != null) {
            callback.onSocialBackSuccess(userBean);
        }
    }

    /**
     * Launches the sign-in intent only if loginWithGoogle asked for it, and consumes the flag.
     * Otherwise it just closes the progress dialog.
     */
    private void startGoogleSignIn() {
        if (googleSignInPending) {
            googleSignInPending = false;
        } else {
            dismissProgressDialog();
            return;
        }
        GoogleSignInApi api = Auth.GoogleSignInApi;
        if (api == null) {
            return;
        }
        Intent signInIntent = api.getSignInIntent(googleApiClient);
        // The result comes back as request code 9002 in onActivityResult, which passes it to
        // handleGoogleSignInResult.
        activity.startActivityForResult(signInIntent, 9002);
    }

    /**
     * Replaces any open dialog with a new spinner dialog that closes with the back key but not by
     * touching outside. Failures while showing are printed and leave no dialog behind.
     */
    private void showProgressDialog(Activity activity) {

        try {
            dismissProgressDialog();
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(activity);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setOnCancelListener(this::onProgressCancel);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(true);
            }
            progressDialog.setMessage(activity.getString(R.string.login_in_progress));
            progressDialog.show();
        } catch (Throwable e) {
            e.printStackTrace();
            dismissProgressDialog();
            progressDialog = null;
        }
    }

    /**
     * Stops the trackers before logging out, so the logout's token and profile changes do not
     * reach their callbacks.
     */
    public void logOutFacebook(Activity activity) {
        stopTrackers();
        LoginManager.getInstance().logOut();
    }

    private void stopTrackers() {
        if (accessTokenTracker != null) {
            accessTokenTracker.stopTracking();
        }
        if (profileTracker != null) {
            profileTracker.stopTracking();
        }
    }

    /**
     * Starts a Facebook login. The login callback only records the new access token. The access
     * token tracker then sees the change and fetches the profile, which goes to
     * handleFacebookProfile. Cancel and error from the login callback go straight to the
     * registered callback.
     */
    public void loginWithFacebook(Activity activity) {

        loginPending = true;
        loginStarted = true;
        // A new CallbackManager is created on each call, and onActivityResult forwards results to
        // the newest one.
        facebookCallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(facebookCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                AccessToken.setCurrentAccessToken(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {
                if (callback != null) {
                    callback.onSocialBackCancel();
                }
            }

            @Override
            public void onError(FacebookException e) {
                if (callback != null) {
                    callback.onSocialBackFailure(e);
                }
            }
        });
        // Trackers from an earlier attempt are stopped before being replaced, so they stop firing
        // for this login.
        stopTrackers();
        accessTokenTracker = new AccessTokenTracker() {
            @Override
            protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken newAccessToken) {
                // Only a non-null token with a token string triggers the profile fetch. Logouts
                // that set the token to null are ignored here.
                if (newAccessToken != null) {
                    if (newAccessToken.getToken() != null) {
                        AccessToken.setCurrentAccessToken(newAccessToken);
                        Profile.fetchProfileForCurrentAccessToken();
                        try {
                            FacebookProfileFetcher.fetchProfile(newAccessToken.getToken(), new Utility.GraphMeRequestWithCacheCallback() {

                                @Override
                                public void onSuccess(JSONObject object) {
                                    // A response that fetches successfully goes to
                                    // handleFacebookProfile with the new token. A fetch failure is
                                    // passed on as a null profile, which is reported as a failure.
                                    if (object.optString("id") != null) {
                                        handleFacebookProfile(object, newAccessToken.getToken());
                                    } else {
                                        handleFacebookProfile(null, null);
                                    }
                                }

                                @Override
                                public void onFailure(FacebookException e) {
                                    handleFacebookProfile(null, null);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

        };
        profileTracker = new ProfileTracker() {
            @Override
            protected void onCurrentProfileChanged(Profile oldUserProfile, Profile newUserProfile) {
                // a profile change outside of a pending login logs the Facebook account out
                if (!loginPending) {
                    LoginManager.getInstance().logOut();
                }
            }
        };
        // The trackers start right after the login request. The token change arrives later through
        // onActivityResult, when both are already tracking.
        LoginManager.getInstance().logInWithReadPermissions(activity, FacebookProfileFetcher.readPermissions);
        accessTokenTracker.startTracking();
        profileTracker.startTracking();
    }

    /**
     * Fetches the medal list and updates MedalManager only for a non-empty list parsed from a
     * String payload. Failures are ignored.
     */
    public void loadMedalIcons() {
        ApiRepository2.getInstance().getMedalList().subscribe(new RequestObserver<Object>() {

            @Override
            public void onSuccess(Object object) {
                if (object != null && object instanceof String) {
                    List<MedalIconBean> icons = utils.JsonUtils.fromJsonList(object.toString(), MedalIconBean.class);
                    if (icons != null && icons.size() > 0) {
                        MedalManager.getInstance().updateMedals(icons);
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {
            }
        });
    }

    /**
     * Stops auto-management using the stored activity that was passed to enableAutoManage, not the
     * parameter. It then drops the client, so the next loginWithGoogle builds a new one.
     */
    public void disconnectGoogle(Activity activity) {
        if (googleApiClient != null) {
            googleApiClient.stopAutoManage(this.activity);
            googleApiClient.disconnect();
            googleApiClient = null;
        }
        this.activity = null;
    }

    /**
     * Starts a Google login. It marks the login and sign-in request as pending and shows the
     * progress dialog. It then builds the client once, with email, id and profile scopes, and
     * auto-management on this activity.
     */
    public void loginWithGoogle(FragmentActivity activity) {

        loginPending = true;
        googleSignInPending = true;
        showProgressDialog(activity);
        if (googleApiClient == null) {
            GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .requestId()
                    .requestProfile()
                    .build();
            googleApiClient = new GoogleApiClient.Builder(activity)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(Auth.GOOGLE_SIGN_IN_API, options)
                    .enableAutoManage(activity, this)
                    .build();
        }
        // If the client is already connected, sign-in starts at once. If it is connecting,
        // onConnected starts it later. Otherwise connect is called, and onConnected follows.
        if (googleApiClient.isConnected()) {
            startGoogleSignIn();
        } else if (!googleApiClient.isConnecting()) {
            googleApiClient.connect();
        }
        this.activity = activity;
    }


    /**
     * Called once the client connects, including reconnects after a resolution or a suspension.
     * Sign-in runs only if one is still requested.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        startGoogleSignIn();
    }

    /**
     * There are three outcomes. A resolvable error with an activity starts the resolution under
     * 9001, and onActivityResult reconnects afterwards unless the user cancelled it. Without an
     * activity, the login is reported as cancelled. An unresolvable error shows the Play services
     * error dialog and reports failure.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        if (connectionResult.hasResolution() || activity == null) {
            try {
                if (connectionResult.hasResolution() && activity != null) {
                    connectionResult.startResolutionForResult(activity, 9001);
                } else {
                    dismissProgressDialog();
                    if (callback != null) {
                        callback.onSocialBackCancel();
                    }
                }
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
                dismissProgressDialog();
                if (callback != null) {
                    callback.onSocialBackFailure(e);
                }
            }
        } else {
            // Shows the Play services error dialog for the error code before reporting the
            // failure.
            GooglePlayServicesUtil.getErrorDialog(connectionResult.getErrorCode(), this.activity, 11).show();
            dismissProgressDialog();
            if (callback != null) {
                callback.onSocialBackFailure(new GooglePlayServicesNotAvailableException(connectionResult.getErrorCode()));
            }
        }
    }

    /**
     * If the client and activity still exist, it reconnects, and onConnected continues the
     * sign-in. Otherwise the login is reported as cancelled.
     */
    @Override
    public void onConnectionSuspended(int i) {
        if (googleApiClient == null || activity == null) {
            dismissProgressDialog();
            if (callback != null) {
                callback.onSocialBackCancel();
            }
        } else {
            googleApiClient.connect();
        }
    }

    /**
     * Loads point details for signed-in users only; guests return at once. An optional lifecycle
     * transformer binds the request to its owner. A UserPointBean result is stored in the session,
     * and an EmptyPlaceholder event is posted to signal the change.
     */
    public void loadUserPoints(@Nullable LifecycleTransformer transformer) {
        if (UserSession.getInstance().isGuest()) {
            return;
        }
        Observable response = transformer == null ? ApiRepository2.getInstance().getUserPointDetail()
                : ApiRepository2.getInstance().getUserPointDetail().compose(transformer);
        response.subscribe(new RequestObserver<Object>(){
            @Override
            public void onFailure(Throwable e) {
                Log.d("loadUserPointData", "onFailure: " + e);
            }

            @Override
            public void onSuccess(Object object) {
                if (object != null && object instanceof UserPointBean) {
                    UserPointBean userPointBean = (UserPointBean) object;
                    UserSession.getInstance().setUserPoint(userPointBean);
                    org.greenrobot.eventbus.EventBus.getDefault().post(new EmptyPlaceholder());
                }
            }
        });

    }

    /**
     * Every result goes to the Facebook callback manager first, whatever its request code. Then
     * the Google codes are handled here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (facebookCallbackManager != null) {
            facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
        // 9001: result of a connection resolution, 9002: result of the Google sign-in intent
        if (requestCode == 9001) {

            // A resolution the user cancelled ends the login as cancelled. Otherwise the result
            // reconnects the client, and onConnected then starts sign-in. If the client is gone,
            // the activity is gone, or a connect is already running, the login fails with
            // GoogleAuthException.
            if (resultCode != Activity.RESULT_OK) {
                dismissProgressDialog();
                if (callback != null) {
                    callback.onSocialBackCancel();
                }
            } else if (googleApiClient != null && activity != null && !googleApiClient.isConnecting()) {
                googleApiClient.connect();
            } else {
                dismissProgressDialog();
                if (callback != null) {
                    callback.onSocialBackFailure(new GoogleAuthException());
                }
            }
        }
        if (requestCode == 9002) {
            // The sign-in result is read from the returned intent. A null result is reported as a
            // failure by handleGoogleSignInResult.
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleGoogleSignInResult(result);
        }
    }

    /**
     * Initializes the Facebook SDK and clears any Facebook session and Google client left from
     * earlier, so each screen starts a fresh login. The callback is set last.
     */
    public void register(Activity activity, SocialLoginCallback callback) {

        com.facebook.FacebookSdk.sdkInitialize(activity);
        logOutFacebook(activity);
        disconnectGoogle(activity);
        this.callback = callback;
    }

    /**
     * Tears down the same sessions as register, then drops the callback and closes the dialog, so
     * later results reach no receiver.
     */
    public void unregister(Activity activity, SocialLoginCallback callback) {

        logOutFacebook(activity);
        disconnectGoogle(activity);
        this.callback = null;
        dismissProgressDialog();
        utils.LogUtils.log("SocialLoginunregister");
    }
}
