/*
 * Renders the manager's home screen: company balance, a row of two top buttons, a services list, a
 * banner carousel and a company selector. initComponent pulls the view-model factory, error
 * resolver and feature-toggle interactor from the manager UI component. onCreate then builds the
 * ViewModel from that factory, and onViewCreated subscribes to three ViewModel streams before
 * setting up the widgets that need no company data. Each company-data result rebuilds the balance
 * block, toolbar, services list and top-button click rules. The selected company, kept in a field,
 * is what swipe-to-refresh and the spinner send back to the ViewModel.
 */
package ru.evdenia.mobileapp.features.home_ui.manager.fragment

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.PopupWindow
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import java.math.BigDecimal
import ru.evdenia.ecosystem.features.services_suite.model.dto.ServiceId
import ru.evdenia.ecosystem.features.services_suite_ui.fragments.ServiceDetailsFlowFragment
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentManagerHomeBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.analytics.events.BannerClickEvent
import ru.evdenia.mobileapp.features.analytics.events.ElementClickEvent
import ru.evdenia.mobileapp.features.analytics.trackAnalyticEvent
import ru.evdenia.mobileapp.features.auth.model.BusinessType
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.bills_ui.fragment.AccountTopUpFlowFragment
import ru.evdenia.mobileapp.features.cards_ui.fragments.CompanyCardsFlowFragment
import ru.evdenia.mobileapp.features.cards_ui.fragments.EmployeeCardsFragment
import ru.evdenia.mobileapp.features.cards_ui.view.ManagerHomeCardsView
import ru.evdenia.mobileapp.features.core_ui.AppSession
import ru.evdenia.mobileapp.features.core_ui.OnBoardingType
import ru.evdenia.mobileapp.features.core_ui.animateInvisible
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.navigation.AppNavigator
import ru.evdenia.mobileapp.features.core_ui.onboarding.bonus_program.BenzuberLoyaltyProgramDialogFragment
import ru.evdenia.mobileapp.features.core_ui.resolveVisibility
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.domain.ServiceStatus
import ru.evdenia.mobileapp.features.feature_toggling.model.AppFeature
import ru.evdenia.mobileapp.features.feature_toggling.model.interactor.IFeatureTogglingInteractor
import ru.evdenia.mobileapp.features.home_ui.employee.fragment.EmployeeCardsDetailsFlowFragment
import ru.evdenia.mobileapp.features.home_ui.employee.item.ManagerServiceViewItem
import ru.evdenia.mobileapp.features.home_ui.employee.item.PprPayTopHomeButtonItem
import ru.evdenia.mobileapp.features.home_ui.employee.item.ServiceTopHomeButtonItem
import ru.evdenia.mobileapp.features.home_ui.employee.view.banners.BannerViewItem
import ru.evdenia.mobileapp.features.home_ui.locator.HowActivatePpayBottomSheet
import ru.evdenia.mobileapp.features.home_ui.locator.LocatorFragment
import ru.evdenia.mobileapp.features.home_ui.locator.PprPayBottomSheetHelpType
import ru.evdenia.mobileapp.features.home_ui.manager.di.ManagerUiComponent
import ru.evdenia.mobileapp.features.home_ui.manager.di.ManagerUiComponentApi
import ru.evdenia.mobileapp.features.home_ui.manager.view.CompaniesSpinnerAdapter
import ru.evdenia.mobileapp.features.home_ui.manager.view_model.ManagerHomeViewModel
import ru.evdenia.mobileapp.features.home_ui.manager.view_model.factory.ManagerViewModelFactory
import ru.evdenia.mobileapp.features.insurance_ui.fragment.CargoInsuranceFlowFragment
import ru.evdenia.mobileapp.features.insurance_ui.fragment.OsagoInsuranceFlowFragment
import ru.evdenia.mobileapp.features.services_ui.fragment.ServiceBarcodeFragment
import ru.evdenia.mobileapp.legacy_port.ILegacyFragmentPort
import ru.evdenia.mobileapp.manager.data.entity.Company
import ru.evdenia.mobileapp.utils.ViewUtilsKt
import ru.evdenia.mobileapp.utils.formatToHumanReadableDateTimeWithComma

