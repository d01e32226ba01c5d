/*
 * Holds one attribute resource id as a compile-time constant; the class cannot be instantiated.
 */
package me.norvano.jetpackmvvm;

public final class R$attr {
  public static final int defaultNavHost = 2130969068;

  private R$attr() {}
}
