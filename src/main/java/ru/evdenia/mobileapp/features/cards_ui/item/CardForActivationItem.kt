/*
 * Shows one card for activation as a selectable checkbox whose label is the card number, formatted
 * by a mask that groups four digits, a space, then six. The mask watcher is attached on bind and
 * detached on unbind.
 */
package ru.evdenia.mobileapp.features.cards_ui.item

import ru.evdenia.mobileapp.databinding.ItemSelectableCheckBoxBinding
import ru.evdenia.mobileapp.features.cards.model.dto.CardActivationResponseDto
import ru.evdenia.mobileapp.features.core_ui.item.SelectableCheckBoxItem
import ru.evdenia.mobileapp.features.core_ui.utils.text.MaskTextWatcher

class CardForActivationItem(viewData: CardActivationResponseDto.CardData) :
    SelectableCheckBoxItem<CardActivationResponseDto.CardData>(viewData) {

    private val cardFormatter = MaskTextWatcher("#### ######", '#')

    override fun bindView(binding: ItemSelectableCheckBoxBinding, payloads: List<Any>) {
        // Attached before the text is set so the mask formats the number as it is assigned.
        binding.nameCheckBox.addTextChangedListener(cardFormatter)
        binding.nameCheckBox.text = data.cardNumber
        binding.nameCheckBox.isChecked = isSelected
    }

    override fun unbindView(binding: ItemSelectableCheckBoxBinding) {
        binding.nameCheckBox.text = ""
        binding.nameCheckBox.isChecked = false
        // Removed last, after clearing, so a recycled checkbox does not collect one more watcher
        // on each bind.
        binding.nameCheckBox.removeTextChangedListener(cardFormatter)
    }
}
