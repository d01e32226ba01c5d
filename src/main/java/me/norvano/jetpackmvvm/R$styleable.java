/*
 * Each array lists the attribute ids of one styleable, and each index constant is a position in
 * its array. Every array holds one entry, so every index is 0.
 */
package me.norvano.jetpackmvvm;

public final class R$styleable {
  public static final int DialogFragmentNavigator_android_name = 0;

  public static final int FragmentNavigator_android_name = 0;

  public static final int NavHostFragment_defaultNavHost = 0;

  public static final int[] DialogFragmentNavigator = { 16842755 };

  public static final int[] FragmentNavigator = { 16842755 };

  public static final int[] NavHostFragment = { 2130969068 };

  private R$styleable() {}
}
