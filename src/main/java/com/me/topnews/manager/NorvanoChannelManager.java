/*
 * Keeps the user's channel list in an in-memory cache and as JSON in ConfigManager, under
 * NORVANO_CHANNLE_LIST plus "_" and a user id. It pushes the list to the server through
 * UpdateUserChannel. Saving a list sets the HAS_UPDATE_USER_CHANNEL_TO_SERVER flag to false, and
 * only a successful upload sets it back to true. Each call to getNorvanoChannelManager checks the
 * flag and resends a non-empty cache while it is false. Reads fall back from the cache to the
 * stored list and then to the default channels.
 */
package com.me.topnews.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.ChannelBean;
import com.me.topnews.constant.Constants;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.util.ConfigManager;
import com.me.topnews.util.Tools;
import com.me.topnews.util.UserData;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class NorvanoChannelManager {
	private static NorvanoChannelManager norvanoChannelManage = null;

	public static NorvanoChannelManager getNorvanoChannelManager() {
		if (norvanoChannelManage == null) {
			norvanoChannelManage = new NorvanoChannelManager();
		}
		// Runs on every fetch of the manager, so a pending upload is retried each time; right
		// after creation the cache is empty and nothing is sent.
		norvanoChannelManage.checkhasUpdateToServer();
		return norvanoChannelManage;
	}
	
	public void checkhasUpdateToServer() {
		// A missing flag reads as true, so nothing is resent until a list has been saved.
		boolean hasUpdate = ConfigManager.getBooleanValue(AppApplication.getApp(), "HAS_UPDATE_USER_CHANNEL_TO_SERVER", true);
		if(!hasUpdate) {
			if(channelList != null && channelList.size() > 0) {
				updateToServer(channelList);
			}
		}
	}

	/**
	 * getLocalChannel returns this same list object from its cache, stored-user and default
	 * branches, so callers share it until UpdateCHannel or clearAllChannel changes it.
	 */
	private ArrayList<ChannelBean> channelList = new ArrayList<ChannelBean>();

	public ArrayList<ChannelBean> getLocalChannel() {
		//读取缓存
		if (channelList != null && channelList.size() > 0) {
			return channelList;
		} else {
			ArrayList<ChannelBean> guestChannel = getUserChannel();
			if (guestChannel != null && guestChannel.size() > 0) {
				channelList.clear();
				channelList.addAll(guestChannel);
				return channelList;
			} else {
				List<ChannelBean> list = null;
				String json = null;
				// Reached only when nothing is stored under UserData.getId(); the list parsed here
				// is returned without entering the cache, so the next call parses it again.
				if (UserData.GetInstance(AppApplication.getApp()).getIsAnonymous()) {
					json = ConfigManager.getStringValue(Constants.NORVANO_CHANNLE_LIST + "_" + "000000000");
					if (!TextUtils.isEmpty(json)) {
						Type type = new TypeToken<List<ChannelBean>>() {
						}.getType();
						Gson gson = new Gson();
						// 把json转成对象
						list = gson.fromJson(json, type);
						if (list.size() >= 2)
							return (ArrayList<ChannelBean>) list;
						return (ArrayList<ChannelBean>) list;
					}
				} else {
					json = ConfigManager.getStringValue(Constants.NORVANO_CHANNLE_LIST + "_" + UserData.getIntId());
					if (!TextUtils.isEmpty(json)) {
						Type type = new TypeToken<List<ChannelBean>>() {
						}.getType();
						Gson gson = new Gson();
						// 把json转成对象
						list = gson.fromJson(json, type);
						if (list.size() >= 2)
							return (ArrayList<ChannelBean>) list;
						return (ArrayList<ChannelBean>) list;
					}

				}
				// The default list fills the cache only when non-empty; otherwise the empty cache
				// is returned.
				list = DefaltTopicString.getDefaultChannelList();
				if (null != list && list.size() > 0) {
					channelList.clear();
					channelList.addAll(list);
				}
				return channelList;
			}
		}
	}

	/**
	 * Stores the JSON under the key for UserData.getId(); a null or empty string leaves storage
	 * unchanged.
	 */
	public void UpdateChnnel(String ChannelString) {
		if(!TextUtils.isEmpty(ChannelString)) {
			ConfigManager.setStringValue(Constants.NORVANO_CHANNLE_LIST + "_" + UserData.getId(),
					ChannelString);
		}
	}

	// 更新本地channel
	public void UpdateCHannel(List<ChannelBean> chanels,boolean isUpdateToServer) {
		if(chanels != null) {
			// The copy keeps the list handed to the upload and its log independent of later
			// changes to the caller's list.
			chanels = new ArrayList<ChannelBean>(chanels);
		}
		if(chanels != null && chanels.size() > 0) {
			// The flag is cleared before saving, so even with isUpdateToServer false the saved
			// list is uploaded by the next getNorvanoChannelManager call; a null or empty list
			// changes nothing.
			ConfigManager.setBooleanValue(AppApplication.getApp(), "HAS_UPDATE_USER_CHANNEL_TO_SERVER", false);
			channelList.clear();
			channelList.addAll(chanels);
			Type type = new TypeToken<List<ChannelBean>>() {
			}.getType();
			Gson gson = new Gson();
			String dataListString = gson.toJson(chanels, type);
			UpdateChnnel(dataListString);
		}
		if(chanels != null && chanels.size() > 0 && isUpdateToServer) {
			updateToServer(chanels);
		}
	}

	public void UpdateCHannel(List<ChannelBean> chanels) {
		UpdateCHannel(chanels, true);
	}

	private void updateToServer(final List<ChannelBean> chanels){
		if(chanels != null && chanels.size() > 0){
			UpdateUserChannel.getInstance(AppApplication.getApp()).updateUserChannelInfo(chanels,
					new MyHttpCallBack<String>() {
				@Override
				public void CallBack(HttpState httpState, String date) {
					// Only Success sets the flag back to true; on any other state it stays false
					// and the next check resends the cached list.
					if (httpState == HttpState.Success) {
						MyLog("updateToServer  succsess: " + chanels.toString());
						//如果更新成功，则置为初始值
						ConfigManager.setBooleanValue(AppApplication.getApp(), "HAS_UPDATE_USER_CHANNEL_TO_SERVER", true);
					} else {
						//如果更新失败，则告诉程序有了更新
						MyLog("updateToServer  fail: " + chanels.toString());
					}
				}
			});
		}
	}

	/**
	 * 获得所有的channel
	 * 
	 * @return
	 */
	public ArrayList<ChannelBean> getAllChannelList() {
		return DefaltTopicString.getCHannlList();
	}
	
	/**
	 * 获取用户频道，没有则请求默认频道
	 * @param norvanoCallBack
	 */
	public void getAllChannelList(MyHttpCallBack<List<ChannelBean>> norvanoCallBack) {
		ArrayList<ChannelBean> list = getUserChannel();
		if (null != list && list.size() > 0) {
			norvanoCallBack.CallBack(HttpState.Success, list);
		} else {
			InitUserDefaultChannel.getINstance().channelManagerGetAllChannel(norvanoCallBack);
		}
	}

	/**
	 * 获取用户保存的channel
	 * @return
	 */
	public ArrayList<ChannelBean> getUserChannel() {
		// This local channelList hides the cache field of the same name, so the method reads
		// storage only and leaves the cache untouched; it returns null when nothing is stored.
		List<ChannelBean> channelList = null;
		ArrayList<ChannelBean> backchannelList = null;
		String json = ConfigManager.getStringValue(Constants.NORVANO_CHANNLE_LIST + "_" + UserData.getId());
		if (!TextUtils.isEmpty(json)) {
			Type type = new TypeToken<List<ChannelBean>>() {
			}.getType();
			Gson gson = new Gson();
			// 把json转成对象
			channelList = gson.fromJson(json, type);
			backchannelList = (ArrayList<ChannelBean>) channelList;
		}
		return backchannelList;
	}

	/**
	 * Only the cache is emptied; the stored JSON and the flag stay, so the next getLocalChannel
	 * reloads from storage.
	 */
	public void clearAllChannel() {
		if (channelList != null) {
			channelList.clear();
		}
	}

	public static void MyLog(String m) {
		Tools.Info("NorvanoChannelManager", m);
	}
}
