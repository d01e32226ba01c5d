/*
 * Decides which prompt, if any, pops up when a page opens, by working through an ordered list of
 * dialog tags for that page. initHomeDialogs stores the Home page's tags in a page map,
 * showDialogsForPage walks them, and dispatchDialog routes each tag to a show method that first
 * runs its own should-show check. All of them share the dialogShown flag: the first dialog that
 * actually appears sets it, and every later tag in this pass or a later one is skipped until
 * setDialogShown(false) clears it. Nothing is offered until the guide-shown preference is true.
 */
package com.me.common.manager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.collection.SimpleArrayMap;

import com.me.common.R;
import com.me.common.entity.UserBean;
import com.me.common.util.NetworkHelper;
import com.me.common.util.UiUtils;
import com.me.common.util.SharedPrefs;
import com.me.module.other.launcher.bean.HomeEventBean;

import app.config2.AppConfigManager;
import app.ratedialog.AppRatingDialog;
import app.userprofile.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import prefs.PrefsHelper;

import score.ScoreToast;

import home.ShowBoxDialog;

/**
 * APP弹出对话框的管理类
 */

public class AppDialogManager {
    private static AppDialogManager instance;
    private List<AppDialogTag> homeDialogs;
    private Map<PageTag, List<AppDialogTag>> pageDialogs;
    /**
     * Set by whichever show method actually displays something; while it is true dispatchDialog
     * refuses every tag, so at most one dialog appears until a caller resets it.
     */
    private boolean dialogShown = false;

    // 需要弹窗的页面，新增页面在此处添加
    public enum PageTag {
        Home
    }

    // 弹窗对话框，新增对话框在此处添加成员变量, 添加的顺序就是弹出的顺序
    public enum AppDialogTag {
        UpdateApp,
        Event,
        CongratsOops,
        Upgrade,
        Register,
        Rating,
    }

    public static AppDialogManager getInstance() {
        if (instance == null) {
            instance = new AppDialogManager();
        }

        return instance;
    }

    public void setDialogShown(boolean dialogShown) {
        this.dialogShown = dialogShown;
    }

    private boolean isGuideShown(Context context) {
        // Defaults to false, so until something stores true under this key no dialog from this
        // class can appear.
        boolean isGuideShown = (boolean) SharedPrefs.getPref("home_news_guidpag_view_isshow", false);
        return isGuideShown;
    }

    // 根据页面，初始化要在此页面弹出的对话框
    public void initHomeDialogs() {
        ensurePageMap();
        if (homeDialogs == null) {
            homeDialogs = new ArrayList<>();
        }

        // Clearing before re-adding keeps repeated calls from duplicating tags: a second call
        // still leaves six entries, not twelve.
        homeDialogs.clear();
        // 在这里添加在主页面需要弹窗的对话框
        homeDialogs.add(AppDialogTag.UpdateApp);
        homeDialogs.add(AppDialogTag.Event);
        homeDialogs.add(AppDialogTag.CongratsOops);
        homeDialogs.add(AppDialogTag.Upgrade);
        homeDialogs.add(AppDialogTag.Register);
        homeDialogs.add(AppDialogTag.Rating);

        pageDialogs.put(PageTag.Home, homeDialogs);
    }

    public void showDialogsForPage(PageTag pageTag, Context context, UserBean user) {
        if (pageDialogs == null) { // 一种容错机制，当检测到map不存在时候，自动初始化
            initHomeDialogs();
        }

        // Home is the only page registered, so this is the Home list, and each tag is offered in
        // order.
        List<AppDialogTag> dialogs = pageDialogs.get(pageTag);
        for (AppDialogTag dialogTag : dialogs) {
            dispatchDialog(context, dialogTag, user);
        }
    }

    private void ensurePageMap() {
        if (pageDialogs == null) {
            pageDialogs = new HashMap<>();
        }
    }

    private boolean dispatchDialog(Context context, AppDialogTag dialogTag, UserBean user) {
        // Checked for each tag, so once an earlier tag sets dialogShown, the remaining tags return
        // here without running their should-show checks, and the register counter is not reset.
        if (!isGuideShown(context) || dialogShown) {
            return false;
        }

        // UpdateApp and CongratsOops have no case and fall through to default, so their slots in
        // the list display nothing.
        switch (dialogTag) {
            case Rating:
                showRatingDialog(context, dialogTag);
                break;
            case Upgrade:
                showUpgradeDialog(context, dialogTag, user);
                break;
            case Register:
                showRegisterDialog(context, dialogTag);
                break;
            case Event:
                showEventDialog(context, dialogTag);
                break;
            default:
        }

        return false;
    }

    private void showEventDialog(Context context, AppDialogTag dialogTag) {
        boolean isShow = shouldShowEventBox(context);
        if (isShow) {
            dialogShown = true;
            ShowBoxDialog showBoxDialog = new ShowBoxDialog(context, R.style.share_dialog, R.layout.dialog_show_box);
            // Reads the same entry keyed 2 that shouldShowEventBox has just checked for null and
            // for an empty link.
            String ling = AppConfigManager.getInstance().getHomeEvents().get(2).getEventShowBoxLink();
            showBoxDialog.setLink(ling);
            showBoxDialog.show();
            // Stored right after showing, so shouldShowEventBox returns false for this box on
            // every later pass.
            SharedPrefs.putPref(ShowBoxDialog.SHOW_BOX_KEY, true);
        }
    }

