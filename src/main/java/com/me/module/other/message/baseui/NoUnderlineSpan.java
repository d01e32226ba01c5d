/*
 * Keeps UnderlineSpan's type but turns the paint's underline off, so spanned text draws without
 * one.
 */
package com.me.module.other.message.baseui;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

/**
 * 不显示下划线的文本样式
 */
public class NoUnderlineSpan extends UnderlineSpan{
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
