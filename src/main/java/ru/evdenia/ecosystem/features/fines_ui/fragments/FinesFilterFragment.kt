/*
 * Shows a fines filter screen where the user picks a date range, an amount range and fine
 * statuses, and keeps the pending filter in FinesFilterViewModel. In onViewCreated the screen
 * subscribes to filter and date-range updates, which rebuild the date pickers, restore the
 * selected status rows and refill the amount fields. Text watchers push every amount edit to the
 * view model. The apply button sends the selected statuses, applies the filter and navigates back.
 * The reset button deselects all rows and clears the filter.
 */
package ru.evdenia.ecosystem.features.fines_ui.fragments

import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.select.getSelectExtension
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import ru.evdenia.ecosystem.features.fines.model.FineWebState
import ru.evdenia.ecosystem.features.fines.model.FinesAmountRange
import ru.evdenia.ecosystem.features.fines.model.FinesFilter
import ru.evdenia.ecosystem.features.fines_ui.di.FinesUiComponentApi
import ru.evdenia.ecosystem.features.fines_ui.item.StatusFinesItem
import ru.evdenia.ecosystem.features.fines_ui.view_models.FinesFilterViewModel
import ru.evdenia.ecosystem.features.fines_ui.view_models.factory.FinesViewModelFactory
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentFinesFilterBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.utils.text.TextWatcherAdapter
import ru.evdenia.mobileapp.features.utils.DateRange
import ru.evdenia.mobileapp.utils.DatePattern
import ru.evdenia.mobileapp.utils.toString

class FinesFilterFragment : BaseFragment(R.layout.fragment_fines_filter) {

    @Inject
    lateinit var viewModelFactory: FinesViewModelFactory
    lateinit var viewModel: FinesFilterViewModel

    /**
     * Bound lazily to the fragment's view, so it is only usable between onViewCreated and view
     * destruction.
     */
    private val binding by viewBinding(FragmentFinesFilterBinding::bind)

    private val finesItemAdapter = ItemAdapter<StatusFinesItem>()
    /**
     * The selection extension used below is attached to this FastAdapter, so the status rows and
     * their selected state both live in finesItemAdapter.
     */
    private val fastAdapter = FastAdapter.with(finesItemAdapter)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the view model survives configuration changes;
        // viewModelFactory must already be injected here, which initComponent does.
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(FinesFilterViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.observeCurrentFinesFilter(viewLifecycleOwner) { onFilterUpdate(it) }
        viewModel.observeDateRange(viewLifecycleOwner) { onDateRangeUpdate(it) }
        fillStatusFinesRecyclerView()
        initAmountPriceFromInput()
        initAmountPriceToInput()
        initClearButton()
        initApplyButton()
        initToolbar()
    }

    private fun initToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun onFilterUpdate(filter: FinesFilter) {
        initChooseFromDateInput(filter.dateRange)
        initChooseToDateInput(filter.dateRange)
        initStatusFinesRecyclerView(filter)
        // setText fires the amount text watchers registered in onViewCreated, which send the same
        // range straight back to the view model.
        binding.amountPriceFromEditText.setText(
            if (filter.finesAmountRange.fromAmount != null) {
                filter.finesAmountRange.fromAmount.toString()
            } else {
                ""
            }
        )
        binding.amountPriceToEditText.setText(
            if (filter.finesAmountRange.toAmount != null) {
                filter.finesAmountRange.toAmount.toString()
            } else {
                ""
            }
        )
    }

    private fun onDateRangeUpdate(dateRange: DateRange) {
        initChooseFromDateInput(dateRange)
        initChooseToDateInput(dateRange)
    }

