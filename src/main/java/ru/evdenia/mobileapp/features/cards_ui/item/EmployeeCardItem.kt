/*
 * Display-only card row that just hands its card data to the card view. Unlike CompanyCardItem, it
 * has no buttons, no swipe and no unbind cleanup, yet it reports the same view type id.
 */
package ru.evdenia.mobileapp.features.cards_ui.item

import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ItemEmployeeCardBinding
import ru.evdenia.mobileapp.features.home_ui.employee.view.cards.CardDetailsViewData

internal class EmployeeCardItem(
    val cardDetails: CardDetailsViewData
) : AbstractBindingItem<ItemEmployeeCardBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemEmployeeCardBinding {
        return ItemEmployeeCardBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.itemCardsDetails

    override fun bindView(
        binding: ItemEmployeeCardBinding,
        payloads: List<Any>
    ) {
        // Nothing is cleared on unbind, so after a rebind the view shows only what setData writes.
        binding.cardDetailsView.setData(cardDetails)
    }
}
