/*
 * Lets the user choose how much fuel to buy, either as a money amount or as a volume in litres,
 * before moving on to order confirmation. Two text fields, two rows of preset hot buttons and two
 * switches (full tank, use all limit) all feed the view model's calculate methods. The view model
 * pushes results back through three observed streams: field values go to renderOrderValues,
 * limit-check outcomes go to onCheckLimitsValuesResult, and full-tank changes go to
 * onFullFuelValueChanged. The inputs exclude each other, so touching one clears the others through
 * clearAllSelection. The Next button re-checks both fields, saves them and opens the confirmation
 * screen.
 */
package ru.evdenia.mobileapp.features.payments_ui.fragment.pay_from_car

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.select.getSelectExtension
import com.mikepenz.itemanimators.AlphaCrossFadeAnimator
import java.math.BigDecimal
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.ResourceManager
import ru.evdenia.mobileapp.databinding.FragmentPaymentsSelectAmountBinding
import ru.evdenia.mobileapp.features.analytics.events.ElementClickEvent
import ru.evdenia.mobileapp.features.analytics.trackAnalyticEvent
import ru.evdenia.mobileapp.features.auth_ui.view_model.PaymentsSelectAmountViewModel
import ru.evdenia.mobileapp.features.auth_ui.view_model.TypeAmount
import ru.evdenia.mobileapp.features.core_ui.errorHighlight
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.home_ui.employee.view.limits.LimitsViewData
import ru.evdenia.mobileapp.features.payments_ui.di.PaymentsUiComponent
import ru.evdenia.mobileapp.features.payments_ui.item.PaymentsHotButtonItem
import ru.evdenia.mobileapp.manager.ui.MarginItemDecoration
import ru.evdenia.mobileapp.utils.ViewUtilsKt
import ru.evdenia.mobileapp.utils.hide
import ru.evdenia.mobileapp.utils.show

/**
 * Screen state lives in the view model; the fragment holds only the binding, the hot-button
 * adapters and the injected collaborators. viewModelFactory must already be injected by
 * initComponent when onViewCreated reads it.
 */
