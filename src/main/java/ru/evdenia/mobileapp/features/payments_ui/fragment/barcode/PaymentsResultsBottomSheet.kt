package ru.evdenia.mobileapp.features.payments_ui.fragment.barcode

import android.content.DialogInterface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.text.SimpleDateFormat
import java.util.TimeZone
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.PaymentsResultsBinding
import ru.evdenia.mobileapp.features.analytics.events.ElementClickEvent
import ru.evdenia.mobileapp.features.analytics.trackAnalyticEvent
import ru.evdenia.mobileapp.features.auth_ui.view_model.PaymentsFlowViewModel
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFlowBottomSheetDialogFragment
import ru.evdenia.mobileapp.features.core_ui.navigation.AppNavigator
import ru.evdenia.mobileapp.features.core_ui.utils.text.MaskTextWatcher
import ru.evdenia.mobileapp.features.home_ui.common.fragment.PprHistoryFlowFragment
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.OrderNew
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.OrderStateNew
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.OrderType
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.PPayError
import ru.evdenia.mobileapp.features.payments_ui.di.PaymentsUiComponent
import ru.evdenia.mobileapp.utils.ViewUtilsKt
import ru.evdenia.mobileapp.utils.hide
import ru.evdenia.mobileapp.utils.show

class PaymentsResultsBottomSheet : BaseFlowBottomSheetDialogFragment() {

    /**
     * Read once from arguments on first access; null when the argument is absent, which sends
     * initUI to the system-error branch.
     */
    private val activeOrder: OrderNew? by lazy {
        arguments?.getSerializable(EXT_ACTIVE_ORDER) as OrderNew?
    }
    private val orderError: PPayError? by lazy {
        arguments?.getSerializable(EXT_ORDER_ERROR) as PPayError?
    }
    private var _binding: PaymentsResultsBinding? = null

    private val cardFormat = MaskTextWatcher("#### ######", '#')

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: PaymentsFlowViewModel
    private lateinit var component: PaymentsUiComponent

    /**
     * Valid only between onCreateView and onDestroyView; _binding is null outside that window and
     * this getter throws there.
     */
    private val binding get() = _binding!!

    private var analyticScreenName: String? = null

    /**
     * Fraction of screen height used by setupFullHeight: 0.7 by default, 0.8 for REFUSED, 1.0 for
     * a completed non-barcode order. Changing it has no effect until setupFullHeight runs again.
     */
    private var heightRatio = 0.7

