/*
 * Lets the user arrange video channels in a three-column grid with drag support. The activity owns
 * two lists, selectedItems and otherItems, and passes the same list objects to VideoChannelAdapter
 * together with the ItemTouchHelper. createObserver appends each non-empty value from
 * appViewModel's channel LiveData to these lists. onPause stops observing, publishes the lists
 * back to appViewModel and calls saveSelectedVideoChannel.
 */
package com.me.mvvm.ui.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.daldavex.norvano.R
import com.daldavex.norvano.databinding.AtyChannelEditeBinding
import com.me.common.app.appViewModel
import com.me.mvvm.app.base.BaseActivity
import com.me.mvvm.viewmodel.room.entity.VideoChannelBean
import com.me.mvvm.wdiget.channel.VideoChannelAdapter
import com.me.mvvm.wdiget.channel.helper.ItemDragHelperCallback
import me.norvano.jetpackmvvm.base.viewmodel.BaseViewModel
import statusbar.StatusBarStyler

class VideoChannelEditActivity : BaseActivity<BaseViewModel, AtyChannelEditeBinding>() {

    /**
     * The adapter holds these exact list objects, so whatever they contain when onPause runs is
     * what gets published and saved.
     */
    private val selectedItems = mutableListOf<VideoChannelBean>()
    private val otherItems = mutableListOf<VideoChannelBean>()

    lateinit var videoChannelAdapter: VideoChannelAdapter

    override fun layoutId(): Int {
        return R.layout.aty_channel_edite
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarStyler.setStatusBar(this,true,R.color.white)

        mBind.mToolbar.setNavigationOnClickListener {
            finish()
        }

        mBind.mToolbar.setTitle(R.string.video_tab)

        initData()
    }

    private fun initData() {

        // The column count of 3 must match the full-width span returned by the span lookup below.
        val gridLayoutManager = GridLayoutManager(this, 3)
        mBind.mRv.layoutManager = gridLayoutManager

        val callback: ItemDragHelperCallback = ItemDragHelperCallback()
        val helper = ItemTouchHelper(callback)
        helper.attachToRecyclerView(mBind.mRv)

        videoChannelAdapter = VideoChannelAdapter(this, helper, selectedItems, otherItems)

        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // For example, with three single-column items of type 1 or 3 followed by a row of
            // another type, the items fill one row and the other row takes a whole row of its own.
            override fun getSpanSize(position: Int): Int {
                var viewType = videoChannelAdapter.getItemViewType(position)
                // view types 1 and 3 take one column, all other rows span the full width
                return  if (viewType == 1 || viewType == 3) {
                    1
                } else 3
            }
        }

        mBind.mRv.adapter = videoChannelAdapter

        videoChannelAdapter.setOnMyChannelItemClickListener(object : VideoChannelAdapter.OnMyChannelItemClickListener{
            override fun onItemClick(v: View?, position: Int) {

            }
        })

    }

    override fun onPause() {
        super.onPause()

        // The observers are removed first because assigning the values below would otherwise call
        // this activity's own observers, which would addAll each list onto itself and duplicate
        // every entry.
        appViewModel.mVideoSelectedChannel.removeObservers(this)
        appViewModel.mVideoUnSelectedChannel.removeObservers(this)

        // These are the same list objects, not copies, so later changes to the lists also show
        // through the LiveData values.
        appViewModel.mVideoSelectedChannel.value = selectedItems
        appViewModel.mVideoUnSelectedChannel.value = otherItems

        appViewModel.saveSelectedVideoChannel()

    }

    override fun createObserver() {
        super.createObserver()

        appViewModel.mVideoSelectedChannel.observe(this){
            // Empty emissions are skipped, and non-empty ones are appended rather than replacing
            // the list, so the list only holds a single copy if this fires once per channel list.
            if (it.isNotEmpty()) {
                selectedItems.addAll(it)
                videoChannelAdapter.notifyDataSetChanged()
            }
        }
        appViewModel.mVideoUnSelectedChannel.observe(this){
            if (it.isNotEmpty()) {
                otherItems.addAll(it)
                videoChannelAdapter.notifyDataSetChanged()
            }
        }
    }



}
