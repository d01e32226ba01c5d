/*
 * Floating bubble window that the constructor adds to the activity's WindowManager, one fifth of
 * the screen width wide, at the right edge halfway down, and hidden until show. In onTouchEvent a
 * press replays the entry animation, and a move past a slop of one eighth of the bubble starts a
 * drag that follows the finger through updatePosition. A release then snaps the bubble to the
 * nearer horizontal edge, or counts as a click if no drag began. onLeft, set by snapping, picks
 * the exit animation, and isHideAnimation lets that exit play once per show. Lottie animations run
 * only while no image URL has been set.
 */
package com.me.common.view;

import com.daldavex.norvano.R;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.me.common.util.ImageLoader;

import db.DensityUtils;

import me.norvano.cpframe.ui.BaseApplication;

public class ChatView extends RelativeLayout {
    private WindowManager windowManager;
    // Size of the floating bubble in px.
    private int bubbleSize;

    // Size of the screen.
    private int screenHeight;
    private int screenWidth;

    /**
     * Window parameters shared by the constructor, updatePosition and moveToEdge; because of the
     * top-left gravity, x and y are offsets from the screen's top-left corner.
     */
    private WindowManager.LayoutParams layoutParams;

    // Last touch point coordinates.
    private float rawX;
    private float rawY;
    /**
     * Touch point inside the view at ACTION_DOWN; a drag subtracts it so the same point of the
     * bubble stays under the finger.
     */
    private float offsetY;
    private float offsetX;
    /**
     * True after the last snap went to the left edge, which selects the left exit animation.
     */
    private boolean onLeft = false;

    // Flag to identify dragging motion.
    private boolean isDragging;
    /**
     * Raw press position, compared with later move events to decide when a drag starts.
     */
    private float downRawY;
    private float downRawX;

    private View contentView;
    /**
     * Once non-empty, show, setShowAnimation and playExitAnimation skip the Lottie animations,
     * because the same view then shows the loaded image.
     */
    private String imageUrl;
    /**
     * True from show or a press until the first exit animation; clearing it makes a second exit
     * call do nothing.
     */
    private boolean isHideAnimation = true;
    private LottieAnimationView lottieView;

    public void dismiss() {
        playExitAnimation();
        // The window is removed right after the exit animation starts, and the view is then
        // detached from the window manager.
        windowManager.removeViewImmediate(this);
    }

    public void playExitAnimation() {
        // isShown is false while hidden, so a hidden bubble plays nothing and keeps
        // isHideAnimation unchanged.
        if (isShown()) {
            if (isHideAnimation) {
                if (TextUtils.isEmpty(imageUrl)) {
                    lottieView.setImageAssetsFolder("images");
                    if (!onLeft)
                        lottieView.setAnimation(R.raw.dt_exit_right);
                    else
                        lottieView.setAnimation(R.raw.dt_exit_left);
                    lottieView.playAnimation();
                }

                isHideAnimation = false;
            }

        }
    }

    public void show() {
        // An already visible bubble returns here, so the entry animation is not replayed.
        if (isShown()) {
            return;
        }
        setVisibility(VISIBLE);
        if (TextUtils.isEmpty(imageUrl)) {
            lottieView.setImageAssetsFolder("images");
            lottieView.setAnimation(R.raw.dt_entry);
            lottieView.playAnimation();
        }

        isHideAnimation = true;
    }

    public boolean getIsHideAnimation() {
        return isHideAnimation;
    }

