/*
 * Shows a circular progress badge as its own floating window. The constructor inflates the layout
 * into this view and adds it straight to the WindowManager, so the window is on screen as soon as
 * the object is built, and dismiss is the matching removal. A finger move of more than an eighth
 * of viewSize becomes a drag that moves the window, and on release the window snaps to the nearer
 * left or right edge; a release without a drag is passed on as a click. Progress values from
 * callers go straight to the CircleBarView, and playEntryAnimation scales the icon in and starts
 * the Lottie coin animation.
 */
package com.me.common.view;

import com.daldavex.norvano.R;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.PixelFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.me.common.view.circle.CircleBarView;

import db.DensityUtils;

import me.norvano.cpframe.ui.BaseApplication;

import utils.ResourceUtils;

public class FloatTimeView extends RelativeLayout {

    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private final CircleBarView circleBarView;
    private ImageView icon;
    private LinearLayout readLayout;
    private TextView timeText;
    private LottieAnimationView lottieView;
    //手指按下时的坐标
    private float mTouchStartX;
    private float mTouchStartY;
    /**
     * Latest raw screen coordinates of the finger, refreshed at the top of every onTouchEvent
     * call; updatePosition reads them.
     */
    private float y;
    private float x;


    private int screenWidth;
    private int screenHeight;
    /**
     * Raw screen point where the current gesture started, used only to measure whether the finger
     * has moved far enough to count as a drag.
     */
    private float downRawX;
    private float downRawY;
    /**
     * 70 dp in pixels; it sets the window size (viewSize wide, twice that tall), the drag
     * threshold and the x used for the right edge.
     */
    private int viewSize;

    /**
     * Set once a move has shifted the window and cleared on ACTION_UP, so the up event can tell a
     * drag from a tap.
     */
    private boolean isDragging;


    public FloatTimeView(Context context) {
        super(context);
        //通过 inflate 导入布局
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_waitfloattime, FloatTimeView.this);
        circleBarView = view.findViewById(R.id.circleBarView);
        icon = view.findViewById(R.id.img1);
        readLayout = view.findViewById(R.id.layoutCentext);
        timeText = view.findViewById(R.id.timeTxt);
        lottieView = view.findViewById(R.id.lottieview);
        //通过 WindowManager 服务实例化一个 WindowManager
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        screenWidth = windowManager.getDefaultDisplay().getWidth();
        screenHeight = windowManager.getDefaultDisplay().getHeight();
        viewSize = DensityUtils.dip2px(context, 70);

        // 设置window type
        layoutParams = new WindowManager.LayoutParams();

        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        // 设置图片格式，效果为背景透明
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT; // 左上角
        // 设置浮动窗口不可聚焦（实现操作除浮动窗口外的其他可见窗口的操作）
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        // 设置宽高
        layoutParams.width = viewSize;
        layoutParams.height = viewSize * 2;

