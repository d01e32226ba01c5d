/*
 * Keeps each user's news channel list in a local greenDAO table, keyed by a UserId column filled
 * from the logged-in user's base info. Writes replace a user's rows wholesale, either all of them
 * or only the unselected ones, and stamp the current user id on incoming beans before inserting.
 * Reads filter by user id, the Selected flag, ChannelType and OnlineState. The home-screen list is
 * assembled from three queries. When the user has no selected hot or online topic channel, that
 * list is instead seeded with nine hardcoded defaults, which are both inserted and returned.
 */
package com.me.topnews.db;

import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.ChannelBean;
import com.me.topnews.dao.ChannelBeanDao;
import com.me.topnews.dao.DaoSession;
import com.me.topnews.util.Tools;
import com.me.topnews.util.UserData;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道数据库
 * */
public class UserCHannelDbHelper {
	/**
	 * DAO obtained once in init from the application's DaoSession; every query, insert and delete
	 * in this class goes through it.
	 */
	private ChannelBeanDao channelBeanDao;
	private static UserCHannelDbHelper cHannelDbHelper = null;
	static List<ChannelBean> userChannelBeans = null;
	private final String TAG = "UserCHannelDbHelper";
	private static String my_user_id = null;
	public UserCHannelDbHelper() {
		init();
	}

	/**
	 * Creates the instance on first call and returns that same one afterwards. The constructor is
	 * public, so other callers can still build separate instances, and each one rewrites the
	 * static user id in init.
	 */
	public static UserCHannelDbHelper getInstance() {
		if (cHannelDbHelper == null) {
			cHannelDbHelper = new UserCHannelDbHelper();
		}
		return cHannelDbHelper;
	}

	/**
	 * The user id is read once here into a static field shared by every instance. Most methods
	 * re-read it before querying.
	 */
	private void init() {
		my_user_id = UserData.GetInstance(AppApplication.getApp())
				.GetUserBaseInfo().UserId;
		DaoSession daoSession = AppApplication.getDaoSession(AppApplication
				.getApp());
		channelBeanDao = daoSession.getChannelBeanDao();
	}

	/**
	 * 保存所有频道
	 */
	public void saveAllChannel(List<ChannelBean> lists) {
		// The current user's rows are removed first, so afterwards the table holds exactly the
		// saved list for that user; rows of other users are untouched.
		DeleteAllChannelBeanByUserID();
		List<ChannelBean> list = setUserChannelUserId(lists);
		Tools.debugger(TAG, "saveAllChannel list size :" + list.size());
		for (ChannelBean channel : list) {
			try {
				// Cleared so that no id carried in from the caller is written. A failed insert is
				// logged and the loop continues with the next channel.
				channel.id = null;
				channelBeanDao.insert(channel);
			} catch (Exception e) {
				e.printStackTrace();
				Tools.debugger(TAG, "saveAllChannel Exception:" + e.toString());
			}
		}
	}

	/**
	 * 根据UserId获得用户的所有频道
	 */
	public List<ChannelBean> getAllCHannelBeanByID(String userID) {
		// Returns every row whose UserId equals the argument, selected or not, in the order the
		// query yields them.
		QueryBuilder<ChannelBean> qb = channelBeanDao.queryBuilder();
		qb.where(ChannelBeanDao.Properties.UserId.eq(userID));
		List<ChannelBean> list = qb.list();
		return list;
	}

