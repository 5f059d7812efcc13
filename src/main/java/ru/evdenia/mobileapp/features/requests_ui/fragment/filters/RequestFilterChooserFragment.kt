/*
 * Lets the user pick several values for one request filter category (type, author or status) and
 * hands the chosen values back to the shared filter view model. The category comes from the
 * fragment arguments set by createInstance, and it decides the toolbar title, which list is shown
 * and which setter receives the result. When the view is created, the fragment subscribes to
 * filter results, asks the view model to load them, and fills one ItemAdapter whose rows start
 * selected if they match the current filter. Applying reads the selected rows, converts them back
 * to domain values, calls the matching setter and leaves the screen.
 */
package ru.evdenia.mobileapp.features.requests_ui.fragment.filters

import android.os.Bundle
import android.view.View
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.select.getSelectExtension
import com.mikepenz.itemanimators.AlphaCrossFadeAnimator
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentRequestFilterChooserBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.RequestFilterItemDto
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.RequestOwner
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.RequestState
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.RequestType
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.RequestsFilter
import ru.evdenia.mobileapp.features.requests_ui.di.RequestsUiComponent
import ru.evdenia.mobileapp.features.requests_ui.item.RequestFilterItem
import ru.evdenia.mobileapp.features.requests_ui.view_model.RequestFilterType
import ru.evdenia.mobileapp.features.requests_ui.view_model.RequestFiltersViewModel
import ru.evdenia.mobileapp.features.requests_ui.view_model.factory.RequestsViewModelFactory
import ru.evdenia.mobileapp.utils.hide
import ru.evdenia.mobileapp.utils.show

