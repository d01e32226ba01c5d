/*
 * Reads the text, icon and android:layout resource declared on a tab element in layout XML and
 * keeps them in final fields. The view holds these values for a tab layout to read and draws
 * nothing itself.
 */
package com.me.common.view.tablayout.mainChannelTablayout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.TintTypedArray;

import com.google.android.material.R;

/**
 * Holds the text, icon and layout resource declared for a tab in a layout XML.
 */
public final class TabItem extends View {
    final CharSequence text;
    final Drawable icon;
    final int iconResId;

    public TabItem(Context context) {
        this(context, null);
    }

    public TabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read through the Material library's TabItem styleable, so the same XML
        // attributes apply as for that library's tab items.
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(
                context, attrs, R.styleable.TabItem);
        text = a.getText(R.styleable.TabItem_android_text);
        icon = a.getDrawable(R.styleable.TabItem_android_icon);
        // Despite the field name, this holds the android:layout resource id, or 0 when the
        // attribute is absent.
        iconResId = a.getResourceId(R.styleable.TabItem_android_layout, 0);
        // Recycled only after all three fields are read; later reads from the array are not
        // allowed.
        a.recycle();
    }
}
