/*
 * Runs an employee's home screen by subscribing lifecycle-bound observers to two view models and
 * turning each result into changes on the view binding. Card results choose one of two layouts. A
 * single card shows its limits and settings. A list shows up to three cards. Both layouts refresh
 * the horizontal row of two top buttons. initUI sets up the banner carousel, notice counter,
 * swipe-to-refresh and a one-time onboarding dialog for each new view. Shared state includes the
 * nullable binding, the last user role seen and one progress dialog reused by card blocking and
 * the active-orders check.
 */
package ru.evdenia.mobileapp.features.home_ui.employee.fragment

import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter

import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.dialogs.ProgressBarDialog
import ru.evdenia.mobileapp.databinding.FragmentEmployeeHomeBinding
import ru.evdenia.mobileapp.features.analytics.trackAnalyticEvent
import ru.evdenia.mobileapp.features.analytics.events.BannerClickEvent
import ru.evdenia.mobileapp.features.analytics.events.ElementClickEvent
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.cards_ui.fragments.EmployeeCardsFragment
import ru.evdenia.mobileapp.features.core_ui.OnBoardingType
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseBottomSheetDialogFragment
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.invisible
import ru.evdenia.mobileapp.features.core_ui.navigation.AppNavigator
import ru.evdenia.mobileapp.features.core_ui.onboarding.bonus_program.BenzuberLoyaltyProgramDialogFragment
import ru.evdenia.mobileapp.features.core_ui.resolveVisibility
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi
import ru.evdenia.mobileapp.features.domain.Account
import ru.evdenia.mobileapp.features.feature_toggling.model.AppFeature
import ru.evdenia.mobileapp.features.feature_toggling.model.interactor.IFeatureTogglingInteractor
import ru.evdenia.mobileapp.features.home_ui.employee.di.EmployeeUiComponentApi
import ru.evdenia.mobileapp.features.home_ui.employee.item.PprPayTopHomeButtonItem
import ru.evdenia.mobileapp.features.home_ui.employee.item.ServiceTopHomeButtonItem
import ru.evdenia.mobileapp.features.home_ui.employee.view.banners.BannerViewItem
import ru.evdenia.mobileapp.features.home_ui.employee.view.cards.CardDetailsView
import ru.evdenia.mobileapp.features.home_ui.employee.view.cards.CardDetailsViewData
import ru.evdenia.mobileapp.features.home_ui.employee.view.cards.CardViewState
import ru.evdenia.mobileapp.features.home_ui.employee.view.limits.LimitsViewData
import ru.evdenia.mobileapp.features.home_ui.employee.view_model.EmployeeHomeViewModel
import ru.evdenia.mobileapp.features.home_ui.employee.view_model.factory.EmployeeViewModelFactory
import ru.evdenia.mobileapp.features.home_ui.employee.view_model.result.BlockCardResult
import ru.evdenia.mobileapp.features.home_ui.locator.HowActivatePpayBottomSheet
import ru.evdenia.mobileapp.features.home_ui.locator.LocatorFragment
import ru.evdenia.mobileapp.features.home_ui.locator.PprPayBottomSheetHelpType
import ru.evdenia.mobileapp.features.notice_ui.di.NoticeUiComponentApi
import ru.evdenia.mobileapp.features.notice_ui.view_model.NotificationListViewModel
import ru.evdenia.mobileapp.features.notice_ui.view_model.factory.NoticeViewModelFactory
import ru.evdenia.mobileapp.features.services_ui.fragment.ServiceBarcodeFragment
import ru.evdenia.mobileapp.features.transactions_ui.fragments.EmployeeTransactionsFlowFragment
import ru.evdenia.mobileapp.features.utils.debug
import ru.evdenia.mobileapp.legacy_port.ILegacyFragmentPort
import ru.evdenia.mobileapp.utils.Event
import ru.evdenia.mobileapp.utils.ViewUtilsKt

/**
 * Both view models need factories assigned in initComponent before onCreate runs, otherwise the
 * lateinit reads throw.
 */
