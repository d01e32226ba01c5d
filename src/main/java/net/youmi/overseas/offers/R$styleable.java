/*
 * NoPaddingTextView lists attribute ids; NoPaddingTextView_textSize indexes it at 0.
 */
package net.youmi.overseas.offers;

public final class R$styleable {
    public static final int[] NoPaddingTextView = {0x7f0406aa};
    public static final int NoPaddingTextView_textSize = 0;

    private R$styleable() {
    }
}
