/*
 * Holds one layout resource id as a constant; the private constructor blocks instantiation.
 */
package me.norvano.jetpackmvvm;

public final class R$layout {
  public static final int layout_toast_refresh_news_count = 2131493387;

  private R$layout() {}
}
