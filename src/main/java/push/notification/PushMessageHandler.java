/*
 * Turns an incoming push payload into a MessageBean and sends the user to the matching screen.
 * handleNotification first builds the bean from the raw payload fields as JSON, and falls back to
 * a bean serialized in the bundle. dispatchMessage then picks a live activity. It either hands the
 * bean to MainActivity, or reports the click and read and routes by message type and operation
 * type, or starts LauncherActivity when no activity is live. Routing also posts IntPair events on
 * EventBus and logs analytics events.
 */
package push.notification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.daldavex.norvano.R;
import com.loopj.android.http.RequestParams;
import com.me.common.util.ActivityUtil;
import com.me.common.util.HttpClientHelper;
import com.me.common.util.IntPair;
import com.me.common.util.NavigationHelper;
import com.me.common.util.SharedPrefs;
import com.me.module.main.profile.balance.activity.MyPointHistoryActivity;
import com.me.module.main.profile.event.activity.NotifyEventsDetailActivity;
import com.me.module.main.profile.feedback.activity.FeedBackListActivity;
import com.me.module.other.notification.MessageActivity;
import com.me.module.other.notification.bean.MessageBean;
import com.me.module.other.user.userlevel.webview.WebLeveLSayaActivity;
import com.me.module.other.webview.WebViewActivity;
import com.me.mvvm.ui.activity.MainActivity;
import com.me.mvvm.ui.activity.NewsDetailAty;
import com.me.mvvm.ui.activity.splash.LauncherActivity;

import analytics.AnalyticsTracker;

import push.parser.MessageBeanParser;

import app.net.handler.JsonResponseHandler;

import helper.AnalyticsReporter;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

import utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

import me.norvano.cpframe.ui.ActivityTracker;

public class PushMessageHandler {

    /**
     * Returns the bean whether or not it was dispatched, and null when neither source yields one.
     */
    public static MessageBean handleNotification(Context context, Bundle bundle) {
        MessageBean messageBean = parseBundleBean(bundle);
        if (messageBean == null) {
            messageBean = getBundleBean(bundle);
        }

        if (messageBean != null) {
            dispatchMessage(context, messageBean);
        }

        return messageBean;
    }

    /**
     * Reports only three type and operation pairs, all with code 5: type 1 with operation 0, and
     * types 8 and 9 with operation 8. For example, type 9 with operation 1 sends nothing.
     */
    public static void reportRead(MessageBean model) {
        if ((model.Type.intValue() == 1 && model.OperationType == 0)
                || (model.Type.intValue() == 8 && model.OperationType == 8)
                || (model.Type.intValue() == 9 && model.OperationType == 8)) {
            AnalyticsReporter.report(5, String.valueOf(model.getMessageId()));
        }
    }

    /*
  * 当用户点击推送消息 或者 在红点消息列表里点击推送消息-----上传行为信息
  * */
    public static void reportClick(Context context,final MessageBean message) {
        // The analytics event is logged before the counter request is sent, so it is recorded
        // whatever the request's outcome.
        AnalyticsTracker.getInstance().trackEvent("screen_push_model", "action_push_click", message.notifyId);
        String url ="http://api.upush.example/client/counter/addclick";
        RequestParams params = new RequestParams();
        params.put("notificationids", "" + message.notifyId);
        params.put("gateway", "" + message.pushChannel);
        // The fixed text is Base64 encoded with NO_WRAP, so the header value carries no line
        // break.
        String authTxt=":";
        String authKey=Base64.encodeToString(authTxt.getBytes(),Base64.NO_WRAP);
        Header[] headers=HttpClientHelper.getAuthHeaders(authKey);
        // The response handler only logs the outcome; nothing is passed back to the caller.
        HttpClientHelper.getClient().post(context, url, headers, params, null,
                new JsonResponseHandler("NotificationClickReceiver", "noticeClickStatistics") {
                    @Override
                    public void onFinally(String responseString) {
                        super.onFinally(responseString);
                        LogUtils.info("Fail:提交统计失败 articletype：" + message.pushChannel + "notificationids：" + message.notifyId);
                    }

                    @Override
                    public void onObjectSuccess(JSONObject response) {
                        super.onObjectSuccess(response);
                        LogUtils.info("Success:提交统计成功 articletype：" + message.pushChannel + "notificationids：" + message.notifyId);
                    }
                });
    }

