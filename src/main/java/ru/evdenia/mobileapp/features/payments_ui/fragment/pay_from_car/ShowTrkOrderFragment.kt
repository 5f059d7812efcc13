/*
 * Shows the live state of a dispenser order paid from the car, lets the user cancel it, and shows
 * the payment card the order uses. Arguments from newInstance pass through onViewCreated into
 * ShowTrkOrderViewModel.initialize. initUi then wires the buttons and observers, and each view
 * state is dispatched by order state in renderOrder. A results bottom sheet appears once the order
 * reaches a final state. The arguments bundle doubles as a cache: saveOrder and saveCard write
 * back into it so later reads and recreated views reuse the latest data. The refuseWasSended flag
 * links the cancel request result to how the next READY snapshot is drawn.
 */
package ru.evdenia.mobileapp.features.payments_ui.fragment.pay_from_car

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentTrkOrderBinding
import ru.evdenia.mobileapp.driver.data.entity.Point
import ru.evdenia.mobileapp.features.analytics.events.ElementClickEvent
import ru.evdenia.mobileapp.features.analytics.trackAnalyticEvent
import ru.evdenia.mobileapp.features.auth_ui.view_model.PaymentsCardLimitsViewModel
import ru.evdenia.mobileapp.features.core.error.NoConnectivityError
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.home_ui.employee.view.cards.CardDetailsViewData
import ru.evdenia.mobileapp.features.home_ui.employee.view.limits.LimitsViewData
import ru.evdenia.mobileapp.features.payments.di.error.PaymentsError
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.OrderCancelSentStateNew
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.OrderConfiguration
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.OrderNew
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.OrderServiceStateNew
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.OrderStateNew
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.SimpleOrderConfiguration
import ru.evdenia.mobileapp.features.payments_ui.di.PaymentsUiComponent
import ru.evdenia.mobileapp.features.payments_ui.fragment.barcode.PaymentsResultsBottomSheet
import ru.evdenia.mobileapp.features.payments_ui.view_model.ShowTrkOrderViewModel
import ru.evdenia.mobileapp.utils.hide
import ru.evdenia.mobileapp.utils.show

/**
 * The layout id goes to BaseFragment, so the view already exists when onViewCreated binds it
 * rather than inflating it.
 */
class ShowTrkOrderFragment : BaseFragment(R.layout.fragment_trk_order) {

    companion object {

        private const val EXT_ORDER_POINT = "EXT_ORDER_POINT"
        private const val EXT_ORDER_CONFIGURATION = "EXT_ORDER_CONFIGURATION"
        private const val EXT_ID_ACTIVE_ORDER = "EXT_ID_ACTIVE_ORDER"
        private const val EXT_CARD_NUMBER = "EXT_CARD_NUMBER"
        /**
         * newInstance never sets these two keys; only saveCard writes them after a successful card
         * load, so they are present only on a view recreated within the same fragment instance.
         */
        private const val EXT_CARD_DETAILS = "EXT_CARD_DETAILS"
        private const val EXT_CARD_LIMITS = "EXT_CARD_LIMITS"
        private const val EXT_ACTIVE_ORDER = "EXT_ACTIVE_ORDER"
        /**
         * Wait before retrying the card load after a connectivity error, which is 5 seconds
         * between attempts.
         */
        private const val RELOAD_DELAY_MS = 5000L

        /**
         * Every parameter may be null, and null values are stored as null entries. When no card
         * number is passed, onViewCreated falls back to activeOrder.cardNumber.
         */
        fun newInstance(
            idActiveOrder: String? = null,
            cardNumber: String? = null,
            orderConfiguration: OrderConfiguration? = null,
            activeOrder: OrderNew? = null
        ): ShowTrkOrderFragment = ShowTrkOrderFragment().apply {
            val bundle = Bundle()
            bundle.putString(EXT_ID_ACTIVE_ORDER, idActiveOrder)
            bundle.putString(EXT_CARD_NUMBER, cardNumber)
            bundle.putSerializable(EXT_ACTIVE_ORDER, activeOrder)
            bundle.putSerializable(EXT_ORDER_CONFIGURATION, orderConfiguration)
            arguments = bundle
        }
    }

