package com.me.common.util;

/**
 * Event-bus event: the user's state changed, with the user's level and honor title.
 */
public class UserStateEvent {
    public final EventFactory.UserStateChange state;
    public final int userLevel;
    public final String userHonor;

    public UserStateEvent(EventFactory.UserStateChange state, int userLevel, String userHonor) {
        this.state = state;
        this.userLevel = userLevel;
        this.userHonor = userHonor;
    }
}
