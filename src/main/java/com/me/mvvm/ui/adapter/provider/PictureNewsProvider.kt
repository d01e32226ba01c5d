/*
 * Renders one news picture row and opens the gallery when the row is tapped. convert stores the
 * row binding, sets the item on it and starts a Glide preload of pic1. For tall images, pic1 is
 * first rewritten by resolvePicUrl to a 4:3 size. The preload has no target. The listener created
 * for that load places the result on mIvImg1/mIvImg2 itself, or shows a placeholder. It first
 * checks that the row still shows the item whose URL finished loading. screenWidth must be set by
 * onViewHolderCreated before any result arrives, because both listeners size the image from it.
 */
package com.me.mvvm.ui.adapter.provider

import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daldavex.norvano.R
import com.daldavex.norvano.databinding.ItemPictureNewBinding
import com.me.common.entity.NewsEntity
import com.me.common.util.ImageLoader
import com.me.common.util.UiUtils
import com.me.module.other.gallery.activity.PictureGalleryActivity
import com.me.module.other.imageshow.ImageShowActivity
import com.me.mvvm.data.model.bean.NewsDetailBean
import com.me.mvvm.viewmodel.HistoryRecord
import me.norvano.cpframe.ui.ActivityTracker
import utils.JsonUtils

/**
 * Item provider for view type 7: one news picture, loaded by Glide preload and placed on the views
 * by the listener classes. binding holds the most recently bound item's row binding, and each
 * listener keeps the row binding of the load that created it and reads that row's bound item.
 */
class PictureNewsProvider : NorvanoBaseItemProvider<NewsDetailBean>() {

