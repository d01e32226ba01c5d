/*
 * Avatar image view that installs a CircleColorDrawable, built from a color resource, as its
 * background in every constructor and center-crops its content. A non-null bitmap is wrapped in a
 * CircleBitmapDrawable together with the left padding offset and the color last passed to
 * setBackgroundColor, so that color must be set before the bitmap arrives. setUrl hands loading to
 * the shared ImageLoader with a default avatar resource.
 */
package com.me.common.view;

import com.daldavex.norvano.R;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.me.common.util.ImageLoader;

import u7.CircleBitmapDrawable;
import u7.CircleColorDrawable;

public class AvatarImageView extends AppCompatImageView {

    /**
     * Holds the color given to setBackgroundColor; it stays zero until set and is read only when a
     * bitmap is wrapped.
     */
    private int backgroundColor;

    public AvatarImageView(Context context) {
        super(context);
        initAttrs();
    }

    public AvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs();
    }

    public AvatarImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs();
    }

    /**
     * coloId is a color resource id, not a color: ContextCompat resolves it to an ARGB value
     * before it is wrapped.
     */
    public static Drawable getCircleColorDrawable(Context context,int coloId){
        return new CircleColorDrawable(ContextCompat.getColor(context,coloId));
    }

    /**
     * Every constructor calls this after super, so a view inflated from XML gets the same
     * background and scale type; setBackground needs API 16, hence the annotation.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void initAttrs(){
        setBackground(getCircleColorDrawable(getContext(), R.color.personal_tab_backg));
        setScaleType(ScaleType.CENTER_CROP);
    }

    /**
     * Super is not called, so the view background stays the drawable from initAttrs and the color
     * only affects bitmaps set afterwards.
     */
    @Override
    public void setBackgroundColor(@ColorInt int color) {
        backgroundColor = color;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // A null bitmap goes to the superclass, which clears the image in the usual way.
        if (bm != null) {
            setImageDrawable(new CircleBitmapDrawable(bm, getLeftPaddingOffset(), backgroundColor));
        } else {
            super.setImageBitmap(bm);
        }
    }

    public void setUrl(String url) {
        ImageLoader.getInstance().loadImageWithResource(getContext(), url, AvatarImageView.this,
                R.drawable.app_default_user_avatar_default);
    }

}
