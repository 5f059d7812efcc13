/*
 * Shows a manager's paginated list of company cards, with tabs for the main, archive and postponed
 * lists, a search field, a filters screen, a sorting sheet and per-card actions (block, unlock,
 * reset PIN, move to another list). User choices are forwarded to CompanyCardsViewModel, and the
 * fragment renders two streams it observes: card-list load results and card-action results. The
 * lateinit dependencies must be set by initComponent before onCreate builds the view model from
 * the factory. The inner Paginator asks for more pages using the current adapter item count as the
 * offset, and a result with offset 0 clears the adapter and installs a fresh paginator. The
 * fragment tracks one swiped-open card so that at most one stays open, and it shows one-shot
 * onboarding hints after a non-empty page is first laid out.
 */
package ru.evdenia.mobileapp.features.cards_ui.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.get
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayout
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.scroll.EndlessRecyclerOnScrollListener
import java.util.Locale
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.ResourceManager
import ru.evdenia.mobileapp.databinding.FragmentCompanyCardsBinding
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.CardState
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.ListType
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.analytics.events.ElementClickEvent
import ru.evdenia.mobileapp.features.analytics.trackAnalyticEvent
import ru.evdenia.mobileapp.features.cards.model.CardsFilterType
import ru.evdenia.mobileapp.features.cards.model.CardsListType
import ru.evdenia.mobileapp.features.cards.model.CardsSortingType
import ru.evdenia.mobileapp.features.cards_ui.di.CardsUiComponentApi
import ru.evdenia.mobileapp.features.cards_ui.item.CompanyCardItem
import ru.evdenia.mobileapp.features.cards_ui.view.CardOrderActionsView
import ru.evdenia.mobileapp.features.cards_ui.view_model.CompanyCardsViewModel
import ru.evdenia.mobileapp.features.cards_ui.view_model.CompanyCardsViewModel.CardActionResult
import ru.evdenia.mobileapp.features.cards_ui.view_model.CompanyCardsViewModel.LoadCardListResult
import ru.evdenia.mobileapp.features.cards_ui.view_model.factory.CardsViewModelFactory
import ru.evdenia.mobileapp.features.core_ui.IOnBoardingPreferences
import ru.evdenia.mobileapp.features.core_ui.OnBoardingType
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseBottomSheetDialogFragment
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.navigation.AppNavigator
import ru.evdenia.mobileapp.features.core_ui.navigation.INavigatorHolder
import ru.evdenia.mobileapp.features.core_ui.onboarding.GuideView
import ru.evdenia.mobileapp.features.core_ui.onboarding.config.DismissType
import ru.evdenia.mobileapp.features.core_ui.onboarding.config.Gravity
import ru.evdenia.mobileapp.features.core_ui.onboarding.config.PointerType
import ru.evdenia.mobileapp.features.core_ui.onboarding.config.TouchType
import ru.evdenia.mobileapp.features.core_ui.resolveVisibility
import ru.evdenia.mobileapp.features.core_ui.view.SwipeLayoutHelper
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.home_ui.employee.view.cards.CardDetailsViewData
import ru.evdenia.mobileapp.features.home_ui.employee.view.cards.CardViewState
import ru.evdenia.mobileapp.features.home_ui.manager.di.ManagerUiComponentApi
import ru.evdenia.mobileapp.legacy_port.ILegacyFragmentPort

/**
 * Also implements ILegacyFragmentPort, whose only member here is onBackPressed at the bottom of
 * the class.
 */
