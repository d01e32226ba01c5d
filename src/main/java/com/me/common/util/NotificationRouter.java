/*
 * Routes deep links and numbered notification actions to app screens. handleDeepLink sorts a link
 * by prefix and scheme. Store links open in the Play Store, http and https links load in the given
 * WebView or a WebViewActivity, other schemes go to an external browsable Intent, and the app's
 * own schemes are read for id, type and url query parameters. Type 17 with a url opens that url;
 * other types with an id go to dispatchNotification, which maps the type to a screen started from
 * ActivityTracker's live top activity. Links that end unhandled, or that throw, bring up the main
 * screen when the app is in the background, and handleDeepLink returns true on every path.
 */
package com.me.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.daldavex.norvano.R;
import com.me.common.app.ProcessLifecycleObserver;
import com.me.module.main.discuss.activity.NgobrolDetailActivity;
import com.me.module.main.discuss.activity.TopicDetailActivity;
import com.me.module.main.profile.balance.activity.CDkeyActivity;
import com.me.module.main.profile.balance.activity.InviteFriendActivity;
import com.me.module.main.profile.balance.activity.MyPointHistoryActivity;
import com.me.module.main.profile.collection.FavoriteActivity;
import com.me.module.main.profile.event.activity.EventActivity;
import com.me.module.main.profile.event.activity.WebEventActivity;
import com.me.module.main.profile.store.activity.CouponActivity;
import com.me.module.other.gallery.activity.GalleryDetailActivity;
import com.me.module.other.humor.mvp.HumorDetailActivity;
import com.me.module.other.login.activity.LoginDialogActivity;
import com.me.module.other.notification.MessageActivity;
import com.me.module.other.webview.WebViewActivity;
import com.me.mvvm.ui.activity.MainActivity;
import com.me.mvvm.ui.activity.NewsDetailAty;
import com.me.mvvm.ui.activity.SettingAty;
import com.me.mvvm.ui.activity.TaskCenterActivity;

import java.util.List;

import me.norvano.cpframe.ui.ActivityTracker;
import app.userprofile.UserSession;
import stack.ActivityStackUtil;
import tools.MainLauncher;
import utils.ResourceUtils;

public class NotificationRouter {
    /**
     * Scans the installed packages one by one with a case-insensitive name match; any exception
     * yields false.
     */
    public static boolean isPackageInstalled(Context context, String pgName) {

        boolean isFlag = false;
        try {
            List<PackageInfo> info = context.getPackageManager().getInstalledPackages(0);
            for (int i = 0; i < info.size(); i++) {
                if (info.get(i).packageName.equalsIgnoreCase(pgName)) {
                    isFlag = true;
                    break;
                }
            }
        } catch (Exception e) {
        }

        return isFlag;
    }

