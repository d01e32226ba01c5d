/*
 * Builds banner pages from a list of string lists, each page hosting its own grid RecyclerView of
 * emotion items, and sends a tapped item's string to one shared callback. The click lambda reads
 * the emotionAction field at tap time, so a callback set with setEmotionClick after pages are
 * bound still takes effect.
 */
package com.me.mvvm.ui.adapter.pager

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daldavex.norvano.R
import com.me.mvvm.ui.adapter.EmotionAdapter
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

// Banner of emotion pages; each page shows its emotions in a 4-column grid
class EmotionBannerAdapter(lists: List<List<String>>) :
    BannerAdapter<List<String>, EmotionBannerAdapter.BannerViewHolder>(lists) {

    /**
     * Eight labels per array; one of the two is passed to EmotionAdapter along with a page's
     * strings.
     */
    private val demotionDes1 = arrayOf(
        "Sedih", "Ketawa", "Kesel", "Heran",
        "Love", "Marah", "Senyum", "Terinspirasi"
    )
    private val demotionDes2 = arrayOf(
        "Nangis", "Genit", "Marah2", "Ngakak",
        "Suka", "Kesel2", "Tersipu", "Oke"
    )
    /**
     * Defaults to a no-op, so taps before setEmotionClick is called do nothing.
     */
    private var emotionAction: (String) -> Unit = {}

    fun setEmotionClick(emotionFuc: (String) -> Unit) {
        emotionAction = emotionFuc
    }

    override fun onBindView(
        holder: BannerViewHolder,
        data: List<String>?,
        position: Int,
        size: Int
    ) {
        holder.recyclerView.run {
            // A new layout manager and adapter are set on every bind because banner holders are
            // reused across pages; for example, positions 0 and 2 get the first label set and
            // position 1 the second.
            layoutManager = GridLayoutManager(context, 4)
            // even pages use the first description set, odd pages the second
            EmotionAdapter(
                data?.toMutableList(),
                if (position % 2 == 0) demotionDes1 else demotionDes2
            ).apply {
                // The tapped index is looked up in this page's data, so a null page passes nothing
                // to the callback.
                setOnItemClickListener { adapter, view, index ->
                    data?.get(index)?.let { emotionActionn -> emotionAction(emotionActionn) }

                }
            }.also {
                adapter = it
            }
        }
    }

    /**
     * The !! makes a null inflated view fail here rather than inside the holder.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder =
        BannerViewHolder(
            BannerUtils.getView(
                parent,
                R.layout.item_emotion_recyclerview
            )!!
        )

    inner class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Found once per holder and reused by every later bind.
        var recyclerView: RecyclerView = itemView.findViewById(R.id.rl_container)

    }
}
