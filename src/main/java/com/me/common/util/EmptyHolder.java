package com.me.common.util;

/**
 * Event-bus event without data: the start-up info (app config) was received.
 */
public class EmptyHolder {
}
