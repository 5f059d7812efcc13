/*
 * Shows one active barcode payment order and the payment card it uses. The screen reads an order
 * id, a card number and an optional order from its arguments, registers observers on
 * ShowBarcodeViewModel and PaymentsCardLimitsViewModel, and then hands the arguments to
 * ShowBarcodeViewModel.initialize. Order states from the view model switch the screen between the
 * in-process panel, the ready barcode and a results bottom sheet. Card details come from the
 * arguments if they were saved earlier, and from a load otherwise. Loaded card details are written
 * back into the arguments, so a recreated view can draw them without a new request.
 */
package ru.evdenia.mobileapp.features.payments_ui.fragment.barcode

import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.analytics.events.ElementClickEvent
import ru.evdenia.mobileapp.features.analytics.trackAnalyticEvent
import ru.evdenia.mobileapp.features.auth_ui.view_model.PaymentsCardLimitsViewModel
import ru.evdenia.mobileapp.features.core.error.NoConnectivityError
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.utils.text.MaskTextWatcher
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.home_ui.employee.view.cards.CardDetailsViewData
import ru.evdenia.mobileapp.features.home_ui.employee.view.cards.CardProductImage
import ru.evdenia.mobileapp.features.home_ui.employee.view.limits.LimitsViewData
import ru.evdenia.mobileapp.features.payments.di.error.PaymentsError
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.OrderNew
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.OrderStateNew
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.RequestOrderStateNew
import ru.evdenia.mobileapp.features.payments_ui.di.PaymentsUiComponent
import ru.evdenia.mobileapp.features.payments_ui.fragment.PaymentsCardLimitsFragment
import ru.evdenia.mobileapp.features.payments_ui.view_model.ShowBarcodeViewModel
import ru.evdenia.mobileapp.features.payments_ui.view_model.ShowBarcodeViewModel.OrderViewState
import ru.evdenia.mobileapp.features.payments_ui.view_model.ShowBarcodeViewModel.RefuseOrderResult
import ru.evdenia.mobileapp.databinding.FragmentBarcodeOrderBinding
import ru.evdenia.mobileapp.utils.hide
import ru.evdenia.mobileapp.utils.show

class ShowBarcodeFragment : BaseFragment(R.layout.fragment_barcode_order) {

