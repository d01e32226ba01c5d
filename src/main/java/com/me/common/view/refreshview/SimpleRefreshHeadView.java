/*
 * A pull-to-refresh header for AbRefreshHeadView made of one image and one status text. onPull and
 * onPrepare show the arrow image and drive its angle through animateRotation, which keeps a single
 * ValueAnimator in rotateAnimator and cancels the previous one before replacing it. onRefreshing
 * swaps in a refreshing icon and starts a view animation loaded from R.anim.rotate; onFinish and
 * onReset clear it and hide the image. Every callback uses the views bound in initViews, so that
 * method must run first.
 */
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

import com.daldavex.norvano.R;
import com.zaldelia.pull.AbRefreshHeadView;

import db.DensityUtils;

import utils.ResourceUtils;

import me.norvano.cpframe.ui.BaseApplication;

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
        arrowView = (ImageView) findView(R.id.iv_refreshing);
        statusText = (TextView) findView(R.id.tv_tip);
    }

    // creates the header layout
    @Override
    protected View createContentView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.view_refresh_head, null);
    }

    // header height in pixels
    @Override
    protected int getTargetHeight() {
        return DensityUtils.dip2px(BaseApplication.getContext(), 40);
    }

    @Override
    protected void onPull() {
        // Made visible again because onFinish and onReset hide the image with GONE.
        arrowView.setVisibility(View.VISIBLE);
        statusText.setText(ResourceUtils.getString(R.string.refresh_pull_down));
        // Switches back from the refreshing icon that onRefreshing may have set.
        arrowView.setImageResource(R.mipmap.xlistview_arrow);
        // Rotation is reset to 180 first, so onPull() always animates the arrow from 180 to 0, whatever
        // its previous angle.
        arrowView.setRotation(180);
        animateRotation(0);
    }

    @Override
    protected void onRefreshing() {
        statusText.setText(ResourceUtils.getString(R.string.refresh_release));
        arrowView.setImageResource(R.mipmap.ic_refreshing);
        // This view animation keeps running until onFinish() or onReset() clears it.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotate);
        arrowView.startAnimation(animation);
    }

    @Override
    protected void onPrepare() {
        arrowView.setVisibility(View.VISIBLE);
        statusText.setText(ResourceUtils.getString(R.string.refresh_pull_down));
        arrowView.setImageResource(R.mipmap.xlistview_arrow);
        // Because the rotation is set to 180 just before, the animator runs from 180 to 180 and
        // the arrow shows flipped without a visible turn.
        arrowView.setRotation(180);
        animateRotation(180);
    }

    @Override
    protected void onFinish() {
        // The animation started in onRefreshing() is cleared before the arrow is hidden.
        arrowView.clearAnimation();
        statusText.setText(ResourceUtils.getString(R.string.refresh_refreshing));
        arrowView.setVisibility(View.GONE);
    }

    @Override
    protected void onReset() {
        // Does the same as onFinish, except that it sets the done text.
        arrowView.clearAnimation();
        statusText.setText(ResourceUtils.getString(R.string.refresh_done));
        arrowView.setVisibility(View.GONE);
    }

    /**
     * Animates arrowView's rotation from its current angle to the target over 200 ms. For example,
     * after onPull sets 180, animateRotation(0) sweeps 180 to 0, and each frame writes the
     * animated value back through setRotation.
     */
    private void animateRotation(float to) {
        if (rotateAnimator != null) {
            // Cancelling first keeps two animators from writing the rotation at the same time when
            // callbacks arrive quickly.
            rotateAnimator.cancel();
        }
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
