/*
 * Describes a response whose data payload, carried through the shared base bean type, holds a list
 * of friends, each with a nickname and an image reference.
 */
package com.me.module.main.profile.friends.bean;

import com.me.common.bean.BaseBean;

import java.util.List;

public class InviteFriendsBean extends BaseBean<InviteFriendsBean.DataList> {

    /**
     * Payload type passed as the base bean's type argument; list stays null until it is set.
     */
    public class DataList {
        List<Friend> list;

        public List<Friend> getList() {
            return list;
        }

        public void setList(List<Friend> list) {
            this.list = list;
        }
    }

    /**
     * Declared as a non-static inner class, so each instance is tied to an enclosing
     * InviteFriendsBean instance.
     */
    public class Friend {
        String nick_name;
        String user_image;

        public String getNick_name() {
            return nick_name;
        }

        public String getUser_image() {
            return user_image;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setUser_image(String user_image) {
            this.user_image = user_image;
        }
    }

}