const val TERMS_OF_USE =
    "https://fuelcards.example/assets/d1d3a871-5435-4cce-9ec7-121299ce7d59/tarif-digital-vk-12-23.pdf"
const val BENZUBER_LOYALTY_PROGRAM = "https://loyalty.example/l1/"
const val NEW_YEAR_PROMO_URL = "https://promo.fuelcards.example/"
const val REPAIR_SERVICE_URL = "https://fleet-service.example/sign-in-phone"
const val ADD_REPAIR_SERVICE_URL = "https://www.fuelcards.example/services/service/"
const val TELEGRAM_URL = "https://t.me/example_channel"
const val PERSONAL_OFFICE_URL = "https://online.fuelcards.example/"

/**
 * The layout is inflated through BaseFragment's constructor argument. The overrides at the end of
 * the class connect the fragment to the component storage and to back handling.
 */
class ManagerHomeFragment : BaseFragment(R.layout.fragment_manager_home), ILegacyFragmentPort {

    private val binding by viewBinding(FragmentManagerHomeBinding::bind)

    /**
     * Created in onCreate and used by the observers and click handlers; any access before onCreate
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: ManagerHomeViewModel
    /**
     * Set by initComponent and read in onCreate, so initComponent must have run before onCreate.
     */
    private lateinit var viewModelFactory: ManagerViewModelFactory
    private lateinit var errorUiResolver: ErrorUiResolver
    private lateinit var featureTogglingInteractor: IFeatureTogglingInteractor

    /**
     * Set only by a Success service-info result and read when the fuel delivery banner is tapped;
     * before that result arrives the service is treated as not connected.
     */
    private lateinit var repairServiceStatus: ManagerHomeViewModel.ServiceInfoResult.Success

    /**
     * Holds the services list; initServicesRecyclerView clears and refills it on every company
     * result, so stale items never accumulate.
     */
    private val servicesItemAdapter = ItemAdapter<ManagerServiceViewItem>()
    private val servicesAdapter: FastAdapter<ManagerServiceViewItem> = FastAdapter.with(servicesItemAdapter)

    /**
     * The two item adapters are chained into one FastAdapter in list order, so the
     * PprPayTopHomeButtonItem always sits before the ServiceTopHomeButtonItem in the row.
     */
    private val pprPayAdapter = ItemAdapter<PprPayTopHomeButtonItem>()
    private val carWashAdapter = ItemAdapter<ServiceTopHomeButtonItem>()
    private val topButtonsFastAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>> =
        FastAdapter.with(listOf(pprPayAdapter, carWashAdapter))

    /**
     * Rebuilt from scratch on every initBannerRecyclerView call and then handed to the carousel.
     */
    private val bannerList = mutableListOf<BannerViewItem>()

    /**
     * Null until the first company result seeds it; after that, only a spinner choice changes it.
     * A non-null value makes swipe-to-refresh reapply this company instead of reloading the
     * companies list.
     */
    private var selectedCompany: Company? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider keyed to this fragment returns the existing ManagerHomeViewModel if
        // one survived a configuration change. It calls the factory only when none exists.
        viewModel = ViewModelProvider(this, viewModelFactory)[ManagerHomeViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and resume
        // against the fresh view on the next onViewCreated, keeping binding access inside the
        // view's lifetime.
        viewModel.observeCompanyData(viewLifecycleOwner, ::onCompanyDataResult)
        viewModel.observeServiceInfo(viewLifecycleOwner, ::onServiceInfoResult)
        viewModel.observeActiveOrders(viewLifecycleOwner, ::onCheckActiveOrdersResult)

        initUi()
    }

