/*
 * Wraps a single list of MainEventBean behind a plain getter and setter, storing and returning it
 * as given.
 */
package com.me.module.main.profile.event.entity;

import com.me.common.entity.MainEventBean;

import java.util.List;

public class MainEventData {

    private List<MainEventBean> list;

    public List<MainEventBean> getList() {
        return list;
    }

    public void setList(List<MainEventBean> list) {
        this.list = list;
    }
}
