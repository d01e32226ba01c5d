package com.norvano.ad;

/**
 * Holds the ID of the single raw resource here, keep.
 */
public final class R$raw {
  public static final int keep = 0x7f120006;

  private R$raw() {
  }
}
