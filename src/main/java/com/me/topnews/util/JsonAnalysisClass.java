/*
 * Turns user JSON returned by the server into a UserBean with Gson and writes it to the local
 * database, UserData and ConfigManager. jsonAnalysisObject sends a raw response string, by its
 * HttpResultType, to jsonForUser, which picks what to save for a header upload, a login or a
 * registration. jsonAnalysisJson handles a full profile wrapped in an object with an "Ok" status
 * code. Callers reach it through the instance that sharedInstance creates on first use.
 */
package com.me.topnews.util;

import com.google.gson.Gson;
import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.UserBean;
import com.me.topnews.db.TopNewsDBHelper;
import com.me.topnews.logic.HttpResultLogic;

import org.json.JSONObject;

public class JsonAnalysisClass {

    public static JsonAnalysisClass instance;
    private static String TAG = "JsonAnalysisClass";

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static JsonAnalysisClass sharedInstance() {
        if (instance == null) {
            instance = new JsonAnalysisClass();
        }

        return instance;
    }

    /**
     * A null result does nothing; result types other than UpDateHeader, Login and Regist fall
     * through the switch and are ignored. A new Gson is made per call.
     */
    public void jsonAnalysisObject(String result, HttpResultLogic.HttpResultType resultType) {

        Tools.debugger(TAG, "解析");

        if (result != null) {
            Gson gson = new Gson();
            switch (resultType) {
                case UpDateHeader:
                    jsonForUser(gson, result, HttpResultLogic.HttpResultType.UpDateHeader);
                    break;
                case Login:
                    jsonForUser(gson, result, HttpResultLogic.HttpResultType.Login);
                    break;
                case Regist:
                    jsonForUser(gson, result, HttpResultLogic.HttpResultType.Regist);
                    break;
            }
        }
    }


    /**
     * 上传或者更新头像、登录和注册返回的用户信息的解析
     */
    private void jsonForUser(Gson gson, String result, HttpResultLogic.HttpResultType resultType) {
        // Nothing here catches a Gson parse failure, so malformed JSON throws out to the caller.
        UserBean userBean = gson.fromJson(result, UserBean.class);
        switch (resultType) {
            case UpDateHeader:
                Tools.debugger(TAG, "UserPic : " + userBean.UserPic);
                // Only the picture URL is saved for a header update and the other parsed fields
                // are discarded; UpdteUserInfo receives 0 together with the UpDateHeader type.
                TopNewsDBHelper.getInstance(AppApplication.getApp()).UpdteUserInfo(userBean.UserPic, 0, HttpResultLogic.HttpResultType.UpDateHeader);
                break;
            case Login:
                // Login saves the bean in the database, then in UserData, then records the id and
                // user name in ConfigManager.
                TopNewsDBHelper.getInstance(AppApplication.getApp()).savaUserInfo(userBean);
                UserData.GetInstance(AppApplication.getApp())
                        .setUserBaseInfo(userBean);
                ConfigManager.setUserId(AppApplication.getApp(), userBean.UserId);
                ConfigManager.setUserLoginUserName(AppApplication.getApp(), userBean.UserName);
                break;
            case Regist:
                // These cached values are looked up with keys suffixed by the user id that
                // ConfigManager holds before this case overwrites it, so they are read under the
                // previous id, e.g. previous id 12 reads "telphone_key12"; missing keys give ""
                // for phone and birthday and 1 for sex.
                userBean.setTelphone(CacheUtils.getString(AppApplication.getApp(), "telphone_key" + ConfigManager.getUserId(AppApplication.getApp()), ""));
                userBean.setBirthday(CacheUtils.getString(AppApplication.getApp(), "age_select_key" + ConfigManager.getUserId(AppApplication.getApp()), ""));
                userBean.setSex(CacheUtils.getInt(AppApplication.getApp(), "gender_key" + ConfigManager.getUserId(AppApplication.getApp()), 1));
                TopNewsDBHelper.getInstance(AppApplication.getApp()).savaUserInfo(userBean);
                UserData.GetInstance(AppApplication.getApp())
                        .setUserBaseInfo(userBean);
                ConfigManager.setUserId(AppApplication.getApp(), userBean.UserId);
                ConfigManager.setUserLoginUserName(AppApplication.getApp(), userBean.UserName);
                break;
        }
    }


    /**
     * 解析用户的全部信息并更新数据库
     */
    public void jsonAnalysisJson(JSONObject result) {
        try {

            // Only an "Ok" value of exactly 200 triggers the update. A missing "Ok" or "result"
            // key throws JSONException and a null argument throws NullPointerException, both
            // caught below, so the database is left unchanged.
            if (result.getInt("Ok") == 200) {
                Gson gson = new Gson();
                // The nested "result" object is turned back into a string so Gson can map it onto
                // UserBean.
                UserBean userBean = gson.fromJson(result.getJSONObject("result").toString(), UserBean.class);
                Tools.debugger(TAG, "EmailState : " + userBean.EmailState);
                //更新数据库
                TopNewsDBHelper.getInstance(AppApplication.getApp()).setUpdateUserAllInfo(userBean);

            }
        } catch (Exception e) {
            // Failures are only printed; the caller gets no signal that nothing was saved.
            e.printStackTrace();
        }
    }

}
