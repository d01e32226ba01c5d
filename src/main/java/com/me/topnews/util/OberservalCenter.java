/*
 * Delivers in-app events through two separate registries. The instance list holds OberservalEvent
 * observers by weak reference, and sendNotification filters each observer by its own getType, so
 * for example Topic observers hear only topic changes. Cleared references are pruned during sends
 * and removals. The static map groups CommunicationReceiver objects under a section description
 * string, tells them apart by getUniqueIdentification and holds them strongly until
 * removeCommunication drops them. Each callback runs directly on the caller's thread.
 */
package com.me.topnews.util;

import android.text.TextUtils;

import com.me.topnews.interfaces.Oberserval.NotificationType;
import com.me.topnews.interfaces.Oberserval.OberservalEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

/**
 *  管理所有的观察者
 *     和分发数据
 *
 */
public class OberservalCenter {

	private static OberservalCenter oberservalCenter = null;

	/**
	 * Static, so it is shared however the class is reached; each list keeps its receivers in
	 * registration order.
	 */
	private static Map<String, ArrayList<CommunicationReceiver>> allCommunicationMap = new HashMap<String, ArrayList<CommunicationReceiver>>();
	
	public static OberservalCenter getDefaultCenter(){
		
		if (oberservalCenter == null ) {
			oberservalCenter = new OberservalCenter();
		}
		
		return oberservalCenter;
	}
	
	/**
	 * Weak references let an observer be garbage collected even if it never calls
	 * removeNotification; its entry is then dropped the next time sendNotification or
	 * removeNotification walks past it.
	 */
	private ArrayList<WeakReference<OberservalEvent>> weakReferences = new ArrayList<WeakReference<OberservalEvent>>();
	
	
	/**
	 * 
	 * 添加观察者
	 * @param nOberservalEvent
	 */
	public void addNotificationOberser(OberservalEvent nOberservalEvent ){
		// Null is ignored; an observer added twice gets two entries and is notified twice for each
		// matching event.
		if (nOberservalEvent !=null ) {
			WeakReference<OberservalEvent> weak = new WeakReference<OberservalEvent>(nOberservalEvent);
			weakReferences.add(weak);
		}
		MyAtlog("addNotificationOberser add oberserval list.size()="+weakReferences.size());
	}
	
	/**
	 * 发送消息
	 * @param sendNotificationType
	 * @param date
	 */
	public void sendNotification(NotificationType sendNotificationType ,Object date){
		MyAtlog("sendNotification send sendNotification list.size() NotificationType="+sendNotificationType);
		// Iterates over a copy, so removing stale entries from weakReferences inside the loop does
		// not disturb the walk, and an observer that registers or unregisters during a callback
		// does not change this pass.
		Iterator<WeakReference<OberservalEvent>>iterator = new ArrayList<WeakReference<OberservalEvent>>(weakReferences).iterator();
		while (iterator.hasNext()) {
			
			WeakReference<OberservalEvent> sdEvent = iterator.next();
			
			if (sdEvent!=null ) {
				
				OberservalEvent observal = sdEvent.get();
				if (observal!=null ) {
					NotificationType nType = observal.getType();
					MyAtlog("NotificationType type="+nType);
					// Topic observers receive only AddTopic, CancerlTopic, FollowTopic and
					// PostTopic; a FollowPerson sent to a Topic observer is skipped.
					if (nType == NotificationType.Topic) {
						if (sendNotificationType ==NotificationType.AddTopic || sendNotificationType==NotificationType.CancerlTopic || sendNotificationType == NotificationType.FollowTopic
							|| sendNotificationType == NotificationType.PostTopic) {
							observal.Event(sendNotificationType, date);
						}
					}else if(nType ==NotificationType.PersonFriend ){
						
						if (sendNotificationType == NotificationType.FollowPerson || sendNotificationType==NotificationType.UnFollowPerson ) {
							observal.Event(sendNotificationType, date);
						}
						
						
					}else if(nType ==NotificationType.PagerStateChange ){
						
						if (sendNotificationType == NotificationType.Scrolling || sendNotificationType==NotificationType.LeaveHand || sendNotificationType==NotificationType.Motionless ) {
							observal.Event(sendNotificationType, date);
						}
						
						
					}else if (nType == NotificationType.Gallery || nType == NotificationType.humor ) {
						observal.Event(sendNotificationType, date);
						
						
					}else if (nType == NotificationType.ActivityDetail) {
						observal.Event(sendNotificationType, date);
						
					}else if (nType == NotificationType.ClearRecomendNews) {
						observal.Event(sendNotificationType, date);
					}else if (nType==NotificationType.NewsDetailUpdate) {
						observal.Event(sendNotificationType, date);
						
					}else if (nType ==NotificationType.EventDetailUpdate) {
						observal.Event(sendNotificationType, date);
						
					}else if (nType ==NotificationType.CollectionUpdate) {
						observal.Event(sendNotificationType, date);
						
					}else if (nType ==NotificationType.VideoUpdata) {
						observal.Event(sendNotificationType, date);
						
					}
					
					
				}else {
					// The referent has been collected, so the entry is pruned from the live list.
					weakReferences.remove(sdEvent);
				}
				
			}else {
				weakReferences.remove(sdEvent);
			}
			
		}
	}
	
