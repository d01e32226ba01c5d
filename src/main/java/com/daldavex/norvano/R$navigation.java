/*
 * Holds the int resource ID named search_nav, for code that refers to that navigation resource.
 */
package com.daldavex.norvano;

public final class R$navigation {
    public static final int search_nav = 2131755008;

    private R$navigation() {
    }
}