    /**
     * Drives most of the screen. Progress swaps the content for a shimmer, a success result fills
     * every block, and Error passes the throwable to the error resolver while revealing whatever
     * content is already there.
     */
    private fun onCompanyDataResult(companyDataResult: ManagerHomeViewModel.CompanyDataResult) {
        when (companyDataResult) {
            ManagerHomeViewModel.CompanyDataResult.Progress -> {
                binding.shimmerLayout.visible()
                binding.shimmerLayout.startShimmer()
                binding.content.gone()
            }

            is ManagerHomeViewModel.CompanyDataResult.SuccessCompaniesListData -> {
                // Rebuilt on each result because whether the Cargo entry appears depends on this
                // result's business type.
                initServicesRecyclerView(companyDataResult.userBusinessType)
                // initUi already fills the carousel once, so this call only repopulates it when
                // the carousel's adapter reports zero items.
                if (binding.bannersCarousel.bannerItemAdapter.adapterItemCount == 0) initBannerRecyclerView() // триггер баннера
                binding.swipeToRefresh.isRefreshing = false
                binding.shimmerLayout.gone()
                binding.shimmerLayout.stopShimmer()
                binding.content.visible()
                val companyBalance = companyDataResult.companyBalanceViewData
                val digitalWallet = companyDataResult.digitalWalletViewData

                // Null and zero both end up as 0.0, so the takeIf changes nothing for those;
                // 15000L becomes 15000.0, while null or 0L becomes 0.0.
                val overdraft = companyBalance.overdraftSum?.takeIf { it != 0L }?.toDouble() ?: 0.0

                // When the balance is unavailable, the whole balance block is hidden, including
                // its nested top-up button, whatever isBillingAvailable says.
                if (companyDataResult.isBalanceAvailable) {
                    // Missing balance and wallet sums are shown as zero rather than hiding the
                    // block.
                    val balance = companyBalance.balance ?: 0.0
                    val digitalWalletSum = digitalWallet.sumEk ?: 0.0
                    binding.balance.initView(
                        balance = BigDecimal(balance),
                        overdraft = BigDecimal(overdraft),
                        lastUpdatedTime = companyBalance.balanceDate?.let {
                            // A null balanceDate leaves the last-updated text empty.
                            it.formatToHumanReadableDateTimeWithComma()
                        }.orEmpty(),
                        initialPayment = companyDataResult.initialPayment
                    )
                    binding.balance.initDigitalWallet(BigDecimal(digitalWalletSum))
                    binding.balance.visible()
                } else {
                    binding.balance.gone()
                }

                // Only the first result seeds the selection, so later refreshes never override the
                // company the user picked in the spinner.
                if (selectedCompany == null) {
                    selectedCompany = companyDataResult.currentCompany
                }
                // Must follow the seeding above, because initToolbar reads selectedCompany to set
                // the spinner position.
                initToolbar(companyDataResult.companiesList)

                // Rebuilds both top buttons and replaces their click rules with the flags from
                // this result.
                renderTopButtons(
                    companyDataResult.hasManagerPprService,
                    companyDataResult.personalCards.isNotEmpty(),
                    companyDataResult.hasEmployeePprPayCards,
                    companyDataResult.managerPhone,
                    companyDataResult.userBusinessType,
                )
                // A null accountName leaves the notification as it was, neither shown nor hidden
                // by this result.
                companyDataResult.accountName?.let { initSetPasswordNotification(it) }
                // Only this button's visibility follows isBillingAvailable; its click handler was
                // set once in initBalanceBlockButtons.
                binding.balance.binding.topUpAccountButton.resolveVisibility(companyDataResult.isBillingAvailable)
            }

            is ManagerHomeViewModel.CompanyDataResult.Error -> {
                // Content is made visible even on error, so data from an earlier success stays on
                // screen instead of the shimmer.
                errorUiResolver.resolveError(this, companyDataResult.throwable)
                binding.shimmerLayout.gone()
                binding.shimmerLayout.stopShimmer()
                binding.content.visible()
                binding.swipeToRefresh.isRefreshing = false
            }
        }
    }

