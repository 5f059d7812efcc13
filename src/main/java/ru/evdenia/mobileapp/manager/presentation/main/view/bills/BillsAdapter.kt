/*
 * Supplies the bill rows of a paged list. PaginationAdapter handles the progress-bar rows and
 * calls this adapter only for real rows. For those rows this adapter inflates the bill item layout
 * and lets each BillsMainView item fill it, passing along the callback.
 */
package ru.evdenia.mobileapp.manager.presentation.main.view.bills

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.manager.data.entity.BillsMainView
import ru.evdenia.mobileapp.manager.presentation.BillCallback
import ru.evdenia.mobileapp.manager.presentation.main.view.pagination_common.PaginationAdapter
import ru.evdenia.mobileapp.utils.TextUtils

class BillsAdapter(val billCallback: BillCallback) : PaginationAdapter() {

  override fun createRealDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
      val view =
        LayoutInflater.from(parent.context).inflate(R.layout.item_main_bills, parent, false)
    TextUtils.setUserCustomFontIfNotDefault(view)
      return BillsViewHolder(view)
  }

  override fun bindRealDataViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
      // The cast holds because only REAL_ITEM rows reach this method, and their holders come from
      // createRealDataViewHolder.
      with(holder as BillsViewHolder) {
      // The item builds or fills the row from the holder's current view, and the returned view is
      // kept on the holder for the next bind.
      view = (items[position] as BillsMainView).getView(view, billCallback)
    }
  }

  class BillsViewHolder(var view: View) : RecyclerView.ViewHolder(view)
}
