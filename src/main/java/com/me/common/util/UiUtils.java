/*
 * Static UI helpers built around a few shared caches: lazily loaded typefaces, a measured title
 * text size kept in memory and in PrefsHelper, a reusable measuring TextView, the last accepted
 * click time, and the current login-guide dialog. Title sizing runs getCachedOnePicTitleSize, then
 * computeOnePicTitleSize, then measureTextHeight, shrinking a font until three lines fit a box
 * derived from screen width. The report dialogs send a picked position through sendRequest, which
 * shows the loading dialog, calls NewsActionManager and reports the result with a toast.
 * lazyLoadImages and buildImageScript work as a pair: the first moves image URLs into data-src,
 * and the second's script restores or shrinks them in the WebView.
 */
package com.me.common.util;

import com.daldavex.norvano.R;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.me.topnews.interfaces.HttpState;
import com.me.common.manager.AppDialogManager;
import com.me.module.other.login.activity.LoginPlatformActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.config.AppConfig;
import app.news.NewsActionManager;
import app.ratedialog.ChoiceDialog;
import app.userprofile.UserSession;
import app.util.Vec2;
import db.DensityUtils;
import prefs.PrefsHelper;
import me.norvano.cpframe.ui.BaseApplication;
import mvp.ResultCallback2;

import org.json.JSONObject;

/**
 * UI 工具类
 * 封装 Toast、尺寸、字体、图片地址和弹框相关的通用能力。
 */
public class UiUtils {
    /**
     * 0 means not computed yet. Once set, it holds a pixel size that stays for the life of the
     * process.
     */
    private static int cachedOnePicTitleSize;
    private static Typeface robotoMediumTypeface;
    /**
     * Time of the last click isFastClick accepted. It is shared by every caller, so taps on
     * different views throttle each other.
     */
    private static long lastClickTime;
    /**
     * Reused by measureTextHeight. getCachedOnePicTitleSize sets it to null after each call, so it
     * is rebuilt when next needed.
     */
    private static TextView measureView;
    private static Typeface hindTypeface;
    /**
     * Replaced on each showLoginGuideDialog; dismissGuideDialog acts on whichever dialog was
     * stored last.
     */
    private static Dialog loginGuideDialog;

    public static String getString(int resId) {
        return BaseApplication.getContext().getString(resId);
    }

    /**
     * Measuring with UNSPECIFIED in both axes gives the view's own desired size, with no parent
     * limit. The width and height are returned as a Vec2.
     */
    public static Vec2 measureViewSize(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return Vec2.of(view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * The context argument is not used; the width comes from the application context.
     */
    public static int screenWidthFor(Context context) {
        return getDisplayWidth();
    }

    /**
     * Takes a third of the screen width minus 30 dp, s. The box is 2s plus 10 dp wide and 3s/4
     * minus 24 dp high. For example, a 1080 px screen at density 3 gives s = 330, a 690 px width
     * and a 175.5 px height. Both methods that reach here are synchronized on the class.
     */
    private static synchronized int computeOnePicTitleSize() {
        Context context = BaseApplication.getContext();
        int prefTextSize = PrefsHelper.getInt("OnePicTitle_TYpe");
        // A stored pixel size skips the measuring entirely, so the first result found is reused on
        // later launches.
        if (prefTextSize > 0) return prefTextSize;

        // 整数除法：三等分后的单图宽度
        float s = (getDisplayWidth() - DensityUtils.dpToPx(context, 30)) / 3;
        float titleTextViewWidth = (2 * s) + DensityUtils.dpToPx(context, 10);

        float titleTextViewHeight = (3 * s) / 4 - DensityUtils.dpToPx(context, 24);

        int targetLines = 3;
        int targetWidth = (int) titleTextViewWidth;

        int currentSize = 30;
        int h = measureTextHeight(targetWidth, currentSize, targetLines);
        // Starts at 30 dp and steps down by 1 dp. It stops at the first size whose three-line
        // height fits the box, or when the size reaches 0.
        while (h > titleTextViewHeight && currentSize > 0) {
            currentSize--;
            h = measureTextHeight(targetWidth, currentSize, targetLines);
        }

        // If no size fits, the dimension resource is returned without being written to prefs, so a
        // later process measures again.
        if (currentSize <= 0) {
            return (int) context.getResources().getDimension(R.dimen.new_list_item_tv_title_size);
        }

        // The saved value is in pixels, converted from the dp size the loop stopped at.
        prefTextSize = DensityUtils.dpToPx(context, currentSize);
        PrefsHelper.putInt("OnePicTitle_TYpe", prefTextSize);

        return prefTextSize;
    }

    public static boolean isFastClick() {
        return isFastClick(500);
    }

    /**
     * Returns true only when the time since the last accepted click is strictly between 0 and
     * interval. Only a false result moves lastClickTime, so fast taps keep measuring from the
     * first accepted one. With interval 500 and an accepted tap at 1000, a tap at 1300 is fast,
     * and a tap at 1600 is accepted and becomes the new base. A gap of 0, or a clock that went
     * backwards, counts as not fast.
     */
    public static boolean isFastClick(int interval) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < interval && currentTime - lastClickTime > 0) {
            return true;
        } else {
            lastClickTime = currentTime;
            return false;
        }
    }

