package com.me.common.view.textview;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text with clickable keywords (for example the privacy policy in a sign-in notice). The
 * keywords come from the layout attribute text_value, comma-separated, and are styled with
 * default_color (and an underline when has_under_line is true). A tap on the n-th keyword tells
 * the listener n.
 */
public class AutoLinkStyleTextView extends AppCompatTextView {

    private static final String NS = "http://schemas.android.com/apk/res-auto";

    /** Told which keyword was tapped (0 for the first). */
    public interface OnLinkClickListener {
        void onLinkClick(int position);
    }

    private String[] keywords = new String[0];
    private int linkColor;
    private boolean underline;
    private OnLinkClickListener listener;

    public AutoLinkStyleTextView(Context context) {
        this(context, null);
    }

    public AutoLinkStyleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutoLinkStyleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linkColor = getCurrentTextColor();
        if (attrs != null) {
            String values = stringAttr(context, attrs, "text_value");
            if (!TextUtils.isEmpty(values)) {
                keywords = values.split(",");
            }
            int colorRes = attrs.getAttributeResourceValue(NS, "default_color", 0);
            if (colorRes != 0) {
                linkColor = context.getResources().getColor(colorRes);
            } else {
                String color = attrs.getAttributeValue(NS, "default_color");
                if (!TextUtils.isEmpty(color) && color.startsWith("#")) {
                    linkColor = android.graphics.Color.parseColor(color);
                }
            }
            underline = attrs.getAttributeBooleanValue(NS, "has_under_line", false);
        }
        applyLinks();
    }

    private static String stringAttr(Context context, AttributeSet attrs, String name) {
        int res = attrs.getAttributeResourceValue(NS, name, 0);
        return res != 0 ? context.getString(res) : attrs.getAttributeValue(NS, name);
    }

    public void setOnClickCallBack(OnLinkClickListener listener) {
        this.listener = listener;
    }

    private void applyLinks() {
        CharSequence text = getText();
        if (keywords.length == 0 || TextUtils.isEmpty(text)) {
            return;
        }
        SpannableString spannable = new SpannableString(text);
        String plain = text.toString();
        for (int i = 0; i < keywords.length; i++) {
            final int position = i;
            String keyword = keywords[i].trim();
            int start = keyword.isEmpty() ? -1 : plain.indexOf(keyword);
            if (start < 0) {
                continue;
            }
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (listener != null) {
                        listener.onLinkClick(position);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(linkColor);
                    ds.setUnderlineText(underline);
                }
            }, start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spannable);
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(android.graphics.Color.TRANSPARENT);
    }
}
