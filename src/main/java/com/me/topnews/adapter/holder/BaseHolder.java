/*
 * Base for list row holders: the constructor builds the row through initView and stores the holder
 * as the root view's tag. setDate stores a bean and immediately calls refreshView to redraw from
 * it.
 */
package com.me.topnews.adapter.holder;

import android.content.Context;
import android.view.View;

import com.me.topnews.util.ImageLoaderOptions;
import com.me.topnews.util.TopNewsImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public abstract class BaseHolder<T> {
	public int type;
	public int Status = UnUse;
	public static int UnUse=0;
	public static int InUse=1;
	public int AdapterTag = -1;
	//绑定的数据
	public T date;
	public static enum NewsListHolderType
	{
		ONEPIC,THREEPIC,NOPIC,LOADINGVIEW
	}
	
	protected Context context;
	protected DisplayImageOptions options = null;
	//通过显加载图片的图片加载器 
	protected TopNewsImageLoader imageLoader;
	public BaseHolder(Context context) {
		this.context = context;
		this.options = ImageLoaderOptions.NORMAL_OPTION;

		this.imageLoader = TopNewsImageLoader.getInstance(context);
		// initView runs before the subclass constructor body and its field initializers, so it
		// must not depend on them.
		this.rootView = initView();
		//设置holder 为标签
		rootView.setTag(this);
	}
	public Context getContext()
	{
		return context;
	}
	
	public void setHolderType(int Type)
	{
		this.type = Type;
	}
	public int getHolderType()
	{
		return this.type;
	}
	/**
	 * 初始化界面上的view 子类负责实现
	 */
	public abstract View initView();

	/**
	 * 根据数据刷新界面 子类负责实现
	 */
	public abstract void refreshView();

	protected View rootView;
	
	public abstract void setTitleGray ();

	public View getContentView() {
		return rootView;
	}

	/**
	 * Each call redraws at once; before the first call getDate returns null.
	 */
	public void setDate(T date) {
		this.date = date;
		refreshView();
	}
	public T getDate() {
		return date;
	}
	public void setEditVisibale (boolean visibale)
	{
		
	}
}
