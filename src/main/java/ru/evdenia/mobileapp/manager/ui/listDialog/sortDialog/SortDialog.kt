/*
 * Builds a sort-options dialog. SortAdapter gets the caller's SortCallback, a finish callback that
 * closes CustomInfoDialog, and a mutable copy of the items, and ListDialog then renders it.
 */
package ru.evdenia.mobileapp.manager.ui.listDialog.sortDialog

import android.content.Context
import ru.evdenia.mobileapp.manager.ui.CustomInfoDialog
import ru.evdenia.mobileapp.manager.ui.FinishCallback
import ru.evdenia.mobileapp.manager.ui.listDialog.ListDialog
import ru.evdenia.mobileapp.utils.ViewUtils

class SortDialog {
    fun create(context: Context, sortCallback: SortCallback, position: Int, items: List<SortItem>): CustomInfoDialog {
        val sortAdapter = SortAdapter(sortCallback, object : FinishCallback {
            override fun onClick() {
                CustomInfoDialog.close()
            }
        }, items.toMutableList())
        // 64 dp is converted to pixels for the current screen density before being passed to
        // ListDialog.
        return ListDialog().create(context, sortAdapter, position, items, ViewUtils.dpToPx(context, 64))
    }
}
