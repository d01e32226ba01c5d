/*
 * Empty final class with no members, so it offers nothing to call.
 */
package com.me.module.other.news.holder;

public final class UnusedNgobrolHolder {
}
