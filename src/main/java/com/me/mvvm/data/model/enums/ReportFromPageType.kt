/*
 * Tags the page a report comes from with a name string and a code from 1 to 10.
 */
package com.me.mvvm.data.model.enums

enum class ReportFromPageType constructor(val pageName: String, val type: Int) {
    NEWS_LIST("NEWS_LIST", 1),
    /**
     * pageName repeats this constant's name exactly, mixed casing included, so matching on
     * pageName must use that same spelling.
     */
    NEWS_DETAIl("NEWS_DETAIl", 2),
    NGOBROL_LIST("NGOBROL_LIST", 3),
    NGOBROL_DETAIL("NGOBROL_DETAIL", 4),
    HOT_VIDEO_LIST("HOT_VIDEO_LIST", 5),
    VIDEO_LIST("VIDEO_LIST", 6),
    VIDEO_DETAIL("VIDEO_DETAIL", 7),
    TRENDING_LIST("TRENDING_LIST", 8),
    TRENDING_DETAIL("TRENDING_DETAIL", 9),
    HOT_NEWS_LIST("HOT_NEWS_LIST", 10)

}
