/*
 * Compound view that shows the chosen brands as chips in a wrapping grid, plus a button for
 * choosing more. The host fills it through selectedBrands and hears about the button through
 * selectBrandClickListener. It learns of each chip tap through removeBrandListener, after the chip
 * is already gone. The adapter items are the view's only record of which brands are chosen.
 */
package ru.evdenia.mobileapp.features.home_ui.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

import ru.evdenia.mobileapp.databinding.ViewBrandFilterChooserBinding
import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Brand
import ru.evdenia.mobileapp.features.home_ui.common.item.SelectedBrandFilterItem

class BrandFilterChooserView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val layoutInflater = LayoutInflater.from(context)
    private val itemAdapter = ItemAdapter<SelectedBrandFilterItem>()
    private val fastAdapter = FastAdapter.with(itemAdapter)
    /**
     * This is declared before init, so the binding already exists when init sets up the recycler
     * view. The two-argument inflate attaches the layout to this view.
     */
    private val binding = ViewBrandFilterChooserBinding.inflate(layoutInflater, this)

    var removeBrandListener: ((brand: Brand, index: Int) -> Unit)? = null
    var selectBrandClickListener: (() -> Unit)? = null

    init {
        val chipsLayoutManager = ChipsLayoutManager.newBuilder(context)
            .setChildGravity(Gravity.LEFT)
            .setScrollingEnabled(true)
            .setMaxViewsInRow(10)
            .setGravityResolver { Gravity.LEFT }
            .setRowBreaker { position ->
                return@setRowBreaker when (position) {
                    // Forces a row break at these adapter positions, on top of the ten-per-row
                    // limit set above.
                    20, 60, 110 -> true
                    else -> false
                }
            }
            .setOrientation(ChipsLayoutManager.HORIZONTAL)
            .setRowStrategy(ChipsLayoutManager.STRATEGY_DEFAULT)
            .withLastRow(true)
            .build()
        with(binding.selectedBrandRecyclerView) {
            layoutManager = chipsLayoutManager
            isNestedScrollingEnabled = false
            adapter = fastAdapter
        }
        // The chip is removed before the listener runs, so reading selectedBrands inside
        // removeBrandListener already leaves that brand out. i is also the item's index in
        // itemAdapter, because it is the only adapter. Returning true consumes the click.
        fastAdapter.onClickListener = { _, _, item, i ->
            itemAdapter.remove(i)
            removeBrandListener?.invoke(item.brand, i)
            true
        }
        binding.selectButton.setOnClickListener {
            selectBrandClickListener?.invoke()
        }
    }

    /**
     * The getter returns brands in chip order. The setter replaces every chip, so an empty list
     * clears the view.
     */
    var selectedBrands: List<Brand>
        get() = itemAdapter.adapterItems.map { it.brand }
        set(brandList) {
            itemAdapter.clear()
            itemAdapter.add(brandList.map { SelectedBrandFilterItem(it) })
        }

}