    companion object {

        /**
         * Argument keys. EXT_CARD_DETAILS and EXT_CARD_LIMITS are never set by newInstance; only
         * saveCard writes them, and initUi reads them.
         */
        private const val EXT_ID_ACTIVE_ORDER = "EXT_ID_ACTIVE_ORDER"
        private const val EXT_CARD_NUMBER = "EXT_CARD_NUMBER"
        private const val EXT_ACTIVE_ORDER = "EXT_ACTIVE_ORDER"
        private const val EXT_CARD_LIMITS = "EXT_CARD_LIMITS"
        private const val EXT_CARD_DETAILS = "EXT_CARD_DETAILS"
        const val CONST_1_MINUTE_IN_MS = 60000
        /**
         * Pause of 5 seconds before a card-details load is retried after a NoConnectivityError.
         */
        private const val RELOAD_DELAY_MS = 5000L

        /**
         * Every parameter may be null, and null strings are stored as null. When the arguments are
         * read, an explicit cardNumber takes precedence over activeOrder.cardNumber.
         */
        fun newInstance(
            idActiveOrder: String? = null, cardNumber: String? = null,
            activeOrder: OrderNew? = null,
        ): ShowBarcodeFragment {
            val fragment = ShowBarcodeFragment()
            val args = Bundle()
            args.putString(EXT_ID_ACTIVE_ORDER, idActiveOrder)
            args.putString(EXT_CARD_NUMBER, cardNumber)
            args.putSerializable(EXT_ACTIVE_ORDER, activeOrder)
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    /**
     * Must be injected before onCreate reaches its first ViewModelProvider call, or the lateinit
     * access throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Both view models are scoped to the fragment, not to its view, so they outlive a view that is
     * destroyed and recreated.
     */
    private lateinit var viewModel: ShowBarcodeViewModel

    private lateinit var limitsViewModel: PaymentsCardLimitsViewModel

    private val binding by viewBinding { FragmentBarcodeOrderBinding.bind(it) }

    private lateinit var component: PaymentsUiComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both view models come from the same injected factory and the same owner.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ShowBarcodeViewModel::class.java)
        limitsViewModel =
            ViewModelProvider(this, viewModelFactory).get(PaymentsCardLimitsViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no arguments, the screen registers no observers and never initializes the view
        // model.
        arguments?.run {
            val idActiveOrderId = getString(EXT_ID_ACTIVE_ORDER)
            val oldOrder: OrderNew? = this.getSerializable(EXT_ACTIVE_ORDER) as? OrderNew
            // Example: cardNumber "1111" with an order card "2222" gives "1111"; a null cardNumber
            // gives "2222"; if both are null, the result is null.
            val order = getString(EXT_CARD_NUMBER) ?: oldOrder?.cardNumber
            // initUi attaches the observers before initialize starts the view model, so the view
            // model's first results already have listeners.
            initUi(order)
            viewModel.initialize(idActiveOrderId, order, oldOrder)
        }
    }

    private fun initUi(cardNumber: String?) {
        // The observers are bound to viewLifecycleOwner. They therefore stop with the view and are
        // registered again each time a new view is created.
        viewModel.observeRefusedOrderResults(viewLifecycleOwner, ::onRefuseOrderResult)
        limitsViewModel.observeCard(viewLifecycleOwner, ::onLoadCardResult)
        viewModel.observeChronometer(viewLifecycleOwner, ::updateTimers)
        viewModel.observeClosePaymentsResults(viewLifecycleOwner, ::closePayments)
        viewModel.observeViewState(viewLifecycleOwner, ::renderViewState)

        // Refusing needs a confirmation. The negative button only closes the dialog.
        binding.refuseOrderButton.setOnClickListener {
            MaterialAlertDialogBuilder(requireContext(), R.style.MonochromeAlertDialogTheme)
                .setMessage(getString(R.string.dlg_cancel_order_body_text))
                .setNegativeButton(
                    resources
                        .getString(R.string.dlg_cancel_order_btn_cancel)
                ) { dialog, _ ->
                    dialog.dismiss()
                }
                .setPositiveButton(
                    resources
                        .getString(R.string.dlg_cancel_order_btn_confirm)
                ) { dialog, _ ->
                    trackAnalyticEvent(
                        ElementClickEvent(
                            elementName = "Отменить заказ",
                            screenName = "Активный заказ",
                            contextName = "Оплата по штрихкоду",
                        )
                    )
                    dialog.dismiss()
                    // The button is hidden before the request starts, so it cannot be pressed
                    // again while the refusal runs.
                    binding.refuseOrderButton.hide()
                    viewModel.refuseOrder()
                }
                .show()
        }
        // These values exist only after saveCard has run for an earlier view of this fragment
        // instance.
        val cardDetailsData: CardDetailsViewData? = arguments?.getSerializable(EXT_CARD_DETAILS) as? CardDetailsViewData
        val cardLimitsData: LimitsViewData? = arguments?.getSerializable(EXT_CARD_LIMITS) as? LimitsViewData
        // With no card number, the card area is neither drawn nor loaded. If both saved values are
        // present, no request is made. If either one is missing, the card area is hidden and a
        // full load starts.
        cardNumber?.let {
            if (cardDetailsData != null && cardLimitsData != null) {
                renderCardDetail(cardDetailsData, cardLimitsData)
            } else {
                binding.cardDetails.hide()
                limitsViewModel.loadCardDetails(it)
            }
        }
    }

    /**
     * One watcher instance is shared across renders. renderCardDetail removes it before adding it,
     * so it is attached to the field only once.
     */
    private val cardFormat = MaskTextWatcher("#### ######", '#')

    /**
     * Holds the last results sheet, so that later order updates do not open a second one.
     */
    private var resultsBottomSheet: PaymentsResultsBottomSheet? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // The barcode chronometer is closed with every view. Ticks after this point would reach a
        // binding that no longer exists.
        viewModel.closeChronometerForBarcode()
    }

