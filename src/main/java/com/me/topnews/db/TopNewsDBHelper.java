/*
 * Keeps one shared helper over the greenDAO DAOs of the app's DaoSession, with lookups, deletes
 * and insert-or-update writes for channels, user rows, cached news, image news, drafts and welcome
 * pictures. getInstance must run before any other method: it fills the DAO fields once and, on
 * every call, reloads my_user_id from ConfigManager, which many user methods use to find the
 * stored user row through getUserInfoByUserId. Per-language channel lists live as Gson JSON text
 * in the user row's zh_channels, en_channels and id_channels, picked by Common.getLanguage with
 * any other language falling back to en_channels. saveNewUserChannel stages a changed list in
 * new_channels and undateUserChannels later moves it into the current language field. Most saves
 * look up an existing row by a business key, copy its id and update, and otherwise null the id and
 * insert.
 */
package com.me.topnews.db;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.ChannelBean;
import com.me.topnews.bean.CityEntity;
import com.me.topnews.bean.ImageNewsEntity;
import com.me.topnews.bean.MyNewsEntity;
import com.me.topnews.bean.NewsDraft;
import com.me.topnews.bean.NewsEntity;
import com.me.topnews.bean.UserBean;
import com.me.topnews.bean.UserChannel;
import com.me.topnews.bean.WelcomPic;
import com.me.topnews.dao.ChannelBeanDao;
import com.me.topnews.dao.DaoSession;
import com.me.topnews.dao.ImageNewsEntityDao;
import com.me.topnews.dao.NewsDraftDao;
import com.me.topnews.dao.NewsEntityDao;
import com.me.topnews.dao.UserBeanDao;
import com.me.topnews.dao.UserChannelDao;
import com.me.topnews.dao.WelcomPicDao;
import com.me.topnews.logic.HttpResultLogic;
import com.me.topnews.util.Common;
import com.me.topnews.util.ConfigManager;
import com.me.topnews.util.Tools;
import com.me.topnews.util.UserData;

import de.greenrobot.dao.query.QueryBuilder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Objects are only made inside getInstance; the private constructor leaves every DAO field null
 * until getInstance fills them from the DaoSession.
 */
public class TopNewsDBHelper {

    private static final String TAG = "TopNewsHelper";
    /**
     * Created on the first getInstance call and then returned to every caller, so all callers
     * share the same DAOs and the same my_user_id.
     */
    private static TopNewsDBHelper instance;
    private UserBeanDao userBeanDao;
    private ChannelBeanDao channelBeanDao;
    private NewsEntityDao newsEntityDao;
    private WelcomPicDao welcomPicDao;
    private NewsDraftDao newsDraftDao = null;
    private ImageNewsEntityDao imageNewsEntityDao;
    private UserChannelDao userChannelDao;

    /**
     * Rewritten from ConfigManager on every getInstance call; because the instance is shared,
     * every holder sees the id from the most recent call, and methods without a user argument key
     * the user row by it.
     */
    private String my_user_id;

    /**
     * Set only while it is still null, so the first context handed to getInstance is the one used
     * later for the DaoSession, ConfigManager and language lookups; contexts passed afterwards are
     * ignored.
     */
    private static Context mContext;

    private TopNewsDBHelper() {
    }
    
    /**
     * 删除所有NewsEntity缓存新闻数据
     */
    public void DeleteAll(){
    	
    	// Removes every cached NewsEntity row, whatever its channel or user.
    	newsEntityDao.deleteAll();
    }

