/*
 * Lets the pager turn pages only when the current TouchImageView allows it. Both touch methods
 * measure the finger's movement since ACTION_DOWN and hand the event to ViewPager only if
 * pagerCanScroll is true, or the image is at its right edge and the finger moves left, or at its
 * left edge and it moves right. Otherwise they report the event as not handled. mCurrentView is
 * set by ImagePagerAdapter.setPrimaryItem.
 */
package com.me.module.other.imageshow;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.me.topnews.view.imageshow.TouchImageView;

import utils.LogUtils;

public class ImageShowViewPager extends ViewPager {

	public TouchImageView mCurrentView;


	public ImageShowViewPager(Context context) {
		super(context);
	}
	
	public ImageShowViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);       
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int action = (ev.getAction() & MotionEvent.ACTION_MASK);
		// ACTION_UP always reaches ViewPager first, whatever the checks below decide, so the pager
		// also sees the end of every gesture.
		if(action == MotionEvent.ACTION_UP){
		    super.onTouchEvent(ev);
		}
		   float[] delta = handleMotionEvent(ev);
		   if(mCurrentView.pagerCanScroll() == true){
			return super.onTouchEvent(ev);
		   }else if((delta != null) && (mCurrentView.onRightSide == true) && (delta[0] < 0)){			   
			return super.onTouchEvent(ev);
		   }else if((delta != null) && (mCurrentView.onLeftSide == true) && (delta[0] > 0)){
			   return super.onTouchEvent(ev);
		   }else if((delta == null) && (mCurrentView.onLeftSide == true || mCurrentView.onRightSide == true)){			 
			   return super.onTouchEvent(ev);
		   }
		   return false;
	}
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Drops the reference to the page's image view once the pager leaves the window.
		mCurrentView = null;
	}
	
	/**
	 * 拦截touch
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		try {
			int action = (ev.getAction() & MotionEvent.ACTION_MASK);
			if(action == MotionEvent.ACTION_UP){
			    super.onInterceptTouchEvent(ev);
			}
		    float[] delta = handleMotionEvent(ev);
		    if(mCurrentView.pagerCanScroll() == true){
		    	return super.onInterceptTouchEvent(ev);
		    } else if((delta != null) && (mCurrentView.onRightSide == true) && (delta[0] < 0)){		    	
		    	return super.onInterceptTouchEvent(ev);
		    }	       
		    else if((delta != null) && (mCurrentView.onLeftSide == true) && (delta[0] > 0)){		  
		    	return super.onInterceptTouchEvent(ev);
		    }	       
		    else if((delta == null) && (mCurrentView.onLeftSide == true || mCurrentView.onRightSide == true)){
              	
		    	return super.onInterceptTouchEvent(ev);
		    }
		} catch (Exception e) {
			LogUtils.e(e);
		}
		return false;
	}
	
	/**
	 * 处理touch操作
	 */
	PointF last;
	/**
	 * Returns the x and y movement since the last ACTION_DOWN: a down at x 300 and a move at x 220
	 * give delta[0] of -80, a leftward drag. It returns null for other actions, and last is shared
	 * by both touch methods.
	 */
	private float[] handleMotionEvent(MotionEvent ev){
		float[] delta = null;
		switch(ev.getAction() & MotionEvent.ACTION_MASK){
			case MotionEvent.ACTION_DOWN:
				last = new PointF(ev.getX(0), ev.getY(0));
				break;				
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_MOVE:
				PointF now = new PointF(ev.getX(0), ev.getY(0));
				delta = new float[]{now.x - last.x, now.y - last.y};					
				break;
		}
		return delta;
	}
    
}
