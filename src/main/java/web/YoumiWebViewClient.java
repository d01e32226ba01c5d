/*
 * Routes WebView navigation for the offer wall activity: app-scheme links and store or intent
 * links go to launcher helpers, APK downloads go to an external app, and everything else loads in
 * the same WebView. When a link is handed off outside the WebView, the activity is finished.
 */
package web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import net.youmi.overseas.offers.base.YoumiWebActivity;

import app.util2.AppLauncher;
import app.util2.DeepLinkOpener;

public final class YoumiWebViewClient extends WebViewClient {

    public final YoumiWebActivity activity;

    public YoumiWebViewClient(YoumiWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.d("YoumiOverseasOffers", "WebView shouldOverrideUrlLoading: " + url);
        try {
            boolean isAppSchemeUrl = url.startsWith("appkarma://") || url.startsWith("cashkarma://");
            if (isAppSchemeUrl) {
                // On success the activity closes and the load is cancelled; on failure super
                // returns the default, so the WebView tries the URL itself.
                if (AppLauncher.openAppScheme(activity.activity, url)) {
                    activity.finish();
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            boolean isInternalWebViewDeepLink =
                    url.startsWith("market://details?")
                            || url.startsWith("https://play.google.com/store/apps/details?")
                            || url.startsWith("android-app://")
                            || url.startsWith("intent://");
            if (isInternalWebViewDeepLink) {
                if (DeepLinkOpener.openUrl(activity.activity, url)) {
                    activity.finish();
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            boolean canOpenExternalApp = false;
            String urlWithoutQuery = url.lastIndexOf("?") != -1
                    ? url.substring(0, url.lastIndexOf("?")) : url;
            if (urlWithoutQuery.toLowerCase().endsWith(".apk")) {
                try {
                    Context context = activity.activity;
                    if (context != null && !TextUtils.isEmpty(url)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        // NEW_TASK lets startActivity work even when the context is not an
                        // Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // resolveActivity returns null when no installed app handles the URL; then
                        // nothing starts and the page loads here instead.
                        if (intent.resolveActivity(context.getPackageManager()) != null) {
                            context.startActivity(intent);
                            canOpenExternalApp = true;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // finish() does not stop the loadUrl below, so an APK link handed to another app returns
            // first. Every other URL reaching here is loaded in this WebView, and the override returns true.
            if (canOpenExternalApp) {
                activity.finish();
                return true;
            }
            activity.webView.loadUrl(url);
            return true;
        } catch (Exception e) {
            // Any exception, including one from a null url, marks the navigation as handled, so
            // the WebView loads nothing.
            return true;
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        Log.d("YoumiOverseasOffers", "WebView onPageStarted: " + url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Log.d("YoumiOverseasOffers", "WebView onPageFinished: " + url);
    }

}