    override fun initComponent() {
        // Gets the shared PaymentsUiComponent, or creates it, and injects this fragment's fields.
        // releaseComponent frees it under the same class key.
        component = componentStorage.getOrCreateComponent(PaymentsUiComponent::class)
        component.inject(this)
    }

    override fun releaseComponent() {
        componentStorage.releaseComponent(PaymentsUiComponent::class)
    }

    private fun closePayments(unit: Unit) {
        // If there is no flowNavigator, the close signal is ignored.
        flowNavigator?.onFlowBackPressed()
    }

    private fun updateTimers(unit: Unit) {
        // Each chronometer tick asks the ready-barcode layout to refresh its own timer.
        binding.barcodeReadyLayout.updateTimer()
    }

    /**
     * Maps the card-load states onto the shimmer placeholder and the card area. Every branch that
     * ends the load stops the shimmer.
     */
    private fun onLoadCardResult(loadCardsResult: PaymentsCardLimitsViewModel.LoadCardDetailsResult) {
        when (loadCardsResult) {
            is PaymentsCardLimitsViewModel.LoadCardDetailsResult.Error -> {
                binding.shimmerCardLayout.gone()
                binding.shimmerFrameLayout.stopShimmer()
                errorUiResolver.resolveError(this, loadCardsResult.throwable)
                // After the error is shown, only a connectivity failure triggers a reload, after a
                // pause, as an instant one fails again at once and loops. The card number is re-read
                // with the same precedence as onViewCreated.
                if (loadCardsResult.throwable is NoConnectivityError) {
                    arguments?.run {
                        val oldOrder: OrderNew? =
                            this.getSerializable(EXT_ACTIVE_ORDER) as? OrderNew
                        val order = getString(EXT_CARD_NUMBER) ?: oldOrder?.cardNumber
                        order?.let {
                            // The retry runs in the view's lifecycle scope. If the view is
                            // destroyed during the delay, the retry is cancelled.
                            viewLifecycleOwner.lifecycleScope.launch {
                                delay(RELOAD_DELAY_MS)
                                limitsViewModel.loadCardDetails(it)
                            }
                        }
                    }
                }
            }
            is PaymentsCardLimitsViewModel.LoadCardDetailsResult.Progress -> {
                // While loading, the shimmer replaces the card area.
                binding.shimmerCardLayout.visible()
                binding.cardDetails.hide()
                binding.shimmerFrameLayout.startShimmer()
            }
            is PaymentsCardLimitsViewModel.LoadCardDetailsResult.SuccessCard -> {
                binding.shimmerCardLayout.gone()
                binding.shimmerFrameLayout.stopShimmer()
                // The card is saved before rendering, so a recreated view takes the no-request
                // path in initUi.
                saveCard(loadCardsResult.cardDetailsViewData, loadCardsResult.limitsViewData)
                renderCardDetail(
                    loadCardsResult.cardDetailsViewData,
                    loadCardsResult.limitsViewData
                )
            }
            else -> {}
        }
    }

