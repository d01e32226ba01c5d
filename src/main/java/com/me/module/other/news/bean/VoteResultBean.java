/*
 * Holds a vote result total and items of option id, proceed and count, all private.
 */
package com.me.module.other.news.bean;

import java.util.List;

public class VoteResultBean {

    private int total;
    private List<ItemsBean> items;

    public static class ItemsBean {

        private int optionId;
        private int proceed;
        private int count;
    }
}
