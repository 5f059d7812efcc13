package ru.evdenia.mobileapp.features.core_ui.item

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter

/**
 * Wraps a FastAdapter so a StickyRecyclerHeadersDecoration can draw section headers over its list:
 * items and their view holders come from the wrapped adapter, the headers from the subclass.
 */
abstract class StickyHeaderAdapter<Item : GenericItem> :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    private var adapter: FastAdapter<Item>? = null

    /**
     * Changes of the wrapped adapter are passed on to this one, which is what the RecyclerView
     * observes.
     */
    private val forwardingObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = notifyDataSetChanged()

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) =
            notifyItemRangeChanged(positionStart, itemCount)

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) =
            notifyItemRangeChanged(positionStart, itemCount, payload)

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) =
            notifyItemRangeInserted(positionStart, itemCount)

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) =
            notifyItemRangeRemoved(positionStart, itemCount)

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            repeat(itemCount) { notifyItemMoved(fromPosition + it, toPosition + it) }
        }
    }

    fun wrap(adapter: FastAdapter<Item>): StickyHeaderAdapter<Item> {
        this.adapter?.unregisterAdapterDataObserver(forwardingObserver)
        this.adapter = adapter
        if (!hasObservers()) setHasStableIds(adapter.hasStableIds())
        adapter.registerAdapterDataObserver(forwardingObserver)
        return this
    }

    fun getItem(position: Int): Item? = adapter?.getItem(position)

    override fun getItemCount(): Int = adapter?.itemCount ?: 0

    override fun getItemViewType(position: Int): Int = requireAdapter().getItemViewType(position)

    override fun getItemId(position: Int): Long = requireAdapter().getItemId(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        requireAdapter().onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        requireAdapter().onBindViewHolder(holder, position)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) =
        requireAdapter().onBindViewHolder(holder, position, payloads)

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) = requireAdapter().onViewRecycled(holder)

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean =
        requireAdapter().onFailedToRecycleView(holder)

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) =
        requireAdapter().onViewAttachedToWindow(holder)

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) =
        requireAdapter().onViewDetachedFromWindow(holder)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) =
        requireAdapter().onAttachedToRecyclerView(recyclerView)

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) =
        requireAdapter().onDetachedFromRecyclerView(recyclerView)

    private fun requireAdapter(): FastAdapter<Item> =
        checkNotNull(adapter) { "StickyHeaderAdapter is used before wrap()" }
}