    private static MessageBean getBundleBean(Bundle extras) {
        if (extras != null) {
            // Reads a bean stored under the class's simple name, the same key dispatchMessage uses
            // when it forwards a bean to MainActivity or LauncherActivity.
            return (MessageBean) extras.getSerializable(MessageBean.class.getSimpleName());
        }

        return null;
    }

    private static MessageBean parseBundleBean(Bundle bundle) {
        if (bundle != null) {

            String collapseKey = bundle.getString("collapse_key");
            // Payloads with this collapse key are not parsed here; handleNotification then falls
            // back to a bean serialized in the bundle.
            if (!TextUtils.isEmpty(collapseKey) && "NorvanoNews-Test".equals(collapseKey)) {
                return null;
            }

            String messageExtras = bundle.getString("extras");
            String messageAlert = bundle.getString("alert");
            String notifyId = bundle.getString("notificationId");
            // Both extras and alert must be non-empty. Extras is inserted as is, so it must
            // already be a JSON value. A missing or empty badge becomes "num":0, while a badge of
            // "3" becomes "num":3.
            if (!TextUtils.isEmpty(messageExtras) && !TextUtils.isEmpty(messageAlert)) {
                // the alert text is quoted so that quotes or backslashes in it keep the JSON valid
                return MessageBeanParser.parse("{\"notificationId\": \"" + notifyId + "\", \"notification\":" + JSONObject.quote(messageAlert) + ",\"extras\":" + messageExtras
                        + ",\"num\":" + (TextUtils.isEmpty(bundle.getString("badge")) ? "0" : bundle.getString("badge")) + "}");
            }
        }
        return null;
    }

