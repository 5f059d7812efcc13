/*
 * Lets the user edit the service limits of one card. Fragment arguments carry the previous limits,
 * the two common-limit ids, the card number, the toolbar title and a wallet flag. onCreate asks
 * the view model for the services that can be chosen. Each view state then rebuilds four chip
 * groups, whose chips keep their Service in the tag. Every chip click recomputes which chips are
 * enabled, the suffix unit and which limit validator is active. On save, both fields are
 * validated, updateServices receives the chosen services with size, period and optional wallet
 * balance, and the screen closes.
 */
package ru.evdenia.mobileapp.features.cards_ui.fragments

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.Serializable
import java.math.BigDecimal
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentChangeLimitBinding
import ru.evdenia.mobileapp.databinding.LayoutServiceChipBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Service
import ru.evdenia.mobileapp.features.cards.model.IndividualServiceIds
import ru.evdenia.mobileapp.features.cards.model.LimitPeriod
import ru.evdenia.mobileapp.features.cards_ui.di.CardsUiComponentApi
import ru.evdenia.mobileapp.features.cards_ui.view_model.ChangeLimitViewModel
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
import ru.evdenia.mobileapp.features.core_ui.validator.Validation.addRule
import ru.evdenia.mobileapp.features.core_ui.validator.ValidatorResult
import ru.evdenia.mobileapp.features.core_ui.validator.impl.TextWatcherValidator
import ru.evdenia.mobileapp.features.core_ui.validator.rule.TextValidationRuleType
import ru.evdenia.mobileapp.features.home_ui.employee.view.limits.LimitViewData

/**
 * Both injected fields are lateinit, so viewModelFactory must be injected before onCreate reads
 * it, or Kotlin throws on access.
 */
class ChangeLimitFragment : BaseFragment(R.layout.fragment_change_limit) {

    /**
     * Argument keys: createInstance writes each one and a matching lazy property below reads it
     * back.
     */
    companion object {
        private const val EXT_LIMITS_DATA = "EXT_LIMITS_DATA"
        private const val EXT_CAN_CHANGE_WALLET_BALANCE = "EXT_CAN_CHANGE_WALLET_BALANCE"
        private const val EXT_TOOLBAR_TITLE = "EXT_TOOLBAR_TITLE"
        private const val EXT_CARD_NUMBER = "EXT_CARD_NUMBER"
        private const val EXT_CURRENT_COMMON_LIMIT_ID = "EXT_CURRENT_COMMON_LIMIT_ID"
        private const val EXT_NEXT_COMMON_LIMIT_ID = "EXT_NEXT_COMMON_LIMIT_ID"

        /**
         * The only shown way to fill the arguments. cardNumber and canChangeWalletBalance read
         * them with requireArguments, so a fragment made without this bundle throws on those
         * reads.
         */
        fun createInstance(
            limitsData: List<LimitViewData>,
            currentCommonLimitId: Long,
            nextCommonLimitId: Long,
            cardNumber: String,
            toolbarTitle: String,
            canChangeWalletBalance: Boolean
        ): ChangeLimitFragment {
            return ChangeLimitFragment().apply {
                setBundleExtras {
                    // The list is stored as a Serializable. limitData reads it back with a safe
                    // cast and falls back to an empty list if the value is not a List.
                    putSerializable(EXT_LIMITS_DATA, limitsData as Serializable)
                    putLong(EXT_CURRENT_COMMON_LIMIT_ID, currentCommonLimitId)
                    putLong(EXT_NEXT_COMMON_LIMIT_ID, nextCommonLimitId)
                    putString(EXT_TOOLBAR_TITLE, toolbarTitle)
                    putString(EXT_CARD_NUMBER, cardNumber)
                    putBoolean(EXT_CAN_CHANGE_WALLET_BALANCE, canChangeWalletBalance)
                }
            }
        }
    }

    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    @Inject
    lateinit var viewModelFactory: CardsViewModelFactory
    private val binding: FragmentChangeLimitBinding by viewBinding(FragmentChangeLimitBinding::bind)
    /**
     * Default rule for the limit field: a value is required and must lie from 0 to 999998.
     */
    private val otherServiceLimitSizeValidator = Validation.textWatcherValidator {
        addRule(TextValidationRuleType.Required())
        addRule(TextValidationRuleType.ValueInRange(0.0, 999_998.0))
    }

