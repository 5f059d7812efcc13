/*
 * Shows one selectable card row in a FastAdapter list, built from a CardDetailsViewData. bindView
 * sends the card number through the cardFormat mask watcher. It then picks an accent or grey
 * stroke from the item's selection flag, sets the product image and shows or hides the warning.
 * unbindView detaches the same watcher, so a view reused for another item does not keep it.
 */
package ru.evdenia.mobileapp.features.payments_ui.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.CardPaymentsItemBinding
import ru.evdenia.mobileapp.features.core_ui.utils.text.MaskTextWatcher
import ru.evdenia.mobileapp.features.home_ui.employee.view.cards.CardDetailsViewData
import ru.evdenia.mobileapp.features.home_ui.employee.view.cards.CardProductImage
import ru.evdenia.mobileapp.features.home_ui.employee.view.cards.CardViewState
import ru.evdenia.mobileapp.utils.hide
import ru.evdenia.mobileapp.utils.show

class CardPaymentsItem(
    var card: CardDetailsViewData,
) : AbstractBindingItem<CardPaymentsItemBinding>() {

    /**
     * A single watcher instance per item is shared by bindView and unbindView;
     * removeTextChangedListener only finds it because it is the same object that was added.
     */
    private val cardFormat = MaskTextWatcher("#### ######", '#')

    override val type: Int
        get() = R.id.cardPaymentsLayout

    override fun bindView(binding: CardPaymentsItemBinding, payloads: List<Any>) {
        binding.apply {
            // Removing before adding stops a rebound view from holding this watcher twice; it is
            // attached before setText so the number is typed through the mask.
            cardNumberText.removeTextChangedListener(cardFormat)
            cardNumberText.addTextChangedListener(cardFormat)
            cardNumberText.setText(card.cardNumber)

            // Selected items get the accent stroke and others the grey one; it is set on every
            // bind because a recycled view still carries the previous item's background.
            root.background = if (isSelected) {
                AppCompatResources
                    .getDrawable(
                        root.context,
                        R.drawable.rectangle_rounded_stroke_cta_light
                    )
            } else {
                AppCompatResources
                    .getDrawable(
                        root.context,
                        R.drawable.rectangle_rounded_stroke_grey_5_light
                    )
            }

            cardImage.apply {
                setImageDrawable(
                    AppCompatResources.getDrawable(
                        root.context,
                        CardProductImage.getCardProductImageByProductName(
                            card.cardProductName
                        ).imageResId
                    )
                )
            }

            // The warning is hidden only for IN_WORK; any other card state shows it.
            when (card.cardState) {
                CardViewState.IN_WORK -> warningAboutCard.hide()
                else -> warningAboutCard.show()
            }
        }
    }

    /**
     * Detaches the watcher so the view, once reused for another item, no longer formats through
     * this item's mask.
     */
    override fun unbindView(binding: CardPaymentsItemBinding) {
        binding.cardNumberText.removeTextChangedListener(cardFormat)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): CardPaymentsItemBinding {
        return CardPaymentsItemBinding.inflate(inflater, parent, false)
    }
}