    /**
     * Each call builds a fresh picker and replaces both click listeners, so the positive-button
     * handler always closes over the latest dateRange.
     */
    private fun initChooseFromDateInput(dateRange: DateRange) {
        val dateFrom = dateRange.dateFrom()
        binding.chooseDateFromTextView.setText(dateFrom.toString(DatePattern.dd_dot_MM_dot_yyyy))
        val datePicker = MaterialDatePicker.Builder.datePicker()
            .setSelection(dateRange.dateFrom().time)
            .setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
            .setCalendarConstraints(CalendarConstraints.Builder().build())
            .build()
        datePicker.addOnPositiveButtonClickListener {
            val dateTo = dateRange.dateTo()
            val date = Date(it)
            binding.chooseDateFromTextView.setText(date.toString(DatePattern.dd_dot_MM_dot_yyyy))
            // The comparison is strict, so picking exactly the current start or end, or any day
            // past the end, takes the else branch. For a day inside the range, the current end is
            // kept.
            if (date.after(dateRange.dateFrom()) && date.before(dateTo)) {
                viewModel.updateDateRange(DateRange.customPeriod(date, dateTo))
            } else {
                // Selected date is outside the current range: use a one-year period starting from it
                val calendar = Calendar.getInstance()
                calendar.time = date
                // For example, a day picked 10 days after the current end becomes the start of a
                // range ending one year after that day.
                calendar.add(Calendar.YEAR, 1)
                viewModel.updateDateRange(DateRange.customPeriod(date, calendar.time))
            }
        }
        binding.chooseDateFromTextView.setOnClickListener {
            datePicker.show(childFragmentManager, datePicker::class.java.simpleName)
        }
        binding.chooseDateFromInputLayout.setEndIconOnClickListener {
            datePicker.show(childFragmentManager, datePicker::class.java.simpleName)
        }
    }

    /**
     * Mirrors initChooseFromDateInput, but the picked day moves the end of the range.
     */
    private fun initChooseToDateInput(dateRange: DateRange) {
        val dateTo = dateRange.dateTo()
        binding.chooseDateToTextView.setText(dateTo.toString(DatePattern.dd_dot_MM_dot_yyyy))
        val datePicker = MaterialDatePicker.Builder.datePicker()
            .setSelection(dateRange.dateTo().time)
            .setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
            .setCalendarConstraints(CalendarConstraints.Builder().build())
            .build()
        datePicker.addOnPositiveButtonClickListener {
            val dateFrom = dateRange.dateFrom()
            val date = Date(it)
            binding.chooseDateToTextView.setText(date.toString(DatePattern.dd_dot_MM_dot_yyyy))
            // A day strictly inside the range keeps the current start; any other day, including an
            // exact bound, becomes the end of a new range.
            if (date.after(dateFrom) && date.before(dateRange.dateTo())) {
                viewModel.updateDateRange(DateRange.customPeriod(dateFrom, date))
            } else {
                // Selected date is outside the current range: use a one-year period ending with it
                val calendar = Calendar.getInstance()
                calendar.time = date
                // A day before the current start ends up as the end of a range that begins one
                // year earlier.
                calendar.add(Calendar.YEAR, -1)
                viewModel.updateDateRange(DateRange.customPeriod(calendar.time, date))
            }
        }
        binding.chooseDateToTextView.setOnClickListener {
            datePicker.show(childFragmentManager, datePicker::class.java.simpleName)
        }
        binding.chooseDateToInputLayout.setEndIconOnClickListener {
            datePicker.show(childFragmentManager, datePicker::class.java.simpleName)
        }
    }

    private fun initAmountPriceFromInput() {
        binding.amountPriceFromEditText.addTextChangedListener(amountPriceFromTextWatcher)
        binding.amountPriceFromInputLayout.setEndIconOnClickListener {
            // Clearing the text triggers amountPriceFromTextWatcher, which sends a null lower
            // bound to the view model.
            binding.amountPriceFromEditText.setText("")
            binding.amountPriceFromEditText.setSelection(binding.amountPriceFromEditText.text!!.length)
        }
    }

    private fun initAmountPriceToInput() {
        binding.amountPriceToEditText.addTextChangedListener(amountPriceToTextWatcher)
        binding.amountPriceToInputLayout.setEndIconOnClickListener {
            binding.amountPriceToEditText.setText("")
            binding.amountPriceToEditText.setSelection(binding.amountPriceToEditText.text!!.length)
        }
    }