    /**
     * Progress wins over dataError, and dataError wins over drawing the order. The throwable is
     * handled separately and can appear together with any of the three.
     */
    private fun renderViewState(viewState: OrderViewState) {
        if (viewState.showProgress) {
            binding.barcodeInProcessLayout.visible()
            binding.orderInProcessText.setText(getProcessingText(viewState.order))
            binding.orderInProcessLayout.show()
        } else if (viewState.dataError) {
            // The dialog cannot be cancelled. The only way out is the button, which also leaves
            // the flow.
            MaterialAlertDialogBuilder(requireContext(), R.style.MonochromeAlertDialogTheme)
                .setMessage("Произошла ошибка при воспроизведении заказа")
                .setPositiveButton("Понятно") { dialog, _ ->
                    dialog.dismiss()
                    flowNavigator?.onFlowBackPressed()
                }
                .setCancelable(false)
                .show()
        } else {
            viewState.order?.let { renderOrder(it) }
        }
        viewState.throwable?.let {
            // The lambda returns true for PaymentsError, after showing its message as a toast if
            // there is one. It returns false for any other error type.
            errorUiResolver.resolveError(this, it) { error ->
                when (error) {
                    is PaymentsError -> {
                        error.msg?.let {
                            showToast(it)
                        }
                        true
                    }

                    else -> false
                }
            }
        }
    }