    /**
     * Clears both adapters before adding one item to each, so the row always holds exactly two
     * buttons, however many results arrive.
     */
    private fun renderTopButtons(
        pprPayAvailable: Boolean,
        hasPersonalCards: Boolean,
        hasPersonalPprPayCards: Boolean,
        managerPhone: String,
        userBusinessType: BusinessType?,
    ) {
        pprPayAdapter.clear()
        carWashAdapter.clear()

        // The item itself only receives pprPayAvailable; the remaining flags reach the button
        // through the click listener below.
        pprPayAdapter.add(
            PprPayTopHomeButtonItem(
                itemData = PprPayTopHomeButtonItem.PprPayTopHomeItemData(
                    pprPayAvailable = pprPayAvailable
                )
            )
        )
        carWashAdapter.add(ServiceTopHomeButtonItem())

        // Replaced on every company result, so the flags captured here are always those of the
        // latest result. The checks apply only to the PPR Pay button; the service button always
        // opens its screen.
        topButtonsFastAdapter.onClickListener = { v, _, item, _ ->
            when {
                // Branches are tried top to bottom and the first match wins. With pprPayAvailable
                // false, having personal PPR Pay cards shows HowToActivatePprPayWithCards, and
                // lacking them shows HowToActivatePprPay. With pprPayAvailable true, no personal
                // cards shows NoCardsInAccount, and personal cards without PPR Pay cards shows
                // AddPprCardToAccount. Only when all three flags are true does the tap open the
                // locator.
                item is PprPayTopHomeButtonItem && !pprPayAvailable && hasPersonalPprPayCards -> {
                    HowActivatePpayBottomSheet.newInstance(
                        role = UserRole.MANAGER,
                        type = PprPayBottomSheetHelpType.HowToActivatePprPayWithCards,
                        businessType = userBusinessType,
                    ).show(childFragmentManager, "HowActivatePpayBottomSheet")
                }

                // Reached only when hasPersonalPprPayCards is false, since the branch above takes
                // the other case.
                item is PprPayTopHomeButtonItem && !pprPayAvailable -> {
                    HowActivatePpayBottomSheet.newInstance(
                        role = UserRole.MANAGER,
                        type = PprPayBottomSheetHelpType.HowToActivatePprPay,
                        businessType = userBusinessType,
                    ).show(childFragmentManager, "HowActivatePpayBottomSheet")
                }

                item is PprPayTopHomeButtonItem && pprPayAvailable && !hasPersonalCards -> {
                    HowActivatePpayBottomSheet.newInstance(
                        role = UserRole.MANAGER,
                        type = PprPayBottomSheetHelpType.NoCardsInAccount(managerPhone),
                        businessType = userBusinessType,
                    ).show(childFragmentManager, "HowActivatePpayBottomSheet")
                }

                // Here pprPayAvailable and hasPersonalCards are both true, so only the missing PPR
                // Pay cards remain to explain.
                item is PprPayTopHomeButtonItem && !hasPersonalPprPayCards -> {
                    HowActivatePpayBottomSheet.newInstance(
                        role = UserRole.MANAGER,
                        type = PprPayBottomSheetHelpType.AddPprCardToAccount(managerPhone),
                        businessType = userBusinessType,
                    ).show(childFragmentManager, "HowActivatePpayBottomSheet")
                }

                else -> when (item) {
                    is PprPayTopHomeButtonItem -> {
                        // Uses the tapped view's button text as the analytics element name; a
                        // missing view or button gives an empty string instead of failing.
                        val buttonTitle = v?.findViewById<Button>(R.id.button)?.text?.toString().orEmpty()
                        trackAnalyticEvent(
                            ElementClickEvent(
                                elementName = buttonTitle,
                                screenName = "Главный экран",
                                contextName = "Точка входа в PPR Pay"
                            )
                        )
                        openLocatorWithPpayFilter()
                    }

                    is ServiceTopHomeButtonItem -> {
                        val buttonTitle = v?.findViewById<Button>(R.id.button)?.text?.toString().orEmpty()
                        trackAnalyticEvent(
                            ElementClickEvent(
                                elementName = buttonTitle,
                                screenName = "Главный экран",
                                contextName = "Точка входа в Сервис"
                            )
                        )
                        // Opens the barcode screen with no flag checks; nothing happens when
                        // flowNavigator is null.
                        flowNavigator?.openFragment(ServiceBarcodeFragment.createInstance())
                    }
                }
            }

            true
        }
    }

    /**
     * Sets the PPR Pay filters on the ViewModel first, so they are in place before the locator
     * screen opens.
     */
    private fun openLocatorWithPpayFilter() {
        viewModel.applyPpayLocatorFilters()
        flowNavigator?.openFragment(LocatorFragment.createInstance())
    }

    private fun onServiceInfoResult(serviceInfoResult: ManagerHomeViewModel.ServiceInfoResult) {
        // Non-Success results are ignored, so the last Success stays in repairServiceStatus; until
        // one arrives, the field stays uninitialised.
        if (serviceInfoResult is ManagerHomeViewModel.ServiceInfoResult.Success) {
            repairServiceStatus = serviceInfoResult
        }
    }

