/*
 * Shows the services and limits chosen for a card order, routes edits to other screens, confirms
 * the order and then shows a success screen. Data flows one way: the view model emits a ViewState,
 * and renderViewState redraws the limits view, rebinds click listeners, reports errors and shows
 * the success layout. One-shot parts of the state (error, card request) are consumed after use.
 * The shown request is therefore also kept in fields, saved to the bundle and re-rendered in
 * onViewCreated. The injected factory must be set before onCreate builds the view model, or the
 * lateinit access throws.
 */
package ru.evdenia.mobileapp.features.cards_ui.fragments

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentCardOrderLimitListBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.cards.model.CardsOrderFormData
import ru.evdenia.mobileapp.features.cards_ui.di.CardsUiComponentApi
import ru.evdenia.mobileapp.features.cards_ui.view_model.CardOrderServicesListViewModel
import ru.evdenia.mobileapp.features.cards_ui.view_model.factory.CardsViewModelFactory
import ru.evdenia.mobileapp.features.core_ui.IOnBoardingPreferences
import ru.evdenia.mobileapp.features.core_ui.OnBoardingType
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.resolveVisibility
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.home_ui.manager.view.limits.EditableLimitViewData
import ru.evdenia.mobileapp.features.home_ui.manager.view.limits.EditableLimitsViewData
import ru.evdenia.mobileapp.features.requests_ui.fragment.RequestDetailsFragment

class CardOrderLimitListFragment : BaseFragment(R.layout.fragment_card_order_limit_list) {

    private val binding by viewBinding(FragmentCardOrderLimitListBinding::bind)

    /**
     * Scoped to this fragment through ViewModelProvider, so the same instance survives view
     * recreation and configuration changes.
     */
    private lateinit var viewModel: CardOrderServicesListViewModel

    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    @Inject
    lateinit var viewModelFactory: CardsViewModelFactory

    @Inject
    lateinit var onBoardingPreferences: IOnBoardingPreferences

    /**
     * Limits the onboarding swipe hint to one run per fragment instance; the flag is not saved,
     * but the preference is disabled as well, so the hint does not come back.
     */
    private var requireFakeSwipeAnimation = true

    /**
     * Last shown success request, kept so the success layout is shown again after the view or
     * the fragment is recreated.
     */
    private var successRequestId: String? = null
    /**
     * Card count and virtual flag of the shown request, used to pick the plural title and the
     * delivery text when the success layout is redrawn.
     */
    private var successCardCount = 0
    private var successIsVirtual = false