    public ChatView(Activity context) {
        super(context);
        contentView = LayoutInflater.from(context).inflate(R.layout.chat_view, this);
        lottieView = contentView.findViewById(R.id.lottie_view);

        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = windowManager.getDefaultDisplay().getWidth();
        screenHeight = windowManager.getDefaultDisplay().getHeight();
        // For example, a 1080 px wide screen gives a 216 px bubble that starts at x = 864.
        bubbleSize = screenWidth / 5;

        layoutParams = new WindowManager.LayoutParams();
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        // FLAG_NOT_FOCUSABLE keeps key events and the keyboard with the activity beneath the
        // bubble.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.width = bubbleSize;
        layoutParams.height = bubbleSize;
        layoutParams.y = screenHeight >> 1;
        layoutParams.x = screenWidth - bubbleSize;
        windowManager.addView(this, layoutParams);
        // The window is added hidden; show makes it visible.
        setVisibility(GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        rawX = event.getRawX();
        rawY = event.getRawY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each press replays the entry animation and rearms the exit animation.
                setShowAnimation();
                offsetX = event.getX();
                offsetY = event.getY();
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isDragging) {
                    // With a 216 px bubble the slop is 27 px after integer division, so a 30 px
                    // move on either axis starts the drag and moves the bubble at once.
                    if (Math.abs(downRawX - rawX) > (bubbleSize / 8) || Math.abs(downRawY - rawY) > (bubbleSize / 8)) {
                        updatePosition();
                        isDragging = true;
                    }
                } else {
                    updatePosition();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isDragging) {
                    snapToEdge();
                    isDragging = false;
                    // The offsets are reset so the next press records fresh ones.
                    offsetY = offsetX = 0;
                } else {
                    // A tap without a drag goes through performClick, which runs any attached
                    // OnClickListener.
                    performClick();
                }
                break;
        }
        // Every event is consumed so the rest of the gesture keeps arriving here.
        return true;
    }

    private void updatePosition() {
        layoutParams.x = (int) (rawX - offsetX);
        // Raw coordinates include the status bar but window y does not, so the status bar height
        // is subtracted.
        layoutParams.y = (int) (rawY - offsetY - DensityUtils.getStatusBarHeight(BaseApplication.getContext()));
        windowManager.updateViewLayout(this, layoutParams);
    }

    private void snapToEdge() {
        int[] rawPositions = {0, 0};
        ChatView.this.getLocationOnScreen(rawPositions);
        // The threshold is the screen midpoint minus half the view width: for 1080 px and a 216 px
        // view it is 432, so x = 400 snaps left and x = 500 snaps right.
        if (rawPositions[0] < (screenWidth / 2) - (ChatView.this.getWidth() / 2)) {
            onLeft = true;
            moveToEdge(0);
        } else {
            onLeft = false;
            moveToEdge(1);
        }
    }

    // 0: left, 1: right, 3: top, 4: bottom
    private void moveToEdge(int alignmentStyle) {
        // snapToEdge passes only 0 or 1; any unlisted value leaves the position unchanged, though
        // the layout is still reapplied.
        switch (alignmentStyle) {
            case 0:
                layoutParams.x = 0;
                break;
            case 1:
                layoutParams.x = screenWidth - bubbleSize;
                break;
            case 4:
                layoutParams.y = screenHeight - bubbleSize;
                break;
            case 3:
                layoutParams.y = 0;
                break;
        }
        windowManager.updateViewLayout(ChatView.this, layoutParams);
    }

    public void setImageData(String url) {
        // A null or empty URL leaves the previous image and animation state as they were.
        if (TextUtils.isEmpty(url))
            return;
        imageUrl = url;
        // The image loads into the same view that hosts the Lottie animation, with a placeholder
        // resource until it arrives.
        ImageView imageView = findViewById(R.id.lottie_view);
        ImageLoader.getInstance().loadImageWithResource(getContext(), url, imageView, R.drawable.my_wealth_example_icon);
    }

    /**
     * Does the entry part of show without the visibility check; onTouchEvent calls it on every
     * press.
     */
    public void setShowAnimation() {
        if (TextUtils.isEmpty(imageUrl)) {
            lottieView.setImageAssetsFolder("images");
            lottieView.setAnimation(R.raw.dt_entry);
            lottieView.playAnimation();
        }
        isHideAnimation = true;
    }


    public void setVisible(boolean visible){
        // Only the inner animation view is hidden; the window and its touch handling stay in
        // place.
        lottieView.setVisibility(visible ? VISIBLE : GONE);
    }

}
