/*
 * Lets the user edit a card's total spending limit, its period and, when permitted, an online
 * wallet balance, then sends the result to ChangeTotalLimitViewModel. Both inputs come in through
 * the fragment arguments, a LimitViewData and a permission flag, and are read lazily.
 * onViewCreated fills the form: text fields, switches, period chips and listeners. On save the
 * form is validated, an unlimited limit is encoded as 999999, an unchecked or disallowed wallet
 * becomes null, and the screen closes. Each field keeps its own MoneyTextWatcher, which is where
 * the numbers entered are read back from.
 */
package ru.evdenia.mobileapp.features.cards_ui.fragments

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.ViewModelProvider
import java.math.BigDecimal
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentChangeTotalLimitBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.cards.model.LimitPeriod
import ru.evdenia.mobileapp.features.cards_ui.di.CardsUiComponentApi
import ru.evdenia.mobileapp.features.cards_ui.view_model.ChangeTotalLimitViewModel
import ru.evdenia.mobileapp.features.cards_ui.view_model.factory.CardsViewModelFactory
import ru.evdenia.mobileapp.features.core_ui.animateInvisible
import ru.evdenia.mobileapp.features.core_ui.animateVisible
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.utils.text.MoneyTextWatcher
import ru.evdenia.mobileapp.features.core_ui.validator.Validation
import ru.evdenia.mobileapp.features.core_ui.validator.ValidatorResult
import ru.evdenia.mobileapp.features.core_ui.validator.impl.TextWatcherValidator
import ru.evdenia.mobileapp.features.core_ui.validator.rule.TextValidationRuleType
import ru.evdenia.mobileapp.features.home_ui.employee.view.limits.LimitViewData

class ChangeTotalLimitFragment : BaseFragment(R.layout.fragment_change_total_limit) {

    companion object {
        private const val EXT_LIMIT_DATA = "EXT_LIMIT_DATA"
        private const val EXT_CAN_CHANGE_WALLET_BALANCE = "EXT_CAN_CHANGE_WALLET_BALANCE"

        /**
         * The only way the shown code supplies the two arguments that limitData and
         * canChangeWalletBalance read later, so an instance built without it fails when
         * requireArguments is called.
         */
        fun createInstance(limitData: LimitViewData, canChangeWalletBalance: Boolean) =
            ChangeTotalLimitFragment().apply {
                setBundleExtras {
                    putSerializable(EXT_LIMIT_DATA, limitData)
                    putBoolean(EXT_CAN_CHANGE_WALLET_BALANCE, canChangeWalletBalance)
                }
            }
    }

    @Inject
    lateinit var viewModelFactory: CardsViewModelFactory

    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    private lateinit var viewModel: ChangeTotalLimitViewModel

    // Limit must be between 1 and 999998
    private val limitSizeValidator: TextWatcherValidator = Validation.textWatcherValidator {
        with(Validation) {
            addRule(TextValidationRuleType.Required())
            addRule(TextValidationRuleType.ValueInRange(1.0, 999998.0))
        }
    }

    // Wallet balance must be between 0 and 999998
    private val walletSizeValidator: TextWatcherValidator = Validation.textWatcherValidator {
        with(Validation) {
            addRule(TextValidationRuleType.Required())
            addRule(TextValidationRuleType.ValueInRange(0.0, 999998.0))
        }
    }

    private val binding by viewBinding(FragmentChangeTotalLimitBinding::bind)

    /**
     * Read on first access from onViewCreated onward; the cast throws if the stored value is not a
     * LimitViewData.
     */
    private val limitData by lazy {
        requireArguments().getSerializable(EXT_LIMIT_DATA) as LimitViewData
    }

    private val canChangeWalletBalance by lazy {
        requireArguments().getBoolean(EXT_CAN_CHANGE_WALLET_BALANCE, false)
    }

    /**
     * Each field needs its own watcher, because save, formDataIsValid and the calculator read
     * values back from the watcher and not from the EditText.
     */
    private val limitMoneyTextWatcher = MoneyTextWatcher(".", ",", false)
    private val walletMoneyTextWatcher = MoneyTextWatcher(".", ",", false)

