/*
 * Shows a bottom sheet where the user enters a delivery city and street address, prefilled from
 * fragment arguments, and passes them to a callback set by the caller when saved. newInstance puts
 * the two strings into arguments, which are read lazily. onViewCreated attaches text watchers to
 * both inputs; each watcher toggles that field's clear icon and reruns validateForm, which enables
 * the save button only when both fields have text. Saving hides the keyboard, dismisses the sheet,
 * then calls the callback, which does nothing if setOnSaveAddressDeliveryOrder was never called.
 */
package ru.evdenia.ecosystem.features.delivery_fuel_ui.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.FrameLayout

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ru.evdenia.ecosystem.features.delivery_fuel_ui.model.DeliveryAddressDto
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.BottomSheetDeliveryAddressBinding
import ru.evdenia.mobileapp.features.core_ui.utils.text.TextWatcherAdapter
import ru.evdenia.mobileapp.manager.utils.hideKeyboard
import ru.evdenia.mobileapp.utils.ViewUtilsKt

class BottomSheetDeliveryAddress : BottomSheetDialogFragment() {
    private var _binding: BottomSheetDeliveryAddressBinding? = null
    private var onSaveAddressDeliveryOrder: ((deliveryAddressDto: DeliveryAddressDto) -> Unit)? = null
    /**
     * Lazy, so arguments are read on first use; the value is null when the key is missing or was
     * stored as null.
     */
    private val city by lazy { arguments?.getString(EXT_CITY) }
    private val address by lazy { arguments?.getString(EXT_ADDRESS) }

    private val cityNameTextWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            // The clear icon shows only while the field has text, so it is hidden once a reset
            // empties the field.
            binding.cityNameInputLayout.isEndIconVisible = s.isNullOrEmpty().not()

            validateForm()
        }
    }

    private val addressDeliveryTextWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            binding.addressDeliveryInputLayout.isEndIconVisible = s.isNullOrEmpty().not()
            validateForm()
        }
    }

    /**
     * Throws if used before onCreateView assigns _binding; the watchers are safe because listeners
     * are attached only in onViewCreated.
     */
    private val binding get() = _binding!!

    companion object {
        const val TAG = "BottomSheetDeliveryAddress"

        private const val EXT_CITY = "EXT_CITY"
        private const val EXT_ADDRESS = "EXT_ADDRESS"

        fun newInstance(city: String?, address: String?): BottomSheetDeliveryAddress {
            return BottomSheetDeliveryAddress().apply {
                // Null values are allowed here; getString then returns null and the init methods
                // fall back to defaults.
                arguments = bundleOf(EXT_CITY to city, EXT_ADDRESS to address)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.DialogStyle_AdjustResize_EcoSystem
        )

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetDeliveryAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        dialog.setOnShowListener { di: DialogInterface ->
            dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                ?.setBackgroundResource(android.R.color.transparent)
            val behavior = (di as BottomSheetDialog).behavior
            hideKeyboard()
            // With skipCollapsed, dragging down hides the sheet instead of stopping at a collapsed
            // state.
            behavior.skipCollapsed = true
            behavior.isHideable = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // A peek height equal to the screen height keeps any collapsed state at full height.
            behavior.peekHeight = ViewUtilsKt.getScreenHeight(binding.layoutBottomSheet)
        }
        dialog.setOnKeyListener { _, keyCode, _ ->
            var result = false
            // Returning true consumes the back key after dismissing; other keys return false and
            // pass through.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                result = true
            }
            result
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCityNameInput()
        initAddressDeliveryInput()
        initSaveButton()
    }

    fun setOnSaveAddressDeliveryOrder(callback: (deliveryAddressDto: DeliveryAddressDto) -> Unit) {
        onSaveAddressDeliveryOrder = callback
    }

    private fun initSaveButton() {
        binding.saveButton.setOnClickListener {
            // Validation runs again on click, which also refreshes the button state.
            if (validateForm()) {
                hideKeyboard()
                dismiss()
                // Runs after dismiss. Only the address is trimmed: " Main 5 " becomes "Main 5",
                // while the city text is passed exactly as typed or picked.
                onSaveAddressDeliveryOrder?.invoke(
                    DeliveryAddressDto(
                        binding.cityNameAutoCompleteTextView.text.toString(),
                        binding.addressDeliveryEditText.text.toString().trim()
                    )
                )
            }
        }
    }

    /**
     * An address of only spaces counts as empty, so city "Moscow" with address "   " gives false
     * and disables the button.
     */
    private fun validateForm(): Boolean {
        val result =
            binding.addressDeliveryEditText.text.toString().trim().isNotEmpty() &&
                    binding.cityNameAutoCompleteTextView.text.toString().isNotEmpty()
        binding.saveButton.isEnabled = result
        return result
    }

    private fun initAddressDeliveryInput() {
        // The watcher is attached before setText, so the prefilled text sets the icon and the
        // button state straight away.
        binding.addressDeliveryEditText.addTextChangedListener(addressDeliveryTextWatcher)
        binding.addressDeliveryEditText.setText(address.orEmpty())

        binding.addressDeliveryInputLayout.setEndIconOnClickListener {
            resetAddressDeliveryEditText()
        }
    }

    private fun resetAddressDeliveryEditText() {
        binding.addressDeliveryEditText.setText("")
        // The text was just cleared, so this puts the cursor at position 0.
        binding.addressDeliveryEditText.setSelection(binding.addressDeliveryEditText.text!!.length)
    }

    private fun initCityNameInput() {
        val cities = resources.getStringArray(R.array.delivery_city)
        binding.cityNameAutoCompleteTextView.addTextChangedListener(cityNameTextWatcher)
        // Without a city argument, the first entry of the delivery_city array is used; first()
        // throws if that array is empty.
        binding.cityNameAutoCompleteTextView.setText(city ?: cities.first())
        binding.cityNameAutoCompleteTextView.setAdapter(
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_list_item_1,
                cities,
            )
        )
    }
}
