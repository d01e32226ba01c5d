/*
 * Rounds to two decimals, halves away from zero: 2.345 becomes 2.35.
 */
package com.me.mvvm.app.ext

import java.math.BigDecimal

fun Double.roundToTwoDecimals(): Double {
    return BigDecimal.valueOf(this).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
}
