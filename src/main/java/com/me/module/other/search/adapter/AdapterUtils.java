/*
 * Declares an empty final class with no members.
 */
package com.me.module.other.search.adapter;

public final class AdapterUtils {
}
