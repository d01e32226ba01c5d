/*
 * Models the detail of one task: icon, name, numeric oid, current step, last click time string,
 * package name, point and payout totals, and a "steps" list of TaskStep. Each TaskStep carries its
 * own id, title, description, two action links, step number, point, payout string, remaining click
 * interval, payout type, experience duration and record status. Nothing here ties currentStep to
 * an entry of the list or totPoint to the sum of step points, so any such relation rests only on
 * the data the server sends.
 */
package net.youmi.overseas.offers.mvp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskDetailEntity {
    public static class TaskStep{
        /**
         * These are compile-time constants, so callers that compare against them have the values
         * inlined at compile time; changing a value requires those callers to be recompiled.
         */
        public static final int TYPE_POSTBACK = 1;
        public static final int TYPE_APP_INSTALL = 2;
        public static final int TYPE_APP_EXPERIENCE = 3;

        /**
         * Step ids are longs, so values beyond the int range parse.
         */
        @SerializedName("id")
        private long id;
        @SerializedName("title")
        private String title;
        @SerializedName("description")
        private String description;
        /**
         * Two links are kept, from "action_link" and "action_link_android"; either is null when
         * its key is missing, and nothing here chooses between them.
         */
        @SerializedName("action_link")
        private String actionLink;
        @SerializedName("action_link_android")
        private String actionLinkAndroid;
        @SerializedName("step")
        private int step;
        /**
         * Per-step point is an int and payout stays a string, with no number parsing of payout in
         * this class.
         */
        @SerializedName("point")
        private int point;
        @SerializedName("payout")
        private String payout;
        /**
         * A long that is 0 when the key is missing; its unit is whatever the server uses, and
         * nothing here counts it down.
         */
        @SerializedName("remain_click_interval")
        private long remainClickInterval;
        @SerializedName("payout_type")
        private int payoutType;
        /**
         * experienceDuration, payoutType and recordStatus are bare ints with no range check, each
         * 0 when its key is missing.
         */
        @SerializedName("experience_duration")
        private int experienceDuration;
        @SerializedName("record_status")
        private int recordStatus;

        public String getActionLink() {
            return actionLink;
        }

        public String getActionLinkAndroid() {
            return actionLinkAndroid;
        }

        public String getDescription() {
            return description;
        }

        public int getExperienceDuration() {
            return experienceDuration;
        }

        public long getId() {
            return id;
        }

        public String getPayout() {
            return payout;
        }

        public int getPayoutType() {
            return payoutType;
        }

        public int getPoint() {
            return point;
        }

        public int getRecordStatus() {
            return recordStatus;
        }

        public long getRemainClickInterval() {
            return remainClickInterval;
        }

        public int getStep() {
            return step;
        }

        public String getTitle() {
            return title;
        }

        public void setActionLink(String actionLink) {
            this.actionLink = actionLink;
        }

        public void setActionLinkAndroid(String actionLinkAndroid) {
            this.actionLinkAndroid = actionLinkAndroid;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setExperienceDuration(int experienceDuration) {
            this.experienceDuration = experienceDuration;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setPayout(String payout) {
            this.payout = payout;
        }

        public void setPayoutType(int payoutType) {
            this.payoutType = payoutType;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public void setRecordStatus(int recordStatus) {
            this.recordStatus = recordStatus;
        }

        public void setRemainClickInterval(long remainClickInterval) {
            this.remainClickInterval = remainClickInterval;
        }

        public void setStep(int step) {
            this.step = step;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    @SerializedName("icon")
    private String icon;
    @SerializedName("name")
    private String name;
    @SerializedName("oid")
    private long oid;
    /**
     * A bare int; nothing here checks that it matches the step of any entry in taskStepList.
     */
    @SerializedName("current_step")
    private int currentStep;
    /**
     * "clk_dt" is kept as the server's string; no time parsing happens here.
     */
    @SerializedName("clk_dt")
    private String lastClickTime;
    /**
     * "package" is a Java keyword and cannot name a field, so this annotation is what lets that
     * key bind to packageName.
     */
    @SerializedName("package")
    private String packageName;
    /**
     * Null when "steps" is missing; the getter returns the stored list itself.
     */
    @SerializedName("steps")
    private List<TaskStep> taskStepList;
    /**
     * totPoint is an int while totPayout is a string; neither is computed from the steps.
     */
    @SerializedName("tot_point")
    private int totPoint;
    @SerializedName("tot_payout")
    private String totPayout;

    public int getCurrentStep() {
        return currentStep;
    }

    public String getIcon() {
        return icon;
    }

    public String getLastClickTime() {
        return lastClickTime;
    }

    public String getName() {
        return name;
    }

    public long getOid() {
        return oid;
    }

    public String getPackageName() {
        return packageName;
    }

    public List<TaskStep> getTaskStepList() {
        return taskStepList;
    }

    public String getTotPayout() {
        return totPayout;
    }

    public int getTotPoint() {
        return totPoint;
    }

    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLastClickTime(String lastClickTime) {
        this.lastClickTime = lastClickTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOid(long oid) {
        this.oid = oid;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setTaskStepList(List<TaskStep> taskStepList) {
        this.taskStepList = taskStepList;
    }

    public void setTotPayout(String totPayout) {
        this.totPayout = totPayout;
    }

    public void setTotPoint(int totPoint) {
        this.totPoint = totPoint;
    }
}
