/*
 * Abstract RecyclerView adapter for single-choice lists. It remembers the last checked RadioButton
 * and its row view, so selecting a new row unchecks and unhighlights the previous one. Subclasses
 * still have to supply view holder creation and binding.
 */
package ru.evdenia.mobileapp.manager.ui.listDialog

import android.view.View
import android.widget.RadioButton

import androidx.recyclerview.widget.RecyclerView

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.manager.ui.FinishCallback

abstract class ListDialogAdapter<T>(val items: MutableList<T>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = items.size

    /**
     * Both fields are null until setSelectedView first runs.
     */
    var currentSelectedViewRadioButton: RadioButton? = null
    var currentSelectedView: View? = null

    fun setSelectedView(
        parentView: View,
        checkButton: RadioButton,
        position: Int,
        finishCallback: FinishCallback? = null
    ) {
        // The row at position 0 gets the rounded background and every other row gets a flat one.
        if (position == 0) {
            parentView.setBackgroundResource(R.drawable.manager_white_background_rounded)
        } else
            parentView.setBackgroundResource(R.color.manager_white_background_fake)

        checkButton.isChecked = true
        parentView.isSelected = true
        // Identity checks stop a row that is picked again from being unchecked and cleared right
        // after being set.
        if (currentSelectedViewRadioButton !== checkButton)
            currentSelectedViewRadioButton?.isChecked = false
        if (currentSelectedView !== parentView)
            currentSelectedView?.setBackgroundResource(R.color.transparent)
        currentSelectedViewRadioButton = checkButton
        currentSelectedView = parentView
        // The callback runs only after the tracked state points at the new row.
        finishCallback?.onClick()
    }
}
