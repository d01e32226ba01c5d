package com.daldavex.norvano;

/**
 * Ids of the app's binding variables, the same numbers the bindings use and the app's
 * DataBinderMapperImpl names in its BrNameLookup.
 */
public class BR {
  public static final int _all = 0;

  public static final int bean = 1;

  public static final int bind = 2;

  public static final int bindBean = 3;

  public static final int bindBottom = 4;

  public static final int bindClick = 5;

  public static final int bindData = 6;

  public static final int bindViewModel = 7;

  public static final int card = 8;

  public static final int click = 9;

  public static final int commentCount = 10;

  public static final int content = 11;

  public static final int data = 12;

  public static final int data1 = 13;

  public static final int data2 = 14;

  public static final int follow = 15;

  public static final int isNotification = 16;

  public static final int newsDetail = 17;

  public static final int recommendContent = 18;

  public static final int selected = 19;

  public static final int showSelectUi = 20;

  public static final int sum = 21;

  public static final int title = 22;

  public static final int url1 = 23;

  public static final int url2 = 24;

  public static final int url3 = 25;

  public static final int url4 = 26;

  public static final int view = 27;

  public static final int viewModel = 28;

  public static final int voteBean = 29;
}
