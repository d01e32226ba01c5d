/*
 * Holds a configuration payload that Gson fills from JSON, binding snake_case keys such as
 * "is_check" and "button_background_color" to fields through @SerializedName, and gives every
 * field a plain getter and setter. No method reads another field or checks a value, so any rule
 * about what a value means lives with the callers. A key missing from the JSON leaves its field at
 * the Java default: 0 for the int fields, false for the boolean and null for the strings.
 */
package net.youmi.overseas.offers.mvp.model;

import com.google.gson.annotations.SerializedName;

public class ConfigEntity {
    /**
     * Gson binds by the annotation string, not the field name, so renaming this field keeps
     * parsing intact while editing "is_check" breaks it. The three flags here are ints, so the
     * JSON must carry numbers; a JSON true or false does not parse into them.
     */
    @SerializedName("is_check")
    private int isCheckVpn;

    @SerializedName("is_check_proxy")
    private int isCheckProxy;

    @SerializedName("client_cb")
    private int clientCallback;

    @SerializedName("button_currency_icon")
    private String btnCurrencyIcon;

    /**
     * Colour and icon values stay raw strings, and nothing here checks their format, so a
     * malformed value reaches whatever code later parses it.
     */
    @SerializedName("button_background_color")
    private String btnBackgroundColor;

    @SerializedName("button_text_color")
    private String btnTextColor;

    @SerializedName("title_background_color")
    private String titleBackgroundColor;

    @SerializedName("title_text")
    private String titleText;

    @SerializedName("title_text_color")
    private String titleTextColor;

    @SerializedName("new_user_guide_popup")
    private String newUserGuidePopup;

    /**
     * An absent "daily_limit" and an explicit 0 both read back as 0, so callers cannot tell them
     * apart from this field alone.
     */
    @SerializedName("daily_limit")
    private int dailyLimit;

    /**
     * Unlike the int flags above, this key maps to a real boolean; its getter is
     * isEnableCollectDevSnap and its setter setEnableCollectDevSnap.
     */
    @SerializedName("enable_collect_dev_snap")
    private boolean isEnableCollectDevSnap;

    /**
     * The unit of this interval is not fixed by this class; it is whatever number the server
     * sends, or 0 when the key is missing.
     */
    @SerializedName("collect_interval")
    private int collectInterval;

    public String getBtnBackgroundColor() {
        return btnBackgroundColor;
    }

    public String getBtnCurrencyIcon() {
        return btnCurrencyIcon;
    }

    public String getBtnTextColor() {
        return btnTextColor;
    }

    public int getClientCallback() {
        return clientCallback;
    }

    public int getDailyLimit() {
        return dailyLimit;
    }

    public boolean isEnableCollectDevSnap(){
        return isEnableCollectDevSnap;
    }

    public int getCollectInterval() {return collectInterval;}

    public int getIsCheckProxy() {
        return isCheckProxy;
    }

    public int getIsCheckVpn() {
        return isCheckVpn;
    }

    public String getNewUserGuidePopup() {
        return newUserGuidePopup;
    }

    public String getTitleBackgroundColor() {
        return titleBackgroundColor;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getTitleTextColor() {
        return titleTextColor;
    }

    public void setBtnBackgroundColor(String btnBackgroundColor) {
        this.btnBackgroundColor = btnBackgroundColor;
    }

    public void setBtnCurrencyIcon(String btnCurrencyIcon) {
        this.btnCurrencyIcon = btnCurrencyIcon;
    }

    public void setBtnTextColor(String btnTextColor) {
        this.btnTextColor = btnTextColor;
    }

    public void setClientCallback(int clientCallback) {
        this.clientCallback = clientCallback;
    }

    public void setDailyLimit(int dailyLimit) {
        this.dailyLimit = dailyLimit;
    }

    public void setEnableCollectDevSnap(boolean enableCollectDevSnap) {
        isEnableCollectDevSnap = enableCollectDevSnap;
    }

    public void setIsCheckProxy(int isCheckProxy) {
        this.isCheckProxy = isCheckProxy;
    }

    public void setIsCheckVpn(int isCheckVpn) {
        this.isCheckVpn = isCheckVpn;
    }

    public void setNewUserGuidePopup(String newUserGuidePopup) {
        this.newUserGuidePopup = newUserGuidePopup;
    }

    public void setTitleBackgroundColor(String titleBackgroundColor) {
        this.titleBackgroundColor = titleBackgroundColor;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setTitleTextColor(String titleTextColor) {
        this.titleTextColor = titleTextColor;
    }
}
