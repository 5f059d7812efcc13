/*
 * Shows an order for confirmation and sends the user on to the PIN check. On view creation it
 * binds the layout, gets the view model from the injected factory, subscribes to two view-model
 * streams and then asks for the order configuration. Each configuration that arrives fills the
 * order view and starts a service load for its card number. The service result either sends the
 * error to the handler or sets up the rules link's bottom sheet. The binding only exists between
 * onViewCreated and onDestroyView.
 */
package ru.evdenia.mobileapp.features.payments_ui.fragment.pay_from_car

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentPaymentsConfirmOrderConfigurationBinding
import ru.evdenia.mobileapp.driver.main.map.mapYandex.bottom_sheet.BottomSheetPpayHelp
import ru.evdenia.mobileapp.features.auth_ui.view_model.PaymentsConfirmOrderConfigurationViewModel
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.payments.di.error.PaymentsError
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.OrderConfiguration
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.ServiceGroup
import ru.evdenia.mobileapp.features.payments_ui.di.PaymentsUiComponent
import ru.evdenia.mobileapp.features.payments_ui.fragment.PaymentsCheckPinFragment

class PaymentsConfirmOrderConfigurationFragment :
    BaseFragment(R.layout.fragment_payments_confirm_order_configuration) {

    private var _binding: FragmentPaymentsConfirmOrderConfigurationBinding? = null

    private lateinit var component: PaymentsUiComponent

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: PaymentsConfirmOrderConfigurationViewModel

    /**
     * viewModelFactory is set only by this inject call, so it must run before onViewCreated uses
     * the factory.
     */
    override fun initComponent() {
        component = componentStorage.getOrCreateComponent(PaymentsUiComponent::class)
        component.inject(this)
    }

    override fun releaseComponent() {
        componentStorage.releaseComponent(PaymentsUiComponent::class)
    }

    /**
     * Throws a NullPointerException if read before the view is bound or after onDestroyView clears
     * it.
     */
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = FragmentPaymentsConfirmOrderConfigurationBinding.bind(view)
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[PaymentsConfirmOrderConfigurationViewModel::class.java]

        // Both observers are registered with viewLifecycleOwner, so they follow the view's
        // lifecycle, not the fragment's.
        viewModel.observeOrderConfiguration(viewLifecycleOwner) { renderOrderConfiguration(it) }
        viewModel.observeGetServiceResult(viewLifecycleOwner) { onLoadServiceResult(it) }
        initUI()
    }

    private fun initUI() {
        // Starts the chain: configuration, then renderOrderConfiguration, then loadServices, then
        // onLoadServiceResult.
        viewModel.getOrderConfiguration()

        binding.toolbar.setNavigationOnClickListener {
            flowNavigator?.onFlowBackPressed()
        }

        binding.btnNext.setOnClickListener {
            flowNavigator?.openFragment(PaymentsCheckPinFragment.createInstance(true))
        }
        setLinkColor()
    }

    private fun onLoadServiceResult(loadServiceResult: PaymentsConfirmOrderConfigurationViewModel.GetServiceResult) {
        when (loadServiceResult) {
            is PaymentsConfirmOrderConfigurationViewModel.GetServiceResult.Error -> {
                paymentsErrorHandler?.onHandleError(loadServiceResult.throwable)
                // A PaymentsError is only passed to the handler; any other throwable also closes
                // payments.
                if (loadServiceResult.throwable !is PaymentsError) {
                    viewModel.closePayments()
                }
            }
            is PaymentsConfirmOrderConfigurationViewModel.GetServiceResult.Success -> {
                // Becomes a Boolean: true only when a selected service exists and its group equals
                // ServiceGroup.GAS.id; a null selection gives false.
                val selectedServiceWithGroup = loadServiceResult.selectedServiceWithGroup
                    .let {
                        it?.group == ServiceGroup.GAS.id
                    }
                // The click handler is set only on success, and each later success replaces it
                // with the newer flag.
                binding.rulesPpayLink.setOnClickListener {
                    BottomSheetPpayHelp.newInstance(selectedServiceWithGroup)
                        .show(requireActivity().supportFragmentManager, "BottomSheetPpayHelp")
                }
            }
        }
    }

    private fun setLinkColor() {
        val text = resources.getString(R.string.rulesPPayLabel)
        val linkString = resources.getString(R.string.rulesText)
        val spannString = SpannableString(text)

        // rulesText must occur inside rulesPPayLabel, and only its first occurrence is coloured.
        // For example, with the label "Read the rules" and the link "rules", the span covers
        // indices 9 to 14.
        val linkStartIndex = text.indexOf(linkString)
        val linkEndIndex = linkStartIndex + linkString.length

        spannString.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.system_blue_light, null)),
            linkStartIndex,
            linkEndIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.rulesPpayLink.text = spannString
    }

    private fun renderOrderConfiguration(orderConfiguration: OrderConfiguration) {
        // Services are reloaded for the card number every time a configuration is emitted.
        viewModel.loadServices(orderConfiguration.cardNumber)
        binding.orderSettingsView.initCardDetails(orderConfiguration.selectedCard)
        binding.orderSettingsView.initOrderSettings(
            column = orderConfiguration.column,
            service = orderConfiguration.service,
            amount = orderConfiguration.amount,
            volume = orderConfiguration.volume
        )
        binding.orderSettingsView.initPointDetails(orderConfiguration.selectedPoint)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding here stops destroyed views
        // from being held.
        _binding = null
    }

    companion object {
        /**
         * No arguments are passed; the screen gets all its data from the view model.
         */
        fun createInstance(): PaymentsConfirmOrderConfigurationFragment =
            PaymentsConfirmOrderConfigurationFragment()
    }
}
