/*
 * Describes a ranking response: BaseBean carries a DataList whose list holds RankPeople rows, each
 * with a numeric money value, a nickname, a user id and an image reference.
 */
package com.me.module.main.profile.balance.bean;

import com.me.common.bean.BaseBean;

import java.util.List;

public class RankPeopleBean extends BaseBean<RankPeopleBean.DataList> {

    public class DataList {
        List<RankPeople> list;

        public List<RankPeople> getList() {
            return list;
        }

        public void setList(List<RankPeople> list) {
            this.list = list;
        }
    }

    public class RankPeople {

        /**
         * Unlike in the history beans, money here is a double, so ranking values arrive as numbers
         * rather than text.
         */
        double money;
        String nick_name;
        /**
         * A long, so ids beyond the int range are held intact.
         */
        long uid;
        String user_image;

        public double getMoney() {
            return money;
        }

        public String getNick_name() {
            return nick_name;
        }

        public long getUid() {
            return uid;
        }

        public String getUser_image() {
            return user_image;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public void setUser_image(String user_image) {
            this.user_image = user_image;
        }

    }

}