class CompanyCardsFragment : BaseFragment(R.layout.fragment_company_cards),
    ILegacyFragmentPort {

    /**
     * View binding tied to the fragment's view, so it is read only from view callbacks and from
     * listeners registered in onViewCreated or later.
     */
    private val binding by viewBinding(FragmentCompanyCardsBinding::bind)

    /**
     * Assigned in initComponent from the manager DI component; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var errorUiResolver: ErrorUiResolver

    /**
     * Assigned in initComponent from the cards DI component and read once in onCreate to create
     * the view model.
     */
    lateinit var viewModelFactory: CardsViewModelFactory

    /**
     * Decides which onboarding hints still need showing; each hint is disabled in these
     * preferences as soon as it is shown.
     */
    private lateinit var onBoardingPreferences: IOnBoardingPreferences

    /**
     * Created in onCreate, so any callback that runs before onCreate would throw on access.
     */
    private lateinit var viewModel: CompanyCardsViewModel

    /**
     * The single card currently swiped open to the left. A new left swipe collapses the previous
     * card first, so at most one card is open at a time.
     */
    private var expandedItem: CompanyCardItem? = null

    private val itemAdapter = ItemAdapter<CompanyCardItem>()

    private val recyclerViewAdapter = FastAdapter.with(itemAdapter)

    /**
     * A var because a new instance replaces it on every offset-0 result; the old one is removed
     * from the RecyclerView first, so only one pagination listener is attached.
     */
    private var paginator: EndlessRecyclerOnScrollListener = Paginator()

    /**
     * A one-shot flag for this fragment instance: once the fake swipe hint has been applied it is
     * never applied again, even if the preference would allow it.
     */
    private var requireFakeSwipeAnimation: Boolean = true

    /**
     * Runs on every edit. It swaps the trailing icon between clear (text present) and magnifier
     * (empty) and pushes the full text to the view model, including an empty string when the field
     * is cleared.
     */
    private val searchTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            if (s.isNotEmpty()) {
                binding.clearSearchInputButton.setImageResource(R.drawable.ic_clear_gray_24)
            } else {
                binding.clearSearchInputButton.setImageResource(R.drawable.ic_lup_gray_24)
            }
            viewModel.setSearchQuery(s.toString())
        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
            // no ops
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            // no ops
        }
    }

    /**
     * Pulls dependencies from two DI components stored in componentStorage: the manager component
     * supplies the error resolver, and the cards component supplies the view model factory and
     * onboarding preferences.
     */
    override fun initComponent() {
        val managerComponent =
            componentStorage.getOrCreateComponent(ManagerUiComponentApi::class)
        val cardsComponent =
            componentStorage.getOrCreateComponent(CardsUiComponentApi::class)
        errorUiResolver = managerComponent.provideErrorUiResolver()
        viewModelFactory = cardsComponent.provideCardsViewModelFactory()
        onBoardingPreferences = cardsComponent.provideOnBoardingPreferences()
    }

    /**
     * Releases only the cards component; the manager component obtained in initComponent is not
     * released here.
     */
    override fun releaseComponent() {
        componentStorage.releaseComponent(CardsUiComponentApi::class)
    }

    override fun onFragmentDestroyed() {
    }

    companion object {
        /**
         * Takes no arguments; all list state lives in the view model.
         */
        fun createInstance(): CompanyCardsFragment {
            return CompanyCardsFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, so it outlives view recreation. This line
        // relies on viewModelFactory having already been set by initComponent.
        viewModel = ViewModelProvider(this, viewModelFactory)[CompanyCardsViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both observers are bound to viewLifecycleOwner, so they detach when the view is
        // destroyed and are registered again for each new view.
        viewModel.observeCardsListDataResult(viewLifecycleOwner, Observer(::onLoadCardsData))
        viewModel.observeToCardActionResult(viewLifecycleOwner, Observer(::onCardActionResult))
        // The order-actions view gets the fragment and the view lifecycle owner, and its four
        // callbacks are routed to alerts or to flow screens.
        binding.cardOrderActionsView.initializeWith(this, viewLifecycleOwner)
        binding.cardOrderActionsView.setActionClickListener(object : CardOrderActionsView.OnActionClickListener {
            override fun onNeedAccountVerification() {
                showNeedAccountVerificationAlert()
            }
            override fun onNeedAccountTopup() {
                showNeedAccountTopupAlert()
            }
            override fun openCardOrder() {
                openCardsRequestFlowScreen()
            }
            override fun openCardActivation() {
                openCardActivationFlowScreen()
            }
        })
        // Registered before initUI adds the tabs. TabLayout selects the first tab it is given, so
        // adding the first tab fires this listener with position 0 and sets the MAIN list type.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Positions follow the order in which initUI adds the tabs: 0 is main, 1 is
                // archive, 2 is postponed. A null tab or any other position does nothing.
                when (tab?.position) {
                    0 -> {
                        viewModel.setCardType(CardsFilterType.ListType(CardsListType.MAIN))
                        trackAnalyticEvent(
                            ElementClickEvent(
                                getString(R.string.analytics_company_cards_status_filter_main),
                                getString(R.string.analytics_company_cards_screen_name),
                                getString(R.string.analytics_company_cards_status_filter)
                            )
                        )
                    }
                    1 -> {
                        viewModel.setCardType(CardsFilterType.ListType(CardsListType.ARCHIVE))
                        trackAnalyticEvent(
                            ElementClickEvent(
                                getString(R.string.analytics_company_cards_status_filter_archive),
                                getString(R.string.analytics_company_cards_screen_name),
                                getString(R.string.analytics_company_cards_status_filter)
                            )
                        )
                    }
                    2 -> {
                        viewModel.setCardType(CardsFilterType.ListType(CardsListType.POSTPONED))
                        trackAnalyticEvent(
                            ElementClickEvent(
                                getString(R.string.analytics_company_cards_status_filter_set_aside),
                                getString(R.string.analytics_company_cards_screen_name),
                                getString(R.string.analytics_company_cards_status_filter)
                            )
                        )
                    }
                }
            }
            override fun onTabReselected(tab: TabLayout.Tab?) {
                // no ops
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // no ops
            }
        })
        initUI()
    }

    /**
     * Progress shows the central spinner. Every error hides it and hands the throwable to
     * errorUiResolver. Most successes hide it, call refreshCards because the card's state on the
     * server has changed, and show a dialog; ResetPinAlreadyReset shows the dialog without
     * refreshing.
     */
    private fun onCardActionResult(result: CardActionResult) {
        when (result) {
            CardActionResult.Progress -> {
                binding.progressBar.visible()
            }
            is CardActionResult.UnlockError -> {
                binding.progressBar.gone()
                errorUiResolver.resolveError(this, result.throwable)
            }
            is CardActionResult.UnlockSuccess -> {
                binding.progressBar.gone()
                MaterialAlertDialogBuilder(requireContext())
                    .setMessage(R.string.card_action_card_unlock_success)
                    .setPositiveButton(R.string.understand) { dlg, _ -> dlg.dismiss() }
                    .show()
                viewModel.refreshCards()
            }
            is CardActionResult.BlockError -> {
                binding.progressBar.gone()
                errorUiResolver.resolveError(this, result.throwable)
            }
            is CardActionResult.BlockSuccess -> {
                binding.progressBar.gone()
                MaterialAlertDialogBuilder(requireContext())
                    .setMessage(R.string.card_action_card_block_success)
                    .setPositiveButton(R.string.understand) { dlg, _ -> dlg.dismiss() }
                    .show()
                viewModel.refreshCards()
            }
            is CardActionResult.MoveToListError -> {
                binding.progressBar.gone()
                errorUiResolver.resolveError(this, result.throwable)
            }
            is CardActionResult.MoveToListSuccess -> {
                binding.progressBar.gone()
                viewModel.refreshCards()
                // The when covers all three ListType values. The localized list name is lowercased
                // with Locale.ROOT and inserted into the moved-to-list message pattern.
                val listName = when (result.listType) {
                    ListType.MAIN -> getString(R.string.main_m)
                    ListType.ARCHIVE -> getString(R.string.archive)
                    ListType.POSTPONED -> getString(R.string.postponed)
                }
                MaterialAlertDialogBuilder(requireContext())
                    .setMessage(
                        getString(
                            R.string.card_action_moved_to_list_pattern,
                            listName.lowercase(Locale.ROOT)
                        )
                    )
                    .setPositiveButton(R.string.understand) { dlg, _ -> dlg.dismiss() }
                    .show()
            }
            is CardActionResult.ResetPinSuccess -> {
                viewModel.refreshCards()
                binding.progressBar.gone()
                showCardPinAlreadyResetDialog()
            }
            is CardActionResult.ResetPinAlreadyReset -> {
                binding.progressBar.gone()
                showCardPinAlreadyResetDialog()
            }
            is CardActionResult.ResetPinError -> {
                binding.progressBar.gone()
                // Kept as an explicit reference so the nested dialog callback can reach the
                // activity and parent fragment manager for AppNavigator.
                val fragment = this
                // A custom handler is passed to the resolver. For an IllegalStateException it
                // shows a dialog offering a support call and returns true; for any other throwable
                // it returns false.
                errorUiResolver.resolveError(this, result.throwable) { throwable ->
                    if (throwable is IllegalStateException) {
                        MaterialAlertDialogBuilder(requireContext())
                            .setMessage(R.string.card_action_reset_pin_error)
                            .setPositiveButton(R.string.call) { dlg, _ ->
                                dlg.dismiss()
                                // A navigator is built on demand from the hosting activity and
                                // parent fragment manager, only when the user taps the call
                                // button.
                                AppNavigator(
                                    fragment.requireActivity(),
                                    fragment.parentFragmentManager
                                ).callSupport()
                            }
                            .setNeutralButton(R.string.close) { dlg, _ -> dlg.dismiss() }
                            .show()
                        true
                    } else false
                }
            }
        }
    }

    /**
     * Hides the progress bar itself, so callers do not have to; the dialog's single button only
     * dismisses it.
     */
    private fun showCardPinAlreadyResetDialog() {
        binding.progressBar.gone()
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.card_action_pin_code_reset)
            .setMessage(R.string.card_action_pin_code_reset_description)
            .setPositiveButton(R.string.understand) { dlg, _ -> dlg.dismiss() }
            .show()
    }

    /**
     * Every branch refreshes the filter counter badge, which is visible only when the count is
     * above zero: two applied filters show "2", zero hides the badge. On Progress the initial
     * state swaps the list for the full-screen spinner, while later pages show only the bottom
     * spinner and keep the list on screen.
     */
    private fun onLoadCardsData(result: LoadCardListResult) {
        when (result) {
            is LoadCardListResult.Progress -> {
                binding.filtersCounterTextView.resolveVisibility(result.countAppliedFilters > 0)
                binding.filtersCounterTextView.text =
                    result.countAppliedFilters.toString()
                binding.emptyResultTextView.gone()
                if (result.isInitialState) {
                    binding.progressBar.visible()
                    binding.cardsRecyclerView.gone()
                } else {
                    binding.bottomProgressBar.visible()
                }
            }
            is LoadCardListResult.Error -> {
                binding.filtersCounterTextView.resolveVisibility(result.countAppliedFilters > 0)
                binding.filtersCounterTextView.text =
                    result.countAppliedFilters.toString()
                // Stops the pull-to-refresh indicator started by the swipe listener, on failure as
                // well as on success.
                binding.swipeToRefresh.isRefreshing = false
                errorUiResolver.resolveError(this, result.throwable)
                binding.bottomProgressBar.gone()
                binding.progressBar.gone()
            }
            is LoadCardListResult.Success -> {
                binding.filtersCounterTextView.resolveVisibility(result.countAppliedFilters > 0)
                binding.filtersCounterTextView.text =
                    result.countAppliedFilters.toString()
                binding.swipeToRefresh.isRefreshing = false
                // Passes the raw cards of this page to ResourceManager before the list is
                // rendered.
                ResourceManager.fillCardsMap(result.cardsData.cards)
                renderRecyclerViewWithResult(result)
                binding.bottomProgressBar.gone()
                binding.progressBar.gone()
                binding.cardsRecyclerView.visible()
            }
        }
    }

    /**
     * Maps the page to list items, resets the adapter and paginator on the first page, switches
     * between empty state and list, appends the items, and arms a one-shot onboarding check for
     * after the new items are laid out.
     */
    private fun renderRecyclerViewWithResult(result: LoadCardListResult.Success) {
        val cardsList = result.cardsData.cards.map {
            // A card counts as emitted when its state is IN_WORK or IN_UNBLOCK_PROCESS. Such a
            // card shows the block button, and every other card shows the unlock button.
            // Visibility and availability are separate: a visible but unavailable button still
            // responds, with a not-available dialog.
            val isEmittedCard = it.stateId == CardState.IN_WORK.value || it.stateId == CardState.IN_UNBLOCK_PROCESS.value
            val item = CompanyCardItem(
                cardDetails = CardDetailsViewData.mapFrom(it),
                swipeEnabled = true,
                blockAvailable = it.canBeBlocked(),
                blockButtonVisible = isEmittedCard,
                unlockAvailable = it.canBeUnblocked(),
                unlockButtonVisible = !isEmittedCard,
                archiveAvailable = it.canBeArchived(),
                postponeAvailable = it.canBePostponed(),
                listType = it.listType,
                canManageCards = result.canManageCards
            )
            // A left swipe opens the card: any previously open card is collapsed, then this one is
            // remembered. A right swipe forgets the open card. Any other direction changes
            // nothing.
            item.swipeListener = { direction ->
                if (direction == SwipeLayoutHelper.SwipeDirection.LEFT) {
                    collapseExpandedCard()
                    expandedItem = item
                }
                if (direction == SwipeLayoutHelper.SwipeDirection.RIGHT) {
                    expandedItem = null
                }
            }
            item
        }

        val params = result.loadingParams
        // Offset 0 marks a first page, for example after a tab, filter, search or sorting change
        // or a refresh. The adapter is cleared and a fresh paginator replaces the old one, so its
        // scroll and loading state start over.
        if (params.offset == 0) {
            itemAdapter.clear()
            binding.cardsRecyclerView.removeOnScrollListener(paginator)
            paginator = Paginator()
            // Pagination stays off when the first page already holds everything. With count 15 and
            // limit 20 it is disabled and no further loads happen; with count 45 and limit 20 it
            // is enabled and scrolling near the end calls onLoadMore.
            if (result.cardsData.count <= params.limit) {
                paginator.disable()
            } else {
                paginator.enable()
            }
            binding.cardsRecyclerView.addOnScrollListener(paginator)
        }

        // The empty state appears only when both the new page and the adapter are empty, so an
        // empty later page leaves the existing list visible. The text depends on whether a search
        // query is present.
        if (cardsList.isEmpty() && itemAdapter.adapterItemCount == 0) {
            binding.emptyResultTextView.visible()
            binding.cardsRecyclerView.gone()
            if (binding.searchInput.text.isNullOrEmpty()) {
                binding.emptyResultTextView.text = getString(R.string.company_cards_list_empty)
            } else {
                binding.emptyResultTextView.text = getString(R.string.company_cards_search_result_empty)
            }
        } else {
            binding.emptyResultTextView.gone()
            binding.cardsRecyclerView.visible()
        }

        // Appending after the possible clear means offset-0 results replace the list and later
        // results extend it.
        itemAdapter.add(cardsList)

        if (cardsList.isNotEmpty()) {
            // RecyclerView also calls onScrolled with zero deltas after a layout pass that changes
            // the visible range, so this listener fires once the new items are laid out. It
            // removes itself on the first call, and post defers the onboarding check until the
            // child views are attached.
            val scrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    binding.cardsRecyclerView.removeOnScrollListener(this)
                    binding.cardsRecyclerView.post {
                        // Uses the first attached child view as the anchor and the first item of
                        // this page as the target whose details open on tap.
                        checkOnBoardingCardActivating(binding.cardsRecyclerView[0], cardsList[0])
                    }
                }
            }
            binding.cardsRecyclerView.addOnScrollListener(scrollListener)
        }
    }

    /**
     * Does nothing if the fragment is no longer attached to an activity. If the card-activation
     * hint is pending, it is disabled and shown on the target view, and tapping the target opens
     * that card's details. Otherwise the check moves on to the swipe hint, so on the first render
     * the activation hint is shown and the swipe hint can appear only on a later render.
     */
    private fun checkOnBoardingCardActivating(targetView: View, item: CompanyCardItem) {
        activity?.let { activity ->
            if (onBoardingPreferences.needShowOnBoardingType(OnBoardingType.CARDS_ACTIVATING_CARD_LIST)) {
                // Disabled before the guide is shown, so the hint appears at most once even if the
                // user dismisses it by touching outside.
                onBoardingPreferences.disableOnBoardingType(OnBoardingType.CARDS_ACTIVATING_CARD_LIST)
                GuideView.Builder(activity)
                    .setTitle(resources.getString(R.string.card_activating_onboard))
                    .setTargetView(targetView)
                    .setDismissType(DismissType.OUTSIDE_OR_TARGET) {
                        if (it == TouchType.TARGET) {
                            openCardDetailsScreen(item.cardDetails.cardNumber)
                        }
                    }
                    .setPointerType(PointerType.NONE)
                    .setGravity(Gravity.AUTO)
                    .build()
                    .show()
            } else {
                // The activation hint is already disabled on this path, so this call only repeats
                // that state before the swipe-hint check.
                onBoardingPreferences.disableOnBoardingType(OnBoardingType.CARDS_ACTIVATING_CARD_LIST)
                checkCardSwipeActionsOnBoarding()
            }
        }
    }

    /**
     * Runs only while the local flag is set and the preference still asks for the hint. Both are
     * cleared before the first adapter item is marked with showFakeSwipe and position 0 is rebound
     * to play it. If the adapter is empty, nothing is marked, but the hint is still spent.
     */
    private fun checkCardSwipeActionsOnBoarding() {
        if (requireFakeSwipeAnimation) {
            if (onBoardingPreferences.needShowOnBoardingType(OnBoardingType.CARD_SWIPE_ACTIONS)) {
                onBoardingPreferences.disableOnBoardingType(OnBoardingType.CARD_SWIPE_ACTIONS)
                requireFakeSwipeAnimation = false
                itemAdapter.adapterItems.firstOrNull()?.let {
                    it.showFakeSwipe = true
                    recyclerViewAdapter.notifyAdapterItemChanged(0)
                }
            }
        }
    }

    /**
     * Wires the toolbar back button, tabs and filters button, then sets up the recycler, search,
     * pull-to-refresh and sorting. Adding the tabs here relies on the tab listener registered just
     * before initUI is called.
     */
    private fun initUI() {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        // Tab labels come from the view model's CardType names, and the order of these three calls
        // must match the positions handled in the tab listener.
        binding.tabLayout.addTab(
            binding.tabLayout.newTab().setText(
                CompanyCardsViewModel.CardType.MAIN.typeName
            )
        )
        binding.tabLayout.addTab(
            binding.tabLayout.newTab().setText(
                CompanyCardsViewModel.CardType.ARCHIVED.typeName
            )
        )
        binding.tabLayout.addTab(
            binding.tabLayout.newTab().setText(
                CompanyCardsViewModel.CardType.SET_ASIDE.typeName
            )
        )

        // Opens the filters screen through the flow navigator, if one is present, and logs the
        // click with an empty group label.
        binding.cardFiltersLayout.setOnClickListener {
            getFlowNavigator()?.openFragment(
                ManagerCardsFiltersFragment.createInstance()
            )
            trackAnalyticEvent(
                ElementClickEvent(
                    getString(R.string.analytics_company_cards_filters),
                    getString(R.string.analytics_company_cards_screen_name),
                    ""
                )
            )
        }

        initRecycleView()

        initSearchInput()

        initSwipeToRefresh()

        initSortingButton()
    }

    private fun initRecycleView() {
        // A vertical list. Item animations are disabled, so rebinds such as the fake-swipe change
        // at position 0 apply without the default change animation.
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.cardsRecyclerView.layoutManager = layoutManager
        binding.cardsRecyclerView.itemAnimator = null

        binding.cardsRecyclerView.adapter = recyclerViewAdapter
        // Attaches the initial paginator; renderRecyclerViewWithResult swaps it out on each first
        // page.
        binding.cardsRecyclerView.addOnScrollListener(paginator)

        // Pull-to-refresh is enabled only while the app bar is fully expanded (offset 0), so a
        // pull gesture elsewhere in the scroll does not start a refresh.
        val appBarOffsetChangeListener = AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            binding.swipeToRefresh.isEnabled = verticalOffset == 0
        }
        binding.cardsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                binding.appbar.addOnOffsetChangedListener(appBarOffsetChangeListener)
                // When the user starts dragging the list, the keyboard is hidden and any
                // swiped-open card is collapsed.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideKeyboard()
                    collapseExpandedCard()
                }
            }
        })

        // One click hook serves the five child views returned by onBindMany, and onClick branches
        // on the clicked view's id.
        recyclerViewAdapter.addEventHook(object : ClickEventHook<CompanyCardItem>() {

            // Views of the card item whose clicks are handled in onClick
            override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View> {
                return mutableListOf(
                    viewHolder.itemView.findViewById(R.id.cardDetailsView),
                    viewHolder.itemView.findViewById(R.id.moveCardToButton),
                    viewHolder.itemView.findViewById(R.id.resetPinButton),
                    viewHolder.itemView.findViewById(R.id.unlockCardButton),
                    viewHolder.itemView.findViewById(R.id.blockCardButton)
                )
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<CompanyCardItem>,
                item: CompanyCardItem
            ) {
                when (v.id) {
                    R.id.moveCardToButton -> {
                        moveCardToAnotherList(item)
                    }
                    R.id.cardDetailsView -> {
                        openCardDetailsScreen(item.cardDetails.cardNumber)
                    }
                    R.id.blockCardButton -> {
                        trackAnalyticEvent(
                            ElementClickEvent(
                                "Заблокировать",
                                "Список карт сотрудников",
                                "Действия с картой"
                            )
                        )
                        // blockAvailable comes from the card's canBeBlocked. When blocking is not
                        // available, the dialog explains why only if the card is still being
                        // unlocked; otherwise it shows just the title.
                        if (item.blockAvailable) {
                            blockCard(item)
                        } else {
                            showCardActionNotAvailable(
                                if (item.cardDetails.cardState == CardViewState.IN_UNLOCKING_PROCESS) {
                                    getString(R.string.card_action_card_in_unlocking_process)
                                } else {
                                    null
                                }
                            )
                        }
                    }
                    R.id.unlockCardButton -> {
                        trackAnalyticEvent(
                            ElementClickEvent(
                                "Разблокировать",
                                "Список карт сотрудников",
                                "Действия с картой"
                            )
                        )
                        // The mirror of the block branch: the dialog explains why only when the
                        // card is still being blocked.
                        if (item.unlockAvailable) {
                            unlockCard(item)
                        } else {
                            showCardActionNotAvailable(
                                if (item.cardDetails.cardState == CardViewState.IN_BLOCKING_PROCESS) {
                                    getString(R.string.card_action_card_in_blocking_process)
                                } else {
                                    null
                                }
                            )
                        }
                    }
                    R.id.resetPinButton -> {
                        trackAnalyticEvent(
                            ElementClickEvent(
                                "Сбросить счётчик ПИН",
                                "Список карт сотрудников",
                                "Действия с картой"
                            )
                        )
                        // Resetting the PIN has no availability flag on the item; only the
                        // permission check in resetCardPin applies.
                        resetCardPin(item)
                    }
                }
            }
        })
    }

    /**
     * The dialog always has a title, and a message only when one is passed. Confirming it also
     * collapses the swiped-open card so the action row closes.
     */
    private fun showCardActionNotAvailable(message: String?) {
        val fragment = this
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.card_action_not_available)
            .apply {
                message?.let {
                    setMessage(message)
                }
            }
            .setPositiveButton(R.string.understand) { dlg, _ ->
                dlg.dismiss()
                fragment.collapseExpandedCard()
            }.show()
    }

    /**
     * Shown in place of any card action when the item's canManageCards is false. Confirming it
     * collapses the open card.
     */
    private fun showActionNotAllowedDialog() {
        val fragment = this
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.card_action_permission_error)
            .setPositiveButton(R.string.understand) { dlg, _ ->
                dlg.dismiss()
                fragment.collapseExpandedCard()
            }.show()
    }

    /**
     * Checks permission first, then asks for confirmation. The view model is called only from the
     * positive button, and the outcome comes back through onCardActionResult as Progress followed
     * by BlockSuccess or BlockError.
     */
    private fun blockCard(item: CompanyCardItem) {
        if (item.canManageCards) {
            val fragment = this
            MaterialAlertDialogBuilder(requireContext())
                .setMessage(R.string.card_action_block_card_confirmation)
                .setPositiveButton(R.string.block) { dlg, _ ->
                    fragment.viewModel.blockCard(item.cardDetails.cardNumber)
                    dlg.dismiss()
                }
                .setNegativeButton(R.string.cancel) { dlg, _ -> dlg.dismiss() }
                .show()
        } else {
            showActionNotAllowedDialog()
        }
    }

    /**
     * Same permission and confirmation flow as blockCard, ending in UnlockSuccess or UnlockError.
     */
    private fun unlockCard(item: CompanyCardItem) {
        if (item.canManageCards) {
            val fragment = this
            MaterialAlertDialogBuilder(requireContext())
                .setMessage(R.string.card_action_unlock_card_confirmation)
                .setPositiveButton(R.string.unlock) { dlg, _ ->
                    fragment.viewModel.unlockCard(item.cardDetails.cardNumber)
                    dlg.dismiss()
                }
                .setNegativeButton(R.string.cancel) { dlg, _ -> dlg.dismiss() }
                .show()
        } else {
            showActionNotAllowedDialog()
        }
    }

    /**
     * Same flow again; the result is one of the three ResetPin outcomes handled in
     * onCardActionResult.
     */
    private fun resetCardPin(item: CompanyCardItem) {
        if (item.canManageCards) {
            val fragment = this
            MaterialAlertDialogBuilder(requireContext())
                .setMessage(R.string.card_action_card_reset_pin_confirmation)
                .setPositiveButton(R.string.reset) { dlg, _ ->
                    fragment.viewModel.resetCardPin(item.cardDetails.cardNumber)
                    dlg.dismiss()
                }
                .setNegativeButton(R.string.cancel) { dlg, _ -> dlg.dismiss() }
                .show()
        } else {
            showActionNotAllowedDialog()
        }
    }

    /**
     * The target list depends on where the card is now. A card in the main list goes to the
     * archive if it can be archived, otherwise to postponed if it can be postponed, otherwise
     * nothing happens and no dialog appears. Archived and postponed cards always go back to main.
     * The analytics event fires as soon as a branch is chosen, before confirmation.
     */
    private fun moveCardToAnotherList(item: CompanyCardItem) {
        if (item.canManageCards) {
            when (item.listType) {
                ListType.MAIN -> {
                    if (item.archiveAvailable) {
                        trackAnalyticEvent(
                            ElementClickEvent(
                                "Переместить в архив",
                                "Список карт сотрудников",
                                "Действия с картой"
                            )
                        )
                        val fragment = this
                        MaterialAlertDialogBuilder(requireContext())
                            .setMessage(R.string.card_action_move_card_to_archive_confirmation)
                            .setPositiveButton(R.string.move) { dlg, _ ->
                                fragment.viewModel.moveCardToAnotherList(
                                    cardNumber = item.cardDetails.cardNumber,
                                    listType = ListType.ARCHIVE
                                )
                                dlg.dismiss()
                            }
                            .setNegativeButton(R.string.cancel) { dlg, _ -> dlg.dismiss() }
                            .show()
                    } else if (item.postponeAvailable) {
                        trackAnalyticEvent(
                            ElementClickEvent(
                                "Переместить в отложенные",
                                "Список карт сотрудников",
                                "Действия с картой"
                            )
                        )
                        val fragment = this
                        MaterialAlertDialogBuilder(requireContext())
                            .setMessage(R.string.card_action_move_card_to_postponed_confirmation)
                            .setPositiveButton(R.string.move) { dlg, _ ->
                                fragment.viewModel.moveCardToAnotherList(
                                    cardNumber = item.cardDetails.cardNumber,
                                    listType = ListType.POSTPONED
                                )
                                dlg.dismiss()
                            }
                            .setNegativeButton(R.string.cancel) { dlg, _ -> dlg.dismiss() }
                            .show()
                    }
                }
                ListType.ARCHIVE, ListType.POSTPONED -> {
                    trackAnalyticEvent(
                        ElementClickEvent(
                            "Переместить в основные",
                            "Список карт сотрудников",
                            "Действия с картой"
                        )
                    )
                    val fragment = this
                    MaterialAlertDialogBuilder(requireContext())
                        .setMessage(R.string.card_action_move_card_to_main_confirmation)
                        .setPositiveButton(R.string.move) { dlg, _ ->
                            fragment.viewModel.moveCardToAnotherList(
                                cardNumber = item.cardDetails.cardNumber,
                                listType = ListType.MAIN
                            )
                            dlg.dismiss()
                        }
                        .setNegativeButton(R.string.cancel) { dlg, _ -> dlg.dismiss() }
                        .show()
                }
            }
        } else {
            showActionNotAllowedDialog()
        }
    }

    /**
     * Clearing the field after collapsing means a later call does nothing until another card is
     * swiped open.
     */
    private fun collapseExpandedCard() {
        expandedItem?.collapse()
        expandedItem = null
    }

    /**
     * Hides the keyboard before navigating so it does not stay open over the details flow.
     */
    private fun openCardDetailsScreen(cardNumber: String) {
        hideKeyboard()
        getFlowNavigator()?.openFragment(
            CompanyCardDetailsFlowFragment.createInstance(cardNumber)
        )
    }

    private fun initSearchInput() {
        binding.searchInput.addTextChangedListener(searchTextWatcher)
        binding.clearSearchInputButton.setOnClickListener {
            // Clears only non-empty text. setText("") then triggers the watcher, which restores
            // the magnifier icon and sends an empty query to the view model.
            if (binding.searchInput.text.isNullOrEmpty().not()) {
                binding.searchInput.setText("")
            }
        }
        binding.searchInput.setOnClickListener {
            trackAnalyticEvent(
                ElementClickEvent(
                    getString(R.string.analytics_company_cards_search),
                    getString(R.string.analytics_company_cards_screen_name),
                    ""
                )
            )
        }
    }

    private fun initSwipeToRefresh() {
        binding.swipeToRefresh.setColorSchemeResources(R.color.colorAccent)
        // Requests fresh data. The spinner is stopped in the Success and Error branches of
        // onLoadCardsData.
        binding.swipeToRefresh.setOnRefreshListener {
            viewModel.refreshCards()
        }
    }

    /**
     * The label starts as the new-first ordering. showNow adds the sheet synchronously, so its
     * view exists when the option views are looked up. Each option updates the label, clears the
     * adapter so the old order disappears at once, passes the new sorting to the view model,
     * dismisses the sheet and logs the choice.
     */
    private fun initSortingButton() {
        binding.sortingChooserTextView.setText(CardsSortingType.NewFirstSorting().typeName)
        binding.sortingChooserTextView.setOnClickListener {
            val bottomSheetDialog = BaseBottomSheetDialogFragment.createInstance(
                BaseBottomSheetDialogFragment.BaseBottomSheetConfig(
                    R.layout.bottom_sheet_card_sorting_type
                )
            )
            bottomSheetDialog.showNow(parentFragmentManager, "BaseBottomSheetDialogFragment")
            bottomSheetDialog.setTopViewsVisibility(false, false, false, true)
            bottomSheetDialog.view?.findViewById<View>(R.id.newFirst)?.setOnClickListener {
                binding.sortingChooserTextView.setText(CardsSortingType.NewFirstSorting().typeName)
                // Clearing also resets the paginator's offset source, since Paginator uses the
                // adapter item count as the next offset.
                itemAdapter.clear()
                viewModel.setSortingOrderType(CardsSortingType.NewFirstSorting())
                bottomSheetDialog.dismiss()
                trackAnalyticEvent(
                    ElementClickEvent(
                        getString(R.string.analytics_company_cards_sorting_new_first),
                        getString(R.string.analytics_company_cards_screen_name),
                        getString(R.string.analytics_company_cards_sorting)
                    )
                )
            }
            bottomSheetDialog.view?.findViewById<View>(R.id.oldFirst)?.setOnClickListener {
                binding.sortingChooserTextView.setText(CardsSortingType.OldFirstSorting().typeName)
                itemAdapter.clear()
                viewModel.setSortingOrderType(CardsSortingType.OldFirstSorting())
                bottomSheetDialog.dismiss()
                trackAnalyticEvent(
                    ElementClickEvent(
                        getString(R.string.analytics_company_cards_sorting_old_first),
                        getString(R.string.analytics_company_cards_screen_name),
                        getString(R.string.analytics_company_cards_sorting)
                    )
                )
            }
            bottomSheetDialog.view?.findViewById<View>(R.id.inactiveFirst)?.setOnClickListener {
                binding.sortingChooserTextView.setText(CardsSortingType.InactiveFirstSorting().typeName)
                itemAdapter.clear()
                viewModel.setSortingOrderType(CardsSortingType.InactiveFirstSorting())
                bottomSheetDialog.dismiss()
                trackAnalyticEvent(
                    ElementClickEvent(
                        getString(R.string.analytics_company_cards_sorting_inactive_first),
                        getString(R.string.analytics_company_cards_screen_name),
                        getString(R.string.analytics_company_cards_sorting)
                    )
                )
            }
            bottomSheetDialog.view?.findViewById<View>(R.id.activeFirst)?.setOnClickListener {
                binding.sortingChooserTextView.setText(CardsSortingType.ActiveFirstSorting().typeName)
                itemAdapter.clear()
                viewModel.setSortingOrderType(CardsSortingType.ActiveFirstSorting())
                bottomSheetDialog.dismiss()
                trackAnalyticEvent(
                    ElementClickEvent(
                        getString(R.string.analytics_company_cards_sorting_active_first),
                        getString(R.string.analytics_company_cards_screen_name),
                        getString(R.string.analytics_company_cards_sorting)
                    )
                )
            }
            bottomSheetDialog.view?.findViewById<View>(R.id.newTransactionsFirst)?.setOnClickListener {
                binding.sortingChooserTextView.setText(CardsSortingType.NewTransactionsFirst().typeName)
                itemAdapter.clear()
                viewModel.setSortingOrderType(CardsSortingType.NewTransactionsFirst())
                bottomSheetDialog.dismiss()
                trackAnalyticEvent(
                    ElementClickEvent(
                        getString(R.string.analytics_company_cards_sorting_new_transactions_first),
                        getString(R.string.analytics_company_cards_screen_name),
                        getString(R.string.analytics_company_cards_sorting)
                    )
                )
            }
            bottomSheetDialog.view?.findViewById<View>(R.id.oldTransactionsFirst)?.setOnClickListener {
                binding.sortingChooserTextView.setText(CardsSortingType.OldTransactionsFirst().typeName)
                itemAdapter.clear()
                viewModel.setSortingOrderType(CardsSortingType.OldTransactionsFirst())
                bottomSheetDialog.dismiss()
                trackAnalyticEvent(
                    ElementClickEvent(
                        getString(R.string.analytics_company_cards_sorting_old_transactions_first),
                        getString(R.string.analytics_company_cards_screen_name),
                        getString(R.string.analytics_company_cards_sorting)
                    )
                )
            }
            bottomSheetDialog.view?.findViewById<View>(R.id.cardNumberDecrease)?.setOnClickListener {
                binding.sortingChooserTextView.setText(CardsSortingType.CardNumberDecrease().typeName)
                itemAdapter.clear()
                viewModel.setSortingOrderType(
                    CardsSortingType.CardNumberDecrease()
                )
                bottomSheetDialog.dismiss()
                trackAnalyticEvent(
                    ElementClickEvent(
                        getString(R.string.analytics_company_cards_sorting_card_number_decrease),
                        getString(R.string.analytics_company_cards_screen_name),
                        getString(R.string.analytics_company_cards_sorting)
                    )
                )
            }
            bottomSheetDialog.view?.findViewById<View>(R.id.cardNumberIncrease)?.setOnClickListener {
                binding.sortingChooserTextView.setText(CardsSortingType.CardNumberIncrease().typeName)
                itemAdapter.clear()
                viewModel.setSortingOrderType(CardsSortingType.CardNumberIncrease())
                bottomSheetDialog.dismiss()
                trackAnalyticEvent(
                    ElementClickEvent(
                        getString(R.string.analytics_company_cards_sorting_card_number_increase),
                        getString(R.string.analytics_company_cards_screen_name),
                        getString(R.string.analytics_company_cards_sorting)
                    )
                )
            }
        }
    }

    /**
     * Does nothing when the fragment has no context. The single button only dismisses the dialog.
     */
    private fun showNeedAccountTopupAlert() {
        context?.let { context ->
            MaterialAlertDialogBuilder(context, R.style.MonochromeAlertDialogTheme)
                .setTitle(getString(R.string.cards_order_insufficient_balance_title))
                .setMessage(getString(R.string.cards_order_insufficient_balance_message))
                .setPositiveButton(getString(R.string.cards_order_not_allowed_positive_button)) { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }

    /**
     * Does nothing when the fragment has no context. The positive button opens the account page
     * through the activity's navigator only if the activity is an INavigatorHolder; the dialog is
     * dismissed either way.
     */
    private fun showNeedAccountVerificationAlert() {
        context?.let { context ->
            MaterialAlertDialogBuilder(context, R.style.MonochromeAlertDialogTheme)
                .setTitle(getString(R.string.cards_order_dlg_is_not_verified_title))
                .setMessage(getString(R.string.cards_order_dlg_is_not_verified_message))
                .setPositiveButton(getString(R.string.cards_order_dlg_go_to_personal_office_link)) { dlg, _ ->
                    (requireActivity() as? INavigatorHolder)?.navigator?.openUrl(
                        "https://cabinet.example/")
                    dlg.dismiss()
                }
                .setNegativeButton(getString(R.string.cards_order_user_not_verified_negative_button)) { dlg, _ -> dlg.dismiss() }
                .show()
        }
    }

    /**
     * Opens the card-ordering flow through the flow navigator; if there is no navigator, nothing
     * happens.
     */
    private fun openCardsRequestFlowScreen() {
        getFlowNavigator()?.openFragment(
            CardsOrderFlowFragment.createInstance()
        )
    }

    private fun openCardActivationFlowScreen() {
        getFlowNavigator()?.openFragment(
            CardActivationFlowFragment.createInstance()
        )
    }

    /**
     * Ignores the page number and uses the number of items already in the adapter as the offset:
     * with 20 cards loaded, the next request starts at offset 20.
     */
    inner class Paginator : EndlessRecyclerOnScrollListener() {
        override fun onLoadMore(currentPage: Int) {
            viewModel.loadMoreCards(itemAdapter.adapterItemCount)
        }
    }

    /**
     * Returns false for every back press.
     */
    override fun onBackPressed() = false
}
