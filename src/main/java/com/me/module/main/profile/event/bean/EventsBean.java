package com.me.module.main.profile.event.bean;

import java.util.List;

/**
 * A page of events.
 */
public class EventsBean {
    private List<EventBean> list;

    public List<EventBean> getList() {
        return list;
    }
}
