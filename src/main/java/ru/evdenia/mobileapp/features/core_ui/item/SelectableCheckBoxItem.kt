package ru.evdenia.mobileapp.features.core_ui.item

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ItemSelectableCheckBoxBinding

/**
 * A list row with a check box for selecting data; subclasses fill the row from data.
 */
abstract class SelectableCheckBoxItem<T>(val data: T) : AbstractBindingItem<ItemSelectableCheckBoxBinding>() {

    override val type: Int
        get() = R.id.selectableCheckBoxItem

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemSelectableCheckBoxBinding =
        ItemSelectableCheckBoxBinding.inflate(inflater, parent, false)
}
