/*
 * Holds a user's point balance as Gson reads it from the JSON keys amount, point and unit, with
 * plain getters and setters; a key missing from the JSON leaves its field at 0 or null.
 */
package net.youmi.overseas.offers.mvp.model;

import com.google.gson.annotations.SerializedName;

public class UserPointEntity
{
    /**
     * The main screen shows amount with two decimals after unit, while point is the whole-number
     * balance.
     */
    @SerializedName(value = "amount")
    private double amount;

    @SerializedName(value = "point")
    private int point;

    @SerializedName(value = "unit")
    private String unit;

    public double getAmount()
    {
        return amount;
    }

    public int getPoint()
    {
        return point;
    }

    public String getUnit()
    {
        return unit;
    }

    public void setAmount(double amount)
    {
        this.amount = amount;
    }

    public void setPoint(int point)
    {
        this.point = point;
    }

    public void setUnit(String unit)
    {
        this.unit = unit;
    }
}
