/*
 * Shows the services of the gas column picked earlier in the pay-from-car flow as a single-choice
 * list, with each entry enabled only when the card's limits allow it. onViewCreated gets two view
 * models, subscribes to their results, and then initUI starts both loads for the selected card
 * number. The services result stores hasGasService and shows or hides the gas warning. The
 * card-details result switches between the progress bar and the list, and on success it hands the
 * limits to the view model and renders the list. Tapping an entry selects the service and opens
 * the amount screen.
 */
package ru.evdenia.mobileapp.features.payments_ui.fragment.pay_from_car

import android.os.Bundle
import android.text.SpannableString
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.select.getSelectExtension
import com.mikepenz.itemanimators.AlphaCrossFadeAnimator
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentPaymentsSelectServiceBinding
import ru.evdenia.mobileapp.driver.main.map.mapYandex.bottom_sheet.BottomSheetPpayHelp
import ru.evdenia.mobileapp.driver.main.petrolpay.model.GasColumnDTO
import ru.evdenia.mobileapp.features.analytics.trackAnalyticEvent
import ru.evdenia.mobileapp.features.analytics.events.ElementClickEvent
import ru.evdenia.mobileapp.features.auth_ui.view_model.PaymentsCardLimitsViewModel
import ru.evdenia.mobileapp.features.auth_ui.view_model.PaymentsSelectServiceViewModel
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.home_ui.employee.view.limits.LimitsViewData
import ru.evdenia.mobileapp.features.payments.di.error.PaymentsError
import ru.evdenia.mobileapp.features.payments_ui.di.PaymentsUiComponent
import ru.evdenia.mobileapp.features.payments_ui.item.ServiceDtoItem
import ru.evdenia.mobileapp.manager.ui.MarginItemDecoration
import ru.evdenia.mobileapp.utils.ViewUtilsKt

