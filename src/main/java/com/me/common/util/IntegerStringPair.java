package com.me.common.util;

/**
 * Event-bus event naming a news item, by id or by link: a news item the user reported or hid.
 */
public class IntegerStringPair {
    public final Integer number;
    public final String text;

    public IntegerStringPair(Integer number, String text) {
        this.number = number;
        this.text = text;
    }
}
