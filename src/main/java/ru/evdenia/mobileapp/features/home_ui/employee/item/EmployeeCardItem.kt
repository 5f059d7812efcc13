/*
 * Wraps one CardDetailsViewData as a FastAdapter list row. createBinding inflates the card layout
 * without attaching it, because the RecyclerView attaches rows itself. bindView hands the whole
 * data object to the card details view in a single setData call.
 */
package ru.evdenia.mobileapp.features.home_ui.employee.item

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ItemEmployeeCardBinding
import ru.evdenia.mobileapp.features.home_ui.employee.view.cards.CardDetailsViewData

class EmployeeCardItem(
    val cardDetails: CardDetailsViewData
) : AbstractBindingItem<ItemEmployeeCardBinding>() {
    override val type: Int
        get() = R.id.itemCardsDetails

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemEmployeeCardBinding {
        return ItemEmployeeCardBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ItemEmployeeCardBinding, payloads: List<Any>) {
        binding.cardDetailsView.setData(data = cardDetails)
    }
}
