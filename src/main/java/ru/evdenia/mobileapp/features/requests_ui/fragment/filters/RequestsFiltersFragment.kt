/*
 * Displays and edits the filters for a requests list. In onCreate the fragment builds its view
 * model from the injected factory. In onViewCreated it subscribes to filter updates before asking
 * the view model to load the current filters. Each Success result redraws the selected-filter
 * count, the per-category indicators and the date period, and stores the range that the date
 * picker later opens with. Type, author and status open a chooser fragment through flowNavigator,
 * while date picks, clearing and applying go straight to the view model, and applying or an error
 * closes the screen by back navigation.
 */
package ru.evdenia.mobileapp.features.requests_ui.fragment.filters

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.ResourceManager
import ru.evdenia.mobileapp.databinding.FragmentRequestsFiltersBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.view.calendar.CalendarDialog
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.RequestsFilter
import ru.evdenia.mobileapp.features.requests_ui.di.RequestsUiComponent
import ru.evdenia.mobileapp.features.requests_ui.view_model.RequestFilterType
import ru.evdenia.mobileapp.features.requests_ui.view_model.RequestFiltersViewModel
import ru.evdenia.mobileapp.features.requests_ui.view_model.factory.RequestsViewModelFactory
import ru.evdenia.mobileapp.features.utils.DateRange
import ru.evdenia.mobileapp.utils.hide
import ru.evdenia.mobileapp.utils.show

class RequestsFiltersFragment : BaseFragment(R.layout.fragment_requests_filters) {

    @Inject
    lateinit var viewModelFactory: RequestsViewModelFactory

    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    private val binding by viewBinding(FragmentRequestsFiltersBinding::bind)
    private lateinit var requestFiltersViewModel: RequestFiltersViewModel

    /**
     * Starts as DateRange.firstDayOfMonth() and is overwritten by the range of every Success
     * result; while it is null, tapping the date filter opens nothing.
     */
    private var currentDateRange: DateRange? = DateRange.firstDayOfMonth()

    /**
     * Same day.month.year pattern, in the device's default locale, formats both ends of the period
     * text.
     */
    private val dateFormatter = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment through ViewModelProvider, so viewModelFactory must already be
        // injected when onCreate runs.
        requestFiltersViewModel = ViewModelProvider(this, viewModelFactory)[RequestFiltersViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Observing with viewLifecycleOwner ties updates to the view's lifetime, and registering
        // before initRequestsFilters lets the load's results reach onFiltersUpdate.
        requestFiltersViewModel.observeFilters(viewLifecycleOwner, ::onFiltersUpdate)
        requestFiltersViewModel.initRequestsFilters()

        initTooltip()
        initButtons()
    }

    private fun initButtons() {
        binding.dateRequestFilter.setOnClickListener {
            // run hands the stored range to the picker as its receiver, so the dialog opens on the
            // current period.
            currentDateRange?.run { showRangeDatePicker(this) }
        }
        binding.typeRequestFilter.setOnClickListener {
            flowNavigator?.openFragment(
                RequestFilterChooserFragment.createInstance(RequestFilterType.TYPE)
            )
        }
        binding.authorRequestFilter.setOnClickListener {
            flowNavigator?.openFragment(
                RequestFilterChooserFragment.createInstance(RequestFilterType.AUTHOR)
            )
        }
        binding.statusRequestFilter.setOnClickListener {
            flowNavigator?.openFragment(
                RequestFilterChooserFragment.createInstance(RequestFilterType.STATUS)
            )
        }
        // The count and indicators are reset here at once rather than waiting for an update from
        // the view model, and these use gone() where rendering uses hide().
        binding.clearFilterLink.setOnClickListener {
            binding.countSelectedFiltersTextView.text =
                getString(R.string.request_filters_count_selected, 0)
            binding.hasSelectedTypeRequestFilter.gone()
            binding.hasSelectedAuthorRequestFilter.gone()
            binding.hasSelectedStatusRequestFilter.gone()
            requestFiltersViewModel.clearFilters()
        }
        binding.applyFiltersButton.setOnClickListener {
            requestFiltersViewModel.applyFilters()
            // The apply call reaches the view model before back navigation closes the screen.
            requireActivity().onBackPressed()
        }
    }

