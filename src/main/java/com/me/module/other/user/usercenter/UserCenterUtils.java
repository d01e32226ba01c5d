/*
 * Declares an empty final class with no fields or methods.
 */
package com.me.module.other.user.usercenter;

public final class UserCenterUtils {
}
