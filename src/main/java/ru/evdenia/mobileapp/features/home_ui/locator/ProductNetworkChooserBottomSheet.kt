/*
 * Shows a bottom sheet where the user picks one product network, or none, from a list passed in
 * through fragment arguments. newInstance packs the layout config, the list and the current
 * selection into a Bundle, and lazy properties read them back. Once the base class inflates the
 * content view, the binding is made and the list is rendered: a placeholder row for "none" comes
 * first, then one row per network, with the current choice marked as selected. A click reports the
 * choice (or null for the placeholder) through productNetworkSelectedListener and closes the
 * sheet.
 */
package ru.evdenia.mobileapp.features.home_ui.locator

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.BottomSheetProductNetworkChooserBinding
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseBottomSheetDialogFragment
import ru.evdenia.mobileapp.features.home_ui.locator.item.ProductNetworkItem
import ru.evdenia.mobileapp.features.locator.model.ProductNetworkFilterData

class ProductNetworkChooserBottomSheet : BaseBottomSheetDialogFragment() {

    companion object {

        /**
         * Bundle key for the list of networks offered to the user.
         */
        private const val EXT_PRODUCT_NETWORK_LIST = "EXT_PRODUCT_NETWORK_LIST"

        /**
         * Bundle key for the network that is already chosen; its value may be null.
         */
        private const val EXT_SELECTED_PRODUCT_NETWORK = "EXT_SELECTED_PRODUCT_NETWORK"

        /**
         * Use this instead of the constructor so that the arguments exist when the fragment is
         * re-created from its saved state.
         */
        fun newInstance(
            selectedProductNetwork: ProductNetworkFilterData?,
            productNetworkList: List<ProductNetworkFilterData>
        ): ProductNetworkChooserBottomSheet {
            return ProductNetworkChooserBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable(
                        "EXT_CONFIG",
                        BaseBottomSheetDialogFragment.BaseBottomSheetConfig(R.layout.bottom_sheet_product_network_chooser)
                    )
                    // The list is read back as an ArrayList, so it is copied into one
                    // whatever type the caller passes.
                    putSerializable(EXT_PRODUCT_NETWORK_LIST, ArrayList(productNetworkList))
                    // A null selection is stored as null, and on reading it back the placeholder
                    // row is the one marked as selected.
                    putSerializable(EXT_SELECTED_PRODUCT_NETWORK, selectedProductNetwork)
                }
            }
        }

    }

    private lateinit var binding: BottomSheetProductNetworkChooserBinding

    /**
     * Read lazily, on first use in renderProductNetworks, because arguments are only attached
     * after construction.
     */
    private val selectedProductNetwork by lazy {
        arguments?.getSerializable(EXT_SELECTED_PRODUCT_NETWORK) as? ProductNetworkFilterData
    }

    @Suppress("UNCHECKED_CAST")
    private val productNetworkList by lazy {
        // A missing or wrongly typed list gives an empty list, so only the placeholder row is
        // shown.
        arguments?.getSerializable(EXT_PRODUCT_NETWORK_LIST) as? ArrayList<ProductNetworkFilterData>
            ?: arrayListOf()
    }

    private val productNetworkAdapter = ItemAdapter<ProductNetworkItem>()

    private val fastAdapter = FastAdapter.with(productNetworkAdapter)

    /**
     * Set by the caller after newInstance. It is a plain property and is not kept in the
     * arguments, and while it is null a click only dismisses the sheet.
     */
    var productNetworkSelectedListener: ((productNetwork: ProductNetworkFilterData?) -> Unit)? =
        null

    override fun onContentViewInflated(contentView: View) {
        super.onContentViewInflated(contentView)
        setTopViewsVisibility(false, false, false, true)
        // The binding has to exist before renderProductNetworks, which reaches the RecyclerView
        // through it.
        binding = BottomSheetProductNetworkChooserBinding.bind(contentView)
        renderProductNetworks()
    }

    private fun renderProductNetworks() {
        binding.productNetworkRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.productNetworkRecyclerView.adapter = fastAdapter

        // Placeholder item meaning "no network selected"
        productNetworkAdapter.add(
            ProductNetworkItem(
                ProductNetworkFilterData(
                    "",
                    "",
                    "Сеть приёма не выбрана"
                )
            ).apply {
                if (selectedProductNetwork == null) isSelected = true
            }
        )

        // Network rows follow the placeholder, so a list of 3 networks gives 4 rows.
        productNetworkAdapter.add(productNetworkList.map {
            ProductNetworkItem(it)
        })

        // Marks the row whose id matches the saved selection. If no row has that id, no row is
        // marked, because the placeholder is only marked when the selection is null.
        selectedProductNetwork?.let { selectedProductNetworkFilterData ->
            val filterItem = productNetworkAdapter.adapterItems.find {
                it.productNetwork.id == selectedProductNetworkFilterData.id
            }
            filterItem?.isSelected = true
        }

        // Any row whose productName equals the placeholder text reports null. Returning true tells
        // FastAdapter that the click was handled.
        fastAdapter.onClickListener = { _, _, item, _ ->
            if (item.productNetwork.productName == "Сеть приёма не выбрана") {
                productNetworkSelectedListener?.invoke(null)
            } else {
                productNetworkSelectedListener?.invoke(item.productNetwork)
            }
            dismiss()
            true
        }
    }

}
