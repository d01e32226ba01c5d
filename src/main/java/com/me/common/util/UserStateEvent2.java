/*
 * Event value holding a user state change and two boolean flags that stay false unless the
 * three-argument constructor sets them. Both constructors overwrite the LoginIn initializer with
 * the state they receive.
 */
package com.me.common.util;

public class UserStateEvent2 {
    public EventFactory.UserStateChange state = EventFactory.UserStateChange.LoginIn;
    public boolean flagFirst;
    public boolean flagSecond;

    public UserStateEvent2(EventFactory.UserStateChange state) {
        this.state = state;
    }

    public UserStateEvent2(EventFactory.UserStateChange state, boolean flagFirst, boolean flagSecond) {
        this.state = state;
        this.flagFirst = flagFirst;
        this.flagSecond = flagSecond;
    }
}
