/*
 * Shows a bottom-sheet form for a car's brand and model, colour and licence plate, prefilled from
 * the arguments that newInstance stores, and hands the entered values to a caller-supplied
 * callback. Each field has a text watcher that toggles its clear icon and calls validateForm,
 * which enables the save button only when both text fields are non-blank and the plate has exactly
 * eight digits once the mask symbols are stripped. onCreateDialog opens the sheet fully expanded,
 * and onViewCreated wires the inputs and the save button. The save click checks validateForm
 * again, then dismisses the sheet and builds an AboutCarDto for the callback.
 */
package ru.evdenia.ecosystem.features.delivery_fuel_ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.evdenia.ecosystem.features.delivery_fuel_ui.model.AboutCarDto
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.BottomSheetAboutCarBinding
import ru.evdenia.mobileapp.features.core_ui.utils.text.MaskTextWatcher
import ru.evdenia.mobileapp.features.core_ui.utils.text.TextWatcherAdapter
import ru.evdenia.mobileapp.manager.utils.hideKeyboard
import ru.evdenia.mobileapp.utils.ViewUtilsKt

class BottomSheetOrderAboutCar : BottomSheetDialogFragment() {

  private var _binding: BottomSheetAboutCarBinding? = null
  /**
   * Non-null view of _binding, which is assigned only in onCreateView, so any access before that
   * throws.
   */
  private val binding: BottomSheetAboutCarBinding get() = _binding!!
  /**
   * Held only in this field and not in the arguments, so the caller sets it through
   * setOnSaveAboutCar after newInstance.
   */
  private var onSaveAboutCar: ((AboutCarDto) -> Unit)? = null

  /**
   * Read lazily from the arguments and null when the key or the arguments are missing; the init
   * methods turn null into an empty field.
   */
  private val brandAndModelCar: String? by lazy { arguments?.getString(EXT_BRAND_AND_MODEL_CAR) }
  private val colorCar: String? by lazy { arguments?.getString(EXT_COLOR_CAR) }
  private val licencePlateNumber: String? by lazy { arguments?.getString(EXT_LICENCE_PLATE_NUMBER) }

  /**
   * Shows the clear icon only while there is text, then re-runs validation so the save button
   * follows every edit.
   */
  private val brandAndModelCarTextWatcher: TextWatcher = object: TextWatcherAdapter() {
    override fun afterTextChanged(s: Editable?) {
      binding.brandAndModelInputLayout.setEndIconVisible(!s.isNullOrEmpty())
      validateForm()
    }
  }

  private val colorCarTextWatcher: TextWatcher = object : TextWatcherAdapter() {
    override fun afterTextChanged(s: Editable?) {
      binding.colorCarInputLayout.setEndIconVisible(!s.isNullOrEmpty())
      validateForm()
    }
  }

