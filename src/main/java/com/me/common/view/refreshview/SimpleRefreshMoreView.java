/*
 * A load-more footer for AbRefreshMoreView made of an icon spun by an ObjectAnimator and a hint
 * text. initViews and onLoading show the icon and start the rotation; onNoMore and onComplete end
 * the rotation and switch to the text-only display. rotateAnimator is the single animator shared
 * by these methods. startRotation cancels any previous animator before creating a new one,
 * onRelease cancels it and drops the reference, and onDetachedFromWindow cancels it without
 * dropping it. onError leaves the footer unchanged.
 */
package com.me.common.view.refreshview;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.zaldelia.pull.AbRefreshMoreView;

import utils.ResourceUtils;

/**
 * Load-more footer: a spinning icon while loading, and a text-only display once onComplete() or onNoMore() has
 * run.
 */
public class SimpleRefreshMoreView extends AbRefreshMoreView {

    private TextView hintText;
    private ImageView iconView;
    private ValueAnimator rotateAnimator;

    public SimpleRefreshMoreView(Context context) {
        super(context);
    }

    // binds the child views and starts the loading rotation
    @Override
    protected void initViews() {
        iconView = (ImageView) findView(R.id.iv_anim);
        hintText = (TextView) findView(R.id.tv_tip);
        hintText.setText(R.string.load_more_loading);
        iconView.setVisibility(View.VISIBLE);
        startRotation();
    }

    // creates the footer layout
    @Override
    protected View createContentView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.view_refresh_more, null);
    }

    @Override
    protected void onRelease() {
        // Removing the listeners and setting the field to null makes endRotation skip it, and the
        // next startRotation creates a fresh animator.
        if (rotateAnimator != null){
            rotateAnimator.cancel();
            rotateAnimator.removeAllUpdateListeners();
            rotateAnimator = null;
        }
    }

    @Override
    protected void onLoading() {
        iconView.setVisibility(View.VISIBLE);
        startRotation();
        // The hint is made visible again because onNoMore and onComplete only show text; they
        // never hide it.
        hintText.setVisibility(View.VISIBLE);
        hintText.setText(R.string.load_more_loading);
    }

    @Override
    protected void onError() {
    }

    @Override
    protected void onNoMore() {
        endRotation();
        hintText.setText(ResourceUtils.getString(R.string.load_more_no_more));
        showText();
    }

    @Override
    protected void onComplete() {
        endRotation();
        // Leaves the hint text unchanged, so it keeps the loading text set earlier unless onNoMore
        // replaced it.
        showText();
    }

    private void showText(){
        hintText.setVisibility(View.VISIBLE);
        iconView.setVisibility(View.GONE);
    }

    private void startRotation(){
        if (rotateAnimator != null){
            rotateAnimator.cancel();
        }
        // Animates the icon's rotation property from 0 to 180 degrees at a linear rate. It repeats
        // forever, so only cancel or end stops it.
        rotateAnimator = ObjectAnimator.ofFloat(iconView,"rotation",0f,180f);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.start();
    }

    /**
     * Calls end() rather than cancel(), which jumps the animator to its end value instead of
     * leaving the icon at its current angle.
     */
    public void endRotation(){
        if (rotateAnimator != null){
            // Does nothing if no animator exists or onRelease() has cleared it.
            rotateAnimator.end();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the infinite animation once the view leaves the window, but keeps the reference,
        // so endRotation can still call end() on it later.
        if (rotateAnimator != null){
            rotateAnimator.cancel();
        }
    }
}