class PaymentsSelectAmountFragment :
    BaseFragment(R.layout.fragment_payments_select_amount) {
    /**
     * Set in onViewCreated and nulled in onDestroyView; binding may only be read between those two
     * calls, otherwise the !! throws.
     */
    private var _binding: FragmentPaymentsSelectAmountBinding? = null
    private val binding: FragmentPaymentsSelectAmountBinding
        get() = _binding!!

    /**
     * Card limits passed in through createInstance; null when the argument is absent or is not a
     * LimitsViewData. It is read lazily once and handed to the view model in onViewCreated.
     */
    private val cardLimits: LimitsViewData? by lazy {
        arguments?.getSerializable(EXT_CARD_LIMITS) as? LimitsViewData
    }

    /**
     * Each hot-button row has its own item adapter, which holds the items, wrapped by a
     * FastAdapter, which is set on the RecyclerView and owns the selection state; this pair serves
     * TypeAmount.RUBBLES buttons.
     */
    private val hotButtonRubblesItemAdapter = ItemAdapter<PaymentsHotButtonItem>()
    private val hotButtonRubblesFastAdapter = FastAdapter.with(hotButtonRubblesItemAdapter)

    /**
     * The litres pair serves TypeAmount.LITRES buttons; a click in one row deselects the other
     * row.
     */
    private val hotButtonLitresItemAdapter = ItemAdapter<PaymentsHotButtonItem>()
    private val hotButtonLitresFastAdapter = FastAdapter.with(hotButtonLitresItemAdapter)

    private lateinit var component: PaymentsUiComponent

    /**
     * Filled by component.inject in initComponent.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var errorUiResolver: ErrorUiResolver

    private lateinit var viewModel: PaymentsSelectAmountViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = FragmentPaymentsSelectAmountBinding.bind(view)
        viewModel = ViewModelProvider(this, viewModelFactory).get(
            PaymentsSelectAmountViewModel::class.java
        )

        // The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        // They are registered before initCardLimits and initUI start pushing values into the view
        // model.
        viewModel.observeSetFullFuelTankValueLiveData(viewLifecycleOwner, ::onFullFuelValueChanged)
        viewModel.observeCheckLimitsValues(viewLifecycleOwner, ::onCheckLimitsValuesResult)
        viewModel.observeSelectedOrderValues(viewLifecycleOwner, ::renderOrderValues)

        // The limits reach the view model before initUI, which reads the default volume and the
        // hot-button values through setDefaultValues.
        viewModel.initCardLimits(cardLimits)
        initUI()
    }

    /**
     * Reacts only to true results; false is ignored.
     */
    private fun onFullFuelValueChanged(result: Boolean) {
        if (!result) return
        binding.fuelTankSwitcher.isChecked = viewModel.getAlwaysApplyFullFuelTankValue()
        // Setting isChecked fires the checked-change listener only when the state actually
        // changes, so this explicit call also covers the case where the switch already had the
        // target state.
        applyFullFuelValue(binding.fuelTankSwitcher.isChecked)
    }

    /**
     * Resets the screen to the view model's defaults: the selection is cleared, the litres field
     * is prefilled, the full-tank switch is set and both hot-button rows are rebuilt.
     */
    private fun setDefaultValues() {
        clearAllSelection()
        binding.orderLitresEditText.setText(viewModel.getDefaultVolume())
        binding.fuelTankSwitcher.isChecked = viewModel.defalultValueForSwitcherFullFuelTank()
        // renderHotButtons appends items, so both rows are emptied first to avoid duplicate
        // buttons.
        hotButtonRubblesItemAdapter.clear()
        hotButtonLitresItemAdapter.clear()
        renderHotButtons(binding.hotButtonsRubblesLayout, viewModel.getDefaultHotAmounts(), TypeAmount.RUBBLES)
        renderHotButtons(binding.hotButtonsLitersLayout, viewModel.getDefaultHotVolumes(), TypeAmount.LITRES)
    }

    /**
     * Called once per view from onViewCreated. The listeners are attached before setDefaultValues,
     * so the default litres text and switch state already pass through the watchers and the
     * checked-change listeners.
     */
    private fun initUI() {
        hideKeyboard()

        // The back tap is reported to analytics first; with no flowNavigator nothing else happens.
        binding.toolbar.setNavigationOnClickListener {
            trackAnalyticEvent(
                ElementClickEvent(
                    "Назад",
                    "Сколько заправить?",
                    "Оплата из машины"
                )
            )
            flowNavigator?.onFlowBackPressed()
        }
        setOnClickListeners()
        initFullFuelView()
        initUseAllLimitView()
        setDefaultValues()
    }

    /**
     * Wires the two fields to each other. Each watcher recalculates the opposite value only while
     * its own field has focus, so text that the code sets into the unfocused field does not bounce
     * back into another calculation.
     */
    private fun setOnClickListeners() {
        binding.btnNext.setOnClickListener {
            trackAnalyticEvent(
                ElementClickEvent(
                    "Далее",
                    "Сколько заправить?",
                    "Оплата из машины"
                )
            )
            // Any parse failure, such as an empty or non-numeric field handed to BigDecimal, lands
            // in the catch, and the click then does nothing.
            try {
                // Refreshes the amount from the current litres before the borders are checked; its
                // return value is not used here.
                viewModel.calculateAmountByLitres(BigDecimal(binding.orderLitresEditText.text.toString()))
                // Proceeds only if the button is still enabled and both parsed values pass
                // checkAmountBorders.
                if (binding.btnNext.isEnabled && viewModel.checkAmountBorders(
                        BigDecimal(binding.orderRubblesEditText.text.toString()),
                        BigDecimal(binding.orderLitresEditText.text.toString())
                    )
                ) {
                    // The raw field strings are saved first, and only then is the confirmation
                    // fragment opened.
                    viewModel.saveSelectedValues(
                        binding.orderRubblesEditText.text.toString(),
                        binding.orderLitresEditText.text.toString()
                    )
                    flowNavigator?.openFragment(PaymentsConfirmOrderConfigurationFragment.createInstance())
                }
            } catch (e: Exception) {
            }
        }
        // Enter or IME Done in the rubles field rounds the typed amount through recalculateAmount.
        // Text that BigDecimal cannot parse is reported as a rubles ErrorCheck, which disables
        // Next and highlights the rubles field.
        binding.orderRubblesEditText.setOnEditorActionListener { _, actionId, event ->
            if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                try {
                    recalculateAmount(binding.orderRubblesEditText.text.toString())
                } catch (e: NumberFormatException) {
                    onCheckLimitsValuesResult(
                        PaymentsSelectAmountViewModel.CheckLimitsValuesResult.ErrorCheck(
                            "Введено некорректное число",
                            TypeAmount.RUBBLES
                        )
                    )
                }
                clearAllSelection()
            }
            // Returning false leaves the action unconsumed, so the default editor behaviour still
            // runs.
            return@setOnEditorActionListener false
        }
        binding.orderRubblesEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                try {
                    val amountText = binding.orderRubblesEditText.text.toString()
                    // Clearing rubles also clears litres and resets the check with zeros. The
                    // litres watcher then finds rubles already empty and stops, so the two
                    // watchers do not loop. For example, deleting 500 from rubles empties litres
                    // once, and then both fields stay empty.
                    if (amountText.isEmpty()) {
                        clearAllSelection()
                        binding.orderLitresEditText.text?.let {
                            if (it.isNotEmpty()) {
                                binding.orderLitresEditText.setText("", TextView.BufferType.EDITABLE)
                                viewModel.checkValues(BigDecimal(0), BigDecimal(0))
                            }
                        }
                    } else if (binding.orderRubblesEditText.hasFocus()) {
                        // Only focused typing triggers a litres calculation; text set into this
                        // field by code while litres has focus is ignored here.
                        viewModel.calculateLitresByAmount(BigDecimal(amountText))
                    }
                } catch (e: NumberFormatException) {
                    onCheckLimitsValuesResult(
                        PaymentsSelectAmountViewModel.CheckLimitsValuesResult.ErrorCheck(
                            "Введено некорректное число",
                            TypeAmount.RUBBLES
                        )
                    )
                }
            }

            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })
        // Focusing either field means a custom value is being typed, so any hot-button or switch
        // choice is dropped.
        binding.orderRubblesEditText.setOnFocusChangeListener { view, focus ->
            if (focus) clearAllSelection()
        }
        // Mirrors the rubles watcher: empty litres empties rubles, focused typing calculates the
        // amount, and parse errors highlight the litres field.
        binding.orderLitresEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                try {
                    val volumeText = binding.orderLitresEditText.text.toString()
                    if (volumeText.isEmpty()) {
                        clearAllSelection()
                        binding.orderRubblesEditText.text?.let {
                            if (it.isNotEmpty()) {
                                binding.orderRubblesEditText.setText("", TextView.BufferType.EDITABLE)
                                viewModel.checkValues(BigDecimal(0), BigDecimal(0))
                            }
                        }
                    } else if (binding.orderLitresEditText.hasFocus()) {
                        viewModel.calculateAmountByLitres(BigDecimal(volumeText))
                    }
                } catch (e: NumberFormatException) {
                    onCheckLimitsValuesResult(
                        PaymentsSelectAmountViewModel.CheckLimitsValuesResult.ErrorCheck(
                            "Введено некорректное число",
                            TypeAmount.LITRES
                        )
                    )
                }
            }

            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })
        binding.orderLitresEditText.setOnFocusChangeListener { view, focus ->
            if (focus) clearAllSelection()
        }
        // Unlike the rubles field, Done here rounds nothing; it only recalculates the amount from
        // a non-empty volume.
        binding.orderLitresEditText.setOnEditorActionListener { _, actionId, event ->
            if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                try {
                    val volumeText = binding.orderLitresEditText.text.toString()
                    if (volumeText.isNotEmpty()) {
                        viewModel.calculateAmountByLitres(BigDecimal(volumeText))
                    }
                } catch (e: NumberFormatException) {
                    onCheckLimitsValuesResult(
                        PaymentsSelectAmountViewModel.CheckLimitsValuesResult.ErrorCheck(
                            "Введено некорректное число",
                            TypeAmount.LITRES
                        )
                    )
                }
                // The selection is cleared even when parsing failed.
                clearAllSelection()
            }
            return@setOnEditorActionListener false
        }
    }

    /**
     * Unchecking a switch fires its checked-change listener only if the switch was checked, and
     * for false both listeners do nothing beyond hiding the keyboard.
     */
    private fun clearAllSelection() {
        hotButtonRubblesFastAdapter.getSelectExtension().deselect()
        hotButtonLitresFastAdapter.getSelectExtension().deselect()
        binding.useAllLimitSwitcher.isChecked = false
        binding.fuelTankSwitcher.isChecked = false
    }

    /**
     * Turns a limit-check outcome into the error line, the balance warning, the field highlights
     * and the availability of Next.
     */
    private fun onCheckLimitsValuesResult(checkLimitsValuesResult: PaymentsSelectAmountViewModel.CheckLimitsValuesResult) {
        // Next is disabled up front. Only SuccessCheck, the two on-card limit results and the two
        // card warnings enable it again, so every other outcome, including anything falling into
        // else, leaves it disabled.
        changeNextButtonAvailability(false)
        when (checkLimitsValuesResult) {
            is PaymentsSelectAmountViewModel.CheckLimitsValuesResult.SuccessCheck -> {
                changeNextButtonAvailability(true)
                binding.errorMessageText.hide()
                binding.warningAboutBalance.hide()
                binding.orderRubblesEditLayout.errorHighlight(false)
                binding.orderLitresEditLayout.errorHighlight(false)
                // A passing check saves the checked amount and volume as strings, just as the Next
                // button does.
                viewModel.saveSelectedValues(
                    checkLimitsValuesResult.amount.toString(),
                    checkLimitsValuesResult.volume.toString()
                )
            }
            is PaymentsSelectAmountViewModel.CheckLimitsValuesResult.ErrorCheck -> {
                // An input error highlights only the field named by typeAmount and shows its
                // message as given.
                binding.warningAboutBalance.hide()
                binding.errorMessageText.show()
                if (checkLimitsValuesResult.typeAmount == TypeAmount.RUBBLES) {
                    binding.orderRubblesEditLayout.errorHighlight(true)
                    binding.orderLitresEditLayout.errorHighlight(false)
                } else {
                    binding.orderRubblesEditLayout.errorHighlight(false)
                    binding.orderLitresEditLayout.errorHighlight(true)
                }
                binding.errorMessageText.text = checkLimitsValuesResult.message
            }
            is PaymentsSelectAmountViewModel.CheckLimitsValuesResult.VolumeLimitExceeded -> {
                // Volume range errors always highlight litres; the amount range errors below
                // always highlight rubles.
                binding.warningAboutBalance.hide()
                binding.errorMessageText.show()
                binding.orderLitresEditLayout.errorHighlight(true)
                binding.orderRubblesEditLayout.errorHighlight(false)
                binding.errorMessageText.text =
                    "Объем не должен превышать ${checkLimitsValuesResult.maxValue} л"
            }
            is PaymentsSelectAmountViewModel.CheckLimitsValuesResult.VolumeLimitLowered -> {
                binding.warningAboutBalance.hide()
                binding.errorMessageText.show()
                binding.orderLitresEditLayout.errorHighlight(true)
                binding.orderRubblesEditLayout.errorHighlight(false)
                binding.errorMessageText.text =
                    "Минимальный объем ${checkLimitsValuesResult.minValue} л"
            }
            is PaymentsSelectAmountViewModel.CheckLimitsValuesResult.AmountLimitLowered -> {
                binding.warningAboutBalance.hide()
                binding.errorMessageText.show()
                binding.orderRubblesEditLayout.errorHighlight(true)
                binding.orderLitresEditLayout.errorHighlight(false)
                binding.errorMessageText.text =
                    "Минимальная сумма ${checkLimitsValuesResult.minValue} \u20BD"
            }
            is PaymentsSelectAmountViewModel.CheckLimitsValuesResult.AmountLimitExceeded -> {
                binding.warningAboutBalance.hide()
                binding.errorMessageText.show()
                binding.orderRubblesEditLayout.errorHighlight(true)
                binding.orderLitresEditLayout.errorHighlight(false)
                binding.errorMessageText.text =
                    "Сумма не должна превышать ${checkLimitsValuesResult.maxValue}\u20BD"
            }
            is PaymentsSelectAmountViewModel.CheckLimitsValuesResult.AmountLimitOnCardExceeded -> {
                // Exceeding the card limit shows an error but still re-enables Next, so the user
                // can continue.
                binding.warningAboutBalance.hide()
                binding.errorMessageText.show()
                binding.orderRubblesEditLayout.errorHighlight(true)
                binding.orderLitresEditLayout.errorHighlight(false)
                binding.errorMessageText.text =
                    "Превышен лимит по карте (${checkLimitsValuesResult.amountLimit} \u20BD)"
                changeNextButtonAvailability(true)
            }
            is PaymentsSelectAmountViewModel.CheckLimitsValuesResult.VolumeLimitOnCardExceeded -> {
                binding.warningAboutBalance.hide()
                binding.errorMessageText.show()
                binding.orderLitresEditLayout.errorHighlight(true)
                binding.orderRubblesEditLayout.errorHighlight(false)
                binding.errorMessageText.text =
                    "Превышен лимит по карте (${checkLimitsValuesResult.volumeLimit} л)"
                changeNextButtonAvailability(true)
            }
            is PaymentsSelectAmountViewModel.CheckLimitsValuesResult.CardWarningBalanceExhausted -> {
                // Card warnings are not errors: the error line is hidden, both fields lose their
                // highlight and the warning text is shown instead; CardWarningWithSum fills the
                // available sum into its string resource.
                changeNextButtonAvailability(true)
                binding.errorMessageText.hide()
                binding.warningAboutBalance.show()
                binding.orderLitresEditLayout.errorHighlight(false)
                binding.orderRubblesEditLayout.errorHighlight(false)

                binding.warningAboutBalance.text =
                    resources.getText(R.string.payments_card_warning_exhausted)
            }
            is PaymentsSelectAmountViewModel.CheckLimitsValuesResult.CardWarningWithSum -> {
                changeNextButtonAvailability(true)
                binding.errorMessageText.hide()
                binding.orderLitresEditLayout.errorHighlight(false)
                binding.orderRubblesEditLayout.errorHighlight(false)
                binding.warningAboutBalance.show()

                binding.warningAboutBalance.text =
                    resources.getString(
                        R.string.payments_card_warning_with_sum,
                        checkLimitsValuesResult.availableSum.toString()
                    )
            }
            else -> {}
        }
    }

    /**
     * Writes only the field named by valueTypeWasChanged; when that field lacks focus its watcher
     * skips the reverse calculation, which keeps the update from cycling.
     */
    private fun renderOrderValues(selectedOrderValues: PaymentsSelectAmountViewModel.SelectedOrderValues) {
        when (selectedOrderValues.valueTypeWasChanged) {
            TypeAmount.RUBBLES -> {
                binding.orderRubblesEditText.setText(
                    selectedOrderValues.amount.toString(),
                    TextView.BufferType.EDITABLE
                )
            }
            TypeAmount.LITRES -> {
                binding.orderLitresEditText.setText(
                    selectedOrderValues.volume.toString(),
                    TextView.BufferType.EDITABLE
                )
            }
        }
    }

    /**
     * Puts a computed amount into the rubles field; its watcher recalculates litres only if that
     * field has focus.
     */
    private fun onCurrentAmountCalculated(amount: BigDecimal) {
        binding.orderRubblesEditText.setText(amount.toString(), TextView.BufferType.EDITABLE)
    }

    private fun onCurrentVolumeCalculated(volume: BigDecimal) {
        binding.orderLitresEditText.setText(volume.toString(), TextView.BufferType.EDITABLE)
    }

    /**
     * Besides isEnabled, the background drawable and the text colour are swapped by hand to show
     * the state.
     */
    private fun changeNextButtonAvailability(available: Boolean) {
        binding.btnNext.isEnabled = available
        if (available) {
            binding.btnNext.background =
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.driver_payments_button_green_enabled,
                    null
                )
            binding.btnNext.setTextColor(ResourceManager.getColor(R.color.white))
        } else {
            binding.btnNext.setTextColor(
                ResourceManager.getColor(
                    R.color.system_grey_light
                )
            )
            binding.btnNext.background =
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.driver_payments_button_green_disable,
                    null
                )
        }
    }

    /**
     * Acts only when the switch ends up checked: it clears both hot-button rows and the full-tank
     * switch, then asks the view model for the whole-limit values. Unchecking changes nothing.
     */
    private fun allLimitViewClicked() {
        hideKeyboard()
        if (binding.useAllLimitSwitcher.isChecked) {
            hotButtonRubblesFastAdapter.getSelectExtension().deselect()
            hotButtonLitresFastAdapter.getSelectExtension().deselect()
            binding.fuelTankSwitcher.isChecked = false
            viewModel.setUseAllLimitValue()
        }
    }

    /**
     * Both listeners call allLimitViewClicked; the checked-change one also covers changes made by
     * code, and the click one adds analytics.
     */
    private fun initUseAllLimitView() {
        binding.useAllLimitSwitcher.setOnCheckedChangeListener { _, _ ->
            allLimitViewClicked()
        }

        // A CompoundButton toggles before its click listener runs, so the analytics label reports
        // the new state.
        binding.useAllLimitSwitcher.setOnClickListener {
            trackAnalyticEvent(
                ElementClickEvent(
                    "Использовать весь лимит=${if (binding.useAllLimitSwitcher.isChecked) "да" else "нет"}",
                    "Сколько заправить?",
                    "Оплата из машины"
                )
            )
            allLimitViewClicked()
        }
    }

    /**
     * Full tank excludes the other choices. With a stored tank value, litres is set to it and the
     * amount is calculated explicitly, because the litres watcher calculates only while that field
     * has focus. Without a stored value, the switch is turned back off and the settings sheet
     * opens.
     */
    private fun applyFullFuelValue(isChecked: Boolean) {
        if (isChecked) {
            binding.useAllLimitSwitcher.isChecked = false
            hotButtonRubblesFastAdapter.getSelectExtension().deselect()
            hotButtonLitresFastAdapter.getSelectExtension().deselect()
            viewModel.getFullFuelTankValue()?.let { fullFuelTankValue ->
                binding.orderLitresEditText.setText(fullFuelTankValue.toString())
                viewModel.calculateAmountByLitres(fullFuelTankValue)
            } ?: run {
                // Unchecking here fires the listener with false, which only hides the keyboard.
                binding.fuelTankSwitcher.isChecked = false
                showSettingsFullFuelTank()
            }
        }
    }

    private fun initFullFuelView() {
        // The keyboard is hidden on every change of the switch, including changes made by code.
        binding.fuelTankSwitcher.setOnCheckedChangeListener { _, isChecked ->
            hideKeyboard()
            applyFullFuelValue(isChecked)
        }
        // Analytics is sent only when a full-tank value exists; otherwise the checked-change path
        // has already reverted the switch and opened the settings.
        binding.fuelTankSwitcher.setOnClickListener {
            viewModel.getFullFuelTankValue()?.let {
                trackAnalyticEvent(
                    ElementClickEvent(
                        "Полный бак=${if (binding.fuelTankSwitcher.isChecked) "да" else "нет"}",
                        "Сколько заправить?",
                        "Оплата из машины"
                    )
                )
            }
        }
        binding.settingsFuelTankButton.setOnClickListener {
            trackAnalyticEvent(
                ElementClickEvent(
                    "Настройки полного бака",
                    "Сколько заправить?",
                    "Оплата из машины"
                )
            )
            showSettingsFullFuelTank()
        }
    }

    /**
     * Clears the view model, then shows the settings sheet on the activity's fragment manager
     * under the FullFuelTankSettings tag.
     */
    private fun showSettingsFullFuelTank() {
        viewModel.clear()
        FullFuelTankSettingsBottomSheet.createInstance()
            .show(requireActivity().supportFragmentManager, "FullFuelTankSettings")
    }

    /**
     * Attaches the matching FastAdapter to the row, sets a 500 ms cross-fade for added and removed
     * items plus a margin decoration, then adds one button per value and configures selection and
     * clicks. A decoration is added on every call; setDefaultValues is the only caller.
     */
    private fun renderHotButtons(
        hotButtonsView: RecyclerView,
        buttonsValues: List<Int>,
        typeAmount: TypeAmount
    ) {
        hotButtonsView.adapter = when (typeAmount) {
            TypeAmount.RUBBLES -> {
                hotButtonRubblesFastAdapter
            }
            TypeAmount.LITRES -> {
                hotButtonLitresFastAdapter
            }
        }
        hotButtonsView.itemAnimator = AlphaCrossFadeAnimator()
        hotButtonsView.itemAnimator?.addDuration = 500
        hotButtonsView.itemAnimator?.removeDuration = 500
        val margin = ViewUtilsKt.toDp(5, requireContext())


        hotButtonsView.addItemDecoration(
            MarginItemDecoration(0, margin)
        )
        // Each Int value becomes one item tagged with typeAmount; for example, the values 500 and
        // 1000 give two rubles buttons.
        val hotButtons = mutableListOf<PaymentsHotButtonItem>()
        buttonsValues.forEach {
            hotButtons.add(PaymentsHotButtonItem(it, typeAmount))
        }

        when (typeAmount) {
            TypeAmount.RUBBLES -> {
                hotButtonRubblesItemAdapter.add(hotButtons)
            }
            TypeAmount.LITRES -> {
                hotButtonLitresItemAdapter.add(hotButtons)
            }
        }
        (hotButtonsView.adapter as? FastAdapter<*>)?.let {

            // Exactly one button per row can be selected, and tapping the selected button does not
            // deselect it; selectWithItemUpdate redraws the item when its selection changes.
            it.getSelectExtension().apply {
                isSelectable = true
                selectWithItemUpdate = true
                multiSelect = false
                allowDeselection = false
            }
        }

        (hotButtonsView.adapter as? FastAdapter<PaymentsHotButtonItem>)?.let { fastAdapter ->
            fastAdapter.onClickListener = { _, _, item: PaymentsHotButtonItem, _ ->
                binding.fuelTankSwitcher.isChecked = false
                binding.useAllLimitSwitcher.isChecked = false
                val unit = when (item.buttonType) {
                    // The unit symbol is appended to the value in the analytics label, giving for
                    // example "500 ₽".
                    TypeAmount.RUBBLES -> "₽"
                    TypeAmount.LITRES -> "л"
                }
                trackAnalyticEvent(
                    ElementClickEvent(
                        "${item.hotValue} $unit",
                        "Сколько заправить?",
                        "Оплата из машины"
                    )
                )
                when (item.buttonType) {
                    // A preset unchecks both switches and clears the selection in the other row
                    // before the values are computed.
                    TypeAmount.RUBBLES -> {
                        hotButtonLitresFastAdapter.getSelectExtension().deselect()
                        // A rubles preset computes litres from the amount, then rounds the amount
                        // through recalculateAmount and writes it into the rubles field; hotValue
                        // is an Int, so the parse inside cannot fail.
                        viewModel.calculateLitresByAmount(BigDecimal(item.hotValue))
                        recalculateAmount(item.hotValue.toString())
                    }
                    TypeAmount.LITRES -> {
                        hotButtonRubblesFastAdapter.getSelectExtension().deselect()
                        // A litres preset writes the volume itself and calculates the amount
                        // explicitly, because the litres watcher calculates only while that field
                        // has focus.
                        binding.orderLitresEditText.setText(item.hotValue.toString())
                        viewModel.calculateAmountByLitres(BigDecimal(item.hotValue))
                    }
                }
                false
            }
        }
    }

    /**
     * Sends the amount through the view model's recalculateAmount and writes the result into
     * rubles. A null result is written as empty text, and the rubles watcher then also empties
     * litres. A non-numeric string makes toBigDecimal throw NumberFormatException to the caller.
     */
    private fun recalculateAmount(amount: String) {
        val recalculatedAmount = viewModel.recalculateAmount(amount.toBigDecimal())
        binding.orderRubblesEditText.setText(recalculatedAmount?.toString())
    }

    /**
     * The binding is dropped because the view is gone, and the view model is cleared as well.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        viewModel.clear()
    }

    override fun initComponent() {
        component = componentStorage.getOrCreateComponent(PaymentsUiComponent::class)
        errorUiResolver = component.provideErrorUiResolver()
        component.inject(this)
    }

    override fun releaseComponent() {
        componentStorage.releaseComponent(PaymentsUiComponent::class)
    }

    companion object {
        private const val EXT_CARD_LIMITS = "EXT_LIMITS"

        /**
         * Packs the limits into the arguments Bundle under EXT_CARD_LIMITS; a null value is stored
         * as is, and cardLimits then reads null.
         */
        fun createInstance(limits: LimitsViewData?): PaymentsSelectAmountFragment {
            val fragment = PaymentsSelectAmountFragment()
            val args = Bundle()
            args.putSerializable(EXT_CARD_LIMITS, limits)
            fragment.arguments = args
            return fragment
        }
    }
}
