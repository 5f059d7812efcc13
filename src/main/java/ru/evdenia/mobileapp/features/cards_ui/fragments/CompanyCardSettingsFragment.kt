/*
 * Shows the settings screen for one company card, with its bound employee, phone, department and
 * car, and buttons to block, unblock, reset the PIN counter and move the card between the main,
 * archive and postponed lists. The card arrives through the arguments bundle built by
 * createInstance. onCreate obtains two view models from the injected factory, and onViewCreated
 * subscribes to both. renderViewState redraws everything, and each redraw rebinds the click
 * handlers. A handler checks the permission flag, asks for confirmation in a dialog and then calls
 * companyCardsModel, whose results come back through onCardActionResult. That method hides the
 * progress bar, shows an outcome dialog and, on success, passes the card number to the settings
 * view model.
 */
package ru.evdenia.mobileapp.features.cards_ui.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentCompanyCardSettingsBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.CardState
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.ListType
import ru.evdenia.mobileapp.features.analytics.trackAnalyticEvent
import ru.evdenia.mobileapp.features.analytics.events.ElementClickEvent
import ru.evdenia.mobileapp.features.cards.model.dto.CardDto
import ru.evdenia.mobileapp.features.cards_ui.di.CardsUiComponentApi
import ru.evdenia.mobileapp.features.cards_ui.fragments.card_binding.CardBindingFlowFragment
import ru.evdenia.mobileapp.features.cards_ui.view_model.CompanyCardSettingsViewModel
import ru.evdenia.mobileapp.features.cards_ui.view_model.CompanyCardsViewModel
import ru.evdenia.mobileapp.features.cards_ui.view_model.factory.CardsViewModelFactory
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.navigation.AppNavigator
import ru.evdenia.mobileapp.features.home_ui.employee.view.cards.CardViewState

/**
 * Injected fields must be filled by initComponent before onCreate runs, because onCreate reads
 * viewModelFactory to build both view models.
 */
