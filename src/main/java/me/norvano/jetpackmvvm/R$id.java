/*
 * Holds two view id constants for view lookups; the class cannot be instantiated.
 */
package me.norvano.jetpackmvvm;

public final class R$id {
  public static final int nav_host_fragment_container = 2131298254;

  public static final int tv_toast = 2131299166;

  private R$id() {}
}