    private fun onCheckActiveOrdersResult(result: ManagerHomeViewModel.CheckActiveOrdersResult) {
        // Only HasActiveOrders reacts, by opening the locator; every other result is ignored.
        when (result) {
            is ManagerHomeViewModel.CheckActiveOrdersResult.HasActiveOrders -> {
                flowNavigator?.openFragment(LocatorFragment.createInstance())
            }
        }
    }

    /**
     * Sets up the widgets that don't depend on company data; the banner carousel is filled here
     * once so it shows before the first result arrives.
     */
    private fun initUi() {
        initNoticeCounter()
        initBalanceBlockButtons()
        initSwipeToRefresh()
        initCardsBlockButtons()
        initHomeTopButtonsRecyclerView()
        initBannerRecyclerView()
        initOnBoardings()
    }

    private fun initSetPasswordNotification(accountName: String) {
        // The flag lives in AppSession, so once either button clears it, later company results
        // keep the notification hidden.
        if (AppSession.needShowManagerSetPasswordNotification) {
            binding.setPasswordNotification.visible()
            binding.setPasswordButton.setOnClickListener {
                hideSetPasswordNotification()
                // The account name goes through Uri.encode, so characters such as spaces, @ or &
                // are percent-escaped instead of breaking the query string.
                AppNavigator(requireActivity(), parentFragmentManager).openUrl(
                    "https://idp.fuelcards.example/realms/customers/login-actions/reset-credentials?client_id=YOUR_CLIENT_ID&username=" +
                        Uri.encode(accountName)
                )
            }
            binding.dismissSetPasswordNotificationButton.setOnClickListener {
                hideSetPasswordNotification()
            }
        } else {
            binding.setPasswordNotification.gone()
        }
    }

    private fun hideSetPasswordNotification() {
        // Cleared before the animation starts, so a company result arriving mid-animation takes
        // the gone branch instead of showing the notice again.
        AppSession.needShowManagerSetPasswordNotification = false
        binding.setPasswordNotification.animateInvisible(onEnd = {
            binding.setPasswordNotification.gone()
        })
    }

    private fun initNoticeCounter() {
        // The counter is wired only when a flow navigator exists; otherwise it is left unattached.
        flowNavigator?.let { binding.noticeCounter.attachFlowNavigator(it) }
    }

    private fun initHomeTopButtonsRecyclerView() {
        binding.topButtonsRecyclerView.apply {
            val spaceDecoration = SpacingItemDecoration(
                ViewUtilsKt.toDp(12, requireContext()),
                0,
            )
            // Horizontal and not reversed, so the two buttons read left to right in adapter order.
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = topButtonsFastAdapter
            addItemDecoration(spaceDecoration)
        }
    }

