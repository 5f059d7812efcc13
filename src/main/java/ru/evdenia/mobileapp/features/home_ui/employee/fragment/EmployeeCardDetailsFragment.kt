/*
 * Shows one employee card's details and limits, using a card number passed in the fragment
 * arguments. onCreate builds the view model and hands it that number. onViewCreated binds the
 * layout and subscribes to two result streams, card loading and card blocking. Load results switch
 * between a shimmer placeholder and the content, and stop pull-to-refresh. Block results show or
 * hide a non-cancelable progress dialog. The settings sheet, reachable only after a successful
 * load, offers blocking the card (behind a confirmation dialog) and opening a card info screen.
 */
package ru.evdenia.mobileapp.features.home_ui.employee.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.dialogs.ProgressBarDialog
import ru.evdenia.mobileapp.databinding.FragmentEmployeeCardDetailsBinding
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.resolveVisibility
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseBottomSheetDialogFragment
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.home_ui.employee.di.EmployeeUiComponentApi
import ru.evdenia.mobileapp.features.home_ui.employee.view.cards.CardDetailsViewData
import ru.evdenia.mobileapp.features.home_ui.employee.view.cards.CardViewState
import ru.evdenia.mobileapp.features.home_ui.employee.view.limits.LimitsViewData
import ru.evdenia.mobileapp.features.home_ui.employee.view_model.EmployeeCardDetailsViewModel
import ru.evdenia.mobileapp.features.home_ui.employee.view_model.factory.EmployeeViewModelFactory
import ru.evdenia.mobileapp.features.home_ui.employee.view_model.result.BlockCardResult
import ru.evdenia.mobileapp.features.home_ui.employee.view_model.result.LoadCardResult
import ru.evdenia.mobileapp.features.transactions_ui.fragments.EmployeeTransactionsFlowFragment
import ru.evdenia.mobileapp.legacy_port.ILegacyFragmentPort