    private fun onFiltersUpdate(requestFiltersData: RequestFiltersViewModel.UpdateFiltersResult) {
        when (requestFiltersData) {
            is RequestFiltersViewModel.UpdateFiltersResult.Progress -> {
                binding.progressBar.show()
            }

            is RequestFiltersViewModel.UpdateFiltersResult.Success -> {
                binding.progressBar.hide()
                // Runs before the date rendering because it stores the range that the date button
                // later reuses.
                renderSelectedFilterView(requestFiltersData.currentFilter)
                // The !! on dateFrom and dateTo throws if a successful filter's range lacks either
                // end.
                renderDateRangeView(
                    requestFiltersData.currentFilter.dateRange.dateFrom()!!,
                    requestFiltersData.currentFilter.dateRange.dateTo()!!
                )
            }

            is RequestFiltersViewModel.UpdateFiltersResult.Error -> {
                binding.progressBar.hide()
                errorUiResolver.resolveError(this, requestFiltersData.throwable)
                // After errorUiResolver handles the throwable, the screen closes instead of
                // staying open.
                requireActivity().onBackPressed()
            }
        }
    }

    private fun renderDateRangeView(firstDate: Date, secondDate: Date) {

        binding.selectedDatePeriod.text = firstDate.formatPeriod(secondDate)
    }

    private fun renderSelectedFilterView(currentFilter: RequestsFilter) {
        currentDateRange = currentFilter.dateRange
        val filterCount = currentFilter.filterCount
        binding.countSelectedFiltersTextView.text =
            getString(R.string.request_filters_count_selected, filterCount)
        if (currentFilter.requestTypes.isEmpty()) {
            binding.hasSelectedTypeRequestFilter.hide()
        } else {
            // The type indicator is made visible with visible(), while author and status use
            // show().
            binding.hasSelectedTypeRequestFilter.visible()
        }
        if (currentFilter.requestAuthors.isEmpty()) {
            binding.hasSelectedAuthorRequestFilter.hide()
        } else {
            binding.hasSelectedAuthorRequestFilter.show()
        }
        if (currentFilter.requestStatuses.isEmpty()) {
            binding.hasSelectedStatusRequestFilter.hide()
        } else {
            binding.hasSelectedStatusRequestFilter.show()
        }
    }

    private fun showRangeDatePicker(dateRange: DateRange) {
        // Opens preselected on the given range, and its callback both rewrites the period text and
        // sends a custom range to the view model.
        CalendarDialog()
            .setStartDate(dateRange.dateFrom())
            .setEndDate(dateRange.dateTo())
            .setCallback(object : CalendarDialog.Callback {
                override fun onDateSelected(firstDate: Calendar, secondDate: Calendar) {
                    // Starts are compared in epoch milliseconds. If the year range begins at time
                    // T and the pick starts ten days before T, both the shown and the stored
                    // period run from T to the chosen end. The end date is never changed.
                    val range = DateRange.year()
                    // A start date earlier than the one-year range is clamped to the range start
                    if (firstDate.time.time < range.dateFrom().time) {
                        renderDateRangeView(
                            range.dateFrom(),
                            secondDate.time
                        )
                        requestFiltersViewModel.setDateRangeFilter(
                            DateRange.customPeriod(
                                range.dateFrom(),
                                secondDate.time
                            )
                        )
                    } else {
                        renderDateRangeView(
                            firstDate.time,
                            secondDate.time
                        )
                        requestFiltersViewModel.setDateRangeFilter(
                            DateRange.customPeriod(
                                firstDate.time,
                                secondDate.time
                            )
                        )
                    }
                }
            })
            .show(requireFragmentManager(), null)
    }

    /**
     * The receiver fills the first slot of the resource pattern and endDate the second, both
     * through the shared dateFormatter.
     */
    private fun Date.formatPeriod(endDate: Date) = String.format(
        ResourceManager.getString(R.string.requests_dates_period),
        this@RequestsFiltersFragment.dateFormatter.format(this),
        this@RequestsFiltersFragment.dateFormatter.format(endDate)
    )

    private fun initTooltip() {
        // Toolbar navigation behaves like the system back press, the same exit used after
        // applying.
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    /**
     * Fetches or creates RequestsUiComponent in componentStorage and injects this fragment's
     * fields; releaseComponent drops it by the same class key.
     */
    override fun initComponent() {
        componentStorage
            .getOrCreateComponent(RequestsUiComponent::class)
            .inject(this)
    }

    override fun releaseComponent() {
        componentStorage.releaseComponent(RequestsUiComponent::class)
    }

    companion object {
        /**
         * Takes no arguments, since filter state comes from the view model rather than fragment
         * arguments.
         */
        fun createInstance() = RequestsFiltersFragment()
    }
}