    private fun renderOrder(order: OrderNew) {

        // An order number that is null or empty gives the plain header. Otherwise the number is
        // put into the header string.
        if (order.orderNumber.isNullOrEmpty()) {
            binding.orderHeader.text = resources.getString(R.string.show_barcode_header)
        } else {
            binding.orderHeader.text = resources.getString(
                R.string.show_barcode_header_with_order_number,
                order.orderNumber
            )
        }

        when (order.state) {
            // These states overwrite the header that was just set with the in-process text. They
            // show only the processing panels.
            OrderStateNew.NOT_READY, OrderStateNew.IN_PROCESS -> {
                binding.orderHeader.text =
                    resources.getString(R.string.payments_order_state_in_process)
                binding.orderInProcessText.setText(getProcessingText(order))
                binding.barcodeInProcessLayout.show()
                binding.orderInProcessLayout.show()
                binding.completeBarcodeStepsText.hide()
                binding.refuseOrderButton.hide()
                binding.barcodeReadyLayout.hide()
            }

            OrderStateNew.READY -> {
                binding.barcodeInProcessLayout.hide()

                // A ready order with a pending REFUSE request keeps the processing panel and hides
                // the refuse controls. Any other request state offers the steps text and the
                // refuse button.
                when (order.requestState) {
                    RequestOrderStateNew.REFUSE -> {
                        binding.orderInProcessLayout.show()
                        binding.completeBarcodeStepsText.hide()
                        binding.refuseOrderButton.hide()
                    }

                    else -> {
                        binding.orderInProcessLayout.hide()
                        binding.completeBarcodeStepsText.show()
                        binding.refuseOrderButton.show()
                    }
                }

                // The ready layout is initialized again on every ready render, with the activity's
                // fragment manager.
                binding.barcodeReadyLayout.initialize(
                    requireActivity().supportFragmentManager,
                    order
                )
                binding.barcodeReadyLayout.show()
            }

            OrderStateNew.REFUSED, OrderStateNew.EXPIRED, OrderStateNew.CANCELED -> {
                binding.refuseOrderButton.hide()
                binding.barcodeReadyLayout.closeIncreasedBarcode()
                // The sheet is created only when none is showing and none is added. Example: on
                // the first terminal render the field is null, both checks pass, and a sheet is
                // shown. A later update while that sheet is visible skips creation.
                if (resultsBottomSheet?.isVisible != true) {
                    if (resultsBottomSheet?.isAdded != true) {
                        resultsBottomSheet =
                            PaymentsResultsBottomSheet.createInstance(order, order.error)
                        resultsBottomSheet?.show(
                            requireActivity().supportFragmentManager,
                            "PaymentsResults"
                        )
                    }
                }
            }

            // Same handling as the other final states. The sheet receives the order and its error.
            OrderStateNew.COMPLETED -> {

                binding.refuseOrderButton.hide()
                binding.barcodeReadyLayout.closeIncreasedBarcode()
                if (resultsBottomSheet?.isVisible != true) {
                    if (resultsBottomSheet?.isAdded != true) {
                        resultsBottomSheet = PaymentsResultsBottomSheet.createInstance(order, order.error)
                        resultsBottomSheet?.show(
                            requireActivity().supportFragmentManager,
                            "PaymentsResults"
                        )
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Draws the card summary and the limits link, and passes the details to the ready-barcode
     * layout.
     */
    private fun renderCardDetail(cardDetails: CardDetailsViewData, cardLimits: LimitsViewData) {
        binding.barcodeReadyLayout.initCardDetails(cardDetails)
        binding.cardDetails.show()
        binding.cardNumberText.removeTextChangedListener(cardFormat)
        binding.cardNumberText.addTextChangedListener(cardFormat)
        binding.cardNumberText.setText(cardDetails.cardNumber)

        // The click handler captures the details and limits of this render. A later render
        // replaces the handler.
        binding.limitsLink.setOnClickListener {
            trackAnalyticEvent(
                ElementClickEvent(
                    elementName = "Лимиты",
                    screenName = "Активный заказ",
                    contextName = "Оплата по штрихкоду",
                )
            )
            flowNavigator?.openFragment(
                PaymentsCardLimitsFragment.createInstance(
                    cardDetails.cardNumber,
                    cardDetails,
                    cardLimits
                )
            )
        }

        // The card image is chosen from the card's product name.
        binding.cardImage.setImageDrawable(
            AppCompatResources.getDrawable(
                binding.root.context,
                CardProductImage.getCardProductImageByProductName(cardDetails.cardProductName).imageResId
            )
        )
    }

    private fun getProcessingText(order: OrderNew?): String {
        // Only a REFUSE request gives the cancellation text. Every other request state, and a null
        // order, gives the barcode-forming text.
        return if(order?.requestState == RequestOrderStateNew.REFUSE) {
            "Идёт отмена заказа"
        } else {
            "Идёт формирование штрихкода"
        }
    }

    private fun onRefuseOrderResult(refusedOrderResult: RefuseOrderResult) {
        when (refusedOrderResult) {
            is RefuseOrderResult.Progress -> {

                // A refusal in progress puts the screen into the processing layout and hides the
                // barcode and the refuse button.
                binding.orderHeader.text = getString(R.string.payments_order_state_in_process)
                binding.orderInProcessText.text =
                    getString(R.string.barcode_order_refuse_in_process)
                binding.barcodeInProcessLayout.show()
                binding.orderInProcessLayout.show()
                binding.completeBarcodeStepsText.hide()
                binding.refuseOrderButton.hide()
                binding.barcodeReadyLayout.hide()
            }

            is RefuseOrderResult.SuccessRefusedOrder -> {
            }

            is RefuseOrderResult.DataError -> {
                // Like the view-state data error, this dialog cannot be cancelled and sends the
                // user back out of the flow.
                MaterialAlertDialogBuilder(requireContext(), R.style.MonochromeAlertDialogTheme)
                    .setMessage(getString(R.string.dlg_error_when_showing_order))
                    .setPositiveButton("Понятно") { dialog, _ ->
                        dialog.dismiss()
                        flowNavigator?.onFlowBackPressed()
                    }
                    .setCancelable(false)
                    .show()

            }
        }
    }

    private fun saveOrder(activeOrder: OrderNew) {
        arguments?.also {
            it.putSerializable(EXT_ACTIVE_ORDER, activeOrder)
        }
    }

    /**
     * Writes into the existing arguments bundle, which the fragment keeps with its state. If there
     * are no arguments, nothing is saved.
     */
    private fun saveCard(cardDetails: CardDetailsViewData, cardLimits: LimitsViewData) {

        arguments?.also {
            it.putSerializable(EXT_CARD_DETAILS, cardDetails)
            it.putSerializable(EXT_CARD_LIMITS, cardLimits)
        }
    }
}
