/*
 * Generic base holding a package-private list of T for subclasses.
 */
package com.me.module.other.comment.bean;

import java.util.List;

public class ListResponseBean<T> {

    List<T> list;
}
