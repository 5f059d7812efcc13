/*
 * Shows a screen for editing a card's total limit: an amount, an unlimited switch and a daily or
 * monthly period. Its starting values come from an EditableLimitViewData passed through
 * createInstance. onViewCreated sets up the toolbar, amount field, switch, chips and save button.
 * On save, the chosen period and either the value 999999 (unlimited) or a validated amount from 1
 * to 999998 go to the view model, and the screen then navigates back. The view model is built in
 * onCreate from the injected factory, so injection must have happened by then.
 */
package ru.evdenia.mobileapp.features.cards_ui.fragments

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import java.math.BigDecimal

import javax.inject.Inject

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentCardOrderEnterTotalLimitBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.cards.model.LimitPeriod
import ru.evdenia.mobileapp.features.cards_ui.di.CardsUiComponentApi
import ru.evdenia.mobileapp.features.cards_ui.view_model.CardOrderEnterTotalLimitViewModel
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
import ru.evdenia.mobileapp.features.home_ui.manager.view.limits.EditableLimitViewData

class CardOrderEnterTotalLimitFragment :
    BaseFragment(R.layout.fragment_card_order_enter_total_limit) {

    @Inject
    lateinit var viewModelFactory: CardsViewModelFactory

    private lateinit var viewModel: CardOrderEnterTotalLimitViewModel

    /**
     * Read on first access from the arguments written by createInstance; the cast is non-nullable,
     * so a missing argument throws.
     */
    private val limitData: EditableLimitViewData by lazy {
        arguments?.getSerializable(EXT_LIMIT_DATA) as EditableLimitViewData
    }

    private val binding: FragmentCardOrderEnterTotalLimitBinding by viewBinding(
        FragmentCardOrderEnterTotalLimitBinding::bind
    )

    override fun initComponent() {
        getComponentStorage().getOrCreateComponent(CardsUiComponentApi::class).inject(this)
    }

    override fun releaseComponent() {
        getComponentStorage().releaseComponent(CardsUiComponentApi::class)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, so the same instance is returned again while
        // the fragment lives.
        viewModel = ViewModelProvider(this, viewModelFactory).get(CardOrderEnterTotalLimitViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initLimitEditText()
        initUnlimitedSwitcher()
        initPeriodChips()
        initSaveButton()
    }

    private fun initPeriodChips() {
        // Only DAILY and MONTHLY select a chip; any other parsed period leaves the chip group as
        // the layout sets it.
        when (LimitPeriod.parse(limitData.periodId)) {
            LimitPeriod.DAILY -> {
                binding.periodChipGroup.check(R.id.dailyPeriodChip)
            }
            LimitPeriod.MONTHLY -> {
                binding.periodChipGroup.check(R.id.monthlyPeriodChip)
            }
            else -> {
                //do nothing
            }
        }
    }

    private fun initSaveButton() {
        binding.saveButton.setOnClickListener {
            // If no chip is checked, checkedChipId matches neither id, so UNKNOWN is sent.
            val period = when(binding.periodChipGroup.checkedChipId) {
                R.id.dailyPeriodChip -> LimitPeriod.DAILY
                R.id.monthlyPeriodChip -> LimitPeriod.MONTHLY
                else -> LimitPeriod.UNKNOWN
            }

            if (binding.unlimitedSwitcher.isChecked) {
                // An unlimited limit is sent as 999999
                viewModel.applyTotalLimit(BigDecimal(999999), period)
                requireActivity().onBackPressed()
            } else {
                // Spaces are removed before validation, so "12 500" is checked as "12500".
                val limitStringValue = binding.limitEditText.text.toString().replace(" ","")
                // On a failed check the screen stays open; the amount sent is parsed by
                // moneyTextWatcher, not taken from the stripped string.
                if (limitSizeValidator.validate(limitStringValue, true) == ValidatorResult.Valid) {
                    viewModel.applyTotalLimit(moneyTextWatcher.getBigDecimal(), period)
                    requireActivity().onBackPressed()
                }
            }
        }
    }

    private fun initUnlimitedSwitcher() {
        // The checked state is set before the listener is attached, so the visibility for the
        // starting value is applied by the explicit call on the next line.
        binding.unlimitedSwitcher.isChecked = limitData.isUnlimited
        resolveLimitLayoutVisibility(binding.unlimitedSwitcher.isChecked)
        binding.unlimitedSwitcher.setOnCheckedChangeListener { buttonView, isChecked ->
            resolveLimitLayoutVisibility(isChecked)
        }
    }

    /**
     * When unlimited, the amount layout fades out and is then set to gone, so it no longer takes
     * up space.
     */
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

    private fun initToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        // Returns true for every item, so all menu clicks count as handled, though only closeFlow
        // acts.
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            if (menuItem.itemId == R.id.closeFlow) {
                getFlowNavigator()?.closeFlow()
            }

            true
        }
    }

    /**
     * The upper bound of 999998 keeps a typed amount below 999999, the value the save handler uses
     * for unlimited.
     */
    private val limitSizeValidator: TextWatcherValidator = Validation.textWatcherValidator {
        with(Validation) {
            addRule(TextValidationRuleType.Required())
            addRule(TextValidationRuleType.ValueInRange(1.00, 999998.00))
        }
    }

    /**
     * Shared by initLimitEditText, which attaches it to the field, and the save handler, which
     * reads the parsed amount from it.
     */
    private val moneyTextWatcher = MoneyTextWatcher(".", ",", false)

    private fun initLimitEditText() {
        limitSizeValidator.attachTextInputLayout(binding.limitInputLayout)
        // The watcher is attached before setText, so it also sees the starting text.
        binding.limitEditText.addTextChangedListener(moneyTextWatcher)

        // A size of 999999 or more is the unlimited value and shows as "0"; a size of 5000 shows
        // as "5000", and toPlainString keeps out exponent notation.
        if (limitData.size >= BigDecimal(999999)) {
            binding.limitEditText.setText("0")
            return
        }

        binding.limitEditText.setText(limitData.size.toPlainString())
    }

    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    companion object {
        private const val EXT_LIMIT_DATA = "EXT_LIMIT_DATA"

        /**
         * Stores limitData in the arguments as a serializable extra under EXT_LIMIT_DATA, the key
         * the limitData property reads.
         */
        fun createInstance(limitData: EditableLimitViewData): CardOrderEnterTotalLimitFragment {
            return CardOrderEnterTotalLimitFragment().apply {
                setBundleExtras {
                    putSerializable(EXT_LIMIT_DATA, limitData)
                }
            }
        }
    }
}
