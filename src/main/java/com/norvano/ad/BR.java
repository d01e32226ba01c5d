package com.norvano.ad;

/**
 * Ids of the ad module's binding variables: its bindings declare none, so only "_all", as its
 * DataBinderMapperImpl names it.
 */
public class BR {
  public static final int _all = 0;
}
