/*
 * Shows one fine photo as a small selectable thumbnail row for FastAdapter. Binding draws the
 * bitmap and dims it according to the adapter-managed isSelected flag. Unbinding releases the
 * image from the view.
 */
package ru.evdenia.ecosystem.features.fines_ui.item

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.RowFineShortImageBinding

class FineShortImageItem(
    val image: Bitmap
) : AbstractBindingItem<RowFineShortImageBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): RowFineShortImageBinding {
        return RowFineShortImageBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: RowFineShortImageBinding, payloads: List<Any>) {
        binding.rowFineImageView.setImageBitmap(image)
        // Each bind sets alpha in both branches: 0.5 when selected, 1 otherwise. A recycled view
        // therefore never keeps the dimming from an earlier row.
        when (isSelected) {
            true -> binding.rowFineImageView.alpha = 0.5F
            else -> binding.rowFineImageView.alpha = 1F
        }
    }

    override fun unbindView(binding: RowFineShortImageBinding) {
        binding.rowFineImageView.setImageDrawable(null)
    }

    override val type: Int
        get() = R.id.rowFineImageView
}
