package com.me.topnews.listener;

import android.view.animation.Animation;

/**
 * Adapter for Animation.AnimationListener that forwards each framework callback to an onStart,
 * onEnd or onRepeat hook, which does nothing unless a subclass overrides it.
 */
public class  SimpleAnimationListener implements Animation.AnimationListener{
	public void onStart(Animation animation) {
	}
	public void onEnd(Animation animation) {
	}
	public void onRepeat(Animation animation) {
	}
	@Override
	public void onAnimationStart(Animation animation) {
		 onStart(animation);
	}
	@Override
	public void onAnimationEnd(Animation animation) {
		onEnd(animation);
		
	}
	@Override
	public void onAnimationRepeat(Animation animation) {
		onRepeat(animation);
	}
}
