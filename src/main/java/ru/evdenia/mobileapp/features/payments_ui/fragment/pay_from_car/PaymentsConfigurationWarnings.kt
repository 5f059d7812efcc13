/*
 * Fragment that shows the warning matching a station point's configuration, then opens card
 * selection with the order type. createInstance stores both values as serializable arguments. They
 * are read lazily on first use. On view creation, initUI shows at most one of three warnings and
 * sets the button text. The button passes orderType on to PaymentsSelectCardFragment through
 * flowNavigator.
 */
package ru.evdenia.mobileapp.features.payments_ui.fragment.pay_from_car

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentPaymentsConfigurationWarningsBinding
import ru.evdenia.mobileapp.driver.main.petrolpay.model.PointConfigDTO
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.OrderType
import ru.evdenia.mobileapp.features.payments_ui.di.PaymentsUiComponent
import ru.evdenia.mobileapp.features.payments_ui.fragment.PaymentsSelectCardFragment
import ru.evdenia.mobileapp.utils.hide
import ru.evdenia.mobileapp.utils.show

class PaymentsConfigurationWarnings :
    BaseFragment(R.layout.fragment_payments_configuration_warnings) {

    companion object {
        private const val EXT_POINT_CONFIGURATION = "EXT_POINT_CONFIGURATION"
        private const val EXT_ORDER_TYPE = "EXT_ORDER_TYPE"

        /**
         * Both values go into the arguments Bundle, so they survive the fragment being recreated.
         */
        fun createInstance(pointConfiguration: PointConfigDTO, orderType: OrderType): PaymentsConfigurationWarnings {
            return PaymentsConfigurationWarnings().apply {
                arguments = Bundle().apply {
                    putSerializable(EXT_POINT_CONFIGURATION, pointConfiguration)
                    putSerializable(EXT_ORDER_TYPE, orderType)
                }
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var component: PaymentsUiComponent
    /**
     * Evaluated once; yields null when there are no arguments or the key is absent.
     */
    private val pointConfiguration by lazy {
        arguments?.getSerializable(EXT_POINT_CONFIGURATION) as PointConfigDTO?
    }
    private val orderType by lazy {
        arguments?.getSerializable(EXT_ORDER_TYPE) as OrderType?
    }

    private var _binding: FragmentPaymentsConfigurationWarningsBinding? = null
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binds to the view that the base class inflates from the layout passed to its
        // constructor.
        _binding = FragmentPaymentsConfigurationWarningsBinding.bind(view)
        initUI()
    }

    private fun initUI() {
        // The first true flag wins. With postpay and takePistolBefore both true, only the postpay
        // warning shows. If no flag is true, visibility and button text stay as the layout defines
        // them.
        when {
            pointConfiguration?.postpay == true -> {
                show(binding.postpayWarning)
                hide(binding.dontTakePistolsWarning)
                hide(binding.takePistolsWarning)
                binding.btnNext.text = "Понятно"
            }
            pointConfiguration?.takePistolBefore == true -> {
                show(binding.takePistolsWarning)
                hide(binding.postpayWarning)
                hide(binding.dontTakePistolsWarning)
                binding.btnNext.text = "Готово"
            }
            pointConfiguration?.orderBefore == true -> {
                show(binding.dontTakePistolsWarning)
                hide(binding.postpayWarning)
                hide(binding.takePistolsWarning)
                binding.btnNext.text = "Понятно"
            }
        }
        with(binding) {
            btnNext.setOnClickListener {
                // Nothing happens when flowNavigator is null; a null orderType is passed on as is.
                flowNavigator?.openFragment(PaymentsSelectCardFragment.createInstance(orderType))
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so it is not kept past the view's lifetime.
        _binding = null
    }

    override fun initComponent() {
        // Gets the shared component from componentStorage, creating it if needed, and injects
        // viewModelFactory into this fragment.
        component = componentStorage.getOrCreateComponent(PaymentsUiComponent::class)
        component.inject(this)
    }

    override fun releaseComponent() {
        // Releases by the same class key used in initComponent.
        componentStorage.releaseComponent(PaymentsUiComponent::class)
    }
}
