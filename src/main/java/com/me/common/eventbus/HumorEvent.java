/*
 * Holds one HumorEntity in a final field set once by the constructor, with no null check.
 */
package com.me.common.eventbus;

import com.me.topnews.bean.HumorEntity;

public final class HumorEvent {

    public final HumorEntity humorEntity;

    public HumorEvent(HumorEntity humorEntity) {
        this.humorEntity = humorEntity;
    }

}
