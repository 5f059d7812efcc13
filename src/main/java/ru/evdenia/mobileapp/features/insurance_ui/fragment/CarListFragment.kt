/*
 * Shows the user's cars with their OSAGO insurance state as a searchable, paged list, and sends
 * taps on each card to offers, request details, a phone call or an email dialog. The view model is
 * created in onCreate. From onViewCreated on, its results arrive in onCarListResult, which fills
 * an ItemAdapter wrapped by a FastAdapter. Typing in the search field calls searchCars with the
 * text, and scrolling near the end calls loadMore with the current item count as the offset. A
 * result with offset zero is treated as a fresh list: the adapter is cleared and a new Paginator
 * replaces the old one. viewModelFactory must be injected by initComponent before onCreate reads
 * it.
 */
package ru.evdenia.mobileapp.features.insurance_ui.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.os.Bundle
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.scroll.EndlessRecyclerOnScrollListener
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentCarListBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.navigation.AppNavigator
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.insurance.model.dto.OsagoCarDto
import ru.evdenia.mobileapp.features.insurance_ui.di.InsuranceUiComponent
import ru.evdenia.mobileapp.features.insurance_ui.item.OsagoCarItem
import ru.evdenia.mobileapp.features.insurance_ui.view_model.OsagoCarListViewModel
import ru.evdenia.mobileapp.features.insurance_ui.view_model.factory.InsuranceViewModelFactory
import ru.evdenia.mobileapp.features.requests_ui.fragment.RequestDetailsFragment
import ru.evdenia.mobileapp.utils.ViewUtilsKt.toDp
import javax.inject.Inject

class CarListFragment : BaseFragment(R.layout.fragment_car_list) {

    /**
     * Must be set by initComponent before onCreate builds the view model from it.
     */
    @Inject
    lateinit var viewModelFactory: InsuranceViewModelFactory

    /**
     * Used only in onCarListResult, to handle the throwable of an Error result.
     */
    @Inject
    lateinit var errorResolver: ErrorUiResolver

    private val binding by viewBinding(FragmentCarListBinding::bind)

    /**
     * Assigned in onCreate. The text watcher, the paginator and the result handler all read it, so
     * none of them may fire before that.
     */
    private lateinit var viewModel: OsagoCarListViewModel
    /**
     * Holds the card items. Its adapterItemCount also serves as the offset for the next page
     * request.
     */
    private val carItemAdapter = ItemAdapter<OsagoCarItem>()
    private val carRecyclerViewAdapter = FastAdapter.with(carItemAdapter)
    /**
     * A var because every offset-zero result swaps in a fresh Paginator, so the page counter of
     * the previous search is not reused.
     */
    private var paginator: EndlessRecyclerOnScrollListener = Paginator()

    companion object {
        fun createInstance(): CarListFragment {
            return CarListFragment()
        }
    }

    private val searchTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        // Runs after every edit, including the clearing done by clearSearchInputButton, so each
        // change sends a new search, even an empty one.
        override fun afterTextChanged(s: Editable) {
            // The button icon follows the text: a clear icon while there is text, a search icon
            // when the field is empty.
            if (s.isNotEmpty()) {
                binding.clearSearchInputButton.setImageResource(R.drawable.ic_clear_gray_24)
            } else {
                binding.clearSearchInputButton.setImageResource(R.drawable.ic_lup_gray_24)
            }
            viewModel.searchCars(s.toString())
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    /**
     * One hook, attached to the FastAdapter, serves six views inside each car card and dispatches
     * on the view id in onClick.
     */
    private val clickEventHook = object : ClickEventHook<OsagoCarItem>() {
        override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View> {
            return listOf(
                viewHolder.itemView.findViewById<View>(R.id.prolongOsagoButton),
                viewHolder.itemView.findViewById<View>(R.id.aboutOsagoButton),
                viewHolder.itemView.findViewById<View>(R.id.updateOsagoButton),
                viewHolder.itemView.findViewById<View>(R.id.phoneTextView),
                viewHolder.itemView.findViewById<View>(R.id.processInfoLayout),
                viewHolder.itemView.findViewById<View>(R.id.findOsagoButton)
            )
        }

        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<OsagoCarItem>,
            item: OsagoCarItem
        ) {
            // A tap on any view id not listed below does nothing.
            when (v.id) {
                // Both the find and the prolong buttons open the same offer list for this car.
                R.id.findOsagoButton,
                R.id.prolongOsagoButton -> {
                    hideKeyboard()
                    flowNavigator?.openFragment(OsagoOfferListFragment.createInstance(item.osagoCarDto))
                }
                R.id.phoneTextView -> {
                    // Without an employee phone the tap is ignored and the keyboard stays open.
                    item.osagoCarDto.employee?.phone?.let {
                        hideKeyboard()
                        AppNavigator(
                            requireActivity(),
                            requireFragmentManager()
                        ).callNumber(it)
                    }
                }
                R.id.processInfoLayout -> {
                    // Picks the newest offer that already has a CRM request, scanning osagoOffers
                    // from the end. For offers [A without a request, B with one, C without], it
                    // yields B.
                    val offer = item.osagoCarDto.osagoOfferProcess?.osagoOffers?.lastOrNull { it.osagoPolicyCRMRequest != null }
                    val requestNumber = offer?.osagoPolicyCRMRequest?.requestNumber
                    // If no offer carries a request number, the tap is ignored.
                    if (requestNumber != null) {
                        hideKeyboard()
                        flowNavigator?.openFragment(RequestDetailsFragment.createInstance(requestNumber))
                    }
                }
                R.id.aboutOsagoButton,
                R.id.updateOsagoButton -> {
                    // A missing osagoInfo is handled like an unknown status, because the elvis
                    // falls through to the same dialog. Only a known status leads to the expired
                    // dialog.
                    item.osagoCarDto.osagoInfo?.let {
                        if (it.isUnknownStatus) {
                            showUnableOsagoInfoAlertDialog(item.osagoCarDto)
                        } else {
                            showOsagoPoliceExpiredAlertDialog(item.osagoCarDto)
                        }
                    } ?: showUnableOsagoInfoAlertDialog(item.osagoCarDto)
                }
            }
        }
    }

