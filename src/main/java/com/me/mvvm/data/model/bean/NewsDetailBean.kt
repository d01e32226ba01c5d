package com.me.mvvm.data.model.bean

data class NewsCommentRequestBean(
    var key: Int = 1,
    var pageNo: Int = 1,
    var articleId: Long = 0L,
    var articleType: Int = 3,
    var pageSize: Int = 15
)

/**
 * Builds a new video item from a news item. Fields not copied here keep SelectedVideoBeanItem's
 * own defaults.
 */
fun newsToVideo(newsEntity: NewsDetailBean): SelectedVideoBeanItem {
    var video = SelectedVideoBeanItem()
    video.videoListId = newsEntity.newsId
    video.browseCount = newsEntity.browseCount
    video.title = newsEntity.newsTitle
    video.videoChannelId = newsEntity.channelId
    video.commentCount = newsEntity.commentCount
    video.downCount = newsEntity.downCount
    video.upCount = newsEntity.upCount
    video.isUp = newsEntity.isUp
    video.isCollected = newsEntity.isCollected
    video.videoPic = newsEntity.pic1
    video.videoTime = newsEntity.videoTime
    video.videoType = newsEntity.videoType
    /**
     * forwardCount maps to shareCount.
     */
    video.shareCount = newsEntity.forwardCount
    video.shareUrl = newsEntity.newsShareUrl
    video.source = newsEntity.newsSource
    video.videoUrl = newsEntity.newsUrl
    /**
     * publishTime is turned into text by string interpolation to fill publishDate.
     */
    video.publishDate = "${newsEntity.publishTime}"
    return video

}
