/*
 * Empty final class with no declared fields or methods.
 */
package com.me.module.main.discover.holder;

public final class DiscoverHolderUtils {}