    /**
     * Reassigned on every convert call and readable from outside; the listeners use their own
     * copy, not this field.
     */
    var binding: ItemPictureNewBinding? = null
        private set
    /**
     * One LayoutParams instance is assigned to mIvImg1 or mIvImg2 on several paths, in every row
     * that takes them.
     */
    private val fullWidthParams = RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
    )
    /**
     * Stays 0 until the first view holder is created; it is used as the target width for scaling
     * loaded images.
     */
    private var screenWidth = 0
    /**
     * Holds the last non-empty result of resolvePicUrl and the pic1 it was parsed from; a call
     * with the same pic1 returns it without parsing again.
     */
    private var cachedPicUrl: String? = null
    private var cachedPicSource: String? = null

    private fun resolvePicUrl(pic1: String): String {
        val cached = cachedPicUrl
        // A hit needs both a non-empty cached result and an identical source string; any other
        // pic1 is parsed again and replaces the single cached pair.
        if (!cached.isNullOrEmpty() && pic1 == cachedPicSource) return cached
        val picUrl = scaleImageUrl(pic1)
        cachedPicSource = pic1
        cachedPicUrl = picUrl
        return picUrl
    }

    /**
     * 当图片高度超过宽度的4/3时，把URL中的尺寸段改为按4:3裁剪的尺寸
     */
    private fun scaleImageUrl(picUrl: String): String {
        // The size segment starts at the first 'A' in the URL. In it, the width sits between that
        // 'A' and the next one, and the height runs from there to the first '.'.
        val index = picUrl.indexOf("A")
        val imgUrl = picUrl.substring(index)
        val nextIndex = imgUrl.indexOf("A", 1)
        val dotIndex = imgUrl.indexOf(".")
        val widthValue = imgUrl.substring(1, nextIndex)
        val heightValue = imgUrl.substring(nextIndex + 1, dotIndex)
        val width = widthValue.toFloat()
        val height = heightValue.toFloat()

        // This is the tallest height kept unchanged. For "x_A300A500.jpg", width is 300 and height
        // is 500, so the limit is 400; 400 < 500, so the URL is rebuilt as "x_300A400A1A90.jpg".
        // With A300A400 the original URL is returned.
        val scaledHeight = 4 * width / 3
        if (scaledHeight >= height) return picUrl

        val finalWidth = width.toInt()
        val finalHeight = scaledHeight.toInt()
        val newImgUrl = "${finalWidth}A${finalHeight}A1A90"
        // lastDotIndex holds the position of the first '_'. Everything up to and including it is
        // kept, then the new size segment and the extension from the last '.'.
        val lastDotIndex = picUrl.indexOf("_")
        val lastFileType = picUrl.substring(picUrl.lastIndexOf("."))
        return picUrl.substring(0, lastDotIndex + 1) + newImgUrl + lastFileType
    }

    /**
     * 加载图片的主方法
     */
    private fun loadPictures(binding: ItemPictureNewBinding, data: NewsDetailBean) {
        // The item must be on the binding before loading, because the listener's onResourceReady
        // reads b.data to reject results for an item the row no longer shows.
        binding.data = data

        binding.mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiUtils.getCachedOnePicTitleSize().toFloat())

        // imageType 2 takes the GIF path and hides the "more" label. Other types hide mIvImg2
        // until DrawableLoadListener shows it.
        if (data.imageType == 2) {
            binding.mTvPicMore.visibility = View.GONE
            val glideListener = GifLoadListener().apply { this.binding = binding }
            data.pic1?.let { picUrl ->
                val resolvedUrl = resolvePicUrl(picUrl)
                // The null target means nothing is drawn by Glide; the listener applies the result
                // and returns true.
                ImageLoader.getInstance().preloadGif(context, resolvedUrl, null, glideListener)
            }
        } else {
            binding.mIvImg2.visibility = View.GONE
            val glideListener = DrawableLoadListener().apply { this.binding = binding }
            data.pic1?.let { picUrl ->
                val resolvedUrl = resolvePicUrl(picUrl)
                ImageLoader.getInstance().preload(context, resolvedUrl, null, glideListener)
            }
        }
    }

    /**
     * 设置点击事件监听
     */
    private fun bindClickListeners(binding: ItemPictureNewBinding, data: NewsDetailBean) {
        // Opens the full image viewer with the unmodified pic1, not the resized URL.
        binding.mTvPicMore.setOnClickListener {
            val picList = ArrayList<String>()
            data.pic1?.let { picList.add(it) }
            ImageShowActivity.showImage(ActivityTracker.getInstance().liveTopActivity, binding.mIvImg1, picList)
        }
        // Tapping mIvImg2 retries the load and shows a spinning icon meanwhile. The loaded
        // drawable replaces the icon, and onLoadFailed clears the animation.
        binding.mIvImg2.setOnClickListener {
            loadPictures(binding, data)

            val retateAnim = AnimationUtils.loadAnimation(context, R.anim.rotate_anim)
            binding.mIvImg2.setImageResource(R.mipmap.icon_ps_white)
            binding.mIvImg2.startAnimation(retateAnim)
        }
    }

    /**
     * binding holds the most recently bound item's row binding and is set before loading.
     */
    override fun convert(helper: BaseViewHolder, data: NewsDetailBean) {
        // helper.getBinding only returns a binding because onViewHolderCreated bound the item
        // view.
        binding = helper.getBinding<ItemPictureNewBinding>()
        val itemBinding = binding ?: return
        itemBinding.recommendContent = false

        loadPictures(itemBinding, data)

        bindClickListeners(itemBinding, data)
    }

    override val itemViewType: Int
        get() {
        return 7
    }

    override val layoutId: Int
        get() {
        return R.layout.item_picture_new
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
        // Refreshed each time a holder is created, so a width change only takes effect for holders
        // created after it.
        screenWidth = UiUtils.getDisplayWidth()
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: NewsDetailBean, position: Int) {
        super.onClick(helper, view, data, position)
        try {
            // The item is converted to NewsEntity by serializing to JSON and parsing back. Any
            // failure skips opening the gallery, but the history record below is still written.
            val newsEntity = JsonUtils.fromJson(
                JsonUtils.toJson(data),
                NewsEntity::class.java
            )
            PictureGalleryActivity.newInstance(context, newsEntity)
        } catch (e: Exception) {
            // ignore
        }
        HistoryRecord.insert(data)
    }

    inner class DrawableLoadListener : RequestListener<android.graphics.drawable.Drawable> {

        var binding: ItemPictureNewBinding? = null

        /**
         * Shows the img_zwt placeholder centered in mIvImg1. Returning true tells Glide the
         * failure is handled.
         */
        override fun onLoadFailed(
            exception: GlideException?,
            model: Any?,
            target: Target<android.graphics.drawable.Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            binding?.let { b ->
                b.mIvImg2.clearAnimation()
                b.mIvImg2.visibility = View.GONE
                b.mIvImg1.scaleType = ImageView.ScaleType.CENTER_INSIDE
                b.mIvImg1.setImageResource(R.mipmap.img_zwt)
                b.mIvImg1.layoutParams = fullWidthParams
            }

            return true
        }

        override fun onResourceReady(
            resource: android.graphics.drawable.Drawable,
            model: Any,
            target: Target<android.graphics.drawable.Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            val b = binding ?: return true
            val newsDetailBean = b.data ?: return true
            if (newsDetailBean.pic1.isNullOrBlank()) return true

            // Rejects a result whose URL differs from the row's current item, so a slow load
            // cannot paint over a row rebound to another item.
            if (model != resolvePicUrl(newsDetailBean.pic1!!)) return true
            b.mIvImg1.clearAnimation()
            b.mIvImg1.visibility = View.GONE

            val drawableHeight = resource.intrinsicHeight
            val drawableWidth = resource.intrinsicWidth

            b.mIvImg2.setImageDrawable(resource)
            b.mIvImg2.scaleType = ImageView.ScaleType.CENTER_CROP
            b.mIvImg2.visibility = View.VISIBLE

            // The image height at screen width is capped at 800 px. Example: screen 1080 and a
            // 600×800 image give 1080*800/600 = 1440 > 800, so the height becomes 800 and
            // mTvPicMore appears. A 800×400 image gives 540, so full-width params are used.
            if (screenWidth * drawableHeight / drawableWidth > 800) {
                b.mTvPicMore.visibility = View.VISIBLE
                val layoutParams = b.mIvImg2.layoutParams
                layoutParams.height = 800
                b.mIvImg2.layoutParams = layoutParams
            } else {
                b.mTvPicMore.visibility = View.GONE
                b.mIvImg2.layoutParams = fullWidthParams
            }
            return true
        }
    }

    inner class GifLoadListener : RequestListener<GifDrawable> {

        var binding: ItemPictureNewBinding? = null

        override fun onLoadFailed(
            exception: GlideException?,
            model: Any?,
            target: Target<GifDrawable>,
            isFirstResource: Boolean
        ): Boolean {
            binding?.let { b ->
                b.mIvImg2.clearAnimation()
                // Unlike the static failure path, mIvImg2 is left visible here.
                b.mIvImg2.visibility = View.VISIBLE
                b.mIvImg1.scaleType = ImageView.ScaleType.CENTER_INSIDE
                b.mIvImg1.setImageResource(R.mipmap.img_zwt)
                b.mIvImg1.layoutParams = fullWidthParams
            }
            return true
        }

        override fun onResourceReady(
            resource: GifDrawable,
            model: Any,
            target: Target<GifDrawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            val b = binding ?: return true
            val newsDetailBean = b.data ?: return true
            if (newsDetailBean.pic1.isNullOrBlank()) return true

            if (model != resolvePicUrl(newsDetailBean.pic1!!)) return true
            b.mIvImg1.clearAnimation()
            b.mIvImg1.visibility = View.GONE

            b.mIvImg2.setImageDrawable(resource)
            b.mIvImg2.scaleType = ImageView.ScaleType.CENTER_CROP
            // The drawable is placed by hand rather than through a view target, so playback is
            // started here.
            resource.start()
            val drawableHeight = resource.intrinsicHeight
            val drawableWidth = resource.intrinsicWidth
            val layoutParams = b.mIvImg2.layoutParams
            // The height keeps the GIF's aspect ratio at screen width, with no 800 px cap. For
            // example, 1080*300/400 = 810.
            layoutParams.height = screenWidth * drawableHeight / drawableWidth
            b.mIvImg2.layoutParams = layoutParams
            return true
        }
    }
}
