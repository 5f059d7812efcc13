/*
 * Lists a local file chosen for a request, held as a Uri; the visible name is resolved from that
 * Uri at bind time with the row's context and cleared on unbind.
 */
package ru.evdenia.mobileapp.features.requests_ui.item

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ItemRequestFileBinding
import ru.evdenia.mobileapp.manager.utils.getFileName

class RequestFileItem(
    val fileUri: Uri
) : AbstractBindingItem<ItemRequestFileBinding>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemRequestFileBinding {
        return ItemRequestFileBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ItemRequestFileBinding, payloads: List<Any>) {
        // The name is not stored in the item, so it is looked up again on every bind.
        binding.requestFileName.text = fileUri.getFileName(binding.root.context)
    }

    override fun unbindView(binding: ItemRequestFileBinding) {
        binding.requestFileName.text = ""
    }

    override val type: Int = R.id.itemRequestFile
}