    /**
     * Any order type other than COMMON, including a null order, reports the TRK context.
     */
    private fun getAnalyticContextName(): String {
        return if(activeOrder?.orderType == OrderType.COMMON) {
            ANALYTIC_CONTEXT_BARCODE
        } else {
            ANALYTIC_CONTEXT_TRK
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = PaymentsResultsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        val behavior: BottomSheetBehavior<*> = bottomSheetDialog.behavior
        val layoutParams = binding.paymentsResults.layoutParams
        val screenHeight = ViewUtilsKt.getScreenHeight(binding.paymentsResults)
        if (layoutParams != null) {
            // On a 2000 px screen, 0.7 gives a 1400 px sheet, and the peek height is set to the
            // same value.
            layoutParams.height = (screenHeight * heightRatio).toInt()
            behavior.peekHeight = layoutParams.height
        }
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Reassigning layoutParams makes the view lay out again, so the new height takes effect.
        binding.paymentsResults.layoutParams = layoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewModelFactory must already be injected by initComponent at this point.
        viewModel = ViewModelProvider(this, viewModelFactory)[PaymentsFlowViewModel::class.java]
        // Applies the default ratio; some branches of initUI raise it and call setupFullHeight
        // again.
        setupFullHeight(dialog as BottomSheetDialog)
        initUI()
    }

    private fun initUI() {
        val state = activeOrder?.state

        with(binding) {

            refusedOrderPhoneLink.setOnClickListener {
                val screenName = analyticScreenName
                if (screenName != null) {
                    val contextName = getAnalyticContextName()
                    trackAnalyticEvent(ElementClickEvent(EVENT_NAME_CALL_PROVIDER, screenName, contextName))
                }
                getNavigator().callSupport()
            }
            feedbackButton.setOnClickListener {
                val screenName = analyticScreenName
                if (screenName != null) {
                    val contextName = getAnalyticContextName()
                    trackAnalyticEvent(ElementClickEvent(EVENT_NAME_FEEDBACK, screenName, contextName))
                }
            }
            // The event name is read from the button text at click time, so it matches the label
            // set just below.
            closeResultsButton.setOnClickListener {
                dismiss()
                val screenName = analyticScreenName
                if (screenName != null) {
                    val contextName = getAnalyticContextName()
                    trackAnalyticEvent(ElementClickEvent(binding.closeResultsButton.text.toString(), screenName, contextName))
                }
            }
            closeResultsButton.text = if (state == OrderStateNew.COMPLETED) {
                "Готово"
            } else {
                "Закрыть"
            }

            // For an expired order, renderRefusedOrder may later overwrite this header and its
            // colour.
            resultsHeader.text = when (state) {
                OrderStateNew.COMPLETED -> if(activeOrder?.orderType == OrderType.COMMON) {
                    getString(R.string.payments_barcode_order_state_completed)
                } else {
                    getString(R.string.payments_trk_order_state_completed)
                }
                OrderStateNew.CANCELED -> getString(R.string.payments_order_state_canceled)
                OrderStateNew.EXPIRED -> getString(R.string.payments_order_state_expired)
                OrderStateNew.REFUSED -> getString(R.string.payments_order_state_refused)
                else -> "Предупреждение"
            }
        }

        // analyticScreenName is assigned only here. For a completed COMMON order it stays null, so
        // that sheet's click handlers send no analytics. CANCELED reuses the barcode-completed
        // layout.
        when (state) {
            OrderStateNew.COMPLETED -> {
                if (activeOrder?.orderType == OrderType.COMMON) {
                    renderCompletedBarcodeOrder()
                } else {
                    analyticScreenName = ANALYTIC_SCREEN_COMPLETED_FUEL
                    activeOrder?.let { renderCompletedTrkOrder(it) }
                }
            }
            OrderStateNew.CANCELED -> {
                analyticScreenName = ANALYTIC_SCREEN_ORDER_CANCELED
                renderCompletedBarcodeOrder()
            }
            OrderStateNew.EXPIRED -> {
                analyticScreenName = ANALYTIC_SCREEN_ORDER_REFUSED
                renderRefusedOrder(orderError, activeOrder)
            }
            OrderStateNew.REFUSED -> {
                analyticScreenName = ANALYTIC_SCREEN_ORDER_REFUSED
                heightRatio = 0.8
                // Re-applies the height because onViewCreated already laid the sheet out at 0.7.
                setupFullHeight(dialog as BottomSheetDialog)
                renderRefusedOrder(orderError, activeOrder)
            }
            else -> renderSystemError(orderError)
        }
    }

    private fun renderCompletedTrkOrder(on: OrderNew) {
        // Full height for this layout. Like REFUSED, it must call setupFullHeight again after
        // changing the ratio.
        heightRatio = 1.0
        setupFullHeight(dialog as BottomSheetDialog)

        with(binding) {
            barcodeCompletedResultsBody.hide()
            refusedOrderResultsBody.hide()
            systemErrorResultsBody.hide()
            happyTripText.show()
            warningAboutBenzuber.show()
            warningAboutBenzuber.setOnClickListener {
                val navigator = AppNavigator(requireActivity(), parentFragmentManager)
                navigator.openUrl("https://benzuber.ru/l1/")
                trackAnalyticEvent(ElementClickEvent(
                    getString(R.string.analytics_benzuber_banner_payments),
                    getString(R.string.analytics_benzuber_banner_payments_finish),
                    getString(R.string.analytics_benzuber_banner_payments_context)
                ))
            }
            completedOrderPprPayLink.text = getLinkColoredText()
            completedOrderPprPayLink.setOnClickListener {
                // Always non-null on this path, because initUI sets it before calling this method.
                if (analyticScreenName != null) {
                    trackAnalyticEvent(ElementClickEvent(
                        EVENT_NAME_HISTORY_PPR,
                        ANALYTIC_SCREEN_COMPLETED_FUEL,
                        getAnalyticContextName()
                    ))
                }
                // Opens the history screen first because it needs requireActivity(), which fails
                // once this fragment is detached.
                openPprHistoryScreen()
                dismiss()
            }
            orderNumber.text = "Заказ № ${on.orderNumber}"
            orderLitres.text = "${on.finalQuantity} л"
            orderRubbles.text = "${on.finalAmount} ₽"
            // Warns when the dispensed quantity differs from the ordered quantity.
            if (on.finalQuantity != on.quantity) {
                binding.warningAboutRemains.show()
            } else {
                binding.warningAboutRemains.hide()
            }
            orderColumn.text = on.gasColumn.name
            orderService.text = on.service?.name ?: ""
            orderedValues.text = "${on.quantity} л / ${on.amount} ₽"
            completedOrderResultsBody.show()
        }
    }

    /**
     * Each render method shows exactly one results body and hides the others, so only one layout
     * is visible.
     */
    private fun renderCompletedBarcodeOrder() {
        binding.barcodePprPayLink.text = getLinkColoredText()
        binding.barcodePprPayLink.setOnClickListener {
            val screenName = analyticScreenName
            if (screenName != null) {
                trackAnalyticEvent(ElementClickEvent(
                    EVENT_NAME_HISTORY_PPR,
                    screenName,
                    getAnalyticContextName()
                ))
            }
            openPprHistoryScreen()
            dismiss()
        }
        // Loads asynchronously; the drawable appears only when the composition is ready.
        startCompletedAnimation()
        with(binding) {
            barcodeCompletedResultsBody.show()
            refusedOrderResultsBody.hide()
            completedOrderResultsBody.hide()
            systemErrorResultsBody.hide()
            happyTripText.hide()
            warningAboutBenzuber.hide()
            imageAnimation.show()
            pprPayThanks.show()
            resultsHeader.setTextColor(requireContext().resources.getColor(R.color.label_primary_light, null))
        }
    }

    /**
     * Message priority: the expired text (by error code or EXPIRED state), then the order's
     * extReason, then the error description. If none applies, the message and its separator are
     * hidden.
     */
    private fun renderRefusedOrder(e: PPayError?, on: OrderNew? = null) {
        with(binding) {
            refusedOrderResultsBody.show()
            barcodeCompletedResultsBody.hide()
            completedOrderResultsBody.hide()
            systemErrorResultsBody.hide()
            happyTripText.hide()
            warningAboutBenzuber.hide()
            refusedOrderPprPayLink.text = getLinkColoredText()
            refusedOrderPprPayLink.setOnClickListener {
                val screenName = analyticScreenName
                if (screenName != null) {
                    val contextName = getAnalyticContextName()
                    trackAnalyticEvent(ElementClickEvent(EVENT_NAME_HISTORY_PPR, screenName, contextName))
                }
                openPprHistoryScreen()
                dismiss()
            }
            val orderNumber = on?.orderNumber
            if(!orderNumber.isNullOrEmpty()) {
                refusedOrderNumber.text = "Заказ № $orderNumber"
                refusedOrderNumber.show()
            } else {
                refusedOrderNumber.hide()
            }
            val cardNumberValue = on?.cardNumber
            if(!cardNumberValue.isNullOrEmpty()) {
                cardNumber.text = "Карта № $cardNumberValue"
                cardNumber.addTextChangedListener(cardFormat)
                cardNumber.show()
            } else {
                cardNumber.hide()
            }
            on?.createDate?.let {
                // Cyrillic "в" is not a pattern letter, so it prints literally between date and
                // time. Times always show Moscow time, whatever the device time zone.
                val simpleDateFormat = SimpleDateFormat("dd.MM.yyyy в HH:mm")
                simpleDateFormat.timeZone = TimeZone.getTimeZone("Europe/Moscow")
                orderDate.show()
                orderDate.text = simpleDateFormat.format(it)
            }
            // An error with this code is shown the same way as an EXPIRED order: no support phone
            // and a neutral header colour.
            if (e?.code == OUT_OF_DATE_ERROR_CODE || on?.state == OrderStateNew.EXPIRED) {
                refusedOrderPhoneLink.hide()
                refusedOrderPhoneText.hide()
                resultsHeader.setTextColor(requireContext().resources.getColor(R.color.label_primary_light, null))
                refusedOrderErrorMessage.text = getString(R.string.barcode_message_order_expired)
                refusedOrderErrorMessage.show()
                resultsHeader.text = getString(R.string.payments_order_state_expired)
            } else {
                refusedOrderPhoneLink.show()
                refusedOrderPhoneText.show()
                resultsHeader.setTextColor(requireContext().resources.getColor(R.color.system_red_light, null))
                if(on?.extReason.isNullOrEmpty().not()) {
                    refusedOrderErrorMessage.text = on?.extReason
                    refusedOrderErrorMessage.show()
                    refusedOrderErrorMessageSeparator.show()
                }
                else if(e?.description.isNullOrEmpty().not()) {
                    refusedOrderErrorMessage.text = e?.description
                    refusedOrderErrorMessage.show()
                    refusedOrderErrorMessageSeparator.show()
                } else {
                    refusedOrderErrorMessage.hide()
                    refusedOrderErrorMessageSeparator.hide()
                }
            }
        }
    }

    /**
     * Added to the activity's fragment manager over android.R.id.content, so the screen outlives
     * this sheet. The back-stack entry lets Back remove it.
     */
    private fun openPprHistoryScreen() {
        val mainFragmentManager = requireActivity().supportFragmentManager
        val transaction = mainFragmentManager.beginTransaction()

        val fragment = PprHistoryFlowFragment.createInstance()
        transaction.setPrimaryNavigationFragment(fragment)
        transaction.add(android.R.id.content, fragment, fragment.javaClass.simpleName)
        transaction.addToBackStack(fragment.javaClass.simpleName)
        transaction.commit()
    }

    /**
     * A null description leaves the message empty but still visible.
     */
    private fun renderSystemError(e: PPayError?) {
        with(binding) {
            systemErrorResultsBody.show()
            refusedOrderResultsBody.hide()
            barcodeCompletedResultsBody.hide()
            completedOrderResultsBody.hide()
            happyTripText.hide()
            warningAboutBenzuber.hide()
            systemPhoneLink.show()
            systemPhoneText.show()
            resultsHeader.setTextColor(requireContext().resources.getColor(R.color.system_red_light, null))
            systemErrorMessage.text = e?.description
            systemErrorMessage.show()
        }
    }

    private fun startCompletedAnimation()  {
        // A load failure leaves imageAnimation without the animation.
        LottieCompositionFactory.fromRawRes(context, R.raw.barcode_completed)
            .addListener { composition ->
                val drawable = LottieDrawable()
                drawable.composition = composition
                drawable.playAnimation()
                binding.imageAnimation.setImageDrawable(drawable)
            }
            .addFailureListener {
                // Failures are ignored
            }
    }

    private fun getLinkColoredText(): Spannable {
        val ppay = resources.getString(R.string.more_in_ppay)
        val ppayText = resources.getString(R.string.ppay_text)
        val spannable: Spannable = SpannableString(ppay)
        // ppayText must occur inside ppay. Otherwise indexOf returns -1 and setSpan throws. If
        // ppay is 27 chars and ppayText (7 chars) starts at 20, chars 20 to 27 turn blue.
        val startPosition = ppay.indexOf(ppayText)
        spannable.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.system_blue_light, null)),
            startPosition,
            startPosition + ppayText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        return spannable
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Every dismissal closes the payments flow, including the close button and the history
        // links.
        viewModel.closePayments()
        super.onDismiss(dialog)
    }

    /**
     * The sheet has no container of its own, so a screen opens over the activity, as the history
     * screen does, and Back removes it.
     */
    override fun openFragment(fragment: Fragment) {
        requireActivity().supportFragmentManager.beginTransaction()
            .setPrimaryNavigationFragment(fragment)
            .add(android.R.id.content, fragment, fragment.javaClass.simpleName)
            .addToBackStack(fragment.javaClass.simpleName)
            .commit()
    }

    override fun onDestroy() {
        // Pairs with initComponent; releases the shared PaymentsUiComponent from storage.
        releaseComponent()
        super.onDestroy()
    }

    /**
     * Injects viewModelFactory, which onViewCreated needs.
     */
    override fun initComponent() {
        component = getComponentStorage()
            .getOrCreateComponent(PaymentsUiComponent::class)
        component.inject(this)
    }

    override fun releaseComponent() {
        getComponentStorage().releaseComponent(PaymentsUiComponent::class)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the view is no longer referenced once it is destroyed.
        _binding = null
    }

    companion object {

        const val TAG = "PaymentsResults"

        private const val EXT_ACTIVE_ORDER = "EXT_ACTIVE_ORDER"
        private const val EXT_ORDER_ERROR = "EXT_ORDER_ERROR"
        private const val OUT_OF_DATE_ERROR_CODE = 3000094

        private const val EVENT_NAME_CALL_PROVIDER = "8 800 0000 000"
        private const val EVENT_NAME_HISTORY_PPR = "Подробнее в разделе PPR Pay"
        private const val EVENT_NAME_FEEDBACK = "Отправить информацию"

        private const val ANALYTIC_SCREEN_COMPLETED_FUEL = "Завершение заказа"
        private const val ANALYTIC_SCREEN_ORDER_CANCELED = "Заказ отменён"
        private const val ANALYTIC_SCREEN_ORDER_REFUSED = "Отказ"

        private const val ANALYTIC_CONTEXT_BARCODE = "Оплата по штрихкоду"
        private const val ANALYTIC_CONTEXT_TRK = "Оплата из машины"

        /**
         * Both arguments are optional and stored as Serializable. A null order gives a null state
         * and leads to the system-error layout.
         */
        fun createInstance(
            on: OrderNew? = null,
            e: PPayError? = null,
        ): PaymentsResultsBottomSheet {
            val paymentsResultsBottomSheet = PaymentsResultsBottomSheet()
            val bundle = Bundle()
            bundle.putSerializable(EXT_ACTIVE_ORDER, on)
            bundle.putSerializable(EXT_ORDER_ERROR, e)
            paymentsResultsBottomSheet.arguments = bundle
            return paymentsResultsBottomSheet
        }
    }
}
