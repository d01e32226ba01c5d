/*
 * Plain holder of three sign values: continue_count, next_coin and next_timestamp. Unlike the
 * other beans it extends no BaseBean, and its fields are public as well as having getters and
 * setters.
 */
package com.me.module.main.profile.balance.bean;

public class SignRecordBean {

    public int continue_count;
    public int next_coin;
    public long next_timestamp;

    public int getContinue_count() {
        return continue_count;
    }

    public int getNext_coin() {
        return next_coin;
    }

    public long getNext_timestamp() {
        return next_timestamp;
    }

    public void setContinue_count(int continue_count) {
        this.continue_count = continue_count;
    }

    public void setNext_coin(int next_coin) {
        this.next_coin = next_coin;
    }

    public void setNext_timestamp(long next_timestamp) {
        this.next_timestamp = next_timestamp;
    }

}
