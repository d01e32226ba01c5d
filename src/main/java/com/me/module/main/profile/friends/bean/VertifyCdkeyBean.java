/*
 * Wraps, through the base bean type, a payload of a continue count, coin totals and a next
 * timestamp.
 */
package com.me.module.main.profile.friends.bean;

import com.me.common.bean.BaseBean;

public class VertifyCdkeyBean extends BaseBean<VertifyCdkeyBean.Vertify> {

    public class Vertify {
        int continue_count;
        int total_coin;
        int get_coin;
        long next_timestamp;
    }

}
