/*
 * A TimerTask that, once startShedule is called, runs on its own daemon Timer and forwards each
 * tick to a RunFunction set by the caller; with none set, ticks do nothing.
 */
package com.me.topnews.service;

import java.util.Timer;
import java.util.TimerTask;

public class NorvanoTimerTask extends TimerTask {

    //重复间隔
    private int timeInterval;
    //定时器变量
    private Timer mTimer;

    private RunFunction runFunc;

    private int delay;


    /**
     * Null until startShedule runs; owners cancel it to stop the timer thread.
     */
    public Timer getTimer() {
        return mTimer;
    }

    public void setRunFunction(RunFunction func) {
        this.runFunc = func;
    }


    public NorvanoTimerTask(int timeInterval, int delay) {
        this.timeInterval = timeInterval;
        this.delay = delay;
    }


    @Override
    public void run() {
        if (runFunc != null) {
            runFunc.timerRun();
        }
    }

    /**
     * 定时任务启动(需要自动开启时调用)
     */
    public void startShedule() {
        mTimer = new Timer(true);
        // A TimerTask can be scheduled only once, so a second startShedule call throws
        // IllegalStateException; delay and timeInterval are in milliseconds.
        mTimer.schedule(this, delay, timeInterval);
    }


    public static interface RunFunction {
        void timerRun();
    }
}
