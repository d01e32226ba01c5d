/*
 * Shows a level web page and handles its sign-in bridge calls. actionStart passes a title and a
 * push flag, which initVariables reads back; loadData sets the title and records the screen. Each
 * onResume rebuilds the URL from the login state and reloads it when online. The bridge handlers
 * parse user and sign-in JSON from the page, show the sign-in dialog, and store the sign state in
 * SharedPrefs and UserDataManager, posting an EventBus event.
 */
package com.me.module.other.user.userlevel.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.daldavex.norvano.R;
import com.me.common.activity.DeepLinkManageActivity;
import com.me.common.entity.UserBean;
import com.me.common.manager.AppDialogManager;
import com.me.common.util.EventFactory;
import com.me.common.util.SharedPrefs;
import com.me.common.util.UserStateEvent2;
import com.me.common.view.loading.CustomLoadingView;
import com.me.mvvm.ui.activity.MainActivity;

import storage.UserDataManager;

import analytics.AnalyticsTracker;

import stack.ActivityStackUtil;

import app.config.ConfigConstants;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import tools.MainLauncher;
import utils.JsonUtils;
import utils.ResourceUtils;

import score.ScoreToast;


import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

import app.userprofile.UserSession;

public class WebLeveLSayaActivity extends BaseWebActivity {

    private String mTitles;
    private boolean mIsNotifyIntent = false;
    public static final String TITLE = "webView_title";
    public static final String IntentIsNotify = "IntentIsNotify";

    private SignHintDialog mSignHintDialog;//签到

