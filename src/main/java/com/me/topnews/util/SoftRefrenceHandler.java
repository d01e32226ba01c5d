/*
 * Handler that works only while a softly held context is still reachable. Once the reference is
 * cleared, by removeActivity or by the garbage collector, new sends return false and queued
 * messages are dropped at dispatch.
 */
package com.me.topnews.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.SoftReference;

public class SoftRefrenceHandler extends Handler {
	
	private SoftReference<Context> reference = null;

	public SoftRefrenceHandler(Context activity) {
		super();
		reference =  new SoftReference<Context>(activity);
	}
	
	public void removeActivity(){
		if(reference != null){
			reference.clear();
		}
	}
	
	@Override
	public void handleMessage(Message msg) {
		if(reference.get() != null){
			super.handleMessage(msg);
		}
	}
	
	@Override
	public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
		// Handler.post calls also pass through here, so runnables are refused too once the context
		// is gone.
		if(reference.get() != null){
			return super.sendMessageAtTime(msg, uptimeMillis);
		}else{
			return false;
		}
	}
	
	@Override
	public void dispatchMessage(Message msg) {
		if(reference.get() != null){
			super.dispatchMessage(msg);
		}
	}

	@Override
	public String getMessageName(Message message) {
		return super.getMessageName(message);
	}
}
