/*
 * Second half of a pair with ImageServiceMain. On creation it configures the shared Universal
 * Image Loader unless that is already done. When destroyed it starts ImageServiceMain again by
 * action string, just as ImageServiceMain does for this class. Both classes hold identical
 * configuration code, so whichever service runs first decides the settings.
 */
package com.me.topnews.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.FIFOLimitedMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

/**
 * 图片缓存服务2
 */
public class ImageServiceSecondary extends Service {


    /**
     * Action string ImageServiceMain uses to start this service from its onDestroy.
     */
    public static String ServiceAction = "com.me.topnews.service.ImageServiceSecondary";
    private static final int MAX_NORMAL_CACHE_SIZE = 1024 * 1024 * 16;


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Skipping setup when already initialised keeps the configuration set by ImageServiceMain
        // or any earlier caller.
        ImageLoader instance = ImageLoader.getInstance();
        if (!instance.isInited()) {
            initImageLoader(getApplicationContext());
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Intent intent = new Intent(ImageServiceMain.ServiceAction);
        startService(intent);
    }

    /**
     * Same sizing as ImageServiceMain: the memory cache takes 15% of the heap limit and never
     * exceeds 16 MiB. For example, a 128 MiB heap gives 19.2 MiB, which is cut to 16, while a 96
     * MiB heap gives 14.4 MiB and is kept.
     */
    public static void initImageLoader(Context context) {

        //return the maximum available amount of memory in bytes.
        long max = Runtime.getRuntime().maxMemory();

        int memoryCacheSize = (int) (max * 0.15f);

        if (memoryCacheSize > MAX_NORMAL_CACHE_SIZE) {
            memoryCacheSize = MAX_NORMAL_CACHE_SIZE;
        }
        // Loader threads run at NORM_PRIORITY - 2, which is 3, and LIFO order makes the most
        // recently queued image load first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .memoryCache(new FIFOLimitedMemoryCache(memoryCacheSize))   //FIFO 可设置缓存多大
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(60 * 1024 * 1024)     //sd缓存 60m
                .writeDebugLogs()
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        ImageLoader.getInstance().init(config);

    }

}
