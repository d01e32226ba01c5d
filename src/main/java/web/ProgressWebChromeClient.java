/*
 * Mirrors the WebView's page-load progress on the activity's progress bar, hiding the bar at 100
 * and showing it with the current value otherwise.
 */
package web;

import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import net.youmi.overseas.offers.base.YoumiWebActivity;

public final class ProgressWebChromeClient extends WebChromeClient {

    public final YoumiWebActivity activity;

    public ProgressWebChromeClient(YoumiWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);

            return;
        }

        activity.progressBar.setVisibility(View.VISIBLE);

        // The animated setProgress overload exists only from API 24 (Nougat); older devices use
        // the plain setter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            activity.progressBar.setProgress(newProgress, true);
        } else {
            activity.progressBar.setProgress(newProgress);
        }
    }
}
