/*
 * Represents one filter option as a checkbox row; the label is picked by the DTO's variant, and
 * the checkbox mirrors the item's own selection state, so it only changes on screen when the row
 * is rebound.
 */
package ru.evdenia.mobileapp.features.requests_ui.item

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ItemRequestFilterBinding
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.RequestFilterItemDto

class RequestFilterItem constructor(
    val requestFilterDto: RequestFilterItemDto
): AbstractBindingItem<ItemRequestFilterBinding>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemRequestFilterBinding {
        return ItemRequestFilterBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ItemRequestFilterBinding, payloads: List<Any>) {
        // The when is an expression with no else branch, so every RequestFilterItemDto variant
        // must be handled here; an author shows its fleet name, or requestOwner when fleetName is
        // null.
        binding.requestFilterName.text = when(requestFilterDto) {
            is RequestFilterItemDto.RequestTypeItem -> requestFilterDto.requestType.name
            is RequestFilterItemDto.RequestAuthorItem -> {
                requestFilterDto.requestAuthor.fleetName ?: requestFilterDto.requestAuthor.requestOwner
            }
            is RequestFilterItemDto.RequestStatusItem -> requestFilterDto.requestStatus.name
        }
        // isSelected is the item's selection flag from the FastAdapter base item, not a field of
        // the DTO.
        binding.filterCheckbox.isChecked = isSelected
    }

    override fun unbindView(binding: ItemRequestFilterBinding) {
        binding.requestFilterName.text = ""
        binding.filterCheckbox.isChecked = false
    }

    override val type: Int = R.id.itemRequestFilter
}
