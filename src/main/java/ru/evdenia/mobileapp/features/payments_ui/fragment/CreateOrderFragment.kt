/*
 * Starts creating a payment order as soon as its view exists and then routes the outcome. Progress
 * shows a spinner. A created order opens ShowBarcodeFragment or ShowTrkOrderFragment, depending on
 * the order type. Missing data shows a blocking dialog that steps the flow back, and errors go to
 * the shared payments error handler. Dependencies come from PaymentsUiComponent through
 * initComponent, and results are observed per view lifecycle.
 */
package ru.evdenia.mobileapp.features.payments_ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentCreateOrderBinding
import ru.evdenia.mobileapp.features.auth_ui.view_model.CreateOrderViewModel
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.OrderType
import ru.evdenia.mobileapp.features.payments_ui.di.PaymentsUiComponent
import ru.evdenia.mobileapp.features.payments_ui.fragment.barcode.ShowBarcodeFragment
import ru.evdenia.mobileapp.features.payments_ui.fragment.pay_from_car.ShowTrkOrderFragment
import ru.evdenia.mobileapp.utils.hide
import ru.evdenia.mobileapp.utils.show

class CreateOrderFragment : BaseFragment(R.layout.fragment_create_order) {

    private lateinit var component: PaymentsUiComponent

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: CreateOrderViewModel

    private var _binding: FragmentCreateOrderBinding? = null

    /**
     * This is valid only between onViewCreated and onDestroyView; reading it outside that window
     * throws NullPointerException.
     */
    private val binding: FragmentCreateOrderBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModelFactory must already be injected here, so initComponent has to run before
        // onCreate; otherwise the lateinit read throws.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(CreateOrderViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = FragmentCreateOrderBinding.bind(view)
        // Observation uses viewLifecycleOwner, so it is tied to the current view rather than to
        // the fragment as a whole.
        viewModel.observeCreateOrderResults(viewLifecycleOwner, ::onCreateOrderResult)
        // This runs on every onViewCreated, so each recreated view requests a new order.
        viewModel.createOrder()
    }

    override fun initComponent() {
        component =
            componentStorage.getOrCreateComponent<PaymentsUiComponent>(PaymentsUiComponent::class)
        component.inject(this)
    }

    override fun releaseComponent() {
        componentStorage.releaseComponent(PaymentsUiComponent::class)
    }

    private fun onCreateOrderResult(createOrderResult: CreateOrderViewModel.CreateOrderResult) {
        when (createOrderResult) {

            is CreateOrderViewModel.CreateOrderResult.Error -> {
                paymentsErrorHandler?.onHandleError(createOrderResult.throwable)
            }

            is CreateOrderViewModel.CreateOrderResult.Progress -> {
                binding.progressBar.show()
            }

            is CreateOrderViewModel.CreateOrderResult.SuccessOrderCreated -> {
                // A null orderConfiguration, or any type other than COMMON or TRK, falls into
                // else. Nothing navigates, and the progress bar stays as it was.
                when (createOrderResult.orderConfiguration?.orderType) {
                    OrderType.COMMON -> {
                        // При создании заказа получили номер заказа для оплаты по штрихкоду
                        flowNavigator?.openFragment(
                            ShowBarcodeFragment.newInstance(
                                createOrderResult.orderId,
                                createOrderResult.cardNumber
                            )
                        )
                    }
                    OrderType.TRK -> {
                        // При создании заказа получили конфигурацию заказа оплаты с заправки
                        flowNavigator?.openFragment(
                            ShowTrkOrderFragment.newInstance(
                                createOrderResult.orderId,
                                createOrderResult.cardNumber,
                                createOrderResult.orderConfiguration
                            )
                        )
                    }
                    else -> {
                        // Nothing to do here
                    }
                }
            }

            is CreateOrderViewModel.CreateOrderResult.DataError -> {
                // The dialog cannot be cancelled, so its only exit is the button, which dismisses
                // it and steps the flow back.
                binding.progressBar.hide()
                MaterialAlertDialogBuilder(requireContext(), R.style.MonochromeAlertDialogTheme)
                    .setMessage(getString(R.string.payments_message_have_no_data_for_order))
                    .setPositiveButton("Понятно") { di, _ ->
                        di.dismiss()
                        flowNavigator?.onFlowBackPressed()
                    }
                    .setCancelable(false)
                    .show()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared so the fragment does not hold the destroyed view hierarchy.
        _binding = null
    }

    companion object {

        fun createInstance(): CreateOrderFragment {
            return CreateOrderFragment()
        }
    }
}