class EmployeeHomeFragment : BaseFragment(R.layout.fragment_employee_home),
        ILegacyFragmentPort {
    companion object {
        /**
         * Cap on cards drawn inline by renderCardList; a longer list also reveals the show-all
         * button.
         */
        private const val MAX_VISIBLE_CARDS_COUNT = 3

        fun createInstance(): EmployeeHomeFragment {
            return EmployeeHomeFragment()
        }
    }

    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is non-null only while a view
     * exists.
     */
    private var _binding: FragmentEmployeeHomeBinding? = null

    /**
     * Throws IllegalArgumentException when read with no view, for example from a callback arriving
     * after onDestroyView.
     */
    private val binding: FragmentEmployeeHomeBinding
        get() = requireNotNull(_binding)

    private lateinit var errorUiResolver: ErrorUiResolver

    private lateinit var employeeViewModelFactory: EmployeeViewModelFactory
    private lateinit var noticeViewModelFactory: NoticeViewModelFactory

    private lateinit var employeeHomeViewModel: EmployeeHomeViewModel
    private lateinit var notificationListViewModel: NotificationListViewModel

    private lateinit var featureTogglingInteractor: IFeatureTogglingInteractor

    /**
     * One non-cancelable dialog shared by the block-card flow and the active-orders result, which
     * both dismiss it.
     */
    private var progressDialog: ProgressBarDialog? = null

    /**
     * Stays null until the first account arrives; while null, showPprPayConnectionDialog does
     * nothing.
     */
    private var userRole: UserRole? = null

    /**
     * Two single-item adapters are combined below so each top button type keeps its own slot.
     */
    private val pprPayAdapter = ItemAdapter<PprPayTopHomeButtonItem>()
    private val carWashAdapter = ItemAdapter<ServiceTopHomeButtonItem>()
    /**
     * Adapter order fixes the on-screen order, so the PprPay button comes before the service
     * button in the horizontal row.
     */
    private val topButtonsFastAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>> =
        FastAdapter.with(listOf(pprPayAdapter, carWashAdapter))

    /**
     * Kept on the fragment, so it outlives a destroyed view and must be cleared before each
     * rebuild.
     */
    private val bannerList = mutableListOf<BannerViewItem>()

    /**
     * Creates the dialog and view models once per fragment instance, not per view, so they survive
     * view recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        progressDialog = ProgressBarDialog(requireContext(), "driver").apply {
            setCancelable(false)
        }

        // Scoped to this fragment, so a new view after onDestroyView gets the same view model
        // instances.
        employeeHomeViewModel = ViewModelProvider(this, employeeViewModelFactory)
            .get(EmployeeHomeViewModel::class.java)

        notificationListViewModel = ViewModelProvider(this, noticeViewModelFactory)
                .get(NotificationListViewModel::class.java)
    }

    /**
     * Each time the fragment is shown again, notifications are reloaded so the counter reflects
     * reads made elsewhere.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            notificationListViewModel.loadNotifications()
        }
    }

    /**
     * Binding must be set before any observer fires, because the callbacks read binding straight
     * away.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = FragmentEmployeeHomeBinding.bind(view)

        // Observers use viewLifecycleOwner so callbacks stop when the view is destroyed and
        // re-register on the next onViewCreated.
        employeeHomeViewModel.observeCards(viewLifecycleOwner, ::onLoadCardsResult)
        employeeHomeViewModel.observeCurrentAccount(viewLifecycleOwner, ::onLoadCurrentAccount)
        employeeHomeViewModel.observeBlockCard(viewLifecycleOwner, ::onBlockCardResult)
        employeeHomeViewModel.observeActiveOrders(viewLifecycleOwner, ::onCheckActiveOrdersResult)
        notificationListViewModel.observeNotifications(viewLifecycleOwner, ::onNoticeLoadingResult)

        initUI()
    }

    private fun onGoToMapEvent(event: Event<Unit>) {
        val data = event.contentIfNotHandled
        if (data != null) {
            showToast("onGoToMapEvent")
        }
    }

    /**
     * Caches the role for the PprPay help sheet and chooses the displayed name. Card-based and
     * anonymous users get a fixed label. Phone-based employees and managers get the account name,
     * with null shown as empty text. Other roles leave the text unchanged.
     */
    private fun onLoadCurrentAccount(currentAccount: Account) {
        userRole = currentAccount.userRoleEnum
        when (currentAccount.userRoleEnum) {
            UserRole.EMPLOYEE_BY_CARD, UserRole.ANONYMOUS -> {
                binding.employeeNameTextView.text = "Сотрудник"
            }
            UserRole.EMPLOYEE_BY_PHONE,
            UserRole.MANAGER -> {
                binding.employeeNameTextView.text = currentAccount.name.orEmpty()
            }
            else -> {}
        }
    }

    /**
     * Mirrors the block request in the dialog. Progress shows it. Success hides it. Error hides it
     * and passes the throwable to the shared error resolver.
     */
    private fun onBlockCardResult(result: BlockCardResult) {
        when (result) {
            is BlockCardResult.Error -> {
                progressDialog?.dismiss()
                errorUiResolver.resolveError(this, result.throwable)
            }
            BlockCardResult.Progress -> progressDialog?.show()
            is BlockCardResult.Success -> progressDialog?.dismiss()
        }
    }

    /**
     * Only HasActiveOrders is acted on: the dialog is closed and the locator opens. Every other
     * result is ignored.
     */
    private fun onCheckActiveOrdersResult(result: EmployeeHomeViewModel.CheckActiveOrdersResult) {
        when (result) {
            is EmployeeHomeViewModel.CheckActiveOrdersResult.HasActiveOrders -> {
                progressDialog?.dismiss()
                flowNavigator?.openFragment(LocatorFragment.createInstance())
            }
            else -> {}
        }
    }

    /**
     * Counts unread notices. With three unread, drawWithCircle(3, 2) runs. With none, takeIf
     * yields null and drawNormal runs. Unavailable hides the counter while keeping its space.
     * Errors only go to debug output.
     */
    private fun onNoticeLoadingResult(result: NotificationListViewModel.LoadNoticesResult) {
        when (result) {
            is NotificationListViewModel.LoadNoticesResult.Error -> {
                debug(result.throwable)
            }
            NotificationListViewModel.LoadNoticesResult.Progress -> {
                binding.noticeCounter.visible()
            }
            is NotificationListViewModel.LoadNoticesResult.Success -> {
                binding.noticeCounter.visible()
                result.notices
                        .filter { !it.isRead }
                        .size
                        .takeIf { it > 0 }
                        ?.let { binding.noticeCounter.drawWithCircle(it, 2) }
                        ?: binding.noticeCounter.drawNormal()
            }
            NotificationListViewModel.LoadNoticesResult.Unavailable -> {
                binding.noticeCounter.invisible()
            }
        }
    }

    /**
     * Every terminal result hides and stops the shimmer, shows content and clears the refresh
     * spinner, undoing what Progress did. Progress does not touch the spinner, so a
     * pull-to-refresh keeps spinning until success or error.
     */
    private fun onLoadCardsResult(loadCardsResult: EmployeeHomeViewModel.LoadCardListResult) {
        when (loadCardsResult) {
            is EmployeeHomeViewModel.LoadCardListResult.Error -> {
                // Error keeps whatever cards were drawn before, since the container is not cleared
                // here.
                errorUiResolver.resolveError(this, loadCardsResult.throwable)
                binding.shimmerLayout.gone()
                binding.shimmerLayout.stopShimmer()
                binding.content.visible()
                binding.swipeToRefresh.isRefreshing = false
            }
            EmployeeHomeViewModel.LoadCardListResult.Progress -> {
                binding.shimmerLayout.visible()
                binding.shimmerLayout.startShimmer()
                // The content stays hidden until a success or error result makes it visible
                // again.
                binding.content.gone()
            }
            is EmployeeHomeViewModel.LoadCardListResult.SuccessCardList -> {
                binding.swipeToRefresh.isRefreshing = false
                binding.shimmerLayout.gone()
                binding.shimmerLayout.stopShimmer()
                binding.content.visible()
                renderCardList(loadCardsResult.cardDetailsViewDataList)
                renderTopButtons(loadCardsResult.cardDetailsViewDataList)
            }
            is EmployeeHomeViewModel.LoadCardListResult.SuccessSingleCard -> {
                binding.swipeToRefresh.isRefreshing = false
                binding.shimmerLayout.gone()
                binding.shimmerLayout.stopShimmer()
                binding.content.visible()
                renderSingleCard(loadCardsResult.cardDetailsViewData, loadCardsResult.limitsViewData)
                // A single card is wrapped in a list so renderTopButtons follows the same rule for
                // both layouts.
                renderTopButtons(listOf(loadCardsResult.cardDetailsViewData))
            }
            else -> {}
        }
    }

    /**
     * True when at least one card is PprPay-enabled. For example, two cards with only the second
     * enabled still gives true.
     */
    private fun renderTopButtons(cardDetailsViewDataList: List<CardDetailsViewData>) {
        val isPetrolPay = cardDetailsViewDataList
            .filter(CardDetailsViewData::isPetrolPay)
            .isNotEmpty()

        // Clearing before adding keeps exactly one item per adapter across repeated results.
        pprPayAdapter.clear()
        carWashAdapter.clear()
        pprPayAdapter.add(PprPayTopHomeButtonItem(PprPayTopHomeButtonItem.PprPayTopHomeItemData(isPetrolPay)))
        carWashAdapter.add(ServiceTopHomeButtonItem())

        // The listener is replaced on every render, so clicks always use isPetrolPay from the
        // latest card result. The button text read from the clicked view becomes the analytics
        // element name, falling back to empty. Returning true marks the click as consumed.
        topButtonsFastAdapter.onClickListener = { view, _, item, _ ->
            when (item) {
                is PprPayTopHomeButtonItem -> {
                    val buttonText = view?.findViewById<Button>(R.id.button)?.text ?: ""
                    trackAnalyticEvent(ElementClickEvent(
                        elementName = buttonText.toString(),
                        screenName = "Главный экран",
                        contextName = "Точка входа в PPR Pay"))
                    // PprPay cards lead to the locator with PprPay filtering. Without one, the
                    // user gets the activation help sheet.
                    if (isPetrolPay) {
                        openLocatorWithPpayFilters()
                    } else {
                        showPprPayConnectionDialog()
                    }
                }
                is ServiceTopHomeButtonItem -> {
                    val buttonText = view?.findViewById<Button>(R.id.button)?.text ?: ""
                    trackAnalyticEvent(ElementClickEvent(
                        elementName = buttonText.toString(),
                        screenName = "Главный экран",
                        contextName = "Точка входа в Сервис"))
                    flowNavigator?.openFragment(ServiceBarcodeFragment.createInstance())
                }
            }
            true
        }
    }

    private fun openLocatorFromRosneftRelatedProductBanner() {
        employeeHomeViewModel.applyRosneftLocatorFilters()
        flowNavigator?.openFragment(LocatorFragment.createInstance())
    }

    /**
     * Filters are applied through the view model before navigation, so the locator opens with them
     * already set.
     */
    private fun openLocatorWithPpayFilters() {
        employeeHomeViewModel.applyPprPayFilter()
        flowNavigator?.openFragment(LocatorFragment.createInstance())
    }

    private fun showPprPayConnectionDialog() {
        userRole?.let {
            HowActivatePpayBottomSheet
                .newInstance(it, PprPayBottomSheetHelpType.HowToActivatePprPay)
                .show(childFragmentManager, "HowActivatePpayBottomSheet")
        }
    }

    /**
     * Runs on every onViewCreated, so each step must handle being repeated on a fresh binding.
     */
    private fun initUI() {
        initSwipeToRefresh()
        initHomeTopButtonsRecyclerView()
        initBannerCarousel()
        initNoticeCounter()
        initOnBoardings()
    }

    /**
     * Skipped when flowNavigator is null, leaving the counter without a navigator.
     */
    private fun initNoticeCounter() {
        flowNavigator?.let { binding.noticeCounter.attachFlowNavigator(it) }
    }

    private fun initBannerCarousel() {
        // Without this clear, each view recreation would append duplicate banners to the surviving
        // list.
        bannerList.clear()
        bannerList.add(BannerViewItem(BannerViewItem.BannerItemData.Telegram))
        // The second banner is added only when its feature toggle is on; otherwise the carousel
        // holds one banner.
        if (featureTogglingInteractor.isFeatureAvailable(AppFeature.BENZUBER_LOYALTY_PROGRAM_BANNER)) {
            bannerList.add(BannerViewItem(BannerViewItem.BannerItemData.BenzuberLoyaltyProgram))
        }
        binding.bannersCarousel.initCarousel(bannerList)
        // Each click logs a banner analytics event with an empty second field, then opens an
        // external link through AppNavigator.
        binding.bannersCarousel.clickEventListener = { clickedItem ->
            when (clickedItem.bannerItemData) {
                is BannerViewItem.BannerItemData.Telegram -> {
                    val bannerName = getString(R.string.analytics_telegram_banner)
                    val purpose = getString(R.string.analytics_banner_self)
                    val section = getString(R.string.analytics_main_page)
                    trackAnalyticEvent(BannerClickEvent(bannerName, "", purpose, section))
                    AppNavigator(requireActivity(), parentFragmentManager).openUrl("https://t.me/sample_channel")
                }
                BannerViewItem.BannerItemData.BenzuberLoyaltyProgram -> {
                    val bannerName = getString(R.string.analytics_benzuber_banner)
                    val purpose = getString(R.string.analytics_banner_self)
                    val section = getString(R.string.analytics_main_page)
                    trackAnalyticEvent(BannerClickEvent(bannerName, "", purpose, section))
                    AppNavigator(requireActivity(), parentFragmentManager).openUrl("https://benzuber.ru/l1/")
                }
                else -> {}
            }
        }
    }

    private fun initHomeTopButtonsRecyclerView() {
        binding.topButtonsRecyclerView.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            false)
        binding.topButtonsRecyclerView.adapter = topButtonsFastAdapter
        // Spacing of 12 converted with ViewUtilsKt.toDp, and 0 for the second spacing argument.
        binding.topButtonsRecyclerView.addItemDecoration(
            SpacingItemDecoration(
                ViewUtilsKt.toDp(12, requireContext()),
                0))
    }

    private fun initSwipeToRefresh() {
        binding.swipeToRefresh.setColorSchemeResources(R.color.colorAccent)
        // Pull-to-refresh reloads cards and reshuffles banners; the card result later stops the
        // spinner.
        binding.swipeToRefresh.setOnRefreshListener {
            employeeHomeViewModel.loadCardList()
            binding.bannersCarousel.shuffleBanners()
        }
    }

    /**
     * Reads onboarding preferences from the app-wide component storage, not this fragment's
     * dependencies.
     */
    private fun initOnBoardings() {
        val onBoardingPreferences = App.get()
            .componentStorage
            .getOrCreateComponent(CoreUiComponentApi::class)
            .provideOnBoardingPreferences()

        if (onBoardingPreferences.needShowOnBoardingType(OnBoardingType.BENZUBER_LOYALTY_PROGRAM)) {
            // The flag is cleared before showing, so the dialog appears at most once even if the
            // view is recreated.
            onBoardingPreferences.disableOnBoardingType(OnBoardingType.BENZUBER_LOYALTY_PROGRAM)
            BenzuberLoyaltyProgramDialogFragment().show(childFragmentManager, "BENZUBER_LOYALTY_PROGRAM")
        }
    }

    /**
     * Clears the container, then shows one card view along with services, limits and settings. The
     * click listeners are rebound for the new card, replacing any from an earlier result.
     */
    private fun renderSingleCard(
        cardDetailsViewData: CardDetailsViewData,
        limitsViewData: LimitsViewData
    ) {
        binding.openSettingsButton.setOnClickListener {
            showCardSettingsBottomSheet(cardDetailsViewData)
        }

        binding.openTransactionsButton.setOnClickListener {
            flowNavigator?.openFragment(EmployeeTransactionsFlowFragment
                .createInstance(cardDetailsViewData.cardNumber))
        }

        binding.servicesLabel.visible()
        binding.transactionsAndSettingsLayout.visible()
        binding.limitsView.visible()
        binding.limitsView.setLimitsViewData(limitsViewData)

        binding.cardsContainer.removeAllViews()
        val cardDetailsView = CardDetailsView(requireContext()).apply {
            setData(cardDetailsViewData)
        }

        // The "my cards" header belongs to the list layout only, so it is hidden here.
        binding.myCardsLabelContainer.gone()
        binding.cardsContainer.addView(cardDetailsView)
    }

    /**
     * Hides single-card sections, then adds up to three card views. With five cards, three are
     * drawn and show-all appears. With three, show-all is hidden.
     */
    private fun renderCardList(cardDetailsViewDataList: List<CardDetailsViewData>) {
        binding.servicesLabel.gone()
        binding.transactionsAndSettingsLayout.gone()
        binding.limitsView.gone()

        binding.cardsContainer.removeAllViews()
        // With an empty list nothing is added, and the header and show-all button keep their
        // previous visibility.
        cardDetailsViewDataList
            .take(MAX_VISIBLE_CARDS_COUNT)
            .forEach { cardDetailsViewData ->
                val cardDetailsView = CardDetailsView(requireContext()).apply {
                    setData(cardDetailsViewData)
                }

                binding.myCardsLabelContainer.visible()
                if (cardDetailsViewDataList.size > MAX_VISIBLE_CARDS_COUNT) {
                    binding.showAllCardsButton.visible()
                    binding.showAllCardsButton.setOnClickListener {
                        flowNavigator?.openFragment(EmployeeCardsFragment.createInstance())
                    }
                } else {
                    binding.showAllCardsButton.gone()
                }

                // Each card opens its details screen using the number read from its own view's
                // data.
                cardDetailsView.setOnClickListener {
                    openCardDetailsScreen(cardDetailsView.cardData.cardNumber)
                }

                binding.cardsContainer.addView(cardDetailsView)
            }
    }

    private fun openCardDetailsScreen(cardNumber: String) {
        flowNavigator?.openFragment(EmployeeCardsDetailsFlowFragment.createInstance(cardNumber))
    }

    /**
     * Bottom sheet with the settings of a single card
     */
    private fun showCardSettingsBottomSheet(cardDetailsViewData: CardDetailsViewData) {
        // Builds the sheet from a layout and a title containing the card number, then wires its
        // buttons.
        BaseBottomSheetDialogFragment
            .createInstance(
                BaseBottomSheetDialogFragment.BaseBottomSheetConfig(
                    R.layout.bottom_sheet_card_settings,
                    "Настройки карты " + cardDetailsViewData.cardNumber
                )
            )
            .apply {
                // showNow commits the transaction synchronously, so the sheet's view already
                // exists for the findViewById calls below.
                showNow(this@EmployeeHomeFragment.childFragmentManager, "BaseBottomSheetDialogFragment")
                val blockCardButton = view?.findViewById<View>(R.id.blockCardButton)
                // The block button is shown only for cards in the IN_WORK state.
                blockCardButton?.resolveVisibility(cardDetailsViewData.cardState == CardViewState.IN_WORK)
                blockCardButton?.setOnClickListener {
                    // The sheet closes first, then a confirmation dialog appears; only the
                    // positive answer starts blocking.
                    dismiss()
                    MaterialAlertDialogBuilder(this@EmployeeHomeFragment.requireContext())
                        .setTitle(R.string.block_card)
                        .setMessage(R.string.block_card_text)
                        .setPositiveButton(R.string.yes_lock) { dialogPositive, _ ->
                            dialogPositive.dismiss()
                            // The outcome comes back through observeBlockCard into
                            // onBlockCardResult, which drives the progress dialog.
                            employeeHomeViewModel.blockCard(cardDetailsViewData.cardNumber)
                        }.setNegativeButton(R.string.dlg_link_cancel) { dialogNegative, _ ->
                            dialogNegative.dismiss()
                        }.show()
                }

                val aboutCardInfoButton = view?.findViewById<View>(R.id.getMoreInfoButton)
                aboutCardInfoButton?.setOnClickListener {
                    dismiss()
                    openCardInfoFragment(cardDetailsViewData.cardNumber)
                }
            }
    }

    private fun openCardInfoFragment(cardNumber: String) {
        flowNavigator?.openFragment(AboutCardInfoFragment.createInstance(cardNumber))
    }

    /**
     * The shimmer is stopped while the binding is still set; after this line any binding read
     * throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.shimmerLayout.stopShimmer()
        _binding = null
    }

    /**
     * Dismissed here because the dialog belongs to the fragment instance, not to the view.
     */
    override fun onDestroy() {
        progressDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * Banners are reshuffled each time the fragment resumes, in addition to on refresh.
     */
    override fun onResume() {
        super.onResume()
        binding.bannersCarousel.shuffleBanners()
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    // region Dependencies
    override fun initComponent() {
        // One component supplies the employee factory, error resolver and feature toggles. The
        // notice factory comes from a separate notice component.
        val employeeUiComponentApi = componentStorage.getOrCreateComponent(EmployeeUiComponentApi::class)

        employeeViewModelFactory = employeeUiComponentApi.provideEmployeeViewModelFactory()
        errorUiResolver = employeeUiComponentApi.provideErrorUiResolver()
        noticeViewModelFactory = componentStorage.getOrCreateComponent(NoticeUiComponentApi::class)
            .provideNoticeViewModelFactory()
        featureTogglingInteractor = employeeUiComponentApi.provideFeatureTogglingInteractor()
    }

    /**
     * Only the employee component is released here; the notice component is left in storage.
     */
    override fun releaseComponent() {
        componentStorage.releaseComponent(EmployeeUiComponentApi::class)
    }
    // endregion

    override fun onFragmentDestroyed() {
    }
}
