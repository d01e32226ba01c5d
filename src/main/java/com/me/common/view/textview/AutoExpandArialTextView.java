/*
 * Fits long text into roughly three display-width lines and appends a clickable expand label that
 * toggles between the truncated and the full text. setExpandableText measures the text against 2.7
 * times the usable display width. Text that fits is shown as is. Otherwise the text is cut
 * proportionally and stored in collapsedText, and the view tag is set to 1. The label's span calls
 * contentSpan, which flips the tag between 1 (collapsed) and 2 (expanded) and rebuilds the text
 * with buildSpannable. buildSpannable can also wrap URL-like substrings in LinkSpan.
 */
package com.me.common.view.textview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.daldavex.norvano.R;
import span.LinkSpan;

import com.me.common.util.UiUtils;

import db.DensityUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * TextView that collapses long text behind a clickable "more" span and toggles between the
 * collapsed and the full text when that span is clicked.
 */
@SuppressLint("AppCompatCustomView")
public class AutoExpandArialTextView extends TextView implements ClickableContentSpan.OnContentClickListener {

    /**
     * Stored by initTouchListener and later passed to LinkSpan and TextAppearanceSpan in
     * buildSpannable.
     */
    private Context context;

    private boolean linkify = false;
    /**
     * Source for the expanded state in contentSpan.
     */
    private String fullText = null;
    /**
     * Set only in the long-text branch of setExpandableText; contentSpan's collapse branch
     * rebuilds from it.
     */
    private String collapsedText;

    public AutoExpandArialTextView (Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initTouchListener(context);
    }

