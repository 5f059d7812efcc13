/*
 * Shows the details of one service from the suite and lets the user connect to it or send a
 * request for it. The service id and the connected flag come from the fragment arguments. onCreate
 * asks the view model to fetch the details, and onViewCreated observes three streams: the details
 * result, the outcome of a connection request and the result of a casco request. A Success result
 * runs initUi, which builds the header, status or promo code, banner, description, action buttons,
 * advantages and help rows. Button clicks branch on the connected flag and the service id to open
 * a flow, a web page, a dialog or a bottom sheet. Confirmed dialogs call the view model, and the
 * results come back through the observers, which show feedback and store the request status keyed
 * by serviceId and userName.
 */
package ru.evdenia.ecosystem.features.services_suite_ui.fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.lifecycle.ViewModelProvider

import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import javax.inject.Inject

import ru.evdenia.ecosystem.features.delivery_fuel_ui.fragments.BottomSheetConnectDeliveryFuelService
import ru.evdenia.ecosystem.features.delivery_fuel_ui.fragments.DeliveryFuelFlowFragment
import ru.evdenia.ecosystem.features.fines_ui.fragments.FinesFlowFragment
import ru.evdenia.ecosystem.features.services_suite.model.dto.DetailServiceDto
import ru.evdenia.ecosystem.features.services_suite.model.dto.ServiceId
import ru.evdenia.ecosystem.features.services_suite.model.dto.ServicePromotionalBanner
import ru.evdenia.ecosystem.features.services_suite.model.dto.StatusRequest
import ru.evdenia.ecosystem.features.services_suite.model.dto.StepConnectionDto
import ru.evdenia.ecosystem.features.services_suite.model.dto.findSteps
import ru.evdenia.ecosystem.features.services_suite_ui.di.ServiceSuiteUiComponentApi
import ru.evdenia.ecosystem.features.services_suite_ui.item.AdvantageItem
import ru.evdenia.ecosystem.features.services_suite_ui.view_models.ServiceDetailsViewModel
import ru.evdenia.ecosystem.features.services_suite_ui.view_models.factory.ServiceSuiteViewModelFactory
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentServiceDetailsBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.analytics.trackAnalyticEvent
import ru.evdenia.mobileapp.features.analytics.events.ElementClickEvent
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.cms.model.response.ServiceRoles
import ru.evdenia.mobileapp.features.cms.model.response.mapTo
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.CreatedRequestResponse
import ru.evdenia.mobileapp.features.requests_ui.fragment.RequestDetailsFragment
import ru.evdenia.mobileapp.features.utils.debug
import ru.evdenia.mobileapp.utils.show
import ru.evdenia.mobileapp.utils.toDp

/**
 * Built only through newInstance, because serviceId and isServiceConnected are read from arguments
 * and default to an empty string and false when those are missing.
 */
class ServiceDetailsFragment : BaseFragment(R.layout.fragment_service_details) {

    companion object {
        /**
         * Number of advantages shown while the list is collapsed. A list longer than this gets an
         * expand/collapse toggle.
         */
        private const val MAX_VISIBLE_ADVANTAGES = 4
        /**
         * Line limit for the collapsed description. It is also the threshold: only a description
         * laid out in more lines than this gets the toggle.
         */
        private const val MAX_VISIBLE_LINES_DESCRIPTION = 4
        /**
         * Argument keys, written by newInstance and read back by the lazy serviceId and
         * isServiceConnected properties.
         */
        private const val EXT_SERVICE_ID = "EXT_SERVICE_ID"
        private const val EXT_SERVICE_IS_SERVICE_CONNECTED = "EXT_SERVICE_IS_SERVICE_CONNECTED"

        /**
         * Packs both values into the fragment arguments so they are restored with the fragment
         * after recreation.
         */
        fun newInstance(serviceId: String, isServiceConnected: Boolean): BaseFragment {
            return ServiceDetailsFragment().setBundleExtras {
                putString(EXT_SERVICE_ID, serviceId)
                putBoolean(EXT_SERVICE_IS_SERVICE_CONNECTED, isServiceConnected)
            }
        }
    }

    private val binding by viewBinding(FragmentServiceDetailsBinding::bind)
    /**
     * True while the full advantages list is shown. initToggleAdvantages resets it to false each
     * time it sets up a list longer than MAX_VISIBLE_ADVANTAGES.
     */
    private var isExpandingAdvantages = false

    @Inject
    lateinit var viewModelFactory: ServiceSuiteViewModelFactory

    /**
     * Assigned in onCreate. Reading it earlier throws UninitializedPropertyAccessException, so
     * every use sits in onCreate or later callbacks.
     */
    lateinit var viewModel: ServiceDetailsViewModel

    /**
     * Reads the argument once, on first access. When the arguments or the key are missing, the
     * value is an empty string.
     */
    private val serviceId by lazy {
        return@lazy arguments?.getString(EXT_SERVICE_ID, "").orEmpty()
    }