    /**
     * Declared inner so it can reach viewModel and carItemAdapter of this fragment.
     */
    inner class Paginator : EndlessRecyclerOnScrollListener() {
        override fun onLoadMore(currentPage: Int) {
            // Passes the number of items already shown, not currentPage. After two pages of 20 it
            // calls loadMore(40).
            viewModel.loadMore(carItemAdapter.adapterItemCount.toLong())
        }
    }


    /**
     * Used for a car whose OSAGO info has a known status. The positive button opens an email
     * composer prefilled with the model, number and region.
     */
    private fun showOsagoPoliceExpiredAlertDialog(osagoCarDto: OsagoCarDto) {
        MaterialAlertDialogBuilder(requireContext())
                .setTitle("На автомобиле истек срок ОСАГО")
                .setMessage(
                        HtmlCompat.fromHtml(
                                getString(R.string.osago_police_expired_message),
                                0
                        )
                )
                .setPositiveButton("Отправить данные") { dialog, which ->
                    val carInfo =
                        "\n Информация по машине \n${osagoCarDto.modelName}, ${osagoCarDto.carNumber} ${osagoCarDto.carRegion}"
                    AppNavigator(requireActivity(), requireFragmentManager()).showEmailSender(
                            "insurance@company.example",
                            "ОСАГО в МП",
                            "Здравствуйте!\nХочу обновить данные по ОСАГО (впишите сюда данные) \nили  \nХочу получить предложение.\n\nУдалите ненужное.\n $carInfo"
                    )
                    dialog.dismiss()
                }
                .setNegativeButton("В другой раз") { dialog, which ->
                    dialog.dismiss()
                }
                .show()
    }

    /**
     * Used when OSAGO info is missing or its status is unknown. It builds the same car summary but
     * with a different email subject and body.
     */
    private fun showUnableOsagoInfoAlertDialog(osagoCarDto: OsagoCarDto) {
        MaterialAlertDialogBuilder(requireContext())
                .setTitle(getString(R.string.osago_police_unable_info_header))
                .setMessage(getString(R.string.osago_police_unable_info_message))
                .setPositiveButton("Отправить данные") { dialog, which ->
                    val carInfo =
                        "\n Информация по машине \n${osagoCarDto.modelName}, ${osagoCarDto.carNumber} ${osagoCarDto.carRegion}"
                    AppNavigator(requireActivity(), requireFragmentManager()).showEmailSender(
                            "insurance@company.example",
                            "Добавление ТС в личный кабинет",
                            "Здравствуйте!\nХочу добавить транспортное средство в Личный кабинет. Скан СТС во вложении.\n $carInfo"
                    )
                }
                .setNegativeButton("В другой раз") { dialog, which ->
                    dialog.dismiss()
                }
                .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider is scoped to this fragment, so the same view model instance is returned
        // across configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory)[OsagoCarListViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observed with viewLifecycleOwner so results stop arriving once the view is destroyed and
        // never reach a stale binding.
        viewModel.observeCarList(viewLifecycleOwner, ::onCarListResult)

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        initSearchInput()
        // Attaches the adapter and the current paginator. Later first-page results replace the
        // paginator in onCarListResult.
        initCarRecyclerView()
    }

    private fun initSearchInput() {
        binding.searchInput.addTextChangedListener(searchTextWatcher)
        binding.clearSearchInputButton.setOnClickListener {
            // Clearing goes through setText, which fires the watcher and so re-runs the search
            // with an empty query.
            if (binding.searchInput.text?.isNotEmpty() == true)
                binding.searchInput.setText("")
        }
    }

