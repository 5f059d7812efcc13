/*
 * Shows a paged order history for one of the user's cards, with a card picker, filters and a
 * scroll-to-top button. `onViewCreated` obtains two view models and observes the card list and the
 * selected card; a non-empty list selects its first card and builds the UI. Each selected card is
 * written into `PPayViewModel.lastCardNumber`, then the list is reset and orders are requested
 * again. Results come back through `updateHistoryOrderEvent` and pick one of three screens. Paging
 * state lives in the shared `OrderFilters` (`offset`, `limit`, counts), which refreshing resets
 * and scrolling to the bottom advances.
 */
package ru.evdenia.mobileapp.features.home_ui.common.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentPpayOrdersBinding
import ru.evdenia.mobileapp.driver.data.entity.Point
import ru.evdenia.mobileapp.driver.main.petrolpay.mainFragment.view.HistoryOrderAdapter
import ru.evdenia.mobileapp.driver.main.petrolpay.mainFragment.view.PPayViewModel
import ru.evdenia.mobileapp.driver.main.petrolpay.model.Order
import ru.evdenia.mobileapp.driver.main.petrolpay.model.OrderFilters
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.driver.other.network.jsonData.login.Card
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.resolveVisibility
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.home_ui.common.di.PprPayHistoryUiComponent
import ru.evdenia.mobileapp.features.home_ui.common.view_model.PprPayHistoryViewModel
import ru.evdenia.mobileapp.features.home_ui.common.view_model.factory.PprPayHistoryViewModelFactory
import ru.evdenia.mobileapp.features.services_ui.fragment.ServiceBarcodeCardsListBottomSheet
import ru.evdenia.mobileapp.legacy_port.ILegacyFragmentPort
import ru.evdenia.mobileapp.utils.ViewUtils
import ru.evdenia.mobileapp.utils.hide
import ru.evdenia.mobileapp.utils.isVisible
import ru.evdenia.mobileapp.utils.show
import ru.evdenia.mobileapp.utils.toZeroIfNull

class PprPayHistoryFragment : BaseFragment(R.layout.fragment_ppay_orders), ILegacyFragmentPort {

    /**
     * Bound from the fragment's view, so it is only usable between view creation and view
     * destruction.
     */
    private val binding: FragmentPpayOrdersBinding by viewBinding(FragmentPpayOrdersBinding::bind)

    /**
     * Both injected fields are filled by `initComponent` and must be set before `onViewCreated`
     * reads the factory.
     */
    @Inject
    lateinit var viewModelFactory: PprPayHistoryViewModelFactory
    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    private lateinit var viewModel: PprPayHistoryViewModel
    /**
     * Obtained with the default provider, so this view model is scoped to this fragment rather
     * than shared with the activity.
     */
    private lateinit var pprPayViewModel: PPayViewModel

    companion object {
        fun createInstance(): PprPayHistoryFragment = PprPayHistoryFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        applySystemBarsInsets(view)
        viewModel = ViewModelProvider(this, viewModelFactory).get(PprPayHistoryViewModel::class.java)
        pprPayViewModel = ViewModelProvider(this).get(PPayViewModel::class.java)
        // The card list observer drives the UI setup, and the card number observer then triggers
        // each reload.
        viewModel.observeUserCardsListData(viewLifecycleOwner, ::onCardsListDataReceived)
        viewModel.observeCardNumberData(viewLifecycleOwner, ::onSelectedCardChanged)
    }

    private fun onCardsListDataReceived(cardsData: PprPayHistoryViewModel.CardsDataResult) {
        when (cardsData) {
            PprPayHistoryViewModel.CardsDataResult.Progress -> Unit
            is PprPayHistoryViewModel.CardsDataResult.Success -> {
                // With no cards, the picker and filters stay hidden, the no-cards layout is shown,
                // and only back navigation is wired.
                if (cardsData.cardsList.isEmpty()) {
                    binding.selectCardButton.gone()
                    binding.filterLayout.gone()
                    binding.noPersonalCardsLayout.visible()
                    binding.employeeToolbar.setNavigationOnClickListener {
                        requireActivity().onBackPressed()
                    }
                } else {
                    // The first card becomes the default, and its number reaches
                    // `onSelectedCardChanged` through the card number observer.
                    viewModel.changeSelectedCard(cardsData.cardsList[0])
                    binding.selectCardButton.resolveVisibility(cardsData.cardsList.size > 1)
                    initUi(cardsData.cardsList)
                }
            }
            is PprPayHistoryViewModel.CardsDataResult.Error -> Unit
        }
    }