    public void deleteCHannelById() {

        try {

            getAllChannelList();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the user's channels that are not selected (Selected 0) and of ChannelType 1;
     * successive where calls on a greenDAO QueryBuilder are joined with AND, so a row must match
     * all three conditions.
     */
    public List<ChannelBean> getOtherChannelFromAllCHannel(String UserId) {

        List<ChannelBean> list = null;

        try {

            QueryBuilder<ChannelBean> qb = channelBeanDao.queryBuilder();
            qb.where(ChannelBeanDao.Properties.UserId.eq(UserId));
            qb.where(ChannelBeanDao.Properties.Selected.eq(0));
            qb.where(ChannelBeanDao.Properties.ChannelType.eq(1));

            list = qb.list();

            Tools.debugger(TAG, "getOtherChannelFromAllCHannel,list:" + list.size() + ":" + list.toString());

            // An empty result becomes null, so callers test for null rather than for size; a query
            // exception also ends in null through the catch.
            if (list != null && list.size() > 0) {
                return list;
            } else {
                return null;
            }

        } catch (Exception e) {
            e.printStackTrace();
            list = null;
        }

        return list;

    }

    /**
     * Type 2 channels of the user, with no filter on Selected, so selected and unselected ones
     * both come back; null when none match or the query throws.
     */
    public List<ChannelBean> getTopicChannelFromAllCHannel(String UserId) {

        List<ChannelBean> list = null;
        try {

            QueryBuilder<ChannelBean> qb = channelBeanDao.queryBuilder();

            qb.where(ChannelBeanDao.Properties.UserId.eq(UserId));
            qb.where(ChannelBeanDao.Properties.ChannelType.eq(2));

            list = qb.list();

            if (list != null && list.size() > 0) {
                return list;
            } else {
                return null;
            }

        } catch (Exception e) {
            e.printStackTrace();
            list = null;
        }

        return list;
    }

    /**
     * Returns the shared instance, building it on first use; the context is only kept on the first
     * call.
     */
    public static TopNewsDBHelper getInstance(Context context) {

        Tools.debugger(TAG, "getinstace");
        // The DAO fields are filled just once, on the call that creates the instance; later calls
        // skip this block.
        if (instance == null) {

            instance = new TopNewsDBHelper();
            if (mContext == null) {
                mContext = context;
            }

            DaoSession daoSession = AppApplication.getDaoSession(mContext);

            instance.userBeanDao = daoSession.getUserBeanDao();
            instance.channelBeanDao = daoSession.getChannelBeanDao();
            instance.newsEntityDao = daoSession.getNewsEntityDao();
            instance.welcomPicDao = daoSession.getWelcomPicDao();
            instance.newsDraftDao = daoSession.getNewsDraftDao();
            instance.imageNewsEntityDao = daoSession.getImageNewsEntityDao();
            instance.userChannelDao = daoSession.getUserChannelDao();

            Tools.debugger(TAG, "getInstance init daoSession ");
            if (instance.userBeanDao == null)
                Tools.debugger(TAG, "instance.userBeanDao==null");
            else
                Tools.debugger(TAG, "instance.userBeanDao!=null");

        }

        // Runs on every call, even when the instance already exists, so a login change stored in
        // ConfigManager takes effect at the next getInstance.
        instance.my_user_id = ConfigManager.getUserId(mContext);

        return instance;
    }

    /**
     * Inserts directly with no lookup first, so saving the same picture twice goes through insert
     * both times.
     */
    public void InsertWelcomPicInfo(WelcomPic welcomPic) {
        welcomPicDao.insert(welcomPic);
    }

    /**
     * 保存草稿
     *
     * @param newsDraft
     */
    public void saveNewsDraft(NewsDraft newsDraft) {

        try {

            QueryBuilder<NewsDraft> queryBuilder = newsDraftDao.queryBuilder();

            queryBuilder.where(NewsDraftDao.Properties.UserId.eq(newsDraft.UserId));

            // A null id marks a draft that was never stored, so insert creates a new row; a draft
            // with an id is written over its row by update, which matches by primary key.
            if(newsDraft.id == null){

                newsDraftDao.insert(newsDraft);

            }else {

                queryBuilder.where(NewsDraftDao.Properties.Id.eq(newsDraft.id));
                newsDraftDao.update(newsDraft);
                Tools.debugger(TAG, "newsDraft update : " + newsDraft.toString());
            }

        } catch (Exception e) {
            // Exceptions are only logged here; the caller gets no sign that the draft was not
            // saved.
            Tools.debugger(TAG, "save Exception : " + e.getLocalizedMessage());
        }
    }

    /**
     * 获取草稿列表
     *
     * @param userid
     */
    public List<MyNewsEntity> getNewsDraftList(String userid, List<MyNewsEntity> myNewsDBDrafLists) {

        // The caller's list is cleared and refilled in place, and that same list object is
        // returned.
        myNewsDBDrafLists.clear();

        QueryBuilder<NewsDraft> queryBuilder = newsDraftDao.queryBuilder();

        // Drafts of the given user, newest SaveTime first, so the first list entry is the most
        // recent draft.
        queryBuilder.where(NewsDraftDao.Properties.UserId.eq(userid)).orderDesc(NewsDraftDao.Properties.SaveTime);
        List<NewsDraft> list = queryBuilder.list();
        Tools.debugger(TAG, "getNewsDraftList : " + list.toString());
        for (NewsDraft newsDraft : list) {

            MyNewsEntity myNewsBean = new MyNewsEntity();

            myNewsBean.id = newsDraft.id;
            myNewsBean.NewsContent = newsDraft.Content;
            myNewsBean.Pic1 = newsDraft.Img1;
            myNewsBean.Pic2 = newsDraft.Img2;
            myNewsBean.Pic3 = newsDraft.Img3;
            myNewsBean.NewsTitle = newsDraft.Title;
            myNewsBean.PublishTime = newsDraft.SaveTime;
            myNewsBean.ChannelName = newsDraft.Channel;
            // Every entry built from a draft gets Status 17, which is how these entries are marked
            // apart from other MyNewsEntity items.
            myNewsBean.Status = 17;
            myNewsBean.ChannelId = "" + newsDraft.CHannelId;
            // The three keywords are joined with commas, e.g. "sport", "city", "match" give
            // "sport,city,match".
            myNewsBean.KeyWord = newsDraft.KeyWord1 + "," + newsDraft.KeyWord2 + "," + newsDraft.KeyWord3;
            Tools.debugger(TAG, "my : " + myNewsBean.KeyWord);
            myNewsDBDrafLists.add(myNewsBean);

        }


        return myNewsDBDrafLists;
    }

    /**
     * 删除草稿
     *
     * @param newsDraftId
     */
    public void daleteNewsDraft(long newsDraftId) {

        // Deletes by primary key, i.e. the draft's id field as used in saveNewsDraft and copied
        // into MyNewsEntity.id.
        newsDraftDao.deleteByKey(newsDraftId);

    }

    /**
     * Matches the given string against the Id property and returns the first row, or null when no
     * row matches.
     */
    public UserBean getUserInfoByToken(String mTokenStr) {
        QueryBuilder<UserBean> qb = userBeanDao.queryBuilder();
        UserBean userBean = null;
        qb.where(UserBeanDao.Properties.Id.eq(mTokenStr));
        List<UserBean> list = qb.list();
        if (list != null && list.size() > 0) {
            userBean = list.get(0);
        }

        return userBean;
    }

    /**
     * Insert-or-update keyed by ChannelId: an existing row's id is copied onto the bean so update
     * overwrites that row; otherwise the id is nulled so insert adds a new row. Exceptions are
     * printed and swallowed.
     */
    public void saveChannelToAllChannel(ChannelBean bean) {
        try {

            ChannelBean chennalBean = getCHennelBeanFromAllCHannelById(bean.ChannelId);

            if (chennalBean != null) {
                bean.id = chennalBean.id;
                channelBeanDao.update(bean);

            } else {
                bean.id = null;
                channelBeanDao.insert(bean);
                Tools.debugger("MyWelcome", "saveChannelToAllChannel");

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Every ChannelBean row, with no user, type or selection filter.
     */
    public List<ChannelBean> getAllCHannelBeanFromCHannelBean() {
        QueryBuilder<ChannelBean> qb = channelBeanDao.queryBuilder();

        List<ChannelBean> list = qb.list();

        return list;

    }

    /**
     * Builds the user's channel list in a fixed order: selected, online type 3 channels first,
     * then selected type 2 channels, then selected, online type 1 channels. Returns null if the
     * last query throws or the list is empty.
     */
    public List<ChannelBean> getUserCHannelFromAllChannel(String UserId) {
        List<ChannelBean> hotList = getUserCHannelOfHotFromChannelBean(UserId);
        // The hot list may be null, so an empty list stands in and the topic and type 1 results
        // can still be appended to it.
        if (hotList == null) {
            hotList = new ArrayList<ChannelBean>();
        }
        List<ChannelBean> topicList = getUserCHannelOfTopicFromCHannelBean(UserId);

        if (topicList != null && topicList.size() > 0) {
            hotList.addAll(topicList);
        }

        List<ChannelBean> list = null;

        try {

            QueryBuilder<ChannelBean> qb = channelBeanDao.queryBuilder();


            qb.where(ChannelBeanDao.Properties.UserId.eq(UserId));
            qb.where(ChannelBeanDao.Properties.Selected.eq(1));
            qb.where(ChannelBeanDao.Properties.OnlineState.eq(1));
            qb.where(ChannelBeanDao.Properties.ChannelType.eq(1));

            list = qb.list();

            // Appending after the hot and topic lists fixes the order; e.g. 2 hot, 1 topic and 3
            // type 1 channels give 6 entries in that order.
            hotList.addAll(list);

            Tools.debugger(TAG, "getUserCHannelFromAllChannel,hotList:" + hotList.size() + ":" + hotList.toString());

            return hotList.size() > 0 ? hotList : null;

        } catch (Exception e) {
            e.printStackTrace();

        }

        return null;
    }

    /**
     * Selected type 2 channels of the user; unlike the hot query there is no OnlineState filter
     * here. Null when none match or the query throws.
     */
    private List<ChannelBean> getUserCHannelOfTopicFromCHannelBean(
            String userId) {

        List<ChannelBean> list = null;


        try {

            QueryBuilder<ChannelBean> qb = channelBeanDao.queryBuilder();


            qb.where(ChannelBeanDao.Properties.UserId.eq(userId));
            qb.where(ChannelBeanDao.Properties.Selected.eq(1));
            qb.where(ChannelBeanDao.Properties.ChannelType.eq(2));

            list = qb.list();
            Tools.debugger(TAG, "getUserCHannelOfTopicFromCHannelBean,list:" + list.size() + ":" + list.toString());
            if (list != null && list.size() > 0) {
                return list;
            } else {
                return null;
            }

        } catch (Exception e) {
            e.printStackTrace();
            list = null;
        }

        return list;
    }

    /**
     * Selected, online (OnlineState 1) type 3 channels of the user; null when none match or the
     * query throws.
     */
    private List<ChannelBean> getUserCHannelOfHotFromChannelBean(String userId) {


        List<ChannelBean> list = null;

        try {

            QueryBuilder<ChannelBean> qb = channelBeanDao.queryBuilder();


            qb.where(ChannelBeanDao.Properties.UserId.eq(userId));
            qb.where(ChannelBeanDao.Properties.Selected.eq(1));
            qb.where(ChannelBeanDao.Properties.OnlineState.eq(1));
            qb.where(ChannelBeanDao.Properties.ChannelType.eq(3));

            list = qb.list();
            Tools.debugger(TAG, "getUserCHannelOfHotFromChannelBean,list:" + list.size() + ":" + list.toString());

            if (list != null && list.size() > 0) {
                return list;
            } else {
                return null;
            }

        } catch (Exception e) {
            e.printStackTrace();
            list = null;
        }

        return list;
    }

    /**
     * Returns the first row whose ChannelId matches, across all users since there is no UserId
     * filter; null when none match or the query throws.
     */
    public ChannelBean getCHennelBeanFromAllCHannelById(String channelId) {
        QueryBuilder<ChannelBean> qb = null;
        ChannelBean bean = null;

        try {
            qb = channelBeanDao.queryBuilder();

            qb.where(ChannelBeanDao.Properties.ChannelId.eq(channelId));
            List<ChannelBean> list = qb.list();

            if (list != null && list.size() > 0) {
                bean = list.get(0);
            }

        } catch (Exception e) {
            e.printStackTrace();

        }

        return bean;
    }

    /**
     * 获取所有的频道
     *
     * @return
     */
    public ArrayList<ChannelBean> getAllChannel() {

        QueryBuilder<ChannelBean> qb = channelBeanDao.queryBuilder();
        ArrayList<ChannelBean> list = (ArrayList<ChannelBean>) qb.list();

        // When the table is empty it is seeded with 20 rows, ChannelId "0" to "19" and names "频道0"
        // to "频道19", and then read again.
        if (list == null || list.size() <= 0) {
            for (int i = 0; i < 20; i++) {
                ChannelBean channelBean = new ChannelBean();
                channelBean.ChannelId = "" + i;
                channelBean.ChannelName = "频道" + i;
                channelBeanDao.insert(channelBean);
            }

            // Calling list() on the same builder runs the query again, so the freshly inserted
            // rows are returned; the cast depends on list() returning an ArrayList.
            list = (ArrayList<ChannelBean>) qb.list();
        }

        return list;
    }


    public void clearChannelTable() {

    }

    public void addChannel(ChannelBean channelBean) {

    }

    /**
     * 获取其他频道
     *
     * @return
     */

    public List<ChannelBean> getOtherChannel() {


        return null;
    }

    /**
     * 获取我的频道
     *
     * @return
     */
    public List<ChannelBean> getUserChannel() {

        // Result is the current user's channel list for the app language, parsed from the JSON
        // stored in the user row; null when there is no user row, the language field is null, or
        // the parsed list is empty.
        List<ChannelBean> list = null;
        UserBean user = getUserInfoByUserId(my_user_id);
        if (user == null)
            return null;

        Gson gson = new Gson();
        // The anonymous TypeToken subclass carries the generic type List<ChannelBean>, so Gson
        // builds ChannelBean elements instead of generic maps.
        Type type = new TypeToken<List<ChannelBean>>() {
        }.getType();

        // Language codes "zh", "en" and "id" each read their own field; any other code reads
        // en_channels.
        if (Common.getLanguage(mContext).equals("zh")) {
            if (user.zh_channels == null)
                return null;
            list = gson.fromJson(user.zh_channels, type);
        } else if (Common.getLanguage(mContext).equals("en")) {
            if (user.en_channels == null)
                return null;
            list = gson.fromJson(user.en_channels, type);
        } else if (Common.getLanguage(mContext).equals("id")) {
            if (user.id_channels == null)
                return null;
            list = gson.fromJson(user.id_channels, type);
        } else {
            if (user.en_channels == null)
                return null;
            list = gson.fromJson(user.en_channels, type);
        }

        Tools.debugger(AppApplication.TOP_NEWS_DB, "getUserChannel_Gjson:"
                + gson.toJson(list));

        // An empty parsed list is turned into null, so callers only need the null check.
        if (list != null && list.size() > 0) {

        } else {
            list = null;
        }

        return list;
    }

    /**
     * Insert-or-update keyed by UserId: when a row exists its id is copied into the passed bean
     * and the whole bean overwrites that row.
     */
    public void savaUserInfo(UserBean mUserInfo) {

        try {

            UserBean userInfo = getUserInfoByUserId(mUserInfo.UserId);
            if (userInfo != null) {
                mUserInfo.id = userInfo.id;
                userBeanDao.update(mUserInfo);
            } else {

                userBeanDao.insert(mUserInfo);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sets BgPicUrl on the row found with UserData.getId(), not with my_user_id; when no row
     * exists nothing is written.
     */
    public void savaUserInfo(String backGround) {

        try {

            UserBean userInfo = getUserInfoByUserId(UserData.getId());
            if (userInfo != null) {
                userInfo.BgPicUrl = backGround;
                userBeanDao.update(userInfo);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Changes one field of the current user's row chosen by the result type; intResult is read
     * only for the gender case and strResult for the others. A type with no branch still writes
     * the row back unchanged.
     */
    public void UpdteUserInfo(String strResult, int intResult, HttpResultLogic.HttpResultType httpResultType) {
        try {

            UserBean userInfo = getUserInfoByUserId(my_user_id);
            if (userInfo != null) {

                if (httpResultType == HttpResultLogic.HttpResultType.UpDateSign) {
                    userInfo.UserSign = strResult;
                } else if (httpResultType == HttpResultLogic.HttpResultType.UpDateGender) {
                    userInfo.Sex = intResult;
                } else if (httpResultType == HttpResultLogic.HttpResultType.UpDateAge) {
                    userInfo.Birthday = strResult;
                } else if (httpResultType == HttpResultLogic.HttpResultType.ModifyPhoneBind) {
                    userInfo.Telphone = strResult;
                } else if ( httpResultType == HttpResultLogic.HttpResultType.RemovePhoneBind) {
                    userInfo.Telphone = strResult;
                } else if (httpResultType == HttpResultLogic.HttpResultType.UpDateHeader) {
                    userInfo.UserPic = strResult;
                    Tools.debugger("UserPic", "strResult : " + strResult);
                    Tools.debugger("UserPic", "UserPic : " + userInfo.UserPic);
                }
                userBeanDao.update(userInfo);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            Tools.debugger(TAG, "Exception:" + ex.toString());
        }
    }


    /**
     * First welcome picture whose LocalUrl equals the argument, or null.
     */
    public WelcomPic getWelcomPicByLocalUrl(String localurl) {
        QueryBuilder<WelcomPic> qb = welcomPicDao.queryBuilder();
        List<WelcomPic> list;
        qb.where(WelcomPicDao.Properties.LocalUrl.eq(localurl));
        list = qb.list();
        WelcomPic welcomPic = null;
        if (list != null && list.size() > 0) {
            welcomPic = list.get(0);
        }
        return welcomPic;
    }


    /**
     * First user row whose UserId matches; null when none match or the query throws.
     */
    public UserBean getUserInfoByUserId(String user_id) {
        QueryBuilder<UserBean> qb = null;
        UserBean userBean = null;

        try {

            // When userBeanDao is null a DAO is fetched from the DaoSession and stored on the
            // shared instance so later calls reuse it.
            if (userBeanDao == null) {

                Tools.debugger(TAG, "userDao null");
                DaoSession daoSession = AppApplication.getDaoSession(mContext);

                instance.userBeanDao = daoSession.getUserBeanDao();
            }

            qb = userBeanDao.queryBuilder();

            qb.where(UserBeanDao.Properties.UserId.eq(user_id));
            List<UserBean> list = qb.list();

            if (list != null && list.size() > 0) {
                userBean = list.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();

            Tools.debugger(TAG, "getUserInfoByUserId Exception:" + e.toString());

        }

        return userBean;
    }


    /**
     * 获取用户信息
     *
     * @param user_id
     * @return
     */
    public UserBean getUserInfoByUserType(String user_id) {
        QueryBuilder<UserBean> qb = null;
        UserBean userBean = null;

        try {

            if (userBeanDao == null) {

                Tools.debugger(TAG, "userDao null");
                DaoSession daoSession = AppApplication.getDaoSession(mContext);

                instance.userBeanDao = daoSession.getUserBeanDao();
            }

            qb = userBeanDao.queryBuilder();

            qb.where(UserBeanDao.Properties.UserId.eq(user_id));
            List<UserBean> list = qb.list();

            if (list != null && list.size() > 0) {
                userBean = list.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();

            Tools.debugger(TAG, "getUserInfoByUserId Exception:" + e.toString());

        }

        return userBean;
    }

    /**
     * The user is found by the UserId in UserData's base info rather than my_user_id, and the new
     * SendNews value is written through savaUserInfo, which looks the row up again by UserId and
     * updates it.
     */
    public void updateUserInfoSendNews(int sendNews) {

        QueryBuilder<UserBean> qb = null;

        try {

            qb = userBeanDao.queryBuilder();
            qb.where(UserBeanDao.Properties.UserId
                    .eq(UserData.GetInstance(mContext).GetUserBaseInfo().UserId));
            List<UserBean> list = qb.list();

            if (list != null && list.size() > 0) {

                UserBean userInfo = list.get(0);
                userInfo.SendNews = sendNews;
                savaUserInfo(userInfo);


            }
        } catch (Exception e) {
            e.printStackTrace();

            Tools.debugger(TAG, "Exception:" + e.toString());

        }

    }

    /**
     * Insert-or-update keyed by the pair ChannelId and UserId, with the found row's id copied so
     * update targets it.
     */
    public void SaveChannelToUserChannel(UserChannel bean) {
        try {

            UserChannel userChannel = getUserChannelBeanFromUserCHannel(bean.ChannelId, bean.UserId);

            if (userChannel != null) {
                bean.id = userChannel.id;
                userChannelDao.update(bean);

            } else {
                bean.id = null;
                userChannelDao.insert(bean);

            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Both ChannelId and UserId must match; returns the first match or null, also on a query
     * error.
     */
    public UserChannel getUserChannelBeanFromUserCHannel(String channeId,
                                                         String UserId) {
        QueryBuilder<UserChannel> qb = null;
        UserChannel bean = null;

        try {
            qb = userChannelDao.queryBuilder();

            qb.where(UserChannelDao.Properties.ChannelId.eq(channeId));
            qb.where(UserChannelDao.Properties.UserId.eq(UserId));
            List<UserChannel> list = qb.list();

            if (list != null && list.size() > 0) {
                bean = list.get(0);
            }

        } catch (Exception e) {
            e.printStackTrace();

        }

        return bean;

    }

    /**
     * 保存频道列表
     */
    public void saveUserChannel(List<ChannelBean> channels) {
        // Requires a stored row for my_user_id, because the row's language field is written before
        // the update.
        UserBean user = getUserInfoByUserId(my_user_id);

        Gson gson = new Gson();

        Type type = new TypeToken<List<ChannelBean>>() {
        }.getType();
        // The list is written into the field for the current language, same choice as
        // getUserChannel, so each language keeps its own list.
        if (Common.getLanguage(mContext).equals("zh")) {
            user.zh_channels = gson.toJson(channels, type);
        } else if (Common.getLanguage(mContext).equals("en")) {
            user.en_channels = gson.toJson(channels, type);
        } else if (Common.getLanguage(mContext).equals("id")) {
            user.id_channels = gson.toJson(channels, type);
        } else {
            user.en_channels = gson.toJson(channels, type);

        }

        userBeanDao.update(user);

    }

    /**
     * Stages the list in new_channels only when its JSON differs from the current language field;
     * equal JSON writes nothing. The compare is on text, so the same channels in another order
     * count as a change.
     */
    public void saveNewUserChannel(List<ChannelBean> channels) {
        UserBean user = getUserInfoByUserId(my_user_id);

        Gson gson = new Gson();
        Type type = new TypeToken<List<ChannelBean>>() {
        }.getType();
        if (Common.getLanguage(mContext).equals("zh")) {
            if (!gson.toJson(channels, type).equals(user.zh_channels)) {
                user.new_channels = gson.toJson(channels, type);
                userBeanDao.update(user);
            }
        } else if (Common.getLanguage(mContext).equals("en")) {
            if (!gson.toJson(channels, type).equals(user.en_channels)) {
                user.new_channels = gson.toJson(channels, type);

                userBeanDao.update(user);
            }
        } else if (Common.getLanguage(mContext).equals("id")) {
            if (!gson.toJson(channels, type).equals(user.id_channels)) {
                user.new_channels = gson.toJson(channels, type);
                userBeanDao.update(user);
            }
        } else {
            if (!gson.toJson(channels, type).equals(user.en_channels)) {
                user.new_channels = gson.toJson(channels, type);

                userBeanDao.update(user);
            }
        }

    }

    /**
     * Moves a staged new_channels list into the current language field and then clears
     * new_channels; with nothing staged the row is left alone.
     */
    public void undateUserChannels() {
        UserBean user = getUserInfoByUserId(my_user_id);

        if (user.new_channels != null) {
            if (Common.getLanguage(mContext).equals("zh")) {

                user.zh_channels = user.new_channels;
            } else if (Common.getLanguage(mContext).equals("en")) {
                user.en_channels = user.new_channels;

            } else if (Common.getLanguage(mContext).equals("id")) {
                user.id_channels = user.new_channels;
            } else {

                user.en_channels = user.new_channels;
            }
            // The promoted list is written first, then new_channels is nulled and written again,
            // so after both updates the staged copy is gone.
            userBeanDao.update(user);

            user.new_channels = null;
            userBeanDao.update(user);
        }

    }


    /**
     * 获取频道新闻
     *
     * @param channel_id
     * @return
     */
    public List<NewsEntity> getNewsByChannelId(String channel_id, int news_id) {
        // An empty channel_id leaves out the channel filter; news_id above 0 keeps only older
        // items with a smaller NewsId, which pages backward.
        QueryBuilder<NewsEntity> qb = newsEntityDao.queryBuilder();
        if (!TextUtils.isEmpty(channel_id))
            qb.where(NewsEntityDao.Properties.ChannelId.eq(channel_id));
        if (news_id > 0)
            qb.where(NewsEntityDao.Properties.NewsId.lt(news_id));

        // Largest NewsId first, at most 10 rows; e.g. news_id 120 gives up to ten items below 120,
        // and the smallest NewsId of that page is the news_id for the next one.
        qb.orderDesc(NewsEntityDao.Properties.NewsId);

        try {
            qb.limit(10);
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<NewsEntity> list = qb.list();
        // An empty page is returned as null.
        if (list != null && list.size() > 0) {
        } else {
            list = null;
        }
        return list;
    }

    /**
     * 从本地获取图片新闻
     *
     * @param channel_id
     * @param news_id
     * @return
     */
    public List<ImageNewsEntity> getImageNewsEntitiesFromLocal(int channel_id, int news_id) {

        try {
            // Up to 5 image news rows of the given channel for UserData.getIntId(), largest NewsId
            // first; null when none match or on any error.
            QueryBuilder<ImageNewsEntity> queryBuilder = imageNewsEntityDao.queryBuilder();

            queryBuilder.where(ImageNewsEntityDao.Properties.ChannelId.eq(channel_id));
            queryBuilder.where(ImageNewsEntityDao.Properties.UserId.eq(UserData.getIntId()));
            queryBuilder.orderDesc(ImageNewsEntityDao.Properties.NewsId);

            try {
                queryBuilder.limit(5);
            } catch (Exception e) {
                e.printStackTrace();
            }

            List<ImageNewsEntity> list = queryBuilder.list();
            Tools.debugger(TAG, "getImageNewsEntitiesFromLocal :" + list.toString());
            if (list != null && list.size() > 0) {
            } else {
                list = null;
            }
            return list;


        } catch (Exception e) {
            e.printStackTrace();
            try {

                return null;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 删除本地图片新闻
     *
     * @param channelId
     */
    public void deleteImageNews(int channelId) {

        // getImageNewsList limits the rows to the current user and this channel, and returns null
        // when there are none.
        List<ImageNewsEntity> imageNewsEntitiesFromLocal = getImageNewsList(channelId);
        imageNewsEntityDao.queryBuilder();

        // nothing stored locally for this channel
        if (imageNewsEntitiesFromLocal == null)
            return;

        int size = imageNewsEntitiesFromLocal.size();
        // Rows are deleted one at a time through the DAO.
        for (int i = 0; i < size; i++) {
            imageNewsEntityDao.delete(imageNewsEntitiesFromLocal.get(i));
        }
    }

    /**
     * 保存图片新闻到本地
     *
     * @param imageNewsEntity
     */
    public void saveImageNewsEntity(ImageNewsEntity imageNewsEntity) {
        try {

            // Insert-or-update keyed by ChannelId and NewsId; the lookup has no user filter, so a
            // matching row of any user is the one overwritten.
            ImageNewsEntity imageNewsEntityById = getImageNewsEntityById(imageNewsEntity.ChannelId, imageNewsEntity.NewsId);

            if (imageNewsEntityById != null) {

                imageNewsEntity.id = imageNewsEntityById.id;
                imageNewsEntityDao.update(imageNewsEntity);

            } else {
                imageNewsEntity.id = null;
                imageNewsEntityDao.insert(imageNewsEntity);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 根据图片新闻id获取新闻实体
     *
     * @param channelId
     * @param id
     * @return
     */
    public ImageNewsEntity getImageNewsEntityById(int channelId, int id) {
        QueryBuilder<ImageNewsEntity> qb;
        ImageNewsEntity imageNewsEntity = null;

        try {

            // The id argument is compared with NewsId, not with the row's primary key; returns the
            // first match or null.
            qb = imageNewsEntityDao.queryBuilder();

            qb.where(ImageNewsEntityDao.Properties.ChannelId.eq(channelId));
            qb.where(ImageNewsEntityDao.Properties.NewsId.eq(id));

            List<ImageNewsEntity> list = qb.list();

            if (list != null && list.size() > 0) {
                imageNewsEntity = list.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return imageNewsEntity;
    }


    /**
     * First cached news with this NewsId in any channel, or null.
     */
    public NewsEntity getNewsByNewsId(int news_id) {
        QueryBuilder<NewsEntity> qb = newsEntityDao.queryBuilder();
        qb.where(NewsEntityDao.Properties.NewsId.eq(news_id));
        List<NewsEntity> list = qb.list();
        NewsEntity news = null;
        if (list != null && list.size() > 0) {
            news = list.get(0);
        }
        return news;
    }

    /**
     * First cached news matching both NewsId and ChannelId, or null.
     */
    public NewsEntity getNewsByNewsIdAndChannelId(int news_id, int channelId) {
        QueryBuilder<NewsEntity> qb = newsEntityDao.queryBuilder();
        qb.where(NewsEntityDao.Properties.NewsId.eq(news_id));
        qb.where(NewsEntityDao.Properties.ChannelId.eq(channelId));
        List<NewsEntity> list = qb.list();
        NewsEntity news = null;
        if (list != null && list.size() > 0) {
            news = list.get(0);
        }
        return news;
    }

    public void saveNews(NewsEntity item) {
        // Stamps the row with the current user parsed from my_user_id; a null or non-numeric id
        // makes Integer.parseInt throw before anything is written.
        item.my_user_id = Integer.parseInt(my_user_id);
        NewsEntity newsEntity = getNewsByNewsIdAndChannelId(item.NewsId, item.ChannelId);
        // Insert-or-update keyed by NewsId and ChannelId, copying the existing row's id so update
        // overwrites it.
        if (newsEntity != null) {
            System.out.println("update:" + item.NewsTitle + ":"
                    + item.NewsId);
            item.id = newsEntity.id;
            newsEntityDao.update(item);

        } else {
            item.id = null;
            newsEntityDao.insert(item);
        }
    }

    /**
     * 修改频道
     *
     * @param cityEntity
     */
    public void upDateCityChannel(CityEntity cityEntity) {
        UserBean user = getUserInfoByUserId(my_user_id);
        Gson gson = new Gson();
        Type type = new TypeToken<List<ChannelBean>>() {
        }.getType();
        List<ChannelBean> list = gson.fromJson(user.en_channels, type);
        List<ChannelBean> channelBeans;
        // The current language field is chosen the same way as in getUserChannel, parsed into a
        // list, then serialized back into that same field and written.
        if (Common.getLanguage(mContext).equals("zh")) {
            channelBeans = gson.fromJson(user.zh_channels, type);
        } else if (Common.getLanguage(mContext).equals("en")) {
            channelBeans = gson.fromJson(user.en_channels, type);

        } else if (Common.getLanguage(mContext).equals("id")) {
            channelBeans = gson.fromJson(user.id_channels, type);
        } else {
            channelBeans = gson.fromJson(user.en_channels, type);
        }

        if (Common.getLanguage(mContext).equals("zh")) {
            user.zh_channels = gson.toJson(channelBeans);
        } else if (Common.getLanguage(mContext).equals("en")) {
            user.en_channels = gson.toJson(channelBeans);
        } else if (Common.getLanguage(mContext).equals("id")) {
            user.id_channels = gson.toJson(channelBeans);
        } else {
            user.en_channels = gson.toJson(channelBeans);

        }

        userBeanDao.update(user);
    }

    public void SaveAllChannel(List<ChannelBean> list) {
        // Null or empty input does nothing; each element is looked up by ChannelId and then passed
        // as given to update or insert.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                ChannelBean channelBean = list.get(i);
                ChannelBean channelBeanById = getChannelBeanById(channelBean.ChannelId);
                if (channelBeanById != null) {

                    channelBeanDao.update(channelBean);
                } else {
                    channelBeanDao.insert(channelBean);
                }

            }
        }
    }

    /**
     * All channel rows, or null when the query throws.
     */
    public List<ChannelBean> getAllChannelList() {
        List<ChannelBean> list = null;
        try {
            QueryBuilder<ChannelBean> queryBuilder = channelBeanDao
                    .queryBuilder();

            list = queryBuilder.list();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;

    }

    /**
     * First row with this ChannelId across all users, or null when none match or the query throws.
     */
    public ChannelBean getChannelBeanById(String channelId) {
        ChannelBean bean = null;
        try {

            QueryBuilder<ChannelBean> queryBuilder = channelBeanDao
                    .queryBuilder();

            queryBuilder.where(ChannelBeanDao.Properties.ChannelId
                    .eq(channelId));

            List<ChannelBean> list = queryBuilder.list();

            if (list != null && list.size() > 0) {
                bean = list.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * Image news rows of the current user (UserData.getIntId()) in one channel; null when none
     * match or the query throws.
     */
    public List<ImageNewsEntity> getImageNewsList(int ChannelId) {
        QueryBuilder<ImageNewsEntity> qb = null;
        List<ImageNewsEntity> list = null;

        try {
            qb = imageNewsEntityDao.queryBuilder();


            qb.where(ImageNewsEntityDao.Properties.UserId.eq(UserData.getIntId()));
            qb.where(ImageNewsEntityDao.Properties.ChannelId.eq(ChannelId));

            list = qb.list();
            if (list != null && list.size() > 0) {
                return list;
            } else {
                return null;
            }

        } catch (Exception e) {
            e.printStackTrace();
            Tools.debugger(TAG, "Exception:");
            list = null;
        }

        return list;
    }

    /**
     * Deletes every image news row that getImageNewsList returns for the channel; does nothing
     * when it returns null or an empty list.
     */
    public void deleteUserImageNews(int ChannelId) {
        List<ImageNewsEntity> list = getImageNewsList(ChannelId);
        if (list == null || list.size() == 0)
            return;
        for (ImageNewsEntity news : list) {
            imageNewsEntityDao.delete(news);
        }
    }

    /**
     * Deletes only the first row found for this NewsId; the Integer is unboxed for the lookup, so
     * a null argument throws.
     */
    public void deleteNewsById(Integer NewsId) {
        NewsEntity news = getNewsByNewsId(NewsId);
        if (news != null) {
            newsEntityDao.delete(news);
        }


    }

    /**
     * Falls back to 5 when there is no user row or LoginType is unset.
     */
    public int getUserLoginType() {
        UserBean userBean = getUserInfoByUserId(my_user_id);
        if (userBean == null || userBean.LoginType == null)
            return 5;
        return userBean.LoginType;
    }

    /**
     * Falls back to 1 when there is no user row or ShowPassWord is unset.
     */
    public int getUserShowPassWord() {
        UserBean userBean = getUserInfoByUserId(my_user_id);
        if (userBean == null || userBean.ShowPassWord == null)
            return 1;
        return userBean.ShowPassWord;
    }

    /**
     * Login types 1, 2 and 4 each read their own stored login id; any other type, a missing row or
     * a null id gives "".
     */
    public String getUserLoginId(int LoginType) {

        String LoginId = "";

        UserBean userBean = getUserInfoByUserType(my_user_id);

        Tools.debugger(TAG, "my_user_id : " + my_user_id);

        if (userBean != null) {
            if (LoginType == 1) {
                if (userBean.FaceBookLoginId == null) {
                    return "";
                } else {
                    LoginId = userBean.FaceBookLoginId;
                }

            } else if (LoginType == 2) {
                if (userBean.TwitterLoginId == null) {
                    return "";
                } else {
                    LoginId = userBean.TwitterLoginId;
                }
            } else if (LoginType == 4) {
                if (userBean.GoogleLoginId == null) {
                    return "";
                } else {
                    LoginId = userBean.GoogleLoginId;
                }
            }
            Tools.debugger(TAG, "getUserLoginId loginId : " + LoginId);
        }
        return LoginId;
    }

    /**
     * Presence is checked on the login id field for the type, but the token field is returned, so
     * a row with a login id and no token gives null; other types or a missing row give "".
     */
    public String getUserToken(int LoginType) {

        String token = "";

        UserBean userBean = getUserInfoByUserType(my_user_id);
        if (userBean != null) {
            if (LoginType == 1) {
                if (userBean.FaceBookLoginId == null) {
                    return "";
                } else {
                    token = userBean.FaceBookToken;
                }

            } else if (LoginType == 2) {
                if (userBean.TwitterLoginId == null) {
                    return "";
                } else {
                    token = userBean.TwitterToken;
                }

            } else if (LoginType == 4) {
                if (userBean.GoogleLoginId == null) {
                    return "";
                } else {
                    token = userBean.GoogleToken;
                }

            }
            Tools.debugger(TAG, "getUsertoken token loaded");
        }
        return token;
    }

    //得到第三方绑定name
    public String getUserThiredName(int LoginType) {

        String thiredName = "";

        UserBean userBean = getUserInfoByUserType(my_user_id);
        if (userBean != null) {
            if (LoginType == 1) {
                if (userBean.FaceBookLoginId == null) {
                    return "";
                } else {
                    thiredName = userBean.FaceBookName;
                }

            } else if (LoginType == 2) {
                if (userBean.TwitterLoginId == null) {
                    return "";
                } else {
                    thiredName = userBean.TwitterName;
                }

            } else if (LoginType == 4) {
                if (userBean.GoogleLoginId == null) {
                    return "";
                } else {
                    thiredName = userBean.GoogleName;
                }
            }
            Tools.debugger(TAG, "getUserthiredName thiredName : " + thiredName);
        }
        return thiredName;
    }

    /**
     * 获取第三方绑定状态
     *
     * @return
     */
    public int getThiredBindState(int ThiredType) {

        UserBean userBean = getUserInfoByUserId(my_user_id);
        int thiredtate = 0;
        if (userBean != null) {
            if (ThiredType == 1) {
                if (userBean.FaceBookState == null) {
                    return 0;
                } else {
                    thiredtate = userBean.FaceBookState;
                }

            } else if (ThiredType == 2) {
                if (userBean.TwitterState == null) {
                    return 0;
                } else {
                    thiredtate = userBean.TwitterState;
                }
            } else if (ThiredType == 4) {
                if (userBean.GoogleState == null) {
                    return 0;
                } else {
                    thiredtate = userBean.GoogleState;
                }
            } else if ( ThiredType == 5) {
                if (userBean.EmailState == null) {
                    return 0;
                } else {
                    thiredtate = userBean.EmailState;
                    Tools.debugger(TAG, "EmailState : " + thiredtate);
                }
            }

        }
        return thiredtate;
    }

    /**
     * Unlike getUserThiredName, this tests the name field itself; type 5 returns Email, and a
     * missing row, a null field or another type gives "".
     */
    public String getThiredBindName(int ThiredType) {

        UserBean userBean = getUserInfoByUserId(my_user_id);
        String thiredName = "";
        if (userBean != null) {
            if (ThiredType == 1) {
                if (userBean.FaceBookName == null) {
                    return "";
                } else {
                    thiredName = userBean.FaceBookName;
                }

            } else if (ThiredType == 2) {
                if (userBean.TwitterName == null) {
                    return "";
                } else {
                    thiredName = userBean.TwitterName;
                }
            } else if (ThiredType == 4) {
                if (userBean.GoogleName == null) {
                    return "";
                } else {
                    thiredName = userBean.GoogleName;
                }
            } else if ( ThiredType == 5) {
                if (userBean.Email == null) {
                    return "";
                } else {
                    thiredName = userBean.Email;
                }
            }
        }
        return thiredName;
    }

    /**
     * 根据loginId，loginType，token，username更新userinfo
     */
    public void updateSomeUserInfo(String loginId, int loginType, String token, String userName) {


        Tools.debugger(TAG, "userId : " + my_user_id);
        UserBean user = getUserInfoByUserId(my_user_id);

        Tools.debugger(TAG, "user : " + (user != null ? user.getUserId() : null));

        if (user != null) {

            Tools.debugger(TAG, "loginType : " + loginType);

            // The given loginType is always stored; for types 1, 2 and 4 the matching id, token
            // and name are also overwritten, while 5 or any other value changes LoginType alone.
            if (loginType != 5) {

                user.LoginType = loginType;

                if (loginType == 1) {
                    user.FaceBookLoginId = loginId;
                    user.FaceBookToken = token;
                    user.FaceBookName = userName;
                    Tools.debugger(TAG, "FaceBookLoginId loginId : " + loginId + ",FaceBookName : " + userName);
                } else if (loginType == 2) {
                    user.TwitterLoginId = loginId;
                    user.TwitterToken = token;
                    user.TwitterName = userName;
                    Tools.debugger(TAG, "TwitterLoginId loginId : " + loginId + ",TwitterName : " + userName);
                } else if (loginType == 4) {
                    user.GoogleLoginId = loginId;
                    user.GoogleToken = token;
                    user.GoogleName = userName;
                    Tools.debugger(TAG, "GoogleLoginId loginId : " + loginId + ",GoogleName : " + userName);
                }
            } else {

                user.LoginType = loginType;
            }
            Tools.debugger(TAG, "updateSomeUserInfo user loginType: " + user.LoginType);
            Tools.debugger(TAG, "updateSomeUserInfo user : " + user.toString());
            // The row is written only when a user exists for my_user_id; otherwise the call does
            // nothing.
            userBeanDao.update(user);
        }
    }

    /**
     * For types 1, 2 and 4 all four fields of that type (id, state, name, token) are overwritten;
     * LoginType is not touched, and other types write the row unchanged.
     */
    public void thiredUserInfoUpdate(int type, int state, String name, String loginId, String token) {

        UserBean userInfo = getUserInfoByUserId(my_user_id);

        if (userInfo != null) {


            if (type == 1) {
                userInfo.FaceBookLoginId = loginId;
                userInfo.FaceBookState = state;
                userInfo.FaceBookName = name;
                userInfo.FaceBookToken = token;
                Tools.debugger(TAG, "FaceBookLoginId : " + loginId + ",state : " + state + ",name : " + name + ",token");

            } else if (type == 2) {

                userInfo.TwitterLoginId = loginId;
                userInfo.TwitterState = state;
                userInfo.TwitterName = name;
                userInfo.TwitterToken = token;
                Tools.debugger(TAG, "TwitterLoginId : " + loginId + ",state : " + state + ",name : " + name + ",token");

            } else if (type == 4) {

                userInfo.GoogleLoginId = loginId;
                userInfo.GoogleState = state;
                userInfo.GoogleName = name;
                userInfo.GoogleToken = token;
                Tools.debugger(TAG, "GoogleLoginId : " + loginId + ",state : " + state + ",name : " + name + ",token");

            }

            Tools.debugger(TAG, "thiredUserInfoUpdate bean : " + userInfo.toString());
            userBeanDao.update(userInfo);
        }

    }

    public void setUpdateUserAllInfo(UserBean bean) {

        // Replaces the whole stored row with the passed bean, found by its UserId; with no stored
        // row nothing is inserted.
        UserBean userBean = getUserInfoByUserId(bean.UserId);

        if (userBean != null) {

            // The stored id, LoginType and UserThirdType are carried into the bean, so these
            // locally kept values survive the overwrite.
            bean.id = userBean.id;
            bean.LoginType = userBean.LoginType;
            bean.UserThirdType = userBean.UserThirdType;

            // When the bean has EmailState 8 but no Email (TextUtils.isEmpty is true for null or
            // ""), the stored Email is kept instead of being blanked.
            if (bean.EmailState != null && bean.EmailState == 8 && (TextUtils.isEmpty(bean.Email) || bean.Email == null || bean.Email.equals(""))) {

                bean.Email = userBean.Email;

            }

            Tools.debugger(TAG, "brithday : " + bean.Birthday);

            userBeanDao.update(bean);

        }
    }

    /**
     * 更新用户state和email字段
     */
    public void setUpdateUserEmail(String email, int state) {
        // No row for my_user_id means nothing is written.
        UserBean userBean = getUserInfoByUserId(my_user_id);
        if (userBean != null) {
            userBean.Email = email;
            userBean.EmailState = state;
            userBeanDao.update(userBean);
        }
    }
}
