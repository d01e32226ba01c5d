/*
 * Carries coin counts, a continue count and a next timestamp, all defaulting to zero.
 */
package com.me.mvvm.data.model.bean

data class SignResponse(
    var get_coin:Int = 0,
    var total_coin:Int = 0,
    var continue_count:Int = 0,
    var next_timestamp: Long = 0
)
