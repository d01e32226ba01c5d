/*
 * Reports whether a service with the given fully qualified class name appears among the running
 * services that ActivityManager returns.
 */
package com.me.topnews.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ServiceUtils {
    public ServiceUtils() {
		
	}
    
    /**
     * 判断某个服务是否正在运行的方法
     * 
     */
    public static Boolean isServiceRunning(Context mContext, String className) {
        Boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) mContext
                .getSystemService(Context.ACTIVITY_SERVICE);
        // At most 100 running services are checked, so a match beyond them reads as not running.
        // className must be non-null because equals is called on it.
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager
                .getRunningServices(100);
        
        if (!(serviceList.size()>0)) {
            return false;
        }
        
        for (int i = 0; i < serviceList.size(); i++) {
			String runningClassName = serviceList.get(i).service.getClassName();
        	if (className.equals(runningClassName)) {
                isRunning = true;
                break;
            }
		}
        return isRunning;
    }

}
