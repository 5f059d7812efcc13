/*
 * Shows one additional card field as a row with its name as title and its value as note. The title
 * is hidden when the name is blank or null, and unbindView clears both texts and makes the title
 * visible again.
 */
package ru.evdenia.mobileapp.features.cards_ui.item

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ItemCardNoteBinding
import ru.evdenia.mobileapp.features.cards.model.dto.CardAdditionalField
import ru.evdenia.mobileapp.features.core_ui.resolveVisibility
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.utils.isBlankOrNullText

class CardNoteItem(private val cardAdditionalField: CardAdditionalField) : AbstractBindingItem<ItemCardNoteBinding>() {
    override val type: Int = R.id.cardNoteItem

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemCardNoteBinding {
        return ItemCardNoteBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ItemCardNoteBinding, payloads: List<Any>) {
        binding.titleTextView.text = cardAdditionalField.name
        // A blank or null name hides the title, so only the note shows.
        binding.titleTextView.resolveVisibility(!cardAdditionalField.name.isBlankOrNullText())
        binding.noteTextView.text = cardAdditionalField.value
    }

    override fun unbindView(binding: ItemCardNoteBinding) {
        binding.titleTextView.text = ""
        binding.noteTextView.text = ""
        // Restores visibility so a reused row starts with the title shown until the next bind
        // decides.
        binding.titleTextView.visible()
    }


}
