/*
 * Shows one fixed promotional banner image as a FastAdapter list item: each BannerViewItem wraps a
 * BannerItemData singleton, and its drawable resource id is set on the inflated image view on bind
 * and cleared on unbind.
 */
package ru.evdenia.mobileapp.features.home_ui.employee.view.banners

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ItemManagerBannerViewBinding

class BannerViewItem(
    val bannerItemData: BannerItemData,
) : AbstractBindingItem<ItemManagerBannerViewBinding>() {

    /**
     * The adapter uses this id to tell this kind of item apart from other item kinds when it
     * reuses views.
     */
    override val type: Int = R.id.itemManagerBannerView

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemManagerBannerViewBinding = ItemManagerBannerViewBinding.inflate(inflater, parent, false)

    override fun bindView(binding: ItemManagerBannerViewBinding, payloads: List<Any>) {
        binding.itemManagerBannerView.setImageResource(bannerItemData.bannerDrawable)
    }

    /**
     * The drawable is dropped on unbind so a recycled view keeps no reference to the previous
     * banner's image.
     */
    override fun unbindView(binding: ItemManagerBannerViewBinding) {
        with(binding.itemManagerBannerView) {
            setImageDrawable(null)
        }
    }

    /**
     * Each banner is a stateless object that carries only its drawable id, so the set of banners
     * is closed to these subclasses.
     */
    sealed class BannerItemData(
        @DrawableRes
        val bannerDrawable: Int,
    ) {
        object FuelDelivery : BannerItemData(
            R.drawable.banner_fuel_delivery,
        )

        object Telegram : BannerItemData(
            R.drawable.banner_marketing_telegram,
        )

        object OSAGO : BannerItemData(
            R.drawable.banner_marketing_osago,
        )

        object BenzuberLoyaltyProgram : BannerItemData(
            R.drawable.benzuber_loyalty_program_banner,
        )

        object NewYearPromo: BannerItemData(
            R.drawable.banner_new_year_promo,
        )
    }
}
