/*
 * Holds two menu resource ids, type byte 0x0e, entries 0 and 1.
 */
package com.daldavex.norvano;

public final class R$menu {
    public static final int menu_favorite=0x7f0e0000;
    public static final int menu_navigation=0x7f0e0001;

    private R$menu() {}
}
