package com.me.mvvm.data.model.enums

/**
 * Code should match on type, not ordinal. They already differ, since HomeCarousel is ninth but has
 * type 10. Every type is distinct, so a lookup by type finds exactly one constant.
 */
enum class ArticleType(val type: Int) {

    All(0),
    News(1),

    Topic(2),
    // 人工热点编辑
    HotNews(3),
    Post(4),
    Media(5),

    // 媒体列表
    MediaList(6),

    // 系统数据
    System(7),

    // 段子数据
    Joke(8),

    // 首页banner数据
    HomeCarousel(10),

    // 首页人工 html 三图特殊展示
    TopNews(11),

    // 标题加大图
    ImageNews(16),

    // 朋友圈
    FriendsCircle(32),

    // 排行榜
    HotComments(64),

    // ad
    FACEBOOK_ADV_THREE_IMAGE_WITH_TITLE(90),
    /**
     * Ad codes are grouped by source: 90–93, 100–103, 110–114 and 130–133.
     */
    FACEBOOK_ADV_BIG_IMAGE(91),
    FACEBOOK_ADV_IMAGE_WITH_TITLE(92),
    FACEBOOK_ADV_VIDEO(93),

    YOMOBE_ADV_BIG_IMAGE(100),
    YOBOBE_ADV_IMAGE_WITH_TITLE(101),
    YOMOBE_ADV_VIDEO(102),
    YOMOBE_ADV_THREE_IMAGE_WITH_TITLE(103),

    // norvano ad 开始
    // 大图
    NORVANO_ADV_BIG_IMAGE(110),
    // 标题
    NORVANO_ADV_IMAGE_WITH_TITLE(111),
    // 视频
    NORVANO_ADV_VIDEO(112),
    //三图
    NORVANO_ADV_THREE_IMAGE_WITH_TITLE(113),
    //Norvano Gif
    NORVANO_ADV_GIF(114),
    WebPage(128),

    //ADV Smaato
    SMAATO_ADV_NORMAL_IMAGE(130),
    SMAATO_ADV_NORMAL_BIGIMAGE(131),
    SMAATO_ADV_VIDEO(133),

    THIRD_ADV(200),
    // 用户模块
    User(256),

    // 视频模块
    Video(512),

    // 发现模块
    Trending(1024),

    // Ngobrol频道
    Ngobrol(2048),

    //推荐中的Facebook 作品
    FB(4096),

    // isHome
    IsHomeApp(8192),

    // isPriorityShow
    IsPriorityShow(16384),

    // 包含评论多次评论时间和评论 的详情页
    EventContentPage(32778),

    /**
     * From here on the codes are not powers of two, so they cannot be combined as bit flags.
     */
    FirstScreenNews(65556),

    FirstScreenVideo(131112),

    // video 编辑
    EditVideo(131113),

    // trending 模块的发现
    TrendingNews(131114),

    // 推荐流里直接使用  media 数据
    RecommendMedia(131115),

    // 推荐流使用 tag 数据
    RecommendTag(131116),

    // webview
    NewsWebView(131117);
}
