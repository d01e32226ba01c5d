/*
 * Id of the textSize attribute; R$styleable.NoPaddingTextView lists this value.
 */
package net.youmi.overseas.offers;

public final class R$attr {
    public static final int textSize = 0x7f0406aa;

    private R$attr() {
    }
}