    private fun initBannerRecyclerView() {
        // Clearing first keeps repeated calls from duplicating banners. The list always starts
        // with FuelDelivery, Telegram and OSAGO, then adds up to two toggled banners, giving three
        // to five items.
        bannerList.clear()
        with(bannerList) {
            add(BannerViewItem(bannerItemData = BannerViewItem.BannerItemData.FuelDelivery))
            add(BannerViewItem(bannerItemData = BannerViewItem.BannerItemData.Telegram))
            add(BannerViewItem(bannerItemData = BannerViewItem.BannerItemData.OSAGO))
            // The feature flags are read on every call, so a refill picks up toggle changes made
            // since the last one.
            if (
                featureTogglingInteractor.isFeatureAvailable(
                    feature = AppFeature.BENZUBER_LOYALTY_PROGRAM_BANNER
                )
            ) {
                add(BannerViewItem(bannerItemData = BannerViewItem.BannerItemData.BenzuberLoyaltyProgram))
            }
            if (
                featureTogglingInteractor.isFeatureAvailable(
                    feature = AppFeature.NEW_YEAR_PROMO_BANNER
                )
            ) {
                add(BannerViewItem(bannerItemData = BannerViewItem.BannerItemData.NewYearPromo))
            }
        }

        binding.bannersCarousel.apply {
            initCarousel(bannerList)
            // Each branch logs a BannerClickEvent with an empty contextName and then navigates,
            // except OSAGO, which navigates before logging.
            clickEventListener = {
                when (it.bannerItemData) {
                    is BannerViewItem.BannerItemData.OSAGO -> {
                        openOsagoInsuranceScreen()

                        trackAnalyticEvent(
                            BannerClickEvent(
                                bannerName = getString(R.string.analytics_osago_banner),
                                contextName = "",
                                elementName = getString(R.string.analytics_banner_self),
                                screenName = getString(R.string.analytics_main_page)
                            )
                        )
                    }

                    BannerViewItem.BannerItemData.FuelDelivery -> {
                        trackAnalyticEvent(
                            BannerClickEvent(
                                bannerName = getString(R.string.analytics_fuel_delivery_banner),
                                contextName = "",
                                elementName = getString(R.string.analytics_banner_self),
                                screenName = getString(R.string.analytics_main_page)
                            )
                        )
                        // The connected flag for this screen comes from repairServiceStatus,
                        // evaluated in openServiceDetailsScreen at tap time.
                        openServiceDetailsScreen(ServiceId.DeliveryFuelService.cmsId)
                    }

                    is BannerViewItem.BannerItemData.Telegram -> {
                        trackAnalyticEvent(
                            BannerClickEvent(
                                bannerName = getString(R.string.analytics_telegram_banner),
                                contextName = "",
                                elementName = getString(R.string.analytics_banner_self),
                                screenName = getString(R.string.analytics_main_page)
                            )
                        )
                        // External banners open a link through AppNavigator rather than a flow
                        // fragment.
                        AppNavigator(requireActivity(), parentFragmentManager).openUrl(
                            link = "https://t.me/example_channel"
                        )
                    }

                    BannerViewItem.BannerItemData.BenzuberLoyaltyProgram -> {
                        trackAnalyticEvent(
                            BannerClickEvent(
                                bannerName = getString(R.string.analytics_benzuber_banner),
                                contextName = "",
                                elementName = getString(R.string.analytics_banner_self),
                                screenName = getString(R.string.analytics_main_page)
                            )
                        )
                        AppNavigator(requireActivity(), parentFragmentManager).openUrl(
                            link = "https://loyalty.example/l1/"
                        )
                    }

                    BannerViewItem.BannerItemData.NewYearPromo -> {
                        trackAnalyticEvent(
                            BannerClickEvent(
                                bannerName = getString(R.string.analytics_new_year_promo_banner),
                                contextName = "",
                                elementName = getString(R.string.analytics_banner_self),
                                screenName = getString(R.string.analytics_main_page)
                            )
                        )
                        AppNavigator(requireActivity(), parentFragmentManager).openUrl(
                            link = "https://promo.fuelcards.example/"
                        )
                    }
                }
            }
        }
    }

    private fun openServiceDetailsScreen(serviceCmsId: String) {
        // isServiceConnected is true only when a Success result has arrived and its state equals
        // ServiceStatus.ON.serverStatusName. The isInitialized check comes first, so a tap before
        // any result gives false instead of throwing UninitializedPropertyAccessException.
        openFlowServiceDetailsFragment(
            serviceCmsId = serviceCmsId,
            isServiceConnected = ::repairServiceStatus.isInitialized &&
                repairServiceStatus.serviceInfo.state == ServiceStatus.ON.serverStatusName,
        )
    }