    /**
     * Limit rule used while the first selected service is the car wash id. Exactly 0 or 50 to
     * 999998 passes, so 30 fails with the fixed message while 0 and 50 pass.
     */
    private val carWashServiceLimitSizeValidator = Validation.textWatcherValidator {
        addRule(TextValidationRuleType.Required())
        addRule(
            TextValidationRuleType.ValueInRangeList(
                listOf(
                    Pair(0.0, 0.0),
                    Pair(50.0, 999_998.0)
                ),
                "Допустимые значения: 0 или от 50 до 999998"
            )
        )
    }

    /**
     * Wallet rule: unlike the limit field, 0 fails here because the lower bound is 1.
     */
    private val walletSizeValidator = Validation.textWatcherValidator {
        addRule(TextValidationRuleType.Required())
        addRule(TextValidationRuleType.ValueInRange(1.0, 999_998.0))
    }

    /**
     * The validator that formDataIsValid checks for the limit field.
     * renderLimitSizeInputLayoutSuffix swaps it on each chip change. It starts as the default
     * rule, which initLimitEditText attaches first.
     */
    private var currentServiceLimitSizeValidator: TextWatcherValidator = otherServiceLimitSizeValidator
    private lateinit var viewModel: ChangeLimitViewModel
    /**
     * Previous limits. The first entry supplies the initial unlimited switch, size, period and
     * wallet balance. Every entry's id is sent as lastServiceIds and is used to pre-check chips.
     */
    private val limitData: List<LimitViewData> by lazy {
        arguments?.getSerializable(EXT_LIMITS_DATA) as? List<LimitViewData> ?: emptyList()
    }
    private val canChangeWalletBalance: Boolean by lazy {
        requireArguments().getBoolean(EXT_CAN_CHANGE_WALLET_BALANCE, false)
    }
    private val toolbarTitle: String by lazy {
        val defaultValue = getString(R.string.cards_order_add_service)
        arguments?.getString(EXT_TOOLBAR_TITLE, defaultValue) ?: defaultValue
    }
    private val cardNumber: String by lazy {
        requireArguments().getString(EXT_CARD_NUMBER, "")
    }
    /**
     * Missing ids become -1 and are passed to updateServices unchanged.
     */
    private val currentCommonLimitId: Long by lazy {
        arguments?.getLong(EXT_CURRENT_COMMON_LIMIT_ID, -1) ?: -1
    }
    private val nextCommonLimitId: Long by lazy {
        arguments?.getLong(EXT_NEXT_COMMON_LIMIT_ID, -1) ?: -1
    }

    /**
     * Each field has its own watcher, so getRawText and getBigDecimal read only that field.
     * Fractional parts are not allowed, so amounts stay whole.
     */
    private val limitMoneyTextWatcher = MoneyTextWatcher(
        replacedDelimiter = ".",
        delimiter = ",",
        allowFractionalPart = false
    )
    private val walletMoneyTextWatcher = MoneyTextWatcher(
        replacedDelimiter = ".",
        delimiter = ",",
        allowFractionalPart = false
    )

    /**
     * Runs once per fragment creation, not when only the view is rebuilt. Ids that are null are
     * sent to loadAvailableServices as 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(ChangeLimitViewModel::class.java)
        viewModel.loadAvailableServices(limitData.map { it.id ?: 0 }, cardNumber)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so rendering, which touches binding, stops when the view is
        // destroyed.
        viewModel.observeViewState(
            owner = viewLifecycleOwner,
            observer = ::renderViewState
        )

        // The limit field gets its default validator here, before any view state fills the chips
        // and may swap it for the car wash rule.
        initUnlimitedSwitcher()
        initLimitEditText()
        initWalletLayout()
        initSaveButton()
        initToolbar()
        initPeriodChips()
    }

    /**
     * Checks the chip that matches the first limit's periodId. With no limits or an UNKNOWN
     * period, the group keeps its layout state, and getPeriod then returns UNKNOWN if nothing is
     * checked.
     */
    private fun initPeriodChips() {
        val firstLimit = limitData.firstOrNull()
        firstLimit?.let { data ->
            val period = LimitPeriod.parse(data.periodId)
            when (period) {
                LimitPeriod.DAILY -> {
                    binding.periodChipGroup.check(R.id.dailyPeriodChip)
                }
                LimitPeriod.WEEKLY -> {
                    binding.periodChipGroup.check(R.id.weeklyPeriodChip)
                }
                LimitPeriod.MONTHLY -> {
                    binding.periodChipGroup.check(R.id.monthlyPeriodChip)
                }
                LimitPeriod.UNKNOWN -> {

                }
            }
        }
    }