    /**
     * Compares Build.MANUFACTURER exactly, with case sensitivity.
     */
    private static boolean isMeizuDevice(int version) {
        String manufacturer = Build.MANUFACTURER;
        return TextUtils.equals(manufacturer, "Meizu");
    }

    /**
     * Only ConnectionResult.SUCCESS counts; every other status returns false.
     */
    public static boolean isGooglePlayAvailable(Context context) {
        int googleServices = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        if (googleServices == ConnectionResult.SUCCESS) {
            return true;
        }
        return false;
    }

    private static boolean isXiaomiDevice(int version) {
        String manufacturer = Build.MANUFACTURER;
        return TextUtils.equals(manufacturer, "Xiaomi");
    }

    public static boolean isBrandMatch(String brand) {
        return matchBrandVersion(brand, null);
    }

    /**
     * The brand is trimmed and lower-cased. The version defaults to "0", and each non-digit
     * character in it becomes a space before trimming, so "v12" becomes "12". Through isBrandMatch
     * the version is always "0".
     */
    private static boolean matchBrandVersion(String brand, String version) {
        if (TextUtils.isEmpty(brand)) {
            return false;
        }

        brand = brand.trim().toLowerCase();
        version = TextUtils.isEmpty(version) ? "0" : version;
        version = Pattern.compile("[^0-9]").matcher(version).replaceAll(" ").trim();

        // Substring checks run in order, so a brand containing both "mi" and "fly" takes this
        // branch. Each branch's result depends only on the manufacturer string.
        if (brand.contains("mi")) return isXiaomiDevice(Integer.parseInt(version));
        if (brand.contains("fly")) return isMeizuDevice(Integer.parseInt(version));

        return false;
    }

    /**
     * 点击弹出框监听
     *
     * @param newsId
     * @param articleType
     * @param parent
     * @param view
     * @param pos
     */
    private static void onPickerItemClickActivity(final FragmentActivity activity, final int newsId, final int articleType, AdapterView parent, View view, int pos, long id) {
        // The picked list position becomes the report's reason index, with articleTypeDetail fixed
        // at 1.
        sendRequest(activity, newsId, pos, articleType, 1);
    }

    private static void onPickerItemClickContext(final Context context, final int newsId, final int articleType, AdapterView parent, View view, int pos, long id) {
        // Also sends articleTypeDetail 1.
        sendRequest(context, newsId, pos, articleType, 1);
    }


