/*
 * Stores and reads small app settings as key-value pairs in Android SharedPreferences, keyed by
 * the string constants below. The get and put helpers share one static preferences handle for the
 * private file named by CACHE_FILE_NAME, opened from whichever Context reaches them first, and
 * each put writes at once through commit(). The key builders join ids to a base key, so one
 * constant yields a separate entry per user or topic. The three SubCancelFail methods keep a list
 * of subscription beans in the app's default preferences instead, stored as a count plus one
 * indexed user-id entry and one indexed type entry per element.
 */
package com.me.topnews.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.UPushSubscribeBean;

import java.util.List;

/**
 * @desc 缓存数据
 */
public class CacheUtils {

    /**
     * Name of the preferences file behind the shared handle; the list methods below use the
     * default preferences, not this file.
     */
    private static final String CACHE_FILE_NAME="TopNews";

    public static final String IS_OPEN_MAIN_PAGER_KEY="is_open_main_pager_key";
    public static final String SelectChannel_Success_KEY="select_channel_success_key";
    public static final String SelectChannel_Success_Name_KEY="select_channel_name_key";
    public static final String SelectChannel_Success_Id_KEY="select_channel_id_key";
    /**
     * Its value equals the literal prefix that SubscribeIdentifyKey builds every key on.
     */
    public static final String Subscribe_Identify_Key="subscribe_identify_key";
    public static final String Subscribe_Identify_TypeKey_Device="Subscribe_Identify_TypeKey_Device";
    public static final String Subscribe_Identify_TypeKey_User="Subscribe_Identify_TypeKey_User";
    public static final String Subscribe_Identify_TypeKey_News="Subscribe_Identify_TypeKey_News";
    public static final String Gender_KEY="gender_key";
    public static final String Age_Select_Key="age_select_key";
    public static final String Telphone_KEY="telphone_key";
    public static final String Message_Box_Root_Reply="Message_Box_Root_Reply";
    public static final String Message_Box_Root_Notify="Message_Box_Root_Notify";
    public static final String Message_Add_Friend="message_add_friend";
    /**
     * 当主题被点赞，关注等是，保存其状态
     */
    public static final String Choose_Topic_State="choose_topic_state";
    public static final String Choose_Topic_Concern="choose_topic_concern";
    /**
     * 当主题被点赞，关注等是，保存其状态
     */
    public static final String Search_Topic_State="search_topic_state";
    public static final String Search_Topic_Concern="search_topic_concern";
    public static final String First_Start_Up="first_start_up";
    public static final String Mytopic_UnReadCount_Key="mytopic_unreadcount_Key";
    public static final String News_Search_Min="News_Search_Min";
    public static final String Reply_MessageId_Min="Reply_MessageId_Min";
    public static final String Notify_MessageId_Min="Notify_MessageId_Min";
    public static final String First_Start_Up_RatingPrompt="First_Start_Up_RatingPrompt";
    public static final String First_Start_Up_Timew_key="First_Start_Up_Timew_key";
    public static final String Start_Up_Timew_key="Start_Up_Timew_key";
    //打开次数
    public static final String Start_Times_Key_Appraise="start_times_key_appraise";
    public static final String Start_Times_Key_Register="start_times_key_register";
    public static final String Start_Times_Key_Appraise_NoHint="start_times_key_appraise_nohint";
    public static final String Save_FaceBook_Token="save_facebook_token";
    public static final String Channel_Function_FloatLayer="channel_function_floatLayer";
    public static final String Save_Events_URL_key="Save_Events_URL_key";
    /**
     * Base names for the stored subscription list: the two string keys get the element index
     * appended (index 2 gives "save_subCancelFailArrayUser_userkeys2"), while the putInt key holds
     * the element count.
     */
    public static final String Save_SubCancelFailArrayUser_UserKeys = "save_subCancelFailArrayUser_userkeys";
    public static final String Save_SubCancelFailArrayUser_TypeKeys = "save_subCancelFailArrayUser_typekeys";
    public static final String Save_SubCancelFailArrayUser_putIntKeys = "save_subCancelFailArrayUser_putIntKeys";