    /**
     * When the flag is false, the wallet listeners are never set. The save path also sends a null
     * balance, because it checks the same flag.
     */
    private fun initWalletLayout() {
        if (canChangeWalletBalance) {
            binding.walletLayout.visible()
            initWalletSwitcher()
            initWalletEditText()
        } else {
            binding.walletLayout.gone()
        }
    }

    /**
     * The watcher is added before setText, so the initial balance from the first limit passes
     * through its formatting.
     */
    private fun initWalletEditText() {
        walletSizeValidator.attachTextInputLayout(binding.walletInputLayout)
        binding.walletEditText.addTextChangedListener(walletMoneyTextWatcher)
        limitData.firstOrNull()?.onlineWalletBalance?.let {
            binding.walletEditText.setText(it.toPlainString())
        }
        binding.increaseEkButton.setOnClickListener {
            openWalletCalculator(SimpleCalculatorBottomSheetDialogFragment.ExpressionType.PLUS)
        }
        binding.decreaseEkButton.setOnClickListener {
            openWalletCalculator(SimpleCalculatorBottomSheetDialogFragment.ExpressionType.MINUS)
        }
    }

    /**
     * The calculator starts from the wallet watcher's raw text and the current suffix unit. Its
     * callback writes the result back through setText, so the watcher formats it again. showNow
     * adds the sheet synchronously to the child fragment manager.
     */
    private fun openWalletCalculator(expType: SimpleCalculatorBottomSheetDialogFragment.ExpressionType) {
        SimpleCalculatorBottomSheetDialogFragment.createInstance(
            currentValue = walletMoneyTextWatcher.getRawText(),
            expType = expType,
            unit = getSuffixUnit()
        ).apply {
            callback = { valueToSet ->
                binding.walletEditText.setText(valueToSet.toPlainString())
            }
            showNow(this@ChangeLimitFragment.childFragmentManager, this::class.java.simpleName)
        }
    }

    /**
     * The switch starts on only when the first limit has a wallet balance. The toggle view just
     * flips the switch, which fires the checked listener.
     */
    private fun initWalletSwitcher() {
        binding.walletSwitcher.isChecked = limitData.firstOrNull()?.onlineWalletBalance != null
        resolveWalletLayoutVisibility(isEWallet = binding.walletSwitcher.isChecked)
        binding.walletSwitcher.setOnCheckedChangeListener { _, hasEWallet ->
            resolveWalletLayoutVisibility(hasEWallet)
        }
        binding.walletSwitcherToggle.setOnClickListener {
            binding.walletSwitcher.isChecked = !binding.walletSwitcher.isChecked
        }
    }

    /**
     * The container animates in or out, and is set visible or gone by the callback passed to each
     * animation.
     */
    private fun resolveWalletLayoutVisibility(isEWallet: Boolean) {
        if (isEWallet) {
            binding.walletContainer.animateVisible { binding.walletContainer.visible() }
        } else {
            binding.walletContainer.animateInvisible { binding.walletContainer.gone() }
        }
    }

    /**
     * Looks only at the first selected service, in the order fuel, diesel, goods, gas. The unused
     * validator is detached so that one layout never has two validators, and errorHighlight(false)
     * clears any old error. For example, checking the car wash chip and typing 30 then fails on
     * save. With no selection, the default rule is attached and the suffix is emptied.
     */
    private fun renderLimitSizeInputLayoutSuffix() {
        val allSelectedService = getAllSelectedServices().firstOrNull()
        if (allSelectedService != null) {
            val suffixUnit = getSuffixUnit()
            binding.limitInputLayout.suffixText = suffixUnit
            binding.walletInputLayout.suffixText = suffixUnit
            currentServiceLimitSizeValidator = when {
                allSelectedService.serviceId == IndividualServiceIds.CAR_WASH -> {
                    otherServiceLimitSizeValidator.detachFromTextInputLayout()
                    carWashServiceLimitSizeValidator.apply {
                        attachTextInputLayout(binding.limitInputLayout)
                        binding.limitInputLayout.errorHighlight(false)
                    }
                }
                else -> {
                    carWashServiceLimitSizeValidator.detachFromTextInputLayout()
                    otherServiceLimitSizeValidator.apply {
                        attachTextInputLayout(binding.limitInputLayout)
                        binding.limitInputLayout.errorHighlight(false)
                    }
                }
            }
        } else {
            carWashServiceLimitSizeValidator.detachFromTextInputLayout()
            currentServiceLimitSizeValidator = otherServiceLimitSizeValidator.apply {
                attachTextInputLayout(binding.limitInputLayout)
            }
            binding.limitInputLayout.errorHighlight(false)
            binding.limitInputLayout.suffixText = ""
        }
    }

