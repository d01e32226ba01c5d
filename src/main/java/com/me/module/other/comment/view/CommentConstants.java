/*
 * Declares an empty final class with no fields or methods.
 */
package com.me.module.other.comment.view;

public final class CommentConstants {
}
