/*
 * Turns touch events on a news item into three behaviors reported to a HandlerBehavoirListener. On
 * DOWN it reports removeOnly and records the start coordinates. On CANCEL and UP it reports
 * RemoveAndSendMessage. An UP is taken as a tap if the press lasted under 150 ms, or if it ended
 * at exactly the start coordinates. A tap reads the NewsEntity from the view's tag, a
 * TopnewsViewPagerAdapter.ViewHolder, and passes it through onClick, which drops taps that come
 * within 1000 ms of the one before. onTouch returns true, so the view consumes the whole gesture.
 */
package com.me.topnews.listener;

import android.view.MotionEvent;
import android.view.View;

import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.NewsEntity;
import com.me.topnews.fragment.TopnewsViewPagerAdapter;
import com.me.topnews.util.Tools;

/**
 * 对新闻viewpager来的touch事件监听,这里定义几种行为
 * 1.只是删除,不做其他,按下时触发
 * 2.删除并发送消息,抬起时触发
 * 3.启动activity,按下时间很短或者down和up的坐标相等时,
 * 判定为新闻项被点击
 */
public class MyNewsFragmentOnTouchListener implements View.OnTouchListener {

	/**
	 * Set on DOWN and compared on UP only in the longer-press branch.
	 */
	private int startX = 0;
	private int startY = 0;
	private String TAG = "MyNewsFragmentOnTouchListener";
	private HandlerBehavoirListener behavoirListener = null;
	/**
	 * Time of the last tap, including taps that were dropped, so rapid repeated taps keep pushing
	 * the 1000 ms window forward.
	 */
	private long lastClickTime =0;
	public MyNewsFragmentOnTouchListener( ) {
		super();
	}

	public void setHandlerBehavoirListener(HandlerBehavoirListener behavoirListener) {
		this.behavoirListener = behavoirListener;
	}

	public enum Behavior {
		/**
		 * 只是删除
		 */
		removeOnly,
		/**
		 * 删除并且发送消息
		 */
		RemoveAndSendMessage,
		/**
		 * 进入到新闻详情
		 */
		StartActivity
	}

	public interface HandlerBehavoirListener {
		void behavaoir(Behavior behavior, NewsEntity newsEntity);
	}

	public MyNewsFragmentOnTouchListener(HandlerBehavoirListener behavoirListener ) {
		super();
		this.behavoirListener = behavoirListener;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			Tools.debugger(AppApplication.TOP_NEWS_TAG, "onTouch down");
			if (behavoirListener != null) {
				behavoirListener.behavaoir(Behavior.removeOnly, null);
			}
			// The float coordinates are truncated to int, which makes the later equality check
			// looser than pixel-exact.
			startX = (int) event.getX();
			startY = (int) event.getY();
			break;
		case MotionEvent.ACTION_CANCEL:
			if (behavoirListener != null) {
				behavoirListener.behavaoir(Behavior.RemoveAndSendMessage, null);
			}
			break;
		case MotionEvent.ACTION_UP:
        	// For example, down at 1000 ms and up at 1120 ms gives 120 < 150, so it is a tap
        	// however far the finger moved.
        	if(event.getEventTime() - event.getDownTime() < 150){
        		//按下时间很短,直接视为点击
				if (behavoirListener != null) {
					behavoirListener.behavaoir(Behavior.RemoveAndSendMessage, null);
				}
				 
               // A tag that is not a ViewHolder makes the cast throw ClassCastException; this is
               // caught and logged, and no StartActivity is sent.
               if (v.getTag() != null) {  
				try {
					 TopnewsViewPagerAdapter.ViewHolder holder = (TopnewsViewPagerAdapter.ViewHolder) v
							.getTag();
					 Tools.debugger(TAG, " holder.newsEntity.toString():"
							+ holder.newsEntity.toString());
					 Tools.debugger(TAG, "是他么 ACTION_UP");
					onClick(holder.newsEntity);
				} catch (Exception e) {
					e.printStackTrace();
					Tools.debugger(TAG, e.toString());
				}

			}
        		
        		
        		
        	}else{
        		Tools.debugger(AppApplication.TOP_NEWS_TAG, "onTouch up");
    			// Down at (10.4, 20.9) and up at (10.8, 20.1) both truncate to (10, 20), so the
    			// gesture counts as a tap.
    			int endX = (int) event.getX();
    			int endY = (int) event.getY();
    			if (behavoirListener != null) {
    				behavoirListener.behavaoir(Behavior.RemoveAndSendMessage, null);
    			}
    			//这里判定为点击事件，这样的话，才能去打开链接
    			if (endX == startX && startY == endY && v.getTag() != null) {

    				try {
    					 TopnewsViewPagerAdapter.ViewHolder holder = (TopnewsViewPagerAdapter.ViewHolder) v
    							.getTag();
    					 Tools.debugger(TAG, " holder.newsEntity.toString():"
    							+ holder.newsEntity.toString());
    					 Tools.debugger(TAG, "是他么 ACTION_UP");
    					onClick(holder.newsEntity);
    				} catch (Exception e) {
    					e.printStackTrace();
    					Tools.debugger(TAG, e.toString());
    				}

    			}
        		
        	} 
			break;
			
			
		}

		// Returning true also keeps later MOVE and UP events coming to this listener after DOWN.
		return true;
	}
	private void onClick(NewsEntity newsEntity){
		// A tap at 5000 ms after one at 4500 ms gives 500, not more than 1000, so it is dropped,
		// but lastClickTime still moves to 5000.
		if (System.currentTimeMillis() - lastClickTime > 1000) {
			if (behavoirListener != null) {
				behavoirListener.behavaoir(Behavior.StartActivity, newsEntity);
			}
			lastClickTime = System.currentTimeMillis();
		}else{
			lastClickTime = System.currentTimeMillis();
		}
	}
}
