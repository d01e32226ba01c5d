/*
 * Formats counts for display: zero becomes an empty string, values of 10000 or more are shown in
 * thousands with a K suffix, and anything else as plain digits.
 */
package com.me.topnews.util;

import java.text.DecimalFormat;

public class NumUtils {

    /**
     * 构造一个无法实例化的构造方法
     */
    public NumUtils() {
        // Every attempt to construct throws, so the class is used only through its static method.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 0 显示为空, 大于等于10000 则用K表示 <br/>
     * 其他直接显示数字
     */
    public static String intToK(int value) {
        String result = "";
        if (value == 0) {
            result = "";

        } else {
            if (value >= 10000) {

                // "#.00" prints two decimals, so 15000 gives 15.0 and then "15.00K", and 10000
                // gives "10.00K"; values below 10000 never reach this branch.
                DecimalFormat df = new DecimalFormat("#.00");
                result = df.format(value / 1000.0) + "K";
            } else {
                // Negative values also land here, so -5 becomes "-5".
                result = value + "";
            }
        }
        return result;

    }
}
