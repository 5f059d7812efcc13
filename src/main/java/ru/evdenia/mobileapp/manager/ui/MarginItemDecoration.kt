/*
 * Gives RecyclerView items fixed spacing; a null vertical or horizontal size leaves that axis
 * untouched.
 */
package ru.evdenia.mobileapp.manager.ui

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class MarginItemDecoration(private val verticalSpaceHeight: Int?, private val horizontalSpaceHeight: Int? = null, private val firstTopMargin: Boolean = true) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Each item gets the vertical size below it, and the first item also gets it above unless
        // firstTopMargin is false; with 8 px, three items get 8 px above the first and 8 px after
        // each.
        verticalSpaceHeight?.run {
            if (parent.getChildAdapterPosition(view) == 0 && firstTopMargin) {
                outRect.top = verticalSpaceHeight
            }
            outRect.bottom = verticalSpaceHeight
        }

        horizontalSpaceHeight?.run {
            // Both sides receive the same horizontal inset.
            outRect.left = horizontalSpaceHeight
            outRect.right = horizontalSpaceHeight
        }
    }
}
