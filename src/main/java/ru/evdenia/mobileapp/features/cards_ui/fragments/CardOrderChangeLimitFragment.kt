/*
 * Screen for editing a card limit: the user picks services from four chip groups, a daily or
 * monthly period, an "unlimited" switch and a limit size, and the result goes to
 * CardOrderChangeLimitViewModel. onCreate asks the view model for available services, and the
 * observed view state then rebuilds the chip groups, pre-checking chips whose service id appears
 * in the passed limit data. Each chip change re-runs two shared steps:
 * resolveChipGroupAvailability enables or disables chips, and renderLimitSizeInputLayoutSuffix
 * swaps the active validator and currency suffix. On save, the amount is checked with whichever
 * validator is active (the unlimited path skips this check), then updateServices is called and the
 * screen navigates back.
 */
package ru.evdenia.mobileapp.features.cards_ui.fragments

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.Serializable
import java.math.BigDecimal
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentCardOrderChangeLimitBinding
import ru.evdenia.mobileapp.databinding.LayoutServiceChipBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Service
import ru.evdenia.mobileapp.features.cards.model.IndividualServiceIds
import ru.evdenia.mobileapp.features.cards.model.LimitPeriod
import ru.evdenia.mobileapp.features.cards_ui.di.CardsUiComponentApi
import ru.evdenia.mobileapp.features.cards_ui.view_model.CardOrderChangeLimitViewModel
import ru.evdenia.mobileapp.features.cards_ui.view_model.factory.CardsViewModelFactory
import ru.evdenia.mobileapp.features.core_ui.animateInvisible
import ru.evdenia.mobileapp.features.core_ui.animateVisible
import ru.evdenia.mobileapp.features.core_ui.errorHighlight
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.invisible
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.utils.text.CurrencyTextUtils
import ru.evdenia.mobileapp.features.core_ui.utils.text.MoneyTextWatcher
import ru.evdenia.mobileapp.features.core_ui.validator.Validation
import ru.evdenia.mobileapp.features.core_ui.validator.ValidatorResult
import ru.evdenia.mobileapp.features.core_ui.validator.impl.TextWatcherValidator
import ru.evdenia.mobileapp.features.core_ui.validator.rule.TextValidationRuleType
import ru.evdenia.mobileapp.features.home_ui.manager.view.limits.EditableLimitViewData

class CardOrderChangeLimitFragment : BaseFragment(R.layout.fragment_card_order_change_limit) {

    /**
     * Bundle keys shared by createInstance, which writes the arguments, and the lazy properties
     * below, which read them back.
     */
    companion object {
        private const val EXT_LIMITS_DATA = "EXT_LIMITS_DATA"
        private const val EXT_CURRENT_COMMON_LIMIT_ID = "EXT_CURRENT_COMMON_LIMIT_ID"
        private const val EXT_NEXT_COMMON_LIMIT_ID = "EXT_NEXT_COMMON_LIMIT_ID"
        private const val EXT_TOOLBAR_TITLE = "EXT_TOOLBAR_TITLE"

        /**
         * The list is stored with putSerializable, so its runtime type must implement Serializable
         * or the cast throws ClassCastException; the lazy readers fall back to an empty list, -1
         * ids or a string resource when an argument is missing.
         */
        fun createInstance(
            limitsData: List<EditableLimitViewData>,
            currentCommonLimitId: Long,
            nextCommonLimitId: Long,
            toolbarTitle: String,
        ): CardOrderChangeLimitFragment = CardOrderChangeLimitFragment().apply {
            setBundleExtras {
                putSerializable(EXT_LIMITS_DATA, limitsData as Serializable)
                putLong(EXT_CURRENT_COMMON_LIMIT_ID, currentCommonLimitId)
                putLong(EXT_NEXT_COMMON_LIMIT_ID, nextCommonLimitId)
                putString(EXT_TOOLBAR_TITLE, toolbarTitle)
            }
        }
    }

    /**
     * Filled by initComponent through the cards UI component; onCreate reads viewModelFactory, so
     * injection has to be done before then.
     */
    @Inject
    lateinit var viewModelFactory: CardsViewModelFactory
    @Inject
    lateinit var errorUiResolver: ErrorUiResolver
    private lateinit var viewModel: CardOrderChangeLimitViewModel

