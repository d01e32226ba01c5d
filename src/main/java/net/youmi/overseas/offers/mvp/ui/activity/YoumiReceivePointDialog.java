/*
 * Dialog-styled activity that shows the points just received, taken from the "point" string extra.
 * It spins and grows the coin image while blinking the star over three seconds, then closes itself
 * with a fade after five seconds. On Android 8.0, a translucent or floating activity with a fixed
 * orientation throws at startup. For that case, onCreate resets the orientation in the activity's
 * ActivityInfo by reflection, and setRequestedOrientation ignores later requests.
 * isTranslucentWindow decides both cases.
 */
package net.youmi.overseas.offers.mvp.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.youmi.overseas.offers.R;

public class YoumiReceivePointDialog extends Activity
{
    public ImageView starImage;
    public ImageView rpImage;
    public TextView pointText;

    /**
     * 通过反射判断当前窗口是否为透明或浮动窗口
     *@return true if the window is translucent or floating.
     */
    public final boolean isTranslucentWindow() {

        // Stays false if any reflective step fails, so failure is treated as an opaque window.
        boolean isTranslucentWindow = false;

        try {
            // Reads the hidden Window attribute array, resolves it against this activity's theme
            // and passes it to the hidden static ActivityInfo.isTranslucentOrFloating.
            Class<?> styleableClz = Class.forName("com.android.internal.R$styleable");
            Field style = styleableClz.getField("Window");
            TypedArray typedArray = obtainStyledAttributes((int[]) style.get(null));
            Method isTranslucentOrFloating = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            isTranslucentOrFloating.setAccessible(true);
            // The receiver is null because the invoked method is static.
            isTranslucentWindow = (boolean) isTranslucentOrFloating.invoke(null, typedArray);
            isTranslucentOrFloating.setAccessible(false);
        } catch (Exception e) {
            Log.e("YoumiOverseasOffers", "reflect activity style happen an exception.", e);
        }
        return isTranslucentWindow;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState)
    {
        // Applies only to API 26 exactly, not to 8.1 or any other level.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentWindow()) {
            int screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            // 透明窗口在 Android 8.0 上通过反射将屏幕方向重置为未指定
            try {
                // Writes the private mActivityInfo field before super.onCreate, so the orientation
                // is already unspecified when the platform checks it.
                Field activityInfoField = Activity.class.getDeclaredField("mActivityInfo");
                activityInfoField.setAccessible(true);
                ActivityInfo activityInfo = (ActivityInfo) activityInfoField.get(this);
                activityInfo.screenOrientation = screenOrientation;
                activityInfoField.setAccessible(false);
            } catch (Exception e) {
                Log.e("YoumiOverseasOffers", "reflect activity screen orientation happen an exception.", e);
            }
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_youmi_receive_point);
        // Taps outside the window do not close it; the timer below closes it instead.
        setFinishOnTouchOutside(false);

        // 初始化控件
        starImage = findViewById(R.id.img_star);
        rpImage = findViewById(R.id.img_rp);
        pointText = findViewById(R.id.tv_point);
        String pointValue = getIntent().getStringExtra("point");

        // 显示积分
        pointText.setText(pointValue);

        // 旋转(0->360)
        ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(rpImage, "rotation", 0f, 360f);
        // X放大(0->1)
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(rpImage, "scaleX", 0.0f, 1f);
        // Y放大(0->1)
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(rpImage, "scaleY", 0f, 1f);
        // 闪烁
        ObjectAnimator starBlinkAnimator = ObjectAnimator.ofFloat(starImage, "alpha", 0f, 1f, 0f, 1f, 0f, 1f);

        // 动画集合
        AnimatorSet set = new AnimatorSet();
        // All four animators start together.
        set.play(rotateAnimator).with(starBlinkAnimator).with(scaleXAnimator).with(scaleYAnimator);
        // The set's duration applies to every child animator, so all four run for 3000 ms.
        set.setDuration(3000);

        // 启动动画
        set.start();

        // 启动动画后，5秒finish当前界面(延迟)
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public final void run()
            {
                // Runs 5000 ms after the animation starts, 2 seconds after it ends. The fade
                // transition is set right after finish.
                YoumiReceivePointDialog.this.finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        }, 5000);
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public final void setRequestedOrientation(int requestedOrientation)
    {
        // Under the same condition as in onCreate, orientation requests are dropped silently
        // instead of reaching the platform.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentWindow()) {
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }
}
