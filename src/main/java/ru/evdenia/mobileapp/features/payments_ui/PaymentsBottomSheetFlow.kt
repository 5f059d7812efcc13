/*
 * Hosts a payments bottom sheet that shows one child screen at a time and either resumes an order
 * that is already active or starts a new order from a selected point. Arguments built by
 * createInstance are read in initUI, which runs in onViewCreated after the view model is created
 * and its observers are registered. Without an active order the view model is initialized with a
 * region found by the geocoder, and its point-config, open-cards and close-payments results decide
 * which screen openFragment shows next. openFragment chooses, per screen type, the flag passed to
 * replaceFragment and whether the sheet can be cancelled. Errors go through the injected resolver,
 * and dismissing the sheet clears the view model.
 */
package ru.evdenia.mobileapp.features.payments_ui

import android.content.DialogInterface
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Locale
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.BottomSheetPaymentsBinding
import ru.evdenia.mobileapp.driver.data.entity.Point
import ru.evdenia.mobileapp.features.auth_ui.view_model.PaymentsFlowViewModel
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFlowBottomSheetDialogFragment
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.payments.di.error.PaymentsError
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.OrderNew
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.OrderType
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.PPayError
import ru.evdenia.mobileapp.features.payments_ui.di.PaymentsUiComponent
import ru.evdenia.mobileapp.features.payments_ui.fragment.CreateOrderFragment
import ru.evdenia.mobileapp.features.payments_ui.fragment.PaymentsCardLimitsFragment
import ru.evdenia.mobileapp.features.payments_ui.fragment.PaymentsCheckPinFragment
import ru.evdenia.mobileapp.features.payments_ui.fragment.PaymentsSelectCardFragment
import ru.evdenia.mobileapp.features.payments_ui.fragment.barcode.PaymentsResultsBottomSheet
import ru.evdenia.mobileapp.features.payments_ui.fragment.barcode.ShowBarcodeFragment
import ru.evdenia.mobileapp.features.payments_ui.fragment.pay_from_car.PaymentsConfigurationWarnings
import ru.evdenia.mobileapp.features.payments_ui.fragment.pay_from_car.PaymentsConfirmOrderConfigurationFragment
import ru.evdenia.mobileapp.features.payments_ui.fragment.pay_from_car.PaymentsSelectAmountFragment
import ru.evdenia.mobileapp.features.payments_ui.fragment.pay_from_car.PaymentsSelectColumnFragment
import ru.evdenia.mobileapp.features.payments_ui.fragment.pay_from_car.PaymentsSelectServiceFragment
import ru.evdenia.mobileapp.features.payments_ui.fragment.pay_from_car.ShowTrkOrderFragment
import ru.evdenia.mobileapp.utils.ViewUtilsKt.getScreenHeight
import ru.evdenia.mobileapp.utils.ViewUtilsKt.toDp
import ru.evdenia.mobileapp.utils.hide

class PaymentsBottomSheetFlow : BaseFlowBottomSheetDialogFragment() {

    companion object {
        const val TAG = "PaymentsBottomSheetFlow"

        private const val EXT_ACTIVE_ORDER = "EXT_ACTIVE_ORDER"

        private const val EXT_SELECTED_POINT = "EXT_SELECTED_POINT"

        private const val EXT_ORDER_TYPE = "EXT_ORDER_TYPE"

        /**
         * activeOrder and selectedPoint default to null, while orderType must be given; all three
         * go into the arguments Bundle as Serializable values and are read back with safe casts in
         * initUI.
         */
        fun createInstance(
            activeOrder: OrderNew? = null,
            selectedPoint: Point? = null,
            orderType: OrderType
        ) =
            PaymentsBottomSheetFlow().apply {
                val args = Bundle().apply {
                    putSerializable(EXT_ACTIVE_ORDER, activeOrder)
                    putSerializable(EXT_SELECTED_POINT, selectedPoint)
                    putSerializable(EXT_ORDER_TYPE, orderType)
                }
                arguments = args

            }
    }

    private var _binding: BottomSheetPaymentsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window _binding is null and
     * this getter throws.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Assigned in onViewCreated, so openFragment branches that query it and onDismiss depend on
     * that call having run first.
     */
    private lateinit var viewModel: PaymentsFlowViewModel

    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    private lateinit var component: PaymentsUiComponent

    /**
     * Injection fills viewModelFactory and errorUiResolver, which onViewCreated and onHandleError
     * read.
     */
    override fun initComponent() {
        component = componentStorage.getOrCreateComponent(PaymentsUiComponent::class)
        component.inject(this)
    }

    override fun releaseComponent() {
        componentStorage.releaseComponent(PaymentsUiComponent::class)
    }