    /**
     * Service ids 25 and 83 always show the ruble sign. Other services map their unit through
     * CurrencyTextUtils, and an empty selection gives an empty string.
     */
    private fun getSuffixUnit(): String {
        return getAllSelectedServices().firstOrNull()?.let { service ->
            when (service.serviceId) {
                // Для этих услуг единица — рубли
                in listOf(25L, 83L) -> {
                    "₽"
                }
                else -> {
                    CurrencyTextUtils.tryGetCurrencySymbol(service.unit)
                }
            }
        }.orEmpty()
    }

    /**
     * Both branches attach the same listener and differ only in the initial state: the first
     * limit's isUnlimited, or false when there are no limits.
     */
    private fun initUnlimitedSwitcher() {
        limitData.firstOrNull()?.let { limitData ->
            binding.unlimitedSwitcher.isChecked = limitData.isUnlimited
            resolveLimitLayoutVisibility(isUnlimited = binding.unlimitedSwitcher.isChecked)
            binding.unlimitedSwitcher.setOnCheckedChangeListener { _, isUnlimited ->
                resolveLimitLayoutVisibility(isUnlimited)
            }
        } ?: run {
            binding.unlimitedSwitcher.isChecked = false
            resolveLimitLayoutVisibility(isUnlimited = binding.unlimitedSwitcher.isChecked)
            binding.unlimitedSwitcher.setOnCheckedChangeListener { _, isUnlimited ->
                resolveLimitLayoutVisibility(isUnlimited)
            }
        }
    }

    /**
     * Turning unlimited on hides the value input. formDataIsValid then skips the limit field, and
     * save sends 999999.
     */
    private fun resolveLimitLayoutVisibility(isUnlimited: Boolean) {
        if (isUnlimited) {
            binding.limitValueLayout.animateInvisible { binding.limitValueLayout.gone() }
        } else {
            binding.limitValueLayout.animateVisible { binding.limitValueLayout.visible() }
        }
    }

    /**
     * A stored size of 999999 or more shows as 0, so the value that save sends for unlimited never
     * appears in the field. The unlimited switch alone reflects that state.
     */
    private fun initLimitEditText() {
        otherServiceLimitSizeValidator.attachTextInputLayout(binding.limitInputLayout)
        binding.limitEditText.addTextChangedListener(limitMoneyTextWatcher)
        limitData.firstOrNull()?.let { limitData ->
            if (limitData.size >= BigDecimal(999999)) {
                binding.limitEditText.setText("0")
            } else {
                binding.limitEditText.setText(limitData.size.toPlainString())
            }
        }
    }

    /**
     * Services are collected before validation. On success, the update is sent and the screen
     * closes through a back press without waiting for a result.
     */
    private fun initSaveButton() {
        binding.saveButton.setOnClickListener {
            val selectedServices = getAllSelectedServices()
            if (formDataIsValid()) {
                viewModel.updateServices(
                    selectedServices = selectedServices,
                    lastServiceIds = limitData.map { it.id ?: 0 },
                    currentCommonLimitId = currentCommonLimitId,
                    nextCommonLimitId = nextCommonLimitId,
                    // Для безлимитного лимита хардкодим 999999.
                    limitSize = if (binding.unlimitedSwitcher.isChecked) {
                        BigDecimal(999999)
                    } else {
                        limitMoneyTextWatcher.getBigDecimal()
                    },
                    period = getPeriod(),
                    onlineWalletBalance = if (binding.walletSwitcher.isChecked && canChangeWalletBalance) {
                        walletMoneyTextWatcher.getBigDecimal()
                    } else {
                        null
                    }
                )
                requireActivity().onBackPressed()
            } else {
                // On failure, the limit field is scrolled into view, even when only the wallet
                // field failed.
                val rect = Rect()
                binding.limitInputLayout.getGlobalVisibleRect(rect)
                binding.limitInputLayout.requestRectangleOnScreen(rect)
            }
        }
    }

