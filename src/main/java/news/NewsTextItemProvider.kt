/*
 * Binds one NewsDetailBean into the text-item row layout and registers it as item view type 1 of a
 * multi-type adapter. convert first looks up the row's views and sets the play icon and NGO layout
 * to visible. It then points the overflow button at a TagSelectDialog and fills counters, title
 * colour, source, time, image, video badge and the NGO and margin views inside one try block. When
 * that dialog is dismissed, postNewsEvent posts the item's id on the default EventBus. Most steps
 * set visibility both ways, so a reused row does not keep the last item's state.
 */
package news

import com.daldavex.norvano.R
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.TextView
import app.category.CategoryIds
import app.config.AppConfig
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.me.common.util.ImageLoader
import com.me.common.util.IntegerStringPair
import com.me.common.util.NewsTimeFormatter
import com.me.common.view.TagSelectDialog
import com.me.mvvm.data.model.bean.NewsDetailBean
import utils.ResourceUtils
import timeformat.TimeFormatter
import org.greenrobot.eventbus.EventBus

/**
 * allowChannelTag forces the publish time to be bound in any channel. mNgoTitle and mNewsTitle are
 * compared by exact equality with each item's title to toggle the NGO layout and the margin view.
 */
class NewsTextItemProvider(
    private val allowChannelTag: Boolean,
    private val mNgoTitle: String,
    private val mNewsTitle: String
) : BaseItemProvider<NewsDetailBean>() {

    override val layoutId: Int
        get() = R.layout.item_news_text

    /**
     * The adapter routes items whose type is 1 to this provider, so the value must differ from the
     * other providers registered on the same adapter.
     */
    override val itemViewType: Int
        get() = 1

    override fun convert(baseViewHolder: BaseViewHolder, entity: NewsDetailBean) {
        val newsId = entity.newsId
        val channelId = entity.channelId
        val channelName = entity.channelName

        val tvUpcount = baseViewHolder.getView<TextView>(R.id.tvUpcount)
        val tvBrowse = baseViewHolder.getView<TextView>(R.id.tvBrowse)
        val tvComment = baseViewHolder.getView<TextView>(R.id.tvComment)
        val tvTitle = baseViewHolder.getView<TextView>(R.id.tv_title_news_item_text)
        val ivOverflow = baseViewHolder.getView<ImageView>(R.id.iv_overflow)
        val tvComments = baseViewHolder.getView<TextView>(R.id.tvComment)
        val tvNewsSource = baseViewHolder.getView<TextView>(R.id.tv_source_news_item_text)
        val tvTime = baseViewHolder.getView<TextView>(R.id.tv_time_news_item_text)
        val ivPic = baseViewHolder.getView<ImageView>(R.id.iv_pic_news_item_text)
        val playIcon = baseViewHolder.getView<ImageView>(R.id.iv_play_news_item_text)
        val tvVideoTime = baseViewHolder.getView<TextView>(R.id.tv_video_time_news_item_text)
        val layoutNgo = baseViewHolder.getView<View>(R.id.layout_ngo)
        val marginView = baseViewHolder.getView<View>(R.id.view_margin_news_item)

        // These defaults are overwritten by branches inside the try, so they only remain if an
        // exception stops the block before those branches run.
        playIcon.visibility = VISIBLE
        layoutNgo.visibility = VISIBLE
        tvTitle.setLineSpacing(4f, 1f)

        // The lambda captures this bind's newsId and replaces the previous listener, so a reused
        // row opens the dialog for the item it now shows.
        ivOverflow.setOnClickListener { v ->
            showPopup(newsId, v)
        }

        // Any exception is printed and swallowed, so views after the failing step keep whatever
        // the row showed before.
        try {
            // Counts of zero or less hide the view instead of showing "0"; for example, upCount 3
            // shows "3" and upCount 0 hides it.
            if (entity.upCount > 0) {
                tvUpcount.visibility = VISIBLE
                tvUpcount.text = entity.upCount.toString()
            } else {
                tvUpcount.visibility = GONE
            }

            if (entity.browseCount > 0) {
                tvBrowse.visibility = VISIBLE
                tvBrowse.text = entity.browseCount.toString()
            } else {
                tvBrowse.visibility = GONE
            }

            if (entity.commentCount > 0) {
                tvComment.visibility = VISIBLE
                tvComment.text = entity.commentCount.toString()
            } else {
                tvComment.visibility = GONE
            }

            // Read items get the grey from setReadColor and unread items get black.
            if (entity.isRead) {
                setReadColor(tvTitle)
            } else {
                tvTitle.setTextColor(Color.BLACK)
            }

            // TextUtils.isEmpty is true for null as well as "", so a missing source becomes an
            // empty label.
            tvNewsSource.text = if (TextUtils.isEmpty(entity.newsSource)) "" else entity.newsSource

            // Time is bound only when the channel is not -10010 and is the default theme, the id
            // resolved for "Latest", or allowChannelTag is set. Otherwise tvTime is left
            // untouched.
            if (entity.channelId != -10010 && (entity.channelId == AppConfig.defaultThemeId || entity.channelId == CategoryIds.resolveId("Latest") || allowChannelTag)) {
                NewsTimeFormatter.bindNewsDetailTime(tvTime, entity,false)
            }

            // tvComments uses the same view id as tvComment, so this writes to the same TextView
            // that was handled just above.
            if (entity.commentCount == 0) {
                tvComments.text = ""
            } else {
                tvComments.visibility = VISIBLE
                tvComments.text = entity.commentCount.toString()
            }
            tvTitle.text = entity.newsTitle

            // pic2 is used only when channelName is "2" and pic2 is non-empty; otherwise pic1 is
            // loaded if non-empty. If neither applies, no load is issued.
            if (channelName != null && channelName == "2" && entity.pic2 != null && !TextUtils.isEmpty(entity.pic2)) {
                ImageLoader.getInstance().loadImageWithResource(context, entity.pic2, ivPic, R.drawable.ic_no_pictures)
            } else if (!TextUtils.isEmpty(entity.pic1)) {
                ImageLoader.getInstance().loadImageWithResource(context, entity.pic1, ivPic, R.drawable.ic_no_pictures)
            }

            // Only newsType 512 shows the play icon and the videoTime duration; any other type
            // hides both.
            if (entity.newsType == 512) {
                playIcon.visibility = VISIBLE
                tvVideoTime.visibility = VISIBLE
                tvVideoTime.text = TimeFormatter.formatDuration(entity.videoTime)
            } else {
                tvVideoTime.visibility = GONE
                playIcon.visibility = GONE
            }

            // A null title never equals the non-null mNgoTitle, so it hides the layout.
            if (entity.newsTitle == mNgoTitle) {
                layoutNgo.visibility = VISIBLE
            } else {
                layoutNgo.visibility = GONE
            }

            // INVISIBLE keeps the margin's space in the layout, unlike GONE.
            if (entity.newsTitle == mNewsTitle) {
                marginView.visibility = INVISIBLE
            } else {
                marginView.visibility = VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Sets a fixed grey of rgb(159, 159, 159) for read titles.
     */
    fun setReadColor(tvTitle: TextView) {
        tvTitle.setTextColor(Color.rgb(159, 159, 159))
    }

    /**
     * The dialog is anchored to the clicked view, and its callback runs once on dismissal with the
     * confirm flag.
     */
    private fun showPopup(newsId: Int, v: View) {
        val dialog = TagSelectDialog(context, v, object : TagSelectDialog.DismissCallback {
            override fun onDismissed(confirm: Boolean) {
                postNewsEvent(newsId, confirm)
            }
        })
        dialog.show()
    }

    /**
     * The posted pair carries only newsId and null; the confirm flag is not included in the event.
     */
    private fun postNewsEvent(newsId: Int, confirm: Boolean) {
        EventBus.getDefault().post(IntegerStringPair(newsId, null))
    }
}
