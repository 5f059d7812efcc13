/*
 * Renders one Card as a FastAdapter list item using view binding. createBinding inflates the row
 * layout, and bindView fills it from the card and the item's selection state. The type id comes
 * from a resource id, so rows of this kind can share view holders.
 */
package ru.evdenia.mobileapp.driver.main.map.mapYandex.bottom_sheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ItemLocatorCardListBinding
import ru.evdenia.mobileapp.driver.other.network.jsonData.login.Card
import ru.evdenia.mobileapp.features.core_ui.resolveVisibility

class CardsListItem(val card: Card) : AbstractBindingItem<ItemLocatorCardListBinding>() {
    override val type: Int
        get() = R.id.cardsListItem

    override fun createBinding(
        inflater: LayoutInflater, parent: ViewGroup?
    ) = ItemLocatorCardListBinding.inflate(inflater, parent, false)

    override fun bindView(binding: ItemLocatorCardListBinding, payloads: List<Any>) {
        binding.apply {
            itemCardNumber.run {
                // Inserts a space after the fourth character, e.g. "12345678" becomes "1234 5678".
                // This assumes the number has at least four characters.
                text = StringBuffer(card.cardNumber).insert(4, " ")
            }
            cardVirtualTag.visibility = if (card.isVirtual) View.VISIBLE else View.GONE
            cardPprPayTag.visibility = if (card.isPetrolPay) View.VISIBLE else View.GONE
            // A null businessCardNumber leaves the product name followed by a trailing space.
            cardBrandName.text = "${card.productName} ${card.businessCardNumber ?: ""}"
            // isSelected is the selection flag FastAdapter keeps on this item.
            cardSelectedBadge.resolveVisibility(isSelected)
        }
    }
}
