/*
 * Maps each news content kind to a fixed integer code, 0 to 3.
 */
package com.me.mvvm.data.model.enums

enum class NewsContentType(val type: Int){
    News(0),
    Discover(1),
    HighQualityNews(2),
    TopicNews(3)
}
