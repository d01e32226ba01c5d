/*
 * Reads a JSON app-config entity from the broadcast's "data_app_list" extra and stores, as a
 * boolean shared preference, whether its startservice field equals "1".
 */
package com.me.module.other.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.me.common.bean.GlobalAppConfigBean;
import com.me.common.util.SharedPrefs;

import utils.JsonUtils;
import utils.LogUtils;

public class AppConfigReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.log("AppConfigReceiver onReceive");
        String list = intent.getStringExtra("data_app_list");
        if (TextUtils.isEmpty(list)) return;
        GlobalAppConfigBean.GlobalAppConfigEntity bean =
                JsonUtils.fromJson(list, GlobalAppConfigBean.GlobalAppConfigEntity.class);
        // A failed parse or any value other than "1" stores false, so an earlier true is
        // overwritten; an empty extra instead leaves the flag unchanged.
        if (bean != null && "1".equals(bean.getStartservice())) {
            SharedPrefs.putPref("sp_start_foreground_service", true);
        } else {
            SharedPrefs.putPref("sp_start_foreground_service", false);
        }
    }
}
