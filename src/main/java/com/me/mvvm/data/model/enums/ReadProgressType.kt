/*
 * Names two reading-progress marks, each with its own name and a percentage string.
 */
package com.me.mvvm.data.model.enums

enum class ReadProgressType constructor(val progressDes: String, val progressV: String) {
    HALF_CONTENT("HALF_CONTENT", "50%"),
    ALL_CONTENT("ALL_CONTENT", "100%")

}
