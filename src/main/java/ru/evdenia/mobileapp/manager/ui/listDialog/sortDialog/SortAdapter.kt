/*
 * Shows SortItem rows in a list dialog and reports the sort option the user picks.
 * onCreateViewHolder inflates each row, applies the user font and attaches one click listener per
 * holder. onBindViewHolder fills in the entity name, the order description and a direction arrow,
 * and marks the row whose item is flagged as selected. A click on a row other than
 * currentSelectedView goes through the base adapter's setSelectedView with finishCallback, then
 * hands the whole SortItem and its position to sortCallback.
 */
package ru.evdenia.mobileapp.manager.ui.listDialog.sortDialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ItemSortBinding
import ru.evdenia.mobileapp.manager.ui.FinishCallback
import ru.evdenia.mobileapp.manager.ui.listDialog.ListDialogAdapter
import ru.evdenia.mobileapp.utils.TextUtils

/**
 * Adapter for section's entities sorting.
 */
class SortAdapter(
    private val sortCallback: SortCallback,
    private val finishCallback: FinishCallback,
    items: MutableList<SortItem>
) : ListDialogAdapter<SortItem>(items) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as SortViewHolder) {
            nameTextView.text = items[position].sortBy.entityName
            // The description comes from the sortBy value and depends on this item's sortOrder.
            sortByTextView.text = items[position].sortBy.getSortByDescription(items[position].sortOrder)
            // Only ASCENDING shows the up arrow; any other order shows the down arrow.
            sortImageView.setImageResource(
                if (items[position].sortOrder == SortOrder.ASCENDING)
                    R.drawable.ic_section_sortby_up
                else
                    R.drawable.ic_section_sortby_down
            )
            // An isSelected of null or false leaves the row unmarked.
            if (items[position].isSelected == true)
                setSelectedView(parentLayout, sortItemRadioButton, position)
        }
    }

    /**
     * The return type is narrowed to SortViewHolder, which lets apply reach the holder's views
     * directly.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortViewHolder {
        return SortViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_sort,
                parent,
                false
            )
                .apply {
                    TextUtils.setUserCustomFontIfNotDefault(this)
                }
        ).apply {
            // adapterPosition is read when the click happens, so the listener stays correct after
            // the holder is rebound to another item.
            parentLayout.setOnClickListener { view ->
                if (currentSelectedView != view) {
                    setSelectedView(parentLayout, sortItemRadioButton, adapterPosition, finishCallback)
                    // The callback receives the complete SortItem, not only its fields, and only
                    // after setSelectedView has run.
                    items[adapterPosition].also { sortCallback.onSortingChanged(it, adapterPosition) }
                }
            }
        }
    }

    /**
     * Looks the row views up once through view binding so that binding a row does not search for
     * them again.
     */
    class SortViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val binding: ItemSortBinding = ItemSortBinding.bind(view)

        val nameTextView: TextView = binding.sortEntityTextView
        val sortByTextView: TextView = binding.sortByTextView
        val sortItemRadioButton: RadioButton = binding.sortItemRadioButton
        val sortImageView: ImageView = binding.sortDirectionImageView
        val parentLayout: ViewGroup = binding.parentLayout
    }
}
