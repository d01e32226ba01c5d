/*
 * Response bean whose BaseBean payload is a Sign holding four numbers: continue_count, get_coin,
 * total_coin and next_timestamp.
 */
package com.me.module.main.profile.balance.bean;

import com.me.common.bean.BaseBean;

public class SignEventBean extends BaseBean<SignEventBean.Sign> {

    public class Sign {

        int continue_count;
        int get_coin;
        /**
         * A long, unlike the int counts beside it, so the timestamp is not cut to 32 bits.
         */
        long next_timestamp;
        int total_coin;

        public int getContinue_count() {
            return continue_count;
        }

        public int getGet_coin() {
            return get_coin;
        }

        public long getNext_timestamp() {
            return next_timestamp;
        }

        public int getTotal_coin() {
            return total_coin;
        }

        public void setContinue_count(int continue_count) {
            this.continue_count = continue_count;
        }

        public void setGet_coin(int get_coin) {
            this.get_coin = get_coin;
        }

        public void setNext_timestamp(long next_timestamp) {
            this.next_timestamp = next_timestamp;
        }

        public void setTotal_coin(int total_coin) {
            this.total_coin = total_coin;
        }

    }

}
