/*
 * Defines the notification kinds and the event callback of an observer scheme: each observer
 * reports the NotificationType it handles and receives Event calls with a payload.
 */
package com.me.topnews.interfaces;

/**
 * 观察者单
 */
public interface Oberserval {
	
	 enum NotificationType 
	{
		Topic, AddTopic, CancerlTopic, FollowTopic, PostTopic, PersonFriend,FollowPerson, UnFollowPerson,PagerStateChange,Scrolling,Motionless,LeaveHand,
		humor,Gallery,
		ActivityDetail,ClearRecomendNews,NewsDetailUpdate,
		EventDetailUpdate,
		CollectionUpdate,
		VideoUpdata
	};
	public abstract static interface OberservalEvent
	{
		 void Event(NotificationType notification, Object target);

		 NotificationType getType();
	}
}
