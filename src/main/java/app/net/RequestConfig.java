/*
 * Process-wide singleton holding the request header values: language, network type, user agent,
 * cookie, market and app id. refresh reloads them from the application context, the user session,
 * preferences and the device id. The client providers use matches to decide whether to rebuild.
 * Until refresh runs, the fields hold the constructor's defaults and appId is null.
 */
package app.net;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebSettings;

import app.userprofile.UserSession;
import com.me.common.util.DeviceIdUtil;
import com.me.common.util.NetworkHelper;
import com.me.mvvm.app.util.HeadUtils;

import utils.AppInfoUtil;
import prefs.PrefsHelper;
import me.norvano.cpframe.ui.BaseApplication;

/**
 * <p>
 * 配置请求参数的类
 */

public class RequestConfig {

    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully constructed object.
     */
    private static volatile RequestConfig instance = null;
    private String language;
    private String networkType;
    /**
     * Static and starting at the sentinel "a" that buildUserAgent checks; once replaced, the agent
     * is kept for the whole process.
     */
    private static String userAgent = "a";
    private String cookie;
    private static String market = null;
    private String appId;

    private Context context;

    private RequestConfig() {
        this.language = "zh";
        this.networkType = "wifi";
        this.cookie = "a";
    }

    public static RequestConfig getInstance() {
        if (null == instance) {
            synchronized (RequestConfig.class) {
                if (null == instance) {
                    instance = new RequestConfig();
                }
            }
        }
        return instance;
    }

    public static String getMarket() {
        return "GooglePlay";
    }

    /**
     * Passes on what WebSettings throws, so the caller then falls back to the HeadUtils agent.
     */
    private static String readDefaultUserAgent(Context context) {
        try {
            return WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Compares the other instance's language, network type and cookie with this one's, and appId
     * is not compared. userAgent and market are static, so those two checks compare class-wide
     * values, and market stays null until refresh copies getMarket into it, which makes this
     * return false before then.
     */
    public boolean matches(RequestConfig other) {
        if (!other.getLanguage().equals(language)) {
            return false;
        }
        if (!other.getNetworkType().equals(networkType)) {
            return false;
        }
        if (!other.getUserAgent().equals(userAgent)) {
            return false;
        }
        if (!other.getCookie().equals(cookie)) {
            return false;
        }
        if (!getMarket().equals(market)) {
            return false;
        }
        return true;
    }

    public String getLanguage() {
        return language;
    }

    public String getAppId() {
        return appId;
    }

    public String getCookie() {
        return cookie;
    }

    /**
     * Without WebView, returns the HeadUtils agent without caching it. Otherwise the first call
     * replaces the sentinel with the WebView default agent plus ";NewsReader/" and the version
     * tag, and falls back to the HeadUtils agent if that fails. Later calls return the cached
     * value.
     */
    public String buildUserAgent(Context context) {
        if (!AppInfoUtil.canUseWebView(context)) {
            return HeadUtils.Companion.getInstanceLazy().getUserAgent();
        }

        if (TextUtils.equals(userAgent, "a")) {
            try {
                userAgent = RequestConfig.readDefaultUserAgent(context);
                userAgent = userAgent + ";NewsReader/" + HeadUtils.Companion.getInstanceLazy().getVersionTag();
            } catch (Exception e) {
                userAgent = HeadUtils.Companion.getInstanceLazy().getUserAgent();
            }
        }
        return userAgent;
    }

    public String getNetworkType() {
        return networkType;
    }

    public String getUserAgent() {
        return userAgent;
    }


    @SuppressWarnings("ConstantConditions")
    public void refresh() {
        // Falls back to the application context when none was set; with no context at all, the
        // fields keep their current values.
        if (context == null) {
            context = BaseApplication.getContext();
        }

        if (context == null) {
            return;
        }
        try {

            this.language = AppInfoUtil.getLanguage(context);
            this.networkType = NetworkHelper.getNetworkType(context);
            // Uses the session user id, or the id saved in preferences when the session has none,
            // so the cookie reads u=<id>;n=<device id>.
            String userId =
                    UserSession.getInstance().isUserIdEmpty() ? PrefsHelper.getString(context, "Asynous_userId") : UserSession.getInstance().getUserId();
            this.cookie = "u=" + userId + ";n=" + DeviceIdUtil.getDeviceId(context);
            this.userAgent = buildUserAgent(context);
            this.market = getMarket();
            this.appId = "1";
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Accept-Language:").append(getLanguage()).append("\n");
        builder.append("NETWORKSTATE:").append(getNetworkType()).append("\n");
        builder.append("User-Agent:").append(getUserAgent()).append("\n");
        builder.append("cookie:").append(getCookie()).append("\n");
        builder.append("Market:").append(getMarket()).append("\n");
        builder.append("AppId:").append(getAppId());
        return builder.toString();
    }
}
