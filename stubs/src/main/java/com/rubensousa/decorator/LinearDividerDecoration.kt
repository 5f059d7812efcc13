// Stand-in for com.rubensousa.decorator.LinearDividerDecoration (not served by any registry): called members only.
package com.rubensousa.decorator

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A solid divider of [size] px between items of a linear list (below each item when vertical, to
 * its right when horizontal), inset by the margins; optionally also before the first and after
 * the last item.
 */
class LinearDividerDecoration private constructor(
    color: Int,
    private val size: Int,
    private val startMargin: Int,
    private val endMargin: Int,
    private val orientation: Int,
    private val beforeFirst: Boolean,
    private val afterLast: Boolean
) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = color; style = Paint.Style.FILL }
    private val vertical get() = orientation == RecyclerView.VERTICAL

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val before = if (position == 0 && beforeFirst) size else 0
        val after = if (position < state.itemCount - 1 || afterLast) size else 0
        if (vertical) outRect.set(0, before, 0, after) else outRect.set(before, 0, after, 0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            if (position == 0 && beforeFirst) drawDivider(canvas, parent, child, before = true)
            if (position < state.itemCount - 1 || afterLast) drawDivider(canvas, parent, child, before = false)
        }
    }

    private fun drawDivider(canvas: Canvas, parent: RecyclerView, child: View, before: Boolean) {
        val tx = child.translationX
        val ty = child.translationY
        if (vertical) {
            val top = if (before) child.top - size else child.bottom
            canvas.drawRect(
                (parent.paddingLeft + startMargin).toFloat(), top + ty,
                (parent.width - parent.paddingRight - endMargin).toFloat(), top + size + ty, paint
            )
        } else {
            val left = if (before) child.left - size else child.right
            canvas.drawRect(
                left + tx, (parent.paddingTop + startMargin).toFloat(),
                left + size + tx, (parent.height - parent.paddingBottom - endMargin).toFloat(), paint
            )
        }
    }

    companion object {
        @JvmStatic
        fun create(
            color: Int,
            size: Int,
            leftMargin: Int,
            rightMargin: Int,
            orientation: Int,
            addBeforeFirstPosition: Boolean,
            addAfterLastPosition: Boolean
        ) = LinearDividerDecoration(
            color, size, leftMargin, rightMargin, orientation, addBeforeFirstPosition, addAfterLastPosition
        )

        @JvmStatic
        fun create(
            color: Int,
            thickness: Int,
            marginStart: Int,
            marginEnd: Int,
            orientation: Int,
            showAfterLastItem: Boolean
        ) = LinearDividerDecoration(color, thickness, marginStart, marginEnd, orientation, false, showAfterLastItem)
    }
}
