/*
 * Null-tolerant emptiness check: a null list counts as empty, so it returns false.
 */
package com.me.mvvm.app.ext

fun List<*>?.isNotEmpty(): Boolean {
    return this != null && !this.isEmpty()
}
