package com.me.topnews.bean;

/**
 * Device and app version facts sent with a crash report.
 */
public class CrashInfoModel {
    private String DeviceId;
    private String DeviceModel;
    private String DeviceVersionSDK;
    private String DeviceVersionRelease;
    private String VersionCode;
    private String VersionName;

    public String getDeviceId() {
        return DeviceId;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public String getDeviceModel() {
        return DeviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        DeviceModel = deviceModel;
    }

    public String getDeviceVersionSDK() {
        return DeviceVersionSDK;
    }

    public void setDeviceVersionSDK(String deviceVersionSDK) {
        DeviceVersionSDK = deviceVersionSDK;
    }

    public String getDeviceVersionRelease() {
        return DeviceVersionRelease;
    }

    public void setDeviceVersionRelease(String deviceVersionRelease) {
        DeviceVersionRelease = deviceVersionRelease;
    }

    public String getVersionCode() {
        return VersionCode;
    }

    public void setVersionCode(String versionCode) {
        VersionCode = versionCode;
    }

    public String getVersionName() {
        return VersionName;
    }

    public void setVersionName(String versionName) {
        VersionName = versionName;
    }
}
