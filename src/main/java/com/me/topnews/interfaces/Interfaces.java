/*
 * Lazily created singleton that relays events to registered listeners. Each event kind has a
 * nested listener interface, a public slot field, a setter and a start method. The start method
 * calls the slot's listener only when it is non-null, so firing with nothing registered does
 * nothing. A setter replaces the previous listener, so each kind keeps one listener, and passing
 * null unregisters it. A few kinds add delet methods that clear the slot. Because instance is
 * static, a registered listener stays referenced until it is replaced or cleared.
 */
package com.me.topnews.interfaces;

import android.content.Intent;

import com.me.topnews.bean.HumorEntity;
import com.me.topnews.bean.UserChannelList;

public class Interfaces {
	//托管实例
	public static Interfaces instance;

	/**
	 * Creates the instance on the first call and returns that same object afterwards; instance is
	 * public, so code can also replace it directly.
	 */
	public static Interfaces sharedInstance() {
		if (instance == null) {
			instance = new Interfaces();
		}
		return instance;
	}

	//        首页数据更新通知接口
	public UpdateUserNotify notify;// 监听数据变化通知它的接口

	public interface UpdateUserNotify {
		void updateNotify();
	}

	/**
	 * Replaces any earlier listener; a null argument makes startUpdateNotify a no-op.
	 */
	public void setUpdateNotify(UpdateUserNotify notify) {
		this.notify = notify;
	}

	//    首页数据改变通知接口
	public void startUpdateNotify() {
		// Without a registered listener the call returns without effect.
		if (notify != null) {
			notify.updateNotify();
		}
	}

	//textView 点击事件，横幅
	private TextViewOnClickCallBackAct callBackTextView;

	public interface TextViewOnClickCallBackAct {
		void onClickCallBackAct(String lable);
	}

	public void setCallBackTextView(TextViewOnClickCallBackAct callBackTextView) {
		this.callBackTextView = callBackTextView;
	}

	/**
	 * Hands the label unchanged to the registered click listener, if one is set.
	 */
	public void onClickTextView(String lable) {
		if (callBackTextView != null) {
			callBackTextView.onClickCallBackAct(lable);
		}
	}

	//    更新用户首页话题按钮的接口
	public UpdateTopicNotify topicNotify;

	public interface UpdateTopicNotify {
		void updateTopicNotify(boolean isConcernTopic,int topicId,int ConcernCount);
	}

	public void setUpdateTopicNotify(UpdateTopicNotify topicNotify) {
		this.topicNotify = topicNotify;
	}

	/**
	 * Passes isConcernTopic, topicId and concernCount through in the same order.
	 */
	public void startUpdateTopicNotify(boolean isConcernTopic,int topicId,int concernCount) {
		if (topicNotify != null) {
			topicNotify.updateTopicNotify(isConcernTopic, topicId,concernCount);
		}
	}

	//    频道编辑管理点击单个频道时的接口
	public ShortPressChannelNotify shortPchannelNotify;

	public interface ShortPressChannelNotify {
		void shortPressChannelNotify(int selectItem);
	}

	public void setShortPressChannelNotify(ShortPressChannelNotify shortPchannelNotify) {
		this.shortPchannelNotify = shortPchannelNotify;
	}

	/**
	 * selectItem is forwarded as received; no range check is made here.
	 */
	public void startShortPressChannelNotify(int selectItem) {
		if (shortPchannelNotify != null) {
			shortPchannelNotify.shortPressChannelNotify(selectItem);
		}
	}

	//    频道长按事件接口
	public LongPressChannelNotify longPchannelNotify;

	public interface LongPressChannelNotify {
		void longPressChannelNotifys();
	}

	/**
	 * Sets the long-press listener.
	 */
	public void setLongPressChannelNotify(LongPressChannelNotify longPchannelNotify) {
		this.longPchannelNotify = longPchannelNotify;
	}

	public void startLongPressChannelNotify() {
		if (longPchannelNotify != null) {
			longPchannelNotify.longPressChannelNotifys();
		}
	}

