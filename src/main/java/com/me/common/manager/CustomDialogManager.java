/*
 * Runs its own ordered pass of prompts: each listed type goes through dispatchDialog to a show
 * method with its own gates. A shared suppressed flag blocks the diamond dialog, the event dialog
 * and the login option. eventEnabled must be switched on before the event dialog can appear, and
 * diamondDialogShown lets the diamond dialog show once per instance.
 */
package com.me.common.manager;

import android.app.Activity;

import com.me.common.entity.MainEventBean;
import com.me.common.util.ChatViewManager;
import com.me.common.util.DateUtils;
import com.me.common.util.SharedPrefs;

import java.util.ArrayList;

import rating.CustomDialog;

import app.userprofile.UserSession;

import mainevent.MainEventManager;

public class CustomDialogManager {
    private static CustomDialogManager instance;
    private ArrayList<AppDialogType> dialogTypes;
    private boolean suppressed = false;
    private boolean eventEnabled = false;
    /**
     * Set when the diamond dialog shows and not cleared anywhere in this class, so the dialog
     * appears at most once per instance.
     */
    private boolean diamondDialogShown = false;
    private boolean reserved = false;


    public static CustomDialogManager getInstance() {
        if (instance == null) {
            instance = new CustomDialogManager();
        }

        return instance;
    }

    public void setSuppressed(boolean suppressed) {
        this.suppressed = suppressed;
    }

    public boolean isSuppressed() {
        return suppressed;
    }

    public void enableEventDialog() {
        eventEnabled = true;
    }

    private void showDiamondDialog(Activity context, int uiType) {
        if (context == null) {
            return;
        }

        if (UserSession.getInstance().isGuest()) {
            return;
        }

        long countdowmRemaining = DateUtils.getCountdownRemaining();
        if (countdowmRemaining > 0) {
            return;
        }

        // 4小时内不出
        long lastTime = (long) SharedPrefs.getPref("last_show_diamond_times", 0L);
        // Four hours is 14,400,000 ms; a stored time 3 hours back gives 10,800,000 and the dialog
        // is skipped, while the default of 0 lets a first showing pass.
        boolean allowedShow = System.currentTimeMillis() - lastTime >= 4 * 60 * 60 * 1000;
        if (!allowedShow) {
            return;
        }

        if (suppressed || diamondDialogShown) {
            return;
        }

        // 开始展示该弹窗
        diamondDialogShown = true;
        // Recorded before the dialog is built, so the four-hour window counts from this showing.
        SharedPrefs.putPref("last_show_diamond_times", System.currentTimeMillis());

        int type = 4;
        CustomDialog appRatingDialog = new CustomDialog(context, type, uiType);
        appRatingDialog.show();
    }


    public void initDialogTypes() {
        if (dialogTypes == null) {
            dialogTypes = new ArrayList<>();
        }

        dialogTypes.clear();
        // Of these four, only OPNEDIAMOND and Event have a case in dispatchDialog; UpdateApp and
        // Register fall to default, and LOGIN has a case but is not added.
        dialogTypes.add(AppDialogType.OPNEDIAMOND);
        dialogTypes.add(AppDialogType.UpdateApp);
        dialogTypes.add(AppDialogType.Register);
        dialogTypes.add(AppDialogType.Event);
    }

    public void showAllDialogs(Activity context, int uiType) {
        // Fallback so a pass made before initDialogTypes still uses the default list.
        if (dialogTypes == null) {
            initDialogTypes();
        }

        for (AppDialogType dialogType : dialogTypes) {
            dispatchDialog(context, dialogType, uiType);
        }
    }

    private void dispatchDialog(Activity context, AppDialogType dialogType, int uiType) {
        switch (dialogType) {
            case OPNEDIAMOND:
                showDiamondDialog(context, uiType);
                break;
            case LOGIN:
                showLoginDialog(context, uiType);
                break;
            case Event:
                showEventDialog(context);
                break;
            default:
                break;
        }
    }

    private void showEventDialog(Activity context) {
        if (suppressed) {
            return;
        }

        MainEventBean bean = MainEventManager.getInstance().getMainEventBean();
        // Needs both the one-way enable switch and a bean from MainEventManager; if no event is
        // loaded yet, the pass just skips it.
        if (!eventEnabled || bean == null) {
            return;
        }

        ChatViewManager.getInstance().show(context, bean);
    }

    private void showLoginDialog(Activity context, int uiType) {
        CustomDialog dialog = new CustomDialog(context, 2, uiType);
        dialog.showLogin();
    }

    public enum AppDialogType {
        UpdateApp,
        Event,
        Register,
        OPNEDIAMOND,
        LOGIN
    }

    public void showLoginDialogOption(Activity activity, boolean noTip, int uiType) {
        if (suppressed) {
            return;
        }

        CustomDialog dialog = new CustomDialog(activity, 2, uiType);
        dialog.showLoginOption(noTip);
    }


}
