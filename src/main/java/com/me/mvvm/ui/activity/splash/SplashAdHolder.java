/*
 * A single static slot, null until assigned and readable anywhere in the process.
 */
package com.me.mvvm.ui.activity.splash;

import com.anythink.splashad.api.IATSplashEyeAd;

/**
 * 持有开屏点睛广告的静态引用
 */
public class SplashAdHolder {
    public static IATSplashEyeAd splashEyeAd;
}