class RequestFilterChooserFragment :
    BaseFragment(R.layout.fragment_request_filter_chooser) {

    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    private lateinit var requestTypesFilterViewModel: RequestFiltersViewModel

    @Inject
    lateinit var viewModelFactory: RequestsViewModelFactory

    /**
     * Read once, on first use. The non-null cast requires the argument that createInstance stores,
     * so building the fragment any other way fails here.
     */
    private val requestFilterType by lazy {
        arguments?.get(REQUEST_FILTER_TYPE) as RequestFilterType
    }

    private val binding: FragmentRequestFilterChooserBinding by viewBinding { view ->
        FragmentRequestFilterChooserBinding.bind(view)
    }

    override fun initComponent() {
        // Supplies errorUiResolver and viewModelFactory, and onCreate needs the factory to be set
        // before it runs.
        getComponentStorage()
            .getOrCreateComponent(RequestsUiComponent::class)
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model is scoped to this fragment, so it lives as long as the fragment instance
        // and survives its view being rebuilt.
        requestTypesFilterViewModel = ViewModelProvider(this, viewModelFactory)
            .get(RequestFiltersViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The observer is registered against the view lifecycle before the load is requested, so
        // the results of that request reach onTypesRequestsResult and stop once the view is
        // destroyed.
        requestTypesFilterViewModel.observeFilters(
            viewLifecycleOwner,
            ::onTypesRequestsResult
        )
        requestTypesFilterViewModel.initSingleFilters()

        initTooltip()

        initRequestTypesRecyclerView()

        initClickListeners()
    }

    private fun initClickListeners() = with(binding) {
        // Clearing only changes the rows on screen. The view model filter is untouched until the
        // apply button is pressed.
        clearFilterLink.setOnClickListener {
            requestTypesItemAdapter.adapterItems
                .filter { it.isSelected }
                .forEach { it.isSelected = false }

            // A full refresh is used because any number of rows may have changed their selected
            // state.
            requestTypesFastAdapter.notifyAdapterDataSetChanged()
        }

        applyPreparedFiltersButton.setOnClickListener {
            applyPreparedFilter()
        }
    }

    /**
     * Both adapters are created with the fragment, not the view, so they are reused when the view
     * is recreated. That is why initRequestTypesRecyclerView clears the old items first.
     */
    private val requestTypesItemAdapter = ItemAdapter<RequestFilterItem>()
    private val requestTypesFastAdapter: FastAdapter<RequestFilterItem> = FastAdapter.with(requestTypesItemAdapter)

    private fun initRequestTypesRecyclerView() = with(binding) {
        requestTypesRecyclerView.adapter = requestTypesFastAdapter
        requestTypesRecyclerView.itemAnimator = AlphaCrossFadeAnimator()
        requestTypesRecyclerView.itemAnimator?.addDuration = 300
        requestTypesRecyclerView.itemAnimator?.removeDuration = 300
        requestTypesItemAdapter.clear()

        // Multi-select with deselection allowed lets each row toggle on its own, and
        // selectWithItemUpdate redraws a row when its selection changes.
        requestTypesFastAdapter.getSelectExtension().apply {
            isSelectable = true
            multiSelect = true
            selectWithItemUpdate = true
            allowDeselection = true
        }

        // This listener does nothing with the click apart from returning true.
        requestTypesFastAdapter.onClickListener = { _: View?,
                                                  _: IAdapter<RequestFilterItem>,
                                                  _: RequestFilterItem,
                                                  _: Int ->
            true
        }
    }

    private fun initTooltip() = with(binding) {
        // A category other than the three listed leaves the toolbar title empty.
        toolbar.title = when (requestFilterType) {
            RequestFilterType.TYPE -> getString(R.string.request_filter_chooser_title_type_request)

            RequestFilterType.AUTHOR -> getString(R.string.request_filter_chooser_title_author_request)

            RequestFilterType.STATUS -> getString(R.string.request_filter_chooser_title_status_request)

            else -> ""
        }

        toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun onTypesRequestsResult(requestFiltersData: RequestFiltersViewModel.UpdateFiltersResult) = with(binding) {
        when (requestFiltersData) {
            is RequestFiltersViewModel.UpdateFiltersResult.Progress -> {
                progressBar.show()
            }

            is RequestFiltersViewModel.UpdateFiltersResult.Error -> {
                progressBar.hide()

                // After reporting the error, the fragment closes itself, because nothing could be
                // loaded to choose from.
                errorUiResolver.resolveError(this@RequestFilterChooserFragment, requestFiltersData.throwable)

                requireActivity().onBackPressed()
            }

            is RequestFiltersViewModel.UpdateFiltersResult.Success -> {
                progressBar.hide()

                // Every category fills the same adapter, and only the list that matches
                // requestFilterType is used from the loaded filters.
                when (requestFilterType) {
                    RequestFilterType.TYPE -> {
                        renderRequestTypes(
                            requestTypes = requestFiltersData.availableRequestsFilters.requestTypes,
                            currentFilter = requestFiltersData.currentFilter
                        )
                    }

                    RequestFilterType.AUTHOR -> {
                        renderRequestAuthors(
                            requestAuthors = requestFiltersData.availableRequestsFilters.requestAuthors,
                            currentFilter = requestFiltersData.currentFilter
                        )
                    }

                    RequestFilterType.STATUS -> {
                        renderRequestStatuses(
                            requestStatuses = requestFiltersData.availableRequestsFilters.requestStatuses,
                            currentFilter = requestFiltersData.currentFilter
                        )
                    }

                    else -> Unit
                }
            }
        }
    }

    private fun applyPreparedFilter() {
        when (requestFilterType) {
            RequestFilterType.TYPE -> {
                // The second filter keeps only rows of the expected item type, which makes the
                // cast in map safe. If no row is selected, the setter receives an empty list.
                requestTypesItemAdapter.adapterItems
                    .filter { it.isSelected }
                    .filter {  it.requestFilterDto is RequestFilterItemDto.RequestTypeItem }
                    .map { (it.requestFilterDto as RequestFilterItemDto.RequestTypeItem).requestType }
                    .run {
                        requestTypesFilterViewModel.setTypesFilters(this)
                    }
            }

            RequestFilterType.AUTHOR -> {
                requestTypesItemAdapter.adapterItems
                    .filter { it.isSelected }
                    .filter {  it.requestFilterDto is RequestFilterItemDto.RequestAuthorItem }
                    .map { (it.requestFilterDto as RequestFilterItemDto.RequestAuthorItem).requestAuthor }
                    .run {
                        requestTypesFilterViewModel.setAuthorFilters(this)
                    }
            }

            RequestFilterType.STATUS -> {
                requestTypesItemAdapter.adapterItems
                    .filter { it.isSelected }
                    .filter {  it.requestFilterDto is RequestFilterItemDto.RequestStatusItem }
                    .map { (it.requestFilterDto as RequestFilterItemDto.RequestStatusItem).requestStatus }
                    .run {
                        requestTypesFilterViewModel.setStatusFilters(this)
                    }
            }

            else -> Unit
        }

        // The screen closes in every case, including the fallback branch, where no setter is
        // called.
        requireActivity().onBackPressed()
    }

    private fun renderRequestTypes(requestTypes: List<RequestType>,
                                   currentFilter: RequestsFilter) {
        // Clearing before adding replaces the list completely each time a Success result arrives,
        // so rows are never duplicated.
        requestTypesItemAdapter.clear()
        requestTypesItemAdapter.add(
            requestTypes.map {
                RequestFilterItem(RequestFilterItemDto.RequestTypeItem(it)).apply {
                    // A row starts selected when the current filter holds a type with the same id.
                    // For example, if types 1, 2 and 3 are available and the filter holds type 2,
                    // only the second row is selected.
                    isSelected = currentFilter.requestTypes.find { requestTypeItem ->
                        it.id == requestTypeItem.id
                    } != null
                }
            }
        )
    }

    private fun renderRequestAuthors(requestAuthors: List<RequestOwner>,
                                     currentFilter: RequestsFilter) {
        requestTypesItemAdapter.clear()
        requestTypesItemAdapter.add(
            requestAuthors.map {
                RequestFilterItem(RequestFilterItemDto.RequestAuthorItem(it)).apply {
                    // Authors are matched by idAccount rather than by id.
                    isSelected = currentFilter.requestAuthors.find { requestTypeItem ->
                        it.idAccount == requestTypeItem.idAccount
                    } != null
                }
            }
        )
    }

    private fun renderRequestStatuses(requestStatuses: List<RequestState>,
                                      currentFilter: RequestsFilter) {
        requestTypesItemAdapter.clear()
        requestTypesItemAdapter.add(
            requestStatuses.map {
                RequestFilterItem(RequestFilterItemDto.RequestStatusItem(it)).apply {
                    // Statuses are matched by id, in the same way as request types.
                    isSelected = currentFilter.requestStatuses.find { requestTypeItem ->
                        it.id == requestTypeItem.id
                    } != null
                }
            }
        )
    }

    override fun releaseComponent() {
        // Undoes the getOrCreateComponent call made in initComponent.
        getComponentStorage().releaseComponent(RequestsUiComponent::class)
    }

    companion object {

        const val REQUEST_FILTER_TYPE = "REQUEST_FILTER_TYPE"

        /**
         * The category is stored as a Serializable under REQUEST_FILTER_TYPE. This is the key that
         * requestFilterType reads back.
         */
        fun createInstance(requestFilterType: RequestFilterType): RequestFilterChooserFragment =
            RequestFilterChooserFragment().apply {

                this.arguments = Bundle().apply {
                    putSerializable(REQUEST_FILTER_TYPE, requestFilterType)
                }
            }
    }
}
