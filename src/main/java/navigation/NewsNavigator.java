package navigation;

import android.app.Activity;
import android.content.Context;

import com.me.common.entity.NewsEntity;
import com.me.common.util.NavigationHelper;
import com.me.mvvm.data.model.bean.NewsDetailBean;
import com.me.mvvm.data.model.enums.ArticleType;
import com.me.mvvm.ui.activity.NewsDetailAty;

/**
 * Opens a tapped list item on the screen for its article type: video, ngobrol post, or the news
 * detail page for everything else. pageType tells the next screen where the tap came from.
 */
public class NewsNavigator {

    public static void openNews(Context context, int pageType, int channelId, NewsDetailBean bean) {
        int type = bean.getArticleType();
        if (type == ArticleType.Video.getType() && context instanceof Activity) {
            NavigationHelper.openVideoDetailSimple((Activity) context, bean.getNewsId(), pageType, channelId);
        } else if (type == ArticleType.Ngobrol.getType()) {
            NavigationHelper.openNgobrolDetailWithBean(context, bean.getNewsId(), pageType, bean);
        } else {
            NewsDetailAty.Companion.start(context, bean.getNewsId(), bean);
        }
    }

    public static void openNews(Context context, int pageType, int channelId, NewsEntity entity) {
        int type = entity.getArticleType();
        if (type == ArticleType.Video.getType() && context instanceof Activity) {
            NavigationHelper.openVideoDetailWithEntity((Activity) context, entity, 0f, pageType, channelId, false);
        } else if (type == ArticleType.Ngobrol.getType()) {
            NavigationHelper.openNgobrolDetailWithEntity(context, entity.getNewsId(), pageType, entity);
        } else {
            NewsDetailAty.Companion.start(context, entity.getNewsId(), null);
        }
    }

    public static void open(Context context, int pageType, int channelId, NewsDetailBean bean) {
        openNews(context, pageType, channelId, bean);
    }

    public static void openNewsDetail(Context context, int pageType, int channelId, NewsDetailBean bean) {
        openNews(context, pageType, channelId, bean);
    }

    public static void openNewsDetail(Context context, int pageType, int channelId, NewsEntity entity) {
        openNews(context, pageType, channelId, entity);
    }

    public static void navigate(Context context, int pageType, int channelId, NewsDetailBean bean) {
        openNews(context, pageType, channelId, bean);
    }
}