    private fun initServicesRecyclerView(userBusinessType: BusinessType?) {
        // Called on every company result, so the list is cleared and the adapter and listener are
        // reassigned each time.
        servicesItemAdapter.clear()

        binding.managerServicesRecyclerView.adapter = servicesAdapter
        // Without this guard, every result would stack another decoration and widen the gaps.
        if (binding.managerServicesRecyclerView.itemDecorationCount == 0) { // Чтобы не залипали декорации
            binding.managerServicesRecyclerView.addItemDecoration(
                SpacingItemDecoration(
                    ViewUtilsKt.toDp(12, requireContext()), 0
                )
            )
        }

        // Each item opens its own insurance flow and then logs an ElementClickEvent; returning
        // true marks the click as consumed.
        servicesAdapter.onClickListener = { v, adapter, item, position ->
            when (item.serviceItemData) {
                ManagerServiceViewItem.ServiceItemData.OSAGO -> {
                    openOsagoInsuranceScreen()

                    trackAnalyticEvent(
                        ElementClickEvent(
                            elementName = getString(R.string.analytics_osago),
                            screenName = getString(R.string.analytics_main_page),
                            contextName = getString(R.string.analytics_service)
                        )
                    )
                }

                ManagerServiceViewItem.ServiceItemData.Cargo -> {
                    openCargoInsuranceFlow()

                    trackAnalyticEvent(
                        ElementClickEvent(
                            elementName = getString(R.string.analytics_cargo),
                            screenName = getString(R.string.analytics_main_page),
                            contextName = getString(R.string.analytics_service)
                        )
                    )
                }
            }
            true
        }

        // Карго показывается только для ППР
        if (userBusinessType == BusinessType.PPR) {
            // Added before OSAGO, so PPR accounts see Cargo first; other business types, including
            // null, get only OSAGO.
            servicesItemAdapter.add(
                ManagerServiceViewItem(
                    serviceItemData = ManagerServiceViewItem.ServiceItemData.Cargo
                )
            )
        }
        servicesItemAdapter.add(
            ManagerServiceViewItem(
                serviceItemData = ManagerServiceViewItem.ServiceItemData.OSAGO
            )
        )
    }

    private fun openOsagoInsuranceScreen() {
        // This and the other navigation helpers do nothing when flowNavigator is null.
        flowNavigator?.openFragment(OsagoInsuranceFlowFragment.createInstance())
    }

    private fun openCargoInsuranceFlow() {
        flowNavigator?.openFragment(CargoInsuranceFlowFragment.createInstance())
    }

    private fun openFlowServiceDetailsFragment(serviceCmsId: String, isServiceConnected: Boolean) {
        flowNavigator?.openFragment(
            ServiceDetailsFlowFragment.newInstance(
                serviceId = serviceCmsId,
                isServiceConnected = isServiceConnected
            )
        )
    }

    private fun initCardsBlockButtons() {
        // Given the fragment and its viewLifecycleOwner; this runs once per view, from initUi.
        binding.cardsBlock.initializeWith(
            fragment = this,
            viewLifecycleOwner = viewLifecycleOwner
        )
        binding.cardsBlock.initOnCardItemClickedCallback {
            // Maps each click kind to a screen: all company cards, the manager's personal cards,
            // or one card's details by its cardNumber.
            when (it) {
                ManagerHomeCardsView.CardViewClicked.AllCards -> {
                    flowNavigator?.openFragment(CompanyCardsFlowFragment.createInstance())
                }

                ManagerHomeCardsView.CardViewClicked.PersonalCards -> {
                    flowNavigator?.openFragment(EmployeeCardsFragment.createInstance())
                }

                is ManagerHomeCardsView.CardViewClicked.PersonalOneCard -> {
                    flowNavigator?.openFragment(
                        EmployeeCardsDetailsFlowFragment.createInstance(it.cardNumber)
                    )
                }
            }
        }
    }

    private fun initBalanceBlockButtons() {
        // The top-up handler is attached once per view; only the button's visibility changes with
        // later results.
        binding.balance.setTopUpButtonClickListener {
            openTopUpAccountFlow()

            trackAnalyticEvent(
                ElementClickEvent(
                    elementName = "Пополнить счёт",
                    screenName = "main",
                    contextName = getString(R.string.analytics_balance)

                )
            )
        }
        binding.balance.setDigitalWalletPopupCallback {
            // Inflated without a parent, so the popup's size comes from the WRAP_CONTENT values
            // below; a new popup is created on each tap.
            val popUpView = layoutInflater.inflate(R.layout.view_popup_digital_wallt_info, null)
            val popUp = PopupWindow(
                popUpView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )
            // Anchored under the digital wallet header inside the balance block.
            popUp.showAsDropDown(binding.balance.binding.digitalWalletHeaderTextView)
            // Any touch on the popup content dismisses it and consumes the event.
            popUpView.setOnTouchListener { v, event ->
                v.performClick()
                popUp.dismiss()
                true
            }
        }
    }

    private fun openTopUpAccountFlow() {
        flowNavigator?.openFragment(AccountTopUpFlowFragment.createInstance())
    }

