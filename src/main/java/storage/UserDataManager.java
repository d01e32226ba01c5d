/*
 * Reads and writes the signed-in user's profile row through greenDAO. Most updaters change the
 * UserBean held by UserSession and hand it to saveUser, which writes the row with update and then
 * calls UserSession's logout. The getters map the type codes 1, 2, 4 and 5 to the Facebook,
 * Twitter, Google and email fields and return defaults when the user or a field is null.
 * findUserById and insertOrUpdateUser key rows by the string user id.
 */
package storage;

import android.content.Context;
import android.text.TextUtils;

import com.me.common.entity.DaoSession;
import com.me.common.entity.NewsEntityDao;
import com.me.common.entity.UserBean;
import com.me.common.entity.UserBeanDao;
import com.me.module.main.profile.personal.bean.PersonHomeBean;
import com.me.module.main.profile.personal.http.HttpResultLogic;

import java.util.List;

import data.DaoManager;

import me.norvano.cpframe.ui.BaseApplication;

import app.userprofile.UserSession;

import org.greenrobot.greendao.query.QueryBuilder;

public class UserDataManager {
    /**
     * Created on the first getInstance call, with no locking.
     */
    private static UserDataManager instance;
    private UserBeanDao userDao;
    private NewsEntityDao newsDao;
    private Context context;

    /**
     * Binds the user and news DAOs from the application context's session once, at construction.
     */
    private UserDataManager() {
        context = BaseApplication.getContext();
        DaoSession session = DaoManager.getDaoSession(this.context);
        userDao = session.getUserBeanDao();
        newsDao = session.getNewsEntityDao();
    }

    public static UserDataManager getInstance() {
        if (instance == null) {
            instance = new UserDataManager();
        }
        return instance;
    }

    /**
     * update matches the row by primary key, so the bean needs its Id set. The row is written
     * before logout is called.
     */
    private void saveUser(UserBean user) {
        userDao.update(user);
        UserSession.getInstance().logout();
    }

    /**
     * Overwrites nickname, sex and birthday on the session's user object, then saves it.
     */
    public void updateProfile(String nick, int sex, String birth) {
        UserBean user = UserSession.getInstance().getUser();
        user.setUserNickName(nick);
        user.setSex(sex);
        user.setBirthday(birth);
        saveUser(user);
    }

    /**
     * Every argument is stored as given, so a null argument clears that field in the row.
     */
    public void updateFullProfile(String nick, int sex, String birth, String mobile, String email,
                                  String location, String userintro, String userinterest) {
        UserBean user = UserSession.getInstance().getUser();
        user.setUserNickName(nick);
        user.setSex(sex);
        user.setBirthday(birth);
        user.setMobile(mobile);
        user.setEmail(email);
        user.setUserLocation(location);
        user.setUserIntroduction(userintro);
        user.setUserInterest(userinterest);
        saveUser(user);
    }

    /**
     * Returns "" for no user, for an unknown type such as 3, or for an unset name, so callers
     * never get null.
     */
    public String getThirdPartyName(int type) {
        String name = "";
        UserBean user = UserSession.getInstance().getUser();
        if (user != null) {
            if (type == 1) {
                if (user.getFaceBookName() == null) {
                    return "";
                }
                name = user.getFaceBookName();
            } else if (type == 2) {
                if (user.getTwitterName() == null) {
                    return "";
                }
                name = user.getTwitterName();
            } else if (type == 4) {
                if (user.getGoogleName() == null) {
                    return "";
                }
                name = user.getGoogleName();
            } else if (type == 5) {
                if (user.getEmail() == null) {
                    return "";
                }
                name = user.getEmail();
            }
        }
        return name;
    }

    /**
     * The null checks return 0 before the boxed state is unboxed into the int, which avoids a
     * NullPointerException. Unknown types and a missing user also give 0.
     */
    public int getThirdPartyState(int type) {
        int state = 0;
        UserBean user = UserSession.getInstance().getUser();
        if (user != null) {
            if (type == 1) {
                if (user.getFaceBookState() == null) {
                    return 0;
                }
                state = user.getFaceBookState();
            } else if (type == 2) {
                if (user.getTwitterState() == null) {
                    return 0;
                }
                state = user.getTwitterState();
            } else if (type == 4) {
                if (user.getGoogleState() == null) {
                    return 0;
                }
                state = user.getGoogleState();
            } else if (type == 5) {
                if (user.getEmailState() == null) {
                    return 0;
                }
                state = user.getEmailState();
            }
        }
        return state;
    }

