/*
 * Shows a station's services in two lists: the services on the card, always visible when present,
 * and the other services, which start collapsed and are toggled by a link. initPointServices
 * builds a fresh FastAdapter for each list, clears and re-adds the divider decorations, and sets
 * which warnings, texts and links are visible from whether each list is null or empty. Both toggle
 * links call allServicesClick, which flips the other-services list between shown and hidden. The
 * binding is inflated in init, so it exists before any public method is called.
 */
package ru.evdenia.mobileapp.driver.ui.point_info

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.select.getSelectExtension

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.ResourceManager
import ru.evdenia.mobileapp.databinding.ViewPointServicesElementBinding
import ru.evdenia.mobileapp.driver.other.network.jsonData.login.PointServiceItem
import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Service
import ru.evdenia.mobileapp.manager.ui.ServiceDividerItemDecoration
import ru.evdenia.mobileapp.utils.hide
import ru.evdenia.mobileapp.utils.show
import ru.evdenia.mobileapp.utils.toDp

class PointServicesView : ConstraintLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Set once in init and used by every method, so the lateinit is always filled before it is
     * read.
     */
    private lateinit var binding: ViewPointServicesElementBinding

    /**
     * The other-services list starts hidden, and both links share one toggle, so either of them
     * expands or collapses the same list.
     */
    init {
        binding = ViewPointServicesElementBinding.inflate(LayoutInflater.from(context), this)
        binding.otherServicesRecycler.hide()
        binding.allServices.setAllClick { allServicesClick() }
        binding.rollServicesWhenHaventEnabled.setAllClick { allServicesClick() }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            MeasureSpec.getSize(heightMeasureSpec)
        )
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun initPointServices(
        servicesOnCard: List<Service>?,
        otherServices: List<Service>?,
        currencyUnit: String
    ) {

        // With no services at all, only the no-services warning and its text stay visible, and the
        // method returns before any adapter or divider is set.
        if (servicesOnCard.isNullOrEmpty() && otherServices.isNullOrEmpty()) {
            binding.waringHaveNoServices.show()
            binding.haveNoServiceText.show()
            binding.rollServicesWhenHaventEnabled.hide()
            binding.servicesOnCardRecycler.hide()
            binding.warningAboutPrices.hide()
            binding.allServices.hide()
            return
        } else {
            binding.warningAboutPrices.show()
        }

        // With no card services, the card list is hidden, and the roll link becomes the toggle for
        // the other services.
        if (servicesOnCard.isNullOrEmpty()) {
            binding.servicesOnCardRecycler.hide()
            binding.haveNoServiceText.hide()
            binding.rollServicesWhenHaventEnabled.show()
            binding.haveNoServiceOnCardText.show()
        } else {
            binding.waringHaveNoServices.hide()
            binding.servicesOnCardRecycler.show()
            binding.servicesOnCardRecycler.adapter =
                getAdapterForServices(servicesOnCard, true, currencyUnit)
        }
        // Old decorations are removed before new ones are added, so repeated calls don't stack
        // dividers. One decorator instance is shared by both lists.
        val dividerDecorator = getDividerDecorator()
        while (binding.servicesOnCardRecycler.itemDecorationCount > 0) {
            binding.servicesOnCardRecycler.removeItemDecorationAt(0)
        }
        while (binding.otherServicesRecycler.itemDecorationCount > 0) {
            binding.otherServicesRecycler.removeItemDecorationAt(0)
        }
        if (dividerDecorator != null) {
            binding.servicesOnCardRecycler.addItemDecoration(dividerDecorator)
        }

        // For example, card = [A] and other = [] gives a visible card list with one row, while the
        // other list and the all-services link stay hidden.
        if (otherServices.isNullOrEmpty()) {
            binding.otherServicesRecycler.hide()
            binding.allServices.hide()
        } else {

            binding.otherServicesRecycler.adapter =
                getAdapterForServices(otherServices, false, currencyUnit)
            if (dividerDecorator != null) {
                binding.otherServicesRecycler.addItemDecoration(dividerDecorator)
            }
            // The other list is collapsed again on each call, even if the user had expanded it.
            binding.otherServicesRecycler.hide()
            // Without card services the roll link handles the toggle, so the all-services link is
            // hidden and the warning stays visible.
            if (servicesOnCard.isNullOrEmpty()) {
                binding.waringHaveNoServices.show()
                binding.allServices.hide()
            } else {
                binding.allServices.show()
                binding.waringHaveNoServices.hide()
            }
        }
    }

    /**
     * Selection is turned off, so rows only display data. A null list gives an empty adapter, and
     * every row gets the same onCard flag and currency unit.
     */
    private fun getAdapterForServices(
        services: List<Service>?,
        servicesOnCard: Boolean,
        currencyUnit: String
    ): FastAdapter<PointServiceItem> {
        val itemAdapter = ItemAdapter<PointServiceItem>()
        val fastAdapter = FastAdapter.with(itemAdapter)
        val selectExtension = fastAdapter.getSelectExtension()
        selectExtension.multiSelect = false
        selectExtension.allowDeselection = false
        selectExtension.isSelectable = false

        val listOfServiceItem = mutableListOf<PointServiceItem>()
        if (services != null) {
            for (service in services) {
                listOfServiceItem.add(
                    PointServiceItem(
                        service = service,
                        onCard = servicesOnCard,
                        currencyUnit = currencyUnit
                    )
                )
            }
        }
        itemAdapter.clear()
        itemAdapter.add(listOfServiceItem)
        return fastAdapter
    }

    /**
     * Returns null when the drawable can't be loaded, and in that case neither list gets dividers.
     */
    private fun getDividerDecorator(): RecyclerView.ItemDecoration? {
        return ResourceManager.getDrawable(R.drawable.items_divider)?.let {
            ServiceDividerItemDecoration(
                it,
                5.toDp(context)
            )
        }
    }

    /**
     * Flips the other-services list between visible and hidden. Any state other than VISIBLE
     * counts as hidden, so the next click shows the list.
     */
    internal fun allServicesClick() {
        if (binding.otherServicesRecycler.visibility == View.VISIBLE) {
            binding.otherServicesRecycler.hide()
        } else {
            binding.otherServicesRecycler.show()
        }
    }

}
