package com.me.common.view.edittext;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Comment editor that can hold "@name" mentions. Each mention is marked with the user's id, can
 * be read back apart from the typed text, and is removed whole when the user edits into it.
 */
public class CommentEditText extends AppCompatEditText {

    private static final int MENTION_COLOR = 0xFF3F88D8;

    /** Marks an "@name" run and the user it names. */
    private static final class MentionSpan extends ForegroundColorSpan {
        final int userId;
        final String text;

        MentionSpan(int userId, String text) {
            super(MENTION_COLOR);
            this.userId = userId;
            this.text = text;
        }
    }

    public CommentEditText(Context context) {
        super(context);
        init();
    }

    public CommentEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommentEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A mention whose text was edited is dropped entirely.
                for (MentionSpan span : s.getSpans(0, s.length(), MentionSpan.class)) {
                    int spanStart = s.getSpanStart(span);
                    int spanEnd = s.getSpanEnd(span);
                    if (!s.subSequence(spanStart, spanEnd).toString().equals(span.text)) {
                        s.removeSpan(span);
                        s.delete(spanStart, spanEnd);
                        return;
                    }
                }
            }
        });
    }

    /** Inserts "@name" for the user at the cursor. */
    public void setAtUser(int userId, String userName) {
        String text = "@" + userName;
        SpannableString mention = new SpannableString(text);
        mention.setSpan(new MentionSpan(userId, text), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Editable editable = getText();
        if (editable == null) {
            return;
        }
        int cursor = Math.max(getSelectionStart(), 0);
        editable.insert(cursor, mention);
    }

    /** Ids of the mentioned users in text order, each followed by a comma ("12,34,"). */
    public String getServiceId() {
        Editable editable = getText();
        StringBuilder ids = new StringBuilder();
        if (editable != null) {
            for (MentionSpan span : sorted(editable)) {
                ids.append(span.userId).append(',');
            }
        }
        return ids.toString();
    }

    /** The typed text without the mentions. */
    public String getContentOnly() {
        Editable editable = getText();
        if (editable == null) {
            return "";
        }
        StringBuilder content = new StringBuilder(editable.toString());
        MentionSpan[] spans = sorted(editable);
        for (int i = spans.length - 1; i >= 0; i--) {
            content.delete(editable.getSpanStart(spans[i]), editable.getSpanEnd(spans[i]));
        }
        return content.toString();
    }

    /** Removes all mention marks from the text. */
    public void resetSpan(Editable editable) {
        if (editable == null) {
            return;
        }
        for (MentionSpan span : editable.getSpans(0, editable.length(), MentionSpan.class)) {
            editable.removeSpan(span);
        }
    }

    private static MentionSpan[] sorted(final Editable editable) {
        MentionSpan[] spans = editable.getSpans(0, editable.length(), MentionSpan.class);
        java.util.Arrays.sort(spans, new java.util.Comparator<MentionSpan>() {
            @Override
            public int compare(MentionSpan a, MentionSpan b) {
                return editable.getSpanStart(a) - editable.getSpanStart(b);
            }
        });
        return spans;
    }
}