    /**
     * Created disabled, so back works normally until the success layout is shown; once enabled,
     * back closes the whole flow instead of returning into the finished form.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            getFlowNavigator()?.closeFlow()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The keys exist only if a request was shown before saving; otherwise getString gives null
        // and the count and flag fall back to 0 and false.
        savedInstanceState?.let { state ->
            successRequestId = state.getString(KEY_SUCCESS_REQUEST_ID)
            successCardCount = state.getInt(KEY_SUCCESS_CARD_COUNT)
            successIsVirtual = state.getBoolean(KEY_SUCCESS_IS_VIRTUAL)
        }
        // Registered with the fragment as lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(this, backPressedCallback)

        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[CardOrderServicesListViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with the view lifecycle ties updates to the current view, so a recreated view
        // gets a fresh observer and no stale binding is touched.
        viewModel.observeViewState(viewLifecycleOwner, ::renderViewState)
        initToolbar()
        initAddServiceButton()
        // The card request in the ViewState has already been consumed, so the stored fields are
        // the only way the success layout returns after recreation.
        successRequestId?.let { requestId ->
            renderSuccessLayout(requestId, successCardCount, successIsVirtual)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        successRequestId?.let { requestId ->
            outState.putString(KEY_SUCCESS_REQUEST_ID, requestId)
            outState.putInt(KEY_SUCCESS_CARD_COUNT, successCardCount)
            outState.putBoolean(KEY_SUCCESS_IS_VIRTUAL, successIsVirtual)
        }
    }

    private fun initAddServiceButton() {
        binding.addServiceButton.setOnClickListener {
            // An empty limit list with current id 0L means a new service; the next id comes from
            // the limits view so it does not clash with existing groups.
            getFlowNavigator()?.openFragment(
                CardOrderChangeLimitFragment.createInstance(
                    limitsData = emptyList(),
                    currentCommonLimitId = 0L,
                    nextCommonLimitId = binding.limitsView.generateCommonLimitId(),
                    toolbarTitle = getString(R.string.cards_order_add_service)
                )
            )
        }
    }

    private fun renderViewState(viewState: CardOrderServicesListViewModel.ViewState) {
        // The next button is rebound only when form data is present; otherwise the previous
        // listener stays in place.
        viewState.formData?.let { formData ->
            binding.nextButton.setOnClickListener {
                hideKeyboard()
                showConfirmationDialog(formData)
            }
        }

        binding.progressBar.resolveVisibility(viewState.showProgress)

        viewState.limitsFromData?.limits?.takeIf { it.isNotEmpty() }?.let { limits ->
            binding.limitsView.setLimitsViewData(EditableLimitsViewData.mapFrom(limits))
            // The hint needs at least two limits and an enabled preference, which is disabled
            // before the animation, so e.g. a list of 3 triggers it once and a list of 1 never
            // does.
            if (requireFakeSwipeAnimation && limits.size > 1 && onBoardingPreferences.needShowOnBoardingType(
                    OnBoardingType.CARDS_ORDER_REMOVE_LIMIT
                )
            ) {
                onBoardingPreferences.disableOnBoardingType(OnBoardingType.CARDS_ORDER_REMOVE_LIMIT)
                requireFakeSwipeAnimation = false
                binding.limitsView.fakeSwipe()
            }

            binding.limitsView.changeLimitClickListener = { serviceList, totalLimit ->
                if (serviceList.size == 1 && serviceList.first().id == 0L) {
                    getFlowNavigator()?.openFragment(
                        CardOrderEnterTotalLimitFragment.createInstance(serviceList.first())
                    )
                } else {
                    if (totalLimit != null) {
                        getFlowNavigator()?.openFragment(
                            CardOrderChangeLimitFragment.createInstance(
                                limitsData = serviceList,
                                currentCommonLimitId = totalLimit,
                                nextCommonLimitId = binding.limitsView.generateCommonLimitId(),
                                toolbarTitle = getString(R.string.cards_order_change_service),
                            )
                        )
                    }
                }
            }

            binding.limitsView.removeLimitClickListener = { serviceList ->
                showRemoveServiceConfirmationDialog(serviceList)
            }

        } ?: run {
            // With no limits the view is reset to empty data and the change listener is removed.
            binding.limitsView.setLimitsViewData(EditableLimitsViewData(null, emptyList()))
            binding.limitsView.changeLimitClickListener = null
        }

        // Consuming the error after showing it keeps the next render from reporting it again.
        viewState.error?.let { error ->
            errorUiResolver.resolveError(this, error)
            viewModel.consumeError()
        }

        // Rendered once and then consumed; the fields set in renderSuccessLayout keep it visible
        // later.
        viewState.cardRequestViewState?.let { cardsRequestViewState ->
            renderSuccessLayout(
                requestId = cardsRequestViewState.requestId,
                cardCount = cardsRequestViewState.cardCount,
                isVirtual = cardsRequestViewState.isVirtual,
            )
            viewModel.consumeCardsRequest()
        }
    }

    /**
     * All ids of the swiped group are removed in one view model call, and only after the user
     * confirms.
     */
    private fun showRemoveServiceConfirmationDialog(serviceList: List<EditableLimitViewData>) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.cards_order_remove_service_confirmation_title)
            .setMessage(R.string.cards_order_remove_service_confirmation_message)
            .setPositiveButton(R.string.remove) { dialog, _ ->
                viewModel.removeServices(serviceList.map { it.id })
                dialog.dismiss()
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private fun renderSuccessLayout(requestId: String, cardCount: Int, isVirtual: Boolean) {
        // Stored first so onSaveInstanceState can persist the request even if the view is
        // destroyed before another render.
        successRequestId = requestId
        successCardCount = cardCount
        successIsVirtual = isVirtual
        binding.successLayout.visible()
        backPressedCallback.isEnabled = true

        // getQuantityString picks the plural form by cardCount and formats with requestId then
        // cardCount; for 3 cards and request "A1" both values go into the chosen pattern.
        if (isVirtual) {
            binding.successLayout.setTitleText(
                resources.getQuantityString(
                    R.plurals.cards_order_request_virtual_cards_success_pattern,
                    cardCount,
                    requestId,
                    cardCount,
                )
            )

            binding.successLayout.setDescriptionText(
                getString(R.string.cards_order_virtual_card_delivery_description)
            )
        } else {
            binding.successLayout.setTitleText(
                resources.getQuantityString(
                    R.plurals.cards_order_request_plastic_cards_success_pattern,
                    cardCount,
                    requestId,
                    cardCount,
                )
            )

            binding.successLayout.setDescriptionText(
                getString(R.string.cards_order_plastic_card_delivery_description)
            )
        }
        binding.successLayout.setOnRightActionClickListener {
            // Disabled before leaving so the callback no longer intercepts back on the following
            // screens.
            backPressedCallback.isEnabled = false
            getFlowNavigator()?.closeFlow()
        }

        binding.successLayout.setOnLeftActionClickListener {
            backPressedCallback.isEnabled = false
            getFlowNavigator()?.openFragment(RequestDetailsFragment.createInstance(requestId = requestId))
        }
    }

    private fun showConfirmationDialog(formData: CardsOrderFormData) {
        // Virtual cards are ordered straight from this dialog; plastic cards first need receiver
        // details, so the positive button opens that form instead of creating the order.
        if (formData.isVirtual) {
            MaterialAlertDialogBuilder(requireContext())
                .setMessage(
                    resources.getQuantityString(
                        R.plurals.cards_order_confirmation_message_pattern,
                        formData.cardsCount,
                        formData.cardsCount
                    )
                )
                .setPositiveButton(R.string.cards_order_send_request) { dialog, _ ->
                    viewModel.createOrder()
                    dialog.dismiss()
                }
                .setNegativeButton("Отмена") { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        } else {
            MaterialAlertDialogBuilder(requireContext())
                .setMessage(
                    resources.getQuantityString(
                        R.plurals.cards_order_confirmation_message_pattern,
                        formData.cardsCount,
                        formData.cardsCount
                    )
                )
                .setPositiveButton(getString(R.string.resume)) { dialog, _ ->
                    dialog.dismiss()
                    getFlowNavigator()?.openFragment(EnterCardReceiverInfoFragment.createInstance())
                }
                .setNegativeButton(R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }
    }

    private fun initToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            // Goes through the activity's back dispatch, so the enabled callback also applies to
            // the toolbar arrow.
            requireActivity().onBackPressed()
        }
        binding.toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.closeFlow) {
                getFlowNavigator()?.closeFlow()
            }
            // Returns true for every item, marking each click as handled even when it is not the
            // close item.
            true
        }
    }

    override fun initComponent() {
        // Obtains the shared cards UI component and injects this fragment's lateinit fields;
        // releaseComponent hands it back to the same storage.
        getComponentStorage().getOrCreateComponent(CardsUiComponentApi::class).inject(this)
    }

    override fun releaseComponent() {
        getComponentStorage().releaseComponent(CardsUiComponentApi::class)
    }

    companion object {
        fun createInstance() = CardOrderLimitListFragment()

        /**
         * Bundle keys for the shown success request, written together in onSaveInstanceState and
         * read together in onCreate.
         */
        private const val KEY_SUCCESS_REQUEST_ID = "success_request_id"
        private const val KEY_SUCCESS_CARD_COUNT = "success_card_count"
        private const val KEY_SUCCESS_IS_VIRTUAL = "success_is_virtual"
    }
}