    private fun initToolbar() = binding.apply {
        toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        // Returns true for every item, so all menu clicks count as handled; closeFlow is skipped
        // when flowNavigator is null.
        toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.closeFlow -> flowNavigator?.closeFlow()
            }
            true
        }
    }

    private fun initLimitEditText() = binding.apply {
        limitSizeValidator.attachTextInputLayout(limitInputLayout)
        limitEditText.addTextChangedListener(limitMoneyTextWatcher)

        // 999999 is the value save sends for an unlimited limit, so a size of 999999 or more shows
        // "0" (e.g. 999999 → "0", 1500 → "1500").
        if (limitData.size >= BigDecimal(999999)) {
            limitEditText.setText("0")
        } else {
            limitEditText.setText(limitData.size.toPlainString())
        }
    }

    private fun initWalletEditText() = binding.apply {
        walletSizeValidator.attachTextInputLayout(walletInputLayout)
        walletEditText.addTextChangedListener(walletMoneyTextWatcher)

        // A null balance or one of 999999 or more both show "0"; a balance of 250.50 is shown as
        // "250.50".
        if (limitData.onlineWalletBalance != null) {

            if ((limitData.onlineWalletBalance ?: BigDecimal.ZERO) < BigDecimal(999999)) {
                walletEditText.setText(limitData.onlineWalletBalance?.toPlainString())
            } else {
                walletEditText.setText("0")
            }
        } else {
            walletEditText.setText("0")
        }

        // Both buttons open the calculator with the current wallet text; only the operator passed
        // differs.
        increaseEkButton.setOnClickListener {
            openWalletCalculator(SimpleCalculatorBottomSheetDialogFragment.ExpressionType.PLUS)
        }

        decreaseEkButton.setOnClickListener {
            openWalletCalculator(SimpleCalculatorBottomSheetDialogFragment.ExpressionType.MINUS)
        }
    }

    private fun initUnlimitedSwitcher() = binding.apply {
        // The initial state is applied by a direct call before the listener is attached, so a
        // checked value that never changes still sets the right visibility.
        unlimitedSwitcher.isChecked = limitData.isUnlimited
        resolveLimitLayoutVisibility(unlimitedSwitcher.isChecked)
        unlimitedSwitcher.setOnCheckedChangeListener { _, isChecked ->
            resolveLimitLayoutVisibility(isChecked)
        }
    }

    private fun initWalletInfoButton() = binding.apply {
        walletInfoButton.setOnClickListener {
            val popUpView = layoutInflater
                .inflate(R.layout.view_popup_change_digital_wallet_info, null)

            // Passing true makes the popup focusable, so a touch outside it closes it as well.
            val popUp = PopupWindow(popUpView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )

            popUp.showAsDropDown(binding.walletSwitcherToggle)

            // A touch anywhere on the popup content closes it.
            popUpView.setOnTouchListener { v, _ ->
                v.performClick()
                popUp.dismiss()
                true
            }
        }
    }

    private fun initWalletLayout() = binding.apply {
        // When the flag is false, the wallet switcher and text field stay uninitialized and save
        // sends a null wallet no matter what the switch shows.
        if (canChangeWalletBalance) {
            walletLayout.visible()
            initWalletSwitcher()
            initWalletEditText()
        } else {
            walletLayout.gone()
        }
    }

    private fun initWalletSwitcher() = binding.apply {
        // A wallet counts as enabled whenever a balance exists, including a zero balance.
        walletSwitcher.isChecked =
            limitData.onlineWalletBalance != null
        resolveWalletLayoutVisibility(walletSwitcher.isChecked)

        walletSwitcher.setOnCheckedChangeListener { _, isChecked ->
            resolveWalletLayoutVisibility(isChecked)
        }

        // The whole toggle row flips the switch, and that fires the checked listener above.
        walletSwitcherToggle.setOnClickListener {
            walletSwitcher.isChecked = !walletSwitcher.isChecked
        }
    }

    private fun resolveWalletLayoutVisibility(hasEWallet: Boolean) {
        if (hasEWallet) {
            // The final visible or gone state is set in the animation's end callback, so the
            // view's visibility only settles when the animation finishes.
            binding.walletContainer.animateVisible {
                binding.walletContainer.visible()
            }
        } else {
            binding.walletContainer.animateInvisible {
                binding.walletContainer.gone()
            }
        }
    }

    private fun resolveLimitLayoutVisibility(isUnlimited: Boolean) {
        if (isUnlimited) {
            binding.limitValueLayout.animateInvisible {
                binding.limitValueLayout.gone()
            }
        } else {
            binding.limitValueLayout.animateVisible {
                binding.limitValueLayout.visible()
            }
        }
    }

    private fun initPeriodChips() = binding.apply {
        // If the period is not one of the three handled, no chip is checked and getPeriod returns
        // UNKNOWN unless the user picks one.
        val period = LimitPeriod.parse(limitData.periodId)
        when (period) {
            LimitPeriod.DAILY -> periodChipGroup.check(R.id.dailyPeriodChip)
            LimitPeriod.WEEKLY -> periodChipGroup.check(R.id.weeklyPeriodChip)
            LimitPeriod.MONTHLY -> periodChipGroup.check(R.id.monthlyPeriodChip)
            else -> {}
        }
    }

    private fun initSaveButton() = binding.apply {
        saveButton.setOnClickListener {
            if (formDataIsValid()) {
                // For example, unlimited checked gives 999999, whatever is typed; unchecked with
                // "12 500" gives the watcher's value.
                val limitSize = if (unlimitedSwitcher.isChecked) {
                    BigDecimal(999999)
                } else {
                    limitMoneyTextWatcher.getBigDecimal()
                }

                // Both conditions are needed: the switch may be checked from limitData even when
                // the wallet layout is hidden.
                val walletSize = if (walletSwitcher.isChecked && canChangeWalletBalance) {
                    walletMoneyTextWatcher.getBigDecimal()
                } else {
                    null
                }

                // The screen closes right after the request, without waiting for any result from
                // the view model.
                viewModel.applyTotalLimit(limitSize, getPeriod(), walletSize)

                requireActivity().onBackPressed()
            }
        }
    }

    /**
     * Maps the checked chip back to a period; no checked chip (-1) maps to UNKNOWN.
     */
    private fun getPeriod() = when (binding.periodChipGroup.checkedChipId) {
        R.id.dailyPeriodChip -> LimitPeriod.DAILY
        R.id.weeklyPeriodChip -> LimitPeriod.WEEKLY
        R.id.monthlyPeriodChip -> LimitPeriod.MONTHLY
        else -> LimitPeriod.UNKNOWN
    }

    private fun formDataIsValid() = binding.run {
        // The check short-circuits, so an unlimited limit skips the range rule and shows no error
        // on the hidden field. Spaces are removed first, so "12 500" is checked as 12500.
        val isLimitSizeValid = unlimitedSwitcher.isChecked || limitSizeValidator.validate(
            limitEditText.text.toString().replace(" ", ""), true
        ) == ValidatorResult.Valid

        // Uses the same condition as save, so a hidden or disabled wallet never blocks saving.
        val isWalletSizeValid = if (walletSwitcher.isChecked && canChangeWalletBalance) {
            walletSizeValidator.validate(
                walletEditText.text.toString().replace(" ", ""), true
            ) == ValidatorResult.Valid
        } else {
            true
        }

        return@run isLimitSizeValid && isWalletSizeValid
    }

    private fun openWalletCalculator(
        expType: SimpleCalculatorBottomSheetDialogFragment.ExpressionType
    ) {
        // The calculator starts from the watcher's raw text, and the last argument is the currency
        // symbol it shows.
        val calculatorFragment = SimpleCalculatorBottomSheetDialogFragment.createInstance(
            walletMoneyTextWatcher.getRawText(),
            expType,
            "₽"
        )

        // The result goes back through setText, so the money watcher formats it and getBigDecimal
        // sees it on save.
        calculatorFragment.callback = { walletSize ->
            binding.walletEditText.setText(walletSize.toPlainString())
        }

        // showNow commits the transaction at once instead of queueing it.
        calculatorFragment.showNow(childFragmentManager, calculatorFragment::class.java.simpleName)
    }

    override fun initComponent() {
        componentStorage.getOrCreateComponent(CardsUiComponentApi::class)
            .inject(this)
    }

    override fun releaseComponent() {
        componentStorage.releaseComponent(CardsUiComponentApi::class)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModelFactory must already be injected at this point, otherwise the lateinit access
        // throws.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ChangeTotalLimitViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The save listener goes on last, after every switch, field and chip it reads has been set
        // up.
        initToolbar()
        initLimitEditText()
        initUnlimitedSwitcher()
        initWalletLayout()
        initWalletInfoButton()
        initPeriodChips()
        initSaveButton()
    }
}
