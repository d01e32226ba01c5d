/*
 * Declares an empty public class in the util package, with no members.
 */
package com.me.topnews.util;

public class AdapterCreateView {
}