	/**
	 * Compares with equals and removes only the first matching entry before returning, so a second
	 * registration of the same observer stays; cleared entries met before the match are pruned
	 * along the way. The closing log runs only when no match is found.
	 */
	public void removeNotification(OberservalEvent nOberservalEvent ){
		
		MyAtlog("removeNotification remove oberservalEvent list.size()="+weakReferences.size());
		
		Iterator<WeakReference<OberservalEvent>>iterator = weakReferences.iterator();
		
		while (iterator.hasNext()) {
			
			WeakReference<OberservalEvent> sdEvent = iterator.next();
			
			if (sdEvent!=null ) {
				
				OberservalEvent observal = sdEvent.get();
				if (observal!=null ) {
					if (observal.equals(nOberservalEvent)) {
						iterator.remove();
						return ;
					}
				}else {
					iterator.remove();
				}
				
			}else {
				iterator.remove();
			}
			
		}
		
		
		MyAtlog("removeNotification remove oberservalEvent list.size()="+weakReferences.size());
	}
	
	public void MyAtlog(String log){
		Tools.Info("OberservalCenter", log);
	}
	
	
	//增加一个事件的响应
	public synchronized static void addCommunicationReceiver(String sectionDescription,CommunicationReceiver receiver){
		
		// A null receiver is ignored; an empty identification throws RuntimeException before the
		// map is touched.
		if (receiver!=null) {
			
			if (TextUtils.isEmpty(receiver.getUniqueIdentification())) {
				throw new RuntimeException("CommunicationReceiver can not be null!!!!");
			}
			
			Set<String>sectionDescriptionList = allCommunicationMap.keySet();
			
			if (sectionDescriptionList!=null ) {
				
				boolean contains =  sectionDescriptionList.contains(sectionDescription);
				
				if (contains) {//如果已经有此事件 则添加监听
					ArrayList<CommunicationReceiver> receiverList = allCommunicationMap.get(sectionDescription);
					
					
					final int size = receiverList.size();
					
					//判断是不是已经存在 在里面 如果已经存在了就自动更新这个
					if (size>0 ) {
						CommunicationReceiver cr;
						for (int i = 0; i < size; i++) {
							cr= receiverList.get(i);
							// A receiver with the same identification is replaced: the old one is
							// removed and the new one appended, so it moves to the end of the
							// delivery order, e.g. re-adding B to [A,B,C] gives [A,C,B].
							if (cr.getUniqueIdentification().equals(receiver.getUniqueIdentification())) {
								receiverList.remove(i);
								break;
							}
						}
					}
					//添加这个
					receiverList.add(receiver);
					
				}else {//增加一个事件的响应
					
					ArrayList<CommunicationReceiver> receiverList = new ArrayList<CommunicationReceiver>();
					receiverList.add(receiver);
					allCommunicationMap.put(sectionDescription, receiverList);
					
					
				}
				
			}
			
		}
		
	}
	
	//一个数据的发送
	public static void sendCommunication(CommunicationIntent communicationIntent){
		
		
		
		// Receivers are called in list order on the caller's thread; a section with no
		// registration is skipped without notice.
		if (allCommunicationMap.size()>0 ) {
			
			String sectionDescription = communicationIntent.getFunctionDescription();
			boolean iscontain = allCommunicationMap.containsKey(sectionDescription);
			if (iscontain) {
				ArrayList<CommunicationReceiver> receiverlist = allCommunicationMap.get(sectionDescription);
				if (receiverlist!=null || receiverlist.size()!=0) {
					for (CommunicationReceiver cr : receiverlist) {
						cr.onDataUpdate(communicationIntent);
					}
				}
			}
			
		}
	}
	//移除一个所获取数据的集合中的某个对象　
	public static void removeCommunication(String functionDes ,String indentification){
		if (allCommunicationMap!=null ||allCommunicationMap.size()!=0 ) {
			boolean iscontain = allCommunicationMap.containsKey(functionDes);
			if (iscontain) {
				ArrayList<CommunicationReceiver> receiverlist = allCommunicationMap.get(functionDes);
				if (receiverlist!=null || receiverlist.size()!=0) {
					// Removes every receiver whose identification matches, not just the first, and
					// leaves the section key in the map even when its list becomes empty.
					ListIterator<CommunicationReceiver> crLterator = receiverlist.listIterator();
					while (crLterator.hasNext()) {
						CommunicationReceiver next = crLterator.next();
						if (next.getUniqueIdentification().equals(indentification)) {
							crLterator.remove();
						}
					}
				}
			}
		}
	}

	
	
}