    /**
     * Both results are computed before the final &&. Both validators therefore run with showError,
     * and both fields can show errors at once.
     */
    private fun formDataIsValid(): Boolean {
        val isLimitFieldValid = if (binding.unlimitedSwitcher.isChecked) {
            true
        } else {
            val limitWithoutSpace =
                binding.limitEditText.text.toString().replace(" ", "") // 1 000 -> 1000
            currentServiceLimitSizeValidator.validate(
                text = limitWithoutSpace,
                showError = true
            ) == ValidatorResult.Valid
        }

        // The wallet is checked only when it is editable and switched on, the same condition save
        // uses to send the balance.
        val isWalletFieldValid = if (binding.walletSwitcher.isChecked && canChangeWalletBalance) {
            val limitWithoutSpace =
                binding.walletEditText.text.toString().replace(" ", "") // 1 000 -> 1000
            walletSizeValidator.validate(
                text = limitWithoutSpace,
                showError = true
            ) == ValidatorResult.Valid
        } else {
            true
        }

        return isLimitFieldValid && isWalletFieldValid
    }

    /**
     * The group order fixes which service counts as first for the suffix and the validator.
     */
    private fun getAllSelectedServices(): List<Service> {
        val selectedFuelServices = getSelectedServices(binding.fuelChipGroup)
        val selectedDieselServices = getSelectedServices(binding.dieselChipGroup)
        val selectedGoodsAndServices = getSelectedServices(binding.goodsAndServicesChipGroup)
        val selectedGasServices = getSelectedServices(binding.gasChipGroup)
        return ArrayList<Service>().apply {
            addAll(selectedFuelServices)
            addAll(selectedDieselServices)
            addAll(selectedGoodsAndServices)
            addAll(selectedGasServices)
        }
    }

    /**
     * An unchecked or unexpected chip id maps to UNKNOWN.
     */
    private fun getPeriod(): LimitPeriod {
        return when (binding.periodChipGroup.checkedChipId) {
            R.id.dailyPeriodChip -> LimitPeriod.DAILY
            R.id.weeklyPeriodChip -> LimitPeriod.WEEKLY
            R.id.monthlyPeriodChip -> LimitPeriod.MONTHLY
            else -> LimitPeriod.UNKNOWN
        }
    }

    /**
     * Only checked and enabled chips count. Children that are not Chips are skipped, and tags that
     * are not Services are dropped by filterNotNull.
     */
    private fun getSelectedServices(chipGroup: ChipGroup): List<Service> {
        val result = arrayListOf<Service?>()
        repeat(chipGroup.childCount) { index ->
            (chipGroup.getChildAt(index) as? Chip)?.let { chip ->
                if (chip.isChecked && chip.isEnabled) {
                    val service = chip.tag as? Service
                    result.add(service)
                }
            }
        }
        return result.filterNotNull()
    }

    /**
     * While progress shows, the content stays invisible. Otherwise the chips are rebuilt; an empty
     * list leads to the dialog in renderServices.
     */
    private fun renderViewState(viewState: ChangeLimitViewModel.ViewState) {
        when {
            viewState.showProgress -> {
                binding.progressBar.visible()
                binding.content.invisible()
            }
            else -> {
                binding.progressBar.gone()
                renderServices(viewState.availableServices)
            }
        }

        // Consuming the error keeps it from being resolved again when the next state arrives.
        viewState.error?.let { error ->
            errorUiResolver.resolveError(this, error)
            viewModel.consumeError()
        }
    }

    /**
     * Group ids 2 to 5 fill the fuel group, 1 the diesel group, 0 goods and services, and 6 the
     * gas group. Services with any other group id get no chip.
     */
    private fun renderServices(availableServices: List<Service>) {
        if (availableServices.isNotEmpty()) {
            binding.content.visible()
            fillChipGroup(
                services = availableServices.filter { it.groupId in listOf(2L, 3L, 4L, 5L) },
                chipGroup = binding.fuelChipGroup,
                container = binding.fuelContainer,
                addAllButton = binding.addAllFuelsButton
            )
            fillChipGroup(
                services = availableServices.filter { it.groupId == 1L },
                chipGroup = binding.dieselChipGroup,
                container = binding.dieselContainer,
                addAllButton = binding.addAllDieselButton
            )
            fillChipGroup(
                services = availableServices.filter { it.groupId == 0L },
                chipGroup = binding.goodsAndServicesChipGroup,
                container = binding.goodsContainer,
                addAllButton = binding.addAllGoodsAndServicesButton
            )
            fillChipGroup(
                services = availableServices.filter { it.groupId == 6L },
                chipGroup = binding.gasChipGroup,
                container = binding.gasContainer,
                addAllButton = binding.addAllGasButton
            )
        } else {
            binding.content.invisible()
            showNoAvailableServicesDialog()
        }
    }

