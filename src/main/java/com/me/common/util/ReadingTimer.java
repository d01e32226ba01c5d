/*
 * Times how long the user reads a page and reports progress to a ReadingListener. A main-looper
 * Handler runs a state machine. startTiming begins 100 ms ticks that add to elapsedMillis.
 * scheduleStopCheck queues a pause 6 s later unless startTiming is called again first. A pause
 * queues a rest notice 4 s later, and reaching the target stops everything and records the page as
 * read. Callers pair onResume, which attaches the listener and picks the page, with onPause, which
 * stops, saves and detaches.
 */
package com.me.common.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.me.common.bean.GlobalAppConfigBean;
import com.me.common.entity.UserBean;

import java.util.ArrayList;

import app.config2.AppConfigManager;
import app.points.AddPointNewsManager;
import app.userprofile.UserSession;
import app.util.DateUtils;

public class ReadingTimer {
    private static int readingTime; //目前已经阅读的文章数量
    private static ReadingTimer instance;
    private final int msgPrepare = 1;
    private final int msgReading = 2;
    private final int msgPause = 3;
    private final int msgFull = 4;
    private final int msgRest = 5;
    private float elapsedMillis = 0;//经过的阅读时间
    private float targetMillis = 30000; //新闻阅读目标时间，要达到此时间才会记录阅读完成的新闻，从后台获得
    private final float minCount = 40; //最小阅读完成数量，达到这个数量也记录阅读完成
    private TimerHandler handler;
    private ReadingListener listener;
    private boolean reading = false;
    private boolean prepared = false;//正在及准备阅读
    /**
     * True when the session is not a guest; set in updateProgress. It decides whether progress is
     * saved and which count threshold applies.
     */
    private boolean loggedOut = false;
    private boolean alreadyRead = false;//点击的文章早前已经阅读完成
    private ArrayList<Integer> readPages = new ArrayList<>();
    private int pageId = 0;

    public ReadingTimer() {
    }

    /**
     * The first call loads the saved count from the current user, so a user must exist by then.
     */
    public static ReadingTimer getInstance() {
        if (instance == null) {
            instance = new ReadingTimer();
            UserBean userBean = UserSession.getInstance().getUser();
            readingTime = userBean.getReadingTime();
        }
        return instance;
    }

    /**
     * Adds the current page only once, so repeated completions keep a single entry, then passes
     * the page to AddPointNewsManager.
     */
    public void recordReadPage() {
        if (readPages == null) {
            readPages = new ArrayList<>();
            readPages.add(pageId);
        } else if (!readPages.contains(pageId)) {
            readPages.add(pageId);
        }
        AddPointNewsManager.getInstance().updatePointDate(pageId);
    }

    /**
     * Reloads the target from config in seconds, so "45" becomes 45000 ms; an unparsable value
     * keeps the previous target. elapsedMillis is then wrapped below the target, so 35000 with a
     * 30000 target becomes 5000. On a new day the counts reset and are saved. The listener gets
     * the full target when complete, elapsed seconds through hasRead for an already read page, and
     * elapsed seconds through isPrepare otherwise.
     */
    private void updateProgress(boolean readed) {
        loggedOut = !UserSession.getInstance().isGuest();
        if (loggedOut) {
            UserBean userBean = UserSession.getInstance().getUser();
            long lastDate = userBean.getLastDate();
            GlobalAppConfigBean.GlobalAppConfigEntity entity = AppConfigManager.getInstance().getAppConfig();
            if (entity != null && !TextUtils.isEmpty(entity.getNews_read_time())) {
                try {
                    targetMillis = Float.parseFloat(entity.getNews_read_time()) * 1000;
                } catch (NumberFormatException ignored) {
                }
            }
            elapsedMillis %= targetMillis;
            if (!DateUtils.isSameDayAsNow(lastDate)) {
                elapsedMillis = 0;
                readingTime = 0;
                userBean.setReadingTime(readingTime);
                userBean.setLastDate(System.currentTimeMillis());
                UserSession.getInstance().setUser(userBean);
            }
        }
        if (listener != null) {
            if (isCompleted()) {
                listener.isPrepare(targetMillis / 1000);
            } else if (readed) {
                listener.hasRead(elapsedMillis / 1000);
            } else {
                listener.isPrepare(elapsedMillis / 1000);
            }
        }
    }

    /**
     * 增加阅读计数
     */
    public void incrementReadCount() {
        readingTime++;
    }

    /**
     * Non-guests need minCount (40) reads; guests need only 1.
     */
    private boolean hasReachedReadCount() {
        final float readThreshold = loggedOut ? minCount : 1f;
        return readingTime >= readThreshold;
    }

