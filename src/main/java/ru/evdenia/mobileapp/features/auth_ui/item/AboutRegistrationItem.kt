/*
 * Shows one registration-info card in a FastAdapter list. The item holds an immutable
 * AboutRegistrationItemData, fills the title, description and image views from it on bind, and
 * blanks them on unbind so a recycled view keeps no stale content.
 */
package ru.evdenia.mobileapp.features.auth_ui.item

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.DrawableRes

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ItemAboutRegistrationBinding

class AboutRegistrationItem(private val data: AboutRegistrationItemData) : AbstractBindingItem<ItemAboutRegistrationBinding>() {
    /**
     * Resource id used as the view type, so all items of this class share the same pool of
     * recycled views.
     */
    override val type: Int
        get() = R.id.itemAboutRegistration

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAboutRegistrationBinding {
        return ItemAboutRegistrationBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ItemAboutRegistrationBinding, payloads: List<Any>) {
        with(binding) {
            titleTextView.text = data.title
            descriptionTextView.text = data.description
            imageView.setImageResource(data.imageResId)
        }
    }

    override fun unbindView(binding: ItemAboutRegistrationBinding) {
        super.unbindView(binding)
        with(binding) {
            titleTextView.text = ""
            descriptionTextView.text = ""
            imageView.setImageDrawable(null)
        }
    }

    /**
     * Values are copied into the views on every bind; imageResId must name a drawable resource.
     */
    data class AboutRegistrationItemData(
        val title: String,
        val description: String,
        @DrawableRes val imageResId: Int,
    )
}
