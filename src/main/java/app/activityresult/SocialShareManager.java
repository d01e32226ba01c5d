/*
 * Singleton that shares a ShareBean to Facebook, Google+, Twitter, the system chooser or the
 * clipboard, then reports finished shares to the server by type code: 1 Facebook, 2 Twitter, 4
 * Google, 16 chooser. Each share method first calls reset, dropping the previous share's activity,
 * bean and SDK clients, then sets up what its own path uses. Facebook, Google and Twitter outcomes
 * come back through onActivityResult, which the host activity must forward. Listeners register
 * through setCallback and are held by a soft reference, so every notification first checks that
 * the listener is still there.
 */
package app.activityresult;

import com.daldavex.norvano.R;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ShareCompat;

import com.facebook.FacebookException;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.plus.PlusShare;
import com.me.common.bean.ShareBean;
import com.me.common.entity.UserBean;
import com.me.common.util.ToastUtils;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.tweetcomposer.ComposerActivity;

import java.lang.ref.SoftReference;
import java.net.MalformedURLException;
import java.net.URL;

import app.network.ApiRepository2;

import observer.RequestObserver;

import score.ScoreToast;

import utils.LogUtils;

import analytics.AnalyticsTracker;

import clipboard.ClipboardUtil;
import utils.JsonUtils;

/**
 * 分享到facebook     gg plus   twitter
 */

public class SocialShareManager {

    /**
     * Created on the first getInstance call and then reused, so per-share state lives in this one
     * object.
     */
    private static SocialShareManager instance;
    /**
     * Set only by shareToTwitter; onActivityResult passes it to reportShare.
     */
    private Activity currentActivity;
    /**
     * Set by the Google and Twitter paths and read back in onActivityResult to report the share.
     */
    private ShareBean currentShare;
    /**
     * Soft reference, so the listener can be collected under memory pressure; each use checks
     * get() for null.
     */
    private SoftReference<ShareCallback> callbackRef;

    /**
     * Created per Facebook share; while it is non-null, onActivityResult routes results to the
     * Facebook SDK.
     */
    private com.facebook.CallbackManager facebookCallbackManager;
    /**
     * Created per Twitter share; it receives the login result in onActivityResult.
     */
    private TwitterAuthClient twitterAuthClient;

    private SocialShareManager() {

    }

    public static SocialShareManager getInstance() {
        if (instance == null) {
            instance = new SocialShareManager();
        }
        return instance;
    }

    /**
     * 重置减少不需要的引用
     */
    private void reset() {
        // callbackRef is left alone, so a listener set before a share survives that share's reset.
        currentActivity = null;
        currentShare = null;
        facebookCallbackManager = null;
        twitterAuthClient = null;
    }


    /**
     * 非facebook twitter 分享
     */
    public void copyShareLink(Activity activity,ShareBean shareBean) {
        // Copies NotFaceBookContent and shows a toast only; no server report is made and no
        // listener is told.
        showShareResultToast(activity,shareBean);
    }

    /**
     * 显示分享的结果
     */
    private void showShareResultToast(Activity activity,ShareBean bean) {

        if (ClipboardUtil.copyToClipboard(activity,bean.NotFaceBookContent)) {
            ToastUtils.postToast(R.string.copy_shared_url_tips);
        } else {
            ToastUtils.postToast(R.string.copy_shared_url_error_tips);
        }
    }


    /**
     * 分享的成功回调
     */
    public interface ShareCallback {
        //分享成功
        void onShareSuccess(int type);

        //error;
        void onShareError(Throwable e);

    }