    private val binding: FragmentCardOrderChangeLimitBinding by viewBinding { FragmentCardOrderChangeLimitBinding.bind(it) }

    /**
     * Default amount rule for every service except car wash: the field must be non-empty and
     * between 0 and 999998.
     */
    private val otherServiceLimitSizeValidator = Validation.textWatcherValidator {
        with(Validation) { addRule(TextValidationRuleType.Required()) }
        with(Validation) { addRule(TextValidationRuleType.ValueInRange(0.0, 999998.0)) }
    }

    /**
     * Car wash rule: the field is required and must be exactly 0 or within 50..999998, so 30 fails
     * while 0 and 50 pass; it shows its own error text.
     */
    private val carWashServiceLimitSizeValidator = Validation.textWatcherValidator {
        with(Validation) { addRule(TextValidationRuleType.Required()) }
        with(Validation) {
            addRule(
                TextValidationRuleType.ValueInRangeList(
                    listOf(0.0 to 0.0, 50.0 to 999998.0),
                    "Допустимые значения: 0 или от 50 до 999998",
                ),
            )
        }
    }

    /**
     * Validator used by the save button; renderLimitSizeInputLayoutSuffix reassigns it whenever
     * the first selected service changes, and it starts as the default rule.
     */
    private var currentServiceLimitSizeValidator: TextWatcherValidator = otherServiceLimitSizeValidator

    /**
     * Falls back to an empty list when the argument is missing or has another type; firstOrNull on
     * this list then seeds the period, the switch and the amount field.
     */
    private val limitData by lazy {
        arguments?.getSerializable(EXT_LIMITS_DATA) as? List<EditableLimitViewData> ?: emptyList()
    }
    /**
     * Uses the passed title when present, otherwise the string resource passed as the default to
     * getString.
     */
    private val toolbarTitle by lazy {
        getString(R.string.cards_order_add_service)
            .let { arguments?.getString(EXT_TOOLBAR_TITLE, it) ?: it }
    }
    /**
     * -1 marks an id that was not supplied; the value is forwarded unchanged to updateServices.
     */
    private val currentCommonLimitId by lazy {
        arguments?.getLong(EXT_CURRENT_COMMON_LIMIT_ID, -1L) ?: -1L
    }
    private val nextCommonLimitId by lazy {
        arguments?.getLong(EXT_NEXT_COMMON_LIMIT_ID, -1L) ?: -1L
    }
    /**
     * Formats the amount field as the user types and is read back on save through getBigDecimal;
     * fractional parts are disabled, so only whole amounts are kept.
     */
    private val moneyTextWatcher = MoneyTextWatcher(
        replacedDelimiter = ".",
        delimiter = ",",
        allowFractionalPart = false,
    )

    override fun initComponent() {
        componentStorage.getOrCreateComponent(CardsUiComponentApi::class).inject(this)
    }

    override fun releaseComponent() {
        componentStorage.releaseComponent(CardsUiComponentApi::class)
    }

    /**
     * Services are loaded here, not in onViewCreated, so recreating the view does not start a new
     * load; the ids of the limits being edited go to the view model with the request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)[CardOrderChangeLimitViewModel::class.java]
        viewModel.loadAvailableServices(limitData.map { it.id })
    }

    /**
     * The observer is registered before the other init calls; renderViewState can fill the chip
     * groups, which in turn attaches a validator and sets the suffix.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.observeViewState(viewLifecycleOwner, Observer {
            renderViewState(it)
        })
        initUnlimitedSwitcher()
        initLimitEditText()
        initSaveButton()
        initToolbar()
        initPeriodChips()
    }

    /**
     * Only the first limit's period is applied; a missing limit or a period other than DAILY or
     * MONTHLY leaves no chip checked, so getPeriod reports UNKNOWN unless the user picks one.
     */
    private fun initPeriodChips() {
        when (limitData.firstOrNull()?.let { LimitPeriod.parse(it.periodId) }) {
            LimitPeriod.DAILY -> binding.periodChipGroup.check(R.id.dailyPeriodChip)
            LimitPeriod.MONTHLY -> binding.periodChipGroup.check(R.id.monthlyPeriodChip)
            else -> null
        }
    }

