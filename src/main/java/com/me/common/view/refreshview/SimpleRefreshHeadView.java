package com.me.common.view.refreshview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldelia.pull.AbRefreshHeadView;

import db.DensityUtils;

import utils.ResourceUtils;

import me.norvano.cpframe.ui.BaseApplication;

/**
 * Pull header whose g to k hooks each set the status text and the arrow's image, rotation or
 * visibility.
 */
public class SimpleRefreshHeadView extends AbRefreshHeadView {

    private TextView statusText;
    private ImageView arrowView;
    private ValueAnimator rotateAnimator;

    public SimpleRefreshHeadView(Context context) {
        super(context);
    }

    private int getScreenHeight(){
        WindowManager wm = (WindowManager) getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        return width;
    }

    // binds the child views of the inflated layout
    @Override
    protected void initViews() {
        arrowView = (ImageView) findView(2131297558);
        statusText = (TextView) findView(2131299162);
    }

    // creates the header layout
    @Override
    protected View createContentView(Context context) {
        return LayoutInflater.from(context).inflate(2131493666, null);
    }

    // header height in pixels
    @Override
    protected int getTargetHeight() {
        return DensityUtils.dip2px(BaseApplication.getContext(), 40);
    }

    @Override
    protected void onPull() {
        arrowView.setVisibility(View.VISIBLE);
        statusText.setText(ResourceUtils.getString(2131952555));
        arrowView.setImageResource(2131689940);
        // Rotation is reset to 180 first, so onPull() always animates the arrow from 180 to 0, whatever
        // its previous angle.
        arrowView.setRotation(180);
        animateRotation(0);
    }

    @Override
    protected void onRefreshing() {
        statusText.setText(ResourceUtils.getString(2131952569));
        arrowView.setImageResource(2131689702);
        // This view animation keeps running until onFinish() or onReset() clears it.
        Animation animation = AnimationUtils.loadAnimation(context, 2130772055);
        arrowView.startAnimation(animation);
    }

    @Override
    protected void onPrepare() {
        arrowView.setVisibility(View.VISIBLE);
        statusText.setText(ResourceUtils.getString(2131952555));
        arrowView.setImageResource(2131689940);
        arrowView.setRotation(180);
        // Starts at 180 and animates to 180, so the arrow holds the flipped position without
        // visible motion.
        animateRotation(180);
    }

    @Override
    protected void onFinish() {
        // The animation started in onRefreshing() is cleared before the arrow is hidden.
        arrowView.clearAnimation();
        statusText.setText(ResourceUtils.getString(2131952567));
        arrowView.setVisibility(View.GONE);
    }

    @Override
    protected void onReset() {
        arrowView.clearAnimation();
        statusText.setText(ResourceUtils.getString(2131952568));
        arrowView.setVisibility(View.GONE);
    }

    private void animateRotation(float to) {
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
        // Begins at the current rotation, so a turn that is interrupted continues from where it
        // stopped; each turn lasts 200 ms.
        rotateAnimator = ValueAnimator.ofFloat(arrowView.getRotation(), to).setDuration(200);
        rotateAnimator.start();
        rotateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                arrowView.setRotation((float)animation.getAnimatedValue());
            }
        });
        rotateAnimator.start();
    }

}
