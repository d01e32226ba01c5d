/*
 * Keeps a repeating NorvanoTimerTask alive for the service's lifetime. onCreate schedules it to
 * fire first after 10 seconds and then every second, each tick calling TimerRunnable.timerRun on
 * the timer's own thread. onDestroy cancels both the Timer and the task.
 */
package com.me.topnews.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.me.topnews.util.Tools;

/**
 * Service that runs a repeating NorvanoTimerTask from creation until destroy.
 */
public class BaseServiceFlush extends Service {


    private static String TAG = BaseServiceFlush.class.getSimpleName();
    private NorvanoTimerTask norvanoTimerTask;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {

        Tools.debugger(TAG, "onCreate");
        Tools.debugger(TAG, "service" + Thread.currentThread().getName());

        // Arguments are (interval, delay) in milliseconds: 1000 ms between runs after a first wait
        // of 10000 ms.
        norvanoTimerTask = new NorvanoTimerTask(1 * 1000, 1 * 10000);
        norvanoTimerTask.setRunFunction(new TimerRunnable());
        norvanoTimerTask.startShedule();

        super.onCreate();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Tools.debugger(TAG, "onStartCommand");
        Tools.debugger(TAG, "flags : " + flags + ",startId : " + startId);
        //START_STICKY : 如果Service进程被kill掉，保留Service状态为开始状态，但不保留递送的Intent对象。随后系统会尝试重新创建Service，由于服务状态为开始状态，所以创建服务后一定会回调onStartCommand(Intent,int,int)方法。如果在此期间没有任何启动命令被传递到Service，那么参数Intent将为null
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        Tools.debugger(TAG, "onDestroy");

        if (norvanoTimerTask != null) {
            if (norvanoTimerTask.getTimer() != null) {
                // Cancelling the Timer ends its thread; the task is cancelled too, which also
                // covers a task whose Timer is null.
                norvanoTimerTask.getTimer().cancel();
            }
            norvanoTimerTask.cancel();
        }

        super.onDestroy();
    }

    /**
     * Runs on the Timer thread rather than the main thread, so any UI work here would have to be
     * posted back.
     */
    class TimerRunnable implements NorvanoTimerTask.RunFunction {

        @Override
        public void timerRun() {

        }
    }
}
