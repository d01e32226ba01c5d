/*
 * Static logging and log-file helpers. The logging methods have empty bodies, so every call to
 * debugger, Info, verbo or error does nothing, and so do the helpers that forward to them. The
 * message argument is still built by the caller.
 */
package com.me.topnews.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Tools {
	
	public static Tools tools;

	public static boolean DEBUGGER = true;
	
	private static final String MQTTServiceFileName = null;
	
	public static void debugger(String TAG,String message){
	}
	
	public static void Info(String TAG,String message){
	}
	
	public static void verbo(String TAG,String message){
	}
	

	public static void error(String TAG,String message){
	}
	
	/**
	 * @param FileHeader 文件名开头
	 * @return 获取文件名
	 */
	public static String getFileName(String FileHeader){
		Calendar c = Calendar.getInstance();

		int year = c.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so a January date puts 0 in the name, as in
		// MQTTService-year-0-day-Log.txt.
		int month = c.get(Calendar.MONTH);
		int day = c.get(Calendar.DATE);
		
		return FileHeader+"-"+year+"-"+month+"-"+day+"-Log.txt";
	}
	
	/**
	 * 获取MQTT Log 文件名
	 */
	public static String getMQTTLogFileName(){
		return getFileName("MQTTService");
		
	}
	
	/**
	 * 写MQTT 日志
	 * @param TAG 标签
	 * @param message 日志信息
	 */
	public static void MQTTLogWriterToFile(String TAG,String message){
		Info(TAG, message);
		
	}
	
	/**
	 * 写 Capinger 测试日志
	 */
	public static void NorvanoTestWriterToFile(String TAG,String message){
		Info(TAG, message);
		
	}
	
	public static void UserAutoLogOutWriterToFile(String message){
	}
	
	/**
	 * uncaughtException 异常写日志
	 * @param TAG 标签
	 * @param message 写入日志的消息
	 */
	public static void uncaughtExceptionLog(String TAG,String message){
		Tools.error(TAG, message);
	}
	
	/**
	 * @return NorvaNoExceptionLog 名字
	 */
	private static String getNorvaNoExceptionLogFileName(){
			
		return getFileName("UncatchException");
		
	}
	
	
	private static void writeFileToSD(String pathName,String fileName,String message){
		
	}
	
	/**
	 * @return 当前时间
	 */
	public static String getLogTime(){
		
		// SystemUtil supplies the current time in seconds, which is multiplied by 1000 for Date,
		// so the formatted time has whole-second precision.
		long time = SystemUtil.getCurrentSecond()*1000L;
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String date = sdf.format(new Date(time));
		
		MyLog("getLogTime ; time="+date);
		return date;
		
	}
	
	public static void MyLog(String msg){
		Tools.Info("Tools",msg);
	}
}