class CompanyCardSettingsFragment :
    BaseFragment(R.layout.fragment_company_card_settings) {
    companion object {

        /**
         * Bundle key written by createInstance and read back by cardFromExtra; both sides must use
         * this same constant.
         */
        private const val EXT_CARD_DTO = "EXT_CARD_DTO"

        /**
         * Stores the card in the arguments bundle through bundleOf. cardFromExtra reads it back
         * with getSerializable and a cast, so a fragment built any other way, without this
         * argument, fails on first access to the card.
         */
        fun createInstance(cardDto: CardDto): CompanyCardSettingsFragment {
            val fragment = CompanyCardSettingsFragment()
            fragment.arguments = bundleOf(
                EXT_CARD_DTO to cardDto
            )
            return fragment
        }
    }

    /**
     * View binding is valid only while the view exists, which is why every observer below is tied
     * to viewLifecycleOwner.
     */
    private val binding by viewBinding(FragmentCompanyCardSettingsBinding::bind)

    @Inject
    lateinit var viewModelFactory: CardsViewModelFactory

    /**
     * Resolved lazily on first use, then fixed for the fragment's life. requireArguments throws if
     * no arguments were set, and the non-null cast fails if the key is absent. The value is the
     * fallback card whenever the view state carries none, and its number is the one every success
     * result reports.
     */
    private val cardFromExtra: CardDto by lazy {
        requireArguments().getSerializable(EXT_CARD_DTO) as CardDto
    }

    /**
     * Both view models are assigned in onCreate and come from a provider scoped to this fragment,
     * so they outlive view recreation but not the fragment itself.
     */
    private lateinit var viewModel: CompanyCardSettingsViewModel
    private lateinit var companyCardsModel: CompanyCardsViewModel

    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both view models use the same factory and owner, so the order of these two calls does
        // not matter, but both must finish before onViewCreated observes them.
        viewModel = ViewModelProvider(this, viewModelFactory).get(CompanyCardSettingsViewModel::class.java)
        companyCardsModel = ViewModelProvider(this, viewModelFactory).get(CompanyCardsViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observing with viewLifecycleOwner means renderViewState and onCardActionResult only run
        // while the view and its binding exist.
        viewModel.observeViewState(viewLifecycleOwner, ::renderViewState)
        companyCardsModel.observeToCardActionResult(viewLifecycleOwner, ::onCardActionResult)
        // The toolbar's back arrow delegates to the activity's back handling instead of popping a
        // fragment directly.
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
    }


    /**
     * Toggles the progress bar from showProgress and then renders the card. The view state's card
     * wins when present, and otherwise the argument card is shown. For example, a first state with
     * cardDto = null and canManageCards = true draws the argument card with the management buttons
     * enabled.
     */
    private fun renderViewState(viewState: CompanyCardSettingsViewModel.ViewState) {
        val canManageCards = viewState.canManageCards
        if (viewState.showProgress) {
            binding.progressBar.visible()
        } else {
            binding.progressBar.gone()
        }
        // renderEmployeeCardBinding returns Unit, which is never null, so the run branch executes
        // only when viewState.cardDto itself is null.
        viewState.cardDto
            ?.let {
                renderEmployeeCardBinding(canManageCards, it)
            } ?: kotlin.run {
            renderEmployeeCardBinding(canManageCards, cardFromExtra)
        }
    }

    /**
     * Exactly one of the block and unlock buttons is visible. States IN_WORK and
     * IN_UNBLOCK_PROCESS show block, and every other state value shows unlock.
     */
    private fun renderCardActions(canManageCards: Boolean, card: CardDto) {
        if (card.stateId == CardState.IN_WORK.value || card.stateId == CardState.IN_UNBLOCK_PROCESS.value) {
            binding.blockCardButton.visible()
            binding.unlockCardButton.gone()
        } else {
            binding.unlockCardButton.visible()
            binding.blockCardButton.gone()
        }

        // Picks the move button's icon and label to mirror the target chosen later in
        // moveCardToAnotherList. In MAIN, archiving takes priority over postponing. When a MAIN
        // card allows neither, the button keeps whatever icon and text it already had.
        when (card.listType) {
            ListType.MAIN -> {
                if (card.canBeArchived()) {
                    binding.moveCardToButton.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_move_to_inbox_green_24, 0, 0, 0
                    )
                    binding.moveCardToButton.setText(R.string.card_action_move_to_archive)
                } else if (card.canBePostponed()) {
                    binding.moveCardToButton.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_archive_green_24, 0, 0, 0
                    )
                    binding.moveCardToButton.setText(R.string.card_action_move_to_postponed)
                }
            }
            ListType.ARCHIVE, ListType.POSTPONED -> {
                binding.moveCardToButton.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_unarchive_green_24, 0, 0, 0
                )
                binding.moveCardToButton.setText(R.string.card_action_move_to_main)
            }
            // A card with no list type leaves the move button untouched, matching the no-op branch
            // in moveCardToAnotherList.
            null -> Unit
        }

        // Listeners are reassigned on every render, replacing the previous ones, so each click
        // uses the card and permission flag from the latest view state.
        setOnClickListeners(canManageCards, card)
    }

    /**
     * Wires the four action buttons. The reset PIN, unlock and block handlers log their analytics
     * event before any permission or state check, so a click is tracked even when the action is
     * refused.
     */
    private fun setOnClickListeners(
        canManageCards: Boolean,
        card: CardDto
    ) {
        binding.moveCardToButton.setOnClickListener {
            moveCardToAnotherList(canManageCards, card)
        }
        binding.resetPinButton.setOnClickListener {
            trackAnalyticEvent(
                ElementClickEvent(
                    elementName = "Сбросить счётчик ПИН",
                    screenName = "Список карт сотрудников",
                    contextName = "Действия с картой"
                )
            )
            resetCardPin(canManageCards, card)
        }
        binding.unlockCardButton.setOnClickListener {
            trackAnalyticEvent(
                ElementClickEvent(
                    elementName = "Разблокировать",
                    screenName = "Список карт сотрудников",
                    contextName = "Действия с картой"
                )
            )
            // Unlocking needs canBeUnblocked. If it fails, only a card in the blocking process
            // state gets an explanatory message. Any other state yields a null reason, so the
            // dialog shows just its title.
            if (card.canBeUnblocked()) {
                unlockCard(canManageCards, card)
            } else {
                val reason = when (card.stateId) {
                    CardViewState.IN_BLOCKING_PROCESS.value -> getString(R.string.card_action_card_in_blocking_process)
                    else -> null
                }
                showCardActionNotAvailable(reason)
            }
        }
        binding.blockCardButton.setOnClickListener {
            trackAnalyticEvent(
                ElementClickEvent(
                    elementName = "Заблокировать",
                    screenName = "Список карт сотрудников",
                    contextName = "Действия с картой"
                )
            )
            // Mirror of the unlock handler: blocking needs canBeBlocked, and only the unlocking
            // process state supplies a reason text.
            if (card.canBeBlocked()) {
                blockCard(canManageCards, card)
            } else {
                val reason = when (card.stateId) {
                    CardViewState.IN_UNLOCKING_PROCESS.value -> getString(R.string.card_action_card_in_unlocking_process)
                    else -> null
                }
                showCardActionNotAvailable(reason)
            }
        }
    }

    /**
     * Renders the action buttons first, then fills four info rows: employee, phone, department and
     * car. Each row shows a fixed placeholder text when its data is missing.
     */
    private fun renderEmployeeCardBinding(canManageCards: Boolean, card: CardDto) {
        renderCardActions(canManageCards, card)

        // The name check uses isNullOrEmpty while the phone check uses isNullOrBlank, so a name of
        // only spaces counts as present but a phone of only spaces shows the placeholder.
        if (!card.employeeDto?.name.isNullOrEmpty()) {
            binding.nameTextView.text = card.employeeDto?.name
            // With a bound employee and management rights, only the change button is shown. The
            // edit and change listeners both open the employee chooser for this card number.
            if (canManageCards) {
                binding.chooseEmployeeButton.gone()
                binding.editEmployeeButton.gone()
                binding.changeEmployeeButton.visible()
                binding.editEmployeeButton.setOnClickListener {
                    openEmployeeChooseScreen(card.number)
                }
                binding.changeEmployeeButton.setOnClickListener {
                    openEmployeeChooseScreen(card.number)
                }
            } else {
                binding.chooseEmployeeButton.gone()
                binding.editEmployeeButton.gone()
                binding.changeEmployeeButton.gone()
            }
        } else {
            binding.nameTextView.text = "Сотрудник не привязан"
            // Without a bound employee, managers get only the choose button. Without rights, all
            // three employee buttons are hidden whether or not an employee is bound.
            if (canManageCards) {
                binding.chooseEmployeeButton.visible()
                binding.editEmployeeButton.gone()
                binding.changeEmployeeButton.gone()
                binding.chooseEmployeeButton.setOnClickListener {
                    openEmployeeChooseScreen(card.number)
                }
            } else {
                binding.chooseEmployeeButton.gone()
                binding.editEmployeeButton.gone()
                binding.changeEmployeeButton.gone()
            }
        }
        if (!card.employeeDto?.phone.isNullOrBlank()) {
            binding.phoneTextView.text = card.employeeDto?.phone
        } else {
            binding.phoneTextView.text = "Номер не привязан"
        }
        // The department text is the parent name and the name joined by ": ". For example,
        // parentName "Sales" and name "North" give "Sales: North", and a null parentName gives
        // just "North".
        if (!card.department?.name.isNullOrEmpty()) {
            val departmentName = mutableListOf<String>()
            card.department?.parentName?.let {
                departmentName.add(it)
            }
            departmentName.add(card.department?.name ?: "")
            binding.departmentNameTextView.text = departmentName.joinToString(": ")
        } else {
            binding.departmentNameTextView.text = "Отдел не привязан"
        }
        if (card.car != null) {
            // A missing model name is replaced by a fixed placeholder. Model "X" with number "A1"
            // renders as "X, A1".
            binding.carTextView.text = "${card.car?.modelName ?: "- не задана -"}, ${card.car?.carNumber}"
        } else {
            binding.carTextView.text = "Автомобиль не привязан"
        }
    }

    /**
     * The title is always set, and the message is added only when a reason exists. The dialog's
     * single button just dismisses it.
     */
    private fun showCardActionNotAvailable(reason: String?) {
        MaterialAlertDialogBuilder(requireContext())
            .run {
                setTitle(R.string.card_action_not_available)
                if (reason != null) {
                    setMessage(reason)
                }
                setPositiveButton(R.string.understand) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                show()
            }
    }

    /**
     * Shown by every action method when canManageCards is false, in place of the confirmation
     * dialog.
     */
    private fun showActionNotAllowedDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .run {
                setMessage(R.string.card_action_permission_error)
                setPositiveButton(R.string.understand) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                show()
            }
    }

    /**
     * Calls blockCard on the view model only after the positive button is pressed. Its outcome
     * reaches the screen later through onCardActionResult as BlockSuccess or BlockError.
     */
    private fun blockCard(canManageCards: Boolean, card: CardDto) {
        if (canManageCards) {
            MaterialAlertDialogBuilder(requireContext())
                .run {
                    setMessage(R.string.card_action_block_card_confirmation)
                    setPositiveButton(R.string.block) { dialog: DialogInterface, _: Int ->
                        companyCardsModel.blockCard(card.number)
                        dialog.dismiss()
                    }
                    setNegativeButton(R.string.cancel) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                }
                .show()
        } else {
            showActionNotAllowedDialog()
        }
    }

    /**
     * Same confirm-then-call pattern as blockCard. Its outcome arrives as UnlockSuccess or
     * UnlockError.
     */
    private fun unlockCard(canManageCards: Boolean, card: CardDto) {
        if (canManageCards) {
            MaterialAlertDialogBuilder(requireContext())
                .run {
                    setMessage(R.string.card_action_unlock_card_confirmation)
                    setPositiveButton(R.string.unlock) { dialog: DialogInterface, _: Int ->
                        companyCardsModel.unlockCard(card.number)
                        dialog.dismiss()
                    }
                    setNegativeButton(R.string.cancel) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                }
                .show()
        } else {
            showActionNotAllowedDialog()
        }
    }

    /**
     * Same pattern. Its outcome arrives as ResetPinSuccess, ResetPinAlreadyReset or ResetPinError.
     */
    private fun resetCardPin(canManageCards: Boolean, card: CardDto) {
        if (canManageCards) {
            MaterialAlertDialogBuilder(requireContext())
                .run {
                    setMessage(R.string.card_action_card_reset_pin_confirmation)
                    setPositiveButton(R.string.reset) { dialog: DialogInterface, _: Int ->
                        companyCardsModel.resetCardPin(card.number)
                        dialog.dismiss()
                    }
                    setNegativeButton(R.string.cancel) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                }
                .show()
        } else {
            showActionNotAllowedDialog()
        }
    }

    /**
     * Chooses the target list. A MAIN card goes to ARCHIVE if it can be archived, otherwise to
     * POSTPONED if it can be postponed, otherwise nowhere. ARCHIVE and POSTPONED cards go back to
     * MAIN. Unlike the other buttons, analytics are logged only once a confirmation dialog is
     * about to open.
     */
    private fun moveCardToAnotherList(canManageCards: Boolean, card: CardDto) {
        if (canManageCards) {
            when (card.listType) {
                ListType.MAIN -> {
                    if (card.canBeArchived()) {
                        trackAnalyticEvent(
                            ElementClickEvent(
                                elementName = "Переместить в архив",
                                screenName = "Список карт сотрудников",
                                contextName = "Действия с картой"
                            )
                        )
                        MaterialAlertDialogBuilder(requireContext())
                            .run {
                                setMessage(R.string.card_action_move_card_to_archive_confirmation)
                                setPositiveButton(R.string.move) { dialog: DialogInterface, _: Int ->
                                    companyCardsModel.moveCardToAnotherList(card.number, ListType.ARCHIVE)
                                    dialog.dismiss()
                                }
                                setNegativeButton(R.string.cancel) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                            }
                            .show()
                    } else if (card.canBePostponed()) {
                        trackAnalyticEvent(
                            ElementClickEvent(
                                elementName = "Переместить в отложенные",
                                screenName = "Список карт сотрудников",
                                contextName = "Действия с картой"
                            )
                        )
                        MaterialAlertDialogBuilder(requireContext())
                            .run {
                                setMessage(R.string.card_action_move_card_to_postponed_confirmation)
                                setPositiveButton(R.string.move) { dialog: DialogInterface, _: Int ->
                                    companyCardsModel.moveCardToAnotherList(card.number, ListType.POSTPONED)
                                    dialog.dismiss()
                                }
                                setNegativeButton(R.string.cancel) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                            }
                            .show()
                    }
                }
                ListType.ARCHIVE, ListType.POSTPONED -> {

                    trackAnalyticEvent(
                        ElementClickEvent(
                            elementName = "Переместить в основные",
                            screenName = "Список карт сотрудников",
                            contextName = "Действия с картой"
                        )
                    )
                    MaterialAlertDialogBuilder(requireContext())
                        .run {
                            setMessage(R.string.card_action_move_card_to_main_confirmation)
                            setPositiveButton(R.string.move) { dialog: DialogInterface, _: Int ->
                                companyCardsModel.moveCardToAnotherList(card.number, ListType.MAIN)
                                dialog.dismiss()
                            }
                            setNegativeButton(R.string.cancel) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                        }
                        .show()
                }
                null -> Unit
            }
        } else {
            showActionNotAllowedDialog()
        }
    }

    /**
     * Progress shows the bar, and every other handled result hides it. Only the four success
     * results call notifyChangeCardEvent, always with the argument card's number even if the view
     * state later supplied another card. Errors and ResetPinAlreadyReset do not call it.
     */
    private fun onCardActionResult(result: CompanyCardsViewModel.CardActionResult) {
        when (result) {
            CompanyCardsViewModel.CardActionResult.Progress -> binding.progressBar.visible()
            is CompanyCardsViewModel.CardActionResult.ResetPinSuccess -> {
                viewModel.notifyChangeCardEvent(cardFromExtra.number)
                binding.progressBar.gone()
                showCardPinAlreadyResetDialog()
            }
            is CompanyCardsViewModel.CardActionResult.ResetPinError -> {
                binding.progressBar.gone()
                // The lambda returns true after showing its own support dialog for an
                // IllegalStateException, and false for every other error type.
                errorUiResolver.resolveError(this, result.throwable) {
                    when(it) {
                        is IllegalStateException -> {
                            MaterialAlertDialogBuilder(requireContext())
                                .run {
                                    setMessage(R.string.card_action_reset_pin_error)
                                    // The dialog is dismissed before navigating. AppNavigator is
                                    // built on demand from the current activity and parent
                                    // fragment manager to start the support call.
                                    setPositiveButton(R.string.call) { dialog: DialogInterface, _: Int ->
                                        dialog.dismiss()
                                        AppNavigator(requireActivity(), parentFragmentManager)
                                            .callSupport()
                                    }
                                    setNeutralButton(R.string.close) { dialog: DialogInterface, _: Int ->
                                        dialog.dismiss()
                                    }
                                }
                                .show()
                            true
                        }
                        else -> false
                    }
                }
            }
            is CompanyCardsViewModel.CardActionResult.ResetPinAlreadyReset -> {
                binding.progressBar.gone()
                // Shows the same dialog as a successful reset, but without notifyChangeCardEvent.
                showCardPinAlreadyResetDialog()
            }
            is CompanyCardsViewModel.CardActionResult.UnlockError -> {
                binding.progressBar.gone()
                errorUiResolver.resolveError(this, result.throwable)
            }
            is CompanyCardsViewModel.CardActionResult.UnlockSuccess -> {
                binding.progressBar.gone()
                MaterialAlertDialogBuilder(requireContext())
                    .run {
                        setMessage(R.string.card_action_card_unlock_success)
                        setPositiveButton(R.string.understand) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                        show()
                    }
                viewModel.notifyChangeCardEvent(cardFromExtra.number)
            }
            is CompanyCardsViewModel.CardActionResult.BlockError -> {
                binding.progressBar.gone()
                errorUiResolver.resolveError(this, result.throwable)
            }
            is CompanyCardsViewModel.CardActionResult.BlockSuccess -> {
                binding.progressBar.gone()
                MaterialAlertDialogBuilder(requireContext())
                    .run {
                        setMessage(R.string.card_action_card_block_success)
                        setPositiveButton(R.string.understand) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                        show()
                    }
                viewModel.notifyChangeCardEvent(cardFromExtra.number)
            }
            is CompanyCardsViewModel.CardActionResult.MoveToListError -> {
                binding.progressBar.gone()
                errorUiResolver.resolveError(this, result.throwable)
            }
            is CompanyCardsViewModel.CardActionResult.MoveToListSuccess -> {
                binding.progressBar.gone()
                viewModel.notifyChangeCardEvent(cardFromExtra.number)
                MaterialAlertDialogBuilder(requireContext())
                    .run {
                        // The when is exhaustive over the three list types. The chosen name is
                        // lowercased and inserted into the pattern string, so ARCHIVE puts the
                        // lowercased archive label into the moved-to-list message.
                        val destinationListName = when (result.listType) {
                            ListType.MAIN -> getString(R.string.main_m)
                            ListType.ARCHIVE -> getString(R.string.archive)
                            ListType.POSTPONED -> getString(R.string.postponed)
                        }
                        setMessage(
                            getString(
                                R.string.card_action_moved_to_list_pattern,
                                destinationListName.lowercase()
                            )
                        )
                        setPositiveButton(R.string.understand) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                        show()
                    }
            }
            else -> Unit
        }
    }

    /**
     * Hides the progress bar itself before showing the dialog, so both result branches that call
     * it leave the bar hidden.
     */
    private fun showCardPinAlreadyResetDialog() {
        binding.progressBar.gone()
        MaterialAlertDialogBuilder(requireContext())
            .run {
                setTitle(R.string.card_action_pin_code_reset)
                setMessage(R.string.card_action_pin_code_reset_description)
                setPositiveButton(R.string.understand) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                }
                show()
            }
    }

    /**
     * flowNavigator is nullable. When it is null the call is skipped and no chooser opens.
     */
    private fun openEmployeeChooseScreen(cardNumber: String) {
        flowNavigator?.openFragment(CardBindingFlowFragment.createInstance(cardNumber))
    }

    /**
     * Gets the shared CardsUiComponentApi component, creating it if needed, and injects this
     * fragment's fields. releaseComponent frees it under the same class key.
     */
    override fun initComponent() {
        componentStorage.getOrCreateComponent(CardsUiComponentApi::class).inject(this)
    }

    override fun releaseComponent() {
        componentStorage.releaseComponent(CardsUiComponentApi::class)
    }
}
