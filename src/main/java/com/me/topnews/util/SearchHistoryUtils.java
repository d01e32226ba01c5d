/*
 * Saves, loads and blanks string lists in the default SharedPreferences. Each list is stored as a
 * count under a size key, plus one entry per index under the value key with the index appended,
 * e.g. Search_News_StrValue_Key0, Search_News_StrValue_Key1. Callers pass one of the key pairs
 * declared here, and loading fills the caller's list in place.
 */
package com.me.topnews.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.me.topnews.app.AppApplication;

import java.util.List;

/*
     保存 历史信息工具类
 */
public class SearchHistoryUtils {
	
	
	public static final String Search_News_StrValue_Key = "Search_News_StrValue_Key";
	public static final String Search_News_Size_Key = "Search_News_Size_Key";
	
	public static final String Search_Capingers_StrValue_Key = "Search_Capingers_StrValue_Key";
	public static final String Search_Capingers_Size_Key = "Search_Capingers_Size_Key";
	
	public static final String Search_Topic_StrValue_Key = "Search_Topic_StrValue_Key";
	public static final String Search_Topic_Size_Key = "Search_Topic_Size_Key";
	
	public SearchHistoryUtils() {
		super();
	}
	

	/**
	 * Entries past the new size, left by an earlier and longer list, stay stored but are never
	 * read, because loading stops at the saved count.
	 */
	public static boolean saveHistoryArray(String SizeKey,String StrValueKey,List<String> sKey){//使用SharePreference保存List前把原来的数组清空，然后新增数据
	    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(AppApplication.getApp());
	    SharedPreferences.Editor editor = sp.edit(); 
	    editor.putInt(SizeKey, sKey.size()); /*sKey是一个List*/ 
	
	   for(int i =0;i<sKey.size();i++){  
		    editor.remove(StrValueKey + i); 
		    editor.putString(StrValueKey + i, sKey.get(i));
	    }  
	    return editor.commit();
	}
	  
	public static void getHistoryArray(String SizeKey,String StrValueKey,List<String> sKey){
	    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(AppApplication.getApp());
	    // The caller's list is emptied first. Blank or missing entries are skipped, so the list
	    // can end up shorter than the stored count.
	    sKey.clear(); 
	    int size = sp.getInt(SizeKey, 0);
	    for(int i=0;i<size;i++){  
	    	//判断存在SP中的值是否为空
	    	if(!TextUtils.isEmpty(sp.getString(StrValueKey + i, null))){
	    		sKey.add(sp.getString(StrValueKey + i, null));
	    	}
	    }
	}
	
	  
	 /**
	  * Putting null for a key removes it in SharedPreferences, so after this each entry loads as
	  * missing and is skipped, while the count stays unchanged.
	  */
	 public static boolean clearHistoryArray(String SizeKey,String StrValueKey,List<String> sKey){//把 SharePreference 中保存的 List 各项置空
		    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(AppApplication.getApp());
		    SharedPreferences.Editor editor = sp.edit(); 
		    editor.putInt(SizeKey, sKey.size()); /*sKey是一个List*/ 
		
		   for(int i =0;i<sKey.size();i++){  
			    editor.remove(StrValueKey + i); 
			    editor.putString(StrValueKey + i, null);
		    }
		    return editor.commit();
	}
}