	//    启动频道动画接口
	public StartAnimChannelNotify startAnimChannelNotify;

	public interface StartAnimChannelNotify {
		void startAnimChannelNotifys();
	}

	public void setStartAnimChannelNotify(StartAnimChannelNotify startAnimChannelNotify) {
		this.startAnimChannelNotify = startAnimChannelNotify;
	}

	public void startAnimChannelNotify() {
		if (startAnimChannelNotify != null) {
			startAnimChannelNotify.startAnimChannelNotifys();
		}
	}

	//    保存频道接口
	public ChannelChangeNotify changeNotify;

	public interface ChannelChangeNotify {
		void channelChangeNotify(UserChannelList channelBeans);
	}

	public void setChannelChangeNotify(ChannelChangeNotify changeNotify) {
		this.changeNotify = changeNotify;
	}

	/**
	 * The listener receives the same UserChannelList reference the caller passed.
	 */
	public void startChannelChangeNotify(UserChannelList channelBeans) {
		if (changeNotify != null) {
			changeNotify.channelChangeNotify(channelBeans);
		}
	}

	//解决回收已开始的收藏点赞头像更新
	public CollectionUpdateNotify collectionUpdateNotify;

	public interface CollectionUpdateNotify {
		void collectionUpdateNotifys();
	}

	public void setCollectionUpdateNotify(CollectionUpdateNotify collectionUpdateNotify) {
		this.collectionUpdateNotify = collectionUpdateNotify;
	}

	public void startCollectionUpdateNotify() {
		if (collectionUpdateNotify != null) {
			collectionUpdateNotify.collectionUpdateNotifys();
		}
	}

	/**
	 * Clears the slot, so startCollectionUpdateNotify does nothing until a listener is set again;
	 * the same as calling the setter with null.
	 */
	public void deletCollectionUpdateNotify(){
		if (collectionUpdateNotify != null) {
			collectionUpdateNotify = null;
		}

		}

	//    更新笑话的接口
	public UpdateJokeNotify jokeNotify;

	public interface UpdateJokeNotify {
		void UpdateJokeNotify(HumorEntity entity);
	}

	public void setUpdateJokeNotify(UpdateJokeNotify jokeNotify) {
		this.jokeNotify = jokeNotify;
	}

	/**
	 * The listener receives the caller's HumorEntity reference itself.
	 */
	public void startUpdateJokeNotify(HumorEntity entity) {
		if (jokeNotify != null) {
			jokeNotify.UpdateJokeNotify(entity);
		}
	}

	//    更新Header的接口接口
	public HeaderChangeNotify headerChangeNotify;

	public interface HeaderChangeNotify {
		void headerChangeNotifys();
	}

	public void setHeaderChangeNotify(HeaderChangeNotify headerChangeNotify) {
		this.headerChangeNotify = headerChangeNotify;
	}

	public void startHeaderChangeNotify() {
		if (headerChangeNotify != null) {
			headerChangeNotify.headerChangeNotifys();
		}
	}

	//    Im添加好友
	public MessageAddFriendNotify addFriendNotify;

	public interface MessageAddFriendNotify {
		void messageAddFriendNotifys(boolean isFollow, int toUserId);
	}

	/**
	 * Fills the addFriendNotify slot that startMessageAddFriendNotify and
	 * deletMessageAddFriendNotify use.
	 */
	public void setCMessageAddFriendNotify(MessageAddFriendNotify addFriendNotify) {
		this.addFriendNotify = addFriendNotify;
	}

	/**
	 * isFollow and toUserId pass through unchanged.
	 */
	public void startMessageAddFriendNotify(boolean isFollow, int toUserId) {
		if (addFriendNotify != null) {
			addFriendNotify.messageAddFriendNotifys(isFollow, toUserId);
		}
	}

	/**
	 * Clears addFriendNotify; later startMessageAddFriendNotify calls do nothing until the setter
	 * runs again.
	 */
	public void deletMessageAddFriendNotify(){
		if (addFriendNotify != null) {
			addFriendNotify = null;
		}

	}