    //-----------------------------------------------------------------------------------------------
    // CarList
    //-----------------------------------------------------------------------------------------------
    private fun onCarListResult(searchResult: OsagoCarListViewModel.SearchCarResult) {
        when (searchResult) {
            is OsagoCarListViewModel.SearchCarResult.Progress -> {
                binding.emptyResultTextView.gone()
                // isInitialState picks between a full-screen spinner that hides the list and a
                // bottom spinner under the items already loaded.
                if (searchResult.isInitialState) {
                    binding.progressBar.visible()
                    binding.carRecyclerView.gone()
                } else
                    binding.bottomProgressBar.visible()
            }
            is OsagoCarListViewModel.SearchCarResult.Error -> {
                // Both spinners are hidden, but the list and the empty text keep their previous
                // state.
                errorResolver.resolveError(this, searchResult.throwable)
                binding.bottomProgressBar.gone()
                binding.progressBar.gone()
            }
            is OsagoCarListViewModel.SearchCarResult.Success -> {

                searchResult.apply {
                    val carListDto = searchResult.carListDto
                    val loadingParams = searchResult.loadingParams
                    val osagoInfoChangeEvent = searchResult.osagoInfoChangeEvent


                    // Offset zero marks a new first page, from the initial load or a new query, so
                    // old items and paging state are discarded.
                    if (loadingParams.offset == 0L) {
                        carItemAdapter.clear()
                        // The old paginator is removed before its replacement is added, so two
                        // listeners never both call loadMore.
                        binding.carRecyclerView.removeOnScrollListener(paginator)
                        paginator = Paginator()
                        // Paging is enabled only when there is more than one page. With limit 20,
                        // a count of 20 disables it and a count of 45 enables it.
                        if (carListDto.count <= loadingParams.limit)
                            paginator.disable()
                        else
                            paginator.enable()
                        binding.carRecyclerView.addOnScrollListener(paginator)
                        if (carListDto.carList.isEmpty()) {
                            binding.emptyResultTextView.visible()
                            binding.carRecyclerView.gone()
                            // An empty query with no cars means the user has none, so the search
                            // controls are hidden. A non-empty query only reports that nothing
                            // matched.
                            if (loadingParams.query.isEmpty()) {
                                binding.searchInput.gone()
                                binding.clearSearchInputButton.gone()
                                binding.emptyResultTextView.text =
                                    "Машины пока не добавлены.\nВы можете добавить транспорт в личном кабинете."
                            } else
                                binding.emptyResultTextView.text =
                                    "Машины не найдены.\nПопробуйте другой запрос."
                        } else {
                            binding.emptyResultTextView.gone()
                            binding.carRecyclerView.visible()
                        }
                    }

                    // Position of the last car touched by the change event, scrolled to after adding
                    var position = 0

                    // Each DTO becomes an OsagoCarItem. The car named by osagoInfoChangeEvent gets
                    // the event's requestId written onto its DTO, and its position is recorded.
                    val itemList = carListDto.carList.mapIndexed { index, carDto ->
                        OsagoCarItem(carDto).apply {
                            if (osagoInfoChangeEvent != null && carDto.carPropertiesId == osagoInfoChangeEvent.carPropertiesId) {
                                osagoCarDto.requestId = osagoInfoChangeEvent.requestId
                                // The position counts the items already in the adapter. With 20
                                // shown and a match at index 3 of this page, it is 23. If several
                                // cars match, the last one wins.
                                position = carItemAdapter.adapterItemCount + index
                            }
                        }
                    }

                    carItemAdapter.add(itemList)

                    // Zero means no match, so a match at adapter position 0 also leaves the list
                    // unscrolled.
                    if (position != 0)
                        binding.carRecyclerView.scrollToPosition(position)
                }
                // Both spinners are hidden after every success, whether for the first page or a
                // later one.
                binding.bottomProgressBar.gone()
                binding.progressBar.gone()
            }
        }
    }

    private fun initCarRecyclerView() {
        binding.carRecyclerView.itemAnimator = null
        binding.carRecyclerView.adapter = carRecyclerViewAdapter
        binding.carRecyclerView.addItemDecoration(
            SpacingItemDecoration(
                0,
                16.toDp(requireContext())
            )
        )
        binding.carRecyclerView.addOnScrollListener(paginator)
        binding.carRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // 1 is RecyclerView.SCROLL_STATE_DRAGGING, so the keyboard closes when the user
                // starts dragging the list, not on programmatic scrolls.
                if (newState == 1)
                    hideKeyboard()
            }
        })

        // Routes taps on the card buttons to clickEventHook.
        carRecyclerViewAdapter.addEventHook(clickEventHook)
    }


    override fun initComponent() {
        // Gets the shared InsuranceUiComponent from the storage, creating it if needed, then fills
        // viewModelFactory and errorResolver.
        val insuranceUiComponent: InsuranceUiComponent =
            getComponentStorage()
                .getOrCreateComponent(InsuranceUiComponent::class)
        insuranceUiComponent.inject(this)
    }

    override fun releaseComponent() {
        // Paired with initComponent; it releases the same component class from the storage.
        getComponentStorage().releaseComponent(InsuranceUiComponent::class)
    }
}
