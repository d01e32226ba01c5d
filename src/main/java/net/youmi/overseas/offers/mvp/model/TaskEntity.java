/*
 * Holds one task as Gson parses it: a long id, icon, name, conversion flow text, tracking link,
 * payout string, record status and point count. toString prints every field for logging and wraps
 * the string fields in single quotes, so a null prints as 'null'.
 */
package net.youmi.overseas.offers.mvp.model;

import com.google.gson.annotations.SerializedName;

public class TaskEntity {
    @SerializedName("id")
    private long id;
    @SerializedName("icon")
    private String icon;
    @SerializedName("name")
    private String name;
    /**
     * Conversion flow and tracking link stay plain strings; nothing here checks that the link is
     * well formed.
     */
    @SerializedName("conversion_flow")
    private String conversionFlow;
    @SerializedName("tracking_link")
    private String trackingLink;
    /**
     * payout is text while point is an int, and neither is derived from the other here.
     */
    @SerializedName("payout")
    private String payout;
    /**
     * A bare int that is 0 when "record_status" is missing; no named values for it are declared in
     * this class.
     */
    @SerializedName("record_status")
    private int recordStatus;
    @SerializedName("point")
    private int point;

    public String getConversionFlow() {
        return conversionFlow;
    }

    public String getIcon() {
        return icon;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPayout() {
        return payout;
    }

    public int getPoint() {
        return point;
    }

    public int getRecordStatus() {
        return recordStatus;
    }

    public String getTrackingLink() {
        return trackingLink;
    }

    public void setConversionFlow(String conversionFlow) {
        this.conversionFlow = conversionFlow;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPayout(String payout) {
        this.payout = payout;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setRecordStatus(int recordStatus) {
        this.recordStatus = recordStatus;
    }

    public void setTrackingLink(String trackingLink) {
        this.trackingLink = trackingLink;
    }

    @Override
    public String toString() {
        return "TaskEntity{" +
                "id=" + id +
                ", icon='" + icon + '\'' +
                ", name='" + name + '\'' +
                ", conversionFlow='" + conversionFlow + '\'' +
                ", trackingLink='" + trackingLink + '\'' +
                ", payout='" + payout + '\'' +
                ", recordStatus=" + recordStatus +
                ", point=" + point +
                '}';
    }
}