	//    Side菜单回调红点通知
	public SideTipReddotNotify sideTipReddotNotify;

	public interface SideTipReddotNotify {
		void SideTipReddotNotifys(int showType);
	}

	public void setSideTipReddotNotify(SideTipReddotNotify sideTipReddotNotify) {
		this.sideTipReddotNotify = sideTipReddotNotify;
	}

	/**
	 * showType is forwarded unchanged; its meaning is left to the listener.
	 */
	public void startSideTipReddotNotify(int showType) {
		if (sideTipReddotNotify != null) {
			sideTipReddotNotify.SideTipReddotNotifys(showType);
		}
	}

	/**
	 * Slot for the listener fired by startUpChannleNotify; it has no delet method, so only the
	 * setter clears it.
	 */
	public UpChannleNotify upChannleNotify;

	public interface UpChannleNotify {
		void UpChannleNotifys();
	}

	public void setUpChannleNotify(UpChannleNotify upChannleNotify) {
		this.upChannleNotify = upChannleNotify;
	}

	public void startUpChannleNotify() {
		if (upChannleNotify != null) {
			upChannleNotify.UpChannleNotifys();
		}
	}

	//    FaceBack在onActivityResult中需要获取返回图片Bitmap;
	public FaceBackSelectPicNotify selectPicNotify;

	public interface FaceBackSelectPicNotify {
		void FaceBackSelectPicNotifys(int requestCode, int resultCode, Intent data);
	}

	public void setFaceBackSelectPicNotify(FaceBackSelectPicNotify selectPicNotify) {
		this.selectPicNotify = selectPicNotify;
	}

	/**
	 * Forwards requestCode, resultCode and data exactly as received, so the listener applies its
	 * own request-code and result checks.
	 */
	public void startFaceBackSelectPicNotify(int requestCode, int resultCode, Intent data) {
		if (selectPicNotify != null) {
			selectPicNotify.FaceBackSelectPicNotifys(requestCode, resultCode, data);
		}
	}

	//    FaceBack发送成功通知
	public FaceBackSuccessNotify feedBackNotify;

	public interface FaceBackSuccessNotify {
		void FaceBackSuccessNotifys();
	}

	public void setFaceBackSuccessNotify(FaceBackSuccessNotify feedBackNotify) {
		this.feedBackNotify = feedBackNotify;
	}

	public void startFaceBackSuccessNotify() {
		if (feedBackNotify != null) {
			feedBackNotify.FaceBackSuccessNotifys();
		}
	}

	//主页面右上角收到的推送消息图标提示

	public NotificationNotify notificationNotify;

	public interface NotificationNotify {
		void NotificationNotifys(int messageType, int pushType);
	}

	public void setNotificationNotify(NotificationNotify notificationNotify) {
		this.notificationNotify = notificationNotify;
	}

	/**
	 * messageType and pushType go to the listener unchanged.
	 */
	public void startNotificationNotify(int messageType, int pushType) {
		if (notificationNotify != null) {
			notificationNotify.NotificationNotifys(messageType, pushType);
		}
	}

	/**
	 * Clears the slot so later notifications stop reaching the old listener.
	 */
	public void deletNotificationNotify(){
		if (notificationNotify != null) {
			notificationNotify = null;
		}

	}

	//评分弹框接口
	public RatingPromptNotify ratingPromptNotify;

	public interface RatingPromptNotify {
		void RatingPromptNotifys();
	}

	public void setRatingPromptNotify(RatingPromptNotify ratingPromptNotify) {
		this.ratingPromptNotify = ratingPromptNotify;
	}

	public void startRatingPromptNotify() {
		if (ratingPromptNotify != null) {
			ratingPromptNotify.RatingPromptNotifys();
		}
	}

	/**
	 * Clears ratingPromptNotify; startRatingPromptNotify then does nothing until a new listener is
	 * set.
	 */
	public void deletRatingPromptNotify(){
		if (ratingPromptNotify != null) {
			ratingPromptNotify = null;
		}
	}

}