    /**
     * Targets the Play Store package with a market details URI. NEW_TASK lets a non-activity
     * context start it. An empty package name returns silently. Unavailable Play services, or any
     * exception while launching, shows the same failure toast.
     */
    public static void openGooglePlayStore(Context context, String app_package_name) {
        if (isGooglePlayAvailable(context)) {
            try {
                if (TextUtils.isEmpty(app_package_name)) return;
                Uri uri = Uri.parse("market://details?id=" + app_package_name);
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.setPackage("com.android.vending");
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(goToMarket);
            } catch (Exception e) {
                Toast.makeText(context, "Opening up the Google market failed", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "Opening up the Google market failed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 显示加载对话框
     *
     * @param context
     */

    public static void showLoading(Context context) {
        LoadingDialogUtil.showProgressDialog(context);
    }

    /**
     * 隐藏加载对话框
     *
     * @param context
     */

    public static void hideLoading(Context context) {
        // The context argument is not used; the dismiss acts on the dialog held by
        // LoadingDialogUtil.
        LoadingDialogUtil.dismissProgressDialog();
    }

    /**
     * 使用懒加载
     *
     * @param htmlContent
     */
    public static String lazyLoadImages(String htmlContent) {
        // Converts every double quote to a single quote, then finds img tags. Within each match it
        // captures each src value up to a double quote, "/>" or whitespace; a single-quoted value
        // keeps its quotes. Each new value without ".js" is replaced everywhere in the whole HTML
        // by the bundled default_image.png, followed by data-src holding the original value. The
        // list stops a URL from being rewritten twice. The greedy tag pattern can span several
        // tags on one line, so the inner loop handles every src within one match.
        if (htmlContent == null) {
            return "";
        }
        String html = htmlContent.replace("\"", "'");
        String tag = "<img.*src\\s*=\\s*(.*?)[^>]*?>";
        Pattern p = Pattern.compile(tag, Pattern.CASE_INSENSITIVE);
        Matcher matcher = p.matcher(html);
        List<String> imgSrcList = new ArrayList<String>();
        while (matcher.find()) {
            String imgStr = matcher.group(); // 将图片整个标签赋值给变量imgStr
            String tagSrc = "src\\s*=\\s*\"?(.*?)(\"|/\\s*>|\\s+)";
            Pattern p1 = Pattern.compile(tagSrc);
            Matcher srcM = p1.matcher(imgStr);
            while (srcM.find()) {
                String imgUrl = srcM.group(1);// 取出src里对应的值。
                if (!imgSrcList.contains(imgUrl) && !imgUrl.contains(".js")) {// 如果图片url已经被放在这个list里了，就不替换成懒加载的图片了
                    html = html.replace(imgUrl, "'file:///android_asset/default_image.png' data-src=" + imgUrl);
                    imgSrcList.add(imgUrl);
                }
            }
        }
        return html;
    }

    /**
     * 构建一个网页的图片js
     *
     * @param context
     * @return
     */
    public static String buildImageScript(Context context) {
        // Chooses between two scripts using the network state and image_load_config_key, which
        // defaults to 1. On a connection other than Wi-Fi with a setting other than 1, each
        // non-GIF image becomes a small version from the imagelistner JavaScript bridge at 35%
        // width. Tapping it expands it to the original, or opens it if it is already the original.
        // Otherwise each image's src is set from data-src when online, or to the default asset
        // when offline, and tapping opens it.
        int load = PrefsHelper.getIntFromContext(context, "image_load_config_key", 1);
        String str = "";
        if (!NetworkHelper.isWifiConnected(context) && load != 1 && NetworkHelper.isNetworkConnected(context)) {
            str = "javascript:(function(){var objs = document.getElementsByTagName(\"img\"); for(var i=0;i<objs.length;i++){" +
                    "var isgif=window.imagelistner.isGif(i);if(!isgif){var samllPic=window.imagelistner.getSamllImage(i);window.imagelistner.showSamllImage(samllPic);objs[i].setAttribute('src',samllPic);objs[i].style.width='35%';objs[i].onclick=function(){  var ImageUrl=this.src;var orignalPic=window.imagelistner.getOriginalImage(ImageUrl);if(ImageUrl==orignalPic){window.imagelistner.openImage(this.src);}else{this.style.width='100%';window.imagelistner.showSamllImage(orignalPic);this.setAttribute('src',orignalPic);}}  }else{window.imagelistner.notGif(i);}}})()";
        } else {
            str = "javascript:(function(){var objs = document.getElementsByTagName(\"img\"); for(var i=0;i<objs.length;i++){var pic=objs[i].getAttribute('data-src');" +
                    ((NetworkHelper.isNetworkConnected(context)) ? "objs[i].setAttribute('src',pic);" : "objs[i].setAttribute('src','file:///android_asset/default_image.png');") +
                    "objs[i].onclick=function(){  window.imagelistner.openImage(this.src);}  }})()";
        }
        return str;
    }

    /**
     * 显示弹出框
     *
     * @param context
     * @param newsId
     * @param messages
     * @param articleType
     */

    public static void showSingleChoiceDialog(final Context context, final int newsId, String title, String[] messages, final int articleType) {
        // The order of the messages array sets the reason index sent for each position.
        ChoiceDialog dialog = new ChoiceDialog(context, title, messages, (parent, view, pos, id) -> onPickerItemClickContext(context, newsId, articleType, parent, view, pos, id));
        dialog.show();
    }

    /**
     * 显示弹出框
     *
     * @param activity
     * @param newsId
     * @param articleType
     */
    public static void showOptionsDialog(final FragmentActivity activity, final int newsId, final int articleType) {
        // Positions 0 to 2 follow the three option strings in array order and are sent as the
        // reason index.
        ChoiceDialog dialog = new ChoiceDialog(activity, R.string.options_dialog_title, new int[]{R.string.option_not_interested, R.string.option_report, R.string.option_block_source}, (parent, view, pos, id) -> onPickerItemClickActivity(activity, newsId, articleType, parent, view, pos, id));
        dialog.show();
    }

    /**
     * 显示引导登录的弹出框
     *
     * @param context
     */
    public static void showLoginGuideDialog(final Activity context) {
        // Sets the start_times_key_register count to zero before building the dialog.
        SharedPrefs.putIntValue("start_times_key_register", 0);
        loginGuideDialog = new Dialog(context, R.style.Dialog_Fullscreen);
        View guideDialog = View.inflate(context, R.layout.activity_reagise_now_hint, null);
        loginGuideDialog.setContentView(guideDialog);
        RelativeLayout rootLayout = guideDialog.findViewById(R.id.rl_guide_root_layout);

        TextView cancelView = guideDialog.findViewById(R.id.tv_guide_cancel);
        TextView registerView = guideDialog.findViewById(R.id.tv_guide_register);

        // The content box takes 3/4 of the screen width, so 1080 px gives 810. Each button gets
        // half of that minus 0.5, truncated: 810 / 2 - 0.5 = 404.5, which becomes 404.
        float parentWidth = (float) (getDisplayWidth() * 3.0 / 4.0);
        guideDialog.findViewById(R.id.fl_guide_content).getLayoutParams().width = (int) parentWidth;

        int btnWidth = cancelView.getLayoutParams().width = (int) (parentWidth / 2f - 0.5);
        registerView.getLayoutParams().width = btnWidth;

        cancelView.setOnClickListener(new GuideClickListener(context));
        registerView.setOnClickListener(new GuideClickListener(context));

        rootLayout.setBackgroundColor(context.getResources().getColor(android.R.color.background_dark));
        // An alpha of 185 out of 255 makes the dark backdrop translucent.
        rootLayout.getBackground().setAlpha(185);
        loginGuideDialog.setCanceledOnTouchOutside(false);
        // A Back key-down with repeat count 0 is consumed. With outside touches also disabled, the
        // two buttons are the intended ways to close the dialog. Other key events go to default
        // handling.
        loginGuideDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    return true;
                }
                return false;
            }
        });
        loginGuideDialog.show();
    }

