package ru.evdenia.mobileapp.features.cards_ui.item

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a section header above every row for which the adapter says hasHeader, and makes room for
 * it above that row. Header views come from the adapter and are measured to the list's width.
 */
class RecyclerHeadersDecoration(
    private val headerAdapter: HeaderAdapter
) : RecyclerView.ItemDecoration() {

    interface HeaderAdapter {
        fun hasHeader(position: Int): Boolean
        fun getHeaderView(position: Int, parent: RecyclerView): View
    }

    /**
     * Height of the last measured header. A row leaving the list has no adapter position, and its
     * header room keeps this height instead of asking the adapter for a view.
     */
    private var lastHeaderHeight = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (!headerAdapter.hasHeader(position)) return
        outRect.top = if (position == RecyclerView.NO_POSITION) {
            lastHeaderHeight
        } else {
            measuredHeader(position, parent).measuredHeight
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || !headerAdapter.hasHeader(position)) continue
            val header = measuredHeader(position, parent)
            c.save()
            c.translate(parent.paddingLeft.toFloat(), (child.top - header.measuredHeight).toFloat())
            header.draw(c)
            c.restore()
        }
    }

    private fun measuredHeader(position: Int, parent: RecyclerView): View {
        val header = headerAdapter.getHeaderView(position, parent)
        val width = parent.width - parent.paddingLeft - parent.paddingRight
        val widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
        val heightSpec = ViewGroup.getChildMeasureSpec(
            View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED),
            0,
            header.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
        )
        header.measure(widthSpec, heightSpec)
        header.layout(0, 0, header.measuredWidth, header.measuredHeight)
        lastHeaderHeight = header.measuredHeight
        return header
    }
}