    /**
     * Any dismissal, by the button or otherwise, triggers the back press through the dismiss
     * listener.
     */
    private fun showNoAvailableServicesDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.cards_order_no_available_service_for_change_limits)
            .setNeutralButton(R.string.understand) { dialog, _ ->
                dialog.dismiss()
            }
            .setOnDismissListener {
                requireActivity().onBackPressed()
            }
            .show()
    }

    /**
     * removeAllViews keeps a repeated view state from duplicating chips. A group with no services
     * hides its container and sets no add-all listener.
     */
    private fun fillChipGroup(
        services: List<Service>,
        chipGroup: ChipGroup,
        container: View,
        addAllButton: View
    ) {
        chipGroup.removeAllViews()
        if (services.isEmpty()) {
            container.gone()
        } else {
            container.visible()
            // Each chip is inflated attached to the group. Its tag holds the Service, and it
            // starts checked when its serviceId equals an id from the previous limits.
            services.forEach { service ->
                LayoutServiceChipBinding.inflate(
                    layoutInflater,
                    chipGroup,
                    true
                ).root.apply {
                    text = service.name
                    tag = service
                    isChecked = limitData.map { it.id }.contains(service.serviceId)
                    setOnClickListener {
                        resolveChipGroupAvailability()
                        renderLimitSizeInputLayoutSuffix()
                    }
                }
            }
            // Checks every chip in this group, including disabled ones. The availability pass that
            // follows then decides which chips stay enabled and count as selected.
            addAllButton.setOnClickListener {
                repeat(chipGroup.childCount) { index ->
                    (chipGroup.getChildAt(index) as? Chip)?.let { chip ->
                        chip.isChecked = true
                    }
                }
                resolveChipGroupAvailability()
                renderLimitSizeInputLayoutSuffix()
            }
        }
        // Runs after every fill, so pre-checked chips already set enablement and the suffix. Each
        // of the four calls repeats it, and the last run sees all groups.
        resolveChipGroupAvailability()
        renderLimitSizeInputLayoutSuffix()
    }

    /**
     * If any selected service id is in IndividualServiceIds.values, only chips whose service is
     * among those selected ids stay enabled; otherwise all chips are enabled. For example, with
     * car wash checked, every other chip is disabled, and unchecking it enables them all again.
     * Selection comes from enabled chips only, and children without a Service tag are left alone.
     */
    private fun resolveChipGroupAvailability() {
        val selectedServices = getAllSelectedServices().map { it.serviceId }
        val availableService = selectedServices.filter { it in IndividualServiceIds.values }
        val chips = arrayListOf<View>()
        repeat(binding.fuelChipGroup.childCount) { index ->
            binding.fuelChipGroup.getChildAt(index).let { chips.add(it) }
        }
        repeat(binding.dieselChipGroup.childCount) { index ->
            binding.dieselChipGroup.getChildAt(index).let { chips.add(it) }
        }
        repeat(binding.gasChipGroup.childCount) { index ->
            binding.gasChipGroup.getChildAt(index).let { chips.add(it) }
        }
        repeat(binding.goodsAndServicesChipGroup.childCount) { index ->
            binding.goodsAndServicesChipGroup.getChildAt(index).let { chips.add(it) }
        }
        chips.forEach { chip ->
            (chip.tag as? Service)?.let {
                chip.isEnabled = false
                if (availableService.isEmpty()) {
                    chip.isEnabled = true
                } else {
                    chip.isEnabled = availableService.contains(it.serviceId)
                }
            }
        }
    }

    /**
     * Navigation goes back. The closeFlow item closes the flow when a flow navigator exists, and
     * the listener reports every item as handled.
     */
    private fun initToolbar() {
        binding.toolbar.title = toolbarTitle
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        binding.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.closeFlow -> {
                    getFlowNavigator()?.closeFlow()
                }
            }
            return@setOnMenuItemClickListener true
        }
    }

    /**
     * Gets or creates the cards UI component from the shared storage and fills the injected
     * fields.
     */
    override fun initComponent() {
        getComponentStorage()
            .getOrCreateComponent<CardsUiComponentApi>()
            .inject(this)
    }

    /**
     * Releases the component that initComponent took from the storage.
     */
    override fun releaseComponent() {
        getComponentStorage().releaseComponent<CardsUiComponentApi>()
    }
}
