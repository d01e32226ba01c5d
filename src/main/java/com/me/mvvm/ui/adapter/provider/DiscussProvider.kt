/*
 * Binds one discussion list item as either a poll or a news card, and handles voting and taps on
 * the item. The adapter calls onViewHolderCreated first, which attaches the data binding that
 * convert later fetches and passes to bindItem. bindItem picks the branch from vote.voteEnabled.
 * For polls, it inflates the option stubs that voteType needs and wires each option to submitVote.
 * submitVote updates the counts on screen, then calls the callback passed to setOnVoteListener. A
 * tap on the item opens the discussion detail, marks the item read and stores it in history.
 */
package com.me.mvvm.ui.adapter.provider

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daldavex.norvano.R
import com.daldavex.norvano.databinding.ItemDisscussBinding
import com.me.common.util.ImageLoader
import com.me.common.util.NavigationHelper
import com.me.common.util.UiUtils
import com.me.mvvm.data.model.bean.NewsDetailBean
import com.me.mvvm.data.model.bean.VoteBean
import com.me.mvvm.data.model.bean.VoteDetailBean
import com.me.mvvm.viewmodel.HistoryRecord
import analytics.AnalyticsTracker
import utils.ResourceUtils

class DiscussProvider(private var enabled: Boolean = true) : NorvanoBaseItemProvider<NewsDetailBean>() {
    /**
     * Starts as a no-op, so a vote cast before setOnVoteListener is called still updates the
     * screen but reaches no callback.
     */
    private var voteAction: ((voteId: Int, voteDetailId: Int) -> Unit) = { _, _ -> }

    fun setOnVoteListener(inputVote: (voteId: Int, voteDetailId: Int) -> Unit) {
        voteAction = inputVote
    }

    override val itemViewType: Int
        get() {
        return 6
    }

    override val layoutId: Int
        get() {
        return R.layout.item_disscuss
    }

    override fun convert(helper: BaseViewHolder, data: NewsDetailBean) {
        // This is null if onViewHolderCreated did not bind the item view, and then nothing is
        // bound.
        val binding = helper.getBinding<ItemDisscussBinding>()
        if (binding != null) {
            bindItem(data, binding)
        }
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, position: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }


    /**
     * When bean.vote is null, only newsDetail is set and neither container's visibility is
     * changed.
     */
    private fun bindItem(bean: NewsDetailBean, binding: ItemDisscussBinding) {
        val vote = bean.vote
        binding.newsDetail = bean
        if (vote != null) {
            binding.bean = vote
            if (vote.voteEnabled) {
                binding.mRlCommon.visibility = View.GONE
                binding.mLlVoteContainer.visibility = View.VISIBLE
                binding.mTvJumpComment.setOnClickListener { view: View? -> openComments(bean, view) }
                val voteDetailBeans = vote.votedetails
                // The inflation state is read before the when, so stubs already inflated in a
                // recycled holder are skipped rather than inflated again.
                val stubInflate2: Boolean = binding.mStubVote2.isInflated
                val stubInflate3: Boolean = binding.mStubVote3.isInflated
                val stubInflate4: Boolean = binding.mStubVote4.isInflated
                val stubProgress3Inflate: Boolean = binding.mViewStubProgress3.isInflated
                val stubProgress4Inflate: Boolean = binding.mViewStubProgress4.isInflated
                if (!voteDetailBeans.isNullOrEmpty()) {

                    // The total across all options feeds the layout, e.g. counts 3, 5 and 2 give
                    // sum 10.
                    var sum = 0
                    voteDetailBeans.forEach {
                        sum += it.num
                    }
                    binding.sum = sum
                    // Type 4 inflates the fourth option plus progress rows 3 and 4. Type 3
                    // inflates the third option and progress row 3. Type 2 inflates only the
                    // second-option stub. Any other type inflates nothing. Progress rows 1 and 2
                    // are includes and always exist.
                    when (vote.voteType) {
                        4 -> {
                            if (!stubInflate4) {
                                binding.mStubVote4.viewStub?.inflate()
                            }
                            if (!stubProgress3Inflate) {
                                binding.mViewStubProgress3.viewStub?.inflate()
                            }
                            if (!stubProgress4Inflate) {
                                binding.mViewStubProgress4.viewStub?.inflate()
                            }
                        }
                        3 -> {
                            if (!stubInflate3) {
                                binding.mStubVote3.viewStub?.inflate()
                            }
                            if (!stubProgress3Inflate) {

                                binding.mViewStubProgress3.viewStub?.inflate()
                            }
                        }
                        2 -> {
                            if (!stubInflate2) {

                                binding.mStubVote2.viewStub?.inflate()
                            }
                        }
                        else -> {
                        }
                    }
                    // Applies the new bean and sum to all bound views, including freshly inflated
                    // stubs, before the listeners are attached.
                    binding.executePendingBindings()

                    binding.includeProgress1.mFlProgress1.setOnClickListener {
                        // The sum captured here is the bind-time total, and submitVote shows it
                        // plus one.
                        submitVoteFirst(voteDetailBeans, vote, binding, sum, it)

                    }
                    binding.includeProgress2.mFlProgress2.setOnClickListener {
                        submitVoteSecond(voteDetailBeans, vote, binding, sum, it)
                    }
                    // root stays null until the stub is inflated, so polls with fewer options get
                    // no listener on rows 3 or 4.
                    binding.mViewStubProgress3.root?.setOnClickListener {
                        submitVoteThird(voteDetailBeans, vote, binding, sum, it)
                    }
                    binding.mViewStubProgress4.root?.setOnClickListener {
                        submitVoteFourth(voteDetailBeans, vote, binding, sum, it)
                    }
                }
            } else {
                binding.mRlCommon.visibility = View.VISIBLE
                binding.mLlVoteContainer.visibility = View.GONE

                val screenWidth = UiUtils.getDisplayWidth()
                val imageUrl = UiUtils.resizeNorvanoImageUrl(
                        bean.pic1,
                        screenWidth,
                        0
                )
                // The image spans the screen minus two int_15 margins, with height at a 171:304
                // ratio, e.g. a width of 1000 gives 1000*171/304 = 562 after integer division.
                val width = screenWidth - ResourceUtils.getDimensionPixelSize(R.dimen.int_15) * 2
                binding.mIvImg.layoutParams.width = width
                binding.mIvImg.layoutParams.height = width * 171 / 304
                ImageLoader.getInstance().loadImageWithResource(context, imageUrl, binding.mIvImg, R.drawable.img_bg)
                binding.mTvTitle.text = bean.newsTitle
                binding.mTvSource.text = bean.newsSource
            }
        }
    }