    private void showRegisterDialog(Context context, AppDialogTag dialogTag) {
        boolean isShow = shouldShowRegister(context);
        if (isShow) {
            dialogShown = true;
            // The cast requires the context given to showDialogsForPage to be an Activity; any
            // other Context throws ClassCastException here, and the same holds in
            // showRatingDialog.
            UiUtils.showLoginGuideDialog((Activity) context);
        }

    }

    private void showUpgradeDialog(Context context, AppDialogTag dialogTag, UserBean user) {
        if (user == null) {
            return;
        }


        // Nothing is displayed from this method itself; only the boolean returned by
        // ScoreToast.show decides whether the upgrade prompt counts as shown.
        boolean showed = shouldShowUpgrade(context, user);
        if (showed) {
            dialogShown = true;
        }

    }

    private void showRatingDialog(Context context, AppDialogTag dialogTag) {
        boolean isShow = shouldShowRating(context);
        if (isShow) {
            dialogShown = true;
            AppRatingDialog appRatingDialog = new AppRatingDialog((Activity) context);
            appRatingDialog.showDialog();
        }
    }


    public boolean isDialogShown() {
        return dialogShown;
    }

    private boolean shouldShowRating(Context context) {
        boolean isShow = false;
        // A stored true under this key turns the rating prompt off before any counting is done.
        boolean doshow = PrefsHelper.getBoolean(context, "start_times_key_appraise_nohint", false);
        if (doshow) {
            return false;
        }

        // Three thresholds must all pass in turn: this start count against MIN_DAYS_BEFORE_PROMPT,
        // then whole periods since FIRST_START_TIME_KEY, then whole minutes since
        // LIVING_START_TIME_KEY.
        int time = PrefsHelper.getInt(context, "HAS_START_APP_TIMES");
        if (time < AppRatingDialog.MIN_DAYS_BEFORE_PROMPT) {
            return false;
        }

        int startTime = PrefsHelper.getInt(AppRatingDialog.FIRST_START_TIME_KEY);
        // Integer division counts whole periods; if 250 seconds had passed and the period were 100
        // seconds, time would be 2.
        time = (UiUtils.currentTimeSeconds() - startTime) / AppRatingDialog.LIVING_PERIOD_SECONDS;
        if (time < AppRatingDialog.MIN_MINUTES_BEFORE_PROMPT) {
            return false;
        }


        int times = PrefsHelper.getInt(AppRatingDialog.LIVING_START_TIME_KEY);
        // Elapsed seconds become whole minutes, so 600 seconds give 10 and 659 seconds still give
        // 10.
        time = (UiUtils.currentTimeSeconds() - times) / 60;
        if (time < AppRatingDialog.MIN_START_TIMES) {
            return false;
        }

        isShow = true;
        return isShow;
    }


    // 未登录且次数达到10次时弹出一次该提示
    private boolean shouldShowRegister(Context context) {
        boolean isShow = false;
        if (!UserSession.getInstance().isUserIdEmpty()) {
            //只有在未登录的情况下， 才会弹出登录提示
            return false;
        }

        // The counter defaults to 1 when never stored, and the test fails only below 10: a stored
        // 9 returns false, while 10 or more shows the prompt.
        int value = SharedPrefs.getIntValue("start_times_key_register", 1);
        if (value <= 10 && value != 10) {
            return false;
        }

        // Resetting to 0 means the prompt returns only once the counter reaches 10 again.
        SharedPrefs.putIntValue("start_times_key_register", 0);
        isShow = true;
        return isShow;
    }

    private boolean shouldShowEventBox(Context context) {
        // 这里的弹窗，只有在返回的配置中存在，才会弹出
        boolean isShow = false;
        SimpleArrayMap<Integer, HomeEventBean> map = AppConfigManager.getInstance().getHomeEvents();
        // Guards entry 2 before its link is read, so a missing config, an empty map or an absent
        // entry means no box.
        if (map == null || map.size() == 0 || map.get(2) == null) {
            return false;
        }

        String ling = map.get(2).getEventShowBoxLink();
        if (TextUtils.isEmpty(ling)) {
            return false;
        }

        isShow = map.get(2).IsShowBox();
        // All three must hold: the config marks the box for showing, the stored flag says it was
        // not shown before, and the network is connected.
        isShow = isShow && !((boolean) SharedPrefs.getPref(ShowBoxDialog.SHOW_BOX_KEY, false))
                && NetworkHelper.isNetworkConnected(context);

        return isShow;
    }

    private boolean shouldShowUpgrade(Context context, UserBean user) {
        boolean isShow = false;
        isShow = ScoreToast.show(context, user.getUserScore(), user.getUserLevel(), user.getUserHonor(), false);

        return isShow;
    }

}
