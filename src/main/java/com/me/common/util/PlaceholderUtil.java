package com.me.common.util;

/**
 * Event-bus event without data: the splash and app config settings were updated.
 */
public class PlaceholderUtil {
}