    override fun openFragment(fragment: Fragment) {
        // Reset on every call, so only the CreateOrderFragment branch leaves the sheet
        // non-cancellable, and the next screen opened restores cancelling; a fragment type not
        // matched below still gets this reset but no replacement.
        setCancelable(true)
        when (fragment) {
            is PaymentsSelectCardFragment -> {
                replaceFragment(fragment, false)
            }
            is PaymentsCardLimitsFragment -> {
                replaceFragment(fragment, true)
            }
            is PaymentsCheckPinFragment -> {
                // The PIN screen is shown only when pinTimeIsOver; otherwise the flow skips
                // straight to order creation through a recursive call, which then makes the sheet
                // non-cancellable.
                if (viewModel.pinTimeIsOver()) {
                    // The flag passed to replaceFragment depends on whether only one card exists.
                    if (viewModel.onlyOneCard()) {
                        replaceFragment(fragment, false)
                    } else {
                        replaceFragment(fragment, true)
                    }
                } else {
                    openFragment(
                        CreateOrderFragment.createInstance()
                    )
                }
            }
            is CreateOrderFragment -> {
                setCancelable(false)
                replaceFragment(fragment, false)
            }
            is ShowBarcodeFragment -> {
                replaceFragment(fragment, false)
            }
            is PaymentsConfigurationWarnings -> {
                replaceFragment(fragment, false)
            }
            is PaymentsSelectColumnFragment -> {
                // Same one-card rule as the PIN screen decides the replaceFragment flag.
                if (viewModel.onlyOneCard()) {
                    replaceFragment(fragment, false)
                } else {
                    replaceFragment(fragment, true)
                }
            }
            is PaymentsSelectServiceFragment -> {
                replaceFragment(fragment, true)
            }
            is PaymentsSelectAmountFragment -> {
                replaceFragment(fragment, true)
            }
            is PaymentsConfirmOrderConfigurationFragment -> {
                replaceFragment(fragment, true)
            }
            is ShowTrkOrderFragment -> {
                replaceFragment(fragment, false)
            }
        }
    }

    override fun onFlowBackPressed() {
        // Reads whichever child screen currently occupies the container.
        val currentFragment = childFragmentManager.findFragmentById(R.id.fragmentContainer)

        // On the order-creation and order-display screens, back closes the whole sheet instead of
        // going through the base back handling.
        if (currentFragment is CreateOrderFragment ||
            currentFragment is ShowBarcodeFragment ||
            currentFragment is ShowTrkOrderFragment
        ) {
            dismiss()
        } else {
            super.onFlowBackPressed()
        }
    }

    /**
     * Height and peek height both become the screen height minus 20.toDp; for example, if
     * getScreenHeight returns 2000 and 20.toDp returns 60, both are 1940. With null layout params
     * only the expanded state is set.
     */
    override fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        val behavior = bottomSheetDialog.behavior
        val layoutParams = binding.bottomSheetPayments.layoutParams
        var windowHeight: Int = getScreenHeight(binding.bottomSheetPayments)
        if (layoutParams != null) {
            layoutParams.height = (windowHeight - 20.toDp(requireContext()))
            behavior.setPeekHeight(layoutParams.height)
        }
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        // Assigning the params back makes the view lay out again with the new height.
        binding.bottomSheetPayments.layoutParams = layoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is scoped to this fragment, so child screens share it only through this
        // flow.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(PaymentsFlowViewModel::class.java)

        // Assumes the dialog is a BottomSheetDialog; any other dialog type throws
        // ClassCastException here.
        val dialog = dialog as BottomSheetDialog
        setupFullHeight(dialog)

        // Observers are tied to the view lifecycle, so they stop before onDestroyView nulls the
        // binding they touch.
        viewModel.observeConfigPoint(viewLifecycleOwner, Observer(::onLoadPointConfigResult))
        viewModel.observeClosePayments(viewLifecycleOwner, Observer(::onClosePaymentsResult))
        viewModel.observeOpenCards(viewLifecycleOwner, Observer(::onOpenCards))

