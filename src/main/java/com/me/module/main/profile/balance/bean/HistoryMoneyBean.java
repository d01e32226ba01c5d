/*
 * Holds one page of cash-history records as the payload of a BaseBean response: the data part is a
 * DataList wrapping a list of HistoryMoney entries. CashHistoryFragment reads getData().getList()
 * and treats a page of fewer than 20 entries as the last one.
 */
package com.me.module.main.profile.balance.bean;

import com.me.common.bean.BaseBean;

import java.util.List;

public class HistoryMoneyBean extends BaseBean<HistoryMoneyBean.DataList> {

    /**
     * Payload wrapper whose list may be null or empty; callers check both before using it.
     */
    public class DataList {
        List<HistoryMoney> list;

        public List<HistoryMoney> getList() {
            return list;
        }

        public void setList(List<HistoryMoney> list) {
            this.list = list;
        }
    }

    public class HistoryMoney {

        String content;
        int history_type;
        /**
         * The amount is kept as text, and nothing here parses it.
         */
        String money;
        String timestamp;
        String title;

        public String getContent() {
            return content;
        }

        public int getHistory_type() {
            return history_type;
        }

        public String getMoney() {
            return money;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setHistory_type(int history_type) {
            this.history_type = history_type;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }

}