    /**
     * Enables multi-select with deselection, then marks a row for each state in the filter; it
     * needs fillStatusFinesRecyclerView to have set the items already.
     */
    private fun initStatusFinesRecyclerView(filter: FinesFilter) {
        binding.statusFinesRecyclerView.apply {
            val selectExtension = fastAdapter.getSelectExtension()
            selectExtension.isSelectable = true
            selectExtension.selectWithItemUpdate = true
            selectExtension.multiSelect = true
            selectExtension.allowDeselection = true
            filter.fineStates.forEach { fineState ->
                val item = finesItemAdapter.adapterItems.first { fineState == it.fineWebState }
                selectExtension.select(fastAdapter.getPosition(item))
            }
            // The layout manager and adapter are assigned again on every filter update.
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = fastAdapter
            overScrollMode = View.OVER_SCROLL_NEVER
        }
    }

    private fun fillStatusFinesRecyclerView() {
        // The order of this list is the order of the rows on screen.
        val statuses = listOf(FineWebState.NOT_PAID, FineWebState.BY_DRIVER, FineWebState.PAID)
        finesItemAdapter.set(statuses.map { StatusFinesItem(it) })
    }

    private fun initClearButton() {
        binding.resetFiltersButton.setOnClickListener {
            // Deselects every row in the UI before the view model's filter is cleared.
            fastAdapter.getSelectExtension().deselect()
            viewModel.clearFilter()
        }
    }

    private fun initApplyButton() {
        binding.applyFiltersButton.setOnClickListener {
            // Selection state is read from the items themselves, so it must reflect what the
            // select extension last marked.
            val selectedItems = finesItemAdapter.adapterItems.filter { it.isSelected }
            // Statuses must be set before applyFilter so the applied filter includes them; the
            // other fields were pushed as they changed.
            viewModel.updateWebStates(selectedItems.map { it.fineWebState })
            viewModel.applyFilter()
            // Closes the screen only after the filter has been applied.
            requireActivity().onBackPressed()
        }
    }

    /**
     * Reads both fields on every change, so each update carries the full range. Empty or
     * non-numeric text becomes null through toLongOrNull; for example "150" with an empty upper
     * field gives FinesAmountRange(150, null).
     */
    private val amountPriceFromTextWatcher = object : TextWatcherAdapter() {

        override fun afterTextChanged(s: Editable?) {
            // The clear icon is shown only while the field has text.
            binding.amountPriceFromInputLayout.setEndIconVisible(!s.isNullOrEmpty())
            viewModel.updateFinesAmountRange(
                FinesAmountRange(
                    s.toString().toLongOrNull(),
                    binding.amountPriceToEditText.text.toString().toLongOrNull()
                )
            )
        }
    }

    private val amountPriceToTextWatcher = object : TextWatcherAdapter() {

        override fun afterTextChanged(s: Editable?) {
            // Same rule as the lower bound: the icon is hidden once the field is empty.
            binding.amountPriceToInputLayout.setEndIconVisible(!s.isNullOrEmpty())
            // The lower bound is re-read from its field, so an upper edit never drops it.
            viewModel.updateFinesAmountRange(
                FinesAmountRange(
                    binding.amountPriceFromEditText.text.toString().toLongOrNull(),
                    s.toString().toLongOrNull()
                )
            )
        }
    }

    /**
     * Gets the shared FinesUiComponentApi from component storage, creating it if needed, and
     * injects this fragment's fields, including viewModelFactory.
     */
    override fun initComponent() {
        getComponentStorage()
            .getOrCreateComponent(FinesUiComponentApi::class)
            .inject(this)
    }

    override fun releaseComponent() {
        // Releases the same component key that initComponent used.
        getComponentStorage().releaseComponent(FinesUiComponentApi::class)
    }

    companion object {
        fun newInstance(): BaseFragment {
            // Builds the fragment with an empty extras bundle, since the screen takes no
            // arguments.
            return FinesFilterFragment().setBundleExtras { }
        }
    }
}
