/*
 * Static launchers that build Intents for the app's screens: the main screen, discussion detail,
 * comment report, the selected video list and video detail. The discussion-detail variants all
 * write the same set of extras, differing in the entity, the notification flag and the
 * jump-to-comment flag. Most of them then hand the entity, possibly null, to
 * HistoryManager.saveNewsAsync. Several methods take their launching Activity from
 * ActivityTracker's live top activity instead of from a caller argument.
 */
package com.me.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.me.common.entity.NewsEntity;
import com.me.common.entity.VideoBean;
import com.me.module.main.discuss.activity.NgobrolDetailActivity;
import com.me.module.main.video.VideoDetailActivity;
import com.me.module.other.comment.view.ReportCommentActivity;
import com.me.mvvm.data.model.bean.NewsDetailBean;
import com.me.mvvm.data.model.bean.SelectedVideoBeanItem;
import com.me.mvvm.ui.activity.MainActivity;
import com.me.mvvm.ui.activity.SelectVideoListAty;

import data.store.HistoryManager;
import me.norvano.cpframe.ui.ActivityTracker;
import prefs.PrefsHelper;

public class NavigationHelper {

    public static void startMainActivity(Activity activity) {
        // Counts how many times the main screen has been started; the first launch stores 1.
        int count = PrefsHelper.getInt(activity, "HAS_START_MYMAIN_ACTIVITY", 0);
        PrefsHelper.putInt(activity, "HAS_START_MYMAIN_ACTIVITY", ++count);
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        // Passing 0, 0 suppresses the enter and exit animations.
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Opens discussion detail by id only; INTENT_DATA is null, so the screen gets no preloaded
     * entity.
     */
    public static void openNgobrolDetail(Context context, int Id, int pageType) {
        Bundle bundle = new Bundle();
        bundle.putInt("INTENT_PAGE_TYPE", pageType);
        bundle.putInt("INTENT_NG_DETAIL_ID", Id);

        bundle.putBoolean("isFromAndroidNotificationCenter", false);
        bundle.putInt("INTENT_NOTIFY_LOG_ID", 0);
        bundle.putSerializable("INTENT_DATA", null);
        bundle.putBoolean("JUMP_TO_COMMENT", false);
        Intent intent = new Intent(context, NgobrolDetailActivity.class);
        intent.putExtras(bundle);
        // No FLAG_ACTIVITY_NEW_TASK is set by the discussion-detail openers, so the context passed
        // in needs to be an Activity.
        context.startActivity(intent);
        // History is saved after startActivity and receives null here.
        HistoryManager.getInstance().saveNewsAsync(null);
    }

    /**
     * Same extras as openNgobrolDetail, but with the entity preloaded and recorded in history.
     */
    public static void openNgobrolDetailWithEntity(Context context, int Id, int pageType, NewsEntity newsEntity) {
        Bundle bundle = new Bundle();
        bundle.putInt("INTENT_PAGE_TYPE", pageType);
        bundle.putInt("INTENT_NG_DETAIL_ID", Id);

        bundle.putBoolean("isFromAndroidNotificationCenter", false);
        bundle.putInt("INTENT_NOTIFY_LOG_ID", 0);
        bundle.putSerializable("INTENT_DATA", newsEntity);
        bundle.putBoolean("JUMP_TO_COMMENT", false);
        Intent intent = new Intent(context, NgobrolDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
        HistoryManager.getInstance().saveNewsAsync(newsEntity);

    }

    /**
     * The only difference from openNgobrolDetailWithEntity is that withFlag becomes
     * JUMP_TO_COMMENT.
     */
    public static void openNgobrolDetailWithEntityFlag(Context context, int Id, int pageType, NewsEntity newsEntity, boolean withFlag) {
        Bundle bundle = new Bundle();
        bundle.putInt("INTENT_PAGE_TYPE", pageType);
        bundle.putInt("INTENT_NG_DETAIL_ID", Id);

        bundle.putBoolean("isFromAndroidNotificationCenter", false);
        bundle.putInt("INTENT_NOTIFY_LOG_ID", 0);
        bundle.putSerializable("INTENT_DATA", newsEntity);
        bundle.putBoolean("JUMP_TO_COMMENT", withFlag);
        Intent intent = new Intent(context, NgobrolDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
        HistoryManager.getInstance().saveNewsAsync(newsEntity);

    }

    /**
     * Unlike the other detail openers, this one writes no INTENT_DATA and records no history.
     */
    public static void openNgobrolDetailWithBean(Context context, int Id, int pageType, NewsDetailBean newsDetailBean) {
        Bundle bundle = new Bundle();
        bundle.putInt("INTENT_PAGE_TYPE", pageType);
        bundle.putInt("INTENT_NG_DETAIL_ID", Id);

        bundle.putBoolean("isFromAndroidNotificationCenter", false);
        bundle.putInt("INTENT_NOTIFY_LOG_ID", 0);
        bundle.putBoolean("JUMP_TO_COMMENT", false);
        Intent intent = new Intent(context, NgobrolDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The only detail opener in which the caller controls isFromAndroidNotificationCenter.
     */
    public static void openNgobrolDetailFromNotify(Context context, int Id, int pageType, boolean _isFromAndroidNotificationCenter) {

        Bundle bundle = new Bundle();
        bundle.putInt("INTENT_PAGE_TYPE", pageType);
        bundle.putInt("INTENT_NG_DETAIL_ID", Id);

        bundle.putBoolean("isFromAndroidNotificationCenter", _isFromAndroidNotificationCenter);

        bundle.putInt("INTENT_NOTIFY_LOG_ID", 0);
        bundle.putSerializable("INTENT_DATA", null);
        bundle.putBoolean("JUMP_TO_COMMENT", false);
        Intent intent = new Intent(context, NgobrolDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
        HistoryManager.getInstance().saveNewsAsync(null);
    }

    public static void openReportComment(Activity activity, int id, int articleType, int commentType) {

        Intent intent = new Intent(activity, ReportCommentActivity.class);
        Bundle bundle = new Bundle();
        // report_id carries the item id, alongside the two type ints.
        bundle.putInt("report_id", id);
        bundle.putInt("article_type", articleType);
        bundle.putInt("comment_type", commentType);
        intent.putExtras(bundle);

        activity.startActivity(intent);
    }

    public static void openSelectVideoList(VideoBean videoBean) {
        // Launches from the tracker's current top activity, so callers need no context of their
        // own.
        Activity activity = ActivityTracker.getInstance().getLiveTopActivity();
        Intent intent = new Intent(activity, SelectVideoListAty.class);
        // Both list openers use the "videobean" key, but with different bean types.
        intent.putExtra("videobean", videoBean);
        activity.startActivity(intent);
    }

    public static void openSelectVideoListWithItem(SelectedVideoBeanItem videoBean) {
        Activity activity = ActivityTracker.getInstance().getLiveTopActivity();
        Intent intent = new Intent(activity, SelectVideoListAty.class);
        intent.putExtra("videobean", videoBean);
        activity.startActivity(intent);
    }

    /**
     * time is the playback start position, stored as a float under VIDEO_TIME_START.
     */
    public static void openVideoDetail(Activity activity, float time, int videoBeanId, boolean _isFromAndroidNotificationCenter, int pageType, int channelId) {
        Bundle bundle = new Bundle();
        bundle.putFloat("VIDEO_TIME_START", time);
        bundle.putInt("VIDEO_BEAN_ID", videoBeanId);
        bundle.putInt("pageType", pageType);
        bundle.putInt("channelId", channelId);
        bundle.putBoolean("isFromAndroidNotificationCenter", _isFromAndroidNotificationCenter);
        Intent intent = new Intent(activity, VideoDetailActivity.class);
        intent.putExtras(bundle);
        // Only opens that come from a notification run in a new task.
        if (_isFromAndroidNotificationCenter) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(intent);
    }

    public static void openVideoDetailSimple(Activity activity, int videoBeanId, int pageType, int channelId) {
        // Starts at time 0 and is treated as not coming from a notification.
        openVideoDetail(activity, 0, videoBeanId, false, pageType, channelId);
    }


    public static void openVideoDetailWithEntity(Activity activity, NewsEntity entity, float vTime, int pageType, int channelId, boolean from_click_comment) {
        // Launches from the tracker's live top activity.
        final Activity mActivity = ActivityTracker.getInstance().getLiveTopActivity();

        Bundle bundle = new Bundle();
        bundle.putSerializable("VIDEO_BEAN_DATA", entity);
        // With a null entity, VIDEO_BEAN_ID is absent from the extras and no history is saved
        // below.
        if (entity != null) {
            bundle.putInt("VIDEO_BEAN_ID", entity.getNewsId());
        }
        bundle.putFloat("VIDEO_TIME_START", vTime);
        bundle.putInt("pageType", pageType);
        bundle.putInt("channelId", channelId);
        bundle.putBoolean("from_click_comment", from_click_comment);
        bundle.putBoolean("isScrollToComment", false);
        Intent intent = new Intent(mActivity, VideoDetailActivity.class);
        intent.putExtras(bundle);
        mActivity.startActivity(intent);
        if (entity != null) {
            HistoryManager.getInstance().saveNewsAsync(entity);
        }
    }

}
