/*
 * Shows one city search result as a FastAdapter list row. createBinding inflates the row layout,
 * and bindView fills the city name and a region line from the held result. unbindView blanks both
 * text views when the row is released.
 */
package ru.evdenia.mobileapp.features.geo_objects_ui.item

import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ItemCityGeoObjectBinding
import ru.evdenia.mobileapp.features.geo_objects.model.SearchCityResult

class CityGeoObjectItem(
    val searchCityResult: SearchCityResult,
    ) : AbstractBindingItem<ItemCityGeoObjectBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemCityGeoObjectBinding {
        return ItemCityGeoObjectBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ItemCityGeoObjectBinding, payloads: List<Any>) {
        binding.cityNameTextView.text = searchCityResult.name
        // Region and country are joined with a comma, so region "Tver Oblast" and country "Russia"
        // give "Tver Oblast, Russia".
        binding.regionNameTextView.text = listOf(searchCityResult.region, searchCityResult.country).joinToString(", ")
    }

    override fun unbindView(binding: ItemCityGeoObjectBinding) {
        binding.cityNameTextView.text = ""
        binding.regionNameTextView.text = ""
    }

    override val type: Int
        get() = R.id.itemCityGeoObject
}