    /**
     * A missing argument means not connected.
     */
    private val isServiceConnected by lazy {
        return@lazy arguments?.getBoolean(EXT_SERVICE_IS_SERVICE_CONNECTED, false) ?: false
    }

    /**
     * Empty until a Success result reaches initUi, which sets it from the service title. Every
     * analytics event on this screen uses it as the screen name, and the request dialogs send it
     * as the service name.
     */
    private var screenName = ""
    /**
     * Set in initUi. Together with serviceId it is the key under which the view model stores and
     * looks up the request status.
     */
    private var userName = ""

    /**
     * Fills viewModelFactory. This must run before onCreate, which builds the view model with that
     * factory.
     */
    override fun initComponent() {
        componentStorage.getOrCreateComponent(ServiceSuiteUiComponentApi::class)
            .inject(this)
    }

    /**
     * Releases the same component class that initComponent obtained.
     */
    override fun releaseComponent() {
        componentStorage.releaseComponent(ServiceSuiteUiComponentApi::class)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, so it survives configuration changes. Even
        // so, the fetch below runs again on every onCreate, including after recreation.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(ServiceDetailsViewModel::class.java)
        // Loading starts before the view exists. The result is delivered through the live data
        // observed in onViewCreated.
        viewModel.fetchServiceDetailsInformation(serviceId, isServiceConnected)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each observer is bound to viewLifecycleOwner, so callbacks stop when the view is
        // destroyed and never touch a binding that is gone.
        viewModel.observeServiceLiveData(viewLifecycleOwner) { serviceDetails ->
            handlerServiceDetailsResult(serviceDetails)
        }
        // The lambda names its value isSuccess, but it passes a StatusRequest, and the handler
        // reads wasSend from it.
        viewModel.observeWasSendRequestForConnectionLiveData(viewLifecycleOwner) { isSuccess ->
            handlerResponseConnectionService(isSuccess)
        }
        // The value here is a CreatedRequestResponse, not only an id. handlerCascoRequest checks
        // whether its new request id is blank.
        viewModel.observeCascoRequestLiveData(viewLifecycleOwner) { requestId ->
            handlerCascoRequest(requestId)
        }
        // The toolbar is wired once per view, whatever the loading state.
        initToolbar()
    }

    /**
     * Runs for each Success result. It first stores screenName and userName, because the header,
     * the button setup and all later analytics read them.
     */
    private fun initUi(serviceData: ServiceDetailsViewModel.ServiceDetailsResult.Success) {
        binding.layoutProgressBar.gone()
        screenName = serviceData.detailService.title
        userName = serviceData.userName

        // Picks the step block that matches the user's role, mapped to ServiceRoles, and the
        // connected flag. It is null when the service has no stepsConnection.
        val useServiceSteps = serviceData.detailService.stepsConnection
            ?.findSteps(serviceData.userRole.mapTo(), isServiceConnected)
        initHeaderService(serviceData.detailService)
        // The promo code comes from mockDetailService, while the status flag shouldConnectService
        // comes from detailService.
        initStatusService(
            isServiceConnected,
            serviceData.mockDetailService.promotionalCode,
            serviceData.userRole,
            serviceData.detailService.shouldConnectService
        )
        initPromotionalEvent(serviceData.detailService.banner)
        initDescription(
            serviceData.detailService.description,
            serviceData.userRole,
            serviceData.mockDetailService.promotionalCode
        )
        initToggleDescription()
        // When no step block matches, the button title is an empty string, and
        // initButtonSendRequest hides the button for a blank title.
        initButtonSendRequest(
            useServiceSteps?.buttonDto?.text.orEmpty(),
            serviceData.mockDetailService.serviceLink,
            serviceData.userIsVerified
        )
        initButtonOpenRequestFragment(serviceData.userRole)
        binding.advantagesContainer.show()
        // The accounting service gets a "more information" row in the shared help row. Every other
        // service gets the steps for connecting or using it.
        if (serviceId == ServiceId.AccountingService.cmsId) {
            initDescriptionServiceLayout()
        } else {
            initHelpConnectServiceLayout(useServiceSteps)
        }
        initOpenMapLayout()
        binding.titleAdvantageServiceTextView.text = serviceData.detailService.advantagesTitle
        // The first render shows at most four advantages. initToggleAdvantages decides whether the
        // rest can be revealed.
        renderAdvantagesLayout(serviceData.detailService.advantages.take(MAX_VISIBLE_ADVANTAGES))
        initToggleAdvantages(serviceData.detailService.advantages)
        // Extra row for non-managers on services that need connecting. It always uses the employee
        // steps as if the service were connected, whatever the real flag is.
        if (serviceData.userRole != UserRole.MANAGER && serviceData.detailService.shouldConnectService) {
            val useServiceStepsEmployee = serviceData.detailService.stepsConnection
                ?.findSteps(ServiceRoles.EMPLOYEE, true)
            initUseServiceLayout(useServiceStepsEmployee)
        }
    }

