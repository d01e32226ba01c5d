/*
 * Plain data holder with public fields and no logic: a slot id, two sign records, event data,
 * lists of splash entries and channels, and one global config object.
 */
package com.me.module.other.launcher.bean;

import com.me.common.bean.GlobalAppConfigBean;
import com.me.topnews.bean.ChannelBean;
import com.me.module.main.profile.balance.bean.SignRecordBean;
import com.me.module.main.profile.event.entity.MainEventData;

import java.util.List;

public class NorvanoInitBean {

    public String slotId;
    public SignRecordBean nextsignin;
    public SignRecordBean nextopenchests;
    public MainEventData campaignlist;
    public List<SplashBean> splashlist;
    public List<ChannelBean> newschannellist;
    public GlobalAppConfigBean configlist;
}
