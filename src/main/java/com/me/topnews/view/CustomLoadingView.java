/*
 * A loading view that only passes its constructors to LoadingImage. It also declares a click
 * callback interface whose ClickType argument tells apart taps on the no-content, not-connected
 * and loading states.
 */
package com.me.topnews.view;

import android.content.Context;
import android.util.AttributeSet;

public class CustomLoadingView extends LoadingImage {

    public CustomLoadingView(Context context) {
        super(context);
    }

    public CustomLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomLoadingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public interface OnNoContentAndNoConnectedCLickListerner{
        void Onclick(ClickType clickType);
    }
    public enum ClickType{
        NoContentClick,NotConnectedClick,LoadingClick
    }
}