  /**
   * The mask has eight '#' placeholders (1+3+2+2), which matches
   * CLEAN_LICENCE_PLATE_NUMBER_LENGTH.
   */
  private val licencePlateNumberFormatter =
    object : MaskTextWatcher("# ### ## ##", '#') {
      override fun afterTextChanged(text: Editable) {
        // The superclass runs first, so the icon and validation checks see the text after the
        // mask's own handling.
        super.afterTextChanged(text)
        binding.licencePlateNumbersInputLayout.setEndIconVisible(text.isNotEmpty())
        validateForm()
      }
    }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NORMAL, R.style.DialogStyle_AdjustResize_EcoSystem)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    _binding = BottomSheetAboutCarBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog =
      super.onCreateDialog(savedInstanceState) as com.google.android.material.bottomsheet.BottomSheetDialog
    // The sheet is configured on show, once the dialog's bottom-sheet container exists and
    // findViewById can return it.
    dialog.setOnShowListener { dialogInterface ->
      val bottomSheet =
        dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
      bottomSheet?.setBackgroundResource(android.R.color.transparent)

      (dialogInterface as com.google.android.material.bottomsheet.BottomSheetDialog).behavior.apply {
        hideKeyboard()
        // With skipCollapsed and STATE_EXPANDED, the sheet opens fully and goes straight to hidden
        // when dismissed by dragging.
        skipCollapsed = true
        isHideable = true
        state = BottomSheetBehavior.STATE_EXPANDED
        peekHeight = ViewUtilsKt.getScreenHeight(binding.layoutBottomSheet)
      }
    }
    // Consumes the back key and dismisses the sheet; all other keys pass through.
    dialog.setOnKeyListener { _, keyCode, _ ->
      if (keyCode == KeyEvent.KEYCODE_BACK) {
        dismiss()
        true
      } else {
        false
      }
    }

    return dialog
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initBrandAndModelInput()
    initLicencePlateNumberInput()
    initColorCarInput()
    initSaveButton()
  }

  fun setOnSaveAboutCar(callback: (AboutCarDto) -> Unit) {
    onSaveAboutCar = callback
  }

  private fun initColorCarInput() {
    // The watcher is attached before setText, so the prefilled value updates the clear icon and
    // save-button state immediately.
    binding.colorCarEditText.addTextChangedListener(colorCarTextWatcher)
    binding.colorCarEditText.setText(colorCar.orEmpty())
    binding.colorCarInputLayout.setEndIconOnClickListener {
      resetColorCarEditText()
    }
  }

  private fun initLicencePlateNumberInput() {
    binding.licencePlateNumbersEditText.addTextChangedListener(licencePlateNumberFormatter)
    // Tapping the field moves the cursor to the end of the masked text.
    binding.licencePlateNumbersEditText.setOnClickListener {
      binding.licencePlateNumbersEditText.setSelection(binding.licencePlateNumbersEditText.text.toString().length)
    }

    binding.licencePlateNumbersEditText.setText(licencePlateNumber.orEmpty())
    binding.licencePlateNumbersInputLayout.setEndIconOnClickListener {
      resetLicencePlateNumberEditText()
    }
  }

  private fun initBrandAndModelInput() {
    binding.brandAndModeEditText.addTextChangedListener(brandAndModelCarTextWatcher)

    binding.brandAndModeEditText.setText(brandAndModelCar.orEmpty())
    binding.brandAndModelInputLayout.setEndIconOnClickListener {
      resetBrandAndModelEditText()
    }
  }

  private fun resetLicencePlateNumberEditText() {
    // The formatter is reset before the clearing setText reaches it through the attached watcher.
    licencePlateNumberFormatter.reset()
    binding.licencePlateNumbersEditText.setText("")
    binding.licencePlateNumbersEditText.setSelection(binding.licencePlateNumbersEditText.text!!.length)
  }

  private fun resetColorCarEditText() {
    binding.colorCarEditText.setText("")
    binding.colorCarEditText.setSelection(binding.colorCarEditText.text!!.length)
  }

  private fun resetBrandAndModelEditText() {
    binding.brandAndModeEditText.setText("")
    binding.brandAndModeEditText.setSelection(binding.brandAndModeEditText.text!!.length)
  }

  private fun initSaveButton() {
    binding.saveButton.setOnClickListener {
      // Validated again on click rather than relying only on the button's enabled state.
      val isFormValid = validateForm()
      if (isFormValid) {
        hideKeyboard()
        dismiss()
        // Plate text is passed with its mask symbols, while brand and colour are trimmed; nothing
        // is sent if no callback was set.
        onSaveAboutCar?.invoke(
          AboutCarDto(
            binding.brandAndModeEditText.text.toString().trim(),
            binding.colorCarEditText.text.toString().trim(),
            binding.licencePlateNumbersEditText.text.toString(),
          )
        )
      }
    }
  }

  /**
   * Example: with brand and colour filled, a plate from which clearAllStaticSymbols leaves 7
   * characters gives false and disables save; 8 characters gives true. Blank-only brand or colour
   * also gives false.
   */
  fun validateForm(): Boolean {
    return (binding.brandAndModeEditText.text.toString().trim().isNotEmpty()
        && binding.colorCarEditText.text.toString().trim().isNotEmpty()
        && licencePlateNumberFormatter.clearAllStaticSymbols(
      binding.licencePlateNumbersEditText.text.toString()
    ).length == CLEAN_LICENCE_PLATE_NUMBER_LENGTH).also { isFormValid ->
      binding.saveButton.isEnabled = isFormValid
    }
  }

  companion object {
    const val TAG = "BottomSheetAboutCar"
    private const val EXT_BRAND_AND_MODEL_CAR = "EXT_BRAND_AND_MODEL_CAR"
    private const val EXT_COLOR_CAR = "EXT_COLOR_CAR"
    private const val EXT_LICENCE_PLATE_NUMBER = "EXT_LICENCE_PLATE_NUMBER"

    private const val CLEAN_LICENCE_PLATE_NUMBER_LENGTH = 8

    /**
     * All three values are optional; null is stored as-is and later shown as an empty field.
     */
    fun newInstance(
      brandAndModelCar: String? = null,
      colorCar: String? = null,
      licencePlateNumber: String? = null,
    ) = BottomSheetOrderAboutCar().apply {
      arguments = Bundle().apply {
        putString(EXT_BRAND_AND_MODEL_CAR, brandAndModelCar)
        putString(EXT_COLOR_CAR, colorCar)
        putString(EXT_LICENCE_PLATE_NUMBER, licencePlateNumber)
      }
    }
  }
}
