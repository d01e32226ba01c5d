package app.userprofile;

import android.content.Context;
import android.text.TextUtils;

import com.me.common.entity.UserBean;
import com.me.common.entity.UserPointBean;
import com.me.common.util.SharedPrefs;

import data.DaoManager;
import prefs.PrefsHelper;

import points.UserPointRepository;

import storage.UserDataManager;

/**
 * Process-wide holder for the current user. init must receive a Context before any call that reads
 * preferences.
 */
public class UserSession {
    private Context context;
    private volatile UserBean user;
    private volatile String userId = "";
    /**
     * A placeholder id that is treated the same as an empty id.
     */
    private volatile String EMPTY_USER_ID = "000000000";

    private UserSession() {

    }

    private static UserSession instance;

    public static UserSession getInstance() {
        if (instance == null) {
            synchronized (UserSession.class) {
                instance = new UserSession();
            }
        }
        return instance;
    }
    // true jika UserId kosong atau sama dengan EMPTY_USER_ID
    public boolean isUserIdEmpty() {
        String uId = getUserId();
        return TextUtils.isEmpty(uId) || uId.equals(EMPTY_USER_ID);
    }
    // pengguna tamu jika UserId kosong, loginType null atau loginType == 10
    public boolean isGuest() {
        if (isUserIdEmpty()) {
            return true;
        } else {
            UserBean user = getUser();
            Integer loginType = user.getLoginType();
            // The null check comes before the comparison so that unboxing a null loginType cannot
            // throw.
            return loginType == null || loginType == 10;
        }
    }
    // memperoleh informasi pengguna terkait
    public UserBean getUser() {
        // The user is cached after the first load. If no stored user is found, a placeholder with
        // EMPTY_USER_ID is returned, so this never returns null.
        if (user != null) {
            return user;
        }
        user = UserDataManager.getInstance().findUserById(getUserId());
        if (user == null) {
            user = new UserBean();
            user.setUserId(EMPTY_USER_ID);
            user.setUserName("Pendatang");
        }
        userId = user.getUserId();
        return user;
    }
    // konversi UserId menjadi tipe data angka untuk mendapatkannya
    public int getUserIdAsInt() {
        // Read from the user getUser holds, so a guest's placeholder "000000000" parses to 0; a
        // non-numeric id throws NumberFormatException.
        return Integer.parseInt(getUser().getUserId());
    }
    // nama pengguna saat ini
    public String getUserName() {
        UserBean user = getUser();
        return user.getUserName();
    }
    // nilai poin
    public UserPointBean getUserPoint() {
        UserPointBean value = UserPointRepository.getInstance().getPoint();
        if (value == null) {
            value = new UserPointBean();
            value.setUid(UserSession.getInstance().getUserId());
        }
        return value;
    }
    // untuk mendapptkan UserId
    public String getUserId() {
        // The id is re-read from preferences whenever the cached value is empty or the
        // placeholder, so an id saved later is picked up.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(EMPTY_USER_ID)
                   || userId.equals(EMPTY_USER_ID)) {
            userId = PrefsHelper.getUserId(context);
        }
        return userId;
    }
    // untuk mendapatkan informasi Token, diperoleh dari localstorage berdasarkan status pengguna
    public String getToken() {
        // The preference key depends on guest status; a missing value yields "".
        String token = (String) SharedPrefs.getPrefFrom(context, UserSession.getInstance().isGuest() ? "sp_guest_token" : "sp_user_token", "");
        return token;
    }
    // inisialisasi Context
    public void init(Context applicationContext) {
        this.context = applicationContext;
    }
    // logout
    public void logout() {
        // Both fields are cleared first so that getUser below rebuilds the user instead of
        // returning the cached one.
        userId = "";
        user = null;
        DaoManager.getInstance(context).clear();
        // penyiapan sumber daya pengguna yang direset
        getUser();
    }

    // informasi setel Token yang sesuai dengan nilai string user
    public void setGuestToken(String userToken) {
        SharedPrefs.putPref("sp_guest_token", userToken == null ? "" : userToken);
    }

    // informasi setel Token yang sesuai dengan nilai string user
    public void setUserToken(String userToken) {
        SharedPrefs.putPref("sp_user_token", userToken == null ? "" : userToken);
    }

    // menyetel UserBeans
    public void setUser(UserBean user) {
        this.user = user;
        // A null user or null id saves a null id and empties the cache; only a non-null id is
        // persisted and written to local storage.
        if (user == null || user.getUserId() == null) {
            PrefsHelper.saveUserId(context, null);
            this.userId = "";
        } else {
            this.userId = user.getUserId();
            PrefsHelper.saveUserId(context, user.getUserId());
            // menyimpan informasi pengguna secara lokal 
            UserDataManager.getInstance().insertOrUpdateUser(user);
        }
    }
    // menyetel UserPointBeans
    public void setUserPoint(UserPointBean point) {
        UserPointRepository.getInstance().savePoint(point);
    }
}
