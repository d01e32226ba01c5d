/*
 * Watchdog service: on creation, on each memory-trim call and every 15 seconds it checks whether
 * the process named by Process_Name is running and, if not, calls startService on its own binder
 * stub. The same stub is returned from onBind, and its stopService sends ACTION_STOP to
 * MqttService. MqttService starts and stops this service through actionStart and actionStop.
 */
package com.me.topnews.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.Nullable;

import com.daldavex.norvano.MQTTNewsPushAIDL;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;

import java.util.Timer;
import java.util.TimerTask;

public class MqttServiceGuard extends Service{
    /**
     * Process name checked by keepMQTTService; MqttService holds a separate name for the process
     * it checks.
     */
    public static String Process_Name="com.daldavex.norvano:service";
    private Timer timer;
    private MQTTNewsPushAIDL mqttNewsPushAIDL=new MQTTNewsPushAIDL.Stub() {
        @Override
        public void startService() throws RemoteException {
        }

        @Override
        public void stopService() throws RemoteException {
            MqttService.actionStop(MqttServiceGuard.this.getBaseContext());
        }
    };
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return (IBinder) mqttNewsPushAIDL;
    }

    /**
     * A plain intent with no action; onStartCommand ignores its contents and only keeps the
     * service sticky.
     */
    public static void actionStart(Context ctx) {
        Intent i = new Intent();
        i.setClass(ctx, MqttServiceGuard.class);
        ctx.startService(i);
    }

    // Static Method to actually stop theService (just a Helper method for
    // firing the intent)
    public static void actionStop(Context ctx) {
        Intent i = new Intent(ctx, MqttServiceGuard.class);
        // Unlike MqttService.actionStop, this really stops the service, which then cancels its
        // timer in onDestroy.
        ctx.stopService(i);
    }

    @Override
    public void onCreate() {
        keepMQTTService();
        setAlert();
    }
    private void setAlert(){
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
             MyLog("setAlert---"+(System.currentTimeMillis()/1000));
                keepMQTTService();
            }
        };
        // Timer thread runs the check first after 1 second, then every 15 seconds until onDestroy
        // cancels it.
        timer = new Timer("TIMER2");
        timer.scheduleAtFixedRate(timerTask,1000,15000);
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Cancelling and nulling the timer stops further checks once the service is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    public void onTrimMemory(int level) {
        keepMQTTService();
    }

    private void keepMQTTService(){
        boolean isRun= SystemUtil.isProessRunning(Process_Name);
        if(!isRun){
            try {
                mqttNewsPushAIDL.startService();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void MyLog(String msg){
        Tools.Info(getClass().getSimpleName(),msg);
    }
}
