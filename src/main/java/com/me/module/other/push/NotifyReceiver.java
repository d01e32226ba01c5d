/*
 * Stores reward values that arrive in a broadcast (a coin amount, a medal, a level and a label) in
 * shared preferences, and shows them as a chain of dialogs. A positive or non-empty value is
 * written to its preference key, so it stays pending until a dialog shows it. onReceive shows the
 * rewards at once when the app is in the foreground. showPendingRewards reads the stored values
 * back later. showRewardDialog shows one dialog at a time. Each dialog's callback zeroes the value
 * just shown and calls back in, so the order is level, then medal, then coins.
 */
package com.me.module.other.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.me.common.util.AppStateUtils;
import com.me.common.util.SharedPrefs;
import com.me.common.view.dialog.base.BaseDialogFragment;
import com.me.common.view.dialog.fragment.LevelDialog;
import com.me.common.view.dialog.fragment.MedalDialog;

import me.norvano.cpframe.ui.ActivityTracker;

import app.ratedialog.DiamondDialogUtils;

import callbacks.SimpleCallbacks;

import utils.LogUtils;

public class NotifyReceiver extends BroadcastReceiver {
    /**
     * Saves whatever the broadcast carries first, so a reward is not lost when the app is in the
     * background or no FragmentActivity is on top; in that case the stored values wait for
     * showPendingRewards.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.debug("NotifyReceiver onReceive");
        if (intent.getExtras() == null) {
            return;
        }
        // A missing int key reads as 0 and a missing medal reads as null, so each check below
        // treats an absent extra as "no reward".
        int coin1 = intent.getExtras().getInt("push_coin1");
        final String finalMedal = intent.getExtras().getString("push_medal");
        final int finalLevel = intent.getExtras().getInt("push_level");
        final int finalLabel = intent.getExtras().getInt("push_label");

        if (coin1 > 0) {
            SharedPrefs.putIntValue("sp_user_coin1", coin1);
        }
        if (!TextUtils.isEmpty(finalMedal)) {
            SharedPrefs.putStringValue("sp_user_medal", finalMedal);
        }
        if (finalLevel > 0) {
            SharedPrefs.putIntValue("sp_user_level", finalLevel);
        }
        if (finalLabel > 0) {
            SharedPrefs.putIntValue("sp_user_label", finalLabel);
        }

        // The dialogs are fed from the extras, not from storage, so a reward left pending by an
        // earlier broadcast but absent from this one is not shown here.
        if (AppStateUtils.isAppForeground(context)) {
            FragmentActivity top = ActivityTracker.getInstance().getTopActivityAs(FragmentActivity.class);
            if (top != null) {
                showRewardDialog(top, finalMedal, finalLevel, finalLabel, coin1);
            }
        }
    }

    /**
     * 显示奖励dialog
     */
    static void showDialogs(FragmentActivity fragmentActivity,
                            String finalMedal, int finalLevel, int finalLabel, int coin1) {
        showRewardDialog(fragmentActivity, finalMedal, finalLevel, finalLabel, coin1);
    }

    /**
     * Reads all four pending values, with 0 or an empty string meaning "nothing pending". It shows
     * them only when an AppCompatActivity is on top and the app is in the foreground; otherwise
     * they stay stored.
     */
    public static void showPendingRewards() {
        String medal = SharedPrefs.getStringValue("sp_user_medal", "");
        int level = SharedPrefs.getIntValue("sp_user_level", 0);
        int label = SharedPrefs.getIntValue("sp_user_label", 0);
        int coin1 = SharedPrefs.getIntValue("sp_user_coin1", 0);
        AppCompatActivity top = ActivityTracker.getInstance().getTopActivityAs(AppCompatActivity.class);
        if (top != null && AppStateUtils.isAppForeground(top)) {
            showRewardDialog(top, medal, level, label, coin1);
        }
    }

    /**
     * Shows one dialog per call, choosing by priority: level first, then medal, then coins. The
     * dialog callback re-enters with the shown fields zeroed. Example: level 3, medal "m", coin1
     * 50 shows the level dialog; its result calls showDialogs("m", 0, 0, 50), which shows the
     * medal dialog; that result calls showDialogs("", 0, 0, 50), which shows the coin dialog for
     * "50".
     */
    private static void showRewardDialog(FragmentActivity fragmentActivity,
                                         String finalMedal, int finalLevel, int finalLabel, int coin1) {
        if (finalLevel > 0) {
            LevelDialog
                    .newInstance()
                    .setLevel(finalLevel)
                    .setLabelTv(finalLabel)
                    .setMargin(36)
                    .setCallback(new BaseDialogFragment.DialogCallback() {
                        @Override
                        public void onResult(BaseDialogFragment dialogFragment) {
                            showDialogs(fragmentActivity, finalMedal, 0, 0, coin1);
                        }
                    })
                    .show(fragmentActivity.getSupportFragmentManager());
            // Level and label are cleared as soon as the dialog is shown, not when it is
            // dismissed. Medal and coins stay stored until their own dialog in the chain appears.
            SharedPrefs.putIntValue("sp_user_level", 0);
            SharedPrefs.putIntValue("sp_user_label", 0);
        } else {
            if (!TextUtils.isEmpty(finalMedal)) {
                MedalDialog
                        .newInstance()
                        .setMedal(finalMedal)
                        .setMargin(36)
                        .setCallback(new BaseDialogFragment.DialogCallback() {
                            @Override
                            public void onResult(BaseDialogFragment dialogFragment) {
                                showDialogs(fragmentActivity, "", 0, 0, coin1);
                            }
                        })
                        .show(fragmentActivity.getSupportFragmentManager());
                SharedPrefs.putStringValue("sp_user_medal", "");
            } else {
                if (coin1 > 0) {
                    // The coin dialog ends the chain: it gets a plain SimpleCallbacks, so nothing
                    // else is shown after it.
                    DiamondDialogUtils.show(3, fragmentActivity, coin1 + "", new SimpleCallbacks());
                    SharedPrefs.putIntValue("sp_user_coin1", 0);
                }
            }
        }
    }
}