    public UserBean findUserById(String userId) {
        try {
            // If the field is null, the DAO is fetched again and stored on the singleton, which is
            // the same object as this.
            if (userDao == null) {
                DaoSession session = DaoManager.getDaoSession(context);
                instance.userDao = session.getUserBeanDao();
            }
            // Returns the first row with a matching UserId, or null when there is no match or an
            // exception occurs.
            QueryBuilder<UserBean> qb = userDao.queryBuilder();
            qb.where(UserBeanDao.Properties.UserId.eq(userId));
            List<UserBean> users = qb.list();
            if (users != null && users.size() > 0) {
                return users.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Both a missing user and an unset flag give 1.
     */
    public int getShowPassword() {
        UserBean user = UserSession.getInstance().getUser();
        if (user != null) {
            if (user.getShowPassWord() == null) {
                return 1;
            } else {
                return user.getShowPassWord();
            }
        }
        return 1;
    }

    /**
     * Upsert by user id. The existing row's primary key is copied so the update overwrites that
     * row. This path goes through saveUser, and so through logout; the insert path does not.
     */
    public void insertOrUpdateUser(UserBean user) {
        try {
            UserBean oldUser = findUserById(user.getUserId());
            if (oldUser != null) {
                user.setId(oldUser.getId());
                saveUser(user);
            } else {
                userDao.insert(user);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateBgPicUrl(String bgPicUrl) {
        try {
            UserBean currentUser = UserSession.getInstance().getUser();
            if (currentUser != null) {
                currentUser.setBgPicUrl(bgPicUrl);
                saveUser(currentUser);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the server's profile page fields onto the session user. UserId becomes a string, and
     * fields not in the page, such as the nickname, keep their old values. Nothing happens if
     * either the user or homeBean is null.
     */
    public void updateFromHomeBean(PersonHomeBean homeBean) {
        UserBean currentUser = UserSession.getInstance().getUser();
        if (currentUser != null && homeBean != null) {
            currentUser.setUserId(homeBean.UserId + "");
            currentUser.setUserName(homeBean.UserName);
            currentUser.setEmail(homeBean.Email);
            currentUser.setEmailState(homeBean.EmailState);
            currentUser.setUserPic(homeBean.UserPic);
            currentUser.setBgPicUrl(homeBean.BgPicUrl);
            currentUser.setBirthday(homeBean.Birthday);
            currentUser.setTelphone(homeBean.Telphone);
            currentUser.setSex(homeBean.Sex);
            currentUser.setUserSign(homeBean.UserSign);
            currentUser.setFaceBookLoginId(homeBean.FaceBookLoginId);
            currentUser.setFaceBookName(homeBean.FaceBookName);
            currentUser.setFaceBookState(homeBean.FaceBookState);
            currentUser.setTwitterLoginId(homeBean.TwitterLoginId);
            currentUser.setTwitterName(homeBean.TwitterName);
            currentUser.setTwitterState(homeBean.TwitterState);
            currentUser.setGoogleLoginId(homeBean.GoogleLoginId);
            currentUser.setGoogleName(homeBean.GoogleName);
            currentUser.setGoogleState(homeBean.GoogleState);
            saveUser(currentUser);
        }
    }

    public void updateEmail(String email, int emailstate) {
        UserBean currentUser = UserSession.getInstance().getUser();
        if (currentUser != null) {
            currentUser.setEmail(email);
            currentUser.setEmailState(emailstate);
            saveUser(currentUser);
        }
    }

    /**
     * Type 5 only records the login type. Types 1, 2 and 4 also store the login id and screen
     * name, with a token only for 1 and 2. Any other type stores just the type. The nickname
     * changes only when a non-empty one is given.
     */
    public void updateLoginInfo(String loginId, int loginType, String token, String screenName, String nickName) {
        UserBean currentUser = UserSession.getInstance().getUser();
        if (currentUser != null) {
            if (loginType != 5) {
                currentUser.setLoginType(loginType);
                if (loginType == 1) {
                    currentUser.setFaceBookLoginId(loginId);
                    currentUser.setFaceBookToken(token);
                    currentUser.setFaceBookName(screenName);
                } else if (loginType == 2) {
                    currentUser.setTwitterLoginId(loginId);
                    currentUser.setTwitterToken(token);
                    currentUser.setTwitterName(screenName);
                } else if (loginType == 4) {
                    currentUser.setGoogleLoginId(loginId);
                    currentUser.setGoogleName(screenName);
                }

            } else {
                currentUser.setLoginType(loginType);
            }
            if (!TextUtils.isEmpty(nickName)) {
                currentUser.setUserNickName(nickName);
            }
            saveUser(currentUser);
        }
    }

    /**
     * Only UpDateSign and UpDateHeader change a field, but the user is saved for every type.
     */
    public void updateUserField(String val, HttpResultLogic.HttpResultType type) {
        try {
            UserBean currentUser = UserSession.getInstance().getUser();
            if (currentUser != null) {
                if (type == HttpResultLogic.HttpResultType.UpDateSign) {
                    currentUser.setUserSign(val);
                } else if (type == HttpResultLogic.HttpResultType.UpDateHeader) {
                    currentUser.setUserPic(val);
                }
                saveUser(currentUser);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Score, level and honor are written together from the values the caller supplies.
     */
    public void updateScoreAndHonor(int score, int level, String honor) {
        UserBean currentUser = UserSession.getInstance().getUser();
        if (currentUser != null) {
            currentUser.setUserScore(score);
            currentUser.setUserLevel(level);
            currentUser.setUserHonor(honor);
            saveUser(currentUser);
        }
    }

    /**
     * Stores the sign flag and saves through saveUser like the other updaters.
     */
    public void updateSignState(boolean isSign) {
        UserBean currentUser = UserSession.getInstance().getUser();
        if (currentUser != null) {
            currentUser.setIsSign(isSign);
            saveUser(currentUser);
        }
    }

}
