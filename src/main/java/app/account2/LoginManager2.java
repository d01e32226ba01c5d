/*
 * Applies the side effects of a sign-in and a sign-out to shared app state. onLoginSuccess spreads
 * a returned UserBean across UserSession, SharedPrefs, PrefsHelper and UserDataManager, then
 * refreshes RequestConfig and reports points. logout clears the session user and cancels
 * notifications. isEmailBound reads back the bind flag that onLoginSuccess writes, so the two
 * share that SharedPrefs entry.
 */
package app.account2;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.me.common.entity.UserBean;
import com.me.common.util.SharedPrefs;

import utils.LogUtils;
import utils.StringUtils;

import prefs.PrefsHelper;

import app.config.ConfigConstants;
import app.net.RequestConfig;
import app.unlogin.UnloginPointReporter;
import app.userprofile.UserSession;
import storage.UserDataManager;

public class LoginManager2 {
    private LoginManager2() {
    }

    private static LoginManager2 instance = null;

    /**
     * Lazily creates the one instance; the second null check inside the class lock stops two
     * threads that both passed the first check from each building one.
     */
    public static LoginManager2 getInstance() {
        if (instance == null) {
            synchronized (LoginManager2.class) {
                if (instance == null) {
                    instance = new LoginManager2();
                }
            }
        }
        return instance;
    }


    public boolean isEmailBound(Context appContext) {
        if (UserSession.getInstance().isUserIdEmpty()) {
            return true;
        }

        boolean isBinded = SharedPrefs.getBoolean(SharedPrefs.getBindEmailKey(), false);
        boolean emailBound;
        Integer loginType = UserSession.getInstance().getUser().getLoginType();
        // The result is false in one case only: login type 5 with the stored bind flag false. A
        // null type, any other type, or type 5 with the flag true all give true, as does the empty
        // user id checked above.
        if (loginType == null) {
            emailBound = true;
        } else {
            if (loginType == 5 && !isBinded) {
                emailBound = false;
            } else {
                emailBound = true;
            }
        }
        return emailBound;
    }

    public void onLoginSuccess(UserBean user, int type) {
        // The user is set before branching, so UserSession holds it on every path; the type-10
        // path sets it again after changing its login type.
        UserSession.getInstance().setUser(user);
        if (type == 10) {
            LogUtils.debug(" getIsGuestModegetIsGuestMode = ThirdParty_LoginType_Guest");
            user.setLoginType(10);
            UserSession.getInstance().setUser(user);
            UserSession.getInstance().setGuestToken(user.getToken());
        } else {
            UserSession.getInstance().setUserToken(user.getToken());
        }
        SharedPrefs.putPref(user.getUserId() + ConfigConstants.PreI_UserIdSignData, user.getIsSign());


        // for email logins the bind flag follows the email state
        if (type == 5) {
            // The flag is true only when the email state is 4; any other state stores false, which
            // isEmailBound later reads for a type-5 user.
            SharedPrefs.putBoolean(SharedPrefs.getBindEmailKey(), user.getEmailState() == 4);
            // For type 5 the stored login info carries an empty id and token, unlike the else
            // branch, which passes the user's id, token and name.
            UserDataManager.getInstance().updateLoginInfo("", 5, "", "", user.getUserNickName());

            PrefsHelper.putString("LAST_ENTER_LOGIN_USERNAME", StringUtils.orDefault(user.getUserName(), ""));

            UserSession.getInstance().setUserToken(user.getToken());
        } else {
            SharedPrefs.putBoolean(SharedPrefs.getBindEmailKey(), true);
            UserDataManager.getInstance().updateLoginInfo(user.getUserId(), type, user.getToken(), user.getUserName(), user.getUserNickName());
        }
        // The older client's cookie names the new user.
        RequestConfig.getInstance().refresh();
        UnloginPointReporter.reportUnloginPoints();
    }

    public void logout(Context context) {
        // cancelAll removes every notification this app has posted, so none shown for the
        // signed-out account remain.
        UserSession.getInstance().setUser(null);
        NotificationManagerCompat manager=NotificationManagerCompat.from(context);
        manager.cancelAll();
    }
}
