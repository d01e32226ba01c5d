/*
 * Holds one page of point-history records as a BaseBean payload, shaped like the cash history: a
 * DataList whose list holds HistoryPoint entries. Each entry carries the coin change, a
 * description, an event name, a numeric type and a timestamp, all as text apart from the type.
 */
package com.me.module.main.profile.balance.bean;

import com.me.common.bean.BaseBean;

import java.util.List;

public class HistoryPointBean extends BaseBean<HistoryPointBean.DataList> {

    /**
     * Wrapper for the record list; nothing here guarantees that the list is non-null.
     */
    public class DataList {
        List<HistoryPoint> list;

        public List<HistoryPoint> getList() {
            return list;
        }

        public void setList(List<HistoryPoint> list) {
            this.list = list;
        }
    }

    public class HistoryPoint {

        /**
         * The coin change is stored as a string, not as a number.
         */
        String addCoin;
        String content;
        String eventName;
        int history_type;
        String timestamp;

        public String getAddCoin() {
            return addCoin;
        }

        public String getContent() {
            return content;
        }

        public String getEventName() {
            return eventName;
        }

        public int getHistory_type() {
            return history_type;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setAddCoin(String addCoin) {
            this.addCoin = addCoin;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setEventName(String eventName) {
            this.eventName = eventName;
        }

        public void setHistory_type(int history_type) {
            this.history_type = history_type;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

    }

}