    /**
     * Starting through here always marks the launch as not from a push, so onBackPressed then
     * never launches MainActivity.
     */
    public static void actionStart(Context context, String title) {
        Intent intent = new Intent(context, WebLeveLSayaActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putBoolean(IntentIsNotify, false);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }



    @Override
    protected void initVariables() {
        // getExtras returns null when the intent carries no extras, so this expects a bundle such
        // as the one actionStart puts.
        Bundle bundle = getIntent().getExtras();
        mTitles = bundle.getString(TITLE);
        mIsNotifyIntent = bundle.getBoolean(IntentIsNotify);
    }

    @Override
    protected boolean hasTitle() {
        return true;
    }

    @Override
    protected void loadData() {
        AnalyticsTracker.getInstance().trackScreen("Level Saya");
        mTitle.setText(mTitles);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //判断是否需要再回调给h5
        if (requestCode == 1560 && resultCode == 1561) {
            // Runs only for request code 1560 with result code 1561. It shows the saved score
            // toast and sends the current user id to the page's loginSuccess handler.
            ScoreToast.showSaved(mContext, ScoreToast.getSavedScore(), ScoreToast.getSavedLevel(), ScoreToast.getSavedHonor());
            callLoginSuccess(UserSession.getInstance().getUser().getUserId());
        }
    }

    @Override
    public void onBackPressed() {
        // The base back handling runs first. Only when the activity was opened from a push and
        // MainActivity is missing from the stack does MainLauncher start it.
        super.onBackPressed();
        //  当前activity是否为push进入的
        if (mIsNotifyIntent) {
            //返回时，如果目前没有MainActivity打开（push打开），需要拉起MainActivity
            if (ActivityStackUtil.isActivityMissing(mContext, MainActivity.class))
                MainLauncher.launch(mContext);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // IsLogin is 0 when the session's user id is empty and 1 otherwise; the user id is
        // appended in both cases.
        if (UserSession.getInstance().isUserIdEmpty()) {
            mWebUrl = "https://m.app.example/Home/AppLevelSaya?IsLogin=0&userId=" + UserSession.getInstance().getUserId();
        } else {
            mWebUrl = "https://m.app.example/Home/AppLevelSaya?IsLogin=1&userId=" + UserSession.getInstance().getUserId();
        }

        //判断是否跳schem链接
        checkDeepLinkUrl(mWebUrl);

        // The reload listener is replaced on each resume and repeats the same check and load. Both
        // paths go through isNetConnect, so being offline shows the not-connected view instead.
        mLoadingView.setOnReloadListener(new CustomLoadingView.ReloadListener() {
            @Override
            public void onReload() {
                if (isNetConnect()) loadWebUrl(mWebUrl);
            }
        });

        if (isNetConnect()) loadWebUrl(mWebUrl);
    }

    /**
     * 检测schme链接
     *
     */
    private void checkDeepLinkUrl(String url) {
        // Null, empty and http(s) URLs do nothing. Otherwise the URL goes to DeepLinkManageActivity as
        // intent data, and this activity finishes.
        if (TextUtils.isEmpty(url) || url.startsWith("http://") || url.startsWith("https://")) return;
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(this, DeepLinkManageActivity.class);
        intent.setData(uri);
        startActivity(intent);
        finish();
    }

    @Override
    protected void registerJsToNative() {
        //登录
        appLogin();

        //同步用户信息
        getUserSignInfo();
        //签到
        getSignState();
    }

    /**
     * 获取签到信息
     */
    private void getUserSignInfo() {
        // Empty data is ignored. Otherwise the JSON is mapped onto UserBean and saved, with the
        // score toast shown.
        mWebView.registerHandler("getUserSignInfo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (!TextUtils.isEmpty(data)) {
                    UserBean mUserBean = JsonUtils.fromJson(data, UserBean.class);
                    updateUserSignInfo(mUserBean, true);
                }
            }
        });
    }

    private void getSignState() {
        mWebView.registerHandler("getSignState", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                AnalyticsTracker.getInstance().trackEvent("LevelSaya", "LevelSaya", "Ambil Poin Button");
                if (!TextUtils.isEmpty(data)) {
                    UserBean mUserBean = new UserBean();
                    try {
                        JSONObject responseObject = new JSONObject(data);
                        // Message falls back to the default sign error text when the JSON has no
                        // Message key.
                        mUserBean.Message = responseObject.has("Message") ? responseObject.getString("Message") : ResourceUtils.getString(R.string.msg_api_default_sign_error);
                        if (responseObject.has("Result")) {
                            if (responseObject.getString("Result").equals("success")) {
                                // On success the bean is rebuilt from the full JSON, so the
                                // Message read above is replaced by whatever fromJson maps. IsSign
                                // is then forced to true.
                                mUserBean = JsonUtils.fromJson(data, UserBean.class);
                                mUserBean.setIsSign(true);
                                showSignHint(mUserBean, true, false);
                            } else {
                                // getBoolean throws JSONException when IsSign is missing or can't
                                // be read as a boolean, and the catch then shows the default
                                // error. Example: {"Result":"fail","IsSign":true,"Message":"x"}
                                // shows a hint with message x and no success animation, then
                                // stores the sign state as true.
                                boolean isSignState = responseObject.getBoolean("IsSign");
                                mUserBean.setIsSign(isSignState);
                                showSignHint(mUserBean, false, false);
                            }
                            updateUserSignInfo(mUserBean, false);

                        } else {
                            // Without a Result key, only the hint is shown and the stored sign
                            // state stays unchanged.
                            showSignHint(mUserBean, false, false);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mUserBean.Message = ResourceUtils.getString(R.string.msg_api_default_sign_error);
                        showSignHint(mUserBean, false, false);
                    }
                }
            }
        });

    }

    //------------签到处理开始---------------
    private void showSignHint(UserBean userBean, boolean hasShowSuccessAnim, boolean showToast) {
        // Returns without showing anything while AppDialogManager reports that a dialog is shown.
        if (AppDialogManager.getInstance().isDialogShown()) {//如果弹窗已经被打开
            return;
        }
        // A dialog that is already showing is only refreshed and keeps the data it was bound with
        // at creation. Otherwise a new dialog is built and bound with userBean.
        if (mSignHintDialog != null && mSignHintDialog.isShowing()) {//如果已经打开，则刷新
            mSignHintDialog.refreshView();
        } else {//第一次显示
            mSignHintDialog = new SignHintDialog(mContext, R.style.style_no_dim_dialog_bottom_white, R.layout.dialog_sign_hint_h5);
            mSignHintDialog.bindData(userBean, hasShowSuccessAnim, showToast);
        }
        mSignHintDialog.show();
        mSignHintDialog.refreshView();
    }

    //若用户签到完成，更新UI
    private void updateUserSignInfo(UserBean user, boolean isShowUserScore) {
        // The flag is stored under the user id followed by PreI_UserIdSignData, so each user has a
        // separate entry.
        SharedPrefs.putBoolean(UserSession.getInstance().getUserId() + ConfigConstants.PreI_UserIdSignData, user.getIsSign());
        UserDataManager.getInstance().updateSignState(user.getIsSign());
        EventBus.getDefault().post(new UserStateEvent2(EventFactory.UserStateChange.ProfilSetting));
        // Only the getUserSignInfo path passes true, which shows score, level and honor.
        if (isShowUserScore) {
            ScoreToast.showUserScore(user.getUserScore(), user.getUserLevel(), user.getUserHonor());
        }
    }
}
