/*
 * A list-page item that hosts a nested RecyclerView of InvoiceListItem rows. The page owns an
 * ItemAdapter that callers fill with rows, and a FastAdapter that wraps it. Binding attaches that
 * adapter, the paginator as a scroll listener, and a click hook. The hook sends taps on a row's
 * share or delete icon to onShareClickEvent or onDeleteClickEvent, both of which do nothing by
 * default. The paginator must be set before binding. The callbacks are read at click time.
 */
package ru.evdenia.mobileapp.features.bills_ui.pages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.listeners.ClickEventHook
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ItemInvoicesListBinding
import ru.evdenia.mobileapp.features.bills_ui.fragment.ManagerInvoicesListFragment
import ru.evdenia.mobileapp.features.bills_ui.item.InvoiceListItem
import ru.evdenia.mobileapp.manager.data.entity.Document

class InvoiceListPage : AbstractBindingItem<ItemInvoicesListBinding>() {

  override val type: Int = R.id.itemInvoiceLayout

  /**
   * When this is null on bind, no scroll listener is attached.
   */
  var paginator: ManagerInvoicesListFragment.Paginator? = null

  /**
   * The page item holds this adapter, so its rows stay across rebinds of the page view.
   */
  val itemAdapter = ItemAdapter<InvoiceListItem>()
  private val recyclerViewAdapter = FastAdapter.with( itemAdapter )

  var onShareClickEvent:(Document) -> Unit = { Document ->  }
  var onDeleteClickEvent:(Document) -> Unit = { Document ->  }

  override fun createBinding(
    inflater: LayoutInflater,
    parent: ViewGroup?
  ): ItemInvoicesListBinding {
    return ItemInvoicesListBinding.inflate(inflater, parent, false)
  }

  override fun bindView(binding: ItemInvoicesListBinding, payloads: List<Any>) = with<ItemInvoicesListBinding, Unit>( binding ) {
    invoicesRecyclerView.adapter = recyclerViewAdapter
    // Removing the listener before adding it keeps a single registration of the same paginator
    // when the view is bound again.
    paginator?.let {
      invoicesRecyclerView.removeOnScrollListener( it )
      invoicesRecyclerView.addOnScrollListener( it )
    }
    recyclerViewAdapter.addEventHook( eventHook )
  }

  /**
   * The hook binds to each row's share and delete image views. The cast to View throws if a row
   * layout lacks either id.
   */
  private val eventHook = object : ClickEventHook<InvoiceListItem>() {
    override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View> {
      val listOfViews = mutableListOf<View>()
      listOfViews.add( viewHolder.itemView.findViewById( R.id.shareImageView ) as View )
      listOfViews.add( viewHolder.itemView.findViewById( R.id.deleteImageView ) as View )
      return listOfViews
    }

    override fun onClick(
      v: View,
      position: Int,
      fastAdapter: FastAdapter<InvoiceListItem>,
      item: InvoiceListItem
    ) {
      // The clicked view's id picks the callback, and that callback gets the document of the
      // tapped row.
      when( v.id ) {
        R.id.shareImageView -> onShareClickEvent( item.document )
        R.id.deleteImageView -> onDeleteClickEvent( item.document )
      }
    }
  }
}