        // Runs after the observers are registered so results posted by viewModel.initialize reach
        // the handlers.
        initUI()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = BottomSheetPaymentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun initUI() {
        // With null arguments nothing is started and the progress bar keeps its current state.
        arguments?.let { args ->
            val activeOrder = args.getSerializable(EXT_ACTIVE_ORDER) as? OrderNew

            val selectedPoint = args.getSerializable(EXT_SELECTED_POINT) as? Point

            // A missing or mismatched value falls back to COMMON.
            val orderType = args.getSerializable(EXT_ORDER_TYPE) as? OrderType ?: OrderType.COMMON

            // No active order means a new flow: the view model loads the point and reports back
            // through the observers; otherwise the existing order is shown directly.
            if (activeOrder == null) {
                val region = getRegion(selectedPoint)

                viewModel.initialize(selectedPoint, orderType, region)
            } else {
                hide(binding.progressBar)
                when (orderType) {
                    OrderType.COMMON -> {
                        openFragment(
                            ShowBarcodeFragment.newInstance(
                                activeOrder = activeOrder
                            )
                        )
                    }
                    OrderType.TRK -> {
                        openFragment(
                            ShowTrkOrderFragment.newInstance(
                                activeOrder = activeOrder
                            )
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    // Admin area of the point, else its locality; the point's own address when no locality is found
    @Suppress("DEPRECATION")
    private fun getRegion(selectedPoint: Point?): String {
        // A null point yields an empty region.
        if (selectedPoint == null) return ""

        var locality = ""
        var adminArea = ""

        // With no attached context the geocoder is skipped and the fallback to the point address
        // applies.
        context?.let {
            try {
                val geocoder = Geocoder(it, Locale.getDefault())
                // Blocking lookup of at most one result; an empty list makes get(0) throw, which
                // the catch below turns into empty values.
                val address: Address? = geocoder.getFromLocation(
                    selectedPoint.latitude, selectedPoint.longitude, 1
                )?.get(0)

                adminArea = address?.adminArea ?: ""
                locality = address?.locality ?: ""
            } catch (ex: Exception) {
                adminArea = ""
                locality = ""
            }
        }

        return when {
            // Example: locality "A" and adminArea "B" give "B"; locality "A" with no adminArea
            // gives "A"; an empty locality gives the point address even when adminArea is set.
            locality.isEmpty() -> selectedPoint.address ?: ""
            adminArea.isEmpty() -> locality
            else -> adminArea
        }
    }

    /**
     * Progress shows the spinner, errors go to onHandleError, and success hides the spinner and
     * opens a TRK screen.
     */
    private fun onLoadPointConfigResult(loadPointConfigResult: PaymentsFlowViewModel.LoadPointConfigResult) {
        when (loadPointConfigResult) {
            is PaymentsFlowViewModel.LoadPointConfigResult.Error -> onHandleError(loadPointConfigResult.throwable)
            is PaymentsFlowViewModel.LoadPointConfigResult.Progress -> binding.progressBar.visible()
            is PaymentsFlowViewModel.LoadPointConfigResult.SuccessPointConfig -> {
                hide(binding.progressBar)
                // postpay is nullable, so null counts as false; any of the three flags leads to
                // the warnings screen, otherwise straight to card selection.
                if (loadPointConfigResult.configPoint.postpay == true ||
                    loadPointConfigResult.configPoint.takePistolBefore ||
                    loadPointConfigResult.configPoint.orderBefore
                ) {
                    openFragment(
                        PaymentsConfigurationWarnings.createInstance(
                            loadPointConfigResult.configPoint, OrderType.TRK
                        )
                    )
                } else {
                    openFragment(
                        PaymentsSelectCardFragment.createInstance(OrderType.TRK)
                    )
                }
            }
        }
    }

    /**
     * PaymentsError shows a results sheet on the activity's fragment manager, so it stays visible
     * after this sheet closes, and the callback returns true; any other error dismisses this sheet
     * and returns false.
     */
    override fun onHandleError(throwable: Throwable) {

        errorUiResolver.resolveError(this, throwable) { error ->
            if (error is PaymentsError) {
                PaymentsResultsBottomSheet
                    .createInstance(e = PPayError(description = error.msg))
                    .show(requireActivity().supportFragmentManager, "PaymentsResults")
                true
            } else {
                dismiss()
                false
            }
        }

    }

    /**
     * Reached when the view model asks for card selection; hides the spinner first, since this can
     * follow initialize without a point-config result.
     */
    private fun onOpenCards(orderType: OrderType) {
        hide(binding.progressBar)
        openFragment(PaymentsSelectCardFragment.createInstance(orderType))
    }

    /**
     * Error shows its message in a results sheet and leaves this sheet open; Success closes the
     * flow; any other result is ignored.
     */
    private fun onClosePaymentsResult(closePaymentsResult: PaymentsFlowViewModel.ClosePaymentsResult) {
        if (closePaymentsResult is PaymentsFlowViewModel.ClosePaymentsResult.Error) {
            PaymentsResultsBottomSheet
                .createInstance(e = PPayError(description = closePaymentsResult.errorMessage))
                .show(requireActivity().supportFragmentManager, "PaymentsResults")
        } else if (closePaymentsResult is PaymentsFlowViewModel.ClosePaymentsResult.Success) {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not held.
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Clears view model state before the dialog's own dismiss handling.
        viewModel.clear()
        super.onDismiss(dialog)
    }
}