    /**
     * Only the first selected service, in fuel, diesel, goods, gas order, decides the suffix and
     * validator. For example, if car wash comes first, the car wash rule is attached. The other
     * rule is detached first so that only one validator is bound to the layout, and
     * errorHighlight(false) clears any highlight left by the previous rule.
     */
    private fun renderLimitSizeInputLayoutSuffix() {
        val selectedServices = getAllSelectedServices().firstOrNull()
        if (selectedServices != null) {
            if (listOf(25L, 83L).contains(selectedServices.serviceId)) { // для этих услуг всегда рубли
                binding.limitInputLayout.suffixText = "₽"
            } else {
                binding.limitInputLayout.suffixText = CurrencyTextUtils.tryGetCurrencySymbol(selectedServices.unit)
            }
            if (selectedServices.serviceId == IndividualServiceIds.CAR_WASH) {
                otherServiceLimitSizeValidator.detachFromTextInputLayout()
                carWashServiceLimitSizeValidator.attachTextInputLayout(binding.limitInputLayout)
                binding.limitInputLayout.errorHighlight(false)
                currentServiceLimitSizeValidator = carWashServiceLimitSizeValidator
            } else {
                carWashServiceLimitSizeValidator.detachFromTextInputLayout()
                otherServiceLimitSizeValidator.attachTextInputLayout(binding.limitInputLayout)
                binding.limitInputLayout.errorHighlight(false)
                currentServiceLimitSizeValidator = otherServiceLimitSizeValidator
            }

        } else {
            // With nothing selected, the default rule is restored and the suffix is cleared.
            carWashServiceLimitSizeValidator.detachFromTextInputLayout()
            otherServiceLimitSizeValidator.attachTextInputLayout(binding.limitInputLayout)
            currentServiceLimitSizeValidator = otherServiceLimitSizeValidator
            binding.limitInputLayout.errorHighlight(false)
            binding.limitInputLayout.suffixText = ""
        }
    }

    /**
     * The initial checked state is set before the listener is attached, so it reaches
     * resolveLimitLayoutVisibility once through the direct call. Without limit data, the switch
     * starts off.
     */
    private fun initUnlimitedSwitcher() {
        val limit = limitData.firstOrNull()
        if (limit != null) {
            binding.unlimitedSwitcher.isChecked = limit.isUnlimited
            resolveLimitLayoutVisibility(binding.unlimitedSwitcher.isChecked)
            binding.unlimitedSwitcher.setOnCheckedChangeListener { _, isChecked ->
                resolveLimitLayoutVisibility(isChecked)
            }
        } else {
            binding.unlimitedSwitcher.isChecked = false
            resolveLimitLayoutVisibility(binding.unlimitedSwitcher.isChecked)
            binding.unlimitedSwitcher.setOnCheckedChangeListener { _, isChecked ->
                resolveLimitLayoutVisibility(isChecked)
            }
        }
    }

    /**
     * When unlimited is on, the amount block is animated out and then set to gone, so it takes no
     * space; otherwise it is animated back in.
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

    /**
     * The default rule is attached here, before any chips exist. A stored size of 999999 or more,
     * the value save sends for unlimited, is shown as "0". Any other size uses toPlainString so
     * that, for example, 1E+3 appears as 1000 rather than in exponent form.
     */
    private fun initLimitEditText() {
        otherServiceLimitSizeValidator.attachTextInputLayout(binding.limitInputLayout)
        binding.limitEditText.addTextChangedListener(moneyTextWatcher)
        limitData.firstOrNull()?.let {
            if (it.size >= BigDecimal(999999)) {
                binding.limitEditText.setText("0")
            } else {
                binding.limitEditText.setText(it.size.toPlainString())
            }
        }
    }

