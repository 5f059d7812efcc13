/*
 * Shows a bottom sheet where the user picks a delivery date and one or more delivery time windows,
 * then passes both to a registered callback. Instances come from newInstance, which puts the
 * initial date and time list into the fragment arguments; the lazy fields read them back. A
 * MaterialDatePicker sets selectionDate and the date text, and BottomSheetOrderTimePicker sets the
 * timeOrderDeliveryList LiveData, whose observer rewrites the time text. Both text watchers call
 * validateForm, so the save button is enabled only while both fields hold text. Picking a
 * different date clears the chosen times.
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

import androidx.lifecycle.MutableLiveData

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import ru.evdenia.ecosystem.features.delivery_fuel_ui.OrderDateValidator
import ru.evdenia.ecosystem.features.delivery_fuel_ui.model.DateAndTimeOrderDeliveryDto
import ru.evdenia.ecosystem.features.delivery_fuel_ui.model.OrderTimeDto
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.BottomSheetDateOrderDeliveryBinding
import ru.evdenia.mobileapp.features.core_ui.utils.text.TextWatcherAdapter
import ru.evdenia.mobileapp.manager.utils.hideKeyboard
import ru.evdenia.mobileapp.utils.DatePattern
import ru.evdenia.mobileapp.utils.ViewUtilsKt

class BottomSheetOrderDateAndTimeDelivery : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "BottomSheetOrderDateAndTimeDelivery"

        fun newInstance(
            timestampDate: Long?,
            timeOrderDeliveryList: ArrayList<OrderTimeDto>?
        ) =
            BottomSheetOrderDateAndTimeDelivery().apply {
                // A null timestampDate is stored as the string "null", which toLongOrNull in
                // dateOrderDelivery turns back into null, so "no initial date" survives the string
                // round trip.
                val bundle = Bundle().apply {
                    putString(
                        "EXT_DATE",
                        timestampDate.toString()
                    )
                    putParcelableArrayList(
                        "EXT_TIMES",
                        timeOrderDeliveryList
                    )
                }
                arguments = bundle
            }
    }

    /**
     * Read lazily once from the arguments; a missing or non-numeric string gives null and the date
     * field starts empty.
     */
    private val dateOrderDelivery: Long? by lazy {
        arguments?.getString("EXT_DATE")?.toLongOrNull()
    }
    private val selectedTimes: ArrayList<OrderTimeDto>? by lazy {
        arguments?.getParcelableArrayList("EXT_TIMES")
    }

    /**
     * Epoch millis of the picked date; it stays 0 until a date comes from the arguments or the
     * picker, and Date(0) is never after tomorrow.
     */
    private var selectionDate = 0L
    private var _binding: BottomSheetDateOrderDeliveryBinding? = null
    /**
     * Valid only between onCreateView and the view's destruction; any earlier access throws.
     */
    private val binding get() = _binding!!

    /**
     * Held only in this field, so nothing is delivered on save unless setOnSaveDateOrderDelivery
     * was called first.
     */
    private var onSaveDateOrderDelivery: ((DateAndTimeOrderDeliveryDto) -> Unit)? = null

    /**
     * The chosen time windows; null means none are chosen, and the observer then leaves the time
     * field empty.
     */
    private val timeOrderDeliveryList = MutableLiveData<ArrayList<OrderTimeDto>?>(null)

    private val chooseDateTextWatcher: TextWatcher =
        object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable?) {
                validateForm()
            }
        }
    private val chooseTimeTextWatcher: TextWatcher =
        object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable?) {
                validateForm()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            BottomSheetDateOrderDeliveryBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // BottomSheetDialogFragment builds a BottomSheetDialog, so the cast gives access to its
        // behavior.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Runs once the dialog is shown. It makes the sheet container transparent so only the
        // inflated layout's own background is drawn, then opens the sheet fully expanded.
        // skipCollapsed lets a downward drag hide it without stopping at a peek state.
        dialog.setOnShowListener { di ->
            val bottomSheet = dialog
                .findViewById<FrameLayout>(R.id.design_bottom_sheet)

            bottomSheet?.setBackgroundResource(android.R.color.transparent)

            val bottomSheetDialog = di as BottomSheetDialog

            bottomSheetDialog.behavior.apply {
                hideKeyboard()
                this.skipCollapsed = true
                this.isHideable = true

                state = BottomSheetBehavior.STATE_EXPANDED

                this.peekHeight = ViewUtilsKt.getScreenHeight(binding.layoutBottomSheet)
            }
        }

        // Returning true consumes the back key so the dialog's default handling does not run as
        // well.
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
        // The date input is set up first so selectionDate already holds any initial date when the
        // time picker is opened.
        initChooseDateInput()
        initChooseTimeInput()
        initSaveButton()
    }

    private fun initSaveButton() {
        binding.saveButton.setOnClickListener {
            // Checked again on click, so a tap while the form is incomplete does nothing.
            if (validateForm()) {
                hideKeyboard()
                dismiss()

                // The list is read with !!, which relies on a non-empty time field meaning a
                // non-null list, because the observer writes text only for a non-null list.
                onSaveDateOrderDelivery?.invoke(
                    DateAndTimeOrderDeliveryDto(
                        Date(selectionDate),
                        timeOrderDeliveryList.value!!
                    )
                )
            }
        }
    }

    private fun initChooseTimeInput() {
        // Initial times enable the time input at once; otherwise it keeps its layout state until a
        // date is picked.
        if (selectedTimes != null) {
            binding.chooseTimeInputLayout.isEnabled = true
        }

        binding.chooseTimeAutoCompleteTextView.addTextChangedListener(
            chooseTimeTextWatcher
        )

        // Set before observe; the observer receives this value once the view lifecycle starts.
        timeOrderDeliveryList.value = selectedTimes

        binding.chooseTimeAutoCompleteTextView.setOnClickListener {
            openBottomSheetOrderTimePicker()
        }
        binding.chooseTimeInputLayout.setEndIconOnClickListener {
            openBottomSheetOrderTimePicker()
        }

        timeOrderDeliveryList.observe(viewLifecycleOwner) { timeList ->
            binding.chooseTimeAutoCompleteTextView.setText("")
            timeList ?: return@observe

            val firstOrderTime = timeList.first()

            // With several windows, the first window is shown plus the count of the rest; for 3
            // windows, 2 is passed. The format is chosen by checking endTime ≤ 9 before startTime
            // ≤ 9.
            if (timeList.size >= 2) {
                if (firstOrderTime.endTime <= 9) {
                    binding.chooseTimeAutoCompleteTextView.setText(
                        requireContext().getString(
                            R.string.delivery_fuel_time_edit_text_formatter_with_zero,
                            firstOrderTime.startTime,
                            firstOrderTime.endTime,
                            timeList.size - 1
                        )
                    )
                } else if (firstOrderTime.startTime <= 9) {
                    binding.chooseTimeAutoCompleteTextView.setText(
                        requireContext().getString(
                            R.string.delivery_fuel_time_edit_text_formatter_with_start_zero,
                            firstOrderTime.startTime,
                            firstOrderTime.endTime,
                            timeList.size - 1
                        )
                    )
                } else {
                    binding.chooseTimeAutoCompleteTextView.setText(
                        requireContext().getString(
                            R.string.delivery_fuel_time_edit_text_formatter,
                            firstOrderTime.startTime,
                            firstOrderTime.endTime,
                            timeList.size - 1
                        )
                    )
                }
            } else {
                // A single window whose endTime is 0 is shown with the all-time string instead of
                // hours.
                if (firstOrderTime.endTime == 0) {
                    binding.chooseTimeAutoCompleteTextView.setText(
                        requireContext().getString(R.string.delivery_fuel_all_time_order)
                    )
                } else {
                    // Branch order decides the format. Start 8, end 9 takes the first branch.
                    // Start 8, end 23 takes the start-zero branch, not the end-23 one. Only start
                    // 10, end 23 reaches the end-23 branch.
                    when {
                        firstOrderTime.endTime <= 9 -> {
                            binding.chooseTimeAutoCompleteTextView.setText(
                                requireContext().getString(
                                    R.string.delivery_fuel_time_formatter_with_zero,
                                    firstOrderTime.startTime,
                                    firstOrderTime.endTime)
                            )
                        }

                        firstOrderTime.startTime <= 9 -> {
                            binding.chooseTimeAutoCompleteTextView.setText(
                                requireContext().getString(
                                    R.string.delivery_fuel_time_formatter_with_start_zero,
                                    firstOrderTime.startTime,
                                    firstOrderTime.endTime)
                            )
                        }

                        firstOrderTime.endTime == 23 -> {
                            binding.chooseTimeAutoCompleteTextView.setText(
                                requireContext().getString(
                                    R.string.delivery_fuel_time_formatter_with_end_fifty_nine,
                                    firstOrderTime.startTime,
                                    firstOrderTime.endTime)
                            )
                        }

                        else -> {
                            binding.chooseTimeAutoCompleteTextView.setText(
                                requireContext().getString(
                                    R.string.delivery_fuel_time_formatter,
                                    firstOrderTime.startTime,
                                    firstOrderTime.endTime)
                            )
                        }
                    }
                }
            }
        }
    }

    private fun openBottomSheetOrderTimePicker() {
        // one day from now, to tell whether the chosen date lies beyond tomorrow
        val tomorrow = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, 1)
        }
        // The flag compares against the current moment plus one day, time of day included. A date
        // picked at midnight two days ahead is after it; tomorrow's date usually is not.
        val bottomSheetFragment = BottomSheetOrderTimePicker
            .newInstance(
                Date(selectionDate).after(tomorrow.time),
                timeOrderDeliveryList.value
            )

        // Replacing the LiveData value makes the observer redraw the time text.
        bottomSheetFragment.setOnSaveTimeOrderDelivery {
            timeOrderDeliveryList.value = it
        }

        // showNow commits synchronously on the activity's fragment manager, not on this fragment's
        // child manager.
        bottomSheetFragment.showNow(
            requireActivity().supportFragmentManager,
            "BottomSheetOrderTimePicker"
        )
    }

    private fun initChooseDateInput() {
        // setStart and setEnd limit the calendar to the months from today to seven days ahead;
        // OrderDateValidator decides which days in that range can be picked.
        val maxDate = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, 7)
        }
        val now = Calendar.getInstance()
        val format = SimpleDateFormat(
            DatePattern.dd_dot_MM_dot_yyyy.toString,
            Locale.getDefault()
        )

        val picker =
            MaterialDatePicker
                .Builder
                .datePicker()
                .setSelection(
                    dateOrderDelivery ?: now.timeInMillis
                )
                .setInputMode(
                    MaterialDatePicker.INPUT_MODE_CALENDAR
                )
                .setCalendarConstraints(
                    CalendarConstraints.Builder()
                        .setValidator(OrderDateValidator())
                        .setStart(now.timeInMillis)
                        .setEnd(maxDate.timeInMillis)
                        .build()
                )
                .build()
        // The selection arrives as a platform Long, hence the null check. A different day drops
        // the chosen times because they may not apply to it; re-picking the same day keeps them.
        // The very first pick with no initial date always differs from 0 and clears.
        picker.addOnPositiveButtonClickListener {
            if (it == null || selectionDate != it) {
                timeOrderDeliveryList.value = null
            }

            selectionDate = it

            // A picked date always unlocks the time input, even when no initial times were passed.
            binding.chooseTimeInputLayout.isEnabled = true

            // Setting the text fires the date watcher, which re-runs validateForm.
            binding.chooseDateAutoCompleteTextView.setText(
                format.format(Date(it))
            )
        }

        binding.chooseDateAutoCompleteTextView.addTextChangedListener(
            chooseDateTextWatcher
        )
        // The same picker instance is shown each time, so it reopens with its last selection.
        binding.chooseDateAutoCompleteTextView.setOnClickListener {
            picker.show(childFragmentManager, picker::class.java.simpleName)
        }

        binding.chooseDateInputLayout.setEndIconOnClickListener {
            picker.show(childFragmentManager, picker::class.java.simpleName)
        }

        // Setting the text fires the watcher. Copying the date into selectionDate means re-picking
        // that date keeps the passed-in times.
        if (dateOrderDelivery != null) {
            binding.chooseDateAutoCompleteTextView.setText(
                format.format(Date(dateOrderDelivery!!))
            )

            selectionDate = dateOrderDelivery!!
        }
    }

    fun setOnSaveDateOrderDelivery(
        callback: (DateAndTimeOrderDeliveryDto) -> Unit
    ) {
        onSaveDateOrderDelivery = callback
    }

    /**
     * Called by both text watchers and by the save click. Non-empty text in both fields counts as
     * valid, and the save button is enabled or disabled to match the returned value.
     */
    fun validateForm(): Boolean {
        val isChoosenDate =
            binding.chooseDateAutoCompleteTextView
                .text.toString().isNotEmpty()
        val isChoosenTime =
            binding.chooseTimeAutoCompleteTextView
                .text.toString().isNotEmpty()

        val isValid =
            isChoosenDate && isChoosenTime

        binding.saveButton.isEnabled = isValid

        return isValid
    }
}
