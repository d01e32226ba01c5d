package com.me.common.util;

import android.widget.TextView;

import com.me.common.entity.NewsEntity;
import com.me.mvvm.data.model.bean.NewsDetailBean;

import app.util.DateUtils;

/**
 * Shows publish times in list rows as relative text ("5 menit lalu", "Kemarin 18:00", ...).
 */
public final class NewsTimeFormatter {

    /** Put between the source label and the time when a source is shown before it. */
    private static final String SOURCE_SEPARATOR = " · ";

    private NewsTimeFormatter() {
    }

    /** Shows a time given in seconds since 1970 as relative text. */
    public static void setRelativeTime(TextView textView, int timeSeconds) {
        if (textView == null) {
            return;
        }
        textView.setText(DateUtils.formatRelativeTime(String.valueOf(timeSeconds)));
    }

    /** Shows the news item's publish time; hasSource tells that a source label stands before it. */
    public static void bindNewsTime(TextView textView, NewsEntity news, boolean hasSource) {
        if (textView == null || news == null || news.getPublishTime() == null) {
            return;
        }
        bind(textView, String.valueOf(news.getPublishTime()), hasSource);
    }

    /** Shows the news item's publish time; hasSource tells that a source label stands before it. */
    public static void bindNewsDetailTime(TextView textView, NewsDetailBean news, boolean hasSource) {
        if (textView == null || news == null) {
            return;
        }
        bind(textView, String.valueOf(news.getPublishTime()), hasSource);
    }

    private static void bind(TextView textView, String timeSeconds, boolean hasSource) {
        String time = DateUtils.formatRelativeTime(timeSeconds);
        textView.setText(hasSource && time.length() > 0 ? SOURCE_SEPARATOR + time : time);
    }
}