    /**
     * 显示默认错误信息
     */

    public static void showDefaultError() {
        showErrorMessage(null);
    }


    /**
     * 显示错误信息
     *
     * @param message
     */

    public static void showErrorMessage(String message) {

        // A non-empty message is shown as given; otherwise connectivity chooses between two
        // resource messages. Every branch posts to the main looper, so this can be called from
        // network callbacks.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.postToastText(message);
        } else if (!NetworkHelper.isNetworkConnected(BaseApplication.getContext())) {
            ToastUtils.postToast(R.string.toast_network_unavailable);
        } else {
            ToastUtils.postToast(R.string.toast_request_failed);
        }
    }

    /**
     * Package-private entry point used by GuideClickListener.
     */
    static void dismissLoginGuide() {
        dismissGuideDialog();
    }

    /**
     * 发送请求
     *
     * @param context
     * @param articleId
     * @param reasonIndex
     * @param articleType
     * @param articleTypeDetail
     */

    private static void sendRequest(final Context context, final int articleId, final int reasonIndex, final int articleType, final int articleTypeDetail) {
        // The loading dialog is shown before the request and hidden first in the callback,
        // whatever the outcome. On failure, the response body is passed on as the message. An
        // empty body falls back to the network or generic toast in showErrorMessage.
        showLoading(context);
        NewsActionManager.getInstance().reportNews(articleId, reasonIndex, articleType, articleTypeDetail, new ResultCallback2<String>() {
            @Override
            public void onResult(HttpState state, String json) {
                hideLoading(context);
                if (state == HttpState.Success) {
                    ToastUtils.postToast(R.string.action_done);
                } else {
                    showErrorMessage(json);
                }
            }
        });
    }

    public static void sendRequestForActivity(final FragmentActivity activity, final int articleId, final int reasonIndex, final int articleType) {
        // Activity path reports with articleTypeDetail 1; sendRequestForContext uses 2.
        sendRequest(activity, articleId, reasonIndex, articleType, 1);
    }

    public static void sendRequestForContext(final Context context, final int articleId, final int reasonIndex, final int articleType) {
        sendRequest(context, articleId, reasonIndex, articleType, 2);
    }

    /**
     * Requires showLoginGuideDialog to have run first; loginGuideDialog is read without a null check.
     */
    private static void dismissGuideDialog() {
        // Only a dialog that is showing is dismissed, and only then is the AppDialogManager shown
        // flag cleared.
        if (loginGuideDialog.isShowing()) {
            loginGuideDialog.dismiss();
            AppDialogManager.getInstance().setDialogShown(false);
        }
    }

    /**
     * 测量TextView
     *
     * @param width
     * @param fontSize
     * @param ems
     * @return
     */
    private static int measureTextHeight(int width, int fontSize, int ems) {
        // ems is a fixed line count set with setLines; 0 means unlimited lines. fontSize is in dp
        // and is converted to pixels. The measured height is a whole number of lines at that size,
        // so it shrinks as fontSize drops, which lets the loop in computeOnePicTitleSize converge.
        Context context = BaseApplication.getContext();
        if (measureView == null) {
            measureView = new TextView(context);
        }
        measureView.setLayoutParams(new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.WRAP_CONTENT));
        if (ems != 0) {
            measureView.setLines(ems);
        } else {
            measureView.setMaxLines(Integer.MAX_VALUE);
        }
        measureView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dpToPx(context, fontSize));
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        measureView.measure(widthMeasureSpec, heightMeasureSpec);
        return measureView.getMeasuredHeight();
    }

    /**
     * 测量TextView的宽度
     *
     * @param view
     * @return
     */
    public static int measureTextViewWidth(TextView view) {
        Context context = BaseApplication.getContext();
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthMeasureSpec, heightMeasureSpec);
        // Adds 5 dp on each side to the unconstrained width: 100 px of text at density 3 gives 100
        // + 15 × 2 = 130.
        return view.getMeasuredWidth() + DensityUtils.dpToPx(context, 5) * 2;
    }

    /**
     * 获取字体
     *
     * @return
     */
    public static Typeface getHindTypeface() {
        // Returns the same cached Hind typeface as getDefaultTypeface.
        return loadHindTypeface();
    }

    /**
     * 当前时间
     *
     * @return
     */

    public static int currentTimeSeconds() {
        // Whole seconds since the epoch; the milliseconds are truncated before the int cast.
        return (int) (System.currentTimeMillis() / 1000);
    }

    /**
     * 获取若干天前的时间戳
     *
     * @return
     */
    public static int getTimestampMinusDays() {
        // Seconds timestamp AppConfig.recentDays days before now; e.g. 3 days is now − 259200 s.
        return (int) ((System.currentTimeMillis() - AppConfig.recentDays * 24 * 60 * 60 * 1000) / 1000);
    }

    /**
     * 获取默认字体
     *
     * @return
     */
    public static Typeface getDefaultTypeface() {
        return loadHindTypeface();
    }

    /**
     * 调整图片Url大小
     *
     * @param src
     * @param width
     * @param height
     * @return
     */
    public static String resizeImageUrl(String src, int width, int height) {
        // With an underscore, it keeps everything through the last "_" and appends width A height
        // A1A100.webp. For example, ".../abc_640A480A1A100.webp" at 200 by 150 becomes
        // ".../abc_200A150A1A100.webp". Without one, it keeps everything through the last "/" and
        // appends width x height .jpg, so ".../pic.png" becomes ".../200x150.jpg". Empty input is
        // returned as is, and any exception returns the original src.
        try {
            if (TextUtils.isEmpty(src)) return src;
            int index = src.lastIndexOf("_");
            // When there is no underscore, index + 1 is 0, so this gives "", which the next branch
            // replaces.
            String pre = src.substring(0, index + 1);
            if (index == -1) {
                pre = src.substring(0, src.lastIndexOf("/") + 1);
            }
            String newKey = "";
            if (index == -1) {
                newKey = pre + width + "x" + height + ".jpg";
            } else {
                newKey = width + "A" + height + "A1A100.webp";
                newKey = pre + newKey;
            }
            return newKey;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return src;
    }

    /**
     * 获取错误信息
     *
     * @param jsonObj
     * @return
     */
    public static String getErrorMessage(JSONObject jsonObj) {
        // Prefers "Message" over "message", and a key whose value is empty is skipped. Any
        // exception, including a null jsonObj, ends in the "Failure" fallback.
        try {
            if (jsonObj.has("Message") && !TextUtils.isEmpty(jsonObj.getString("Message").toString())) {
                return jsonObj.getString("Message").toString();
            } else if (jsonObj.has("message") && !TextUtils.isEmpty(jsonObj.getString("message").toString())) {
                return jsonObj.getString("message").toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "Failure";
    }

    /**
     * 图片调整大小
     *
     * @param src    原始图片Url
     * @param width  图片宽度
     * @param height 图片高度
     * @return
     */

    public static String resizeNorvanoImageUrl(String src, int width, int height) {
        // Same rewrite as resizeImageUrl, but only URLs containing the host substring checked on
        // the next line are changed. The underscore form uses A0A100.webp instead of A1A100.webp.
        if (TextUtils.isEmpty(src)) {
            return src;
        } else if (!src.contains("newsportal.example")) {
            return src;
        } else {
            try {
                int index = src.lastIndexOf("_");
                String pre = src.substring(0, index + 1);
                if (index == -1) {
                    pre = src.substring(0, src.lastIndexOf("/") + 1);
                }
                String newKey = "";
                if (index == -1) {
                    newKey = pre + width + "x" + height + ".jpg";
                } else {
                    newKey = width + "A" + height + "A0A100.webp";
                    newKey = pre + newKey;
                }
                return newKey;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return src;
        }
    }

    /**
     * Computes the size once per process, with 0 meaning unset. It then drops measureView on every
     * call, so later measurements start from a new TextView.
     */
    public static synchronized int getCachedOnePicTitleSize() {
        if (cachedOnePicTitleSize == 0)
            cachedOnePicTitleSize = computeOnePicTitleSize();
        measureView = null;
        return cachedOnePicTitleSize;
    }

    /**
     * 获取字体
     *
     * @return
     */
    public static Typeface getRobotoTypeface() {
        return getRobotoMediumTypeface();
    }

    /**
     * 获取字体
     *
     * @return
     */
    public static Typeface getRobotoMediumTypeface() {
        // Loaded from assets on first use and then reused.
        if (robotoMediumTypeface == null) {
            robotoMediumTypeface = Typeface.createFromAsset(BaseApplication.getContext().getAssets(), "fonts/Roboto-Medium.ttf");
        }
        return robotoMediumTypeface;
    }

    /**
     * 获取字体
     *
     * @return
     */
    public static Typeface loadHindTypeface() {
        if (hindTypeface == null) {
            hindTypeface = Typeface.createFromAsset(BaseApplication.getContext().getAssets(), "fonts/Hind-Regular.ttf");
        }
        return hindTypeface;
    }

    /**
     * 获取显示的高度
     *
     * @return
     */

    public static int getDisplayHeight() {
        return DensityUtils.getScreenHeight(BaseApplication.getContext());
    }

    /**
     * 获取显示的宽度
     *
     * @return
     */

    public static int getDisplayWidth() {
        return DensityUtils.getScreenWidth(BaseApplication.getContext());
    }

    /**
     * 调整图片大小
     *
     * @param src
     * @param width
     * @param height
     * @return
     */

    public static String adjustImageUrlSize(String src, int width, int height) {
        // Only URLs containing both the portal marker and an underscore are changed, and file
        // parts after the last "_" that contain "gif" are skipped. The method keeps everything
        // through the last "_", inserts width A height A1, and keeps the tail from the last "A".
        // For example, ".../x_640A480A0A100.webp" at 200 by 150 becomes
        // ".../x_200A150A1A100.webp". A null src or any exception returns src unchanged.
        try {
            if (!src.contains(".newsportal.") || !src.contains("_")) return src;
            int separatorIndex = src.lastIndexOf("_");
            String fileName = src.substring(separatorIndex);
            if (fileName.contains("gif")) return src;
            src = src.substring(0, separatorIndex + 1) + width + "A" + height + "A1" + src.substring(src.lastIndexOf("A"), src.length());
            return src;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return src;
    }

    /**
     * @param src 图片url
     * @return
     */
    public static Vec2 parseImageSize(String src) {
        // Cuts from the first "A" in the whole URL. The width is the text up to the next "A", and
        // the height runs from there to the first "." after it, so a tail of "img_A640A480.jpg"
        // gives 640 and 480. A URL without an "A", or with non-numeric pieces, throws inside and
        // returns null.
        if (TextUtils.isEmpty(src)) return null;
        try {
            src = src.substring(src.indexOf("A"));
            int width_index = src.indexOf("A", 1);
            int end_index = src.indexOf(".");
            String width = src.substring(1, width_index);
            String height = src.substring(width_index + 1, end_index);
            return Vec2.of(Float.parseFloat(width), Float.parseFloat(height));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Handles the guide's two buttons. Cancel only dismisses. Register is throttled by the shared
     * isFastClick, then dismisses and opens LoginPlatformActivity with the stored activity.
     */
    static class GuideClickListener implements View.OnClickListener {

        private Activity activity;

        GuideClickListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                //取消登录引导
                case R.id.tv_guide_cancel:
                    dismissLoginGuide();
                    break;
                //点击登录
                case R.id.tv_guide_register:
                    // A fast repeat tap returns before dismissing or launching anything.
                    if (UiUtils.isFastClick()) {
                        return;
                    } else {
                        dismissLoginGuide();
                    }
                    LoginPlatformActivity.newInstanceWithRequest(true, activity, false);
                    break;
            }

        }
    }

    /**
     * While the user id is empty, each call increments the start_times_key_register count; any
     * signed-in state resets it to 0.
     */
    public static void updateRegisterStartTimes(Context context) {
        if (UserSession.getInstance().isUserIdEmpty()) { //未登录
            saveStartTimes(context, true, "start_times_key_register");
        } else {
            saveStartTimes(context, false, "start_times_key_register");
        }
    }

    private static void saveStartTimes(Context context, boolean isAdd, String keyStartTimes) {
        if (isAdd) {
            // A missing key reads as 1, so the first value stored is 2, then 3, and so on.
            int startTimes = SharedPrefs.getIntFrom(context, keyStartTimes, 1);
            SharedPrefs.putIntTo(context, keyStartTimes, ++startTimes);
        } else {
            SharedPrefs.putIntTo(context, keyStartTimes, 0);
        }
    }
}
