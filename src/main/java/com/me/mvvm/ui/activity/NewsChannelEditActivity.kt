/*
 * Edits the user's news channels in a three-column grid, split into a selected list and an "other"
 * list that this activity owns. The two lists are filled by observers on the shared appViewModel's
 * channel LiveData, and the adapter is notified after each fill. On pause the activity stops
 * observing, writes both lists back into that LiveData and asks the view model to save the
 * selection. initData must create newsChannelAdapter before either observer delivers data, because
 * the observers call notifyDataSetChanged on it.
 */
package com.me.mvvm.ui.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import statusbar.StatusBarStyler
import com.daldavex.norvano.R
import com.daldavex.norvano.databinding.AtyChannelEditeBinding
import com.me.common.app.appViewModel
import com.me.mvvm.app.base.BaseActivity
import com.me.mvvm.viewmodel.room.entity.NewsChannelBean
import com.me.mvvm.wdiget.channel.NewsChannelAdapter
import com.me.mvvm.wdiget.channel.helper.ItemDragHelperCallback
import me.norvano.jetpackmvvm.base.viewmodel.BaseViewModel

class NewsChannelEditActivity :BaseActivity<BaseViewModel,AtyChannelEditeBinding>(){
    /**
     * Built in initData from selectedItems and otherItems, which are the lists the observers
     * append to.
     */
    lateinit var newsChannelAdapter: NewsChannelAdapter

    private fun initData(){
        val mLayoutManager = GridLayoutManager(this, 3)
        mBind.mRv.layoutManager = mLayoutManager
        val callback = ItemDragHelperCallback()
        val helper = ItemTouchHelper(callback)
        // The same helper is attached to the grid and also handed to the adapter.
        helper.attachToRecyclerView(mBind.mRv)
        newsChannelAdapter = NewsChannelAdapter(this, helper, selectedItems, otherItems)
        mLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // channel items (types 1 and 3) take one column, everything else the full row
                val itemViewType = newsChannelAdapter.getItemViewType(position)

                // The spans add up to the 3 columns set above: a type 1 or type 3 item returns 1,
                // so three fit on a row, while any other type returns 3 and fills the row alone.
                return if (itemViewType != 1 && itemViewType != 3)
                    3
                else 1
            }
        }
        mBind.mRv.adapter = newsChannelAdapter
        newsChannelAdapter.setOnMyChannelItemClickListener(object : NewsChannelAdapter.OnChannelItemClickListener{
            override fun onItemClick(view: View, position: Int) {

            }
        })
    }

    override fun createObserver() {
        super.createObserver()
        appViewModel.mNewsSelectedChannel.observe(this){
            // Empty emissions are skipped, and a non-empty one is appended rather than replacing,
            // so channels already in the list would appear twice.
            if(it.isNotEmpty())
            {
                selectedItems.addAll(it)
                newsChannelAdapter.notifyDataSetChanged()
            }
        }
        appViewModel.mNewsUnSelectedChannel.observe(this){
            if(it.isNotEmpty())
            {
                otherItems.addAll(it)
                newsChannelAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * These are property initialisers that run at construction, so they exist before initView
     * calls initData, even though they are declared below it.
     */
    private val selectedItems = mutableListOf<NewsChannelBean>()
    private val otherItems = mutableListOf<NewsChannelBean>()
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarStyler.setStatusBar(this,true,R.color.white)
        mBind.mToolbar.setNavigationOnClickListener {
            finish()
        }
        mBind.mToolbar.setTitle(R.string.edit_my_channel_2)
        initData()
    }
    override fun layoutId(): Int =R.layout.aty_channel_edite

    override fun onPause() {
        super.onPause()
        // Observers are removed before the values are set. During onPause the lifecycle is still
        // active, so setting a value would otherwise call addAll on each list with its own
        // contents.
        appViewModel.mNewsSelectedChannel.removeObservers(this)
        appViewModel.mNewsUnSelectedChannel.removeObservers(this)
        // The LiveData now holds these same list objects. The save call follows, after both values
        // are assigned.
        appViewModel.mNewsSelectedChannel.value = selectedItems
        appViewModel.mNewsUnSelectedChannel.value = otherItems
        appViewModel.saveSelectedNewsChannel()
    }
}
