/*
 * Shows a rating prompt over MainActivity and records app-start counts and timestamps in
 * preferences. recordAppStart bumps a stored launch counter and saves the current time in seconds.
 * showDialog builds the dialog on its first call and shows it unless it is already showing. Each
 * of the three cells writes a no-hint flag, then opens the Play Store, opens the feedback list, or
 * resets the counter and first-start time, and then dismisses the dialog and clears the
 * AppDialogManager shown flag. Back presses and outside touches do not close it, so a cell must be
 * tapped.
 */
package app.ratedialog;

import com.daldavex.norvano.R;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.me.common.manager.AppDialogManager;
import com.me.common.util.NetworkHelper;
import com.me.common.util.UiUtils;
import com.me.common.util.ToastUtils;
import com.me.module.main.profile.feedback.activity.FeedBackListActivity;
import com.me.mvvm.ui.activity.MainActivity;

import analytics.AnalyticsTracker;

import prefs.PrefsHelper;

import me.norvano.cpframe.ui.BaseApplication;



public class AppRatingDialog implements View.OnClickListener, DialogInterface.OnKeyListener {

    public static int MIN_START_TIMES = 3;
    /**
     * Evaluates to 20. LIVING_PERIOD_SECONDS below is 15 days, 60*60*24*15 = 1,296,000 seconds.
     */
    public static int MIN_DAYS_BEFORE_PROMPT = 60 / 3;
    public static int MIN_MINUTES_BEFORE_PROMPT = 60;
    public static int LIVING_PERIOD_SECONDS = 60 * 60 * 24 * 15;

    public static String FIRST_START_TIME_KEY = "APP_FIRST_START_TIME";
    public static String LIVING_START_TIME_KEY = "APP_START_TIME_FOR_LIVING_CALCULATE";
    private Activity activity;
    private Dialog dialog;

    public AppRatingDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Does nothing when createDialog never built a dialog. Otherwise it also clears the shown flag
     * kept by AppDialogManager.
     */
    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            AppDialogManager.getInstance().setDialogShown(false);
        }
    }

    private void createDialog() {
        // Any other activity leaves dialog null, so showDialog shows nothing and tries to create
        // the dialog again on the next call.
        if(activity instanceof MainActivity) {
            dialog = new Dialog(activity, R.style.CustomAlertDialog);
            View dialogView = View.inflate(activity, R.layout.layout_rate_dialog, null);
            dialog.setContentView(dialogView);
            RelativeLayout parentLayout = dialogView.findViewById(R.id.parent);
            TextView space = dialogView.findViewById(R.id.space);
            TextView app_tv_ok = dialogView.findViewById(R.id.app_tv_ok);
            TextView app_tv_suggestion = dialogView.findViewById(R.id.app_tv_suggestion);
            float dialogParentWidth = (float) (UiUtils.getDisplayWidth() * 3.0 / 4.0);
            View innerParent = dialogView.findViewById(R.id.app_rate_dialog_parent);
            ViewGroup.LayoutParams lp = innerParent.getLayoutParams();
            lp.width = (int) dialogParentWidth;
            // Each of the two side-by-side cells gets half the dialog width less half a pixel,
            // truncated: a 1080 px display gives 810 px, so 405 - 0.5 = 404.5 becomes 404.
            int buttonWidth = (int) ((dialogParentWidth / 2) - 0.5);
            ViewGroup.LayoutParams spaceLayoutParam = space.getLayoutParams();
            spaceLayoutParam.width = buttonWidth;
            ViewGroup.LayoutParams suggestParam = app_tv_suggestion.getLayoutParams();
            suggestParam.width = buttonWidth;
            app_tv_ok.setOnClickListener(this);
            app_tv_suggestion.setOnClickListener(this);
            space.setOnClickListener(this);
            parentLayout.setBackgroundColor(activity.getResources().getColor(android.R.color.background_dark));
            // Alpha 185 of 255 dims the full-screen backdrop to roughly 73% opacity.
            parentLayout.getBackground().setAlpha(185);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnKeyListener(this);
        }
    }

    /**
     * Static, so it runs without a dialog. The stored count is read, incremented and written back
     * (2 becomes 3), and the living-period start time is overwritten with the current second on
     * every call.
     */
    public static void recordAppStart() {
        int startTimes = PrefsHelper.getInt(BaseApplication.getContext(), "HAS_START_APP_TIMES");
        PrefsHelper.putInt("HAS_START_APP_TIMES", ++startTimes);
        PrefsHelper.putInt(LIVING_START_TIME_KEY, UiUtils.currentTimeSeconds());
    }

    public void showDialog() {
        try{
            if (dialog == null){
                createDialog();
            } else if(dialog.isShowing()) {
                return;
            }
            if(dialog != null) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.space:
                // The space cell restarts the counter from 0, moves the first-start time to now
                // and clears the no-hint flag.
                PrefsHelper.putInt("HAS_START_APP_TIMES", 0);
                PrefsHelper.putInt(FIRST_START_TIME_KEY, UiUtils.currentTimeSeconds());
                PrefsHelper.putBoolean(activity, "start_times_key_appraise_nohint", false);
                dismissDialog();
                break;
            case R.id.app_tv_ok:
                // The flag is written before the fast-click check, so a rapid repeat tap still
                // records it but returns without opening the store or dismissing.
                PrefsHelper.putBoolean(activity, "start_times_key_appraise_nohint", true);
                if(UiUtils.isFastClick()) {
                    return;
                }
                if(NetworkHelper.isNetworkConnected(activity)) {
                    UiUtils.openGooglePlayStore(activity, activity.getPackageName());
                } else {
                    ToastUtils.postToast(R.string.network_error);
                }
                AnalyticsTracker.getInstance().logEvent("Giving score pop up", "ButtonClick", "Semangat");
                dismissDialog();
                break;
            case R.id.app_tv_suggestion:
                PrefsHelper.putBoolean(activity, "start_times_key_appraise_nohint", true);
                AnalyticsTracker.getInstance().logEvent("Giving score pop up", "ButtonClick", "Saran");
                FeedBackListActivity.show(activity, 6);
                dismissDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Consumes only the first back-key event, returning true so the dialog stays open.
        // Repeated events and all other keys return false for default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            return true;
        }
        return false;
    }
}