    /**
     * Opened lazily by the first getter or setter call and then reused for the rest of the
     * process, so the Context passed to later calls is not used to open it.
     */
    private static SharedPreferences mSharedPreferences;
    public static void putBoolean(Context context,String key,boolean value){
        if(mSharedPreferences==null){
            mSharedPreferences = context.getSharedPreferences(CACHE_FILE_NAME, Context.MODE_PRIVATE);
        }
        // commit() writes synchronously on the calling thread; its boolean result is dropped here,
        // so callers never learn of a failed write.
        mSharedPreferences.edit().putBoolean(key, value).commit();
    }
    public static boolean getBoolean(Context context,String key, boolean defValue){
        if(mSharedPreferences==null){
            mSharedPreferences = context.getSharedPreferences(CACHE_FILE_NAME, Context.MODE_PRIVATE);
        }
        // Returns defValue when the key is absent; a value stored under the key with another type
        // makes SharedPreferences throw ClassCastException.
        return mSharedPreferences.getBoolean(key, defValue);
    }
    public static void putString(Context context,String key,String value){
        if(mSharedPreferences==null){
            mSharedPreferences = context.getSharedPreferences(CACHE_FILE_NAME, Context.MODE_PRIVATE);
        }
        mSharedPreferences.edit().putString(key, value).commit();
    }
    public static String getString(Context context,String key, String defValue){
        if(mSharedPreferences==null){
            mSharedPreferences = context.getSharedPreferences(CACHE_FILE_NAME, Context.MODE_PRIVATE);
        }
        return mSharedPreferences.getString(key, defValue);
    }
    public static void putInt(Context context,String key,int value){
        if(mSharedPreferences==null){
            mSharedPreferences = context.getSharedPreferences(CACHE_FILE_NAME, Context.MODE_PRIVATE);
        }
        mSharedPreferences.edit().putInt(key, value).commit();
    }
    public static int getInt(Context context,String key, int defValue){
        if(mSharedPreferences==null){
            mSharedPreferences = context.getSharedPreferences(CACHE_FILE_NAME, Context.MODE_PRIVATE);
        }
        return mSharedPreferences.getInt(key, defValue);
    }
    /**
     * Builds a per-user key by appending "IsBindEmail" to the current user's id from UserData;
     * user id 42 gives "42IsBindEmail".
     */
    public static String IsBindEmailKey(){
        String key=UserData.GetInstance(AppApplication.getApp()).GetUserBaseInfo().getUserId()+"IsBindEmail";
        return key;
    }

    /**
     * Joins user id, the given key and id with no separator, so each user and topic get their own
     * entry; user 42 with Choose_Topic_State and id 7 gives "42choose_topic_state7".
     */
    public static String TopicStateKey(String key,int id){
        String userKey=UserData.GetInstance(AppApplication.getApp()).GetUserBaseInfo().getUserId()+key+id;
        return userKey;
    }
    /**
     * Not tied to the logged-in user: both parts come from the caller, e.g.
     * Subscribe_Identify_TypeKey_User and user "9" give
     * "subscribe_identify_keySubscribe_Identify_TypeKey_User9".
     */
    public static String SubscribeIdentifyKey(String typeKey, String userId){
        String key="subscribe_identify_key"+typeKey+userId;
        return key;
    }

    /**
     * 保存 订阅取消过程中失败的数组
     * @param sKey
     * @return
     */
    public static boolean saveSubCancelFailArrayUserKeys(List<UPushSubscribeBean> sKey){
        // Uses the application's default preferences file, so this list lives apart from the
        // values written through the shared handle above.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(AppApplication.getApp());
        SharedPreferences.Editor editor = sp.edit();
        // The count written here bounds what getSubCancelFailArrayUserKeys reads back; entries at
        // higher indexes left by an earlier, longer save stay in the file but are not read, e.g.
        // saving 2 after saving 4 leaves indexes 2 and 3 behind.
        editor.putInt(Save_SubCancelFailArrayUser_putIntKeys, sKey.size());
        for(int i=0;i<sKey.size();i++){
            editor.remove(Save_SubCancelFailArrayUser_UserKeys +i);
            editor.remove(Save_SubCancelFailArrayUser_TypeKeys +i);
            editor.putString(Save_SubCancelFailArrayUser_UserKeys +i,sKey.get(i).getUserId());
            editor.putString(Save_SubCancelFailArrayUser_TypeKeys +i,sKey.get(i).getSubscribeType());
        }

        // The count and all entries go out in one commit; the return value is commit()'s success
        // flag.
        return editor.commit();
    }
    /**
     * 获取 订阅取消过程中失败的数组
     * @param sKey
     */
    public static void getSubCancelFailArrayUserKeys(List<UPushSubscribeBean> sKey){
        // Empties the caller's list and refills it in place, so the argument is both the output
        // and what gets reset; nothing is returned.
        sKey.clear();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(AppApplication.getApp());
        sKey.clear();
        // With no saved count the default 0 skips the loop and the list stays empty.
        int size = sp.getInt(Save_SubCancelFailArrayUser_putIntKeys, 0);
        for(int i=0;i<size;i++){
            UPushSubscribeBean bean=new UPushSubscribeBean();
            // A missing indexed entry yields a bean with a null field rather than skipping the
            // element.
            bean.setUserId( sp.getString(Save_SubCancelFailArrayUser_UserKeys +i,null));
            bean.setSubscribeType( sp.getString(Save_SubCancelFailArrayUser_TypeKeys +i,null));
            sKey.add(bean);
        }
    }

    /**
     * 清除 订阅取消过程中失败的数组
     * @param sKey
     * @return
     */
    public static boolean clearSubCancelFailArrayUserKeys(List<UPushSubscribeBean> sKey){
        // Which indexed entries are removed depends on sKey's size, not the stored count; with a
        // shorter list, higher-index entries remain in the file.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(AppApplication.getApp());
        SharedPreferences.Editor editor = sp.edit();
        // Removes the stored count and the entries for each index of sKey, so nothing is read
        // back afterwards.
        editor.remove(Save_SubCancelFailArrayUser_putIntKeys);
        //清空保存数组key
        for(int i=0;i<sKey.size();i++){
            editor.remove(Save_SubCancelFailArrayUser_UserKeys +i);
            editor.remove(Save_SubCancelFailArrayUser_TypeKeys +i);
        }
        // Returns commit()'s success flag.
        return editor.commit();
    }
}
