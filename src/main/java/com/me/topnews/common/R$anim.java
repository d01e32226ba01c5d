/*
 * Holds int constants that identify animation resources by name; the class has only static fields,
 * and the private constructor stops it from being instantiated.
 */
package com.me.topnews.common;

public final class R$anim {
    public static final int end_slide_in = 2130772010;

    public static final int end_slide_out = 2130772012;

    public static final int fade_in = 2130772014;

    public static final int fade_in_center = 2130772015;

    public static final int fade_out = 2130772016;

    public static final int fade_out_center = 2130772017;

    public static final int slide_in_bottom = 2130772056;

    public static final int slide_in_top = 2130772059;

    public static final int slide_out_bottom = 2130772060;

    public static final int slide_out_top = 2130772063;

    public static final int start_slide_in = 2130772064;

    public static final int start_slide_out = 2130772066;

    private R$anim() {
    }
}
