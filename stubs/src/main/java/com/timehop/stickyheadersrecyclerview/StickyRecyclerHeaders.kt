// Stand-in for com.timehop.stickyheadersrecyclerview, written for androidx RecyclerView (the served AAR uses the old support library): called members only.
package com.timehop.stickyheadersrecyclerview

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import kotlin.math.min

/** Items sharing a header id sit under one header; a negative id means the item has no header. */
interface StickyRecyclerHeadersAdapter<VH : RecyclerView.ViewHolder> {
    fun getHeaderId(position: Int): Long
    fun onCreateHeaderViewHolder(parent: ViewGroup): VH
    fun onBindHeaderViewHolder(holder: VH, position: Int)
    fun getItemCount(): Int
}

/**
 * Leaves room above the first item of each header group and draws the header there; the header of
 * the group at the top stays pinned until the next group's header pushes it up. Header views are
 * cached by header id until invalidateHeaders.
 */
class StickyRecyclerHeadersDecoration(
    private val adapter: StickyRecyclerHeadersAdapter<out RecyclerView.ViewHolder>
) : RecyclerView.ItemDecoration() {
    private val headers = HashMap<Long, View>()

    fun invalidateHeaders() {
        headers.clear()
    }

    private fun startsGroup(position: Int): Boolean {
        val id = adapter.getHeaderId(position)
        return id >= 0 && (position == 0 || adapter.getHeaderId(position - 1) != id)
    }

    @Suppress("UNCHECKED_CAST")
    private fun headerView(parent: RecyclerView, position: Int): View {
        val id = adapter.getHeaderId(position)
        return headers.getOrPut(id) {
            val typed = adapter as StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>
            val holder = typed.onCreateHeaderViewHolder(parent)
            typed.onBindHeaderViewHolder(holder, position)
            val header = holder.itemView
            val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
            val childWidth = ViewGroup.getChildMeasureSpec(
                widthSpec, parent.paddingLeft + parent.paddingRight, header.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT
            )
            val childHeight = ViewGroup.getChildMeasureSpec(
                heightSpec, parent.paddingTop + parent.paddingBottom, header.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
            )
            header.measure(childWidth, childHeight)
            header.layout(0, 0, header.measuredWidth, header.measuredHeight)
            header
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || position >= adapter.getItemCount()) return
        if (startsGroup(position)) outRect.top = headerView(parent, position).height
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val children = (0 until parent.childCount).map { parent.getChildAt(it) }
            .map { it to parent.getChildAdapterPosition(it) }
            .filter { (_, position) -> position != RecyclerView.NO_POSITION && position < adapter.getItemCount() }
            .sortedBy { (child, _) -> child.top }
        children.forEachIndexed { index, (child, position) ->
            if (adapter.getHeaderId(position) < 0) return@forEachIndexed
            val first = index == 0
            if (!first && !startsGroup(position)) return@forEachIndexed
            val header = headerView(parent, position)
            var top = child.top - header.height
            if (first) {
                top = max(parent.paddingTop, top)
                // The next group's header pushes the pinned one up.
                children.drop(1).firstOrNull { (_, next) -> startsGroup(next) && adapter.getHeaderId(next) != adapter.getHeaderId(position) }
                    ?.let { (nextChild, nextPosition) ->
                        val nextTop = nextChild.top - headerView(parent, nextPosition).height
                        top = min(top, nextTop - header.height)
                    }
            }
            canvas.save()
            canvas.translate(parent.paddingLeft.toFloat(), top.toFloat())
            header.draw(canvas)
            canvas.restore()
        }
    }
}
