package com.me.topnews.logic;

/**
 * 分享
 */
public class ShareHelper {
}
