/*
 * Holds a client id, password, token, authorization code and a per-topic counter map, and stores
 * JSON snapshots of itself through ConfigManager using Gson. Callers register topics with addTopic
 * or addTopics at count 0. Subscribe and unsubscribe results raise or lower the counts.
 * getNotContainTopic and getShouldUnSubscibeTopic then pick the topics still to subscribe or
 * unsubscribe. Three keys are written: CurrentMQTTUserInfoBeanKEy, FormelyMQTTUserInfoBeanKEy
 * (moved into or cleared by the static helpers), and Constants.FORMERLYMQTTSUBSCRIBEBEANSTRING
 * (written by appAcountChanged and saveFormerlyData). The two user-info readers return null
 * instead of throwing when the stored text is empty or cannot be parsed.
 */
package com.me.topnews.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.me.topnews.app.AppApplication;
import com.me.topnews.constant.Constants;
import com.me.topnews.util.ConfigManager;
import com.me.topnews.util.Tools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class MqttSubscribeBean implements Serializable {
    public String CleintId;
    public String PassWord;

	public String GCMToken;
	public boolean TokenUpdate;
	public String authorization_code;
	
	/**
	 * Not printed by toString; unlike the other setters, its setter does not call
	 * saveMqttSubscribeBean.
	 */
	public boolean hasRemoveFromSever = false;


	public static final String CurrentMQTTUserInfoBeanKEy = "CurrentMQTTUserInfoBeanKEy";   //当前用户信息字段  将自己序列化成一个字段 保存
    public static final String FormelyMQTTUserInfoBeanKEy = "FormelyMQTTUserInfoBeanKEy"; //之前用户登录的信息
    /**
     * Every log line is tagged "MqttSubscribeBean" so the static helpers and instance methods
     * share one tag.
     */
    public static void MyLog(String message){
        Tools.Info("MqttSubscribeBean", message);
    }


    /**
     * The JSON snapshot is taken before the reset, so the stored former data keeps the old
     * credentials and topic counts while this instance is emptied for the next account.
     */
    public void appAcountChanged(){
		saveAllTopicSubscipe(false);
		Gson gson = new Gson();
		String currentBean = gson.toJson(this);
		ConfigManager.setStringValue(AppApplication.getApp(), Constants.FORMERLYMQTTSUBSCRIBEBEANSTRING, currentBean);
		setCleintId("");
		setPassWord("");
		// clear() does not go through the overriding put on the topics map, so no per-entry save
		// runs here.
		topics.clear();
		setTokenUpdate(false);
	}

    /**
     * After this runs, getformwlyUserInfoBean finds an empty string and returns null.
     */
    public static void clearFormelyUserInfo(){

        ConfigManager.setStringValue(AppApplication.getApp(),FormelyMQTTUserInfoBeanKEy, "");


    }
	
	/**
	 * With true, each count gains one; replacing the value of an existing key is not a structural
	 * change, so the iterator stays valid. With false, the loop changes nothing.
	 */
	private void saveAllTopicSubscipe(boolean all){
		if(topics != null && topics.size() >0){
			Set<Map.Entry<String, Integer>> entrySet = topics.entrySet();
			Iterator<Map.Entry<String, Integer>> iterator = entrySet.iterator();
			while(iterator.hasNext()){
				Map.Entry<String, Integer> next = iterator.next();
				if(all){
					topics.put(next.getKey(), next.getValue()+1);
				}
			}
		}
	}
	
	/**
	 * Writes the same snapshot as appAcountChanged but leaves this instance untouched.
	 */
	public void saveFormerlyData(){
		Gson gson = new Gson();
		String currentBean = gson.toJson(this);
		ConfigManager.setStringValue(AppApplication.getApp(), Constants.FORMERLYMQTTSUBSCRIBEBEANSTRING, currentBean);
	}

	
	/**
	 * Has no try/catch, so malformed stored JSON makes Gson throw to the caller; a null stored
	 * string makes Gson return null.
	 */
	public static MqttSubscribeBean getFormerlyData(){
		String stringValue = ConfigManager.getStringValue(AppApplication.getApp(), Constants.FORMERLYMQTTSUBSCRIBEBEANSTRING);
		Gson gson = new Gson();
		MqttSubscribeBean bean = gson.fromJson(stringValue, MqttSubscribeBean.class);
		return bean;
		
	}
   

    /**
     * Reads the FormelyMQTTUserInfoBeanKEy slot, not the key used by getFormerlyData.
     */
    public static MqttSubscribeBean getformwlyUserInfoBean(){
		String jsonfromShardPref = ConfigManager.getStringValue(AppApplication.getApp(), FormelyMQTTUserInfoBeanKEy);
		MyLog("getformwlyUserInfoBean after save string value ="+jsonfromShardPref);
	     MqttSubscribeBean bean = null;
		if(TextUtils.isEmpty(jsonfromShardPref)){
			MyLog("getformwlyUserInfoBean string value is null ");
			return bean;
		}
		try {
			Gson gson = new Gson();
			bean = gson.fromJson(jsonfromShardPref, MqttSubscribeBean.class);
			// If the stored text is the JSON literal null, bean is null here and toString throws,
			// which the catch turns into a null result.
			MyLog("getformwlyUserInfoBean MqttSubscribeBean.toString="+bean.toString());
		} catch (Exception e) {
			e.printStackTrace();
			MyLog(e.toString());
			MyLog("getformwlyUserInfoBean Exception="+e.getStackTrace().toString()+";"+e.getLocalizedMessage());
			bean = null;
		}
		return bean;
	}


    /**
     * Same parsing rules as getformwlyUserInfoBean, applied to the current-user key.
     */
    public static MqttSubscribeBean getCurrentUserInfoBean(){
		String jsonfromShardPref = ConfigManager.getStringValue(AppApplication.getApp(), CurrentMQTTUserInfoBeanKEy);
		MyLog("getCurrentUserInfoBean after save string value ="+jsonfromShardPref);
	     MqttSubscribeBean bean = null;
		if(TextUtils.isEmpty(jsonfromShardPref)){
			MyLog("getCurrentUserInfoBean string value is null ");
			return bean;
		}
		try {
			Gson gson = new Gson();
			bean = gson.fromJson(jsonfromShardPref, MqttSubscribeBean.class);
			MyLog("getCurrentUserInfoBean MqttSubscribeBean.toString="+bean.toString());
		} catch (Exception e) {
			e.printStackTrace();
			MyLog(e.toString());
			MyLog("getMqttSubscribeBean Exception="+e.getStackTrace().toString()+";"+e.getLocalizedMessage());
			bean = null;
		}
		return bean;
	}

	/**
	 * Returns null, not an empty list, when there are no topics. Otherwise it lists each topic
	 * whose count is above 0, e.g. {a=2, b=0} gives [a].
	 */
	public ArrayList<String> getShouldUnSubscibeTopic(){
		ArrayList<String> unsubscibeTopic = null;
		if(topics == null || topics.size() ==0){
			return unsubscibeTopic;
		}
		
		unsubscibeTopic = new ArrayList<String>();
		Set<String> keySet = topics.keySet();
		Iterator<String> iterator = keySet.iterator();
		while(iterator.hasNext()){
			String topic = iterator.next();
			Integer value = topics.get(topic);
			if(value>0){//需要先循环遍历所有的 订阅是否成功了，如果只成功了一次，那么稍后只需要取消一次订阅
				unsubscibeTopic.add(topic);
			}
		}
		return unsubscibeTopic;
	}
	

	
	/**
	 * Moves the current-user snapshot into the former-user slot; does nothing if the current slot
	 * is empty or unparsable.
	 */
	public static void saveCuurentUserToOtherPlace(){
		MqttSubscribeBean currentUserInfoBean = getCurrentUserInfoBean();
		if(currentUserInfoBean != null){
			MyLog("saveCuurentUserToOtherPlace currentUserInfoBean="+currentUserInfoBean.toString());
			Gson gson = new Gson();
		   String s = gson.toJson(currentUserInfoBean);
			if(TextUtils.isEmpty(s)){
				MyLog("saveCuurentUserToOtherPlace s is null return");
				return;
			}
			// The current slot is cleared before the former slot is written, so both are never
			// filled with this snapshot at the same time.
			ConfigManager.setStringValue(AppApplication.getApp(), CurrentMQTTUserInfoBeanKEy, "");
		    ConfigManager.setStringValue(AppApplication.getApp(), FormelyMQTTUserInfoBeanKEy,s);
		}
	}
	
	/**
	 * Overwrites only the former-user slot; a null argument leaves both slots unchanged.
	 */
	public static void saveformwlyUserInfoBean(MqttSubscribeBean currentUserInfoBean){
		if(currentUserInfoBean != null){
			Gson gson = new Gson();
			String s = gson.toJson(currentUserInfoBean);
			if(TextUtils.isEmpty(s)){
				MyLog("saveformwlyUserInfoBean s is null return");
				return;
			}
		    ConfigManager.setStringValue(AppApplication.getApp(), FormelyMQTTUserInfoBeanKEy,s);
		}
	}
   
    /**
     * Writes without a null check; Gson turns a null bean into the text "null", which
     * getCurrentUserInfoBean later reads back as null.
     */
    public static void saveCurrentBeanInf(MqttSubscribeBean bean){
	Gson gson = new Gson();
	String s = gson.toJson(bean);
	MyLog("saveCurrentBeanInf save before s="+s);
	ConfigManager.setStringValue(AppApplication.getApp(), CurrentMQTTUserInfoBeanKEy, s);
    }
    
	/**
	 * Returns a copy of the input without any topic already in the map, e.g. map {a=1} and input
	 * [a, b] give [b]; every duplicate of a matching topic is removed because remove runs once per
	 * matching index.
	 */
	public ArrayList<String> getNotContainTopic(ArrayList<String> subscibeTopicArray){
		ArrayList<String> resultTopic = new ArrayList<String>();
		resultTopic.addAll(subscibeTopicArray);
		
		if(topics != null && topics.size() >0){
			Set<Map.Entry<String, Integer>> entrySet = topics.entrySet();
			
			Iterator<Map.Entry<String, Integer>> iterator = entrySet.iterator();
			while(iterator.hasNext()){
				Map.Entry<String, Integer> next = iterator.next();
				int size = subscibeTopicArray.size();
				for(int i = 0;i<size;i++){
					String topic = subscibeTopicArray.get(i);
					if(next.getKey().equals(topic)){
						resultTopic.remove(topic);
					}
				}
			}
		}else{
			// With an empty or null map, the caller's own list is returned rather than a copy.
			resultTopic = subscibeTopicArray;
		}
		return resultTopic;
	}
	/**
	 * Existing counts are kept; topics must be non-null or this throws.
	 */
	public void addTopics(ArrayList<String> subscibeTopicArray){
		for (String topic : subscibeTopicArray) {
			boolean containsKey = topics.containsKey(topic);
			if(!containsKey){
				topics.put(topic, 0);
			}
		}
	}
	
	/**
	 * Gson uses this constructor, so the topics map from the field initializer exists before the
	 * JSON fields are applied.
	 */
	public MqttSubscribeBean() {
		super();
		saveMqttSubscribeBean();
	}
	
	
	public String getAuthorization_code() {
		return authorization_code;
	}
	public void setAuthorization_code(String authorization_code) {
		saveMqttSubscribeBean();
		this.authorization_code = authorization_code;
	}
	/**
	 * The given map replaces the field's map, so later puts on it only call saveMqttSubscribeBean
	 * if the caller's map does.
	 */
	public MqttSubscribeBean(String cleintId, String passWord,
			String gCMToken, boolean tokenUpdate, String authorization_code,
			Map<String, Integer> topics) {
		super();
		CleintId = cleintId;
		PassWord = passWord;
		GCMToken = gCMToken;
		TokenUpdate = tokenUpdate;
		this.authorization_code = authorization_code;
		this.topics = topics;
		saveMqttSubscribeBean();
	}
	
	
	
	   /**
	    * Same as the six-argument constructor but also sets hasRemoveFromSever and does not call
	    * saveMqttSubscribeBean.
	    */
	   public MqttSubscribeBean(String cleintId, String passWord,
				String gCMToken, boolean hasRemoveFromSever, boolean tokenUpdate, String authorization_code,
				Map<String, Integer> topics) {
			super();
			CleintId = cleintId;
			PassWord = passWord;
			GCMToken = gCMToken;
			this.hasRemoveFromSever = hasRemoveFromSever;
			TokenUpdate = tokenUpdate;
			this.authorization_code = authorization_code;
			this.topics = topics;
		}
	   
	   
	/**
	 * A topic already present keeps its current count instead of being reset to 0.
	 */
	public void addTopic(String topic){
		boolean containsKey = topics.containsKey(topic);
		if(!containsKey){    //如果不包含
			topics.put(topic, 0);
			saveMqttSubscribeBean();
		}
	}    //添加需要subscibe的topic
	
	public void RemoveTopic(String topic){}
	
	
	/**
	 * Unknown topics are ignored rather than added; counts go 0→1→2→3 and then stay at 3.
	 */
	public void setTopicSubscribeSuccessFull(String topic){
		if(topics != null && 
				topics.size() > 0 &&
				topics.containsKey(topic)&&
				topics.get(topic)<3){
			topics.put(topic,topics.get(topic)+1);
		}
	} //订阅成功，对应topic 次数+1，最多为3

	/**
	 * Counts never go below 0, e.g. 1 becomes 0 and 0 stays 0.
	 */
	public void setTopicUnSubscribeSuccessFull(String topic){
		if(topics != null && topics.size()>0){
			if(topics.containsKey(topic)){
				Integer cursorCount = topics.get(topic);
				if(cursorCount>0){
					topics.put(topic,cursorCount-1);
				}
			}
		}
	} //取消订阅成功，对应topic 次数-1
	
	
	
	/**
	 * Only put is overridden, so other changes to the map, such as clear, do not trigger
	 * saveMqttSubscribeBean.
	 */
	public Map<String, Integer> topics = new HashMap<String, Integer>(){
		@Override
		public Integer put(String key, Integer value) {

			saveMqttSubscribeBean();
			return super.put(key, value);

		};

	};// 每次put都会调用saveMqttSubscribeBean
	
	
	
	
	
	public Map<String, Integer> getTopics() {
		return topics;
	}


	/**
	 * The replacement map is used as given, so it may lack the overriding put.
	 */
	public void setTopics(Map<String, Integer> topics) {
		this.topics = topics;
	}


	/**
	 * hasRemoveFromSever is not included in the output.
	 */
	@Override
	public String toString() {
		return "MqttSubscribeBean{" +
				"CleintId='" + CleintId + '\'' +
				", PassWord='" + PassWord + '\'' +
				", GCMToken='" + GCMToken + '\'' +
				", TokenUpdate=" + TokenUpdate +
				", authorization_code='" + authorization_code + '\'' +
				", topics=" + topics +
				'}';
	}

	public String getCleintId() {
		return CleintId;
	}

	public void setCleintId(String cleintId) {
		CleintId = cleintId;
		saveMqttSubscribeBean();
	}

	public String getPassWord() {
		return PassWord;
	}

	public void setPassWord(String passWord) {
		PassWord = passWord;
		saveMqttSubscribeBean();
	}

	public String getGCMToken() {
		return GCMToken;
	}

	public void setGCMToken(String gCMToken) {
		GCMToken = gCMToken;
		saveMqttSubscribeBean();
	}

	
	

	public boolean isTokenUpdate() {
		return TokenUpdate;
	}

	public void setTokenUpdate(boolean tokenUpdate) {
		TokenUpdate = tokenUpdate;
		saveMqttSubscribeBean();
	}

	public void saveMqttSubscribeBean() {
		
	}

	public boolean isHasRemoveFromSever() {
		return hasRemoveFromSever;
	}

	public void setHasRemoveFromSever(boolean hasRemoveFromSever) {
		this.hasRemoveFromSever = hasRemoveFromSever;
	}
   

}
