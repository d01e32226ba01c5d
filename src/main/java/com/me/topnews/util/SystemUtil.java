package com.me.topnews.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.base.CGSize;
import com.me.topnews.bean.UserBean;
import com.me.topnews.constant.Constants;
import com.me.topnews.constant.HttpConstants;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.manager.AboutUserPartManage;
import com.me.topnews.manager.NewsDetailManager;
import com.me.topnews.service.MqttService;
import com.me.topnews.view.CustomUpdateDialog;
import com.me.topnews.view.ShowRatingPopDIalog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Screen, time, font, image-address, dialog and report helpers shared by the old screens.
 */
public class SystemUtil {
    private static final String TAG = "SystemUtil";
    /** Clicks closer than this (ms) to the previous accepted one are ignored. */
    private static final int CLICK_INTERVAL = 500;
    private static final int DIFFERENT_CLICK_INTERVAL = 1000;
    /** Cached news younger than this (seconds) is shown while online. */
    private static final int LOCAL_NEWS_VALID_SECONDS = 24 * 60 * 60;
    /** Cached rows older than this (seconds) are cleared. */
    private static final int DELETE_CACHE_SECONDS = 3 * 24 * 60 * 60;
    /** Content taller than this many lines is cut in the humor list. */
    private static final int HUMOR_MEASURE_MARGIN_DP = 30;

    private static int mainNewsListTitleSize;
    private static long lastClickTime;
    private static long lastDifferentClickTime;
    private static Typeface normalTypeface, boldTypeface, goTypeface;
    private static ProgressDialog progressDialog;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Told when loadImage is done: state 1 and the saved file, or 0 and null. */
    public interface LoadImageDelegate {
        void LoadDate(int state, String picturePath);
    }

    private static Context app() {
        return AppApplication.getApp();
    }

    // ---------------------------------------------------------------- screen and views

