/*
 * Binds one NewsDetailBean into the three-image row layout as item view type 2. convert sizes the
 * three images to equal shares of the screen width and wires the more view to a TagSelectDialog.
 * Inside a try block it then fills counters, title colour, the source badge, time, images and the
 * NGO layout. After the try, applyViewType uses NewsListAdapter.getDetailViewType to choose which
 * images show and how large the first one is. Because applyViewType runs last, its choices
 * override earlier ones, including tvSource's visibility. Dismissing the dialog posts the item's
 * id on the default EventBus.
 */
package news

import com.daldavex.norvano.R
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.category.CategoryIds
import app.config.AppConfig
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.me.common.util.ImageLoader
import com.me.common.util.IntegerStringPair
import com.me.common.util.NewsTimeFormatter
import com.me.common.util.UiUtils
import com.me.common.view.TagSelectDialog
import com.me.module.other.news.adapter.NewsListAdapter
import com.me.mvvm.data.model.bean.NewsDetailBean
import db.DensityUtils
import org.greenrobot.eventbus.EventBus

class NewsThreeImageProvider(
    private val allowChannelTag: Boolean,
    private val mNgoTitle: String
) : BaseItemProvider<NewsDetailBean>() {

    override val layoutId: Int
        get() = R.layout.item_news_three_image

    override val itemViewType: Int
        get() = 2

    override fun convert(baseViewHolder: BaseViewHolder, entity: NewsDetailBean) {
        val newsId = entity.newsId
        val channelId = entity.channelId

        val tvUpcount = baseViewHolder.getView<TextView>(R.id.tvUpcount)
        val tvBrowse = baseViewHolder.getView<TextView>(R.id.tvBrowse)
        val tvComment = baseViewHolder.getView<TextView>(R.id.tvComment)
        val tvTitle = baseViewHolder.getView<TextView>(R.id.tv_title_news_three_image)
        val tvSource = baseViewHolder.getView<TextView>(R.id.tv_source_news_three_image)
        val tvTime = baseViewHolder.getView<TextView>(R.id.tv_time_news_three_image)
        val ivPic1 = baseViewHolder.getView<ImageView>(R.id.iv_pic_news_three_image_1)
        val ivPic2 = baseViewHolder.getView<ImageView>(R.id.iv_pic_news_three_image_2)
        val ivPic3 = baseViewHolder.getView<ImageView>(R.id.iv_pic_news_three_image_3)
        val moreView = baseViewHolder.getView<TextView>(R.id.layout_more_news_three_image)
        val layoutNgo = baseViewHolder.getView<View>(R.id.layout_ngo)

        // For example, with a 1080px screen at density 3, 40dp is 120px, so width is (1080 - 120)
        // / 3 = 320 and height is 320 * 2 / 3 = 213 after integer division.
        val width = (DensityUtils.screenWidth(context) - DensityUtils.dpToPx(context, 40f)) / 3
        val height = width * 2 / 3

        // Each image must sit in a LinearLayout or this cast throws; the cast is outside the try,
        // so the error reaches the caller. Resetting all three sizes on every bind also undoes any
        // size change applyViewType made for a previous item.
        var pic1Params = ivPic1.layoutParams as LinearLayout.LayoutParams
        pic1Params.width = width
        pic1Params.height = height
        ivPic1.layoutParams = pic1Params

        var pic2Params = ivPic2.layoutParams as LinearLayout.LayoutParams
        pic2Params.width = width
        pic2Params.height = height
        ivPic2.layoutParams = pic2Params

        var pic3Params = ivPic3.layoutParams as LinearLayout.LayoutParams
        pic3Params.width = width
        pic3Params.height = height
        ivPic3.layoutParams = pic3Params

        tvTitle.setLineSpacing(1f, 1f)

        moreView.setOnClickListener { v ->
            showPopupMenu(newsId, v)
        }

        try {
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

            // Read items get the grey from setTitleReadColor and unread items get rgb(50, 50, 50).
            if (entity.isRead) {
                setTitleReadColor(tvTitle)
            } else {
                tvTitle.setTextColor(Color.rgb(50, 50, 50))
            }

            // Clearing the background first stops a badge from a previous type-17 item staying on
            // this row. Type 17 then gets the badge drawable and 8dp horizontal padding.
            tvSource.background = null
            if (entity.articleType == 17) {
                tvSource.visibility = VISIBLE
                tvSource.background = context.resources.getDrawable(R.drawable.bg_badge_ama)
                tvSource.setPadding(DensityUtils.dpToPx(context, 8f), 0, DensityUtils.dpToPx(context, 8f), 0)
            }
            tvSource.text = if (TextUtils.isEmpty(entity.newsSource)) "" else entity.newsSource

            // The channel rule matches the text provider but adds a null check on defaultThemeId.
            // The last argument is true only when the item has a source.
            if (entity.channelId != -10010 && (AppConfig.defaultThemeId != null && AppConfig.defaultThemeId == channelId || channelId == CategoryIds.resolveId("Latest") || allowChannelTag)) {
                if (!TextUtils.isEmpty(entity.newsSource)) {
                    NewsTimeFormatter.bindNewsDetailTime(tvTime, entity,true)
                } else {
                    NewsTimeFormatter.bindNewsDetailTime(tvTime, entity,false)
                }
            }

            tvTitle.text = entity.newsTitle

            // Each image is loaded only when its URL is non-empty, with the colourful placeholder
            // as fallback.
            if (!TextUtils.isEmpty(entity.pic1)) {
                ImageLoader.getInstance().loadImageWithTransform(context, entity.pic1, ivPic1, R.drawable.ic_no_pictures_colorful)
            }

            if (!TextUtils.isEmpty(entity.pic2)) {
                ImageLoader.getInstance().loadImageWithTransform(context, entity.pic2, ivPic2, R.drawable.ic_no_pictures_colorful)
            }

            if (!TextUtils.isEmpty(entity.pic3)) {
                ImageLoader.getInstance().loadImageWithTransform(context, entity.pic3, ivPic3, R.drawable.ic_no_pictures_colorful)
            }

            // A null title counts as length 0, so the width limit is skipped but the
            // layoutNgo update still runs.
            val length = entity.newsTitle?.length ?: 0
            // For titles longer than AppConfig.longTitleLength characters, the source is limited to
            // one line. Its max width is the screen minus 39dp minus its own measured width when
            // visible.
            if (length > AppConfig.longTitleLength) {
                tvSource.maxLines = 1
                var width = 0
                if (tvSource.visibility == VISIBLE) {
                    width = UiUtils.measureTextViewWidth(tvSource)
                }
                // For example, with a 1080px screen at density 3 and a 200px source, the maximum
                // width is 1080 - 90 - 27 - 200 = 763px.
                tvSource.maxWidth = DensityUtils.screenWidth(context) - DensityUtils.dpToPx(context, 30f) - DensityUtils.dpToPx(context, 9f) - width
            }

            if (entity.newsTitle == mNgoTitle) {
                layoutNgo.visibility = VISIBLE
            } else {
                layoutNgo.visibility = GONE
            }
        } catch (e: Exception) {
            // On failure the NGO layout is hidden rather than left in its previous state.
            e.printStackTrace()
            layoutNgo.visibility = GONE
        }

        // This runs outside the try, so exceptions from getDetailViewType or applyViewType are not
        // caught here.
        val viewType = NewsListAdapter.getDetailViewType(entity)
        applyViewType(viewType, ivPic1, ivPic2, ivPic3, tvSource)
    }

    // Shows or hides the image row and resizes the first image for the item's detail view type
    private fun applyViewType(viewType: Int, ivPic1: ImageView, ivPic2: ImageView, ivPic3: ImageView, tvSource: TextView) {
        // Only view type 1 shows the second and third images, and tvSource is always shown
        // regardless of earlier steps.
        val visibility = if (viewType == 1) View.VISIBLE else View.GONE
        ivPic2.visibility = visibility
        ivPic3.visibility = visibility
        tvSource.visibility = View.VISIBLE
        // Type 6 hides the first image, leaving no images. Type 7 makes it full width; for
        // example, on a 1080px screen at density 3, 1080 - 96 = 984 wide and 984 * 9 / 16 = 553
        // high. Type 1 copies the second image's size so all three match. Other types leave the
        // first image's visibility unchanged.
        when (viewType) {
            6 -> ivPic1.visibility = GONE
            7 -> {
                val picWidth = UiUtils.screenWidthFor(context) - DensityUtils.dpToPx(context, 32f)
                ivPic1.visibility = View.VISIBLE
                ivPic1.layoutParams.width = picWidth
                ivPic1.layoutParams.height = picWidth * 9 / 16
                val params = tvSource.layoutParams as RelativeLayout.LayoutParams
                // This requires tvSource to sit in a RelativeLayout, and it places tvSource below
                // the first image.
                params.addRule(RelativeLayout.BELOW, ivPic1.id)
            }
            1 -> {
                ivPic1.visibility = View.VISIBLE
                ivPic1.layoutParams.width = ivPic2.layoutParams.width
                ivPic1.layoutParams.height = ivPic2.layoutParams.height
            }
        }
    }

    /**
     * Sets a fixed grey of rgb(159, 159, 159) for read titles.
     */
    fun setTitleReadColor(textView: TextView) {
        textView.setTextColor(Color.rgb(159, 159, 159))
    }

    /**
     * The callback runs once when the dialog anchored to the more view is dismissed.
     */
    private fun showPopupMenu(newsId: Int, v: View) {
        val dialog = TagSelectDialog(context, v, object : TagSelectDialog.DismissCallback {
            override fun onDismissed(confirm: Boolean) {
                postNewsEventFromImages(newsId, confirm)
            }
        })
        dialog.show()
    }

    /**
     * Only newsId and null are posted; the confirm flag is not included in the event.
     */
    private fun postNewsEventFromImages(newsId: Int, confirm: Boolean) {
        EventBus.getDefault().post(IntegerStringPair(newsId, null))
    }
}
