/*
 * Keeps one shared holder for the current user record, looked up again through TopNewsDBHelper on
 * every GetUserBaseInfo call. The id stored by ConfigManager is tried first, then the device id.
 * If neither has a row, an anonymous UserBean keyed by the device id is created and saved, so
 * later calls find it under that id. The static helpers go through the shared instance and return
 * fields of that lookup.
 */
package com.me.topnews.util;

import android.content.Context;

import com.daldavex.norvano.R;
import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.UserBean;
import com.me.topnews.db.TopNewsDBHelper;

public class UserData {
	private static UserData mUserChooseData;
	private Context mContext;
	private UserBean mUserInfo;
	

    public static UserData GetInstance(Context context) {
    	if (mUserChooseData == null)
    		mUserChooseData = new UserData(AppApplication.getApp());
        return mUserChooseData;
    }
    
    public UserData(Context context)
    {
    	mContext = context;    	
    }
       
    public UserBean GetUserBaseInfo()
    {
    	TopNewsDBHelper dHelper=TopNewsDBHelper.getInstance(mContext);
    	String userId = getUserId();
    	mUserInfo=dHelper.getUserInfoByUserId(userId);
    	
    	Tools.UserAutoLogOutWriterToFile("GetUserBaseInfo userId= " + userId + "," + ((mUserInfo != null)?mUserInfo.toString():"userdata is null!!!"));
    	
    	if(mUserInfo==null)
    	{
    		// Trying the device id finds the anonymous record saved by an earlier call before a
    		// new one is built.
    		String user_id = Common.getDeivceId(mContext);
    		mUserInfo = dHelper.getUserInfoByUserId(user_id);
    		
    		if(mUserInfo == null)
    		{
    			mUserInfo=new UserBean();
    			mUserInfo.UserId = Common.getDeivceId(mContext);
    			mUserInfo.UserName = mContext.getString(R.string.str_anonymous_name);
    			mUserInfo.token = "anonymous_token";
    			dHelper.savaUserInfo(mUserInfo);
    			Tools.UserAutoLogOutWriterToFile("GetUserBaseInfo user not login ");
    		}
    	}
    	return mUserInfo;
    }
    public void setUserBaseInfo(UserBean userBean){
    	this.mUserInfo = userBean;
    }

    private String getUserId(){
    	return ConfigManager.getUserId(mContext);
    }
    
    public boolean getIsAnonymous(){
    	String userId = getUserId();
    	Tools.UserAutoLogOutWriterToFile("getIsAnonymous userId= " + userId);
    	// An empty stored id and one equal to the device id both count as anonymous, matching the
    	// key GetUserBaseInfo gives the record it creates.
    	return (userId.equals("") || userId.equals(Common.getDeivceId(mContext)));
    }

    public static String getName(){
    	 return GetInstance(AppApplication.getApp()).GetUserBaseInfo().getUserName();
    }

    public static String getId(){
   	 return GetInstance(AppApplication.getApp()).GetUserBaseInfo().getUserId();
    }
 
    public static int getIntId(){
     	 // If the resolved id is not a plain decimal integer, parseInt throws
     	 // NumberFormatException.
     	 return Integer.parseInt(getId());
    }
}
