package com.me.topnews.view;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
