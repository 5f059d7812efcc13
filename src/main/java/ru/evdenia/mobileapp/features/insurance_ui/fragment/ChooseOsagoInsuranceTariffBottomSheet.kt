/*
 * Shows the OSAGO tariffs carried by an OsagoOfferProcessDto in a bottom sheet and returns the
 * chosen one through a callback. createInstance puts the sheet's config and the offer process into
 * the arguments Bundle. When the content view is inflated, the list is built from those arguments.
 * A click on an item records it as the selected tariff and updates the apply button, and the apply
 * button hands that tariff to the callback and closes the sheet.
 */
package ru.evdenia.mobileapp.features.insurance_ui.fragment

import android.os.Bundle
import android.view.View

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.select.getSelectExtension

import androidx.recyclerview.widget.LinearLayoutManager

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.ResourceManager
import ru.evdenia.mobileapp.databinding.BottomSheetOsagoTariffBinding
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseBottomSheetDialogFragment
import ru.evdenia.mobileapp.features.insurance.model.dto.OsagoInsuranceTariffDto
import ru.evdenia.mobileapp.features.insurance.model.dto.OsagoOfferProcessDto
import ru.evdenia.mobileapp.features.insurance_ui.item.OsagoInsuranceTariffItem

class ChooseOsagoInsuranceTariffBottomSheet : BaseBottomSheetDialogFragment() {

    companion object {
        private const val EXT_OSAGO_PROCESS = "EXT_OSAGO_PROCESS"

        /**
         * The sheet config under "EXT_CONFIG" holds the layout and the header text. The DTO goes
         * in under EXT_OSAGO_PROCESS, so both must be Serializable.
         */
        fun createInstance(dto: OsagoOfferProcessDto): ChooseOsagoInsuranceTariffBottomSheet {
            return ChooseOsagoInsuranceTariffBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable(
                        "EXT_CONFIG",
                        BaseBottomSheetDialogFragment.BaseBottomSheetConfig(
                            R.layout.bottom_sheet_osago_tariff,
                            ResourceManager.getString(R.string.osago_offers_header)
                        )
                    )
                    putSerializable(EXT_OSAGO_PROCESS, dto)
                }
            }
        }
    }

    private lateinit var binding: BottomSheetOsagoTariffBinding

    /**
     * Kept only as a field, not in the arguments, so the caller must set it on the instance it
     * shows, and a recreated sheet starts with null.
     */
    var callback: ((OsagoInsuranceTariffDto) -> Unit)? = null

    private val itemAdapter = ItemAdapter<OsagoInsuranceTariffItem>()
    private val recyclerViewAdapter = FastAdapter.with(itemAdapter)

    /**
     * Evaluates to null when there are no arguments or the stored value is not an
     * OsagoOfferProcessDto; the list is then empty.
     */
    private val osagoOfferProcess: OsagoOfferProcessDto? by lazy {
        arguments?.getSerializable(EXT_OSAGO_PROCESS) as? OsagoOfferProcessDto
    }

    private var selectedTariff: OsagoInsuranceTariffDto? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.BaseBottomSheetDialogTheme_AdjustResize
        )
    }

    override fun onContentViewInflated(contentView: View) {
        setTopViewsVisibility(false, false, true)
        binding = BottomSheetOsagoTariffBinding.bind(contentView)

        initTariffRecyclerView()

        initNextButton()
    }

    private fun initNextButton() {
        binding.applyButton.setOnClickListener {
            // With a null callback the button does nothing, not even dismiss. With a callback but
            // no selection, the sheet closes without calling it.
            callback?.let { callback ->
                selectedTariff?.let { tariff ->
                    callback.invoke(tariff)
                }
                dismiss()
            }
        }
    }

    private fun initTariffRecyclerView() {
        binding.tariffRecyclerView.layoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.VERTICAL, false
        )
        binding.tariffRecyclerView.adapter = recyclerViewAdapter

        // Single selection without deselection means that once an item is picked, one tariff stays
        // selected, matching selectedTariff never returning to null.
        recyclerViewAdapter.getSelectExtension().apply {
            isSelectable = true
            multiSelect = false
            allowDeselection = false
        }
        recyclerViewAdapter.onClickListener = { _, _, item, _ ->
            selectedTariff = item.insuranceTariffDto
            checkApplyButtonEnabled()
            true
        }

        itemAdapter.add(
            osagoOfferProcess?.osagoOffers?.map {
                // Each item is marked selectable on its own as well, alongside isSelectable on the
                // adapter's select extension.
                OsagoInsuranceTariffItem(it).apply {
                    isSelectable = true
                }
            } ?: emptyList()
        )
    }

    private fun checkApplyButtonEnabled() {
        binding.applyButton.isEnabled = selectedTariff != null
    }

}
