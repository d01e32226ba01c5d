package com.me.module.main.profile.balance.bean;

import com.me.common.bean.BaseBean;

import java.util.List;

/**
 * The rows of the profile menu sent by the server: each with an id, a name, an icon, a subtitle
 * and the deep link it opens.
 */
public class UserFunctionsBean extends BaseBean<UserFunctionsBean.DataList> {

    public static class DataList {
        private List<MenuListBean> list;

        public List<MenuListBean> getList() {
            return list;
        }

        public void setList(List<MenuListBean> list) {
            this.list = list;
        }
    }

    public static class MenuListBean {
        private int id;
        private String name;
        private String icon;
        private String link;
        private String subtitle;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }
    }
}
