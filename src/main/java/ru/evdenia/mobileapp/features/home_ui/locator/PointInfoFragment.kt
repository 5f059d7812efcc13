/*
 * Shows a bottom-sheet card for one selected map point and lets the user start a PPR Pay payment
 * from it. newInstance puts the point, card, role and PPR Pay flag into the arguments, and lazy
 * properties read them back. onCreate builds the PointInfoViewModel from the injected factory.
 * onViewCreated subscribes to the view model's streams before it asks for the point to load. Each
 * stream result updates one part of the card, and the availability result either opens the payment
 * flow or shows a warning. A payment first passes a root check and a distance check against the
 * last GPS fix; beyond 100 the user must confirm.
 */
package ru.evdenia.mobileapp.features.home_ui.locator

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.yandex.mapkit.geometry.Geo
import java.text.DecimalFormat
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.ResourceManager
import ru.evdenia.mobileapp.common.dialogs.RootDialog
import ru.evdenia.mobileapp.databinding.FragmentPointInfoBinding
import ru.evdenia.mobileapp.driver.data.entity.Point
import ru.evdenia.mobileapp.driver.main.map.mapYandex.bottom_sheet.BottomSheetPpayHelp
import ru.evdenia.mobileapp.driver.other.network.jsonData.login.Card
import ru.evdenia.mobileapp.driver.ui.point_info.PointTerminalFeaturesView
import ru.evdenia.mobileapp.features.analytics.events.ElementClickEvent
import ru.evdenia.mobileapp.features.analytics.trackAnalyticEvent
import ru.evdenia.mobileapp.features.auth.model.BusinessType
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.home_ui.locator.di.LocatorUiComponentApi
import ru.evdenia.mobileapp.features.home_ui.locator.view_model.PointInfoViewModel
import ru.evdenia.mobileapp.features.home_ui.locator.view_model.factory.LocatorViewModelFactory
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.OrderType
import ru.evdenia.mobileapp.features.payments_ui.PaymentsBottomSheetFlow
import ru.evdenia.mobileapp.utils.formatDistanceText
import ru.evdenia.mobileapp.utils.hide
import ru.evdenia.mobileapp.utils.show
import ru.evdenia.yandexMapUtils.map.MapPointPropertiesType