    /**
     * With unlimited on, validation is skipped and 999999 is sent as the size. Otherwise, spaces
     * are stripped before checking, so "12 000" is validated as 12000. An invalid value scrolls
     * the amount field into view instead of saving.
     */
    private fun initSaveButton() {
        binding.saveButton.setOnClickListener {
            val services = getAllSelectedServices()
            if (binding.unlimitedSwitcher.isChecked) {
                viewModel.updateServices(
                    selectedServices = services,
                    lastServiceIds = limitData.map { it.id },
                    currentCommonLimitId = currentCommonLimitId,
                    nextCommonLimitId = nextCommonLimitId,
                    limitSize = BigDecimal(999999),
                    period = getPeriod(),
                )
                requireActivity().onBackPressed()
            } else {
                val textValidationResult = currentServiceLimitSizeValidator.validate(
                    binding.limitEditText.text.toString().replace(" ", ""),
                    true
                )
                if (textValidationResult == ValidatorResult.Valid) {
                    viewModel.updateServices(
                        selectedServices = services,
                        lastServiceIds = limitData.map { it.id },
                        currentCommonLimitId = currentCommonLimitId,
                        nextCommonLimitId = nextCommonLimitId,
                        limitSize = moneyTextWatcher.getBigDecimal(),
                        period = getPeriod(),
                    )
                    requireActivity().onBackPressed()
                } else {
                    val inputLimitSizeGlobalVisibleRect = Rect()
                    binding.limitInputLayout.getGlobalVisibleRect(inputLimitSizeGlobalVisibleRect)
                    binding.limitInputLayout.requestRectangleOnScreen(inputLimitSizeGlobalVisibleRect)
                }
            }
        }
    }

    /**
     * The order of the groups matters, because renderLimitSizeInputLayoutSuffix uses the first
     * element.
     */
    private fun getAllSelectedServices(): List<Service> {
        return getSelectedServices(binding.fuelChipGroup) +
                getSelectedServices(binding.dieselChipGroup) +
                getSelectedServices(binding.goodsAndServicesChipGroup) +
                getSelectedServices(binding.gasChipGroup)
    }

    /**
     * Maps the checked period chip to LimitPeriod, with UNKNOWN when neither chip is checked.
     */
    private fun getPeriod(): LimitPeriod =
        when (binding.periodChipGroup.checkedChipId) {
            R.id.dailyPeriodChip -> LimitPeriod.DAILY
            R.id.monthlyPeriodChip -> LimitPeriod.MONTHLY
            else -> LimitPeriod.UNKNOWN
        }

    /**
     * Only chips that are both checked and enabled count, so a checked chip disabled by
     * resolveChipGroupAvailability is not saved; children without a Service tag are ignored.
     */
    private fun getSelectedServices(chipGroup: ChipGroup): List<Service> {
        val services = arrayListOf<Service>()
        for (i in 0 until chipGroup.childCount) {
            val child = chipGroup.getChildAt(i)
            if (child is Chip && child.isChecked && child.isEnabled) {
                (child.tag as? Service)?.let(services::add)
            }
        }
        return services
    }

    /**
     * While loading, the content is hidden behind the progress bar. Errors are consumed after
     * display, so the same error is not shown again on the next state emission.
     */
    private fun renderViewState(viewState: CardOrderChangeLimitViewModel.ViewState) {
        if (viewState.showProgress) {
            binding.progressBar.visible()
            binding.content.invisible()
        } else {
            binding.progressBar.gone()
            renderServices(viewState.availableServices)
        }
        viewState.error?.let {
            errorUiResolver.resolveError(this, it)
            viewModel.consumeError()
        }
    }

    /**
     * Services are split by groupId: 2–5 fuel, 1 diesel, 0 goods and services, 6 gas. Other group
     * ids get no chip. An empty list hides the content and opens the dialog.
     */
    private fun renderServices(availableServices: List<Service>) {
        if (availableServices.isNotEmpty()) {
            binding.content.visible()
            val fuelServices = availableServices.filter { it.groupId in listOf(2L, 3L, 4L, 5L) }
            fillChipGroup(fuelServices, binding.fuelChipGroup, binding.fuelContainer, binding.addAllFuelsButton)

            val dieselServices = availableServices.filter { it.groupId == 1L }
            fillChipGroup(dieselServices, binding.dieselChipGroup, binding.dieselContainer, binding.addAllDieselButton)

            val goodsServices = availableServices.filter { it.groupId == 0L }
            fillChipGroup(
                goodsServices,
                binding.goodsAndServicesChipGroup,
                binding.goodsContainer,
                binding.addAllGoodsAndServicesButton
            )

            val gasServices = availableServices.filter { it.groupId == 6L }
            fillChipGroup(gasServices, binding.gasChipGroup, binding.gasContainer, binding.addAllGasButton)
        } else {
            binding.content.invisible()
            showNoAvailableServicesDialog()
        }
    }

