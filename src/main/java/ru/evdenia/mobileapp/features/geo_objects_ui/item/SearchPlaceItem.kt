/*
 * Shows one place search result as a FastAdapter list row, filling a title and a description from
 * the held SearchPlaceData when bound and clearing them when unbound.
 */
package ru.evdenia.mobileapp.features.geo_objects_ui.item

import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ItemSearchPlaceBinding
import ru.evdenia.mobileapp.features.domain.SearchPlaceData

class SearchPlaceItem(
    val placeData: SearchPlaceData,
    ) : AbstractBindingItem<ItemSearchPlaceBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemSearchPlaceBinding {
        return ItemSearchPlaceBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ItemSearchPlaceBinding, payloads: List<Any>) {
        binding.titleTextView.text = placeData.title
        binding.descriptionTextView.text = placeData.description
    }

    /**
     * Blanking both texts keeps a reused row from showing the previous place's data.
     */
    override fun unbindView(binding: ItemSearchPlaceBinding) {
        binding.titleTextView.text = ""
        binding.descriptionTextView.text = ""
    }

    /**
     * The layout id serves as the view type, setting these rows apart from other item kinds in the
     * adapter.
     */
    override val type: Int
        get() = R.id.itemSearchPlace

}