class PointInfoFragment :
    BaseFragment(R.layout.fragment_point_info) {

    /**
     * Turns the Error results of the company-data and PPR Pay availability streams into UI.
     */
    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    /**
     * Read in onCreate, so injection must already have happened by then, or the lateinit access
     * throws.
     */
    @Inject
    lateinit var locatorViewModelFactory: LocatorViewModelFactory
    /**
     * Assigned first in onViewCreated; every render method below assumes it is set.
     */
    private lateinit var binding: FragmentPointInfoBinding
    // vm
    private lateinit var viewModel: PointInfoViewModel

    // args
    private val ppayAvailableForEmployee: Boolean by lazy {
        // False when arguments are absent. It only reaches updatePpayLayout through
        // SuccessPpayInfo results; the company-data path passes hasManagerPprService instead.
        arguments?.getBoolean(EXT_HAS_CARD_WITH_PPAY) ?: false
    }
    private val accountType: UserRole by lazy {
        // The safe cast means a missing value, or a null role put by newInstance, falls back to
        // ANONYMOUS.
        arguments?.getSerializable(EXT_ACCOUNT_TYPE) as? UserRole ?: UserRole.ANONYMOUS
    }
    private val currentCard: Card? by lazy {
        // Null when absent; passed as-is to loadPointInfo, which accepts a nullable card.
        arguments?.getSerializable(EXT_CURRENT_CARD) as? Card
    }
    private val point: Point? by lazy {
        // Null when absent; loadPointInfo accepts a nullable point, so no check is made here.
        arguments?.getSerializable(EXT_SELECTED_POINT) as? Point
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentPointInfoBinding.bind(view)
        applySystemBarsInsets(view)
        // Observers are registered before loadPointInfo on the last line, so the handlers exist
        // before loading is requested.
        observeEvents()
        val bsBehavior = BottomSheetBehavior.from(binding.pointInfoView)
        // Starts half expanded; initExpandBottomSheetClick in updatePpayLayout can later move it
        // to fully expanded.
        bsBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        bsBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        // Swiping the sheet away pops this fragment, so a hidden sheet never
                        // leaves an empty fragment on the back stack.
                        parentFragmentManager.popBackStack()
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        viewModel.loadPointInfo(point, currentCard, accountType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the view model lives through configuration changes of this
        // fragment.
        viewModel = ViewModelProvider(this, locatorViewModelFactory)[PointInfoViewModel::class.java]
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs only when the whole activity is finishing; a plain back-stack pop or a rotation
        // leaves the selected point and the close flag untouched.
        if (requireActivity().isFinishing) {
            viewModel.clearSelectedPoint()
            viewModel.setClosePointInfo(true)
        }
    }

    /**
     * Renders the selected-point stream. Progress and Error only toggle the loading views, Success
     * fills every section, and SuccessPpayInfo only reconfigures the payment layout.
     */
    private fun initContent(result: PointInfoViewModel.LoadPointInfoResult) {
        when (result) {
            is PointInfoViewModel.LoadPointInfoResult.Progress -> {
                binding.progressBar.show()
                binding.shimmerPointInfo.startShimmer()
            }

            is PointInfoViewModel.LoadPointInfoResult.Error -> {
                binding.progressBar.hide()
                binding.shimmerPointInfo.stopShimmer()
                binding.errorMessageLayout.show()
                // messageId is a string resource id, resolved here.
                binding.errorMessage.text = getString(result.messageId)
            }

            is PointInfoViewModel.LoadPointInfoResult.Success -> {
                binding.progressBar.hide()
                binding.shimmerPointInfo.stopShimmer()
                val point = result.point
                // The header uses the role from the arguments, while updateAcceptedCardInfo reads
                // viewModel.accountType.
                initHeader(point, accountType)
                binding.headerLayout.initTerminalWarning(point.terminals)
                updateTerminalInfo(point)
                updateTerminalsCodeInfo(point)
                updateAcceptedCardInfo(point)
                updateWashCardInfo(point)
                updateTireCardInfo(point)
            }

            is PointInfoViewModel.LoadPointInfoResult.SuccessPpayInfo -> {
                // This call leaves the personal-card parameters at their defaults (false, false,
                // empty phone, UNKNOWN business type).
                updatePpayLayout(result.point, ppayAvailableForEmployee, accountType)
            }
        }
    }

    private fun initHeader(point: Point?, accountType: UserRole) {
        binding.headerLayout.show()
        // Formats the distance in meters; it becomes "" when there is no point or no location fix.
        // Anonymous users get "" even when a distance is known.
        val distance = point?.let { calculateDistanceToPoint(it) }?.formatDistanceText() ?: ""
        binding.headerLayout.init(point, if (accountType != UserRole.ANONYMOUS) distance else "")
        // The route button only shows an informational dialog; no route is started here.
        binding.headerLayout.initRouteButton {
            if (point != null) {
                trackAnalyticEvent(ElementClickEvent("Маршруты", "Карточка ТО", "Карточка ТО"))
                MaterialAlertDialogBuilder(requireContext())
                    .setMessage(R.string.locator_route_not_ready_info)
                    .setNeutralButton(R.string.understand) { dialog, _ -> dialog.dismiss() }.show()
            }
        }
    }

    fun observeEvents() {
        // Resets both flags on every view creation, so values left over from an earlier card do
        // not leak into this one.
        viewModel.setNeedStartRoute(false)
        viewModel.setClosePointInfo(false)
        // Uses viewLifecycleOwner, so this must run in onViewCreated or later; callbacks stop when
        // the view is destroyed.
        viewModel.observeSelectedPoint(viewLifecycleOwner) { initContent(it) }
        viewModel.observePointServices(viewLifecycleOwner) { updateFuelInfo(it) }
        viewModel.observeCompanyData(viewLifecycleOwner) { companyDataResult -> onCompanyDataResult(companyDataResult) }
        viewModel.observePpayAvailability(viewLifecycleOwner) { paymentsAvailabilityResults(it) }
    }

    private fun updateFuelInfo(loadFuelServicesResult: PointInfoViewModel.LoadServicesResult) {
        // Non-Success results are ignored. The fuel view is shown only for points whose properties
        // include the AZS or GAZ station type, and is left as it was otherwise.
        if (loadFuelServicesResult is PointInfoViewModel.LoadServicesResult.Success) {
            val point = loadFuelServicesResult.point
            val services = loadFuelServicesResult.services
            if (point.properties.contains(MapPointPropertiesType.AZS_STATION.type)
                || point.properties.contains(MapPointPropertiesType.GAZ_STATION.type)
            ) {
                binding.pointFuelsInfoView.show()
                binding.pointFuelsInfoView.initPointServices(
                    services.toMutableList(),
                    null,
                    point.currencyUnit
                )
            }
        }
    }

    private fun updateTerminalsCodeInfo(point: Point) {
        // A null or empty terminal list hides the section. Otherwise each terminal is formatted
        // and the results are joined with two spaces, e.g. two terminals give "A  B".
        if (point.terminals.isNullOrEmpty()) {
            binding.pointTerminalsLayout.hide()
        } else {
            binding.terminalCodeText.text = point.terminals.joinToString("  ") {
                getString(
                    R.string.point_terminal_code,
                    it.idEmit,
                    it.idLocal
                )
            }
            binding.pointTerminalsLayout.show()
        }
    }

    private fun updateAcceptedCardInfo(point: Point) {
        // Only MANAGER accounts whose point has products see this section; product names are
        // joined with ", ".
        if (viewModel.accountType != UserRole.MANAGER || point.products.isNullOrEmpty()) {
            binding.pointAcceptedCardLayout?.hide()
        } else {
            binding.pointAcceptedCardLayout.show()
            binding.acceptedCardText.text = point.products.joinToString(", ") { it.name }
        }
    }

    /**
     * Called from both the SuccessPpayInfo result and the company-data result. Each call
     * re-registers every click handler, so the flags of the latest call decide what the clicks do.
     */
    private fun updatePpayLayout(
        point: Point,
        pprPayAvailable: Boolean,
        accountType: UserRole,
        hasPersonalCards: Boolean = false,
        hasPersonalPprPayCards: Boolean = false,
        managerPhone: String = "",
        businessType: BusinessType = BusinessType.UNKNOWN,
    ) {
        // Hidden only when the point supports neither PPR Pay nor refuelling at the pump.
        if (!point.abilityPPay && !point.abilityRefuelAtTRK) {
            binding.pprPayLayout.hide()
        } else {
            binding.pprPayLayout.show()
            binding.pprPayLayout.initView(
                point,
                pprPayAvailable,
                hasPersonalPprPayCards,
                accountType,
            )
            binding.pprPayLayout.initTooltip {
                trackAnalyticEvent(ElementClickEvent("Справка PPR Pay", "Карточка ТО", "PPR Pay"))
                BottomSheetPpayHelp.newInstance(false).show(
                    requireActivity().supportFragmentManager,
                    "BottomSheetPpayHelp",
                )
            }
            binding.pprPayLayout.initPayFromBarcodeClick {
                trackAnalyticEvent(ElementClickEvent("Штрихкод", "Карточка ТО", "PPR Pay"))
                // The barcode path uses OrderType.COMMON; the from-car path below uses TRK. Both
                // go through startPayment's root and distance checks.
                startPayment(OrderType.COMMON, point)
            }
            binding.pprPayLayout.initPayUnavailableClick {
                trackAnalyticEvent(
                    ElementClickEvent(
                        "PPR Pay: заправиться",
                        "Карточка ТО",
                        "PPR Pay",
                    ),
                )
                // The branches are checked in order. Unavailable with personal PPR Pay cards gives
                // HowToActivatePprPayWithCards, and unavailable without them gives
                // HowToActivatePprPay. Available with no personal cards gives NoCardsInAccount;
                // available with cards but none for PPR Pay gives AddPprCardToAccount. Available
                // with both kinds shows nothing. With the SuccessPpayInfo defaults, available=true
                // yields NoCardsInAccount with an empty phone.
                if (!pprPayAvailable && hasPersonalPprPayCards) {
                    HowActivatePpayBottomSheet.newInstance(
                        UserRole.MANAGER,
                        PprPayBottomSheetHelpType.HowToActivatePprPayWithCards,
                        businessType,
                    ).show(childFragmentManager, "HowActivatePpayBottomSheet")
                } else if (!pprPayAvailable) {
                    HowActivatePpayBottomSheet.newInstance(
                        UserRole.MANAGER,
                        PprPayBottomSheetHelpType.HowToActivatePprPay,
                        businessType,
                    ).show(childFragmentManager, "HowActivatePpayBottomSheet")
                } else if (pprPayAvailable && !hasPersonalCards) {
                    HowActivatePpayBottomSheet.newInstance(
                        UserRole.MANAGER,
                        PprPayBottomSheetHelpType.NoCardsInAccount(managerPhone),
                        businessType,
                    ).show(childFragmentManager, "HowActivatePpayBottomSheet")
                } else if (!hasPersonalPprPayCards) {
                    HowActivatePpayBottomSheet.newInstance(
                        UserRole.MANAGER,
                        PprPayBottomSheetHelpType.AddPprCardToAccount(managerPhone),
                        businessType,
                    ).show(childFragmentManager, "HowActivatePpayBottomSheet")
                }
            }
            binding.pprPayLayout.initPayFromCarClick {
                trackAnalyticEvent(ElementClickEvent("Заправиться", "Карточка ТО", "PPR Pay"))
                startPayment(OrderType.TRK, point)
            }
            binding.pprPayLayout.initExpandBottomSheetClick {
                // Looks up the behavior again from the same view that onViewCreated configured.
                val bsBehavior = BottomSheetBehavior.from(binding.pointInfoView)
                bsBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    /**
     * Handles the result of checkPpayAvailability, which either the near-point path or the confirm
     * button in startPayment triggers.
     */
    private fun paymentsAvailabilityResults(result: PointInfoViewModel.PpayAvailabilityResult) {
        when (result) {
            is PointInfoViewModel.PpayAvailabilityResult.Progress -> binding.pointProgressBar.show()
            is PointInfoViewModel.PpayAvailabilityResult.Error -> {
                binding.pointProgressBar.hide()
                errorUiResolver.resolveError(this, result.throwable)
            }

            is PointInfoViewModel.PpayAvailabilityResult.SuccessPpayAvailability -> {
                binding.pointProgressBar.hide()
                if (result.availability) {
                    // Uses the order type and point carried in the result, not the fragment
                    // arguments.
                    openPaymentsBottomSheet(result.orderType, result.selectedPoint)
                } else {
                    showPpayAvailabilityWarning(
                        title = when (result.orderType) {
                            OrderType.TRK -> "Оплата из машины временно недоступна"
                            OrderType.COMMON -> "Оплата по штрихкоду временно недоступна"
                        },
                        message = "Извините, идут технические работы. Воспользуйтесь другим способом оплаты."
                    )
                }
            }
        }
    }

    private fun showPpayAvailabilityWarning(title: String, message: String) {
        MaterialAlertDialogBuilder(requireContext(), R.style.MonochromeAlertDialogTheme).setTitle(title)
            .setMessage(message)
            .setPositiveButton("ПОНЯТНО") { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private fun startPayment(orderType: OrderType, selectedPoint: Point) {
        // On a rooted device a RootDialog is built and the payment goes no further.
        if (ResourceManager.isRooted) {
            RootDialog.Builder(requireActivity(), false)
                .build()
        } else {
            val distanceToPoint = calculateDistanceToPoint(selectedPoint)
            // Geo.distance gives meters, so a known fix under 100 m skips the confirmation and
            // checks availability at once.
            if (distanceToPoint != null && distanceToPoint < 100) {
                viewModel.checkPpayAvailability(orderType, selectedPoint)
                return
            }
            var message = ""
            var title = ""
            // With no attached context, nothing happens and no check is made.
            if (context != null) {
                if (distanceToPoint == null) {
                    // No location fix: the title becomes a geolocation warning without a number.
                    title = resources.getString(R.string.dlg_geo_warning)
                } else {
                    // Under 1 km the title shows whole meters, e.g. 850.4 gives "850". Otherwise
                    // it shows kilometers to one decimal, e.g. 2345 gives "2.3".
                    if (distanceToPoint / 1000 < 1) {
                        val distance = DecimalFormat("#0").format(distanceToPoint)
                        title = resources.getString(R.string.dlg_distance_warning_m, distance)
                    } else {
                        val distance = DecimalFormat("#0.0").format(distanceToPoint / 1000)
                        title = resources.getString(R.string.dlg_distance_warning_km, distance)
                    }
                }
                message = resources.getString(
                    R.string.dlg_distance_warning_new,
                    selectedPoint.brand ?: "",
                    selectedPoint.address
                )
                MaterialAlertDialogBuilder(requireContext(), R.style.MonochromeAlertDialogTheme)
                    .setTitle(title)
                    .setMessage(message)
                    .setNegativeButton("НЕТ") { dialog, _ -> dialog.dismiss() }
                    .setPositiveButton("ДА") { dialog, _ ->
                        dialog.dismiss()
                        // Confirming runs the same availability check as the near-point path.
                        viewModel.checkPpayAvailability(orderType, selectedPoint)
                    }
                    .show()
            }
        }
    }

    /**
     * Requires both the fine and the coarse location permission, and reads only the GPS provider's
     * last known fix without requesting a new one. Returns null when either permission is denied
     * or no fix is cached; otherwise the distance from the fix to point.location.
     */
    private fun calculateDistanceToPoint(point: Point): Double? {
        val locationManager =
            requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val fineLocationPermissionStatus = ActivityCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.ACCESS_FINE_LOCATION
        )

        val coarseLocationPermissionStatus =
            ActivityCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            )

        val last: Location? = if (fineLocationPermissionStatus == PackageManager.PERMISSION_GRANTED
            && coarseLocationPermissionStatus == PackageManager.PERMISSION_GRANTED
        ) {
            locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        } else {
            null
        }
        return if (last != null) {
            val p =
                com.yandex.mapkit.geometry.Point(
                    last.latitude,
                    last.longitude
                )
            Geo.distance(p, point.location)
        } else {
            null
        }
    }

    /**
     * Shown in the activity's fragment manager, so the payment flow is not tied to this fragment's
     * child manager.
     */
    private fun openPaymentsBottomSheet(orderType: OrderType, selectedPoint: Point) {
        PaymentsBottomSheetFlow.createInstance(
            selectedPoint = selectedPoint,
            orderType = orderType
        )
            .show(requireActivity().supportFragmentManager, "PaymentsBottomSheetFlow")
    }

    /**
     * Collects feature flags: card management adds CAN_CHANGE_CARD and a service with id 413 adds
     * ELECTRONIC_COUPON. If neither applies, the view is hidden.
     */
    private fun updateTerminalInfo(point: Point) {
        val features = mutableListOf<PointTerminalFeaturesView.TerminalFeature>()
        if (point.isCanManageCards)
            features.add(PointTerminalFeaturesView.TerminalFeature.CAN_CHANGE_CARD)
        if (point.services?.any { it.serviceId == 413L } == true)
            features.add(PointTerminalFeaturesView.TerminalFeature.ELECTRONIC_COUPON)
        if (features.isEmpty()) {
            binding.pointTerminalFeaturesView.hide()
        } else {
            binding.pointTerminalFeaturesView.show()
            binding.pointTerminalFeaturesView.init(features)
        }
    }

    private fun updateWashCardInfo(point: Point) {
        // For non-wash points the view is left untouched. It is hidden only when wash parameters,
        // priced washes and wash abilities are all missing or empty.
        if (!point.properties.contains(MapPointPropertiesType.WASH_STATION.type)) return
        if (point.washParameters == null &&
            point.serviceWashesWithPrices.isNullOrEmpty() &&
            point.abilityWash.isNullOrEmpty()
        ) {
            binding.pointWashInfoView.hide()
            return
        }

        binding.pointWashInfoView.show()
        binding.pointWashInfoView.initialize(point)
    }

    private fun updateTireCardInfo(point: Point) {
        // Same pattern as the wash section: non-tire points return early, and a null
        // tireOptionsSingle hides the view.
        if (!point.properties.contains(MapPointPropertiesType.TIRE_STATION.type)) return
        val tireOptionsSingle = point.tireOptionsSingle
        if (tireOptionsSingle == null) {
            binding.pointTireInfoView.hide()
            return
        }

        binding.pointTireInfoView.show()
        binding.pointTireInfoView.initialize(tireOptionsSingle)
    }

    private fun onCompanyDataResult(companyDataResult: PointInfoViewModel.CompanyDataResult) {
        // Loading and other non-Success, non-Error results are ignored.
        if (companyDataResult is PointInfoViewModel.CompanyDataResult.Success) {
            val point = companyDataResult.point
            val hasManagerPprService = companyDataResult.hasManagerPprService
            // Any non-empty personal card list counts as having personal cards.
            val hasPersonalCards = companyDataResult.personalCards.isNotEmpty()
            val hasEmployeePprPayCards = companyDataResult.hasEmployeePprPayCards
            val managerPhone = companyDataResult.managerPhone

            // Overrides the layout set from SuccessPpayInfo with company-specific flags, while
            // still using the role from the arguments.
            updatePpayLayout(
                point = point,
                pprPayAvailable = hasManagerPprService,
                accountType = accountType,
                hasPersonalCards = hasPersonalCards,
                hasPersonalPprPayCards = hasEmployeePprPayCards,
                managerPhone = managerPhone,
                businessType = companyDataResult.businessType
            )
        } else if (companyDataResult is PointInfoViewModel.CompanyDataResult.Error) {
            errorUiResolver.resolveError(this, companyDataResult.throwable)
        }
    }

    companion object {
        /**
         * Bundle keys shared by newInstance and the lazy argument properties; both sides must use
         * the same constants.
         */
        private const val EXT_SELECTED_POINT = "EXT_SELECTED_POINT"
        private const val EXT_CURRENT_CARD = "EXT_CURRENT_CARD"
        private const val EXT_ACCOUNT_TYPE = "EXT_ACCOUNT_TYPE"
        private const val EXT_HAS_CARD_WITH_PPAY = "EXT_HAS_CARD_WITH_PPAY"

        fun newInstance(
            selectedPoint: Point,
            card: Card?,
            role: UserRole?,
            hasCardWithPpay: Boolean,
        ) = PointInfoFragment().apply {
            // A null role is stored as-is and later read back as ANONYMOUS by the accountType
            // property.
            arguments = Bundle().apply {
                putSerializable(EXT_SELECTED_POINT, selectedPoint)
                putSerializable(EXT_CURRENT_CARD, card)
                putSerializable(EXT_ACCOUNT_TYPE, role)
                putBoolean(EXT_HAS_CARD_WITH_PPAY, hasCardWithPpay)
            }
        }
    }

    override fun initComponent() {
        // Fetches or creates the shared locator component and injects the two @Inject fields;
        // releaseComponent frees it.
        componentStorage
            .getOrCreateComponent<LocatorUiComponentApi>()
            .inject(this)
    }

    override fun releaseComponent() {
        componentStorage.releaseComponent<LocatorUiComponentApi>()
    }
}
