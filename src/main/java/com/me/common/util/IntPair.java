package com.me.common.util;

/**
 * Event-bus event carrying two ints: a message type and a push type.
 */
public class IntPair {
    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
