/*
 * Wraps one nested entity of settings, reached through configs, with getters and setters for its
 * fields. Every setting, including version codes, times and flags, is kept as a String, so any
 * numeric or boolean meaning is parsed by callers. The one method with logic turns eventEnable
 * into a boolean that defaults to true. startservice1 is exposed under two getter and setter pairs
 * that share that single field.
 */
package com.me.common.bean;

import android.text.TextUtils;

public class GlobalAppConfigBean {
	/**
	 * Stays null until set or filled from outside; callers of getConfigs must handle null before
	 * reading any setting.
	 */
	public GlobalAppConfigEntity configs;

	public GlobalAppConfigEntity getConfigs() {
		return configs;
	}

	public void setConfigs(GlobalAppConfigEntity configs) {
		this.configs = configs;
	}

	/**
	 * Static nested class, so it can be created without a GlobalAppConfigBean instance; its fields
	 * are public as well as wrapped by accessors, so direct field writes and setter calls change
	 * the same state.
	 */
	public static class GlobalAppConfigEntity {
		/**
		 * versionCode and minVersionCode are Strings; comparing them as text gives lexical order,
		 * where "9" sorts after "10", so convert them to numbers before comparing.
		 */
		public String versionCode;
		public String minVersionCode;
		public String versionName;
		public String minVersionName;
		public String versionDetail;
		public String splashImg;
		public String splashUrl;
		public String iosSplashUrl;
		public String interstitialId;
		public String use_cnrs_news;
		public String redirectShareUrl;

		/**
		 * These accessors sit above the rank_url declaration; Java lets methods use a field
		 * declared later in the class body.
		 */
		public String getRank_url() {
			return rank_url;
		}

		public void setRank_url(String rank_url) {
			this.rank_url = rank_url;
		}

		public String rank_url;
		public String shareUrl;
		public String gamecenterUrl;
		public String gameUpdatetime;
		public String eventUrl;
		public String eventEnable;
		/**
		 * news_read_time, video_read_time, lookNewsTimes and backgroundInterval are held as text,
		 * so a caller needing a count or duration must parse them and handle null or non-numeric
		 * values.
		 */
		public String news_read_time;
		public String video_read_time;

		public String expressionEnable;
		public String updateImg;
		public String updateAppPush;
		public String lookNewsTimes;

		/**
		 * startMQTT, expressionEnable, updateAppPush and advEnable are String flags with no helper
		 * here; only eventEnable has a boolean reader, so callers of these getters get the raw
		 * text.
		 */
		public String startMQTT;
		public String dialogSlotId;
		public String inspireSlotId;

		public String adv_type;

		public String adv_position;
		public String recommendTips;

		public String backgroundInterval;

		public String advEnable;

		/**
		 * Shared by two accessor pairs, getStartservice/setStartservice and
		 * getStartservice1/setStartservice1; writing through either pair changes what both getters
		 * return.
		 */
		public String startservice1;


		public String getVideo_read_time() {
			return video_read_time;
		}

		public void setVideo_read_time(String video_read_time) {
			this.video_read_time = video_read_time;
		}

		public String getBackgroundInterval() {
			return backgroundInterval;
		}

		public void setBackgroundInterval(String backgroundInterval) {
			this.backgroundInterval = backgroundInterval;
		}

		public String getVersionCode() {
			return versionCode;
		}

		public void setVersionCode(String versionCode) {
			this.versionCode = versionCode;
		}

		public String getMinVersionCode() {
			return minVersionCode;
		}

		public void setMinVersionCode(String minVersionCode) {
			this.minVersionCode = minVersionCode;
		}


		public String getVersionName() {
			return versionName;
		}

		public void setVersionName(String versionName) {
			this.versionName = versionName;
		}

		public String getMinVersionName() {
			return minVersionName;
		}

		public void setMinVersionName(String minVersionName) {
			this.minVersionName = minVersionName;
		}


		public String getVersionDetail() {
			return versionDetail;
		}

		public void setVersionDetail(String versionDetail) {
			this.versionDetail = versionDetail;
		}

		public String getSplashImg() {
			return splashImg;
		}

		public void setSplashImg(String splashImg) {
			this.splashImg = splashImg;
		}

		public String getSplashUrl() {
			return splashUrl;
		}

		public void setSplashUrl(String splashUrl) {
			this.splashUrl = splashUrl;
		}
		
		public String getIosSplashUrl() {
			return iosSplashUrl;
		}