        //初始位置，屏幕上下左右能触碰到就行
        layoutParams.y = screenHeight - viewSize * 4;
        // For example, on a 1080 x 2340 screen with viewSize 210 the window starts at x 870, its
        // right side flush with the screen, and y 1500.
        layoutParams.x = screenWidth - viewSize;
        windowManager.addView(this, layoutParams);
    }


    //用于吸附效果，float view在set或者拖动后吸附到边缘
    private void snapToEdge() {


        // Compares the window's on-screen left x with the screen centre minus half the view width,
        // which is the same as comparing the view's centre with the screen centre. With
        // screenWidth 1080 and width 210 the cut-off is 435, so a left x of 400 snaps left and 500
        // snaps right.
        int[] location = new int[2];
        this.getLocationOnScreen(location);

        //吸附到左边
        if (location[0] < ((screenWidth / 2) - getWidth() / 2)) {
            moveToEdge(0);
        } else {//吸附到右边
            moveToEdge(1);
        }


    }

    /**
     * 更新坐标
     */
    private void updatePosition() {

        // Subtracting the touch offset taken at ACTION_DOWN keeps the same point of the view under
        // the finger, and the status bar height is taken off y so the raw coordinate matches the
        // window's y origin. Example: raw (600, 1200), offset (30, 40) and a 72 px status bar give
        // x 570 and y 1088.
        layoutParams.x = (int) (x - mTouchStartX);
        layoutParams.y = (int) (y - mTouchStartY - DensityUtils.getStatusBarHeight(BaseApplication.getContext()));
        windowManager.updateViewLayout(this, layoutParams);
    }

    //    移动到边缘：0 左，1 右，3 上，4 下
    private void moveToEdge(int edge) {
        // Only x changes for 0 and 1, and only y for 3 and 4; any other code leaves the position
        // as it is but still re-applies the layout.
        switch (edge) {
            case 3:
                layoutParams.y = 0;

                break;
            case 0:
                layoutParams.x = 0;
                break;
            case 1:
                layoutParams.x = screenWidth - viewSize;
                break;
            case 4:
                layoutParams.y = screenHeight - viewSize;
                break;
            default:
        }

        windowManager.updateViewLayout(this, layoutParams);
    }

    //移除浮窗
    public void dismiss() {
        // Hides first, then removes the window synchronously rather than on a later frame.
        hide();
        windowManager.removeViewImmediate(this);
    }


    //隐藏浮窗
    public void hide() {
        // isShown is false when this view or any ancestor is not visible or the view is not
        // attached, so the visibility is changed only while the badge is actually showing.
        if (!isShown()) {
            return;
        }
        setVisibility(View.GONE);
    }

    //进来的动画
    public void playEntryAnimation() {

        //淡入动画
        PropertyValuesHolder translationHolder = PropertyValuesHolder.ofFloat("translationY", 0.5f, 1f);
        PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat("alpha", 0.5f, 1f);
        PropertyValuesHolder scaleXHolder = PropertyValuesHolder.ofFloat("scaleX", 0.5f, 1f);
        PropertyValuesHolder scaleYHolder = PropertyValuesHolder.ofFloat("scaleY", 0.5f, 1f);

        // The icon grows from half size and half opacity to full over 500 ms.
        ObjectAnimator iconAnimator = ObjectAnimator.ofPropertyValuesHolder(icon, alphaHolder, scaleXHolder, scaleYHolder);

        iconAnimator.setDuration(500);
        iconAnimator.start();
        //Alpha透明动画
        final AlphaAnimation fadeIn = new AlphaAnimation(0f, 1.0f);


        // Lottie loads the coin animation from the raw resource and its images from the poinImages
        // assets folder; the listener below hides readLayout as soon as the coins start.
        lottieView.setImageAssetsFolder("poinImages");
        lottieView.setAnimation(R.raw.coins);
        lottieView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                readLayout.setVisibility(GONE);
            }
        });
        // fadeIn fades the icon in. Its start plays the Lottie coin animation and its end hides
        // readLayout.
        icon.startAnimation(fadeIn);
        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                readLayout.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {
                lottieView.playAnimation();
            }
        });


        circleBarView.setCurrent(1);

    }


    public void show() {
        if (isShown()) {
            return;
        }
        setVisibility(View.VISIBLE);
    }

    //移动、点击
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw coordinates are read before the action switch so every branch, and updatePosition,
        // sees the finger's current screen position.
        x = event.getRawX();
        Log.e("onTouchEvent", "updateViewPosition: x==" + x);
        y = event.getRawY();
        switch (event.getAction()) {
            //手指按到时
            case MotionEvent.ACTION_DOWN:


                //获取相对控件的坐标，作为偏移量
                mTouchStartX = event.getX();
                Log.e("onTouchEvent", "updateViewPosition: mTouchStartX==" + mTouchStartX);
                mTouchStartY = event.getY();

                //获取控件在window上的坐标
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                break;
            //手指移动时
            case MotionEvent.ACTION_MOVE:
                // viewSize / 8 is integer division: with viewSize 210 the finger must move more
                // than 26 px on either axis from the down point before the window follows it.
                if (isDragging) {//拖动中
                    updatePosition();
                } else {  //判断一个阈值，如果手指移动超过这个阈值，则说明在拖动，否则说明在点击

                    //手指移动过程中有一个误差x、y误差不超过阈值则不算拖动
                    if (Math.abs(downRawX - x) > viewSize / 8 || Math.abs(downRawY - y) > viewSize / 8) {
                        updatePosition();
                    } else {
                        // Small moves return early without setting isDragging, so a slightly
                        // jittery tap still ends as a click.
                        return true;
                    }
                }

                isDragging = true;
                break;
            //手指离开
            case MotionEvent.ACTION_UP:

                //手指拖动时吸附到边缘
                if (isDragging) {
                    // After a drag the window snaps to the nearer side and the drag state and
                    // touch offsets are reset; a gesture that never dragged goes to performClick
                    // so any click listener runs.
                    snapToEdge();
                    isDragging = false;
                    mTouchStartY = 0;
                    mTouchStartX = 0;

                } else {
                    //手机抬起时，进行点击事件的触发
                    performClick();
                }
                break;
        }

        // Every event is consumed, which keeps MOVE and UP events coming to this view after DOWN.
        return true;
    }


    public void setCurrentTime(float time) {
        circleBarView.setCurrentProgressNum(time);
    }

    /**
     * Switches the badge to its read state by hiding readLayout and replacing the Lottie content
     * with a static fire image sized 74 dp square.
     */
    public void setHasRead() {
        readLayout.setVisibility(GONE);
        lottieView.setImageResource(R.mipmap.fire);
        lottieView.getLayoutParams().width = DensityUtils.dip2px(BaseApplication.getContext(), 74);
        lottieView.getLayoutParams().height = DensityUtils.dip2px(BaseApplication.getContext(), 74);
    }

    public void setMaxTimeNum(float time) {
        circleBarView.setMaxProgressNum(time);
    }

    /**
     * Swaps the icon to the clock image and sets the starting progress on the bar.
     */
    public void setStartTime(float time) {
        icon.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.icon_yell_clock));
        circleBarView.setCurrentProgressNum(time);
    }
}
