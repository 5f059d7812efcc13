/*
 * Shows a bottom sheet with a single order-comment field, prefilled from the newInstance argument,
 * and returns the trimmed comment to a caller-supplied callback. A text watcher toggles the clear
 * icon and calls validateForm, which enables the save button only for a non-blank comment.
 * onCreateDialog opens the sheet fully expanded with a transparent container and lets the back key
 * dismiss it. Saving validates again, dismisses the sheet and then invokes the callback.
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
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.BottomSheetOrderCommentBinding
import ru.evdenia.mobileapp.features.core_ui.utils.text.TextWatcherAdapter
import ru.evdenia.mobileapp.manager.utils.hideKeyboard
import ru.evdenia.mobileapp.utils.ViewUtilsKt

class BottomSheetOrderComment : BottomSheetDialogFragment() {

  private var _binding: BottomSheetOrderCommentBinding? = null
  private val binding: BottomSheetOrderCommentBinding get() = _binding!!
  /**
   * Set through setOnSaveOrderComment after newInstance; when it is null, saving only dismisses
   * the sheet.
   */
  private var onSaveOrderComment: ((String) -> Unit)? = null

  /**
   * Null when no comment was passed; initOrderCommentInput shows that as an empty field.
   */
  private val orderComment: String? by lazy { arguments?.getString(EXT_ORDER_COMMENT) }

  private val orderCommentTextWatcher: TextWatcher = object : TextWatcherAdapter() {
    override fun afterTextChanged(editText: Editable?) {
      // Hides the clear icon for empty text and re-checks the form, so the save button follows
      // each edit.
      binding.orderCommentInputLayout.setEndIconVisible(!editText.isNullOrEmpty())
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
    _binding = BottomSheetOrderCommentBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog =
      super.onCreateDialog(savedInstanceState) as com.google.android.material.bottomsheet.BottomSheetDialog
    // Configuration waits for show, when the design_bottom_sheet container can be found; the
    // transparent background leaves the look to the inflated layout.
    dialog.setOnShowListener { dialogInterface ->
      val bottomSheet =
        dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
      bottomSheet?.setBackgroundResource(android.R.color.transparent)

      (dialogInterface as com.google.android.material.bottomsheet.BottomSheetDialog).behavior.apply {
        hideKeyboard()
        skipCollapsed = true
        isHideable = true
        state = BottomSheetBehavior.STATE_EXPANDED
        peekHeight = ViewUtilsKt.getScreenHeight(binding.layoutBottomSheet)
      }
    }
    // Every back-key event dismisses the sheet and is reported as handled; other keys are left to
    // the dialog.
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
    initOrderCommentInput()
    // Input setup runs before the save button is wired; the initial setText already sets the
    // button's enabled state through the watcher.
    initSaveButton()
  }

  fun setOnSaveOrderComment(callback: (String) -> Unit) {
    onSaveOrderComment = callback
  }

  private fun initSaveButton() {
    binding.saveButton.setOnClickListener {
      val isFormValid = validateForm()
      if (isFormValid) {
        hideKeyboard()
        dismiss()
        // The comment is trimmed, so surrounding spaces never reach the callback.
        onSaveOrderComment?.invoke(binding.orderCommentEditText.text.toString().trim())
      }
    }
  }

  private fun initOrderCommentInput() {
    binding.orderCommentEditText.addTextChangedListener(orderCommentTextWatcher)
    // The watcher is added first, so prefilling triggers it and a non-blank initial comment
    // enables saving at once.
    binding.orderCommentEditText.setText(orderComment.orEmpty())

    binding.orderCommentInputLayout.setEndIconOnClickListener { resetOrderCommentEditText() }
  }

  /**
   * Clearing fires the watcher, which hides the clear icon and disables save; the selection then
   * puts the cursor at position 0.
   */
  private fun resetOrderCommentEditText() {
    binding.orderCommentEditText.setText("")
    binding.orderCommentEditText.setSelection(binding.orderCommentEditText.text!!.length)
  }

  /**
   * Returns the result and also applies it to the save button; a comment of only spaces counts as
   * empty.
   */
  private fun validateForm(): Boolean {
    return (binding.orderCommentEditText.text.toString().trim().isNotEmpty()).also { isFormValid ->
      binding.saveButton.isEnabled = isFormValid
    }
  }

  companion object {
    const val TAG = "BottomSheetOrderComment"

    private const val EXT_ORDER_COMMENT = "EXT_CITY"

    /**
     * The value, including null, is stored in the arguments under EXT_ORDER_COMMENT and read
     * lazily by orderComment.
     */
    fun newInstance(orderComment: String?) = BottomSheetOrderComment().apply {
      arguments = Bundle().apply {
        putString(EXT_ORDER_COMMENT, orderComment)
      }
    }
  }
}