    /**
     * 上传分享的记录
     */
    private void reportShare(Activity activity, ShareBean shareBean, int type) {
        // Records the share as (type, articleType, articleId). Failures are only logged and never
        // reach the ShareCallback.
        ApiRepository2.getInstance().shareRecord(type, shareBean.articleType, shareBean.articleId)
                .subscribe(new RequestObserver() {
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.error(e);
                    }

                    @Override
                    public void onSuccess(Object t) {
                        // Only a UserBean result shows the score toast; any other result is
                        // ignored.
                        if (t != null) {
                            if (t instanceof UserBean) {
                                UserBean result = (UserBean) t;
                                ScoreToast.show(activity, result.getUserScore(), result.getUserLevel(), result.getUserHonor());
                            }
                        }
                    }
                });
    }


    /**
     * 分享到facebook
     */

    public void shareToFacebook(final Activity activity, final ShareBean shareBean) {
        LogUtils.debug(SocialShareManager.this, "share:" + JsonUtils.toJson(shareBean));
        // The reset has to come before the new CallbackManager is created, so that
        // onActivityResult sees only this share's client.
        reset();
        AnalyticsTracker.getInstance().trackEvent("FaceBook", "FaceBook", "share");
        facebookCallbackManager = com.facebook.CallbackManager.Factory.create();
        com.facebook.internal.FacebookDialogBase<ShareContent, Sharer.Result> shareDialog = new ShareDialog(activity);
        shareDialog.registerCallback(facebookCallbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onError(FacebookException e) {
                if (e != null) {
                    e.printStackTrace();
                }
                ToastUtils.postToast(R.string.facebook_errors_tips);
                // Errors reach the listener with the exception, which may itself be null.
                if (callbackRef != null && callbackRef.get() != null) {
                    callbackRef.get().onShareError(e);
                }
            }

            @Override
            public void onSuccess(Sharer.Result result) {
                ToastUtils.postToast(R.string.facebook_success_tips);
                // Type 1 marks a Facebook share in the server record and in the listener call.
                reportShare(activity, shareBean, 1);
                if (callbackRef != null && callbackRef.get() != null) {
                    callbackRef.get().onShareSuccess(1);
                }
            }

            @Override
            public void onCancel() {
                ToastUtils.postToast(R.string.facebook_cancel_tips);
                if (callbackRef != null && callbackRef.get() != null) {
                    // A cancel reaches the listener as an error with a null throwable, the same
                    // signal the Google path uses on a non-OK result.
                    callbackRef.get().onShareError(null);
                }
            }
        });
        ShareLinkContent.Builder shareContentBulider = new ShareLinkContent.Builder();

        if (!TextUtils.isEmpty(shareBean.Pictrue)) {
            shareContentBulider.setImageUrl(Uri.parse(shareBean.Pictrue.replace(" ", "")));
        }


        if (!TextUtils.isEmpty(shareBean.NewsTitle)) {
            shareContentBulider.setContentTitle(shareBean.NewsTitle);
        }

        if (!TextUtils.isEmpty(shareBean.NewsShareUrl)) {
            shareContentBulider.setContentUrl(Uri.parse(shareBean.NewsShareUrl.replace(" ", "")));
        }
        if (!TextUtils.isEmpty(shareBean.Content)) {
            shareContentBulider.setContentDescription(shareBean.Content);
        }
        if (!TextUtils.isEmpty(shareBean.NewsDescription)) {
            // NewsDescription becomes the quote, while Content was used as the description.
            shareContentBulider.setQuote(shareBean.NewsDescription);
        }

        ShareLinkContent content = shareContentBulider.build();
        shareDialog.show(content);

    }


    /**
     * 分享到gg
     */
    public void shareToGoogle(Activity activity, ShareBean shareBean) {
        reset();
        currentShare = shareBean;
        AnalyticsTracker.getInstance().trackEvent("Google", "Google", "share");
        // Only null is rejected here; an empty URL still goes on to build the intent.
        if (shareBean.NewsShareUrl == null) {
            ToastUtils.postToast(R.string.facebook_errors_tips);
            return;
        }
        Intent shareIntent = new PlusShare.Builder(activity)
                .setType("text/plain")
                .setText(shareBean.NewsTitle)
                .setContentUrl(Uri.parse(shareBean.NewsShareUrl))
                .getIntent();
        try {
            // Request code 1234 is what onActivityResult matches to report a Google share as type
            // 4.
            activity.startActivityForResult(shareIntent, 1234);
        } catch (ActivityNotFoundException e) {
            LogUtils.error(e);
            if (callbackRef != null && callbackRef.get() != null) {
                callbackRef.get().onShareError(e);
            }
            ToastUtils.postToast(R.string.facebook_errors_tips);
        }

    }


    /**
     * 分享到twitter
     */
    public void shareToTwitter(final Activity activity, final ShareBean share) {
        reset();
        AnalyticsTracker.getInstance().trackEvent("Twitter", "Twitter", "share");
        try {
            // Drops any stored Twitter session before the new login. Exceptions from the SDK are
            // only logged.
            TwitterCore.getInstance().getSessionManager().clearActiveSession();
        } catch (Exception e) {
            LogUtils.error(e);
        }
        currentActivity = activity;
        currentShare = share;
        final com.twitter.sdk.android.tweetcomposer.TweetComposer.Builder builder
                = new com.twitter.sdk.android.tweetcomposer.TweetComposer.Builder(activity);
        String urlString = share.NewsShareUrl;
        if (!TextUtils.isEmpty(urlString)) {
            try {
                URL url = new URL(urlString.replace(" ", ""));
                builder.url(url);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }

        StringBuilder message = new StringBuilder();
        // The text budget is 140 minus the URL length. With a 40-character URL, max is 100, so a
        // 120-character title becomes its first 96 characters plus "...", 99 in all.
        int max = 140 - (urlString == null ? 0 : urlString.length());
        // Only the first non-empty source is used, in the order title, description,
        // NotFaceBookContent. If all three are empty, the message stays empty.
        if (!TextUtils.isEmpty(share.NewsTitle)) {
            if (share.NewsTitle.length() > max) {
                message.append(share.NewsTitle.substring(0, max - 4)).append("...");
            } else {
                message.append(share.NewsTitle);
            }
        } else if (!TextUtils.isEmpty(share.NewsDescription)) {
            if (share.NewsDescription.length() > max) {
                message.append(share.NewsDescription.substring(0, max - 4)).append("...");
            } else {
                message.append(share.NewsDescription);
            }
        } else if (!TextUtils.isEmpty(share.NotFaceBookContent)) {
            if (share.NotFaceBookContent.length() > max) {
                message.append(share.NotFaceBookContent.substring(0, max - 4)).append("...");
            } else {
                message.append(share.NotFaceBookContent);
            }
        }
        builder.text(message.toString());
        twitterAuthClient = new TwitterAuthClient();
        // The login result returns through onActivityResult, which forwards it to
        // twitterAuthClient.
        twitterAuthClient.authorize(activity, new Callback<TwitterSession>() {
            @Override
            public void failure(TwitterException e) {
                if (e != null) {
                    e.printStackTrace();
                }
                twitterAuthClient.cancelAuthorize();
                ToastUtils.postToast(R.string.facebook_errors_tips);
                if (callbackRef != null && callbackRef.get() != null) {
                    callbackRef.get().onShareError(e);
                }
            }


            @Override
            public void success(Result<TwitterSession> twitterSessionResult) {
                TwitterCore.getInstance().getSessionManager().setActiveSession(twitterSessionResult.data);
                // The session becomes the active one, and the composer opens with the message
                // built above.
                openTwitterComposer(activity, message, share, twitterSessionResult.data);

            }
        });
    }

    /**
     * 进入分享界面
     */
    private void openTwitterComposer(Activity activity, StringBuilder message, ShareBean shareBean, TwitterSession twitterSession) {
        final ComposerActivity.Builder builder = new ComposerActivity.Builder(activity);
        builder.session(twitterSession);
        // Appends a newline and the raw NewsShareUrl, so the link follows the possibly truncated
        // text.
        message.append("\n" + shareBean.NewsShareUrl);
        builder.text(message.toString());
        activity.startActivity(builder.createIntent());
    }

    /**
     * Drops the listener and all per-share state.
     */
    public void clearCallback() {
        callbackRef = null;
        reset();
    }

    public void removeCallback(Object observer) {
        // Compared by identity, so only the registered listener itself clears the reference. reset
        // still runs either way.
        if(callbackRef != null && observer == callbackRef.get()){
            callbackRef = null;
        }
        reset();
    }

    public void setCallback(ShareCallback callback) {
        // Replaces any earlier listener; only one is held at a time.
        this.callbackRef = new SoftReference<>(callback);
    }



    /**
     * Must be called from the host activity's onActivityResult, or the Facebook, Twitter and
     * Google outcomes are never seen.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.info("SocialShareManager", requestCode + "   " + resultCode);
        // When a Facebook manager exists, the Twitter client is dropped so that only one SDK
        // handles this result.
        if (null != facebookCallbackManager) {
            facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
            twitterAuthClient = null;
        }
        if (null != twitterAuthClient) {
            twitterAuthClient.onActivityResult(requestCode, resultCode, data);
            facebookCallbackManager = null;
        }
        if (requestCode == 1234) {
            // -1 is Activity.RESULT_OK. Any other result code is reported as an error with a null
            // throwable.
            if (resultCode == -1) {
                Log.d("onActivityResult", "onActivityResult: ");
                reportShare(currentActivity, currentShare, 4);
                if (callbackRef != null && callbackRef.get() != null) {
                    callbackRef.get().onShareSuccess(4);
                }
            } else {
                if (callbackRef != null && callbackRef.get() != null) {
                    callbackRef.get().onShareError(null);
                }
            }
        }

        // For request code 7080, result 7017 is reported as success of type 2, 7079 as a cancel
        // and 7018 as a failure; any other result code does nothing.
        if (requestCode == 7080) {
            if (resultCode == 7017) {
                ToastUtils.postToast(R.string.facebook_success_tips);
                reportShare(currentActivity, currentShare, 2);
                if (callbackRef != null && callbackRef.get() != null) {
                    callbackRef.get().onShareSuccess(2);
                }
            } else {
                if (resultCode == 7079) {
                    ToastUtils.postToast(R.string.facebook_cancel_tips);

                    if (callbackRef != null && callbackRef.get() != null) {
                        callbackRef.get().onShareError(null);
                    }
                } else if (resultCode == 7018) {
                    ToastUtils.postToast(R.string.facebook_errors_tips);

                    if (callbackRef != null && callbackRef.get() != null) {
                        callbackRef.get().onShareError(new TwitterException("twitter share failure!"));
                    }
                }
            }
        }


    }

    public void shareViaIntent(final Activity activity, ShareBean shareBean) {

        // The chooser returns no result here, so the share is reported as type 16 as soon as the
        // chooser opens, whether or not the user finishes.
        reset();
        final ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from(activity);
        builder.setType("text/plain");
        builder.setText(shareBean.NotFaceBookContent);
        builder.setSubject(activity.getString(R.string.text_share_hint));
        builder.startChooser();

        reportShare(activity, shareBean, 16);
        if (callbackRef != null && callbackRef.get() != null) {
            callbackRef.get().onShareSuccess(16);
        }
    }
}