    private static DisplayMetrics metrics() {
        return app().getResources().getDisplayMetrics();
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static int getWindowsWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getWindowsHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    public static int getStatusBarHeight() {
        Resources res = app().getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** The size the view takes when measured without limits. */
    public static CGSize getViewSize(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return CGSize.CgSizeMak(view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    public static int getToolBarHeight(View view) {
        return getViewSize(view).Height;
    }

    /** Width in pixels of the view's text in its own paint. */
    public static int getArialTextWidth(TextView textView) {
        CharSequence text = textView.getText();
        return text == null ? 0 : (int) Math.ceil(textView.getPaint().measureText(text.toString()));
    }

    public static View inflate(int layoutId) {
        return LayoutInflater.from(app()).inflate(layoutId, null);
    }

    public static String getString(int resId) {
        return app().getString(resId);
    }

    /**
     * Title size (px) of the news lists: the largest size, from 30 dp down, at which three title
     * lines fit beside a one-picture row's thumbnail (a third of the screen, 4:3). Measured once
     * and then kept.
     */
    public static synchronized int getMainNewsListTitleSize() {
        if (mainNewsListTitleSize > 0) {
            return mainNewsListTitleSize;
        }
        float third = (getScreenWidth() - DataTools.dip2px(30)) / 3f;
        int titleWidth = (int) (2 * third + DataTools.dip2px(10));
        float titleHeight = 3 * third / 4 - DataTools.dip2px(24);
        TextView measureView = new TextView(app());
        measureView.setLines(3);
        int size = 30;
        while (size > 1 && measureTextHeight(measureView, titleWidth, size) > titleHeight) {
            size--;
        }
        mainNewsListTitleSize = DataTools.dip2px(size);
        return mainNewsListTitleSize;
    }

    private static int measureTextHeight(TextView view, int width, int sizeDp) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, DataTools.dip2px(sizeDp));
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    /** Lines the humor content takes at the list's title size and the screen width. */
    public static int getHumorContentTextMaxLine(String content) {
        if (TextUtils.isEmpty(content)) {
            return 0;
        }
        TextPaint paint = new TextPaint();
        paint.setTextSize(getMainNewsListTitleSize());
        paint.setTypeface(getNormalTypeFace());
        int width = getScreenWidth() - DataTools.dip2px(HUMOR_MEASURE_MARGIN_DP);
        StaticLayout layout = new StaticLayout(content, paint, Math.max(1, width), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0f, false);
        return layout.getLineCount();
    }

    // ---------------------------------------------------------------- fonts

    private static Typeface fromAsset(String path) {
        try {
            return Typeface.createFromAsset(app().getAssets(), path);
        } catch (Exception e) {
            Tools.debugger(TAG, "font " + path + " not found: " + e);
            return Typeface.DEFAULT;
        }
    }

    public static Typeface getNormalTypeFace() {
        if (normalTypeface == null) {
            normalTypeface = fromAsset(Constants.NormalFont);
        }
        return normalTypeface;
    }

    public static Typeface getBoldTypeFace() {
        if (boldTypeface == null) {
            boldTypeface = fromAsset(Constants.BoldFont);
        }
        return boldTypeface;
    }

    public static Typeface getGOTypeFace() {
        if (goTypeface == null) {
            goTypeface = fromAsset(Constants.GOFont);
        }
        return goTypeface;
    }

    /** Typeface of the input boxes and buttons. */
    public static Typeface setTypeForButtonEdit() {
        return getNormalTypeFace();
    }

    // ---------------------------------------------------------------- clicks and time

    /** True when this click follows the last accepted one by less than 500 ms. */
    public static boolean isClickDoubleShort() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < CLICK_INTERVAL && now - lastClickTime > 0) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /** Like isClickDoubleShort, with its own clock and a 1 s interval. */
    public static boolean isClickDifferentDouubleShort() {
        long now = System.currentTimeMillis();
        if (now - lastDifferentClickTime < DIFFERENT_CLICK_INTERVAL && now - lastDifferentClickTime > 0) {
            return true;
        }
        lastDifferentClickTime = now;
        return false;
    }

    /** Now in Unix seconds. */
    public static int getCurrentSecond() {
        return (int) (System.currentTimeMillis() / 1000L);
    }

    /** Oldest save time (seconds) of cached news still shown online, moved back by offset seconds. */
    public static int getLocalNewsSaveTime(long offset) {
        return (int) (getCurrentSecond() - LOCAL_NEWS_VALID_SECONDS - offset);
    }

    /** Cached rows saved before this time (seconds) are cleared. */
    public static int getDeleteCacheTime() {
        return getCurrentSecond() - DELETE_CACHE_SECONDS;
    }

    /** How many times the app was started, as counted for the rating prompt. */
    public static int getStartTimes() {
        return ConfigManager.getIntValue(app(), ShowRatingPopDIalog.HAS_START_APP_TIMES, 0);
    }

    /** Stores the first start after install (the rating prompt's first-start time), once. */
    public static void saveInstalledFirst() {
        if (ConfigManager.getIntValue(ShowRatingPopDIalog.APP_FIRST_START_TIME) == 0) {
            ShowRatingPopDIalog.ResetRatingCalculateTime();
        }
    }

    // ---------------------------------------------------------------- text and addresses

    /** The text without tabs and line breaks. */
    public static String replaceBlank(String str) {
        if (str == null) {
            return "";
        }
        return str.replaceAll("[\\t\\r\\n]", "");
    }

    public static boolean isGifImage(String url) {
        return url != null && url.toLowerCase(Locale.US).contains(".gif");
    }

    /**
     * The address of the image resized by the image server: "name_WxH.jpg" style addresses get
     * "_WAHA1A100.webp", others "WxH.jpg" in the same folder.
     */
    public static String getSitSizeImagePath(String src, int width, int height) {
        try {
            if (TextUtils.isEmpty(src)) {
                return src;
            }
            int index = src.lastIndexOf("_");
            if (index == -1) {
                return src.substring(0, src.lastIndexOf("/") + 1) + width + "x" + height + ".jpg";
            }
            return src.substring(0, index + 1) + width + "A" + height + "A1A100.webp";
        } catch (Exception e) {
            e.printStackTrace();
            return src;
        }
    }

    /** Like getSitSizeImagePath, always as a jpg. */
    public static String getSitSizeImagePathWithJpg(String src, int width, int height) {
        try {
            if (TextUtils.isEmpty(src)) {
                return src;
            }
            int index = src.lastIndexOf("_");
            String pre = index == -1 ? src.substring(0, src.lastIndexOf("/") + 1) : src.substring(0, index + 1);
            return pre + width + "x" + height + ".jpg";
        } catch (Exception e) {
            e.printStackTrace();
            return src;
        }
    }

    public static String getSitSizeImagePathHeaderPhoto(String src, int width, int height) {
        return getSitSizeImagePath(src, width, height);
    }

    public static String getSitSizeImagePathInTopicDetail(String src, int width, int height) {
        return getSitSizeImagePath(src, width, height);
    }

    private static final Pattern SIZE_IN_NAME = Pattern.compile("_(\\d+)[xXA](\\d+)");

    /** The picture size written in the address ("_640x480" or "_640A480"), or null. */
    public static CGSize getImageSizeFromPath(String src) {
        if (TextUtils.isEmpty(src)) {
            return null;
        }
        String name = src.substring(src.lastIndexOf("/") + 1);
        Matcher m = SIZE_IN_NAME.matcher(name);
        if (m.find()) {
            try {
                return CGSize.CgSizeMak(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)));
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    /** The server's message in a failed response, else its Result. */
    public static String getHttpResponse(JSONObject response) {
        if (response == null) {
            return "";
        }
        if (!TextUtils.isEmpty(response.optString("Message"))) {
            return response.optString("Message");
        }
        if (!TextUtils.isEmpty(response.optString("message"))) {
            return response.optString("message");
        }
        return response.optString("Result");
    }

    // ---------------------------------------------------------------- dialogs and toasts

    /** Shows a modal "loading" dialog over the current screen. */
    public static void netWorkProgressDialog() {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                Activity activity = BaseActivity.getActivity();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                if (progressDialog != null && progressDialog.isShowing()) {
                    return;
                }
                progressDialog = new ProgressDialog(activity);
                progressDialog.setMessage(activity.getString(R.string.loading));
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
            }
        });
    }

