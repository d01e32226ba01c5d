package com.me.topnews.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.me.topnews.WebviewActivity;

/**
 * A link in a text: a tap opens its address in WebviewActivity.
 */
public class ShuoMClickableSpan extends ClickableSpan {
    private final String url;

    public ShuoMClickableSpan(String url) {
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Activity activity = findActivity(widget.getContext());
        if (activity != null) {
            WebviewActivity.startNewsInstance(activity, url);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
