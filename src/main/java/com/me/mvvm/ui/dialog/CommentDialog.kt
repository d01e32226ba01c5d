/*
 * Shows a bottom comment dialog that posts a top-level comment, a reply to a comment, or a reply
 * inside a thread. Callers open it through one of the three show variants, which fill the mutable
 * target fields: comment id, recipient, mention names and ids, and comment type. When the view is
 * created, initData reads those fields, binds the layout to the activity-scoped
 * NewsDetailViewModel and watches the draft text. EventListener handles the buttons. Attached
 * images come either from the picker (permission callback, then openAlbum or openCamera, then
 * onActivityResult into mFilePath) or from the sticker banner (picPath), and both paths go to
 * commitComment.
 */
package com.me.mvvm.ui.dialog

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import analytics.AnalyticsTracker
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.daldavex.norvano.R
import com.daldavex.norvano.databinding.DialogBottomCommentBinding
import com.me.common.app.App
import com.me.common.util.ImagePickerUtils
import com.me.common.util.ImageLoader
import com.me.common.util.PopupDialogHelper
import com.me.common.util.UiUtils
import com.me.common.util.ToastUtils
import com.me.module.main.profile.AvatarPickerListener
import com.me.mvvm.data.model.bean.AtUserInfo
import com.me.mvvm.data.model.bean.NewsDetailBean
import com.me.mvvm.data.model.enums.ArticleType
import com.me.mvvm.ui.adapter.pager.EmotionBannerAdapter
import com.me.mvvm.viewmodel.state.NewsDetailViewModel
import app.activityresult.SocialLoginManager
import app.userprofile.UserSession
import utils.LogUtils
import utils.ResourceUtils
import java.io.File

class CommentDialog : BaseDialogFragment(), AvatarPickerListener {

    /**
     * Assigned in initData, so touching it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogBottomCommentBinding
    /**
     * Scoped to the host activity, so the draft text and comment results are shared with the
     * activity and outlive this dialog instance.
     */
    private val mViewModel: NewsDetailViewModel by activityViewModels()
    /**
     * Zero marks a direct comment; each show variant compares the new id with this one to set
     * nCommentIdChanged.
     */
    var mCommentId = 0
    var mToUserId = 0
    /**
     * Filled by the show variants and used as the input hint in initData when not blank.
     */
    var mAtUserName: String? = ""
    /**
     * Comma-separated recipient ids, e.g. "7" for a first-level reply, or "7,9,12," with a
     * trailing comma for a thread reply.
     */
    var mAtUserIds = ""
    var mUserName: String? = ""
    var mFilePath: String? = null
    var mCommentType: Int = COMMENT_TYPE_DIRECTLY
    var mArticleType: Int = ArticleType.News.type
    /**
     * True when the last show call targeted a different comment id than the one before; initData
     * then calls contentChanged on the view model.
     */
    var nCommentIdChanged = false


    companion object {

        const val SHOW_TAG = "show dialog"

        /**
         * Both request codes are handed to the photo popup; only this one is handled in
         * onRequestPermissionsResult.
         */
        const val REQUEST_READ_EXTERNAL_STORAGE_CODE = 111

        const val REQUEST_CAMERA_CODE = 112

        /**
         * Inclusive bounds on the character count checked in onPostClick, so 4 to 1000 characters
         * pass.
         */
        const val MIN_LENGTH = 4

        const val MAX_LENGTH = 1000

        /**
         * Passed unchanged to commitComment as the comment type.
         */
        const val COMMENT_TYPE_DIRECTLY = 0
        const val COMMENT_TYPE_FIRST = 1
        const val COMMENT_TYPE_RE = 2
    }

    // 将列表按顺序平均分成 n 份，余数依次分给前面的几份
    private fun <T> averageAssign(
        source: List<T>,
        n: Int
    ): List<List<T>> {
        val result: MutableList<List<T>> = ArrayList()
        var remainder: Int //（先计算出余数）
        // n must be positive, because zero makes the modulo throw ArithmeticException. Example: 10
        // items and n = 3 give number 3 and remainder 1. Slice 0 is subList(0,4), then offset
        // becomes 1, so the next slices are subList(4,7) and subList(7,10), with sizes 4, 3, 3.
        remainder = source.size % n
        val number = source.size / n
        //然后是商
        var offset = 0 //偏移量
        for (i in 0 until n) {
            val value: List<T>
            if (remainder > 0) {
                value = source.subList(i * number + offset, (i + 1) * number + offset + 1)
                remainder--
                offset++
            } else {
                value = source.subList(i * number + offset, (i + 1) * number + offset)
            }
            result.add(value)
        }
        return result
    }

