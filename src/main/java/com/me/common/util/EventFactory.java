package com.me.common.util;

/**
 * Types of the app's event-bus events.
 */
public class EventFactory {

    /** What changed about the signed-in user. */
    public enum UserStateChange {LoginIn, LoginOut, ProfilSetting }
}
