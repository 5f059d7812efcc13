/*
 * A FastAdapter row that shows one ServiceDto: its title, an icon and an optional badge whose
 * images Coil loads with disk caching keyed by ids, plus background and badge colours parsed from
 * strings. bindView fills the views from the DTO, and unbindView resets them so a recycled row
 * does not keep stale text, images or tint.
 */
package ru.evdenia.ecosystem.features.services_suite_ui.item

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import coil.load
import coil.request.CachePolicy

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import ru.evdenia.ecosystem.features.services_suite.model.dto.ServiceDto
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.RowServiceBinding
import ru.evdenia.mobileapp.features.core_ui.invisible
import ru.evdenia.mobileapp.features.core_ui.visible

class ServiceItem(val serviceDto: ServiceDto): AbstractBindingItem<RowServiceBinding>() {

    /**
     * The type id lets the adapter reuse view holders only among rows of this kind.
     */
    override val type = R.id.rowService

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        RowServiceBinding.inflate(inflater, parent, false)

    override fun bindView(binding: RowServiceBinding, payloads: List<Any>) {
        binding.nameServiceTextView.text = serviceDto.title
        binding.iconServiceImageView.load(serviceDto.imageUrl) {
            diskCachePolicy(CachePolicy.ENABLED)
            // The disk cache key is the image id rather than the URL, so cached entries are looked
            // up by that id.
            diskCacheKey(serviceDto.imageId)
        }
        // A null or empty colour clears the tint; any other value must be a format
        // Color.parseColor accepts, or it throws.
        if (!serviceDto.backgroundColor.isNullOrEmpty()) {
            binding.rowService.background.setTint(Color.parseColor(serviceDto.backgroundColor))
        } else {
            binding.rowService.background.setTintList(null)
        }
        val badge = serviceDto.badge
        if (badge != null) {
            // Badge colours go straight to Color.parseColor, so a null or malformed value makes
            // bindView throw.
            binding.badgeServiceLayout.badge.background.setTint(Color.parseColor(badge.backgroundColor))
            binding.badgeServiceLayout.iconBadgeImageView.load(badge.imageUrl) {
                diskCachePolicy(CachePolicy.ENABLED)
                diskCacheKey(badge.iconId)
            }
            binding.badgeServiceLayout.textBadgeTextView.text = badge.text
            binding.badgeServiceLayout.textBadgeTextView.setTextColor(Color.parseColor(badge.textColor))
            binding.badgeServiceLayout.badge.visible()
        } else {
            binding.badgeServiceLayout.badge.invisible()
        }
    }

    override fun unbindView(binding: RowServiceBinding) {
        binding.nameServiceTextView.text = ""
        binding.iconServiceImageView.setImageDrawable(null)
        // Badge tint and text colour are reset to transparent; the row background tint is not
        // reset here because bindView always either sets or clears it.
        binding.badgeServiceLayout.badge.background.setTint(binding.root.context.getColor(R.color.transparent))
        binding.badgeServiceLayout.iconBadgeImageView.setImageDrawable(null)
        binding.badgeServiceLayout.textBadgeTextView.text = ""
        binding.badgeServiceLayout.textBadgeTextView.setTextColor(binding.root.context.getColor(R.color.transparent))
    }
}