    private fun onSelectedCardChanged(card: Card) {
        // Inserts a space after the fourth character, for example "12345678" becomes "1234 5678".
        // A number shorter than four characters makes `insert` throw
        // `StringIndexOutOfBoundsException`.
        binding.cardNumberTextView.text = StringBuffer(card.cardNumber).insert(4, " ")
        binding.cardNameTextView.text = card.productName

        // обновление ппайки
        pprPayViewModel.lastCardNumber = card.cardNumber
        refreshPprPayContent()
    }

    private fun initUi(cardsList: List<Card>) {
        binding.selectCardButton.visible()
        binding.filterLayout.visible()

        // Built with the current list and selection; picking a card calls `changeSelectedCard`,
        // which loops back through `onSelectedCardChanged` to reload orders.
        val serviceBarcodeCardsListBottomSheet = ServiceBarcodeCardsListBottomSheet.newInstance(cardsList, viewModel.selectedCardNumber)
        serviceBarcodeCardsListBottomSheet.setOnCardTouchedListener(object : ServiceBarcodeCardsListBottomSheet.OnCardSelectedListener {
            override fun onCardSelected(card: Card) {
                viewModel.changeSelectedCard(card)
            }
        })

        binding.employeeToolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.selectCardButton.setOnClickListener {
            serviceBarcodeCardsListBottomSheet.show(requireActivity().supportFragmentManager, "ServiceBarcodeCardsListBottomSheet")
        }
        binding.scrollButton.setOnClickListener {
            binding.historyOrdersRecycler.scrollToPosition(0)
        }
        // Any sort or filter change requests a fresh filtered page and marks a load as running.
        binding.filterLayout.setSortAndFilterOrdersCallback {
            sortAndFilterPprPayOrders()
        }

        // Tapping the warning header toggles the warning body between shown and hidden.
        binding.warningHeaderLayout.setOnClickListener {
            if (binding.warningBodyLayout.visibility == View.GONE) {
                binding.warningBodyLayout.show()
            } else {
                binding.warningBodyLayout.hide()
            }
        }

        initPprPayContent()
    }

    // ппайка

    private fun initPprPayContent() {
        // Requests orders, registers the event observers that receive them, then installs an empty
        // adapter for the results.
        initPprPayOrdersList()
        observePprPayEvents()
        initAdapter()
    }

    private fun refreshPprPayContent() {
        // The guard only tolerates a call made before `onViewCreated` assigns the view model; the
        // later `getAllOrders` call still needs it.
        if (::pprPayViewModel.isInitialized) {
            pprPayViewModel.historyOrders.clear()
        }
        // A new empty adapter drops the previous card's rows and re-attaches a single scroll
        // listener.
        initAdapter()
        // Resets the shared paging and filter values, so the new card starts from the first page
        // rather than the old offset.
        OrderFilters.setDefaultValue()
        pprPayViewModel.getAllOrders()
    }

    private fun initPprPayOrdersList() {
        pprPayViewModel.getAllOrders()
    }

    private fun sortAndFilterPprPayOrders() {
        // Setting the flag first stops `onScrolledToBottom` from requesting another page while
        // this one loads.
        pprPayViewModel.isLoadingStarted = true
        pprPayViewModel.getFilteredHistoryOrders()
    }