	/**
	 * 根据UserId删除本地频道
	 */
	public void DeleteAllChannelBeanByUserID() {
		try {
			// The id is read again here so deletion targets whoever is logged in now, not the user
			// captured when the instance was built.
			my_user_id = UserData.GetInstance(AppApplication.getApp())
					.GetUserBaseInfo().UserId;
			List<ChannelBean> list = getAllCHannelBeanByID(my_user_id);
			Tools.debugger(TAG, "DeleteAllChannelBeanByUserID list : "
					+ list.size());
			if (list != null && list.size() > 0) {
				for (ChannelBean channel : list) {
					channelBeanDao.delete(channel);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Tools.debugger(TAG, "Exception:" + e.toString());
		}
	}

	/**
	 * 根据channelId删除本地频道
	 */
	public void DeleteSelectChannelByID(String channelId) {
		// Deletes every row of the current user with this channel id, so duplicates are all
		// removed; deleteChannelByChannelId, by contrast, removes only the first match.
		my_user_id = UserData.GetInstance(AppApplication.getApp())
				.GetUserBaseInfo().UserId;
		QueryBuilder<ChannelBean> qb = channelBeanDao.queryBuilder();
		qb.where(ChannelBeanDao.Properties.UserId.eq(my_user_id));
		qb.where(ChannelBeanDao.Properties.ChannelId.eq(channelId));
		List<ChannelBean> list = qb.list();
		Tools.debugger(TAG, "DeleteAllChannelBeanByUserID list : " + list.size());
		if (list != null && list.size() > 0) {
			for (ChannelBean channel : list) {
				channelBeanDao.delete(channel);
			}
		}
	}

	/**
	 * 添加频道
	 */
	public void addChannel(ChannelBean channelBean) {
		// Selected 1 is the value the selected-channel queries below filter on. UserId is not set
		// here, so the bean must already carry its owner's id to be found by the per-user queries.
		channelBean.Selected = 1;
		channelBean.id = null;
		channelBeanDao.insert(channelBean);
	}

	/**
	 * 保存用户的其他（未选中）频道
	 */
	public void saveSelectOtherChannel(List<ChannelBean> lists) {
		my_user_id = UserData.GetInstance(AppApplication.getApp())
				.GetUserBaseInfo().UserId;
		QueryBuilder<ChannelBean> qb = channelBeanDao.queryBuilder();
		qb.where(ChannelBeanDao.Properties.UserId.eq(my_user_id));
		// Only the user's unselected rows (Selected 0) are cleared, so selected channels survive
		// this call; the incoming beans keep whatever Selected value they already have.
		qb.where(ChannelBeanDao.Properties.Selected.eq(0));
		List<ChannelBean> listOther = qb.list();
		Tools.debugger(TAG, "saveSelectOtherChannel listOther : "
				+ listOther.size());
		if (listOther != null && listOther.size() > 0) {
			for (ChannelBean channel : listOther) {
				channelBeanDao.delete(channel);
			}
		}
		List<ChannelBean> list = setUserChannelUserId(lists);
		Tools.debugger(TAG, "saveSelectOtherChannel list size :" + list.size());
		for (ChannelBean channel : list) {
			try {
				channel.id = null;
				channelBeanDao.insert(channel);
			} catch (Exception e) {
				e.printStackTrace();
				Tools.debugger(TAG, "saveSelectOtherChannel Exception:"
						+ e.toString());
			}
		}

	}

	/**
	 * 设置ChannelBean的用户ID
	 */
	private List<ChannelBean> setUserChannelUserId(List<ChannelBean> lists) {
		// Mutates the given beans in place and returns the same list, or null if reading the user
		// id fails.
		try {
			String userId = UserData.GetInstance(AppApplication.getApp())
					.GetUserBaseInfo().UserId;
			for (ChannelBean channel : lists) {
				channel.UserId = userId;
			}
		} catch (Exception e) {
			e.printStackTrace();
			Tools.debugger(TAG, "Exception:" + e.toString());
			lists = null;
		}
		return lists;
	}

	/**
	 * 根据channelId获得本地数据库中当前用户的频道实体
	 */
	private ChannelBean getCHannelBeanFromDataBaseById(String ChannelId) {
		// Returns the first row matching both the current user and the channel id, or null when
		// nothing matches or the query throws.
		ChannelBean channel = null;
		try {
			my_user_id = UserData.GetInstance(AppApplication.getApp())
					.GetUserBaseInfo().UserId;
			QueryBuilder<ChannelBean> qb = channelBeanDao.queryBuilder();
			qb.where(ChannelBeanDao.Properties.UserId.eq(my_user_id));
			qb.where(ChannelBeanDao.Properties.ChannelId.eq(ChannelId));
			List<ChannelBean> list = qb.list();
			if (list != null && list.size() > 0) {
				channel = list.get(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Tools.debugger(TAG, "Exception:" + e.toString());
		}
		return channel;
	}

	/**
	 * 根据channelId删除本地频道
	 */
	public void deleteChannelByChannelId(String channelId) {
		try {
			ChannelBean channel = getCHannelBeanFromDataBaseById(channelId);
			if (channel != null) {
				channelBeanDao.delete(channel);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Tools.debugger(TAG, "Exception:" + e.toString());
		}
	}

	/**
	 * 获得用户已选的在线话题频道，没有则返回null
	 * */
	private List<ChannelBean> getUserCHannelOfTopicOnLIneFromCHannelBean(String UserId) {
		// Selected topic-type rows (ChannelType 2) with OnlineState 1; an empty result is turned
		// into null so callers test only for null.
		List<ChannelBean> list = null;
		try {
			QueryBuilder<ChannelBean> qb = channelBeanDao.queryBuilder();
			qb.where(ChannelBeanDao.Properties.UserId.eq(UserId));
			qb.where(ChannelBeanDao.Properties.Selected.eq(1));
			qb.where(ChannelBeanDao.Properties.ChannelType.eq(2));
			qb.where(ChannelBeanDao.Properties.OnlineState.eq(1));
			list = qb.list();
			if (list == null || list.size() <= 0) {
				list = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
	/**
	 * 获得用户已选的离线话题频道，没有则返回null
	 * */
	private List<ChannelBean> getUserCHannelOfTopicOffLineFromCHannelBean(String UserId) {
		// Same filter as the online topic query except OnlineState 2.
		List<ChannelBean> list = null;
		try {
			QueryBuilder<ChannelBean> qb = channelBeanDao.queryBuilder();
			qb.where(ChannelBeanDao.Properties.UserId.eq(UserId));
			qb.where(ChannelBeanDao.Properties.Selected.eq(1));
			qb.where(ChannelBeanDao.Properties.ChannelType.eq(2));
			qb.where(ChannelBeanDao.Properties.OnlineState.eq(2));
			list = qb.list();
			if (list == null || list.size() <= 0) {
				list = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 获得用户已选的在线热点频道，没有则返回null
	 * */
	private List<ChannelBean> getUserCHannelOfHotFromChannelBean(String UserId) {
		// Hot channels are ChannelType 3 here, selected and with OnlineState 1; all where
		// conditions are combined with AND, so their order does not matter.
		List<ChannelBean> list = null;
		try {
			QueryBuilder<ChannelBean> qb = channelBeanDao.queryBuilder();
			qb.where(ChannelBeanDao.Properties.UserId.eq(UserId));
			qb.where(ChannelBeanDao.Properties.Selected.eq(1));
			qb.where(ChannelBeanDao.Properties.OnlineState.eq(1));
			qb.where(ChannelBeanDao.Properties.ChannelType.eq(3));
			list = qb.list();
			if (list == null || list.size() <= 0) {
				list = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 登录后获取全部用户数据（首页）
	 * */
	public List<ChannelBean> getUserCHannelFromAllChannel(String UserId) {  
		// Builds the home list in a fixed order: hot channels first, then online topic channels,
		// then every other selected channel that is neither type 2 nor 3, sorted by Sort. Hot and
		// topic rows keep query order and are not sorted.
		List<ChannelBean> returnList = new ArrayList<ChannelBean>();
		List<ChannelBean> list = getUserCHannelOfHotFromChannelBean(UserId);
		List<ChannelBean> ChannelListOfTopic = getUserCHannelOfTopicOnLIneFromCHannelBean(UserId);
		if (list != null && list.size() > 0) {
			returnList.addAll(list);
		}
		if(ChannelListOfTopic != null && ChannelListOfTopic.size() > 0){
			returnList.addAll(ChannelListOfTopic);
		}

		// Topic rows with OnlineState 2 are left out both here, because type 2 is excluded, and
		// above, because only online topic rows are fetched.
		QueryBuilder<ChannelBean> qb = channelBeanDao.queryBuilder();
		qb.where(ChannelBeanDao.Properties.UserId.eq(UserId));
		qb.where(ChannelBeanDao.Properties.Selected
				.eq(1));
		qb.where(ChannelBeanDao.Properties.ChannelType.notEq(3));
		qb.where(ChannelBeanDao.Properties.ChannelType.notEq(2));
		qb.orderAsc(ChannelBeanDao.Properties.Sort);
		List<ChannelBean> otherChannel = qb.list();
		// The branch depends only on the hot and online topic lists. If both are empty, defaults
		// are seeded and the rows found in otherChannel are not returned.
		if (returnList != null && returnList.size() > 0) {
			returnList.addAll(otherChannel);
			// 类型为8的频道移到第二位
			ChannelBean typeEightChannel = null;
			// If several channels have type 8, the loop keeps the last one and only that one is
			// moved. Example: [hot, topic, A(type 8), B] becomes [hot, A, topic, B].
			for (ChannelBean channelBean : returnList) {
				if (channelBean.ChannelType.intValue() == 8) {
					typeEightChannel = channelBean;
				}
			}
			if (typeEightChannel != null) {
				returnList.remove(typeEightChannel);
				returnList.add(1, typeEightChannel);
			}
		} else {
			// returnList is empty here, so the result is just the nine default channels.
			returnList = saveDefaultChannel(returnList, UserId);
		}
		return returnList;
	}
	/**
	 * Returns the user's unselected rows; an empty result stays an empty list, and null comes back
	 * only when the query throws.
	 */
	public List<ChannelBean> getOtherChannelFromAllCHannel(String UserId) {
		List<ChannelBean> otherChannel = null;
		try {   
			QueryBuilder<ChannelBean> qb = channelBeanDao.queryBuilder();
			qb.where(ChannelBeanDao.Properties.UserId.eq(UserId));
			qb.where(ChannelBeanDao.Properties.Selected.eq(0));
			otherChannel = qb.list();
		}    
		catch (Exception e) {
			e.printStackTrace();
		}
		return otherChannel;
	}
	
	
	/**
	 * Matches ChannelType 2 whatever the Selected or OnlineState value; an empty result becomes
	 * null.
	 */
	public List<ChannelBean> getTopicChannelFromAllCHannel(String UserId) {
		List<ChannelBean> topicChannel = null;
		try {   
			QueryBuilder<ChannelBean> qb = channelBeanDao.queryBuilder();
			qb.where(ChannelBeanDao.Properties.UserId.eq(UserId));
			qb.where(ChannelBeanDao.Properties.ChannelType.eq(2));
			topicChannel = qb.list();
			if(topicChannel == null || topicChannel.size() == 0){
				topicChannel = null;
			}
		}    
		catch (Exception e) {
			e.printStackTrace();
		}
		return topicChannel;
	}

	/**
	 * 保存默认频道
	 */
	private List<ChannelBean> saveDefaultChannel(List<ChannelBean> channelList, String userId) {
		Tools.debugger(TAG, "saveDefaultChannel");
		// The ids and the two channel names are passed by position to setOnLineOroffline, whose
		// parameter order decides which default bean each value lands in.
		return setOnLineOroffline(channelList, "-10010", "139", "10", "106",
				"109", "88", "3", "107",
				"90", "Jokes", "Forum", userId);
	}

	/**
	 * Callback type through which a caller receives a list of channels.
	 */
	public interface getInitCHannelFromNet {
		void getInitChannel(List<ChannelBean> channels);
	}
	private List<ChannelBean> setOnLineOroffline(List<ChannelBean> channelList, 
			String hot, String trengingId, String capitaLol, String Jokes, String FunPic, String WOW, String Tekno, String Showbiz, String Topic,
			String channelNameJokes, String channelNameTopic, String userId) {
		// Each default bean is built with the given user id so that the per-user queries find it
		// after insert.
		ChannelBean hotNews = new ChannelBean(null, hot, "HOT", null,
				3, 1, userId, null,
				1, 1, null);

		ChannelBean treidngNews = new ChannelBean(null, trengingId, "Trending",
				null, 8, null, userId, null,
				1, 2,
				null);

		ChannelBean capitorial = new ChannelBean(null, capitaLol, "Capitorial", null,
				1, null,
				userId, null, 1,
				3, null);
		
		ChannelBean Jokeschannel = new ChannelBean(null, Jokes, channelNameJokes, null,
				5, null, userId, null,
				1, 4, null);
		
		ChannelBean FunpicChannel = new ChannelBean(null, FunPic, "FunPic", null,
				6, null, userId, null,
				1, 5, null);
		
		ChannelBean WowNews = new ChannelBean(null, WOW, "WOW!", null,
				1, null,
				userId, null, 1,
				6, null);
		
		ChannelBean TeknoNews = new ChannelBean(null, Tekno, "Tekno", null,
				1, null,
				userId, null, 1,
				7, null);
		
		ChannelBean ShowBiz = new ChannelBean(null, Showbiz, "Showbiz", null,
				1, null,
				userId, null, 1,
				8, null);
		
		ChannelBean TopicNews = new ChannelBean(null, Topic, channelNameTopic, null,
				4, 1, userId, null,
				1, 9,
				null);

		
		// Inserting and appending follow the same order, so the returned list matches the insert
		// order: HOT, Trending, Capitorial, jokes, FunPic, WOW!, Tekno, Showbiz, topic.
		channelBeanDao.insert(hotNews);
		channelBeanDao.insert(treidngNews);
		channelBeanDao.insert(capitorial);
		channelBeanDao.insert(Jokeschannel);
		channelBeanDao.insert(FunpicChannel);
		channelBeanDao.insert(WowNews);
		channelBeanDao.insert(TeknoNews);
		channelBeanDao.insert(ShowBiz);
		channelBeanDao.insert(TopicNews);
		
		channelList.add(hotNews);
		channelList.add(treidngNews);
		channelList.add(capitorial);
		channelList.add(Jokeschannel);
		channelList.add(FunpicChannel);
		channelList.add(WowNews);
		channelList.add(TeknoNews);
		channelList.add(ShowBiz);
		channelList.add(TopicNews);
		
		return channelList;
	}
}
