/*
 * Registers an image file already written at desPath with the Android media store so galleries can
 * list it. Only a row of metadata is inserted into the external images collection, with the size
 * taken as given; the file itself is not copied or read.
 */
package com.me.topnews.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.provider.MediaStore;

import com.me.topnews.util.Tools;

public class MediaStoreManager {
	private static String TAG = "MediaStoreManager";

	/**
	 * 根据路径将图片插入到媒体库中
	 * @param context
	 * @param desPath
	 * @param displayName
	 * @param displayBucketName
	 * @param desTmpFileSize
	 */
	public static void insertImage(Context context, String desPath, String displayName, String displayBucketName, int desTmpFileSize) {
		ContentResolver mResolver = context.getContentResolver();
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.DATA, desPath);
		values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName);
		values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, displayBucketName);
		values.put(MediaStore.Images.Media.SIZE, Integer.valueOf(desTmpFileSize));
		mResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		Tools.debugger(TAG, "图片插入媒体库 : " + values);
	}
}