    /**
     * Wires the "how to use" row from the given steps. With no action steps it returns early, and
     * the row keeps the visibility set in the layout.
     */
    private fun initUseServiceLayout(useServiceSteps: StepConnectionDto?) {
        val actionStepsEmployee = useServiceSteps?.actionStepsText

        if (actionStepsEmployee.isNullOrEmpty()) {
            return
        }

        binding.separatorUseService.isGone = actionStepsEmployee.isEmpty()
        binding.layoutUseService.isGone = actionStepsEmployee.isEmpty()
        // The click logs an analytics event and opens the steps sheet with hasConnect fixed to
        // true.
        binding.layoutUseService.setOnClickListener {
            val blockName = getString(R.string.eco_system_services_title)
            val elementName =
                this.getString(R.string.eco_system_services_how_use_service)
            trackAnalyticEvent(
                ElementClickEvent(
                    elementName = elementName,
                    screenName = screenName,
                    contextName = blockName
                )
            )
            val sheet = BottomSheetInformationConnectService.newInstance(
                hasConnect = true,
                stepConnect = actionStepsEmployee
            )
            // The sheet is shown on the activity's fragment manager, not on this fragment's child
            // manager.
            sheet.show(requireActivity().supportFragmentManager, sheet.tag)
        }
    }

