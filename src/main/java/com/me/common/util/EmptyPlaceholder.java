/*
 * Declares an empty public class with no fields or methods.
 */
package com.me.common.util;

public class EmptyPlaceholder {
}
