/*
 * Models one page of point records: "p", "n" and "tot" become page number, page size and total,
 * and "data" becomes a list of PointRecordEntity. Each record keeps a title, point amount,
 * creation time string, step progress, icon, arrival text, exchange status and reason, and
 * toString prints all of them. Three int constants name exchange status values, but nothing here
 * forces a parsed status to be one of them.
 */
package net.youmi.overseas.offers.mvp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PointRecordListEntity {
    public static class PointRecordEntity{
        /**
         * Compile-time constants meant for comparison with getExchangeStatus(); a parsed value
         * outside 1 to 3, or the default 0 when "exchange_status" is missing, matches none of
         * them.
         */
        public static final int PENDING = 1;
        public static final int REJECTED = 2;
        public static final int PAID = 3;

        @SerializedName("title")
        private String title;
        /**
         * point is a long, so amounts beyond the int range parse without overflow.
         */
        @SerializedName("point")
        private long point;

        /**
         * "ct" is kept as the server's string; no date parsing happens here, so any format problem
         * shows up only where a caller parses it.
         */
        @SerializedName("ct")
        private String createTime;
        /**
         * maxStep and step are independent ints; nothing checks that step stays within maxStep,
         * and both are 0 when missing, so a caller dividing step by maxStep must guard against
         * zero.
         */
        @SerializedName("max_step")
        private int maxStep;
        @SerializedName("step")
        private int step;
        @SerializedName("icon")
        private String icon;
        @SerializedName("arrival_description")
        private String arrivalDescription;
        @SerializedName("exchange_status")
        private int exchangeStatus;
        /**
         * Null when "reason" is missing.
         */
        @SerializedName("reason")
        private String reason;

        public String getArrivalDescription() {
            return arrivalDescription;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getExchangeStatus() {
            return exchangeStatus;
        }

        public String getIcon() {
            return icon;
        }

        public int getMaxStep() {
            return maxStep;
        }

        public long getPoint() {
            return point;
        }

        public String getReason() {
            return reason;
        }

        public int getStep() {
            return step;
        }

        public String getTitle() {
            return title;
        }

        public void setArrivalDescription(String arrivalDescription) {
            this.arrivalDescription = arrivalDescription;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setExchangeStatus(int exchangeStatus) {
            this.exchangeStatus = exchangeStatus;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setMaxStep(int maxStep) {
            this.maxStep = maxStep;
        }

        public void setPoint(long point) {
            this.point = point;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setStep(int step) {
            this.step = step;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public String toString() {
            // String fields are wrapped in single quotes, so a null prints as 'null'.
            return "PointRecordEntity{" +
                    "title='" + title + '\'' +
                    ", point=" + point +
                    ", createTime='" + createTime + '\'' +
                    ", maxStep=" + maxStep +
                    ", step=" + step +
                    ", icon='" + icon + '\'' +
                    ", exchangeStatus=" + exchangeStatus +
                    ", reason='" + reason + '\'' +
                    ", arrivalDescription='" + arrivalDescription + '\'' +
                    '}';
        }
    }

    /**
     * pageNum and pageSize are ints while total is a long, so a record count beyond the int range
     * still parses.
     */
    @SerializedName("p")
    private int pageNum;
    @SerializedName("n")
    private int pageSize;
    @SerializedName("tot")
    private long total;
    /**
     * Null when "data" is missing; an empty JSON array gives an empty list.
     */
    @SerializedName("data")
    private List<PointRecordEntity> pointRecordEntityList;

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<PointRecordEntity> getPointRecordEntityList() {
        return pointRecordEntityList;
    }

    public long getTotal() {
        return total;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPointRecordEntityList(List<PointRecordEntity> pointRecordEntityList) {
        this.pointRecordEntityList = pointRecordEntityList;
    }

    public void setTotal(long total) {
        this.total = total;
    }


}
