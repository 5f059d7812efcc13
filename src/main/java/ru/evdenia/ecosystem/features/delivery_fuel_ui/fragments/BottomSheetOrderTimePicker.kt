/*
 * Lets the user pick one or more delivery time slots for an order and hands the chosen slots back
 * to the caller. fillTimesRecyclerView builds the list: position 0 holds a (0, 0) entry, followed
 * by two-hour slots that start at the current even hour, or at midnight when notCurrentDay is set,
 * and end with 22–23. initTimesRecyclerView then reselects earlier choices passed through
 * newInstance and keeps position 0 exclusive of every other slot. validateForm enables the save
 * button only while at least one item is selected. Saving sends the selected DTOs, in list order,
 * to the callback set by setOnSaveTimeOrderDelivery.
 */
package ru.evdenia.ecosystem.features.delivery_fuel_ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.select.getSelectExtension
import java.util.Calendar
import ru.evdenia.ecosystem.features.delivery_fuel_ui.item.OrderTimeItem
import ru.evdenia.ecosystem.features.delivery_fuel_ui.model.OrderTimeDto
import ru.evdenia.mobileapp.databinding.BottomSheetOrderTimePickerBinding
import ru.evdenia.mobileapp.manager.utils.hideKeyboard
import ru.evdenia.mobileapp.utils.ViewUtilsKt

class BottomSheetOrderTimePicker : BottomSheetDialogFragment() {

    private var _binding: BottomSheetOrderTimePickerBinding? = null
    private val binding get() = _binding!!
    private var onSaveTimeOrderDelivery: ((items: ArrayList<OrderTimeDto>) -> Unit)? = null
    private val itemAdapter = ItemAdapter<OrderTimeItem>()
    private val fastAdapter = FastAdapter.with(itemAdapter)

    /**
     * Null when newInstance got no list, and then nothing is preselected.
     */
    private val selectedTimes by lazy { arguments?.getParcelableArrayList<OrderTimeDto>(EXT_TIMES) }

    /**
     * When true, slots are offered from hour 0 instead of from the current hour.
     */
    private val notCurrentDay by lazy {
        arguments?.getBoolean(
            EXT_NOT_CURRENT_DAY,
            false
        ) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = BottomSheetOrderTimePickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { di ->
            val background =
                dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            background?.setBackgroundResource(android.R.color.transparent)
            val behavior = (di as BottomSheetDialog).behavior
            hideKeyboard()
            behavior.skipCollapsed = true
            behavior.isHideable = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.peekHeight = ViewUtilsKt.getScreenHeight(binding.layoutBottomSheet)
        }
        dialog.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Filling must come first, because preselection searches adapterItems; validateForm runs
        // last so the save button reflects any preselected slots.
        fillTimesRecyclerView()
        initTimesRecyclerView()
        initSaveButton()
        validateForm()
    }

    fun setOnSaveTimeOrderDelivery(callback: (items: ArrayList<OrderTimeDto>) -> Unit) {
        onSaveTimeOrderDelivery = callback
    }

    private fun initTimesRecyclerView() {
        with(binding) {
            timesRecyclerView.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = fastAdapter
            }

            with(fastAdapter.getSelectExtension()) {
                // Several slots can be selected at once, and a second click on a slot deselects
                // it.
                multiSelect = true
                allowDeselection = true
                isSelectable = true
                selectWithItemUpdate = true

                selectedTimes?.forEach {
                    // Matches on endTime only. A passed time with no listed slot, for example a
                    // slot earlier today that is no longer offered, is skipped.
                    val selectedItem =
                        itemAdapter.adapterItems.firstOrNull { time -> time.orderTimeDto.endTime == it.endTime }
                            ?: return@forEach
                    select(fastAdapter.getPosition(selectedItem))
                }

                // Position 0 is the (0, 0) entry. Choosing it clears every other slot, while
                // choosing any other slot clears position 0.
                fastAdapter.onClickListener = { _, _, _, position ->
                    if (position == 0) {
                        deselect()
                        select(0)
                    } else {
                        deselect(0)
                    }

                    validateForm()
                    true
                }
            }
        }
    }

    private fun fillTimesRecyclerView() {
        val currentHour: Int =
            if (!notCurrentDay) Calendar.getInstance().get(Calendar.HOUR_OF_DAY) else 0

        // Rounds down to an even hour, for example 15 becomes 14 and 14 stays 14.
        val startHour = currentHour - (currentHour % 2) // ensure time is dividable by 2

        // Always added first, so it sits at position 0, the position the click listener treats as
        // exclusive.
        val timeEveryDay = OrderTimeDto(0, 0)
        itemAdapter.add(OrderTimeItem(timeEveryDay))

        val newTimes = arrayListOf<OrderTimeDto>()
        // Odd hours in the range add nothing. For example, startHour 14 yields (14,16), (16,18),
        // (18,20), (20,22) and (22,23). startHour 22 yields only (22,23), and startHour 0 yields
        // 12 slots.
        for (hour in startHour..22) {
            if (hour != 22 && hour % 2 == 0) {
                newTimes.add(OrderTimeDto(hour, hour + 2))
            }
            if (hour == 22) {
                newTimes.add(OrderTimeDto(22, 23))
            }
        }

        val newItems = newTimes.map { OrderTimeItem(it) }.toList()
        itemAdapter.add(newItems)
    }

    internal fun validateForm(): Boolean {
        // Reads the selection state of the items, not the select extension's own record.
        val isValid = itemAdapter.adapterItems.any { it.isSelected }
        binding.saveButton.isEnabled = isValid
        return isValid
    }

    private fun initSaveButton() {
        binding.saveButton.setOnClickListener {
            // Checks again on click and returns without doing anything when nothing is selected.
            if (validateForm()) {
                hideKeyboard()
                dismiss()
                // The copy follows adapter order, not the order of clicks, and it is an ArrayList
                // because the callback type requires one.
                val newItems = ArrayList(
                    itemAdapter.adapterItems
                        .filter { it.isSelected }
                        .map { it.orderTimeDto }
                )

                onSaveTimeOrderDelivery?.invoke(newItems)
            }
        }
    }

    companion object {
        const val TAG = "BottomSheetOrderTimePicker"
        private const val EXT_TIMES = "EXT_TIMES"
        private const val EXT_NOT_CURRENT_DAY = "EXT_NOT_CURRENT_DAY"

        /**
         * timeOrderDeliveryList may be null, and notCurrentDay chooses whether slots begin at
         * midnight or at the current hour.
         */
        fun newInstance(
            notCurrentDay: Boolean,
            timeOrderDeliveryList: java.util.ArrayList<OrderTimeDto>?,
        ): BottomSheetOrderTimePicker =
            BottomSheetOrderTimePicker().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(EXT_TIMES, timeOrderDeliveryList)
                    putBoolean(EXT_NOT_CURRENT_DAY, notCurrentDay)
                }
            }
    }
}
