/*
 * Renders one onboarding line as a single TextView whose left compound drawable and text come from
 * the constructor arguments. bindView sets both and unbindView resets both, so a reused view shows
 * nothing from its previous item.
 */
package ru.evdenia.mobileapp.features.auth_ui.item

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.DrawableRes

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ItemOnboardingE2eBinding

class OnboardingE2eItem(
    @DrawableRes private val imageResId: Int,
    private val title: String
) : AbstractBindingItem<ItemOnboardingE2eBinding>() {

    override val type: Int
        get() = R.id.itemOnboardingE2e

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemOnboardingE2eBinding {
        return ItemOnboardingE2eBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ItemOnboardingE2eBinding, payloads: List<Any>) {
        with(binding) {
            // The icon goes on the left side only and is drawn at its intrinsic size; the three
            // zeros leave the other sides empty.
            itemOnboardingE2e.setCompoundDrawablesWithIntrinsicBounds(imageResId, 0, 0, 0)
            itemOnboardingE2e.text = title
        }
    }

    override fun unbindView(binding: ItemOnboardingE2eBinding) {
        with(binding) {
            // Passing 0 for every side removes all compound drawables, including the icon set in
            // bindView.
            itemOnboardingE2e.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            itemOnboardingE2e.text = ""
        }
    }
}
