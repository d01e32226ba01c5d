/*
 * Process-wide holder of the app's language setting. init must run once before get, which
 * otherwise throws IllegalStateException, and later init calls keep the first context.
 */
package com.me.topnews.util;

import android.content.Context;

import java.util.Locale;

public class SwitchLanguageSettingUtil {
	
	private Locale defaultLocale;
	private String defaultLanguage;
	private static SwitchLanguageSettingUtil instance;
	private Context context;

	private SwitchLanguageSettingUtil(Context context) {
		defaultLocale = Locale.getDefault();
		defaultLanguage = defaultLocale.getLanguage();
		this.context = context;
	}
	
	public static SwitchLanguageSettingUtil get(){
		if (instance == null)
			throw new IllegalStateException("language setting not initialized yet");
		
		return instance;
	}
	public static void init(Context context){
		if(instance == null){
			instance = new SwitchLanguageSettingUtil(context);
		}
	}
	
	/**
	 * As a side effect, this replaces the JVM default Locale, so later Locale.getDefault calls see
	 * the new language.
	 */
	public Locale getLocale(String language){
		
		Locale locale = new Locale(language);
		Locale.setDefault(locale);
		
		return locale;
	}
	
	
	public void refreshLanguage(){
		
		// A missing choice reads as 0.
		int langCode = ConfigManager.getIntValue(context, "language_choice_id", 0);
		
		SystemUtil.getWithinAppLocale(context, langCode);
		
	}
}
