/*
 * Wraps the Universal Image Loader singleton so every image request first checks the network and
 * the user's image setting. On Wi-Fi a request always goes through. Otherwise the integer under
 * image_load_config_key, default 2, decides: 4 skips the network and any other value loads.
 * Displayed images fade in over 800 ms the first time their URI completes in the process.
 */
package com.me.topnews.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.me.topnews.app.AppApplication;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/** 
 * TopNews使用的UniversalImageLoader 加载
 * 
 */ 

public class TopNewsImageLoader {
	private ImageLoader imageLoader;
	
	private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
	
	//一定要volatile 关键字   
	private volatile static TopNewsImageLoader instance;

	/**
	 * The context argument is not read. The first call creates the only instance under a class
	 * lock, and the second null check keeps a waiting thread from creating another.
	 */
	public static TopNewsImageLoader getInstance(Context context) {  
	      
	    if (instance == null) {  
	        synchronized (TopNewsImageLoader.class) {  
	            if (instance == null)  
	                instance = new TopNewsImageLoader();
	        }  
	    }  
	    return instance;  
	  
	}
	
	/**
	 * ImageLoader.getInstance returns the library singleton, which must be initialized before any
	 * display or load call.
	 */
	protected TopNewsImageLoader() {
		imageLoader = ImageLoader.getInstance();
	}
	
	
	/**
	 * display image to ImageView
	 * @param uri      图片文件 url
	 * @param imageView 显示 图片的 view
	 * @param options   显示图片的 配置项
	 */
	public void displayImage(String uri, ImageView imageView,
			DisplayImageOptions options){
		
		if(NetUtil.isWifi(AppApplication.getApp())){
			imageLoader.displayImage(uri, imageView, options, animateFirstListener);
		}else{
			int image_load_config = ConfigManager.getIntValue(AppApplication.getApp(), "image_load_config_key", 2);

			switch (image_load_config) {
			case 1:
				//始终加载
				imageLoader.displayImage(uri, imageView, options, animateFirstListener);
				break;

			case 4:
				//无图模式，不加载网络图片
				imageView.setImageDrawable(options.getImageOnLoading(AppApplication.getApp().getResources()));
				break;


			default:
				imageLoader.displayImage(uri, imageView, options, animateFirstListener);
				break;
			}
		}	
		
		
	}
	
	/**
	 * 按图片加载配置加载图片，结果交给 listener
	 */                 	                        
	public void LoadImage(String uri,DisplayImageOptions options,ImageLoadingListener listener){
		if(NetUtil.isWifi(AppApplication.getApp())){
			imageLoader.loadImage(uri, options, listener);
		}else{
			int image_load_config = ConfigManager.getIntValue(AppApplication.getApp(), "image_load_config_key", 2);

			switch (image_load_config) {
			case 1:
				//始终加载
				imageLoader.loadImage(uri, options,listener);
				break;

			// The listener is never called in this mode, so a caller waiting on it gets no result.
			case 4:
				//无图模式，不加载网络图片
				break;


			default:
				imageLoader.loadImage(uri, options, listener);
				break;
			}
		}	
	}

	
	
	/**
	 * displayerListener ，显示图片动态效果
	 */
	private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

		/**
		 * Shared by all loads and kept for the process lifetime. A URI stays here once added, so
		 * later loads of it show without the fade.
		 */
		static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

			if (loadedImage != null) {
				// The cast assumes the target view is an ImageView.
				ImageView imageView = (ImageView) view;
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView,800);
					displayedImages.add(imageUri);
				}
			}
		}
	}


}