    /**
     * For non-guests, stores the count. If the saved day is not today, it first zeroes the count
     * and stamps the current time.
     */
    private void saveReadingState() {
        if (loggedOut) {
            UserBean userBean = UserSession.getInstance().getUser();
            if (!DateUtils.isSameDayAsNow(userBean.getLastDate())) {
                elapsedMillis = 0;
                readingTime = 0;
                userBean.setLastDate(System.currentTimeMillis());
            }
            userBean.setReadingTime(readingTime);
            UserSession.getInstance().setUser(userBean);
        }
        if (listener != null) listener.stopReading(elapsedMillis / 1000);
    }

    private boolean isCompleted() {
        if (hasReachedReadCount()) {
            return true;
        }
        return elapsedMillis >= targetMillis;
    }

    public void startAnimation() {
        listener.startAnmin();
    }

    /**
     * Drops every pending message so no tick or pause fires after leaving, then saves and detaches
     * the listener. A handler is created if none exists, so the clear works even before timing has
     * started.
     */
    public void onPause() {
        Log.i("ReadingTimer", "onPause");
        if (handler == null) {
            handler = new TimerHandler(Looper.getMainLooper());
        }
        handler.removeCallbacksAndMessages(null);
        reading = false;
        prepared = false;
        saveReadingState();
        listener = null;
    }

    /**
     * A page counts as already read if it is in this session's list or AddPointNewsManager has a
     * record for it. Such pages never start timing.
     */
    public void onResume(ReadingListener listener, int pageId) {
        Log.i("ReadingTimer", "onResume");
        this.listener = listener;
        if (readPages != null && readPages.contains(pageId)) {
            alreadyRead = true;
        } else if (AddPointNewsManager.getInstance().findPointNews(pageId) == null) {
            //没阅读过，继续
            alreadyRead = false;
        } else {
            //已经阅读过了
            alreadyRead = true;
        }
        this.pageId = pageId;
        updateProgress(alreadyRead);
    }

    public void startTiming() {
        if (alreadyRead) {
            return;
        }
        if (handler == null) {
            handler = new TimerHandler(Looper.getMainLooper());
        }
        // While ticking, a new call only cancels a queued pause or rest, which keeps the timer
        // running.
        if (!reading) {
            handler.sendEmptyMessage(msgPrepare);
        } else {
            handler.removeMessages(msgPause);
            handler.removeMessages(msgRest);
        }
    }

    /**
     * Without an earlier startTiming there is no handler, so nothing is queued.
     */
    public void scheduleStopCheck() {
        if (alreadyRead) {
            return;
        }
        if (handler != null) {
            handler.sendEmptyMessageDelayed(msgPause, 6000);
        }
    }

    /**
     * 各种阅读计时中的值
     */
    public interface ReadingListener {
        void isReading(float cur);

        void startAnmin();

        void isRest();

        void stopReading(float cur);

        void isPrepare(float cur);

        void hasRead(float cur);

        void isFull(boolean areadly);
    }

    private class TimerHandler extends Handler {
        TimerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // The 100 ms reading tick reschedules itself until completion, or until a pause
            // removes it.
            switch (msg.what) {
                case msgPrepare:
                    if (!isCompleted()) {
                        removeMessages(msgPause);
                        removeMessages(msgRest);
                        // Both flags are checked so that repeated prepare messages start only one
                        // tick loop.
                        if (!reading && !prepared) {
                            prepared = true;
                            this.sendEmptyMessage(msgReading);//发出阅读的消息
                            if (listener != null) listener.isPrepare(elapsedMillis / 1000);
                        }
                    }
                    break;
                case msgReading:
                    reading = true;
                    prepared = false;
                    if (isCompleted()) {
                        this.sendEmptyMessage(msgFull);
                    } else {
                        // With a 30000 ms target this takes 300 ticks, about 30 s of reading.
                        elapsedMillis += 100;
                        this.sendEmptyMessageDelayed(msgReading, 100);
                        if (listener != null) listener.isReading(elapsedMillis / 1000);
                    }
                    break;
                case msgPause://暂停
                    removeMessages(msgPrepare);
                    removeMessages(msgReading);
                    // The rest notice is queued only for unfinished pages, 4 s after the pause.
                    if (!isCompleted()) {
                        //结束累计
                        handler.sendEmptyMessageDelayed(msgRest, 4000);
                    }
                    reading = false;
                    prepared = false;
                    if (listener != null) listener.stopReading(elapsedMillis / 1000);
                    break;
                case msgFull://阅读完毕
                    reading = false;
                    prepared = false;
                    removeMessages(msgPrepare);
                    removeMessages(msgReading);
                    removeMessages(msgPause);
                    removeMessages(msgRest);
                    // Passes loggedOut to the listener, then marks the page as read through
                    // recordReadPage.
                    if (listener != null) listener.isFull(loggedOut);
                    // 记录阅读完成的文章
                    recordReadPage();
                    break;
                //休息一下就恢复
                case msgRest:
                    if (!isCompleted()) {
                        if (listener != null) listener.isRest();
                    }
                    break;
            }
        }
    }
}
