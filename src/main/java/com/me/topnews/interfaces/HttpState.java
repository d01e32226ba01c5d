/*
 * Four outcome values passed to the callback interfaces alongside their results.
 */
package com.me.topnews.interfaces;

public enum HttpState {
    Error, Success,NoDate,Cancerl;

}