class PaymentsSelectServiceFragment :
    BaseFragment(R.layout.fragment_payments_select_service) {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var component: PaymentsUiComponent

    private lateinit var viewModel: PaymentsSelectServiceViewModel

    private lateinit var limitsViewModel: PaymentsCardLimitsViewModel

    private var _binding: FragmentPaymentsSelectServiceBinding? = null
    /**
     * Throws IllegalStateException if used before onViewCreated binds the view or after
     * onDestroyView clears it.
     */
    private val binding get() = checkNotNull(_binding)

    val itemAdapter = ItemAdapter<ServiceDtoItem>()
    val fastAdapter = FastAdapter.with(itemAdapter)

    /**
     * Stays false until a Success services result arrives, so tapping the rules link earlier opens
     * the bottom sheet with false.
     */
    var hasGasService: Boolean = false

    override fun initComponent() {
        // Reuses or creates the component stored under this class key, and releaseComponent drops
        // the same key; inject must run before onViewCreated reads viewModelFactory.
        component = getComponentStorage().getOrCreateComponent(PaymentsUiComponent::class)
        component.inject(this)
    }

    override fun releaseComponent() {
        getComponentStorage().releaseComponent(PaymentsUiComponent::class)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = FragmentPaymentsSelectServiceBinding.bind(view)

        // Both view models come from the same injected factory and are scoped to this fragment.
        viewModel = ViewModelProvider(this, viewModelFactory)[PaymentsSelectServiceViewModel::class.java]

        limitsViewModel = ViewModelProvider(this, viewModelFactory)[PaymentsCardLimitsViewModel::class.java]
        // Both subscriptions are made before initUI starts the loads whose results they handle,
        // and are tied to the view lifecycle.
        limitsViewModel.observeCard(viewLifecycleOwner, ::onLoadCardResult)
        viewModel.observeHasGasService(viewLifecycleOwner, ::onLoadServicesResult)

        initUI()
    }

    private fun onLoadServicesResult(loadServicesResult: PaymentsSelectServiceViewModel.GetServicesResult) {
        when (loadServicesResult) {
            is PaymentsSelectServiceViewModel.GetServicesResult.Progress -> {
            }

            is PaymentsSelectServiceViewModel.GetServicesResult.Error -> {
                // Every error goes to the handler, but only errors that are not PaymentsError also
                // close the payments flow.
                paymentsErrorHandler?.onHandleError(loadServicesResult.throwable)
                if (loadServicesResult.throwable !is PaymentsError) {
                    viewModel.closePayments()
                }
            }

            is PaymentsSelectServiceViewModel.GetServicesResult.Success -> {
                hasGasService = loadServicesResult.hasGasServices
                if (hasGasService){
                    binding.warningAboutGas.visible()
                }else{
                    binding.warningAboutGas.gone()
                }
            }
            else -> {}
        }
    }

    private fun initUI() {
        binding.toolbar.setNavigationOnClickListener {
            trackAnalyticEvent(
                    event = ElementClickEvent(
                            elementName = "Назад",
                            screenName = "Выберите топливо",
                            contextName = "Оплата из машины"
                    )
            )
            flowNavigator?.onFlowBackPressed()
        }

        // If there is no selected card or it has no number, neither load starts, so the progress
        // bar never appears and the list stays empty.
        viewModel.getOrderConfiguration().selectedCard?.cardNumber?.let {
            viewModel.loadServices(it)
            limitsViewModel.loadCardDetails(it)
        }

        setLinkColor()

        binding.rulesPpayLink.setOnClickListener {

            trackAnalyticEvent(
                event = ElementClickEvent(
                    elementName = "Согласны с правилами заправки",
                    screenName = "Выберите топливо",
                    contextName = "Оплата из машины"
                )
            )

            BottomSheetPpayHelp.newInstance(hasGasService).show(
                requireActivity().supportFragmentManager,
                "BottomSheetPpayHelp",
            )
        }
    }

    private fun setLinkColor() {
        val originalText = resources.getString(R.string.rulesPPayLabel)
        val originalString = resources.getString(R.string.rulesText)
        val mySpannable = SpannableString(originalText)

        val i = originalText.indexOf(originalString)
        mySpannable.setSpan(
            ForegroundColorSpan(
                resources.getColor(
                    R.color.system_blue_light,
                    null
                )
            ), i, i + originalString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.rulesPpayLink.text = mySpannable
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The view is gone, so the binding reference is cleared and later binding access fails
        // fast.
        _binding = null
    }

    private fun onLoadCardResult(loadCardsResult: PaymentsCardLimitsViewModel.LoadCardDetailsResult) {
        when (loadCardsResult) {
            is PaymentsCardLimitsViewModel.LoadCardDetailsResult.Error -> {
                // On error only the progress bar hides, and the list stays gone from the earlier
                // Progress state.
                binding.progressBar.gone()
                paymentsErrorHandler?.onHandleError(loadCardsResult.throwable)
            }

            is PaymentsCardLimitsViewModel.LoadCardDetailsResult.Progress -> {
                // The list is hidden while card details load and is shown again only on
                // SuccessCard.
                binding.selectServiceLayout.gone()
                binding.progressBar.visible()
            }

            is PaymentsCardLimitsViewModel.LoadCardDetailsResult.SuccessCard -> {
                binding.progressBar.gone()
                binding.selectServiceLayout.visible()

                // Limits are stored in the view model before rendering, so that getLimits in the
                // click handler returns them.
                viewModel.updateLimits(loadCardsResult.limitsViewData)
                renderServices(viewModel.getOrderConfiguration().column, loadCardsResult.limitsViewData)
            }

            else -> {}
        }
    }

    private fun renderServices(
        column: GasColumnDTO?,
        limits: LimitsViewData
    ) {
        // With no column or no services, nothing is rendered and the adapter is not attached.
        val services = column?.services ?: return
        binding.selectServiceLayout.adapter = fastAdapter
        binding.selectServiceLayout.itemAnimator = AlphaCrossFadeAnimator()
        binding.selectServiceLayout.itemAnimator?.addDuration = 300
        binding.selectServiceLayout.itemAnimator?.removeDuration = 300
        val marginHorizontal = with(ViewUtilsKt) { 14.toDp(requireContext()) }
        val marginItemDecoration = MarginItemDecoration(
            marginHorizontal
        )

        binding.selectServiceLayout.addItemDecoration(marginItemDecoration)
        // Clearing first means a later SuccessCard replaces the list instead of adding to it.
        itemAdapter.clear()

        itemAdapter.add(
            services.map { service ->
                val dtoItem = ServiceDtoItem(service!!)
                // A service can be chosen only if some limit group has a limit for it
                val isPriceAvailable =
                    limits.limitGroupList.filter { limitGroupViewData ->
                        limitGroupViewData.additionalLimits.any { serviceLimit ->
                            serviceLimit.id?.toInt() == service.id
                        }
                    }.isNotEmpty()
                // An entry is clickable only if some limit group has an additional limit whose id,
                // converted with toInt, equals the service id, and the service is active; for
                // example, a limit id that converts to 5 matches service 5, but the entry stays
                // disabled if that service is inactive.
                dtoItem.isSelectable = isPriceAvailable && service.active
                dtoItem.isEnabled = isPriceAvailable && service.active
                dtoItem
            }
        )

        // One selection at a time, with no deselection by tapping again, and the item is rebound
        // when its selection changes.
        val selectExtension = fastAdapter.getSelectExtension()
        selectExtension.multiSelect = false
        selectExtension.allowDeselection = false
        selectExtension.isSelectable = true
        selectExtension.selectWithItemUpdate = true
        fastAdapter.onClickListener = { _, _, item: ServiceDtoItem, _ ->
            viewModel.selectService(item.service)

            flowNavigator?.openFragment(
                PaymentsSelectAmountFragment.createInstance(
                    viewModel.getLimits()
                )
            )

            false
        }
    }

    companion object {
        /**
         * Takes no arguments because the screen reads its card and column from the view model's
         * order configuration.
         */
        fun createInstance(): PaymentsSelectServiceFragment {
            return PaymentsSelectServiceFragment()
        }
    }
}