    private fun initSwipeToRefresh() {
        binding.swipeToRefresh.setColorSchemeResources(R.color.colorAccent)
        binding.swipeToRefresh.setOnRefreshListener {
            // With a selected company, the refresh reapplies it and reshuffles the banners.
            // Without one, as when no success result has arrived yet, it reloads the companies
            // list instead.
            selectedCompany?.let {
                viewModel.applyCompany(it)
                binding.bannersCarousel.shuffleBanners()
            } ?: run {
                viewModel.loadCompanies()
            }
        }
    }

    private fun initToolbar(companiesList: List<Company>) {
        // A single company shows fixed name and contract labels; zero or several companies show
        // the spinner, and an empty list gives a spinner with no items.
        if (companiesList.size == 1) {
            binding.companyName.setText(companiesList[0].unitName)
            binding.contractNumber.setText(companiesList[0].contract)
            binding.singleCompanyLayout.visible()
            binding.companiesMenuLayout.gone()
        } else {
            binding.singleCompanyLayout.gone()
            binding.companiesMenuLayout.visible()
            // A new adapter is built on every result, so the spinner always lists the latest
            // companies.
            val companiesAdapter = CompaniesSpinnerAdapter(requireContext(), companiesList)
            binding.companiesMenuSpinner.adapter = companiesAdapter
            // Restores the selected company's position in the new adapter by matching id, not
            // object identity.
            selectedCompany?.let { company ->
                val selectedCompanyIndex = companiesList.indexOfFirst { it.id == company.id }
                binding.companiesMenuSpinner.setSelection(selectedCompanyIndex)
            }
            // The spinner may report the restored selection through onItemSelected; the id check
            // in the listener keeps that from reapplying the same company.
            setCompanySpinnerSelectionListener()
        }
    }

    private fun setCompanySpinnerSelectionListener() {
        binding.companiesMenuIcon.setOnClickListener {
            // The icon simply opens the spinner's dropdown.
            binding.companiesMenuSpinner.performClick()
        }
        binding.companiesMenuSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val company = parent?.getItemAtPosition(position) as Company
                // Only a company with a different id is applied, so reselecting the current one,
                // or the spinner echoing a restored selection, loads nothing.
                if (company.id != selectedCompany?.id) {
                    selectedCompany = company
                    viewModel.applyCompany(company)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    private fun initOnBoardings() {
        // Reads the onboarding preferences from the core UI component through the app-wide
        // storage.
        val componentCore = App.get().componentStorage.getOrCreateComponent(CoreUiComponentApi::class)
        val onBoardingPreferences = componentCore.provideOnBoardingPreferences()
        if (onBoardingPreferences.needShowOnBoardingType(OnBoardingType.BENZUBER_LOYALTY_PROGRAM)) {
            // Disabled before the dialog is shown, so it is offered at most once, even if the
            // dialog is dismissed or the view is recreated.
            onBoardingPreferences.disableOnBoardingType(OnBoardingType.BENZUBER_LOYALTY_PROGRAM)
            BenzuberLoyaltyProgramDialogFragment().show(childFragmentManager, "BENZUBER_LOYALTY_PROGRAM")
        }
    }

    override fun onResume() {
        super.onResume()
        // Reshuffles the banners on every resume, including the first one after the view is
        // created.
        binding.bannersCarousel.shuffleBanners()
    }

    override fun initComponent() {
        // Fetches the manager UI component from storage, creating it if needed, and fills the
        // three lateinit fields that onCreate and initBannerRecyclerView rely on.
        with(componentStorage.getOrCreateComponent(ManagerUiComponentApi::class)) {
            viewModelFactory = provideManagerViewModelFactory()
            errorUiResolver = provideErrorUiResolver()
            featureTogglingInteractor = provideFeatureTogglingInteractor()
        }
    }

    override fun releaseComponent() {
        componentStorage.releaseComponent(ManagerUiComponent::class)
    }

    /**
     * Always returns false; this fragment never claims a back press.
     */
    override fun onBackPressed(): Boolean = false

    override fun onFragmentDestroyed() {

    }

    companion object {
        /**
         * Takes no arguments, so the fragment needs no bundle.
         */
        fun createInstance(): ManagerHomeFragment = ManagerHomeFragment()
    }
}
