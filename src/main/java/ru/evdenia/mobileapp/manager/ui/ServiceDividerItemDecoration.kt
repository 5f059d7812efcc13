/*
 * Spaces RecyclerView items and paints a drawable in the gaps between them. getItemOffsets
 * reserves space around each item from verticalSpaceHeight. onDraw paints the divider at the
 * bottom of each attached child's decorated bounds, so the divider falls inside that reserved
 * space when it fits. Both methods skip the item at the last adapter position.
 */
package ru.evdenia.mobileapp.manager.ui

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/** Draws a divider between items.
 * Doesn't draw a divider at the top and bottom of the list */
class ServiceDividerItemDecoration(private val divider: Drawable?, private val verticalSpaceHeight: Int? = null) : RecyclerView.ItemDecoration() {
    /**
     * Reused for every child drawn in onDraw, so no Rect is allocated per child.
     */
    private val mBounds = Rect()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        verticalSpaceHeight?.run {
            val dividerHeight = verticalSpaceHeight
            // Without an adapter no offset is set. Otherwise every item except the last gets the
            // size below it and every item except the first gets it above, so neighbours are twice
            // the size apart. With 4 px, three items get 0/4, 4/4 and 4/0 top/bottom, which leaves
            // 8 px between each pair.
            val position = parent.getChildAdapterPosition(view)
            parent.adapter?.let {
                // Bottom offset
                if (position != (parent.adapter?.itemCount?:0) - 1) {
                    outRect.bottom = verticalSpaceHeight
                }

                // Top offset
                if (position != 0) {
                    outRect.top = dividerHeight
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The saved state is restored at the end, so the padding clip does not affect later
        // drawing.
        canvas.save()
        val left: Int
        val right: Int

        // With clipToPadding the divider spans only the padded interior and is clipped to it;
        // otherwise it spans the full width.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(left, parent.paddingTop, right, parent.height - parent.paddingBottom)
        } else {
            left = 0
            right = parent.width
        }

        // Adding the divider
        val itemCount = parent.adapter?.itemCount
        itemCount?.run {
            // Only attached children can be drawn
            for (i in 0 until minOf(itemCount - 1, parent.childCount)) {
                val child = parent.getChildAt(i)
                // The child bound to the last adapter position gets no divider.
                if (parent.getChildAdapterPosition(child) == itemCount - 1) continue

                parent.getDecoratedBoundsWithMargins(child, mBounds)
                // Adding translationY keeps the divider with a child that is being animated.
                val bottom = mBounds.bottom + Math.round(child.translationY)
                // The divider's top sits its intrinsic height above the bottom of the bounds; a
                // null divider gives zero height and draws nothing.
                val top = bottom - (divider?.intrinsicHeight?:0)
                divider?.setBounds(left, top, right, bottom)
                divider?.draw(canvas)
            }
        }

        canvas.restore()
        super.onDraw(canvas, parent, state)
    }

}
