/*
 * Holds one drawable resource id as a constant; the private constructor blocks instantiation.
 */
package me.norvano.jetpackmvvm;

public final class R$drawable {
  public static final int shape_center_green_toast = 2131231571;

  private R$drawable() {}
}
