/*
 * Serializable container that groups reading records by action: each ReportsBean pairs an action
 * string with a list of ReadNewsBean items, and the outer bean holds a list of such groups.
 */
package com.me.module.main.profile.balance.bean;

import com.me.common.bean.ReadNewsBean;

import java.io.Serializable;
import java.util.List;

public class ReportReadNewsBean implements Serializable {


    private List<ReportsBean> reports;

    public List<ReportsBean> getReports() {
        return reports;
    }

    public void setReports(List<ReportsBean> reports) {
        this.reports = reports;
    }

    /**
     * Static nested class, so it can be created without an outer ReportReadNewsBean instance.
     */
    public static class ReportsBean {

        private String action;
        private List<ReadNewsBean> list;

        public String getAction() {
            return action;
        }

        public List<ReadNewsBean> getList() {
            return list;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setList(List<ReadNewsBean> list) {
            this.list = list;
        }
    }
}
