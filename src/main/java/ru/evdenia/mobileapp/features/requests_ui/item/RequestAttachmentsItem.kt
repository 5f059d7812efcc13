/*
 * Renders one stored request attachment as a list row showing only its file name; binding writes
 * the name from the wrapped DTO and unbinding clears it, so a recycled view never shows a stale
 * name.
 */
package ru.evdenia.mobileapp.features.requests_ui.item

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ItemRequestAttachmentsBinding
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.RequestFileAttachmentsDto

class RequestAttachmentsItem constructor(
    val attachment: RequestFileAttachmentsDto
) : AbstractBindingItem<ItemRequestAttachmentsBinding>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemRequestAttachmentsBinding {
        return ItemRequestAttachmentsBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ItemRequestAttachmentsBinding, payloads: List<Any>) {
        binding.requestFileName.text = attachment.fileName
    }

    override fun unbindView(binding: ItemRequestAttachmentsBinding) {
        binding.requestFileName.text = ""
    }

    /**
     * FastAdapter uses this id as the view type, so rows of this class share recycled views only
     * with each other.
     */
    override val type: Int = R.id.itemRequestAttachments
}
