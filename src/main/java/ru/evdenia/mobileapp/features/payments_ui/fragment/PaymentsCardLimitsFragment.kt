/*
 * Shows a payment card's product name, virtual-card marker and limits, with the card number as the
 * toolbar title. The arguments bundle carries an optional number, details and limits. When both
 * details and limits arrive they are drawn at once; otherwise the view model loads them by card
 * number and pushes results to onLoadCardResult. The binding exists only between onViewCreated and
 * onDestroyView, and viewModelFactory must be injected through initComponent before onCreate reads
 * it.
 */
package ru.evdenia.mobileapp.features.payments_ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentPaymentsCardLimitsBinding
import ru.evdenia.mobileapp.features.auth_ui.view_model.PaymentsCardLimitsViewModel
import ru.evdenia.mobileapp.features.auth_ui.view_model.PaymentsCardLimitsViewModel.LoadCardDetailsResult
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.home_ui.employee.view.cards.CardDetailsViewData
import ru.evdenia.mobileapp.features.home_ui.employee.view.limits.LimitsViewData
import ru.evdenia.mobileapp.features.payments_ui.di.PaymentsUiComponent

class PaymentsCardLimitsFragment : BaseFragment(R.layout.fragment_payments_card_limits) {

    companion object {
        private const val EXT_CARD_NUMBER = "EXT_CARD_NUMBER"
        private const val EXT_CARD_LIMITS = "EXT_CARD_LIMITS"
        private const val EXT_CARD_DETAILS = "EXT_CARD_DETAILS"

        /**
         * Every argument is optional, and a null value is still stored under its key.
         */
        fun createInstance(
            cardNumber: String? = null,
            cardDetails: CardDetailsViewData? = null,
            cardLimits: LimitsViewData? = null
        ) = PaymentsCardLimitsFragment().apply {
            arguments = Bundle().apply {
                putSerializable(EXT_CARD_NUMBER, cardNumber)
                putSerializable(EXT_CARD_DETAILS, cardDetails)
                putSerializable(EXT_CARD_LIMITS, cardLimits)
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var component: PaymentsUiComponent

    private lateinit var viewModel: PaymentsCardLimitsViewModel

    private val cardNumber by lazy {
        // A missing or null number reads back as an empty string, which is then passed to
        // loadCardDetails.
        arguments?.getString(EXT_CARD_NUMBER, "").orEmpty()
    }

    private val cardDetails by lazy {
        // as? turns a missing or wrong-typed value into null, which sends initUI down the loading
        // path.
        arguments?.getSerializable(EXT_CARD_DETAILS) as? CardDetailsViewData
    }

    private val cardLimits by lazy {
        arguments?.getSerializable(EXT_CARD_LIMITS) as? LimitsViewData
    }

    private var _binding: FragmentPaymentsCardLimitsBinding? = null
    /**
     * Throws if used outside the view lifecycle, because _binding is null there.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this, viewModelFactory).get(PaymentsCardLimitsViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = FragmentPaymentsCardLimitsBinding.bind(view)

        // The observer is tied to viewLifecycleOwner, so results are handled against the current
        // view rather than the fragment.
        viewModel.observeCard(
            viewLifecycleOwner,
            Observer(::onLoadCardResult)
        )

        initUI()
    }

    private fun initUI() {
        // Both values must be present. If only one was passed, it is ignored and the card is
        // loaded by number instead.
        if (cardLimits != null && cardDetails != null) {
            initCardDetailsView(cardDetails)
            initCardLimitsView(cardLimits)
        } else {
            viewModel.loadCardDetails(cardNumber)
        }
        initToolbar()
    }

    private fun initToolbar() {
        // Long card numbers are shown with a space after the first four characters
        (if (cardNumber.length >= 10) StringBuffer(cardNumber).insert(4, " ") else cardNumber)
            .also { binding.toolbar.title = it }

        binding.toolbar.setNavigationOnClickListener {
            // If there is no flowNavigator, the back button does nothing.
            flowNavigator?.onFlowBackPressed()
        }
    }

    private fun onLoadCardResult(loadCardsResult: LoadCardDetailsResult) {
        // Only Progress shows the shimmer placeholder. Success and Error both hide it and stop its
        // animation.
        when (loadCardsResult) {
            is LoadCardDetailsResult.Progress -> {
                binding.shimmerLayout.visible()
                binding.shimmerLayout.startShimmer()
            }
            is LoadCardDetailsResult.SuccessCard -> {
                binding.shimmerLayout.gone()
                binding.shimmerLayout.stopShimmer()
                initCardDetailsView(loadCardsResult.cardDetailsViewData)
                initCardLimitsView(loadCardsResult.limitsViewData)
            }
            is LoadCardDetailsResult.Error -> {
                binding.shimmerLayout.gone()
                binding.shimmerLayout.stopShimmer()

                // On error the card views keep whatever they showed before.
                paymentsErrorHandler?.onHandleError(loadCardsResult.throwable)
            }
        }
    }

    private fun initCardLimitsView(limitsViewData: LimitsViewData?) {
        // Null leaves the limits view untouched.
        limitsViewData?.let {
            binding.limitsView.setLimitsViewData(it)
        }
    }

    private fun initCardDetailsView(cardDetailsViewData: CardDetailsViewData?) {
        cardDetailsViewData?.let {
            binding.cardProduct.text = it.cardProductName
            // Visibility is set in both branches, so the icon always matches the current data.
            if (it.isVirtual) {
                binding.isVirtualIcon.visible()
            } else {
                binding.isVirtualIcon.gone()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clearing the reference stops the fragment from holding views after they are destroyed.
        _binding = null
    }

    override fun initComponent() {
        // The component is looked up by class, so an existing instance is reused, and
        // releaseComponent frees it.
        component = componentStorage.getOrCreateComponent(PaymentsUiComponent::class)
        component.inject(this)
    }

    override fun releaseComponent() {
        componentStorage.releaseComponent(PaymentsUiComponent::class)
    }
}