    /**
     * Maps an action code to a screen. Returns false when there is no live top activity or the
     * code has no case, so the caller can fall back.
     */
    private static boolean dispatchNotification(int id, int action) {
        Activity cur = ActivityTracker.getInstance().getLiveTopActivity();
        if (cur == null)
            return false;

        switch (action) {
            case 1:
                // Opens news detail, with null passed as the third argument.
                NewsDetailAty.Companion.start(ActivityTracker.getInstance().getLiveTopActivity(), id, null);
                return true;
            case 512:
                // Passes the notification flag as true, so openVideoDetail adds
                // FLAG_ACTIVITY_NEW_TASK; start time, page type and channel are all 0.
                NavigationHelper.openVideoDetail(cur, 0, id, true, 0, 0);
                return true;
            case 8:
                //humor detail
                Intent intent_humor = HumorDetailActivity.newInstance(cur, id, false);
                intent_humor.putExtra("isFromAndroidNotificationCenter", true);
                intent_humor.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                cur.startActivity(intent_humor);
                return true;
            case 16:
                //图集
                Intent intent = GalleryDetailActivity.newInstance(cur, id);
                intent.putExtra("isFromAndroidNotificationCenter", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                cur.startActivity(intent);
                return true;
            case 1024:
                //topic detail
                Intent intent_topic = new Intent(cur, TopicDetailActivity.class);
                intent_topic.putExtra("isFromAndroidNotificationCenter", true);
                intent_topic.putExtra("NGOBROALTypeDetailId", id);
                intent_topic.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                cur.startActivity(intent_topic);
                return true;

            case 2048:
                //Ngobrol detail
                Intent ngobrolIntent = new Intent(cur, NgobrolDetailActivity.class);
                ngobrolIntent.putExtra("isFromAndroidNotificationCenter", true);
                ngobrolIntent.putExtra("INTENT_NG_DETAIL_ID", id);
                ngobrolIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                cur.startActivity(ngobrolIntent);
                return true;

            // For guests, login is offered only when MainActivity is not in the stack; otherwise
            // the main screen is launched instead. True is returned either way.
            case 3001:
                //point history
                if (UserSession.getInstance().isGuest()) {
                    if (!ActivityStackUtil.hasActivity(cur, MainActivity.class))
                        LoginDialogActivity.newInstance(0);
                    else
                        MainLauncher.launch(cur);
                } else {
                    Intent pointHistoryIntent = new Intent(cur, MyPointHistoryActivity.class);
                    // The notification id is passed as start_index rather than as an item id.
                    pointHistoryIntent.putExtra("start_index", id);
                    pointHistoryIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    pointHistoryIntent.putExtra("IS_FROM_NOTIFY", true);
                    cur.startActivity(pointHistoryIntent);
                }
                return true;
            // Same guest handling as action 3001.
            case 3002:
                //task center
                if (UserSession.getInstance().isGuest()) {
                    if (!ActivityStackUtil.hasActivity(cur, MainActivity.class))
                        LoginDialogActivity.newInstance(0);
                    else
                        MainLauncher.launch(cur);
                } else {
                    Intent taskCenterIntent = new Intent(cur, TaskCenterActivity.class);
                    taskCenterIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    taskCenterIntent.putExtra("IS_FROM_NOTIFY", true);
                    cur.startActivity(taskCenterIntent);
                }

                return true;
            // Same guest handling as action 3001; no IS_FROM_NOTIFY extra is added for this
            // screen.
            case 3003:
                //cdkey
                if (UserSession.getInstance().isGuest()) {
                    if (!ActivityStackUtil.hasActivity(cur, MainActivity.class))
                        LoginDialogActivity.newInstance(0);
                    else
                        MainLauncher.launch(cur);
                } else {
                    Intent cdkeyIntent = new Intent(cur, CDkeyActivity.class);
                    cdkeyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    cur.startActivity(cdkeyIntent);
                }
                return true;
            case 3004:
                //coupon
                Intent couponIntent = new Intent(cur, CouponActivity.class);
                couponIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                couponIntent.putExtra("IS_FROM_NOTIFY", true);
                cur.startActivity(couponIntent);

                return true;
            case 3005:
                //collection
                Intent collectIntent = new Intent(cur, FavoriteActivity.class);
                collectIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                collectIntent.putExtra("IS_FROM_NOTIFY", true);
                cur.startActivity(collectIntent);
                return true;
            case 3006:
                //settings
                Intent settingIntent = new Intent(cur, SettingAty.class);
                settingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                settingIntent.putExtra("IS_FROM_NOTIFY", true);
                cur.startActivity(settingIntent);
                return true;
            case 3007:
                //消息通知
                Intent msg = new Intent(cur, MessageActivity.class);
                msg.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                msg.putExtra("IS_FROM_NOTIFY", true);
                cur.startActivity(msg);
                return true;


            // Opens a fixed FAQ page with a localized title; like actions 3009 and 3010, it sets
            // no NEW_TASK flag.
            case 3008:
                //帮助中心
                Intent helpIntent = new Intent(cur, WebViewActivity.class);
                String title = ResourceUtils.getString(R.string.help_title);
                helpIntent.putExtra("webView_title", title);
                helpIntent.putExtra("webView_url", "http://support.app.example/faq.html#/faq");
                cur.startActivity(helpIntent);
                return true;

            // Same guest handling as action 3001.
            case 3009:
                //invite friend

                if (UserSession.getInstance().isGuest()) {
                    if (!ActivityStackUtil.hasActivity(cur, MainActivity.class))
                        LoginDialogActivity.newInstance(0);
                    else
                        MainLauncher.launch(cur);
                } else {
                    Intent invite_friend = new Intent(cur, InviteFriendActivity.class);
                    cur.startActivity(invite_friend);
                }


                return true;
            case 3010:
                //event
                Intent event = new Intent(cur, EventActivity.class);
                cur.startActivity(event);
                return true;
        }
        return false;
    }


    public static boolean handleDeepLink(Context context, WebView webView, String deepLink, String loadTitle) {
        try {
            if (!TextUtils.isEmpty(deepLink)) {
                // Store links prefer the Play Store app when it is installed; otherwise any
                // handler for the link may open it.
                if (deepLink.startsWith("https://play.google.com") ||
                        deepLink.startsWith("market://")) {

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
                    if (isPackageInstalled(context, "com.android.vending"))
                        intent.setPackage("com.android.vending");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);

                    return true;
                }

                // The scheme is compared case-insensitively, so an upper-case "HTTPS" link is also
                // loaded in-app.
                String linkScheme = Uri.parse(deepLink).getScheme();
                if ("http".equalsIgnoreCase(linkScheme) || "https".equalsIgnoreCase(linkScheme)) {
                    // A supplied WebView navigates in place; without one, a new WebViewActivity
                    // opens with loadTitle.
                    if (webView != null) {
                        webView.loadUrl(deepLink);
                    } else {
                        WebViewActivity.actionStart(context, loadTitle, deepLink);
                    }

                    return true;
                }
                Uri uri = Uri.parse(deepLink);

                // This comparison is case-sensitive. A link with no scheme makes getScheme()
                // return null, so this line throws and ends in the catch below.
                if (!uri.getScheme().equals("capingnews") && !uri.getScheme().equals("norvano")) {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(deepLink));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // Clearing the component and selector leaves resolution to the data and the
                    // browsable category alone.
                    intent.setComponent(null);
                    intent.setSelector(null);
                    context.startActivity(intent);
                    return true;
                }
                // Missing parameters come back as null.
                String id = uri.getQueryParameter("id");
                String type = uri.getQueryParameter("type");
                String url = uri.getQueryParameter("url");
                //单跳外链

                if (!TextUtils.isEmpty(type)) {
                    int vtype = Integer.valueOf(type);
                    // Type 17 without a url is not special-cased; it falls through to dispatch,
                    // which has no case 17 and returns false.
                    if (vtype == 17 && !TextUtils.isEmpty(url)) {

                        if (webView != null) {
                            webView.loadUrl(url);
                        } else {
                            WebEventActivity.actionStart(context, url);
                        }

                        return true;
                    } else {
                        if (!TextUtils.isEmpty(id)) {
                            int nId = Integer.valueOf(id);

                            // Action codes with no case return false and fall through to the
                            // foreground check.
                            boolean ret = dispatchNotification(nId, vtype);
                            if (ret)
                                return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when the link is empty, unhandled or failed; the main screen is launched only if
        // the app is not in the foreground.
        boolean isForeground = ProcessLifecycleObserver.INSTANCE.getMForeground();
        if (!isForeground)
            MainLauncher.launch(context);
        // Returns true even when nothing matched.
        return true;
    }

}
