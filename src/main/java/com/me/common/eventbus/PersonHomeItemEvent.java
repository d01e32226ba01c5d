/*
 * Holds one PersonHomeItemBean in a final field fixed at construction; the constructor accepts
 * null without checking.
 */
package com.me.common.eventbus;

import com.me.module.main.profile.personal.bean.PersonHomeItemBean;

/**
 * 个人主页数据更改
 */
public final class PersonHomeItemEvent {

    public final PersonHomeItemBean personHomeItemBean;

    public PersonHomeItemEvent(PersonHomeItemBean personHomeItemBean) {
        this.personHomeItemBean = personHomeItemBean;
    }

}
