/*
 * Shows a card's limits and lets the user edit, add, remove and save them. onCreate gets
 * ChangeLimitsViewModel from the injected factory and initializes it with the CardDto from the
 * arguments. onViewCreated subscribes two observers: one redraws the limit list, the other shows
 * save progress, success and errors. Each list render rebinds the limits view callbacks and the
 * add-service button, and sends edits through flowNavigator to ChangeTotalLimitFragment or
 * ChangeLimitFragment. viewModelFactory is lateinit, so the injection in initComponent has to
 * happen before onCreate reads it.
 */
package ru.evdenia.mobileapp.features.cards_ui.fragments

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentChangeLimitsBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.cards.model.dto.CardDto
import ru.evdenia.mobileapp.features.cards_ui.di.CardsUiComponentApi
import ru.evdenia.mobileapp.features.cards_ui.view_model.ChangeLimitsViewModel
import ru.evdenia.mobileapp.features.cards_ui.view_model.factory.CardsViewModelFactory
import ru.evdenia.mobileapp.features.core_ui.IOnBoardingPreferences
import ru.evdenia.mobileapp.features.core_ui.OnBoardingType
import ru.evdenia.mobileapp.features.core_ui.resolveVisibility
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.home_ui.employee.view.limits.LimitViewData
import ru.evdenia.mobileapp.features.home_ui.employee.view.limits.LimitsViewData

class ChangeLimitsFragment : BaseFragment(R.layout.fragment_change_limits) {

    companion object {
        private const val EXT_CARD = "EXT_CARD"

        /**
         * Puts the card in the arguments under EXT_CARD. cardDto reads it back with
         * getSerializable and casts it, so the key and the stored type must stay in step.
         */
        fun createInstance(dto: CardDto): ChangeLimitsFragment {
            return ChangeLimitsFragment().apply {
                arguments = bundleOf(EXT_CARD to dto)
            }
        }
    }

    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    @Inject
    lateinit var onBoardingPreferences: IOnBoardingPreferences

    @Inject
    lateinit var viewModelFactory: CardsViewModelFactory
    private lateinit var viewModel: ChangeLimitsViewModel

    private val cardDto: CardDto by lazy {
        // Requires the fragment to be built through createInstance; without arguments,
        // requireArguments throws.
        requireArguments().getSerializable(EXT_CARD) as CardDto
    }

    /**
     * Guards against repeated renders within one fragment instance, so the fake swipe plays at
     * most once here even before the preference change is seen.
     */
    private var requireFakeSwipeAnimation: Boolean = true