		public void setIosSplashUrl(String iosSplashUrl) {
			this.iosSplashUrl = iosSplashUrl;
		}

		public String getInterstitialId() {
			return interstitialId;
		}

		public void setInterstitialId(String interstitialId) {
			this.interstitialId = interstitialId;
		}

		public String getUse_cnrs_news() {
			return use_cnrs_news;
		}

		public void setUse_cnrs_news(String use_cnrs_news) {
			this.use_cnrs_news = use_cnrs_news;
		}

		public String getRedirectShareUrl() {
			return redirectShareUrl;
		}

		public void setRedirectShareUrl(String redirectShareUrl) {
			this.redirectShareUrl = redirectShareUrl;
		}

		public String getShareUrl() {
			return shareUrl;
		}

		public void setShareUrl(String shareUrl) {
			this.shareUrl = shareUrl;
		}

		public String getGamecenterUrl() {
			return gamecenterUrl;
		}

		public void setGamecenterUrl(String gamecenterUrl) {
			this.gamecenterUrl = gamecenterUrl;
		}

		public String getGameUpdatetime() {
			return gameUpdatetime;
		}

		public void setGameUpdatetime(String gameUpdatetime) {
			this.gameUpdatetime = gameUpdatetime;
		}

		public String getExpressionEnable() {
			return expressionEnable;
		}

		public void setExpressionEnable(String expressionEnable) {
			this.expressionEnable = expressionEnable;
		}

		public String getUpdateImg() {
			return updateImg;
		}

		public void setUpdateImg(String updateImg) {
			this.updateImg = updateImg;
		}

		public String getUpdateAppPush() {
			return updateAppPush;
		}

		public void setUpdateAppPush(String updateAppPush) {
			this.updateAppPush = updateAppPush;
		}

		public String getLookNewsTimes() {
			return lookNewsTimes;
		}

		public void setLookNewsTimes(String lookNewsTimes) {
			this.lookNewsTimes = lookNewsTimes;
		}

		public String getEventUrl() {
			return eventUrl;
		}

		public void setEventUrl(String eventUrl) {
			this.eventUrl = eventUrl;
		}

		public String getEventEnable() {
			return eventEnable;
		}

		/**
		 * Reads eventEnable case-sensitively: null or "" gives true, "true" gives true, and any
		 * other text, such as "TRUE", "1" or "false", gives false. Unlike getEventEnable, it never
		 * returns the raw string.
		 */
		public boolean getProfileEventEnable() {
			// TextUtils.isEmpty treats null and empty alike, so a missing setting falls through to
			// the default of true below.
			if (!TextUtils.isEmpty(eventEnable)) {
				// The literal comes first in equals, so this comparison cannot throw, and the
				// isEmpty check has already ruled out null.
				boolean is = "true".equals(eventEnable);
				return is;
			}

			return true;
		}

		public void setEventEnable(String eventEnable) {
			this.eventEnable = eventEnable;
		}

		public String getNews_read_time() {
			return news_read_time;
		}

		public void setNews_read_time(String news_read_time) {
			this.news_read_time = news_read_time;
		}

		public String getStartservice() {
			return startservice1;
		}

		public void setStartservice(String startservice) {
			this.startservice1 = startservice;
		}

		public String getStartservice1() {
			return startservice1;
		}

		public void setStartservice1(String startservice) {
			this.startservice1 = startservice;
		}

		public String getStartMQTT() {
			return startMQTT;
		}

		public void setStartMQTT(String startMQTT) {
			this.startMQTT = startMQTT;
		}

		public String getInspireSlotId() {
			return inspireSlotId;
		}

		public void setInspireSlotId(String inspireSlotId) {
			this.inspireSlotId = inspireSlotId;
		}

		public String getDialogSlotId() {
			return dialogSlotId;
		}

		public void setDialogSlotId(String dialogSlotId) {
			this.dialogSlotId = dialogSlotId;
		}

		public String getAdv_type() {
			return adv_type;
		}

		public void setAdv_type(String adv_type) {
			this.adv_type = adv_type;
		}

		public String getAdv_position() {
			return adv_position;
		}

		public void setAdv_position(String adv_position) {
			this.adv_position = adv_position;
		}
		
		public String getRecommendTips() {
			return recommendTips;
		}

		public void setRecommendTips(String recommendTips) {
			this.recommendTips = recommendTips;
		}
		

		public String getAdvEnable() {
			return advEnable;
		}

		public void setAdvEnable(String advEnable) {
			this.advEnable = advEnable;
		}

	}
}
