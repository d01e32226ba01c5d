/*
 * Listener with one no-argument callback, DialogDImission, returning nothing.
 */
package com.me.topnews.interfaces;

public interface MyCommentSuccessListner {
  public void DialogDImission();
}
