/*
 * Holds one public list of message beans, null until assigned.
 */
package com.me.common.bean;

import com.me.module.other.notification.bean.MessageNewsBean;

import java.util.List;

public class NewsNotifyResponse {
    public List<MessageNewsBean> list;
}
