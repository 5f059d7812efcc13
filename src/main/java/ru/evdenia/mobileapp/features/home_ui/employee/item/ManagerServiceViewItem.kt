/*
 * Shows a service tile whose icon and title come from a ServiceItemData object. bindView sets both
 * from resource ids, and unbindView drops the drawable and the text so a reused view keeps nothing
 * from the previous tile.
 */
package ru.evdenia.mobileapp.features.home_ui.employee.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ItemManagerServiceViewBinding

class ManagerServiceViewItem(val serviceItemData: ServiceItemData) :
    AbstractBindingItem<ItemManagerServiceViewBinding>() {

    override val type: Int = R.id.itemManagerServiceView

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemManagerServiceViewBinding {
        return ItemManagerServiceViewBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ItemManagerServiceViewBinding, payloads: List<Any>) {
        binding.imageView.setImageResource(serviceItemData.imageResId)
        binding.titleTextView.setText(serviceItemData.titleResId)
    }

    override fun unbindView(binding: ItemManagerServiceViewBinding) {
        binding.imageView.setImageDrawable(null)
        binding.titleTextView.text = null
    }

    /**
     * Each object below pairs one drawable with one string resource for a service, and the tile
     * reads only these two ids.
     */
    sealed class ServiceItemData(
        @DrawableRes val imageResId: Int,
        @StringRes val titleResId: Int
    ) {
        object Cargo : ServiceItemData(R.drawable.ic_insurance_cargo_24, R.string.service_insurance_cargo)
        object OSAGO : ServiceItemData(R.drawable.ic_insurance_osago_24, R.string.service_insurance_osago)
    }
}