    override fun layoutId(): Int {
        return R.layout.dialog_bottom_comment
    }

    /**
     * Removes this fragment from the manager before showing it again; commitAllowingStateLoss lets
     * the removal run even after state is saved. Any exception from either step is printed and
     * swallowed, so the dialog may not appear.
     */
    override fun show(
        manager: FragmentManager,
        tag: String?
    ) {
        try {
            manager.beginTransaction().remove(this)
                .commitAllowingStateLoss()
            super.show(manager, tag)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Called by the base class after inflation and reads the target fields set by the show
     * variants.
     */
    override fun initData() {
        binding = mBinding as DialogBottomCommentBinding
        binding.viewModel = mViewModel
        mBinding!!.lifecycleOwner = this
        if (nCommentIdChanged)
            mViewModel.contentChanged()
        if (mAtUserName.isNullOrBlank().not())
            binding.mEtContent.hint = mAtUserName
        else
            binding.mEtContent.hint = ResourceUtils.getString(R.string.comment_hint)

        val eventListener = EventListener()
        binding.click = eventListener

        // Keeps the counter and the post button in step with the draft. For example, 12 characters
        // show "12/1000"; empty text greys the button out and makes it unclickable.
        mViewModel.currentCommentContent.observe(this, {
            binding.mTvCount.text = "${it.length}/${MAX_LENGTH}"
            if (it.length == 0) {
                binding.mTvCommit.setTextColor(ResourceUtils.getColor(R.color.line_gray))
                binding.mTvCommit.setClickable(false)
            } else {
                binding.mTvCommit.setTextColor(ResourceUtils.getColor(R.color.orange3))
                binding.mTvCommit.setClickable(true)
            }
        })
        // Only logs when needDismiss is set; this observer does not dismiss the dialog.
        mViewModel.commentResultUi.observe(this, {
            if (it.needDismiss) {
                LogUtils.log("-----------remove fragment--onDismiss----->")
            }
        })
        binding.mEtContent.resetSpan(binding.mEtContent.text)
        showSoftKeyboard()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        LogUtils.log("remove fragment  onDetach")
    }

    override fun onDetach() {
        super.onDetach()
        LogUtils.log("remove fragment  onDetach")
    }

    /**
     * Moves the cursor to the end, focuses the field and asks for the keyboard. Does nothing while
     * detached, when context is null.
     */
    fun showSoftKeyboard() {
        if (context != null) {
            val imm =
                context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val editable = binding.mEtContent.text
            binding.mEtContent.setSelection(editable?.length ?: 0);
            binding.mEtContent.requestFocus()
            imm.showSoftInput(binding.mEtContent, 0)
        }
    }

    fun showReComment(
        manager: FragmentManager,
        tag: String?, articleType: Int = ArticleType.News.type,
        commentId: Int, toUserId: Int, userName: String?, atUsers: MutableList<AtUserInfo?>?,
    ) {
        show(manager, tag)
        mCommentType = COMMENT_TYPE_RE
        mArticleType = articleType
        nCommentIdChanged = mCommentId != commentId
        mCommentId = commentId
        mToUserId = toUserId
        mUserName = userName
        mAtUserIds = ""
        mAtUserIds = "$toUserId,"
        mAtUserName = ""
        mAtUserName = if (mUserName.isNullOrBlank()) "" else "@" + mUserName + " "
        if (atUsers.isNullOrEmpty().not()) {
            atUsers!!.forEach {
                val currentUserName = it?.userName
                if (currentUserName.isNullOrBlank().not()) {
                    mAtUserName = "$mAtUserName@$currentUserName "
                }
                val userId = it?.userId
                if (userId.isNullOrBlank().not()) {
                    mAtUserIds = "$mAtUserIds$userId,"
                }
            }
        }
    }

    fun showFirstLeveComment(
        manager: FragmentManager,
        tag: String?,
        articleType: Int = ArticleType.News.type,
        commentId: Int,
        toUserId: Int,
        userName: String?,
    ) {
        show(manager, tag)
        mArticleType = articleType
        nCommentIdChanged = mCommentId != commentId
        mCommentId = commentId
        mAtUserName = if (userName.isNullOrBlank()) "" else "@$userName"
        mToUserId = toUserId
        mAtUserIds = ""
        mAtUserIds = toUserId.toString()
        mCommentType = COMMENT_TYPE_FIRST
    }

    /**
     * Direct comment: clears every target field, so nCommentIdChanged is true only when the
     * previous use was a reply.
     */
    fun show(
        manager: FragmentManager,
        tag: String?,
        articleType: Int = ArticleType.News.type,
    ) {
        show(manager, tag)
        mArticleType = articleType
        nCommentIdChanged = mCommentId != 0
        mCommentId = 0
        mToUserId = 0
        mAtUserName = ""
        mAtUserIds = ""
        mCommentType = COMMENT_TYPE_DIRECTLY
    }


    /**
     * ImagePickerUtils is given mode 0 here and 1 in openCamera; the chosen file comes back
     * through onActivityResult.
     */
    override fun openAlbum() {
        ImagePickerUtils.openImagePicker(activity, 0)
    }

    /**
     * 所选图片或拍摄照片会在onActivityResult中通过ImagePickerUtils处理
     */
    override fun openCamera() {
        ImagePickerUtils.openImagePicker(
            activity,
            1
        )
    }


    fun hideSoftKeyboard() {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            (mBinding as DialogBottomCommentBinding).mEtContent.windowToken,
            0
        )
    }

    /**
     * Decides by the first requested permission: CAMERA opens the camera, anything else opens the
     * album. An empty or denied result shows a toast, and other request codes are ignored.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>, grantResults: IntArray
    ) {
        if (requestCode == REQUEST_READ_EXTERNAL_STORAGE_CODE) { // 读写手机储存空间权限请求回调
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 这里去区分角标0是相册还是相机
                if (permissions[0] == Manifest.permission.CAMERA) { // 用户请求的权限是相机
                    openCamera()
                } else {
                    openAlbum()
                }
            } else {
                ToastUtils.postToast(R.string.permission_denied_tip)
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // handleImageResult yields a file path, or an empty value for results it does not handle,
        // and those are skipped.
        val imageFile = ImagePickerUtils.handleImageResult(
            activity, requestCode, resultCode, data
        )
        if (!TextUtils.isEmpty(imageFile)) {
            // Any path containing "gif" anywhere is rejected with a toast, and no preview is
            // shown.
            if (imageFile!!.contains("gif").not()) {
                val options = RequestOptions()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                binding.mIvPic.visibility = View.VISIBLE
                binding.mIvPicDelete.visibility = View.VISIBLE
                ImageLoader.getInstance().loadImageWithRequest(
                    context, Uri.fromFile(File(imageFile))
                        .toString(), binding.mIvPic, options
                )
                mFilePath = imageFile
            } else {
                ToastUtils.postToast(R.string.pick_gif_not_supported)
            }
        }
        // Reopens the keyboard whether or not an image was accepted.
        showSoftKeyboard()
    }


    /**
     * Brings back the keyboard that onPictureClick and onPostClick hide.
     */
    override fun onDismiss() {
        showSoftKeyboard()
    }

    /**
     * Bound as binding.click so the layout calls these handlers. Each handler first drops taps
     * that UiUtils.isFastClick reports as too close together.
     */
    inner class EventListener {

        /**
         * Filled once, when the sticker banner is first opened; the lazily built adapter holds
         * this same list, so clear and addAll followed by notifyDataSetChanged update it.
         */
        val emotionPages: MutableList<List<String>> = ArrayList()
        /**
         * Sticker image chosen from the banner; sent to commitComment alongside mFilePath.
         */
        var picPath: String = ""
        val bannerAdapter: EmotionBannerAdapter by lazy {
            EmotionBannerAdapter(
                emotionPages
            )
        }

        fun onPostClick() {
            // This ignores taps that UiUtils.isFastClick reports as too close together, so one
            // post is not sent twice.
            if (UiUtils.isFastClick()) {
                return
            }
            val content = binding.mEtContent.text.toString()
            // The blank check runs before the length checks, so four spaces are reported as empty
            // rather than too short.
            if (content.isBlank()) {
                ToastUtils.postToast(R.string.cannot_empty)
                return
            }
            if (content.length < MIN_LENGTH) {
                ToastUtils.postToast(R.string.less_than_required_size)
                return
            }
            if (content.length > MAX_LENGTH) {
                ToastUtils.postToast(R.string.comment_max_size)
                return
            }
            hideSoftKeyboard()

            AnalyticsTracker.getInstance().trackEvent(
                "", "postbutton",
                "Input RecordCommentBean Page - Post Button"
            )


            // With no user id, a guest login starts instead of posting; the draft stays in place
            // and must be posted again.
            if (UserSession.getInstance().isUserIdEmpty()) {

                AnalyticsTracker.getInstance()
                    .trackPage("Login Pop Up Before RecordCommentBean")
                SocialLoginManager.getInstance().guestLogin(activity, true)
            } else {
                mViewModel.commitComment(
                    mCommentId, mToUserId, mAtUserIds, mCommentType,
                    content, mArticleType, mFilePath, picPath
                )
            }

        }

        /**
         * Resets the text and both image sources, the picker file and the sticker.
         */
        fun onClearClick() {
            if (UiUtils.isFastClick()) {
                return
            }
            binding.mEtContent.setText("")
            binding.mIvPic.setImageResource(0)
            binding.mIvPic.visibility = View.GONE
            binding.mIvPicDelete.visibility = View.GONE
            picPath = ""
            mFilePath = ""
        }

        fun onRemovePicClick() {
            if (UiUtils.isFastClick()) {
                return
            }

            binding.mIvPic.visibility = View.GONE
            binding.mIvPicDelete.visibility = View.GONE
            picPath = ""
            mFilePath = ""
        }

        /**
         * Tracks which of the two input sizes onExpandClick last applied.
         */
        private var isExpanded = false
        fun onEmotionClick() {

            if (UiUtils.isFastClick()) {
                return
            }
            // The icon's selected state doubles as the banner's open flag.
            binding.mIvEmotion.isSelected = binding.mIvEmotion.isSelected.not()

            if (binding.mIvEmotion.isSelected) {
                hideSoftKeyboard()
                AnalyticsTracker.getInstance().trackEvent(
                    "", "stickerbutton",
                    "Input RecordCommentBean Page - Sticker Button"
                )
                binding.mEmotionBanner.visibility = View.VISIBLE
                binding.mBannerIndicator.visibility = View.VISIBLE
                // With no stickers in App.pics, the banner becomes visible but nothing is sized or
                // filled.
                if (App.pics.isNotEmpty()) {
                    setHeightPercent(.6f)
                    val params = binding.mEmotionBanner.layoutParams
                    // Half the screen width, e.g. 540 px on a 1080 px wide display.
                    params.height = (UiUtils.getDisplayWidth() * 0.5).toInt()
                    binding.mEmotionBanner.layoutParams = params
                    // Pages and the click callback are set up only once per dialog instance.
                    if (binding.mEmotionBanner.adapter == null) {
                        // Pages needed for 8 stickers each, rounded up; averageAssign then
                        // balances them. For example, 20 stickers give n = 3 and pages of 7, 7 and
                        // 6.
                        val n = App.pics.size / 8 + if (App.pics.size % 8 == 0) 0 else 1
                        val pages = averageAssign(App.pics, n)
                        emotionPages.clear()
                        emotionPages.addAll(pages)
                        binding.mEmotionBanner.adapter = bannerAdapter
                        bannerAdapter.notifyDataSetChanged()
                        binding.mEmotionBanner.setIndicator(binding.mBannerIndicator, false)
                        // A tapped sticker replaces the preview and sets picPath; mFilePath is
                        // left as it is.
                        bannerAdapter.setEmotionClick {
                            picPath = it
                            binding.mIvPic.visibility = View.VISIBLE
                            binding.mIvPicDelete.visibility = View.VISIBLE
                            ImageLoader.getInstance().loadImage(context, it, binding.mIvPic)
                        }
                    }
                }
            } else {
                binding.mEmotionBanner.visibility = View.GONE
                binding.mBannerIndicator.visibility = View.GONE
            }
        }

        fun onExpandClick() {
            if (UiUtils.isFastClick()) {
                return
            }
            // Toggles between a 25% dialog with a 15% tall input and a 50% dialog with a 40% tall
            // input. On a 2000 px tall screen the input is 300 px or 800 px.
            if (isExpanded) {
                setHeightPercent(.25f)
                val params = binding.mEtContent.layoutParams
                params.height = (resources.displayMetrics.heightPixels * 0.15).toInt()
                binding.mEtContent.layoutParams = params
                isExpanded = false
            } else {
                setHeightPercent(.5f)
                val params = binding.mEtContent.layoutParams
                params.height = (resources.displayMetrics.heightPixels * 0.4).toInt()
                binding.mEtContent.layoutParams = params
                isExpanded = true
            }
            binding.mIvExpand.isSelected = isExpanded
        }

        fun onPictureClick() {
            if (UiUtils.isFastClick()) {
                return
            }
            hideSoftKeyboard()
            // Passes this dialog as the listener, so the popup can call back into openAlbum,
            // openCamera or onDismiss. It also passes both request codes for the permission
            // requests.
            PopupDialogHelper.showPhotoPickPopup(
                activity, binding.root, this@CommentDialog,
                REQUEST_CAMERA_CODE, REQUEST_READ_EXTERNAL_STORAGE_CODE
            )
        }


        fun onUpClick(item: NewsDetailBean) {

            if (UiUtils.isFastClick()) {
                return
            }
            // Flips isUp on the given bean and mirrors it on the icon; no view model call is made
            // here.
            item.isUp = !item.isUp
            binding.mIvUp.isSelected = item.isUp
        }
    }
}
