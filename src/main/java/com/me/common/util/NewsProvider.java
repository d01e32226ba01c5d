package com.me.common.util;

/**
 * Event-bus event without data: the message list was opened, so unread counts may change.
 */
public class NewsProvider {
}
