/*
 * Holds one task record parsed by Gson: order id, name, points both as a long and as a string, a
 * numeric status with its display name, a time string, step number and title, icon and conversion
 * flow. toString prints every field for logging. Two constants name status values, but nothing
 * here checks a parsed status against them, and statusName is stored as sent rather than derived
 * from status.
 */
package net.youmi.overseas.offers.mvp.model;

import com.google.gson.annotations.SerializedName;

public class TaskRecordEntity {
    /**
     * A status of 0, the default when "status" is missing, matches neither constant, and neither
     * does any value other than 1 or 2.
     */
    public static final int STATUS_ONGOING = 1;
    public static final int STATUS_REWARDED = 2;

    @SerializedName("oid")
    private long oid;
    @SerializedName("name")
    private String name;
    /**
     * points is a whole long, while floatPoints keeps the "points_float" value as text with no
     * conversion.
     */
    @SerializedName("points")
    private long points;
    @SerializedName("points_float")
    private String floatPoints;
    @SerializedName("status")
    private int status;
    @SerializedName("status_name")
    private String statusName;
    /**
     * Kept as the server's string; nothing here parses it as a time.
     */
    @SerializedName("time")
    private String time;
    @SerializedName("step")
    private int step;
    /**
     * The JSON key "title" is stored as stepTitle, and getStepTitle returns it.
     */
    @SerializedName("title")
    private String stepTitle;
    @SerializedName("icon")
    private String icon;
    @SerializedName("conversion_flow")
    private String conversionFlow;

    public String getConversionFlow() {
        return conversionFlow;
    }

    public String getFloatPoints() {
        return floatPoints;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public long getOid() {
        return oid;
    }

    public long getPoints() {
        return points;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public int getStep() {
        return step;
    }

    public String getStepTitle() {
        return stepTitle;
    }

    public String getTime() {
        return time;
    }

    public void setConversionFlow(String conversionFlow) {
        this.conversionFlow = conversionFlow;
    }

    public void setFloatPoints(String floatPoints) {
        this.floatPoints = floatPoints;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOid(long oid) {
        this.oid = oid;
    }

    public void setPoints(long points) {
        this.points = points;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setStepTitle(String stepTitle) {
        this.stepTitle = stepTitle;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "TaskRecordEntity{" +
                "oid=" + oid +
                ", name='" + name + '\'' +
                ", points=" + points +
                ", floatPoints='" + floatPoints + '\'' +
                ", status=" + status +
                ", statusName='" + statusName + '\'' +
                ", time='" + time + '\'' +
                ", step=" + step +
                ", stepTitle='" + stepTitle + '\'' +
                ", icon='" + icon + '\'' +
                ", conversionFlow='" + conversionFlow + '\'' +
                '}';
    }
}