    public static void netWorkProgressDialogHidden() {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                progressDialog = null;
            }
        });
    }

    public static void toastNetWork() {
        CustomToast.showToast(R.string._toast_network_disconnected);
    }

    /** The server's message when there is one, else the network toast. */
    public static void toastNetWork(String message) {
        if (TextUtils.isEmpty(message)) {
            toastNetWork();
        } else {
            CustomToast.showToast(message);
        }
    }

    /** Asks the user to rate the app. */
    public static void showRatingPrompt(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ShowRatingPopDIalog.getInstance().show();
    }

    /** Offers the update when the server named a newer version than this one. */
    public static void AppInfoHint(Activity activity) {
        int latest = ConfigManager.getIntValue(activity, Constants.LASTEST_VERSION_CODE, 0);
        if (latest > Common.getVersionCode(activity) && !activity.isFinishing()) {
            new CustomUpdateDialog(activity).show();
        }
    }

    // ---------------------------------------------------------------- reports

    private static MyHttpCallBack<String> reportCallBack() {
        return new MyHttpCallBack<String>() {
            @Override
            public void CallBack(HttpState state, String message) {
                if (state == HttpState.Success) {
                    CustomToast.showToast(R.string.report_submit_success_text);
                } else {
                    toastNetWork(message);
                }
            }
        };
    }

    /** Lets the user pick one of reasons under title, then reports the item of articleType. */
    public static void ReportNewsHUmorGalleryDetail(final int id, String title, String[] reasons, final int articleType) {
        Activity activity = BaseActivity.getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setItems(reasons, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        NewsDetailManager.getInstance().reportNews(id, which, articleType, 1, reportCallBack());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Reports the item of articleType without a reason. */
    public static void ReportNewsHUmorGalleryDetail(int id, int articleType) {
        NewsDetailManager.getInstance().reportNews(id, 0, articleType, 1, reportCallBack());
    }

    public static void ReportNews(Context context, int id, int articleType) {
        NewsDetailManager.getInstance().reportNews(id, 0, articleType, 1, reportCallBack());
    }

    /** Reports the body of a post for the reason index tag. */
    public static void NorvanoReportBody(int id, int tag, int articleType) {
        NewsDetailManager.getInstance().reportNews(id, tag, articleType, 1, reportCallBack());
    }

    /** Reports a comment for the reason index tag. */
    public static void NorvanoReportComment(int commentId, int tag, int articleType) {
        NewsDetailManager.getInstance().reportNews(commentId, tag, articleType, 2, reportCallBack());
    }

    // ---------------------------------------------------------------- account, locale, services

    /** Signs the user out, tells the caller by resultCode and closes the screen. */
    public static void AppLogout(int userThirdType, Activity activity, int resultCode) {
        Tools.debugger(TAG, "AppLogout userThirdType=" + userThirdType);
        try {
            com.facebook.login.LoginManager.getInstance().logOut();
        } catch (Throwable e) {
            Tools.debugger(TAG, "facebook logout: " + e);
        }
        ConfigManager.setUserId(activity, "");
        UserData.GetInstance(activity).setUserBaseInfo(null);
        activity.setResult(resultCode);
        activity.finish();
    }

    /** Refreshes the signed-in third-party user on the server. */
    public void getThiredUserInfo() {
        UserData userData = UserData.GetInstance(app());
        if (userData.getIsAnonymous()) {
            return;
        }
        UserBean user = userData.GetUserBaseInfo();
        Integer type = user.UserThirdType != null ? user.UserThirdType : user.LoginType;
        if (type != null) {
            AboutUserPartManage.getInstanceManager().updateThiredUserInfo(user, type);
        }
    }

    /**
     * Applies the chosen language to the context's resources: 0 follows the system, 1 Chinese,
     * 2 English, 3 Indonesian.
     */
    public static void getWithinAppLocale(Context context, int languageId) {
        Locale locale;
        switch (languageId) {
            case 1:
                locale = Locale.SIMPLIFIED_CHINESE;
                break;
            case 2:
                locale = Locale.ENGLISH;
                break;
            case 3:
                locale = new Locale("in", "ID");
                break;
            default:
                locale = Locale.getDefault();
                break;
        }
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.locale = locale;
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /** The intent that starts the MQTT push service. */
    /** The start intent of MqttService with what it connects with: the push relay's address and port, and this device's client id and password. */
    public static Intent getMQTTNewsPushIntent() {
        Intent intent = new Intent(MqttService.ACTION_START);
        intent.setPackage(app().getPackageName());
        intent.putExtra(MqttService.SERVEADDRESS, HttpConstants.MQTTSERVERADRESS);
        intent.putExtra(MqttService.PORT, HttpConstants.MQTTSERVERPORT);
        intent.putExtra(MqttService.CLIENTID, ConfigManager.getStringValue(app(), Constants.CLIENTID));
        intent.putExtra(MqttService.PASSWORD, ConfigManager.getStringValue(app(), Constants.MQTTPASSWORD));
        return intent;
    }

    public static boolean isProessRunning(String processName) {
        ActivityManager am = (ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.processName.equals(processName)) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- images

    /** Downloads the image and saves it as a jpg under Pictures; tells the delegate on the main thread. */
    public static void loadImage(String url, final LoadImageDelegate delegate) {
        ImageLoader.getInstance().loadImage(url, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                String path = saveBitmap(loadedImage, imageUri);
                if (delegate != null) {
                    delegate.LoadDate(path == null ? 0 : 1, path);
                }
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                if (delegate != null) {
                    delegate.LoadDate(0, null);
                }
            }
        });
    }

    private static String saveBitmap(Bitmap bitmap, String uri) {
        if (bitmap == null) {
            return null;
        }
        try {
            File dir = app().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (dir == null) {
                dir = app().getFilesDir();
            }
            if (!dir.exists() && !dir.mkdirs()) {
                return null;
            }
            File file = new File(dir, "img_" + Math.abs(uri.hashCode()) + ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } finally {
                out.close();
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
