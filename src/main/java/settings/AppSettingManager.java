/*
 * Asks the server whether the active point feature applies, and records a positive answer in
 * shared preferences.
 */
package settings;

import android.util.Log;

import com.me.common.bean.BaseBean;
import com.me.common.util.SharedPrefs;

import app.network.ApiRepository2;

import observer.RequestObserver;

public class AppSettingManager {

    private final String tag = "AppSettingManager";

    private static AppSettingManager instance;

    public AppSettingManager() {

    }

    public static AppSettingManager getInstance() {
        if (instance == null) {
            instance = new AppSettingManager();
        }
        return instance;
    }

    public void syncActivePoint() {
        ApiRepository2.getInstance().getActiveCcsp().subscribe(new RequestObserver() {
            @Override
            public void onError(Throwable e) {
                // A failed request is only logged; no preference is touched.
                Log.e(tag, "activePointSystem: ");
            }

            @Override
            public void onSuccess(Object response) {
                BaseBean activeCcspBean = (BaseBean) response;
                // Only a non-null reply with code 0 writes the flag, and only true is ever
                // written, so other codes leave any earlier value as it was.
                if (null != activeCcspBean && activeCcspBean.getCode() == 0) {
                    SharedPrefs.putPref("user_have_active_point", Boolean.TRUE);
                }
            }
        });
    }
}
