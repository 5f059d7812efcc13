/*
 * Reserves a strip under each item of a horizontal list and draws one short line per adapter item
 * there, centred across the parent's width. A first pass paints every line in the inactive colour.
 * A second pass repaints the line of the first fully visible item in the active colour, or the
 * first partly visible one mid-swipe. Sizes come from the system display density, not from the
 * list's own context.
 */
package ru.evdenia.mobileapp.features.home_ui.employee.view.banners

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a row of short lines under a horizontal pager, one per page, with the current page's line
 * highlighted. It reserves room for itself below the items.
 */
class LinePagerIndicatorDecoration : RecyclerView.ItemDecoration() {

    private val density = Resources.getSystem().displayMetrics.density
    /**
     * Height of the strip reserved below the items; the lines are drawn across its middle.
     */
    private val indicatorHeight = (16 * density).toInt()
    private val indicatorStrokeWidth = 2 * density
    private val indicatorItemLength = 16 * density
    private val indicatorItemPadding = 4 * density

    private val paint = Paint().apply {
        strokeCap = Paint.Cap.ROUND
        strokeWidth = indicatorStrokeWidth
        style = Paint.Style.STROKE
        isAntiAlias = true
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // With no adapter or no items nothing is drawn.
        val itemCount = parent.adapter?.itemCount ?: return
        if (itemCount == 0) return

        // Worked case at density 2 with 3 items: the lines take 3 × 32 = 96 and the two gaps 2 × 8
        // = 16, giving 112. A 1080-wide list then starts at (1080 - 112) / 2 = 484.
        val totalLength = indicatorItemLength * itemCount
        val paddingBetweenItems = indicatorItemPadding * (itemCount - 1).coerceAtLeast(0)
        val indicatorTotalWidth = totalLength + paddingBetweenItems
        val indicatorStartX = (parent.width - indicatorTotalWidth) / 2f
        // Centre of the reserved strip at the bottom of the parent.
        val indicatorPosY = parent.height - indicatorHeight / 2f

        paint.color = INACTIVE_COLOR
        var start = indicatorStartX
        for (i in 0 until itemCount) {
            c.drawLine(start, indicatorPosY, start + indicatorItemLength, indicatorPosY, paint)
            start += indicatorItemLength + indicatorItemPadding
        }

        // Only a LinearLayoutManager can report the visible position, so other managers get grey
        // lines only.
        val layoutManager = parent.layoutManager as? LinearLayoutManager ?: return
        // While a swipe leaves no item fully visible, the first partly visible item is used.
        val activePosition = layoutManager.findFirstCompletelyVisibleItemPosition()
            .takeIf { it != RecyclerView.NO_POSITION }
            ?: layoutManager.findFirstVisibleItemPosition()
        if (activePosition == RecyclerView.NO_POSITION) return
        paint.color = ACTIVE_COLOR
        // Line i starts at startX + i × (length + gap); with the case above, position 2 starts at
        // 484 + 2 × 40 = 564 and overdraws its inactive line.
        val activeStart = indicatorStartX + (indicatorItemLength + indicatorItemPadding) * activePosition
        c.drawLine(activeStart, indicatorPosY, activeStart + indicatorItemLength, indicatorPosY, paint)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Every item gets this bottom inset, so the items end above the strip where onDrawOver
        // paints the lines.
        outRect.bottom = indicatorHeight
    }

    private companion object {
        val ACTIVE_COLOR = Color.parseColor("#FF6600")
        val INACTIVE_COLOR = Color.parseColor("#33000000")
    }
}
