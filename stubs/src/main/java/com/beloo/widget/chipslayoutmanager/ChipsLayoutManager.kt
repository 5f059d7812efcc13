// Stand-in for ChipsLayoutManager (com.beloo.widget.chipslayoutmanager, not served for androidx): called members only.
package com.beloo.widget.chipslayoutmanager

import android.content.Context
import android.graphics.Rect
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

fun interface IChildGravityResolver {
    fun getItemGravity(position: Int): Int
}

fun interface IRowBreaker {
    fun isItemBreakRow(position: Int): Boolean
}

/**
 * A flow layout: items go left to right and wrap to a new row when the width is used up, when a
 * row holds maxViewsInRow items, or after an item the row breaker marks. Rows stack downwards and
 * scroll vertically when scrolling is enabled. Every item is laid out (meant for short chip lists).
 */
class ChipsLayoutManager private constructor(private val config: Builder) : RecyclerView.LayoutManager() {
    private var scrollOffset = 0
    private var contentHeight = 0

    class Builder internal constructor(val context: Context) {
        internal var childGravity = 0
        internal var scrollingEnabled = true
        internal var maxViewsInRow = Int.MAX_VALUE
        internal var gravityResolver: IChildGravityResolver? = null
        internal var rowBreaker: IRowBreaker? = null
        /**
         * The layout code below never reads orientation, childGravity, gravityResolver,
         * rowStrategy or withLastRow, so items always flow in left-to-right rows aligned to the
         * top. The library itself uses these settings, for example to fill columns when the
         * orientation is VERTICAL.
         */
        internal var orientation = HORIZONTAL
        internal var rowStrategy = STRATEGY_DEFAULT
        internal var withLastRow = false

        fun setChildGravity(gravity: Int) = apply { childGravity = gravity }
        fun setScrollingEnabled(enabled: Boolean) = apply { scrollingEnabled = enabled }
        fun setMaxViewsInRow(count: Int) = apply { maxViewsInRow = count }
        fun setGravityResolver(resolver: IChildGravityResolver) = apply { gravityResolver = resolver }
        fun setRowBreaker(breaker: IRowBreaker) = apply { rowBreaker = breaker }
        fun setOrientation(orientation: Int) = apply { this.orientation = orientation }
        fun setRowStrategy(strategy: Int) = apply { rowStrategy = strategy }
        fun withLastRow(withLastRow: Boolean) = apply { this.withLastRow = withLastRow }
        fun build() = ChipsLayoutManager(this)
    }

    override fun generateDefaultLayoutParams() =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun isAutoMeasureEnabled() = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        val available = width - paddingLeft - paddingRight
        var x = 0
        var y = 0
        var rowHeight = 0
        var inRow = 0
        var breakAfterPrevious = false
        val margins = Rect()
        for (position in 0 until state.itemCount) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val params = view.layoutParams as RecyclerView.LayoutParams
            margins.set(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin)
            val itemWidth = getDecoratedMeasuredWidth(view) + margins.left + margins.right
            val itemHeight = getDecoratedMeasuredHeight(view) + margins.top + margins.bottom
            if (inRow > 0 && (breakAfterPrevious || inRow >= config.maxViewsInRow || x + itemWidth > available)) {
                x = 0
                y += rowHeight
                rowHeight = 0
                inRow = 0
            }
            val top = paddingTop + y - scrollOffset
            layoutDecoratedWithMargins(view, paddingLeft + x, top, paddingLeft + x + itemWidth, top + itemHeight)
            x += itemWidth
            rowHeight = max(rowHeight, itemHeight)
            inRow++
            breakAfterPrevious = config.rowBreaker?.isItemBreakRow(position) ?: false
        }
        contentHeight = y + rowHeight
        val clamped = scrollOffset.coerceIn(0, maxScroll())
        if (clamped != scrollOffset) {
            offsetChildrenVertical(scrollOffset - clamped)
            scrollOffset = clamped
        }
    }

    private fun maxScroll() = max(0, contentHeight - (height - paddingTop - paddingBottom))

    override fun canScrollVertically() = config.scrollingEnabled

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val target = (scrollOffset + dy).coerceIn(0, maxScroll())
        val consumed = target - scrollOffset
        scrollOffset = target
        offsetChildrenVertical(-consumed)
        return consumed
    }

    companion object {
        const val HORIZONTAL = 1
        const val VERTICAL = 2
        const val STRATEGY_DEFAULT = 1

        @JvmStatic
        fun newBuilder(context: Context) = Builder(context)
    }
}
