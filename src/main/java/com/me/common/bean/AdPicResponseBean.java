/*
 * Serializable holder of public fields with no methods or logic; whatever fills it sets the fields
 * directly.
 */
package com.me.common.bean;

import com.me.topnews.bean.HubEntity;

import java.io.Serializable;
import java.util.List;

public class AdPicResponseBean implements Serializable{

	public String pic_url;
	public String event_show_box_link;
	public String path;
	public String token;
	public String mobile;
	public int user_id;
	public String user_name;
	public int trending_count;
	public int reply_count;
	public int notification_count;
	public String user_pic;
	/**
	 * user_level and user_score are boxed Integers, so unlike the int fields they stay null when
	 * never set.
	 */
	public Integer user_level;
	public Integer user_score;
	public int nextUpgradeScore;
	public String user_honor;
	public List<HubEntity> ListItems;
	public String soft_title;
	public boolean is_ngobrol_add;
	public boolean is_topic_add;
	/**
	 * is_push, is_hub and the other int flags are ints, while is_show_box and is_sign are
	 * booleans, so callers test them differently.
	 */
	public int is_push;
	public int is_hub;
	public int send_news;
	public int is_news_channel;
	public boolean is_show_box;
	public int is_new_user;
	public boolean is_sign;
	public int min_version;
	public int latest_version;
	public String min_version_name;
	public String latest_version_name;
	public String description;
	public String activity_url;
	public String userMedal;
}