    /**
     * Assigned in onCreate; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: ShowTrkOrderViewModel

    private lateinit var limitsViewModel: PaymentsCardLimitsViewModel

    /**
     * Non-null only between onViewCreated and onDestroyView; the binding getter throws outside
     * that window.
     */
    private var _binding: FragmentTrkOrderBinding? = null
    private val binding: FragmentTrkOrderBinding
        get() = _binding!!

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    private lateinit var component: PaymentsUiComponent

    /**
     * Kept so repeated final-state snapshots do not stack a second results sheet.
     */
    private var resultsBottomSheet: PaymentsResultsBottomSheet? = null

    private var dialogBuilder: MaterialAlertDialogBuilder? = null
    /**
     * Kept so it can be dismissed when the view is destroyed or when the results sheet opens.
     */
    private var refuseOrderDialog: AlertDialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModelFactory is read here, so injection through initComponent must already have
        // happened. Both view models are scoped to the fragment and outlive its view, while
        // initialize runs again for every new view.
        viewModel = ViewModelProvider(this, viewModelFactory)[ShowTrkOrderViewModel::class.java]
        limitsViewModel =
            ViewModelProvider(this, viewModelFactory)[PaymentsCardLimitsViewModel::class.java]
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = FragmentTrkOrderBinding.bind(view)
        // With no arguments, neither initialize nor initUi runs, so no observers are registered
        // and the screen stays unrendered.
        arguments?.let {
            val idOrder = it.getString(EXT_ID_ACTIVE_ORDER)
            val activeOrder = it.getSerializable(EXT_ACTIVE_ORDER) as? OrderNew
            // Example: with no EXT_CARD_NUMBER but an active order whose cardNumber is set, that
            // card number is used for both the view model and the card load.
            val cardNumber = it.getString(EXT_CARD_NUMBER) ?: activeOrder?.cardNumber
            val orderConfiguration = it.getSerializable(EXT_ORDER_CONFIGURATION) as? OrderConfiguration
            viewModel.initialize(
                idActiveOrder = idOrder,
                cardNumber = cardNumber,
                activeOrder = activeOrder,
                orderConfiguration = orderConfiguration
            )
            // Runs after initialize, so the observers attach to a view model that already has its
            // inputs.
            initUi(cardNumber)
        }
    }

    @Suppress("DEPRECATION")
    private fun initUi(cardNumber: String?) {
        binding.closeOrderButton.setOnClickListener {
            // Leaves the flow through the navigator; when getFlowNavigator returns null, the click
            // does nothing.
            getFlowNavigator()?.onFlowBackPressed()
        }
        binding.refuseOrderButton.setOnClickListener {
            // A new builder is made on each click. Confirming switches the UI to the refused view
            // before the request is sent, and onRefuseOrderResult restores the refuse button if
            // the request fails.
            dialogBuilder = MaterialAlertDialogBuilder(requireContext(), R.style.MonochromeAlertDialogTheme)
                .setMessage(getString(R.string.dlg_cancel_order_body_text))
                .setNegativeButton(resources.getString(R.string.dlg_cancel_order_btn_cancel)) { dialog, _ ->
                    dialog.dismiss()
                }
                .setPositiveButton(resources.getString(R.string.dlg_cancel_order_btn_confirm)) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    trackAnalyticEvent(
                        ElementClickEvent(
                            elementName = "Отменить",
                            screenName = "Процесс налива",
                            contextName = "Оплата из машины"
                        )
                    )
                    initRefusedOrderView()
                    viewModel.refuseOrder()
                }
            refuseOrderDialog = dialogBuilder?.show()
        }

        // Both values come from saveCard. The card is drawn without a network call only when both
        // are present; otherwise it is loaded. A null card number skips both paths.
        val cardLimits: LimitsViewData? = arguments?.getSerializable(EXT_CARD_LIMITS) as? LimitsViewData
        val cardDetails: CardDetailsViewData? = arguments?.getSerializable(EXT_CARD_DETAILS) as? CardDetailsViewData
        cardNumber?.let {
            if (cardDetails != null && cardLimits != null) {
                renderCardDetail(cardDetails, cardLimits)
            } else {
                limitsViewModel.loadCardDetails(it)
            }
        }
        // The observers are tied to viewLifecycleOwner, so callbacks stop once the view is
        // destroyed and never reach a cleared binding.
        limitsViewModel.observeCard(viewLifecycleOwner, ::onLoadCardResult)
        viewModel.observeViewState(viewLifecycleOwner, ::renderViewState)
        viewModel.observeRefuseOrderResult(viewLifecycleOwner, ::onRefuseOrderResult)
    }

    @Suppress("DEPRECATION")
    private fun renderViewState(viewState: ShowTrkOrderViewModel.OrderViewState) {
        // Precedence is progress, then data error, then normal rendering. During progress the
        // order may be null, and postpay then defaults to false.
        if (viewState.showProgress) {
            initInProcessView(viewState.order?.postpay ?: false)
        } else if (viewState.dataError) {
            // The dialog cannot be cancelled, so its single button, which leaves the flow, is the
            // only way out.
            MaterialAlertDialogBuilder(requireContext(), R.style.MonochromeAlertDialogTheme)
                .setMessage("Произошла ошибка при воспроизведении заказа")
                .setPositiveButton("Понятно") { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    getFlowNavigator()?.onFlowBackPressed()
                }.setCancelable(false)
                .show()
        } else {
            val order = viewState.order
            val orderConfiguration = viewState.orderConfiguration
            val point = viewState.locationPoint

            if (viewState.showBenzuberWarning) {
                showBenzuberWarning()
            }
            point?.let { renderPointDetails(it) }
            viewState.serviceName?.let { renderService(it) }
            order?.let {
                with(it) {
                    renderOrder(this)
                    // The order number is written only while the settings view has none, so later
                    // snapshots do not redraw it.
                    if (orderNumber != null && binding.orderSettingsView.isEmptyOrderNumber()) {
                        renderOrderNumber(orderNumber!!)
                    }
                }
            }
            orderConfiguration?.let { renderOrderConfiguration(it) }
        }

        // Checked after every branch, including progress. The lambda returns true only for
        // PaymentsError, after showing its message as a toast when the message is non-null.
        val throwable = viewState.throwable
        throwable?.let {
            errorUiResolver.resolveError(this, it) { error ->
                if (error is PaymentsError) {
                    error.msg?.let { msg -> showToast(msg) }
                    return@resolveError true
                }
                return@resolveError false
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun renderOrder(order: OrderNew) {
        when (order.state) {
            OrderStateNew.IN_PROCESS -> {
                initInProcessView(order.postpay)
            }

            // The payment-in-progress text is picked when extendedId is non-empty, and the refuse
            // button is hidden while the order is not ready.
            OrderStateNew.NOT_READY -> {
                initInProcessView(!order.extendedId.isNullOrEmpty())
                hide(binding.refuseOrderButton)
            }

            OrderStateNew.READY -> {
                // Overwrites the active order in arguments, so the retry in onLoadCardResult reads
                // the card number from the latest READY order.
                saveOrder(order)
                // The pistol warning appears at most once: the flag is cleared just before the
                // warning is shown, and only once the service state is READY.
                if (viewModel.checkNeedShowWarningTakePistolsBefore()) {
                    val serviceState = order.serviceState?.state
                    if (serviceState == OrderServiceStateNew.READY) {
                        viewModel.setNeedShowWarningTakePistolsBefore(false)
                        showWarningTakePistol()
                    }
                }
                hide(binding.trkOrderInProcess)
                // Branches are checked top to bottom: a sent cancel that can still be performed,
                // then an unknown volume, then zero volume, then any other volume. Example: a
                // volume of 12.5 skips the first three and gets the last text.
                binding.orderHeader.text = when {
                    order.cancelWasSent() && !order.cancelCannotPerform() -> {
                        "Отмена отправлена на АЗС"
                    }
                    order.volume == null -> {
                        "Заказ оплачен"
                    }
                    // compareTo ignores scale, so "0", "0.0" and "0.00" all match here.
                    order.volume?.compareTo(BigDecimal.ZERO) == 0 -> {
                        hide(binding.trkOrderWarningTakePistol)
                        "Начните заправку"
                    }
                    else -> {
                        "Топливо заливается"
                    }
                }
                binding.orderFuellingProcessView.renderFuellingProgress(order)
                // Chooses the button set. If the cancel cannot be performed, only close and its
                // warning show. If no cancel was sent and the request state is not REFUSE, the
                // refuse button returns. Anything else gets the refused view.
                when {
                    order.cancelCannotPerform() -> {
                        hide(binding.refuseOrderButton)
                        show(binding.closeOrderButton)
                        hide(binding.warningAboutRefuseOrder)
                        show(binding.warningAboutCancelNotPerform)
                    }
                    order.cancelSent == OrderCancelSentStateNew.NOT_SENT && order.requestState.state != "REFUSE" -> {
                        // Example: after a cancel request, onRefuseOrderResult sets the flag. The
                        // next READY snapshot still reports NOT_SENT, so a toast appears and the
                        // flag resets, and the following snapshot shows the refuse button again.
                        if (order.cancelSent == OrderCancelSentStateNew.NOT_SENT && refuseWasSended) {
                            refuseWasSended = false
                            showToast("Нельзя отменить заказ. Попробуйте позднее")
                        } else {
                            hide(binding.trkOrderInProcess)
                            show(binding.refuseOrderButton)
                            hide(binding.closeOrderButton)
                            hide(binding.warningAboutRefuseOrder)
                        }
                    }
                    else -> {
                        initRefusedOrderView()
                    }
                }
            }

            OrderStateNew.COMPLETED -> {
                // A completed order clears the header text and hands the outcome to the fuelling
                // view and the results sheet.
                binding.orderHeader.text = ""
                hide(binding.trkOrderWarningTakePistol)
                hide(binding.refuseOrderButton)
                binding.orderFuellingProcessView.renderCompletedView(order)
                showResultsBottomSheet(order)
            }

            OrderStateNew.CANCELED -> {
                // With no order number the header is hidden. When this screen sent the cancel, the
                // header keeps the refused text instead of the number.
                if (order.orderNumber == null) {
                    hide(binding.orderHeader)
                } else if (!refuseWasSended) {
                    binding.orderHeader.text = "Заказ №${order.orderNumber}"
                }
                hide(binding.orderFuellingProcessView)
                hide(binding.trkOrderInProcess)
                hide(binding.trkOrderWarningTakePistol)
                showResultsBottomSheet(order)
            }

            OrderStateNew.REFUSED -> {
                hide(binding.trkOrderInProcess)
                hide(binding.trkOrderWarningTakePistol)
                // Unlike CANCELED, the order number is shown even after a cancel sent from this
                // screen.
                if (order.orderNumber == null) hide(binding.orderHeader)
                else binding.orderHeader.text = "Заказ №${order.orderNumber}"
                hide(binding.orderFuellingProcessView)
                showResultsBottomSheet(order)
            }
            else -> {}
        }
    }

    /**
     * Set by a Process or RefuseResult from the cancel request. It is cleared by an Error or by
     * the first READY snapshot that still reports NOT_SENT.
     */
    private var refuseWasSended = false

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared so nothing keeps the destroyed view, and the open cancel dialog
        // is dismissed so it does not outlive the view.
        _binding = null
        refuseOrderDialog?.dismiss()
    }

    override fun initComponent() {
        // Gets the shared component, creating it when needed, and injects viewModelFactory and
        // errorUiResolver into this fragment. releaseComponent is the matching release for the
        // same class key.
        val component = componentStorage.getOrCreateComponent(PaymentsUiComponent::class)
        this.component = component
        component.inject(this)
    }

    override fun releaseComponent() {
        componentStorage.releaseComponent(PaymentsUiComponent::class)
    }

    /**
     * Used both immediately on confirming the cancel and by the READY branch when a cancel is
     * already in effect.
     */
    private fun initRefusedOrderView() {
        binding.orderHeader.text = "Отмена отправлена на АЗС"
        hide(binding.refuseOrderButton)
        show(binding.closeOrderButton)
        show(binding.warningAboutRefuseOrder)
    }

    private fun showWarningTakePistol() {
        // The callback passed to init hides the warning again.
        binding.trkOrderWarningTakePistol.init {
            hide(binding.trkOrderWarningTakePistol)
        }
        show(binding.trkOrderWarningTakePistol)
    }

    private fun onLoadCardResult(loadCardsResult: PaymentsCardLimitsViewModel.LoadCardDetailsResult) {
        when (loadCardsResult) {
            is PaymentsCardLimitsViewModel.LoadCardDetailsResult.Error -> {
                // Every load error goes to the resolver first. Only NoConnectivityError also
                // schedules a retry.
                errorUiResolver.resolveError(this, loadCardsResult.throwable)
                // при отсутствии сети повторяем загрузку данных карты
                if (loadCardsResult.throwable is NoConnectivityError) {
                    // The card number is resolved again from arguments, which saveOrder may have
                    // updated since onViewCreated.
                    val activeOrderId = arguments?.getSerializable(EXT_ACTIVE_ORDER) as? OrderNew
                    val cardNumber = arguments?.getString(EXT_CARD_NUMBER) ?: activeOrderId?.cardNumber
                    cardNumber?.let {
                        // Runs in the view's lifecycle scope, so a pending retry is cancelled with
                        // the view. Each new offline failure schedules another one, so retries
                        // repeat every RELOAD_DELAY_MS while offline.
                        viewLifecycleOwner.lifecycleScope.launch {
                            delay(RELOAD_DELAY_MS)
                            limitsViewModel.loadCardDetails(it)
                        }
                    }
                }
            }
            is PaymentsCardLimitsViewModel.LoadCardDetailsResult.Progress -> {

            }
            is PaymentsCardLimitsViewModel.LoadCardDetailsResult.SuccessCard -> {
                // Cached before drawing, so a recreated view can render the card from arguments
                // without loading it.
                saveCard(loadCardsResult.cardDetailsViewData, loadCardsResult.limitsViewData)
                renderCardDetail(loadCardsResult.cardDetailsViewData, loadCardsResult.limitsViewData)
            }
        }
    }

    private fun renderCardDetail(cardDetails: CardDetailsViewData, cardLimits: LimitsViewData) {
        binding.orderSettingsView.initCardDetails(cardDetails)
    }

    private fun renderPointDetails(point: Point?) {
        // A null point leaves the settings view unchanged.
        if (point != null)
            binding.orderSettingsView.initPointDetails(point)
    }

    private fun renderOrderConfiguration(orderConfiguration: SimpleOrderConfiguration) {
        binding.orderSettingsView.initOrderSettings(
            columnNumber = orderConfiguration.columnNumber,
            serviceName = orderConfiguration.serviceName,
            amount = orderConfiguration.amount,
            volume = orderConfiguration.volume
        )
    }

    private fun renderService(serviceName: String?) {
        if (serviceName != null)
            binding.orderSettingsView.renderService(serviceName)
    }

    private fun renderOrderNumber(orderNumber: String) {
        binding.orderSettingsView.renderOrderNumber(orderNumber)
    }

    private fun showBenzuberWarning() {
        // The parsed value is midnight at the start of the end day in the default time zone. From
        // that moment on the banner is hidden, and before it the banner is shown with a click
        // listener that logs an analytics event.
        val finishDate = SimpleDateFormat("dd/MM/yyyy", Locale.ROOT).parse("31/05/2024")
        val currentDate = Date()
        if (!currentDate.after(finishDate)) {
            show(binding.warningAboutBenzuber)
            binding.warningAboutBenzuber.setOnClickListener {
                val title = getString(R.string.analytics_benzuber_banner_payments)
                val elementGroup = getString(R.string.analytics_benzuber_banner_payments_in_process)
                val context = getString(R.string.analytics_benzuber_banner_payments_context)
                trackAnalyticEvent(ElementClickEvent(title, elementGroup, context))
            }
        } else {
            hide(binding.warningAboutBenzuber)
        }
    }

    private fun initInProcessView(isPostPay: Boolean) {
        // Postpay orders get the payment-in-progress text; other orders get the text about the
        // order being sent to the dispenser.
        val text = if (isPostPay) {
            "Выполняется оплата заказа"
        } else {
            "Заказ передан на колонку,\nидёт подготовка к заправке"
        }
        with(binding.trkOrderInProcess) {
            initText(text)
        }
        show(binding.trkOrderInProcess)
    }

    private fun showResultsBottomSheet(activeOrder: OrderNew) {
        // The cancel dialog is closed first, so it never sits over the results.
        refuseOrderDialog?.dismiss()
        resultsBottomSheet?.let {
            // A sheet that is already added or visible blocks a second one, since final states may
            // arrive in several snapshots.
            if (it.isVisible || it.isAdded) return
        }
        val paymentsResultsBottomSheet = PaymentsResultsBottomSheet.createInstance(
            activeOrder,
            activeOrder.error
        )
        resultsBottomSheet = paymentsResultsBottomSheet
        // The sheet goes on the activity's fragment manager under the tag PaymentsResults, not on
        // this fragment's child manager.
        resultsBottomSheet?.show(requireActivity().supportFragmentManager, "PaymentsResults")
    }

    private fun onRefuseOrderResult(refusedOrderResult: ShowTrkOrderViewModel.RefuseOrderState) {
        when (refusedOrderResult) {
            is ShowTrkOrderViewModel.RefuseOrderState.Process, is ShowTrkOrderViewModel.RefuseOrderState.RefuseResult -> {
                initRefusedOrderView()
                refuseWasSended = true
            }
            is ShowTrkOrderViewModel.RefuseOrderState.Error -> {
                errorUiResolver.resolveError(this, refusedOrderResult.throwable) { error ->
                    if (error is PaymentsError) {
                        error.msg?.let { msg -> showToast(msg) }
                        return@resolveError true
                    }
                    return@resolveError false
                }
                // On failure the header is cleared and the refuse button comes back, undoing the
                // early switch made when the dialog was confirmed.
                binding.orderHeader.text = ""
                show(binding.refuseOrderButton)
                hide(binding.closeOrderButton)
                hide(binding.warningAboutRefuseOrder)
                refuseWasSended = false
            }
        }
    }

    private fun saveOrder(activeOrder: OrderNew) {
        // The bundle is written in place, replacing any active order given to newInstance.
        this.arguments?.putSerializable(EXT_ACTIVE_ORDER, activeOrder)
    }

    /**
     * Stores both parts together, because initUi skips loading only when both are present.
     */
    private fun saveCard(cardDetails: CardDetailsViewData, cardLimits: LimitsViewData) {
        arguments?.let {
            it.putSerializable(EXT_CARD_DETAILS, cardDetails)
            it.putSerializable(EXT_CARD_LIMITS, cardLimits)
        }
    }
}
