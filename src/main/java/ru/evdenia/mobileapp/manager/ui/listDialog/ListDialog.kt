/*
 * Shows a RecyclerView list inside a CustomInfoDialog with a close button and returns that dialog.
 * It inflates a single-RecyclerView layout into a container tall enough for every row, attaches
 * the caller's adapter and sets the selection flags on the items. Only the item at
 * selectedPosition is marked selected, and none is marked if that position is out of range.
 */
package ru.evdenia.mobileapp.manager.ui.listDialog

import android.content.Context
import android.graphics.Point
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.ResourceManager
import ru.evdenia.mobileapp.manager.ui.CustomInfoDialog

class ListDialog {

    fun create(
        context: Context,
        adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
        selectedPosition: Int,
        items: List<SelectableItem>,
        listItemHeight: Int
    ): CustomInfoDialog {
        val dialogContainer = LinearLayout(context)
        val size = Point()
        (ResourceManager.appContext.getSystemService(
            Context.WINDOW_SERVICE
        ) as WindowManager).defaultDisplay.getSize(size)
        // Height is items.size * listItemHeight, so 5 items at 120 px give 600 px, with no upper
        // limit.
        dialogContainer.layoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                items.size * listItemHeight
            )
        // Because attachToRoot is true, inflate returns dialogContainer itself, and that container
        // is what the dialog receives.
        val listLayout =
            LayoutInflater.from(context).inflate(
                R.layout.single_recycler_view,
                dialogContainer,
                true
            )

        val listRecyclerView: RecyclerView =
            listLayout.findViewById(R.id.singleRecyclerView)
        listRecyclerView.adapter = adapter
        // Every item is written, so a flag left over from an earlier selection is cleared.
        for ((index, selectableItem) in items.withIndex()) {
            selectableItem.isSelected = index == selectedPosition
        }
        return CustomInfoDialog.create(
            listLayout,
            ResourceManager.getString(R.string.close)
        )
    }
}
