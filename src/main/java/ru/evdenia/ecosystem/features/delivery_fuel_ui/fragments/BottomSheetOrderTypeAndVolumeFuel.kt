/*
 * Shows a bottom sheet where the user picks a fuel type from a string-array dropdown and enters a
 * whole-number volume, then hands both back as a TypeAndVolumeFuelDto. Initial values come in
 * through newInstance arguments, which the lazy fields read. The result goes to a callback
 * registered with setOnSaveTypeAndVolumeFuel. Both text watchers call validateForm on every
 * change, so the save button's enabled state always follows the current field contents.
 */
package ru.evdenia.ecosystem.features.delivery_fuel_ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ru.evdenia.ecosystem.features.delivery_fuel_ui.model.TypeAndVolumeFuelDto
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.BottomSheetTypeAndVolumeFuelBinding
import ru.evdenia.mobileapp.features.core_ui.utils.text.TextWatcherAdapter
import ru.evdenia.mobileapp.manager.utils.hideKeyboard
import ru.evdenia.mobileapp.utils.ViewUtilsKt

class BottomSheetOrderTypeAndVolumeFuel : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView; binding throws if read before that point.
     */
    private var _binding: BottomSheetTypeAndVolumeFuelBinding? = null
    private val binding get() = _binding!!

    private val typeFuel by lazy {
        arguments?.getString(EXT_TYPE_FUEL)
    }

    private val volumeFuel by lazy {
        // Bundle.getInt returns 0 when the key is absent, so when no volume was passed the field
        // starts as "0".
        arguments?.getInt(EXT_VOLUME_FUEL)
    }

    private var onSaveTypeAndVolumeFuel: ((typeAndVolumeFuelDto: TypeAndVolumeFuelDto) -> Unit)? = null

    private val typeFuelTextWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            validateForm()
        }
    }
    private val volumeFuelTextWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            // Drop a leading zero from the entered volume
            if (s.toString().length > 1 &&
                s.toString().startsWith("0") &&
                s != null
            ) {
                // Replacing the text fires this watcher again, so each pass strips one zero: "007"
                // becomes "07", then "7". A lone "0" is kept because the length must be above 1.
                s.replace(0, s.length, s.toString().substringAfter("0"))
            }
            validateForm()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.DialogStyle_AdjustResize_EcoSystem)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetTypeAndVolumeFuelBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener {
            // Clears the default sheet container background so that only the inflated layout's own
            // background shows.
            dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                ?.setBackgroundResource(android.R.color.transparent)
            val behavior = (it as BottomSheetDialog).behavior
            hideKeyboard()
            // With skipCollapsed set, opening expanded and dragging down hides the sheet instead
            // of stopping at a collapsed height.
            behavior.skipCollapsed = true
            behavior.isHideable = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            val layoutBottomSheet = binding.layoutBottomSheet
            behavior.peekHeight = ViewUtilsKt.getScreenHeight(layoutBottomSheet)
        }
        dialog.setOnKeyListener { _, keyCode, _ ->
            when (keyCode) {
                // Returning true consumes the back key after dismissing, so no other handler
                // receives it.
                KeyEvent.KEYCODE_BACK -> {
                    dismiss()
                    true
                }
                else -> false
            }
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initVolumeFuelInput()
        initTypeFuelInput()
        initSaveButton()
    }

    fun setOnSaveTypeAndVolumeFuel(callback: (TypeAndVolumeFuelDto) -> Unit) {
        onSaveTypeAndVolumeFuel = callback
    }

    private fun initSaveButton() {
        binding.saveButton.setOnClickListener {
            // Validation runs again here, so a click is ignored unless both fields are filled.
            if (validateForm()) {
                hideKeyboard()
                dismiss()
                onSaveTypeAndVolumeFuel?.invoke(
                    TypeAndVolumeFuelDto(
                        typeFuel = binding.fuelTypeAutoCompleteTextView.text.toString(),
                        volumeFuel = binding.volumeFuelEditText.text.toString().toInt()
                    )
                )
            }
        }
    }

    private fun validateForm(): Boolean {
        val isVolumeValid = binding.volumeFuelEditText.text.toString().trim().isNotEmpty()
        val isTypeValid = binding.fuelTypeAutoCompleteTextView.text.toString().isNotEmpty()
        val isFormValid = isVolumeValid && isTypeValid
        binding.saveButton.isEnabled = isFormValid
        return isFormValid
    }

    private fun initVolumeFuelInput() {
        // The watcher is attached before setText, so validateForm runs on the initial value and
        // sets the button state from the start.
        binding.volumeFuelEditText.addTextChangedListener(volumeFuelTextWatcher)
        binding.volumeFuelEditText.setText(volumeFuel.toString())
    }

    private fun initTypeFuelInput() {
        val fuelTypeArray = resources.getStringArray(R.array.fuel_type)
        binding.fuelTypeAutoCompleteTextView.addTextChangedListener(typeFuelTextWatcher)
        binding.fuelTypeAutoCompleteTextView.setText(typeFuel ?: "")
        binding.fuelTypeAutoCompleteTextView.setAdapter(
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_list_item_1,
                fuelTypeArray
            )
        )
    }

    companion object {
        const val TAG = "BottomSheetTypeAndVolumeFuel"

        private const val EXT_TYPE_FUEL = "EXT_TYPE_FUEL"
        private const val EXT_VOLUME_FUEL = "EXT_VOLUME_FUEL"

        /**
         * A null volume means no key is written, and the sheet then opens with "0" in the volume
         * field.
         */
        fun newInstance(typeFuel: String?, volumeFuel: Int?) = BottomSheetOrderTypeAndVolumeFuel().apply {
            arguments = Bundle().apply {
                putString(EXT_TYPE_FUEL, typeFuel)
                volumeFuel?.let { putInt(EXT_VOLUME_FUEL, it) }
            }
        }
    }
}
