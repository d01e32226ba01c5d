/*
 * Shows a text that, when it would need more than about 2.7 screen-width lines, is cut to a
 * shorter prefix followed by a tappable expand label on its own line. Tapping the label switches
 * between the full text with a close label and the prefix with the expand label. putText and
 * autoExpand measure and truncate the text. setRealText builds the spanned text with optional
 * clickable links and the label spans. The ContentSpan callback flips the state, which the view
 * tag holds: 1 for collapsed and 2 for expanded, so autoExpand must run before the label is
 * tapped.
 */
package com.me.topnews.view;

import com.me.common.view.textview.CustomTypefaceSpan;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.app.AppApplication;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.SystemUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AutoExpandArialTextView extends TextView implements
		ContentSpan.ContentSpanClickListener {

	private boolean isReplaceBlank = false;
	private boolean isDrawSparetor = false;
	private boolean isRecgnizeLinkUrl = false;

	public void putText(String text) {
		putText(text, false);
	}

	/**
	 * Full text last passed to putText or setString; the expanded state is rebuilt from it.
	 */
	private String Text = null;

	public void putText(String text, boolean isRecgnizeLinkUrl) {
		Text = text;

		autoExpand(text, isRecgnizeLinkUrl);
		setTag(1);

	}

	/**
	 * Shows the whole text with optional link spans and no expand label, so this path offers no
	 * toggle.
	 */
	public void setString(String text, boolean isRecgnizeLinkUrl) {

		Text = text;
		setText(setRealText(text, null, isRecgnizeLinkUrl));
		setMovementMethod(LinkMovementMethod.getInstance());

	}

	Pattern pattern = Pattern
			.compile("(http://|ftp://|https://|www){0,1}[^\u4e00-\u9fa5\\s]*?\\.(com|net|cn|me|tw|fr)[^\u4e00-\u9fa5\\s]*");

	public AutoExpandArialTextView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public AutoExpandArialTextView(Context context, AttributeSet attrs,
			int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context);
	}

	public AutoExpandArialTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		init(context);
	}

	public AutoExpandArialTextView(Context context) {
		this(context, null, 0);
		init(context);
	}

	private void init(Context context) {
		isDrawSparetor = false;
		setTypeface(SystemUtil.getNormalTypeFace());
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		super.setText(text, type);
	}

	/**
	 * Truncated prefix computed by autoExpand; the collapsed state is rebuilt from it.
	 */
	private String shorText;

	private boolean onSizeChanged = false;

	/**
	 * Compares the text's width under the view's own paint with 2.7 times the usable line width,
	 * which is the screen width minus 50dp.
	 */
	public void autoExpand(String text, boolean isRecgnizeLinkUrl) {

		this.isRecgnizeLinkUrl = isRecgnizeLinkUrl;
		setTag(1);
		int spec = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		measure(spec, spec);
		int realWidth = getMeasuredWidth();
		TextPaint newPaint = new TextPaint();
		float textSize = getResources().getDisplayMetrics().scaledDensity * 15;
		newPaint.setTextSize(textSize);
		realWidth = (int) newPaint.measureText(text);
		int windowsWidth = SystemUtil.getScreenWidth() - DataTools.dip2px(50);
		int lineCount = getLineCount();

		TextPaint textPaint = getPaint();
		float textPaintWidth = textPaint.measureText(text);

		int count = (int) (textPaintWidth / windowsWidth);
		double threeLineLength = windowsWidth * 2.7;
		setMovementMethod(LinkMovementMethod.getInstance());
		// Text narrower than 2.7 lines is shown whole, with no expand label.
		if (threeLineLength > textPaintWidth) {
			setText(setRealText(text, null, isRecgnizeLinkUrl));
		} else {
			int length = text.length();
			// The cut point assumes roughly even character widths: with a usable width of 1000px
			// the limit is 2700px, so a 5400px text of 200 characters is cut to 200 * 2700 / 5400
			// = 100 characters.
			double end = length * (threeLineLength / textPaintWidth);
			shorText = text.substring(0, (int) end);
			int lastend = shorText.lastIndexOf(" ");

			MyLog("end=" + end);
			// If the last space lies within the final 15 characters, the prefix is cut back to it
			// so a word is not split; 100 characters with the last space at index 92 leave 92.
			if (shorText.length() - lastend < 15) {
				shorText = shorText.substring(0, lastend);
			}

			// The expand label comes from a string resource, and setRealText gives it the tap
			// span.
			setText(setRealText(shorText, SystemUtil.getString(R.string.autoexpand), isRecgnizeLinkUrl));
			setMovementMethod(LinkMovementMethod.getInstance());
			MyLog("lineCount=" + lineCount);
			MyLog("count=" + count);

		}

	}

	@Override
	protected void onDraw(Canvas canvas) {

		super.onDraw(canvas);
	}

	public void MyLog(String msg) {
		Log.i(getClass().getSimpleName(), msg);
	}

	/**
	 * Builds the text and, when CloseString is non-empty, appends a newline and the label; the
	 * label spans start at text length + 1 so they skip the newline.
	 */
	private SpannableStringBuilder setRealText(String shortText,
			String CloseString, boolean isRecgnizeLinkUrl) {
		String countString = shortText;
		SpannableStringBuilder builder = new SpannableStringBuilder();
		builder.append(countString);

		if (isRecgnizeLinkUrl) {

			int linkEnd = -1;

			int index = 0;
			// Matches tokens made of characters that are neither whitespace nor CJK ideographs and
			// that contain a dot followed by one of the listed endings, with an optional scheme or
			// www prefix.
			Pattern pattern = Pattern
					.compile("(http://|ftp://|https://|www){0,1}[^\u4e00-\u9fa5\\s]*?\\.(com|net|cn|me|tw|fr|html|co)[^\u4e00-\u9fa5\\s]*");
			Matcher m = pattern.matcher(shortText);
			// When the whole text is a single link, its entire range becomes one clickable span.
			if (m.matches()) {
				int linkStart = 0;
				int linkEnd1 = shortText.length();

				if (linkStart != -1 && linkEnd1 != -1) {
					String linkString = shortText.substring(linkStart, linkEnd1);

					if (!TextUtils.isEmpty(linkString)) {
						ClickableSpan linkSpan = new ShuoMClickableSpan(
								linkString);
						builder.setSpan(linkSpan, linkStart, linkEnd1,
								Spanned.SPAN_INTERMEDIATE);
					}

				}
			} else {

				while (m.find()) {
					System.out.println(m.group());
					String group = m.group();

					if (!TextUtils.isEmpty(group)) {
						int i = 0;
						if (linkEnd >= 0) {
							i = linkEnd;
						} else {
							linkEnd = 0;
						}
						int linkStart = linkEnd;

						// Searching from the end of the previous link makes a repeated link text
						// map to its next occurrence instead of to the first one again.
						linkStart += shortText.substring(linkEnd).indexOf(group);
						linkEnd = linkStart + group.length();

						if (linkStart != -1 && linkEnd != -1) {
							String linkString = shortText.substring(linkStart,
									linkEnd);

							if (!TextUtils.isEmpty(linkString)) {
								ClickableSpan linkSpan = new ShuoMClickableSpan(
										linkString);
								builder.setSpan(linkSpan, linkStart, linkEnd,
										Spanned.SPAN_INTERMEDIATE);
							}

						}
					}
					index++;
				}
			}

		}
		if (!TextUtils.isEmpty(CloseString)) {
			builder.append("\n");
			builder.append(CloseString);
			// The ContentSpan calls back ContentSpan(int) on this view when the label is tapped.
			ContentSpan contentSpan = new ContentSpan(this, 0,
					Color.parseColor("#75C445"));
			int endSpan = countString.length();
			builder.setSpan(
					new CustomTypefaceSpan("sans-serif", SystemUtil.getNormalTypeFace()),
					endSpan + 1, endSpan + 1 + CloseString.length(),
					SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
			builder.setSpan(
					new TextAppearanceSpan(AppApplication.getApp(),
							R.style.My_topic_info_fragment_unredCount_info), endSpan + 1,
					endSpan + 1 + CloseString.length(),
					SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
			builder.setSpan(contentSpan, endSpan + 1,
					endSpan + 1 + CloseString.length(),
					Spanned.SPAN_INTERMEDIATE);
		}
		return builder;
	}

	@Override
	public void ContentSpan(int contentPosition) {
		MyLog("ContentSpan click");

		SpannableStringBuilder builder;
		// Tag 1 (collapsed) switches to the full text with the close label and sets tag 2; any
		// other value returns to the prefix with the expand label and tag 1.
		if ((Integer) getTag() == 1) {
			setTag(2);
			builder = setRealText(Text, SystemUtil.getString(R.string.autoclose), isRecgnizeLinkUrl);
		} else {
			setTag(1);
			builder = setRealText(shorText, SystemUtil.getString(R.string.autoexpand), isRecgnizeLinkUrl);
		}

		setText(builder);
		// LinkMovementMethod dispatches taps to ClickableSpans, so it is set again after each
		// setText.
		setMovementMethod(LinkMovementMethod.getInstance());

	}
}