class EmployeeCardDetailsFragment :
    BaseFragment(R.layout.fragment_employee_card_details),
    ILegacyFragmentPort {

    /**
     * Both injected fields must be set by initComponent before onCreate runs, because onCreate
     * reads viewModelFactory and a lateinit read before assignment throws.
     */
    @Inject
    lateinit var viewModelFactory: EmployeeViewModelFactory

    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    private var _binding: FragmentEmployeeCardDetailsBinding? = null
    /**
     * Non-null only between onViewCreated and onDestroyView; checkNotNull throws
     * IllegalStateException if binding is read outside that window.
     */
    private val binding get() = checkNotNull(_binding)

    private var progressDialog: ProgressBarDialog? = null

    private lateinit var cardDetailsViewModel: EmployeeCardDetailsViewModel

    /**
     * Read on first use, which is onCreate; if the argument is missing or arguments are null, it
     * falls back to an empty string, and that value is also passed to the view model, the toolbar
     * and navigation.
     */
    private val cardNumber: String by lazy {
        arguments?.getString(EXT_CARD_NUMBER, "") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Made non-cancelable so the user cannot dismiss it while a block request is running; only
        // onBlockCardResult hides it.
        progressDialog = ProgressBarDialog(requireContext(), "driver").apply {
            setCancelable(false)
        }

        // Scoped to this fragment through ViewModelProvider, so the same instance is returned when
        // the fragment is recreated, and initialize is called again on each onCreate.
        cardDetailsViewModel = ViewModelProvider(this, viewModelFactory).get(EmployeeCardDetailsViewModel::class.java)
        cardDetailsViewModel.initialize(cardNumber)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = FragmentEmployeeCardDetailsBinding.bind(view)

        // Observing with viewLifecycleOwner detaches the callbacks when the view is destroyed, so
        // they never touch binding after _binding is cleared.
        cardDetailsViewModel.observeCard(viewLifecycleOwner, ::onLoadCardResult)
        cardDetailsViewModel.observeBlockCard(viewLifecycleOwner, ::onBlockCardResult)

        initToolbar()
        initOpenTransactionsButton()
        initSwipeToRefresh()
    }

    /**
     * Called on every successful load, replacing the previous click listener so the sheet always
     * gets the most recent card data.
     */
    private fun initOpenSettingsButton(cardDetailsViewData: CardDetailsViewData) {
        binding.openSettingsButton.setOnClickListener {
            showCardSettingsBottomSheet(cardDetailsViewData)
        }
    }

    private fun initOpenTransactionsButton() {
        binding.openTransactionsButton.setOnClickListener {
            // If flowNavigator is null, the click does nothing.
            flowNavigator?.openFragment(EmployeeTransactionsFlowFragment.createInstance(cardNumber))
        }
    }

    private fun initSwipeToRefresh() {
        binding.swipeToRefresh.setColorSchemeResources(R.color.colorAccent)
        // A refresh re-runs loadCard; the spinner is stopped only by the Error or Success branch
        // of onLoadCardResult.
        binding.swipeToRefresh.setOnRefreshListener {
            cardDetailsViewModel.loadCard()
        }
    }

    private fun initToolbar() {
        binding.toolbar.title = cardNumber
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun onBlockCardResult(blockCardResult: BlockCardResult) {
        // Both the Error and the Success branch dismiss the dialog that Progress showed, so it
        // never stays open after a request finishes.
        when (blockCardResult) {
            is BlockCardResult.Error -> {
                errorUiResolver.resolveError(this, blockCardResult.throwable)
                progressDialog?.dismiss()
            }
            BlockCardResult.Progress -> {
                progressDialog?.show()
            }
            is BlockCardResult.Success -> {
                progressDialog?.dismiss()
            }
        }
    }

    /**
     * Progress hides content behind the shimmer; on Error the content is shown again with whatever
     * it held before, since renderCard is not called.
     */
    private fun onLoadCardResult(loadCardResult: LoadCardResult) {
        when (loadCardResult) {
            is LoadCardResult.Error -> {
                errorUiResolver.resolveError(this, loadCardResult.throwable)
                binding.content.visible()
                binding.shimmerLayout.gone()
                binding.shimmerLayout.stopShimmer()
                binding.swipeToRefresh.isRefreshing = false
            }
            LoadCardResult.Progress -> {
                binding.content.gone()
                binding.shimmerLayout.visible()
                binding.shimmerLayout.startShimmer()
            }
            is LoadCardResult.Success -> {
                binding.content.visible()
                binding.shimmerLayout.gone()
                binding.shimmerLayout.stopShimmer()
                renderCard(cardDetailsViewData = loadCardResult.cardDetailsViewData, limitsViewData = loadCardResult.limitsViewData)
                binding.swipeToRefresh.isRefreshing = false
            }
        }
    }

    private fun renderCard(cardDetailsViewData: CardDetailsViewData, limitsViewData: LimitsViewData) {
        initCardDetailsView(cardDetailsViewData)
        initLimitsView(limitsViewData)
        initOpenSettingsButton(cardDetailsViewData)
    }

    private fun initCardDetailsView(cardDetailsViewData: CardDetailsViewData) {
        binding.cardDetailsView.setData(cardDetailsViewData)
    }

    private fun initLimitsView(limitsViewData: LimitsViewData) {
        binding.limitsView.setLimitsViewData(limitsViewData)
    }

    /**
     * The bottom sheet is rebuilt on every click, using the cardDetailsViewData captured at the
     * last successful load.
     */
    private fun showCardSettingsBottomSheet(cardDetailsViewData: CardDetailsViewData) {
        val config = BaseBottomSheetDialogFragment.BaseBottomSheetConfig(
            layoutId = R.layout.bottom_sheet_card_settings,
            title = "Настройки карты $cardNumber"
        )
        val bottomSheetDialog = BaseBottomSheetDialogFragment.createInstance(config)

        // showNow commits the transaction synchronously, so bottomSheetDialog.view exists on the
        // next lines. An asynchronous show would leave view null, and neither button would get a
        // listener.
        bottomSheetDialog.showNow(childFragmentManager, "BaseBottomSheetDialogFragment")

        val blockCardButton = bottomSheetDialog.view?.findViewById<View>(R.id.blockCardButton)
        // The block button's visibility depends on whether the card state is IN_WORK.
        blockCardButton?.resolveVisibility(cardDetailsViewData.cardState == CardViewState.IN_WORK)
        blockCardButton?.setOnClickListener {
            // The sheet is closed before the confirmation appears, so only the alert dialog is on
            // screen.
            bottomSheetDialog.dismiss()

            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.block_card)
                .setMessage(R.string.block_card_text)
                .setPositiveButton(R.string.yes_lock) { dialog, _ ->
                    dialog.dismiss()
                    // The outcome arrives through observeBlockCard and is handled by
                    // onBlockCardResult.
                    cardDetailsViewModel.blockCard()
                }
                .setNegativeButton(R.string.dlg_link_cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }

        bottomSheetDialog.view?.let { view ->
            view
                .findViewById<View>(R.id.getMoreInfoButton)
                ?.setOnClickListener {
                    bottomSheetDialog.dismiss()
                    // Uses the fragment's cardNumber, the same value shown in the sheet title.
                    openCardInfoFragment(cardNumber)
                }
        }
    }

    private fun openCardInfoFragment(cardNumber: String) {
        flowNavigator?.openFragment(AboutCardInfoFragment.createInstance(cardNumber))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the destroyed view hierarchy is not retained by the fragment.
        _binding = null
    }

    override fun initComponent() {
        componentStorage.getOrCreateComponent(EmployeeUiComponentApi::class)
            ?.inject(this)
    }

    override fun releaseComponent() {
        componentStorage.releaseComponent(EmployeeUiComponentApi::class)
    }

    override fun onBackPressed(): Boolean = false

    override fun onFragmentDestroyed() {
    }

    companion object {
        private const val EXT_CARD_NUMBER = "EXT_CARD_NUMBER"

        /**
         * The number is stored in arguments rather than a field, so it survives fragment
         * recreation and is read back by the cardNumber delegate.
         */
        fun createInstance(cardNumber: String): EmployeeCardDetailsFragment {
            val fragment = EmployeeCardDetailsFragment()
            val arguments = Bundle()
            arguments.putString(EXT_CARD_NUMBER, cardNumber)
            fragment.arguments = arguments
            return fragment
        }
    }
}