    public static void dispatchMessage(Context context, MessageBean model) {
        // A context that is itself an Activity takes precedence over the tracker's top activity.
        Activity liveTopActivity = null;
        if (context instanceof Activity) {
            liveTopActivity = (Activity) context;
        }
        if (liveTopActivity == null) {
            liveTopActivity = ActivityTracker.getInstance().getLiveTopActivity();
        }
        if (liveTopActivity != null) {
            // In this branch the bean is only forwarded to MainActivity; no click or read is
            // reported and no route is taken here.
            if (liveTopActivity instanceof LauncherActivity) {
                LogUtils.info("processMessages--------------- start MainActivity");
                Intent intent = new Intent(liveTopActivity, MainActivity.class);
                intent.putExtra(MessageBean.class.getSimpleName(), model);
                liveTopActivity.startActivity(intent);
            } else {
                LogUtils.info("processMessages--------------- upload message");
                // Reporting runs before routing, so it has already happened even if starting the
                // target screen fails.
                PushMessageHandler.reportClick(context.getApplicationContext(), model);
                PushMessageHandler.reportRead(model);
                routeToScreen(liveTopActivity, model);
            }

        } else {
            LogUtils.info("processMessages--------------- start SplashActivity");
            Intent intent = new Intent(context, LauncherActivity.class);
            intent.putExtra(MessageBean.class.getSimpleName(), model);
            // The context may not be an Activity here, and Android requires FLAG_ACTIVITY_NEW_TASK
            // to start an activity from a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        }
    }


    /**
     * Chooses a screen by message type, then by operation type. Cases without a matching operation
     * run on into the next case's checks. Any path that ends at a break, directly or after falling
     * through, opens the message list with type 16 after the switch.
     */
    private static void routeToScreen(Activity activity, MessageBean messageModel) {
        // 根据类型分发到相应模块
        Intent intent = new Intent();
        // For example, type 1 with operation 16 matches nothing in cases 1, 8 and 9, falls through
        // to case 3 and opens the events page. Type 1 with operation 4 also falls through, but
        // reaches the break and opens the message list with type 16.
        switch (messageModel.getType()) {
            case 1:
                if (messageModel.OperationType == 0) {//跳转到APP内新闻详情页
                    AnalyticsTracker.getInstance().trackEvent("Notifycation", "News", "startnewsscreen");
                    NewsDetailAty.Companion.start(activity, messageModel.MessageId, null);
                    return;
                } else if (messageModel.OperationType == 1 || messageModel.OperationType == 2) {
                    // The pair posted here is (6, 6), while fillMessageListIntent posts (type, 6).
                    EventBus.getDefault().post(new IntPair(6, 6));
                    intent.setClass(activity, MessageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("MESSAGE_INTENT_TYPE", 1);
                    bundle.putBoolean("MESSAGE_INTENT_IS_NOTIFY", true);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    return;
                } else if (messageModel.OperationType == 8) {
                    //跳转到APP内新闻详情页
                    AnalyticsTracker.getInstance().trackEvent("Notifycation", "News", "startnewsscreen");
                    NewsDetailAty.Companion.start(activity, messageModel.MessageId, null);
                    return;
                }
                // other operation types fall through to the following cases
            case 8:
                // An operation type not matched in this case runs on into case 9's checks.
                if (messageModel.OperationType == 0) { // 跳转到APP内Ngobrol
                    NavigationHelper.openNgobrolDetailFromNotify(activity, messageModel.MessageId, 9, true);
                    AnalyticsTracker.getInstance().trackEvent("Notifycation", "Ngobrol", "startnngobrolscreen");
                    return;
                } else if (messageModel.OperationType == 1 || messageModel.OperationType == 2) {
                    intent.setClass(activity, MessageActivity.class);
                    Bundle bundle = new Bundle();
                    // Each message type opens the list with its own value: 1 for type 1, 2048 for
                    // type 8 and 512 for type 9.
                    bundle.putInt("MESSAGE_INTENT_TYPE", 2048);
                    bundle.putBoolean("MESSAGE_INTENT_IS_NOTIFY", true);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    return;
                } else if (messageModel.OperationType == 8) {
                    NavigationHelper.openNgobrolDetailFromNotify(activity, messageModel.MessageId, 9, true);
                    AnalyticsTracker.getInstance().trackEvent("Notifycation", "Ngobrol", "startnngobrolscreen");
                    return;
                }
            case 9:
                if (messageModel.OperationType == 0) { // 跳转到APP内Ngobrol
                    // Unlike case 8, this opens the detail through openNgobrolDetail, without the
                    // notify flag.
                    NavigationHelper.openNgobrolDetail(activity, messageModel.MessageId, 9);
                    AnalyticsTracker.getInstance().trackEvent("Notifycation", "Ngobrol", "startnngobrolscreen");
                    return;
                }else if (messageModel.OperationType == 1 || messageModel.OperationType == 2) {
                    intent.setClass(activity, MessageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("MESSAGE_INTENT_TYPE", 512);
                    bundle.putBoolean("MESSAGE_INTENT_IS_NOTIFY", true);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    return;
                } else if (messageModel.OperationType == 8) {//跳转到APP内Ngobrol
                    NavigationHelper.openNgobrolDetail(activity, messageModel.MessageId, 9);
                    AnalyticsTracker.getInstance().trackEvent("Notifycation", "Ngobrol", "startnngobrolscreen");
                    return;
                }
            // Also reached by types 1, 8 and 9 when their operation type matched none of their own
            // checks.
            case 3:
            case 7:
                if (messageModel.OperationType == 2) {//输入意见反馈界面
                    EventBus.getDefault().post(new IntPair(7, 2));
                    intent.setClass(activity, FeedBackListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("MESSAGE_INTENT_TYPE", 7);
                    intent.putExtras(bundle);
                    AnalyticsTracker.getInstance().trackEvent("Notifycation", "Feekback", "startfeekbackscreen");
                    activity.startActivity(intent);
                    return;
                } else if (messageModel.OperationType == 8) {//跳转到APP内Message
                    // A non-empty TopicPostingPic1 is opened as a page address in the web view;
                    // otherwise the message list opens with type 7.
                    if (!TextUtils.isEmpty(messageModel.getTopicPostingPic1())) {
                        intent.setClass(activity, WebViewActivity.class);
                        intent.putExtra("webView_title","");
                        intent.putExtra("webView_url",messageModel.TopicPostingPic1);
                        activity.startActivity(intent);
                        return;
                    } else {
                        intent.setClass(activity, MessageActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("MESSAGE_INTENT_TYPE", 7);
                        bundle.putBoolean("MESSAGE_INTENT_IS_NOTIFY", true);
                        intent.putExtras(bundle);
                        AnalyticsTracker.getInstance().trackEvent("Notifycation", "Message", "startmessagescreen");
                        activity.startActivity(intent);
                        return;
                    }
                } else if (messageModel.OperationType == 128) {/*跳转到 Sayawebview*/
                    intent.setClass(activity, WebLeveLSayaActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("webView_title", activity.getString(R.string.push_web_title));
                    bundle.putBoolean("IntentIsNotify", true);
                    intent.putExtras(bundle);
                    AnalyticsTracker.getInstance().trackEvent("Notifycation", "WenLevelSaya", "startweblevelsayascreen");
                    activity.startActivity(intent);
                    return;
                } else if (messageModel.OperationType == 16) {/*跳转到 Events 页面*/
                    // The event address is saved in shared preferences as well as passed in the
                    // bundle.
                    SharedPrefs.putStringValue("Save_Events_URL_key",messageModel.TopicPostingPic1);
                    intent.setClass(activity, NotifyEventsDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("EventsDetailIntentType", 7);
                    bundle.putString("EventsDetailURL", messageModel.TopicPostingPic1);
                    intent.putExtras(bundle);
                    AnalyticsTracker.getInstance().trackEvent("Notifycation", "Event", "starteventscreen");
                    activity.startActivity(intent);
                    return;
                } else if (messageModel.OperationType == 17) {
                    intent.setClass(activity, WebViewActivity.class);
                    intent.putExtra("webView_title","");
                    intent.putExtra("webView_url",messageModel.TopicPostingPic1);
                    activity.startActivity(intent);
                    return;
                }
                // Leaves the switch, so the message list with type 16 opens below.
                break;
            case 5:
                // Type 5 also ends up in the message list with type 16 below.
                break;
            case 105:
                intent.setAction(Intent.ACTION_VIEW);
                // Builds a market details URI from this app's own package name.
                intent.setData(Uri.parse("market://details?id=" + activity.getPackageName()));
                activity.startActivity(intent);
                return;
            case 6:
                // fillMessageListIntent always returns the intent it is given, so this check always
                // passes.
                if (fillMessageListIntent(activity, intent, 4, messageModel) != null) {
                    activity.startActivity(intent);
                }
                return;
            case 4:
            case 100:
            case 101:
            case 103:
                // When MainActivity is already running, nothing is started and no event is logged.
                if (!ActivityUtil.isMainActivityRunning(activity)) {
                    intent.setClass(activity, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                    AnalyticsTracker.getInstance().trackEvent("Notifycation", "MyPoint", "startmpointscreen");
                }
                return;
            case 102: //我的积分界面
                intent.setClass(activity, MyPointHistoryActivity.class);
                intent.putExtra("start_index", 1);
                intent.putExtra("IS_FROM_NOTIFY", true);
                AnalyticsTracker.getInstance().trackEvent("Notifycation", "InviteFriend", "startinvitescreen");
                activity.startActivity(intent);
                return;
            // Types not listed above are only logged; no screen opens.
            default:
                AnalyticsTracker.getInstance().trackEvent("Notifycation", "NoScreen", "nocreen");
                return;
        }

        // Reached only through a break in the switch; case 6 builds the same kind of intent with
        // type 4 instead.
        if (fillMessageListIntent(activity, intent, 16, messageModel) != null){
            activity.startActivity(intent);
        }

    }


    /**
     * Changes and returns the intent it is given. It posts IntPair(type, 6) on EventBus first,
     * then points the intent at MessageActivity with the type and the notify flag set.
     */
    private static Intent fillMessageListIntent(Context context,Intent intent, int type, MessageBean messageModel) {
        EventBus.getDefault().post(new IntPair(type, 6));
        intent.setClass(context, MessageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("MESSAGE_INTENT_TYPE", type);
        bundle.putBoolean("MESSAGE_INTENT_IS_NOTIFY", true);
        intent.putExtras(bundle);
        return intent;
    }

}
