/*
 * Shows a three-step gesture hint overlay. On construction it inflates a hint layout, adds it to
 * this frame and, 3000 ms later, starts the first step on the handler from NewsCacheUtils. Each
 * step places an arrow image and a text container, then slides both by their own size while the
 * arrow fades in, and hides them at the end. The arrow's animation listener starts the next step
 * 100 ms later; after the third step it calls simpleAnimationListener. The layout params are
 * edited in place, so changes made in one step carry into the next.
 */
package com.me.topnews.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.app.AppApplication;
import com.me.topnews.cacheUtils.NewsCacheUtils;
import com.me.topnews.listener.SimpleAnimationListener;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.SystemUtil;

public class HomePagerHepActionView extends FrameLayout{
    private View downView;
    private TextView bottomText;
    private RelativeLayout bottomContaner = null;
    private ImageView topView;
    /**
     * Optional callback, invoked with a null animation when the third step ends; if it is still
     * null at that moment, nothing is notified.
     */
    public SimpleAnimationListener simpleAnimationListener = null;

    public HomePagerHepActionView(Context context) {
        super(context);
        initAnimation();
    }

    public HomePagerHepActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnimation();
    }

    public HomePagerHepActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAnimation();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HomePagerHepActionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAnimation();
    }

    private void initAnimation() {
        // Inflated with the application context and no parent; it is attached only by the addView
        // call below.
        downView = View.inflate(AppApplication.getApp(), R.layout.home_action_down_view, null);

        bottomText = downView.findViewById(R.id.home_action_down_view_text);

        topView = downView.findViewById(R.id.home_action_down_view_top);
        bottomContaner = downView.findViewById(R.id.home_action_down_view_bottom_container);


        // The hint area is a square with sides equal to the screen width, placed 120 dp below the
        // top of this frame.
        LayoutParams layoutParams = new LayoutParams(SystemUtil.getScreenWidth(), SystemUtil.getScreenWidth());
        layoutParams.topMargin = DataTools.dip2px(120);
        addView(downView, layoutParams);
        // Every constructor path reaches this, so the sequence starts 3 s after construction
        // whether or not the view has been attached by then.
        NewsCacheUtils.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startDownView(0);
            }
        }, 3000);
    }

    // Plays the hint animations in turn: step 0 moves down, step 1 right, step 2 left.
    private void startDownView(int index) {


        // Any index above 2 falls through and does nothing, which ends the chain.
        if (index <= 2) {
            bottomContaner.setVisibility(VISIBLE);
            topView.setVisibility(VISIBLE);

            float toXDelta = 0, toYDelta = 0, fromXDelta = 0, fromYDelta = 0;
            // These are the children's own param objects, cast on the assumption that their parent
            // is a RelativeLayout; edits stay on them between steps.
            RelativeLayout.LayoutParams bootomViewLayoutParams = (RelativeLayout.LayoutParams) bottomContaner.getLayoutParams();
            RelativeLayout.LayoutParams topViewLayoutParams = (RelativeLayout.LayoutParams) topView.getLayoutParams();
            if (index == 0) {
                toXDelta = 0;
                // Under RELATIVE_TO_SELF the deltas are fractions of the view's own size, so
                // toYDelta 1 moves each view down by its full height.
                toYDelta = 1;
            } else if (index == 1) {
                toXDelta = 1;
                toYDelta = 0;
                topViewLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                bootomViewLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                // Step 1 pins both views to the left edge, 150 dp down, with the text container
                // 100 dp in from that edge.
                topViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                bootomViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);

                topViewLayoutParams.topMargin = DataTools.dip2px(150);
                bootomViewLayoutParams.topMargin = DataTools.dip2px(150);
                bootomViewLayoutParams.leftMargin = DataTools.dip2px(100);


                bottomText.setText(R.string.action_hel_swime_to_refresh);

                topView.setRotation(-90);
            } else if (index == 2) {
                toXDelta = -1;
                toYDelta = 0;

                // A rule value of 0 removes that rule, clearing step 1's centering and left
                // alignment; the 150 dp top margins and 100 dp left margin remain.
                topViewLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
                bootomViewLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
                topViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                bootomViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                topViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                bootomViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);


                bootomViewLayoutParams.rightMargin = DataTools.dip2px(100);


                topView.setRotation(90);
            }
            // Setting the params again makes the rule and margin edits take effect before the
            // animation starts.
            topView.setLayoutParams(topViewLayoutParams);
            bottomContaner.setLayoutParams(bootomViewLayoutParams);


            // Only the arrow gets the fade, through the set below; the text container only slides.
            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setDuration(1000);
            alphaAnimation.setFillAfter(true);

            TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromXDelta, Animation.RELATIVE_TO_SELF, toXDelta, Animation.RELATIVE_TO_SELF, fromYDelta, Animation.RELATIVE_TO_SELF, toYDelta);
            animation.setDuration(2000);
            animation.setInterpolator(new DecelerateInterpolator());
            animation.setFillAfter(true);
            // A final copy lets the anonymous listener read the next step number.
            final int index2 = index + 1;
            // Passing false keeps each child's own interpolator, so the slide decelerates and the
            // fade keeps its default.
            AnimationSet animationSet = new AnimationSet(false);
            // Only the arrow's set has a listener; both slides last 2000 ms, so its end also marks
            // the container's end.
            animationSet.setAnimationListener(new SimpleAnimationListener() {
                @Override
                public void onEnd(Animation animation) {
                    // Clearing the animations drops their fill-after end state, so the views snap
                    // back to their laid-out spots and are hidden during the 100 ms gap.
                    topView.clearAnimation();
                    bottomContaner.clearAnimation();
                    bottomContaner.setVisibility(INVISIBLE);
                    topView.setVisibility(INVISIBLE);
                    if (index2 <= 2) {
                        NewsCacheUtils.getInstance().getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startDownView(index2);
                            }
                        }, 100);
                    } else if (index2 == 3) {
                        if (simpleAnimationListener != null) {
                            simpleAnimationListener.onEnd(null);
                        }

                    }
                }
            });

            animationSet.addAnimation(animation);
            animationSet.addAnimation(alphaAnimation);
            animationSet.setFillAfter(true);
            topView.startAnimation(animationSet);
            TranslateAnimation bottomAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromXDelta, Animation.RELATIVE_TO_SELF, toXDelta, Animation.RELATIVE_TO_SELF, fromYDelta, Animation.RELATIVE_TO_SELF, toYDelta);
            bottomAnimation.setDuration(2000);
            bottomAnimation.setInterpolator(new DecelerateInterpolator());
            bottomAnimation.setFillAfter(true);
            bottomContaner.startAnimation(bottomAnimation);
        }
    }
}