    /**
     * Any dismissal, by the button or otherwise, triggers onBackPressed, so the user leaves the
     * screen.
     */
    private fun showNoAvailableServicesDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.cards_order_no_available_service_for_change_limits)
            .setNeutralButton(R.string.understand) { dialogInterface, _ -> dialogInterface.dismiss() }
            .setOnDismissListener { requireActivity().onBackPressed() }
            .show()
    }

    /**
     * Rebuilds one chip group from scratch; every chip tag holds its Service, which
     * getSelectedServices and resolveChipGroupAvailability read back. An empty list hides the
     * group's container.
     */
    private fun fillChipGroup(
        services: List<Service>,
        chipGroup: ChipGroup,
        container: View,
        addAllButton: View,
    ) {
        // Old chips are removed first so that repeated view states do not duplicate chips.
        chipGroup.removeAllViews()
        if (services.isEmpty()) {
            container.gone()
        } else {
            container.visible()
            services.forEach { service ->
                val binding = LayoutServiceChipBinding.inflate(layoutInflater, chipGroup, true)
                binding.root.text = service.name
                binding.root.tag = service
                // A chip starts checked when its serviceId matches the id of any limit passed in.
                binding.root.isChecked = limitData.map { it.id }.contains(service.serviceId)
                // Each chip click re-checks availability and then the suffix, in that order,
                // because the suffix reads only selected chips that are still enabled.
                binding.root.setOnClickListener {
                    resolveChipGroupAvailability()
                    renderLimitSizeInputLayoutSuffix()
                }
            }
            // Checks every chip in the group, including disabled ones; those still do not count as
            // selected while disabled.
            addAllButton.setOnClickListener {
                for (i in 0 until chipGroup.childCount) {
                    val child = chipGroup.getChildAt(i)
                    if (child is Chip) {
                        child.isChecked = true
                    }
                }
                resolveChipGroupAvailability()
                renderLimitSizeInputLayoutSuffix()
            }
        }
        // Runs after each group is filled, even an empty one, so the state stays consistent
        // whichever group is rebuilt last.
        resolveChipGroupAvailability()
        renderLimitSizeInputLayoutSuffix()
    }

    /**
     * Applies an exclusivity rule. If any checked service is in IndividualServiceIds.values, only
     * chips for those checked individual services stay enabled. For example, with car wash
     * checked, every other chip, checked or not, is disabled. With no individual service checked,
     * all chips are enabled.
     */
    private fun resolveChipGroupAvailability() {
        val checkedServices = getAllSelectedServices().map { it.serviceId }
        val checkedIndividualServiceIds = checkedServices.filter { it in IndividualServiceIds.values }
        listOf(
            binding.fuelChipGroup,
            binding.dieselChipGroup,
            binding.gasChipGroup,
            binding.goodsAndServicesChipGroup,
        )
            .flatMap { chipGroup -> (0 until chipGroup.childCount).map { index -> chipGroup.getChildAt(index) } }
            .forEach {
                (it.tag as? Service)?.let { service ->
                    it.isEnabled = false
                    // Chips are first disabled and then re-enabled, so every chip with a Service
                    // tag ends up with an explicit state.
                    if (checkedIndividualServiceIds.isEmpty()) {
                        it.isEnabled = true
                    } else {
                        it.isEnabled = checkedIndividualServiceIds.contains(service.serviceId)
                    }
                }
            }
    }

    /**
     * The navigation icon goes back one screen, while the closeFlow menu item closes the whole
     * flow when a flowNavigator exists; the listener reports every menu item as handled.
     */
    private fun initToolbar() {
        binding.toolbar.title = toolbarTitle
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.closeFlow -> {
                    flowNavigator?.closeFlow()
                }
            }
            true
        }
    }
}