    private void initTouchListener(Context context) {
        this.context = context;
        // On ACTION_UP over a SpannableString, the touch point is converted to a text offset and
        // the first ClickableSpan at that offset is fired, unless a LinkMovementMethod (which fires
        // it itself) is set. Returning false lets the TextView still handle the event.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                TextView widget = (TextView) v;
                CharSequence text = widget.getText();
                // Only text stored as a SpannableString is hit-tested; any other CharSequence
                // passes through untouched.
                if (text instanceof SpannableString) {
                    if (action == MotionEvent.ACTION_UP) {
                        int x = (int) event.getX();
                        int y = (int) event.getY();

                        // Converts view coordinates to layout coordinates by removing padding and
                        // adding scroll, so the offset lookup matches the laid-out text.
                        x -= widget.getTotalPaddingLeft();
                        y -= widget.getTotalPaddingTop();

                        x += widget.getScrollX();
                        y += widget.getScrollY();

                        Layout layout = widget.getLayout();
                        int line = layout.getLineForVertical(y);
                        int off = layout.getOffsetForHorizontal(line, x);
                        SpannableString buffer = (SpannableString) text;
                        ClickableSpan[] link = buffer.getSpans(off, off,
                                ClickableSpan.class);
                        // Skipped when a LinkMovementMethod is set, because that method already
                        // fires the span.
                        if (link.length != 0 && !(widget.getMovementMethod() instanceof LinkMovementMethod)) {
                            if (action == MotionEvent.ACTION_UP) {
                                link[0].onClick(widget);
                            }
                        }
                    }
                }
                // Returning false always lets the TextView's own touch handling run as well.
                return false;
            }
        });
    }

    public AutoExpandArialTextView (Context context) {
        this(context, null, 0);
        initTouchListener(context);
    }

    public AutoExpandArialTextView (Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTouchListener(context);
    }

    /**
     * Builds text followed by an optional label. Label spans start at text.length() because the
     * label is appended directly after the text.
     */
    private SpannableStringBuilder buildSpannable (String text, String appendText, boolean linkify) {
        SpannableStringBuilder expandSpan = new SpannableStringBuilder();
        expandSpan.append(text);
        if(linkify) {
            // Matches an optional scheme or "www", then non-whitespace, non-CJK characters, a dot
            // and one of the listed suffixes, then more such characters.
            Pattern urlPattern = Pattern.compile("(http://|ftp://|https://|www){0,1}[^\u4e00-\u9fa5\\s]*?\\.(com|net|cn|me|tw|fr|html|co)[^\u4e00-\u9fa5\\s]*");
            Matcher urlMatcher = urlPattern.matcher(text);
            // When the whole text is one URL, indexOf finds it at 0, so one LinkSpan covers the
            // entire text.
            if (urlMatcher.matches()) {
                String domain = text;
                int startIndex = text.indexOf(domain);
                int endIndex = startIndex + domain.length();
                if (startIndex != -1 && endIndex != -1) {
                    domain = text.substring(startIndex, endIndex);
                    if (!TextUtils.isEmpty(domain)) {
                        LinkSpan span = new LinkSpan(context, domain, true);
                        expandSpan.setSpan(span, startIndex, endIndex, Spanned.SPAN_INTERMEDIATE);
                    }
                }
            } else {
                String domain = null;
                int endIndex = -1;
                // Each find() match is located by searching only after the previous match's end.
                // For "see a.com and b.com", the first span covers 4..9, then the search of " and
                // b.com" from 9 finds index 5, giving 14..19.
                while (urlMatcher.find()) {
                    domain = urlMatcher.group();
                    if (!TextUtils.isEmpty(domain)) {
                        // search for the match after the end of the previous one
                        int searchFrom = endIndex >= 0 ? endIndex : 0;
                        if (endIndex < 0) {
                            endIndex = 0;
                        }
                        int startIndex = searchFrom + text.substring(endIndex).indexOf(domain);
                        endIndex = startIndex + domain.length();
                        if (startIndex != -1 && endIndex != -1) {
                            domain = text.substring(startIndex, endIndex);
                            if (!TextUtils.isEmpty(domain)) {
                                LinkSpan span = new LinkSpan(context, domain, true);
                                expandSpan.setSpan(span, startIndex, endIndex, Spanned.SPAN_INTERMEDIATE);
                            }
                        }
                    }
                }
            }
        }


        // The label gets three spans over the same range: typeface, text appearance and the click
        // span. For 120 characters of text and a 4-character label, that range is 120..124.
        if (!TextUtils.isEmpty(appendText)) {
            expandSpan.append(appendText);
            // This view is the click listener; contentSpan decides the new state from the view
            // tag, not from the tag argument given here.
            ClickableContentSpan contentSpan = new ClickableContentSpan(this, 0, Color.parseColor("#0aa344"));
            int contentSpanStart = text.length();
            int contentSpanEnd = contentSpanStart + appendText.length();
            expandSpan.setSpan(new CustomTypefaceSpan("sans-serif", UiUtils.loadHindTypeface()), contentSpanStart, contentSpanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            expandSpan.setSpan(new TextAppearanceSpan(context, R.style.unredCount_info), contentSpanStart, contentSpanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            expandSpan.setSpan(contentSpan, contentSpanStart, contentSpanEnd, Spanned.SPAN_INTERMEDIATE);
        }

        return expandSpan;
    }

    public void setExpandableText (String text, boolean linkify) {
        this.linkify = linkify;
        this.fullText = text;
        // Tag 1 marks the collapsed state; contentSpan casts the tag to int, so it must be set
        // before any click.
        setTag(1);
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        measure(w, w);
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(getTextSize());
        // Usable width is the display width minus 50dp; text up to 2.7 times that width is treated
        // as short enough.
        int textViewWidth2 = UiUtils.getDisplayWidth() -
                DensityUtils.dpToPx(getContext(), 50);

        float textViewWidth = getPaint().measureText(text);
        double intent = textViewWidth2 * 2.7; // about three lines of text
        setMovementMethod(LinkMovementMethod.getInstance());
        if (intent > textViewWidth) {//Already within limits, so show a normal TextView
            setText(buildSpannable(text, null, linkify));
        } else {
            // Keeps a character count proportional to the allowed width. For example, 930px usable
            // gives 2511px; a 300-character text measuring 5000px keeps (int)(300 × 0.5022) = 150
            // characters.
            int intentLength = (int) (text.length() * (intent / textViewWidth));
            collapsedText = text.substring(0, intentLength);
            int i = collapsedText.lastIndexOf(" ");
            // Cuts back to the last space when it lies within the final 14 characters. With 150
            // characters and a space at 140, the cut goes to 140; with the space at 130 the text
            // stays as is.
            if (collapsedText.length() - i < 15) {
                collapsedText = collapsedText.substring(0, i);
            }
            setText(buildSpannable(collapsedText, UiUtils.getString(R.string.text_expand), linkify));
            setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Same as setExpandableText, which already sets fullText and tag 1.
     */
    public void setTextAndTag(String text, boolean linkify) {
        fullText = text;
        setExpandableText(text, linkify);
        setTag(1);
    }

    /**
     * Tag 1 switches to the full text with a collapse label and sets tag 2; any other tag rebuilds
     * collapsedText with the expand label and sets tag 1.
     */
    @Override
    public void contentSpan(int tag) {
        //if tag is collapse then expand it vice-versa
        SpannableStringBuilder builder;
        if ((int) getTag() == 1) {
            setTag(2);
            // Two leading spaces separate the collapse label from the end of the full text.
            builder = buildSpannable(fullText, "  " + UiUtils.getString(R.string.text_collapse), linkify);
        } else {
            setTag(1);
            builder = buildSpannable(collapsedText, UiUtils.getString(R.string.text_expand), linkify);
        }
        setText(builder);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Shows the text without a label; null becomes empty. The tag and collapsedText are left
     * unchanged.
     */
    public void setString (String text, boolean linkify) {
        if (text == null)
            text = "";
        fullText = text;
        SpannableStringBuilder span = buildSpannable(fullText, null, linkify);
        setText(span);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
    }
}
