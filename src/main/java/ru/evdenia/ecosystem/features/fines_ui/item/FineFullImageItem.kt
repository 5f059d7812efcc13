/*
 * Shows one fine photo at full size as a FastAdapter list row. The bitmap passed in is drawn when
 * the row is bound, and the view's reference to it is dropped when the row is unbound.
 */
package ru.evdenia.ecosystem.features.fines_ui.item

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.RowFineFullImageBinding

class FineFullImageItem(
    val image: Bitmap
) : AbstractBindingItem<RowFineFullImageBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): RowFineFullImageBinding {
        return RowFineFullImageBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: RowFineFullImageBinding, payloads: List<Any>) {
        binding.fineImageView.setImageBitmap(image)
    }

    /**
     * Clears the drawable so a recycled view stops holding this item's bitmap.
     */
    override fun unbindView(binding: RowFineFullImageBinding) {
        binding.fineImageView.setImageDrawable(null)
    }

    /**
     * FastAdapter uses this id as the view type, so rows of this class share recycled views only
     * with each other.
     */
    override val type: Int
        get() = R.id.row_fine_full_image
}