    private val binding: FragmentChangeLimitsBinding by viewBinding(FragmentChangeLimitsBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The provider is scoped to this fragment, and initialize is called on every onCreate with
        // the same card.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ChangeLimitsViewModel::class.java)
            .apply { initialize(cardDto) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // renderers never touch a stale binding.
        viewModel.observeViewState(viewLifecycleOwner, Observer { viewState -> renderViewState(viewState) })
        viewModel.observeChangeLimitViewState(viewLifecycleOwner, Observer { viewState -> renderChangeLimitViewState(viewState) })

        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        binding.saveButton.setOnClickListener { showSaveLimitConfirmationDialog() }
    }

    private fun showSaveLimitConfirmationDialog() {
        val title = "Сохранить изменения?"

        MaterialAlertDialogBuilder(requireContext())
            .setMessage(title)
            .setPositiveButton(R.string.save) { dialog, _ ->
                dialog?.dismiss()
                // Saving runs only from the positive button. Its outcome comes back through the
                // change-limit view state, not as a return value.
                viewModel.saveLimits(cardDto)
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog?.dismiss()
            }
            .show()
    }

    private fun initAddServiceButton(canChangeWalletBalance: Boolean) {
        binding.addServiceButton.setOnClickListener { openAddServiceScreen(canChangeWalletBalance) }
    }

    private fun openAddServiceScreen(canChangeWalletBalance: Boolean) {
        // Adding a service reuses the edit screen with an empty limit list and 0 in the slot where
        // the edit path passes mosParkInfo.
        val commonLimitId = binding.limitsView.generateCommonLimitId()
        flowNavigator?.openFragment(
            ChangeLimitFragment.createInstance(
                emptyList(),
                0,
                commonLimitId,
                cardDto.number,
                getString(R.string.cards_order_add_service),
                canChangeWalletBalance
            )
        )
    }

    private fun renderViewState(viewState: ChangeLimitsViewModel.ViewState) {
        // A state with null currentFromData leaves the displayed limits unchanged.
        viewState.currentFromData?.also { limitsData -> renderCardLimits(limitsData.limitViewData) }
    }

    private fun renderChangeLimitViewState(viewState: ChangeLimitsViewModel.ChangeLimitViewState): Unit {
        // Progress and content are shown as alternatives, never together.
        binding.progressBar.resolveVisibility(viewState.showProgress)
        binding.content.resolveVisibility(!viewState.showProgress)

        // On success the whole flow is closed. The throwable is still checked afterwards in the
        // same render.
        if (viewState.limitsSaved) {
            showToast("Лимиты сохранены")
            flowNavigator?.closeFlow()
        }

        viewState.throwable?.also { errorUiResolver.resolveError(this, it) }
    }

    private fun renderCardLimits(limitsViewData: LimitsViewData) {
        binding.limitsView.setLimitsViewData(limitsViewData)
        // The wallet flags are passed negated as canChangeWalletBalance. If the total limit has an
        // onlineWalletBalance, both the add-service and change-service screens get false.
        val hasTotalLimitWallet: Boolean = limitsViewData.totalLimit?.onlineWalletBalance != null
        // Only the first online group is inspected. Later online groups do not affect the flag.
        val hasServiceLimitWallet: Boolean =
            limitsViewData.limitGroupList.firstOrNull { it.isOnline }?.additionalLimits?.any { it.onlineWalletBalance != null } == true
        binding.limitsView.editLimitClickListener = { serviceLimits, mosParkInfo ->
            collapseLimitViews()

            // A single limit with id 0 is edited on the total limit screen
            if (serviceLimits.size == 1 && serviceLimits[0].id == 0L) {
                // For a list holding one limit with id 0, the total limit screen opens. For a list
                // such as one limit with id 5 plus non-null mosParkInfo, the service screen opens.
                // Any other case opens nothing, although the views have already been collapsed.
                flowNavigator?.openFragment(
                    ChangeTotalLimitFragment.createInstance(
                        serviceLimits[0],
                        !hasServiceLimitWallet
                    )
                )
            } else if (mosParkInfo != null) {
                flowNavigator?.openFragment(
                    ChangeLimitFragment.createInstance(
                        serviceLimits,
                        mosParkInfo,
                        binding.limitsView.generateCommonLimitId(),
                        cardDto.number,
                        getString(R.string.cards_order_change_service),
                        !hasTotalLimitWallet
                    )
                )
            }
        }

        // Rebound on every render so the click uses the wallet flag from the latest data.
        initAddServiceButton(!hasTotalLimitWallet)

        // Removal is handed straight to the view model with the view's data.
        binding.limitsView.removeLimitClickListener = { viewData -> viewModel.removeLimits(viewData) }

        checkSwipeToChangeLimitOnboarding()
    }

    private fun checkSwipeToChangeLimitOnboarding() {
        // The preference is disabled before the animation starts, so the onboarding is not offered
        // again on later screens.
        if (requireFakeSwipeAnimation && onBoardingPreferences.needShowOnBoardingType(OnBoardingType.SWIPE_TO_CHANGE_LIMIT)) {
            onBoardingPreferences.disableOnBoardingType(OnBoardingType.SWIPE_TO_CHANGE_LIMIT)
            requireFakeSwipeAnimation = false
            binding.limitsView.fakeSwipe()
        }
    }

    private fun collapseLimitViews() {
        binding.limitsView.collapseAllLimitViews()
    }

    override fun initComponent() {
        componentStorage
            .getOrCreateComponent(CardsUiComponentApi::class)
            .inject(this)
    }

    /**
     * Releases the component under the same key used in initComponent.
     */
    override fun releaseComponent() {
        componentStorage.releaseComponent(CardsUiComponentApi::class)
    }
}
