package span;

import android.graphics.drawable.Drawable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.UnderlineSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Builds styled text piece by piece: each style call applies to the piece added last.
 */
public class HtmlBuilder {

    public static SpanBuilder from(CharSequence text) {
        return new SpanBuilder().append(text);
    }

    public static SpanBuilder text(CharSequence text) {
        return from(text);
    }

    public static class SpanBuilder {
        private final SpannableStringBuilder builder = new SpannableStringBuilder();
        private int start;

        /** Starts a new piece. */
        public SpanBuilder append(CharSequence text) {
            start = builder.length();
            builder.append(text == null ? "" : text);
            return this;
        }

        /** Applies any span (style or click) to the last piece. */
        public SpanBuilder span(Object what) {
            builder.setSpan(what, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public SpanBuilder foregroundColor(int color) {
            return span(new ForegroundColorSpan(color));
        }

        public SpanBuilder color(int color) {
            return foregroundColor(color);
        }

        public SpanBuilder underline() {
            return span(new UnderlineSpan());
        }

        public SpanBuilder removeUnderline() {
            return span(new CharacterStyle() {
                @Override
                public void updateDrawState(TextPaint tp) {
                    tp.setUnderlineText(false);
                }
            });
        }

        public SpanBuilder clickSpan(ClickableSpan clickableSpan) {
            return span(clickableSpan);
        }

        public SpanBuilder clickable(ClickableSpan clickableSpan) {
            return span(clickableSpan);
        }

        /** Shows the drawable in place of the last piece (at its own size); a null drawable leaves the text. */
        public SpanBuilder image(Drawable drawable) {
            if (drawable == null) {
                return this;
            }
            if (drawable.getBounds().isEmpty()) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            return span(new ImageSpan(drawable));
        }

        public SpannableStringBuilder build() {
            return builder;
        }
    }

    /**
     * Delivers taps to the clickable spans and clears the selection highlight after each touch,
     * so a tapped span does not stay highlighted.
     */
    public static class ClickableMovementMethod extends LinkMovementMethod {
        private static ClickableMovementMethod instance;

        public static ClickableMovementMethod getInstance() {
            if (instance == null) {
                instance = new ClickableMovementMethod();
            }
            return instance;
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            boolean handled = super.onTouchEvent(widget, buffer, event);
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                Selection.removeSelection(buffer);
            }
            return handled;
        }
    }
}
