/*
 * Holds two string resource ids as constants; the class cannot be instantiated.
 */
package me.norvano.jetpackmvvm;

public final class R$string {
  public static final int app_name = 2131951788;

  public static final int update_news_count = 2131952989;

  private R$string() {}
}
