/*
 * Replaces the process-wide uncaught-exception handler with a singleton that records crashes and
 * then ends the process. After init() installs it, each uncaught throwable is turned into a
 * stack-trace string, wrapped in a one-element JSON array and saved through
 * CrashInfoDBManagerHelper. The process then waits three seconds, logs the error and kills itself.
 * The previously installed default handler is kept and called only when the throwable is null. A
 * separate helper builds device and app version details as JSON, caching them in infoModel.
 */
package com.me.topnews.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.CrashInfoModel;
import com.me.topnews.db.CrashInfoDBManagerHelper;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc app异常处理类
 */
public class CrashHandlerManager implements Thread.UncaughtExceptionHandler {
    //系统默认的UncaughtException处理类
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    //context上下文
    private Context mContext;
    public final String  TAG="CrashHandlerManager";
    /**
     * Created on the first getInstance() call and reused afterwards.
     */
    private static CrashHandlerManager INSTANCE;
    public boolean isExcute=false;

    //设备信息
    private CrashInfoModel infoModel;

    /**
     * 单例
     * @return
     */
    public static CrashHandlerManager getInstance(){
        if(INSTANCE==null){
            INSTANCE=new CrashHandlerManager();
        }
        return INSTANCE;
    }

    /**
     * 初始化方法
     * @param context
     */
    public void init(Context context){
        // Nothing is caught until init() runs; it saves the handler installed before it so a null
        // throwable can still be passed on to that handler.
        mContext=context;
        mDefaultHandler=Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * 私有的构造方法
     */
    private CrashHandlerManager(){

    }


    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // handleException returns false only for a null throwable, so a non-null crash always
        // takes the else branch and ends the process; a null throwable also lands there when no
        // earlier handler exists.
        if(!handleException(ex) && mDefaultHandler!= null){
            ex.printStackTrace();
            mDefaultHandler.uncaughtException(thread, ex);
        }else{
            try {
                // The three-second pause comes after the crash record is saved and before the
                // process is killed; an interrupt just cuts it short.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
            }
            // The null guard matters because the else branch can be reached with a null throwable.
            Tools.error(this.getClass().getSimpleName(),ex==null?"":ex.toString());
            // killProcess followed by System.exit(1) ends the app without returning control to the
            // crashed thread.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }

    public void MyLog(String data){
        Log.i(this.getClass().getSimpleName(), data);
    }

    /**
     * 自定义的错误异常提示
     * @param ex
     * @return
     */
    private boolean handleException(Throwable ex){
        if(ex == null)return false;
        String result=writeCrashInfo(ex);
        Tools.debugger(TAG, "result : "+result);
        saveCrashInfoToDB(result);
        return true;
    }

    /**
     * 写入异常信息
     * @param ex
     * @return
     */
    private String writeCrashInfo(Throwable ex) {
	    Writer info = new StringWriter();
	    PrintWriter printWriter = new PrintWriter(info);
	    // Prints the full trace of ex, then each cause's own trace in turn along the getCause()
	    // chain, all into one in-memory buffer.
	    ex.printStackTrace(printWriter);
	    Throwable cause = ex.getCause();
	    while (cause != null) {
	        cause.printStackTrace(printWriter);
	        cause = cause.getCause();
	    }
	    String result = info.toString();
	    printWriter.close();

	    //替换转义字符
        if(result.contains("\"")){
            result=result.replace("\"", " ");
        }
        Tools.error(TAG, "保存信息 : "+result);
        JSONObject jObj=new JSONObject();
        JSONArray array=new JSONArray();
        try {
            // The stored text takes the form [{"Crashandler":"trace text"}].
            jObj.put("Crashandler", result);
            array.put(jObj);
            result=array.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The array stays empty only when put() threw; then null is returned and passed on to the
        // database helper.
        if(array.length()==0){
            result=null;
        }
        return result;
    }

    /**
     * 保存数据到数据库
     * @param result
     */
    private void saveCrashInfoToDB(String result) {
        CrashInfoDBManagerHelper.getInstance(AppApplication.getApp()).saveCrashInfo(result);
    }

    /**
     * 收集设备参数信息
     * @param ctx
     */
    private String collectCrashDeviceInfo(Context ctx) {
        String versionCode=null;
        String versionName=null;
        JSONArray array=new JSONArray();
        JSONObject jObj=new JSONObject();
        if(infoModel==null){
            infoModel=new CrashInfoModel();
            TelephonyManager phoneMgr= (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            Tools.debugger(TAG, "phoneMgr.getDeviceId() : "+phoneMgr.getDeviceId());
            infoModel.setDeviceId(phoneMgr.getDeviceId());
            infoModel.setDeviceModel(android.os.Build.BRAND+" "+android.os.Build.MODEL);
            infoModel.setDeviceVersionSDK(android.os.Build.VERSION.SDK);
            infoModel.setDeviceVersionRelease(android.os.Build.VERSION.RELEASE);
            // 获取应用版本信息
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi =null;

            try {
                pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
                if (pi != null) {
                    // A missing versionName is stored as the text "null"; versionCode becomes its
                    // decimal string, so 12 gives "12".
                    versionName = (pi.versionName==null) ? "null" : pi.versionName;
                    versionCode = pi.versionCode + "";
                    infoModel.setVersionCode(versionCode);
                    infoModel.setVersionName(versionName);
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            try {
                jObj.put("DeviceId", infoModel.getDeviceId());
                jObj.put("DeviceModel", infoModel.getDeviceModel());
                jObj.put("DeviceVersionSDK", infoModel.getDeviceVersionSDK());
                jObj.put("DeviceVersionRelease", infoModel.getDeviceVersionRelease());
                jObj.put("VersionCode", versionCode);
                jObj.put("VersionName", versionName);
                array.put(jObj);
            } catch (JSONException e) {
                e.printStackTrace();
                Tools.debugger(TAG, "JSONException : "+e.getLocalizedMessage());
            }
        }
        Tools.debugger(TAG, "array 设备 : "+array.toString());
        return array.toString();
    }
}
