package net.youmi.overseas.offers.utils;

/**
 * Values do not follow declaration order (UNKNOWN is 9), so use getValue(), not ordinal().
 */
public enum NetworkTypeEnum {
    /** 未连接网络 */
    NO_NETWORK(-1),
    MOBILE(0),

    /** WiFi 网络 */
    WIFI(1),

    /** 未知网络类型 */
    UNKNOWN(9),
    /** 移动网络 2G */
    MOBILE_2G(2),
    /** 移动网络 3G */
    MOBILE_3G(3),
    /** 移动网络 4G */
    MOBILE_4G(4),
    /** 移动网络 5G */
    MOBILE_5G(5);

    private int value;

    NetworkTypeEnum(int value){
        this.value = value;
    }

    public int getValue(){
        return value;
    }
}
