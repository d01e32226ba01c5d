package com.me.common.util;

import com.me.module.main.profile.event.entity.MainEventData;

/**
 * Event-bus event carrying the running events sent with the app config.
 */
public class EventDataHolder {
    private MainEventData eventData;

    public MainEventData getEventData() {
        return eventData;
    }

    public void setEventData(MainEventData eventData) {
        this.eventData = eventData;
    }
}
