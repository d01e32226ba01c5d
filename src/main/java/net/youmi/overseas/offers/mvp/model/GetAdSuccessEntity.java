/*
 * Holds the result Gson parses from a JSON object with keys "oid", "uid", "step_id", "points" and
 * "points_float_str", with plain getters and setters. Points arrive twice, as a long and as a
 * string.
 */
package net.youmi.overseas.offers.mvp.model;

import com.google.gson.annotations.SerializedName;

public class GetAdSuccessEntity {
    @SerializedName("oid")
    private long oid;
    /**
     * uid is an int while oid is a long, so a uid beyond the int range fails to parse.
     */
    @SerializedName("uid")
    private int uid;
    @SerializedName("step_id")
    private int stepId;
    @SerializedName("points")
    private long points;
    /**
     * Kept as text; nothing here converts it or checks that it matches points, so neither value is
     * computed from the other.
     */
    @SerializedName("points_float_str")
    private String pointsFloatStr;

    public long getOid() {
        return oid;
    }

    public long getPoints() {
        return points;
    }

    public String getPointsFloatStr() {
        return pointsFloatStr;
    }

    public int getStepId() {
        return stepId;
    }

    public int getUid() {
        return uid;
    }

    public void setOid(long oid) {
        this.oid = oid;
    }

    public void setPoints(long points) {
        this.points = points;
    }

    public void setPointsFloatStr(String pointsFloatStr) {
        this.pointsFloatStr = pointsFloatStr;
    }

    public void setStepId(int stepId) {
        this.stepId = stepId;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
