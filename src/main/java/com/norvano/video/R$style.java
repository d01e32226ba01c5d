/*
 * Integer ids for style resources: ExoMediaButton variants, a few standalone styles and a set of
 * my_-prefixed control styles. Like the other resource classes, the values are copied into the
 * classes that read them when those classes are compiled.
 */
package com.norvano.video;

public final class R$style {
  public static final int ExoMediaButton = 2132017467;

  public static final int ExoMediaButton_FastForward = 2132017468;

  /**
   * Values rise in ASCII name order, where capitals sort before lowercase letters, which puts the
   * my_ styles last. There are gaps: ExoMediaButton_FastForward is 2132017468 and this is
   * 2132017470, so one value between them has no name here.
   */
  public static final int ExoMediaButton_Next = 2132017470;

  public static final int ExoMediaButton_Pause = 2132017471;

  public static final int ExoMediaButton_Pause2 = 2132017472;

  public static final int ExoMediaButton_Play = 2132017473;

  public static final int ExoMediaButton_Previous = 2132017475;

  public static final int ExoMediaButton_Rewind = 2132017476;

  public static final int ExoMediaButton_Shuffle = 2132017477;

  public static final int ExoMediaButton_my_Fullscreen = 2132017478;

  public static final int ExoMediaButton_my_Play2 = 2132017479;

  public static final int ExoMediaSpan = 2132017483;

  public static final int MediaPreViewImage = 2132017533;

  public static final int TrackSelectionDialogThemeOverlay = 2132018043;

  public static final int my_ExoMediaControllerBottom = 2132018477;

  public static final int my_ExoMediaCurrPosition = 2132018478;

  public static final int my_ExoMediaDuration = 2132018479;

  public static final int my_ExoMediaTextSwitch = 2132018480;

  public static final int my_ExoMediaTimeBar = 2132018481;

  public static final int my_ExoMediaTitle = 2132018482;

  public static final int my_ExoMediaTitleLayout = 2132018483;

  private R$style() {}
}
