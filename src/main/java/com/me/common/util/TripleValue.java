package com.me.common.util;

/**
 * Event-bus event carrying three ints (for a selected video: a type, the video id and its list
 * position).
 */
public class TripleValue {
    public final int first;
    public final int second;
    public final int third;

    public TripleValue(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