    private fun initToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            // Back navigation goes through the activity, so it follows whatever back handling the
            // activity has.
            requireActivity().onBackPressed()
        }
    }

    /**
     * Clears the container before adding items. The toggle calls this again on each click, and
     * without the clear the items would pile up.
     */
    private fun renderAdvantagesLayout(advantages: List<String>) {
        binding.advantagesContainer.removeAllViews()
        for (advantage in advantages) {
            val itemView = AdvantageItem(requireContext())
            itemView.setData(advantage)
            binding.advantagesContainer.addView(itemView)
        }
    }

    /**
     * Example: with 6 advantages, 4 are shown under the expand label. One click renders all 6 and
     * switches to the collapse label, and a second click goes back to 4. With 4 or fewer, there is
     * no toggle and the container gets its own padding instead.
     */
    private fun initToggleAdvantages(advantages: List<String>) {
        if (advantages.size > MAX_VISIBLE_ADVANTAGES) {
            binding.toggleAdvantagesTextView.show()
            // Reset here because a new Success result can rebuild the list while the previous one
            // was expanded.
            isExpandingAdvantages = false
            binding.toggleAdvantagesTextView.text =
                getString(R.string.eco_system_services_title_expand_toggle)
            binding.toggleAdvantagesTextView.setOnClickListener {
                isExpandingAdvantages = !isExpandingAdvantages
                binding.toggleAdvantagesTextView.text = if (isExpandingAdvantages) {
                    getString(R.string.eco_system_services_title_collapse_toggle)
                } else {
                    getString(R.string.eco_system_services_title_expand_toggle)
                }
                // take(advantages.size) renders the whole list, and take(MAX_VISIBLE_ADVANTAGES)
                // cuts it back to four.
                renderAdvantagesLayout(
                    advantages.take(
                        if (isExpandingAdvantages) {
                            advantages.size
                        } else MAX_VISIBLE_ADVANTAGES
                    )
                )
            }
        } else {
            // Without a toggle row, the container gets 16dp on the sides, no top padding and 24dp
            // at the bottom, converted with toDp.
            binding.advantagesContainer.setPadding(
                16.toDp(requireContext()),
                0.toDp(requireContext()),
                16.toDp(requireContext()),
                24.toDp(requireContext())
            )
            binding.toggleAdvantagesTextView.gone()
        }
    }

    private fun initOpenMapLayout() {
        // Only the repair and maintenance service shows the map row and its separator. For other
        // services both keep their layout visibility.
        if (ServiceId.RepairMaintenanceService.cmsId == serviceId) {
            binding.layoutOpenMap.show()
            binding.separatorConnectHelpService.show()
            binding.layoutOpenMap.setOnClickListener {
                val blockName = getString(R.string.eco_system_services_title)
                val elementName =
                    this.getString(R.string.eco_system_services_open_map_screen)
                trackAnalyticEvent(
                    ElementClickEvent(
                        elementName = elementName,
                        screenName = screenName,
                        contextName = blockName
                    )
                )
                // Opens a fixed map address inside the app's web fragment, not in an external
                // browser.
                flowNavigator?.openFragment(
                    ServiceWebFragment.newInstance(
                        "https://maps.example/?initial-filter=%D0%A0%D0%B5%D0%BC%D0%BE%D0%BD%D1%82+%D0%B8+%D0%A2%D0%9E"
                    )
                )
            }
        }
    }

    /**
     * Uses the shared help row for the accounting service, so the text and the analytics element
     * name are the same "more information" string.
     */
    private fun initDescriptionServiceLayout() {
        val text = getString(R.string.eco_system_services_more_information)
        binding.textConnectHelpServiceTextView.text = text
        binding.layoutConnectHelpService.setOnClickListener {
            val blockName = getString(R.string.eco_system_services_title)
            trackAnalyticEvent(
                ElementClickEvent(
                    elementName = text,
                    screenName = screenName,
                    contextName = blockName
                )
            )
            // The tag comes from a new, never-shown instance rather than from the sheet being
            // shown.
            BottomSheetAccountingDescriptionService.newInstance()
                .show(
                    requireActivity().supportFragmentManager,
                    BottomSheetAccountingDescriptionService().tag
                )
        }
    }

    /**
     * Sets up the shared help row for every service except accounting. When there are no action
     * steps, both the row and its separator are hidden.
     */
    private fun initHelpConnectServiceLayout(connectionServiceSteps: StepConnectionDto?) {
        val actionStepsUser = connectionServiceSteps?.actionStepsText

        if (actionStepsUser.isNullOrEmpty()) {
            binding.separatorConnectHelpService.gone()
            binding.layoutConnectHelpService.gone()
            return
        }

        // The same row reads "how to use" for connected services and "how to connect" otherwise,
        // and that label is also the analytics element name.
        val text = if (isServiceConnected) {
            getString(R.string.eco_system_services_how_use_service)
        } else {
            getString(R.string.eco_system_services_how_connect_service)
        }
        binding.textConnectHelpServiceTextView.text = text

        binding.layoutConnectHelpService.setOnClickListener {
            val blockName = getString(R.string.eco_system_services_title)
            trackAnalyticEvent(
                ElementClickEvent(
                    elementName = text,
                    screenName = screenName,
                    contextName = blockName
                )
            )
            // hasConnect passes the real connected flag, unlike the employee row, which forces
            // true.
            BottomSheetInformationConnectService.newInstance(
                hasConnect = isServiceConnected,
                stepConnect = actionStepsUser
            ).show(
                requireActivity().supportFragmentManager,
                BottomSheetInformationConnectService().tag
            )
        }
    }

    /**
     * Example: no promo code, shouldConnectService true and a manager. If connected, the status
     * reads "connected" with the icon; if not, it reads "not connected" and the icon is hidden.
     * Any non-empty promo code hides the status and shows the promo banner instead, whatever the
     * role.
     */
    private fun initStatusService(
        hasConnect: Boolean,
        promotionalCode: String?,
        userRole: UserRole,
        shouldConnectService: Boolean
    ) {
        if (promotionalCode.isNullOrEmpty()) {
            // Services that need no connecting show no status line to anyone.
            if (!shouldConnectService) {
                binding.statusConnectServiceTextView.gone()
            } else if (userRole == UserRole.MANAGER) {
                if (hasConnect) {
                    binding.statusConnectServiceTextView.text =
                        getString(R.string.eco_system_services_yes_connect_to_service)
                    binding.iconStatusConnectServiceImageView.show()
                } else {
                    binding.statusConnectServiceTextView.text =
                        getString(R.string.eco_system_services_no_connect_to_service)
                    binding.iconStatusConnectServiceImageView.gone()
                }
            } else {
                binding.statusConnectServiceTextView.gone()
            }
        } else {
            binding.statusConnectServiceTextView.gone()
            initPromotionalBanner(promotionalCode)
        }
    }

    /**
     * Sets the label, visibility and click action of the main button. When it is disabled for an
     * unverified user, no click listener is attached.
     */
    private fun initButtonSendRequest(
        titleButton: String,
        serviceLink: String,
        userIsVerified: Boolean
    ) {
        // An unverified user sees the request button disabled, except for services opened as web pages
        if (!isServiceConnected && !userIsVerified &&
            titleButton.isNotBlank() &&
            serviceId != ServiceId.SellingCarService.cmsId &&
            serviceId != ServiceId.AccountingService.cmsId
        ) {
            binding.buttonSendRequest.isEnabled = false
            binding.buttonSendRequest.text = titleButton
            binding.textUserNotVerified.show()
        } else {
            // A request already sent for a service that is not connected hides the button. The
            // status is what handlerResponseConnectionService saved for this serviceId and
            // userName.
            if (viewModel.getServiceStatusRequest(serviceId, userName).wasSend && !isServiceConnected) {
                binding.buttonSendRequest.gone()
            } else {
                // A blank title hides the button, but the listener below is still attached.
                if (titleButton.isBlank()) {
                    binding.buttonSendRequest.gone()
                } else {
                    binding.buttonSendRequest.show()
                    binding.buttonSendRequest.text = titleButton
                }
                binding.buttonSendRequest.setOnClickListener {
                    val blockName = getString(R.string.eco_system_services_title)
                    trackAnalyticEvent(
                        ElementClickEvent(
                            elementName = titleButton,
                            screenName = screenName,
                            contextName = blockName
                        )
                    )
                    // For a connected service the action depends on the service: a built-in
                    // screen, a bottom sheet, the casco dialog, or the fines flow.
                    if (isServiceConnected) {
                        when {
                            serviceId == ServiceId.RoadsideAssistanceService.cmsId -> {
                                flowNavigator?.openFragment(
                                    ServiceRoadsideAssistanceFragment.newInstance()
                                )
                            }
                            serviceId == ServiceId.DeliveryFuelService.cmsId -> {
                                showRequestConnectDeliveryFuelServiceDialog()
                            }
                            serviceId == ServiceId.CascoService.cmsId -> {
                                showRequestCascoServiceDialog(screenName)
                            }
                            serviceId == ServiceId.FinesService.cmsId -> {
                                flowNavigator?.openFragment(
                                    FinesFlowFragment.newInstance()
                                )
                            }
                            else -> {
                                // Any other connected service opens serviceLink in an external app
                                // through ACTION_VIEW.
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(serviceLink)))
                            }
                        }
                    } else {
                        // Selling-car and accounting are web pages, so clicking before connection
                        // opens the link in the web fragment and sends no request.
                        if (serviceId == ServiceId.SellingCarService.cmsId || serviceId == ServiceId.AccountingService.cmsId) {
                            flowNavigator?.openFragment(
                                ServiceWebFragment.newInstance(
                                    serviceLink
                                )
                            )
                        } else {
                            // The repair service collects contact details in a bottom sheet. Every
                            // other service asks for confirmation in a dialog before sending.
                            if (serviceId == ServiceId.RepairMaintenanceService.cmsId) {
                                showRequestConnectRepairServiceDialog()
                            } else {
                                showRequestConnectServiceDialog(screenName)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Connected services hide this button. For a manager whose request was sent it is shown. In
     * every other case it keeps its current visibility.
     */
    private fun initButtonOpenRequestFragment(userRole: UserRole) {
        if (isServiceConnected) {
            binding.buttonOpenRequest.gone()
        } else if (userRole == UserRole.MANAGER &&
            viewModel.getServiceStatusRequest(serviceId, userName).wasSend
        ) {
            binding.buttonOpenRequest.show()
        }
        // The request id is read when the button is clicked, so a status saved later by
        // handlerResponseConnectionService is picked up without wiring the listener again.
        binding.buttonOpenRequest.setOnClickListener {
            flowNavigator?.openFragment(
                RequestDetailsFragment.createInstance(
                    viewModel.getServiceStatusRequest(
                        serviceId, userName
                    ).requestId
                )
            )
        }
    }

    /**
     * Relies on screenName, so it must run after initUi has set it.
     */
    private fun initHeaderService(detailService: DetailServiceDto) {
        binding.nameServiceTextView.text = screenName
        // An empty color string is skipped. A malformed, non-empty one makes Color.parseColor
        // throw IllegalArgumentException.
        detailService.backgroundColor?.let {
            if (it.isNotEmpty()) {
                binding.backgroundServiceImage
                    .setBackgroundColor(Color.parseColor(it))
            }
        }
        detailService.imageId?.let {
            if (it.isNotEmpty()) {
                val imageView = binding.imageServiceImageView
                val imageLoader = Coil.imageLoader(imageView.context)
                // The image is downloaded from imageUrl, but imageId is the disk cache key, so the
                // same id reuses the cached file even if the URL changes.
                val request = ImageRequest.Builder(imageView.context)
                    .data(detailService.imageUrl)
                    .target(imageView)
                    .diskCachePolicy(CachePolicy.ENABLED)
                    .diskCacheKey(detailService.imageId)
                    .build()
                imageLoader.enqueue(request)
            }
        }

        // The let block ends with a call that returns Unit, so the elvis branch that hides the
        // badge runs only when badge is null.
        detailService.badge?.let { badge ->
            binding.badgeServiceLayout.badge.show()
            // The badge colors are parsed without an empty check, unlike the header color above.
            binding.badgeServiceLayout.badge.background.setTint(Color.parseColor(badge.backgroundColor))
            val iconView = binding.badgeServiceLayout.iconBadgeImageView
            val imageLoader = Coil.imageLoader(iconView.context)
            val request = ImageRequest.Builder(iconView.context)
                .data(badge.imageUrl)
                .target(iconView)
                .diskCachePolicy(CachePolicy.ENABLED)
                .diskCacheKey(badge.iconId)
                .build()
            imageLoader.enqueue(request)
            binding.badgeServiceLayout.textBadgeTextView.text = badge.text
            binding.badgeServiceLayout.textBadgeTextView.setTextColor(Color.parseColor(badge.textColor))
        } ?: binding.badgeServiceLayout.badge.gone()
    }

    /**
     * Example: a manager with a null promo code gets 12dp of bottom padding. A non-manager on any
     * service except selling-car gets 0dp. An empty, non-null promo code gets 0dp for everyone.
     */
    private fun initDescription(
        description: String?,
        userRole: UserRole,
        promotionalCode: String?
    ) {
        binding.descriptionServiceTextView.text = description
        if (promotionalCode != null && promotionalCode.isEmpty()) {
            binding.descriptionServiceTextView.setPadding(
                binding.descriptionServiceTextView.paddingLeft,
                binding.descriptionServiceTextView.paddingTop,
                binding.descriptionServiceTextView.paddingRight,
                0.toDp(requireContext())
            )
        } else if (userRole != UserRole.MANAGER && serviceId != ServiceId.SellingCarService.cmsId) {
            binding.descriptionServiceTextView.setPadding(
                binding.descriptionServiceTextView.paddingLeft,
                binding.descriptionServiceTextView.paddingTop,
                binding.descriptionServiceTextView.paddingRight,
                0.toDp(requireContext())
            )
        } else {
            binding.descriptionServiceTextView.setPadding(
                binding.descriptionServiceTextView.paddingLeft,
                binding.descriptionServiceTextView.paddingTop,
                binding.descriptionServiceTextView.paddingRight,
                12.toDp(requireContext())
            )
        }
    }

    /**
     * Adds a one-shot pre-draw check that collapses a long description and shows its toggle.
     */
    private fun initToggleDescription() {
        // The line count is known only once the text is laid out, so the check runs before the first draw
        binding.descriptionServiceTextView.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // Removed first so the check runs only on the first draw and not on every
                    // frame.
                    binding.descriptionServiceTextView.viewTreeObserver.removeOnPreDrawListener(this)
                    if (binding.descriptionServiceTextView.lineCount > MAX_VISIBLE_LINES_DESCRIPTION) {
                        binding.toggleDescriptionTextView.visible()
                        // When the toggle is visible the bottom padding drops to 0, overriding
                        // what initDescription set.
                        binding.descriptionServiceTextView.setPadding(
                            binding.descriptionServiceTextView.paddingLeft,
                            binding.descriptionServiceTextView.paddingTop,
                            binding.descriptionServiceTextView.paddingRight,
                            0.toDp(requireContext())
                        )
                        collapseDescription()
                    } else {
                        binding.toggleDescriptionTextView.gone()
                    }
                    // Returning true lets this frame draw; false would cancel it.
                    return true
                }
            }
        )
    }

    /**
     * Shows the promo code and copies it to the clipboard on tap, with a short toast.
     */
    private fun initPromotionalBanner(promotionalCode: String) {
        val clipboard =
            ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java) as ClipboardManager
        binding.layoutServicePromotion.servicePromotionLayout.show()
        binding.layoutServicePromotion.servicePromotionTextView.text = promotionalCode
        binding.layoutServicePromotion.copyTextView.setOnClickListener {
            Toast.makeText(
                requireContext(),
                getString(R.string.eco_system_services_copied_promotion),
                Toast.LENGTH_SHORT
            )
                .show()
            // "text" is only the clip label. The copied content is the promo code itself.
            val clip = ClipData.newPlainText("text", promotionalCode)
            clipboard.setPrimaryClip(clip)
        }
    }

    /**
     * The banner is shown only when one exists and eventExpired() returns false. Otherwise the
     * card is hidden.
     */
    private fun initPromotionalEvent(promotionalBanner: ServicePromotionalBanner?) {
        with(binding.layoutServiceBanner) {
            if (promotionalBanner != null && !promotionalBanner.eventExpired()) {
                background.show()
                background.setCardBackgroundColor(
                    Color.parseColor(
                        promotionalBanner.backgroundColor
                    )
                )
                titleBanner.text = promotionalBanner.title
                titleDescription.text = promotionalBanner.description
                val imageLoader = Coil.imageLoader(shapeableImageView.context)
                imageLoader.enqueue(
                    ImageRequest.Builder(shapeableImageView.context)
                        .data(promotionalBanner.getImageUrl())
                        .target(shapeableImageView)
                        .build()
                )
            } else {
                background.gone()
            }
        }
    }

    /**
     * Error logs the throwable, hides the spinner and the button area, and shows the error
     * background. Progress only shows the spinner, and Success builds the whole screen.
     */
    private fun handlerServiceDetailsResult(result: ServiceDetailsViewModel.ServiceDetailsResult) {
        when (result) {
            is ServiceDetailsViewModel.ServiceDetailsResult.Error -> {
                debug(result.throwable)
                binding.layoutProgressBar.gone()
                binding.layoutBackgroundServiceError.show()
                binding.layoutButton.gone()
            }

            is ServiceDetailsViewModel.ServiceDetailsResult.Progress -> {
                binding.layoutProgressBar.show()
            }

            is ServiceDetailsViewModel.ServiceDetailsResult.Success -> {
                initUi(result)
            }
        }
    }

    /**
     * Called with the outcome of a connection request. When it was sent, the send button is
     * swapped for the open-request button. When it was not, the send button is enabled again,
     * undoing the disable done before sending. In both cases the status is saved so later button
     * setups and lookups see it.
     */
    private fun handlerResponseConnectionService(statusRequest: StatusRequest) {
        binding.layoutProgressBar.gone()
        if (statusRequest.wasSend) {
            val blockName = getString(R.string.eco_system_services_title)
            val elementName =
                this.getString(R.string.fit_service_request_sent_header)
            trackAnalyticEvent(
                ElementClickEvent(
                    elementName = elementName,
                    screenName = screenName,
                    contextName = blockName
                )
            )
            showRequestWasSentDialog()
            binding.buttonSendRequest.gone()
            binding.buttonOpenRequest.show()
        } else {
            val blockName = getString(R.string.eco_system_services_title)
            val elementName =
                this.getString(R.string.eco_system_services_request_was_sent_title_dialog)
            trackAnalyticEvent(
                ElementClickEvent(
                    elementName = elementName,
                    screenName = screenName,
                    contextName = blockName
                )
            )
            binding.buttonSendRequest.isEnabled = true
            showRequestWasNotSentDialog()
        }
        // Saved after the UI update. initButtonSendRequest and initButtonOpenRequestFragment read
        // this saved status, including the requestId that the open-request click uses.
        viewModel.saveServiceStatusRequest(serviceId, userName, statusRequest)
    }

    /**
     * Success is judged only by a non-blank id in the new request. Unlike the connection result,
     * nothing is saved and the buttons are left as they are.
     */
    private fun handlerCascoRequest(createdRequestResponse: CreatedRequestResponse) {
        binding.layoutProgressBar.gone()
        if (createdRequestResponse.newRequest.id.isNotBlank()) {
            val blockName = getString(R.string.eco_system_services_title)
            val elementName =
                this.getString(R.string.fit_service_request_sent_header)
            trackAnalyticEvent(
                ElementClickEvent(
                    elementName = elementName,
                    screenName = screenName,
                    contextName = blockName
                )
            )
            showCascoRequestWasSentDialog()
        } else {
            val blockName = getString(R.string.eco_system_services_title)
            val elementName =
                this.getString(R.string.eco_system_services_request_was_sent_title_dialog)
            trackAnalyticEvent(
                ElementClickEvent(
                    elementName = elementName,
                    screenName = screenName,
                    contextName = blockName
                )
            )
            showRequestWasNotSentDialog()
        }
    }

    /**
     * The positive button shows the spinner and disables the send button so the request cannot be
     * sent twice while pending. The result arrives through the connection observer.
     */
    private fun showRequestConnectServiceDialog(serviceName: String) {
        MaterialAlertDialogBuilder(
            requireContext(),
            R.style.EcoSystemAlertDialogTheme
        )
            .setTitle(R.string.eco_system_services_send_request_to_connect_service_title_dialog)
            .setMessage(R.string.eco_system_services_send_request_to_connect_service_message_dialog)
            .setPositiveButton(R.string.eco_system_services_send_request_to_connect_service_positive_button_dialog) { dialogInterface, _ ->
                val blockName = getString(R.string.eco_system_services_title)
                val elementName =
                    this.getString(R.string.eco_system_services_send_request_to_connect_service_positive_button_dialog)
                trackAnalyticEvent(
                    ElementClickEvent(
                        elementName = elementName,
                        screenName = screenName,
                        contextName = blockName
                    )
                )
                binding.layoutProgressBar.show()
                binding.buttonSendRequest.isEnabled = false
                // serviceName is the screenName passed in by the button click.
                viewModel.connectionServiceRequest(serviceName)
                dialogInterface.dismiss()
            }
            .setNegativeButton(R.string.eco_system_services_send_request_to_connect_service_negative_button_dialog) { dialogInterface, _ ->
                val blockName = getString(R.string.eco_system_services_title)
                val elementName =
                    this.getString(R.string.eco_system_services_send_request_to_connect_service_negative_button_dialog)
                trackAnalyticEvent(
                    ElementClickEvent(
                        elementName = elementName,
                        screenName = screenName,
                        contextName = blockName
                    )
                )
                dialogInterface.dismiss()
            }
            .show()
    }

    /**
     * Like the connection dialog, but it calls the casco request and leaves the send button
     * enabled.
     */
    private fun showRequestCascoServiceDialog(serviceName: String) {
        MaterialAlertDialogBuilder(
            requireContext(),
            R.style.EcoSystemAlertDialogTheme
        )
            .setTitle(getString(R.string.eco_system_services_casco_title_dialog))
            .setMessage(getString(R.string.eco_system_services_casco_message_dialog))
            .setPositiveButton(R.string.eco_system_services_send_request_to_connect_service_positive_button_dialog) { dialogInterface, _ ->
                val blockName = getString(R.string.eco_system_services_title)
                val elementName =
                    this.getString(R.string.eco_system_services_send_request_to_connect_service_positive_button_dialog)
                trackAnalyticEvent(
                    ElementClickEvent(
                        elementName = elementName,
                        screenName = screenName,
                        contextName = blockName
                    )
                )
                binding.layoutProgressBar.show()
                viewModel.sendCascoServiceRequest(serviceName)
                dialogInterface.dismiss()
            }
            .setNegativeButton(R.string.eco_system_services_send_request_to_connect_service_negative_button_dialog) { dialogInterface, _ ->
                val blockName = getString(R.string.eco_system_services_title)
                val elementName =
                    this.getString(R.string.eco_system_services_send_request_to_connect_service_negative_button_dialog)
                trackAnalyticEvent(
                    ElementClickEvent(
                        elementName = elementName,
                        screenName = screenName,
                        contextName = blockName
                    )
                )
                dialogInterface.dismiss()
            }
            .show()
    }

    /**
     * The sheet's callback disables the send button and sends the contacts. showNow adds the sheet
     * at once under a fixed tag.
     */
    private fun showRequestConnectRepairServiceDialog() {
        val sheet = BottomSheetConnectRepairService.newInstance()

        sheet.setOnSendRequestClickListener { contacts ->
            binding.layoutProgressBar.show()
            binding.buttonSendRequest.isEnabled = false
            viewModel.connectionRepairServiceRequest(contacts)
        }

        sheet.showNow(
            requireActivity().supportFragmentManager,
            "BottomSheetConnectRepairService"
        )
    }

    /**
     * The delivery fuel flow opens only when the sheet reports the agreement as accepted. A
     * rejection does nothing.
     */
    private fun showRequestConnectDeliveryFuelServiceDialog() {
        val sheet = BottomSheetConnectDeliveryFuelService.newInstance()

        sheet.setOnAcceptAgreement { accepted ->
            if (accepted) {
                flowNavigator?.openFragment(DeliveryFuelFlowFragment.newInstance())
            }
        }

        sheet.showNow(
            requireActivity().supportFragmentManager,
            "BottomSheetConnectDeliveryFuelService"
        )
    }

    /**
     * collapseDescription and expandDescription each install the other as the click action, so the
     * toggle alternates on every tap.
     */
    private fun collapseDescription() {
        binding.descriptionServiceTextView.maxLines = MAX_VISIBLE_LINES_DESCRIPTION
        binding.toggleDescriptionTextView.text =
            getString(R.string.eco_system_services_title_expand_toggle)
        binding.toggleDescriptionTextView.setOnClickListener {
            expandDescription()
        }
    }

    private fun expandDescription() {
        // Integer.MAX_VALUE effectively removes the line limit.
        binding.descriptionServiceTextView.maxLines = Integer.MAX_VALUE
        binding.toggleDescriptionTextView.text =
            getString(R.string.eco_system_services_title_collapse_toggle)
        binding.toggleDescriptionTextView.setOnClickListener {
            collapseDescription()
        }
    }

    /**
     * Confirmation shown after a connection request was sent, with a single button that closes it.
     */
    private fun showRequestWasSentDialog() {
        MaterialAlertDialogBuilder(
            requireContext(),
            R.style.EcoSystemAlertDialogTheme
        )
            .setTitle(getString(R.string.fit_service_request_sent_header))
            .setMessage(getString(R.string.fit_service_request_sent_description))
            .setPositiveButton(getString(R.string.fit_service_request_sent_positive_button)) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .show()
    }

    /**
     * Same title as the general confirmation, with a casco-specific message.
     */
    private fun showCascoRequestWasSentDialog() {
        MaterialAlertDialogBuilder(
            requireContext(),
            R.style.EcoSystemAlertDialogTheme
        )
            .setTitle(getString(R.string.fit_service_request_sent_header))
            .setMessage(getString(R.string.eco_system_services_casco_message_successful_dialog))
            .setPositiveButton(getString(R.string.fit_service_request_sent_positive_button)) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .show()
    }

    /**
     * Shared failure dialog for both the connection request and the casco request.
     */
    private fun showRequestWasNotSentDialog() {
        MaterialAlertDialogBuilder(
            requireContext(),
            R.style.EcoSystemAlertDialogTheme
        )
            .setTitle(getString(R.string.eco_system_services_request_was_sent_title_dialog))
            .setMessage(getString(R.string.eco_system_services_request_was_sent_message_dialog))
            .setPositiveButton(getString(R.string.eco_system_services_request_was_sent_positive_button_dialog)) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .show()
    }
}