    /**
     * Opens the same detail screen as onClick, but leaves read state and history untouched.
     */
    private fun openComments(bean: NewsDetailBean, view: View?) {
        NavigationHelper.openNgobrolDetailWithBean(context, bean.newsId,
            3, bean)
    }

    private fun submitVoteFourth(list: List<VoteDetailBean>, voteBean: VoteBean, binding: ItemDisscussBinding, sum: Int, view: View?) {
        // Reaching index 3 relies on votedetails having at least four entries whenever the fourth
        // progress row exists.
        submitVote(voteBean, list[3], binding, sum)
        trackPolling()
    }


    private fun submitVoteFirst(list: List<VoteDetailBean>, voteBean: VoteBean, binding: ItemDisscussBinding, sum: Int, view: View?) {
        submitVote(voteBean, list[0], binding, sum)
        trackPolling()
    }

    private fun submitVoteSecond(list: List<VoteDetailBean>, voteBean: VoteBean, binding: ItemDisscussBinding, sum: Int, view: View?) {
        submitVote(voteBean, list[1], binding, sum)
        trackPolling()
    }

    private fun submitVoteThird(list: List<VoteDetailBean>, voteBean: VoteBean, binding: ItemDisscussBinding, sum: Int, view: View?) {
        submitVote(voteBean, list[2], binding, sum)
        trackPolling()
    }

    /**
     * Sent once for every vote submitted through any of the four option handlers.
     */
    private fun trackPolling() {
        AnalyticsTracker.getInstance().trackEvent("Ngobrol", "Ngobrol", "ngobrol_listPolling")
    }


    private fun submitVote(voteBean: VoteBean, voteDetail: VoteDetailBean, binding: ItemDisscussBinding, sum: Int) {
        // The choice and the option count are updated in place on the beans, so the redraw shows
        // the vote before the callback runs. For example, a bind-time sum of 10 is shown as 11.
        voteBean.chooseVoteDetailId = voteDetail.voteDetailsId
        voteDetail.num = voteDetail.num + 1
        binding.bean = voteBean
        binding.sum = sum + 1
        binding.executePendingBindings()
        // notify the listener of the chosen option
        voteAction.invoke(voteBean.voteId, voteDetail.voteDetailsId)
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: NewsDetailBean, position: Int) {
        super.onClick(helper, view, data, position)
        // When UiUtils.isFastClick reports true, the tap is ignored entirely, with no navigation,
        // tracking or state change.
        if (UiUtils.isFastClick()) {
            return
        }
        NavigationHelper.openNgobrolDetailWithBean(context, data.newsId, 3, data)
        AnalyticsTracker.getInstance().trackEvent("Ngobrol", "News detail", "Ngobrol List Click")
        //点击item未读数归零
        data.unReadCount = 0
        //record it as read if it is not read.
        if (!data.isRead) {
            // Only the first tap on an unread item raises browseCount, e.g. 7 to 8. Later taps
            // leave it as is.
            data.browseCount = data.browseCount + 1
        }
        data.isRead = true
        // A binding is found only if the clicked view is a binding root. Otherwise the redraw is
        // skipped, but the history insert still happens.
        val binding = DataBindingUtil.getBinding<ItemDisscussBinding>(view)
        binding?.newsDetail = data
        binding?.executePendingBindings()
        // Runs after the fields are updated, so the stored record already has isRead true and
        // unReadCount 0.
        HistoryRecord.insert(data)
    }



}