    private fun observePprPayEvents() {
        pprPayViewModel.showWarningNotAuthPPEvent.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let {
                showWarningNotAuthPP()
            }
        }
        pprPayViewModel.updateHistoryOrderEvent.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let {
                updateHistoryOrders(it)
            }
        }
    }

    private fun initAdapter() {
        // Starts with an empty list; point clicks are ignored here.
        binding.historyOrdersRecycler.adapter = HistoryOrderAdapter(arrayListOf(), object : HistoryOrderAdapter.HistoryOrderCallback {
            override fun onPointClicked(orderNumber: String?, point: Point) {
            }
        })
        // Clearing first keeps repeated calls from stacking scroll listeners.
        binding.historyOrdersRecycler.clearOnScrollListeners()
        binding.historyOrdersRecycler.addOnScrollListener(getScrollListener())
    }

    private fun getScrollListener(): RecyclerView.OnScrollListener {
        return object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Checks run in order: top first, then bottom, then direction. A list short enough
                // to fit on screen counts as at the top, so no page load starts from scrolling.
                if (!recyclerView.canScrollVertically(-1)){
                    // The recycler view pixels are not shifted in the direction of
                    // scrolling. I'.e. scrolled to the top
                    onScrolledToTop()
                } else if (!recyclerView.canScrollVertically(1)) {
                    // The recycler  view pixels can't be scrolled in the direction of
                    // scrolling. I.e. scrolled to the bottom
                    onScrolledToBottom(recyclerView)
                } else if (dy < 0) {
                    // We are scrolling up
                    onScrolledUp(recyclerView)
                } else if (dy > 0) {
                    // We are scrolling down
                    onScrolledDown(recyclerView)
                }
            }
        }
    }

    fun onScrolledUp(recyclerView: RecyclerView) {
        // `findViewById` on the recycler itself returns that recycler when its id matches. A
        // missing layout manager makes the cast throw.
        val recyclerView = recyclerView.findViewById(R.id.history_orders_recycler) as RecyclerView?
        val layoutManager = recyclerView?.layoutManager as LinearLayoutManager
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition().toZeroIfNull()
        // Keeps the button only if it is already visible and the last visible position is past
        // `limit`. With `limit` 20, position 25 keeps it and position 20 drops it.
        binding.scrollButton.resolveVisibility(lastVisibleItemPosition > OrderFilters.limit && binding.scrollButton.isVisible())
    }

    fun onScrolledDown(recyclerView: RecyclerView) {
        val recyclerView = recyclerView.findViewById(R.id.history_orders_recycler) as RecyclerView?
        val layoutManager = recyclerView?.layoutManager as LinearLayoutManager
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition().toZeroIfNull()
        // Shows the button once the last visible position reaches `limit`, for example position 20
        // when `limit` is 20.
        if (lastVisibleItemPosition >= OrderFilters.limit && !binding.scrollButton.isVisible()) {
            ViewUtils.showViews(binding.scrollButton)
        }
    }

    fun onScrolledToTop() {
        ViewUtils.hideViews(binding.scrollButton)
    }

    fun onScrolledToBottom(recyclerView: RecyclerView) {
        // Loads the next page unless a load is running or everything is shown
        if (!pprPayViewModel.isLoadingStarted) {
            val itemCount: Int = recyclerView.adapter?.itemCount ?: 0
            // More pages remain while the loaded row count differs from `totalFilteredCount`, for
            // example 40 loaded of 55.
            if (itemCount != OrderFilters.totalFilteredCount) {
                pprPayViewModel.isLoadingStarted = true
                // Moves to the next page, for example offset 20 becomes 40 when `limit` is 20.
                OrderFilters.offset = OrderFilters.offset+OrderFilters.limit
                pprPayViewModel.getFilteredHistoryOrders()
            }
        }
    }

    private fun showWarningNotAuthPP() {
        // Replaces the list and scroll button with the not-authorised layout.
        binding.noAuthLayout.visible()
        binding.historyOrdersRecycler.gone()
        binding.scrollButton.gone()
    }

    private fun updateHistoryOrders(orders: List<Order>?) {
        // A null list, or a missing adapter, leaves the screen unchanged.
        if (orders != null) {
            if (binding.historyOrdersRecycler.adapter != null) {
                // Refreshes the filter badge count before the result state is chosen.
                updateFilterCountValue()
                // A total count of -1 or 0 means there is no history at all, so the filters are
                // hidden too. An empty list with a positive total means only the filters matched
                // nothing.
                if (OrderFilters.totalCount == -1 || OrderFilters.totalCount == 0) {
                    showHaveNoOrders()
                } else if (orders.isEmpty()) {
                    showHaveNoFilterResults()
                } else {
                    // The received page is handed to the adapter's `updateItems`.
                    showOrders()
                    (binding.historyOrdersRecycler.adapter as HistoryOrderAdapter).updateItems(orders)
                }
            }
        }
    }

    private fun showHaveNoOrders() {
        binding.noFilterResult.gone()
        binding.filterLayout.gone()
        binding.historyOrdersRecycler.gone()
        // Hides the filter bar as well, since there is nothing to filter.
        binding.haveNoHistory.visible()
    }

    private fun showHaveNoFilterResults() {
        binding.haveNoHistory.gone()
        binding.historyOrdersRecycler.gone()
        // Leaves the filter bar in place so the user can change the filters.
        binding.noFilterResult.visible()
    }

    private fun showOrders() {
        ViewUtils.hideViews(
                binding.haveNoHistory,
                binding.noFilterResult
        )
        ViewUtils.showViews(
                binding.filterLayout,
                binding.historyOrdersRecycler
        )
    }

    private fun updateFilterCountValue() {
        binding.filterLayout.setFilterButtonCount()
    }

    override fun initComponent() {
        // Reuses or creates the stored UI component and injects the factory and error resolver.
        val component = componentStorage.getOrCreateComponent(PprPayHistoryUiComponent::class)
        component.inject(this)
    }

    override fun releaseComponent() {
        // Releases the component that `initComponent` obtained from the same storage.
        componentStorage.releaseComponent(PprPayHistoryUiComponent::class)
    }

    override fun onBackPressed(): Boolean {
        // Always returns false; this fragment adds no handling of its own for the back press.
        return false
    }

    override fun onFragmentDestroyed() {
    }
}
