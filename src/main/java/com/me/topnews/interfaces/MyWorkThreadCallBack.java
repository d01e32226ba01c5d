/*
 * Generic callback through which a worker thread hands back a T result.
 */
package com.me.topnews.interfaces;

/**
 * 
 * 线程返回类2
 */
public interface MyWorkThreadCallBack<T> {
	
	public void getDate(T t);
}
