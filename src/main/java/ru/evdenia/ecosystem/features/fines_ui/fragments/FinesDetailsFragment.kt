/*
 * Shows one fine passed in as a serialized FinesDto and lets the user copy its UIN, read the
 * offense details and send it for payment. onViewCreated registers LiveData observers on the
 * ViewModel first, then requests photos and fills the views from finesData; the price block and
 * the status block are drawn by initButtonLayout followed by initStatusPayment. Pressing the pay
 * button opens a confirmation bottom sheet, whose callback shows a progress overlay and calls
 * sendFineForPayments. The answer comes back through onFinePaymentResult, which hides the overlay,
 * redraws the status from the returned fine and shows a dialog. viewModelFactory must be injected
 * by initComponent before onCreate reads it, or the lateinit access throws.
 */
package ru.evdenia.ecosystem.features.fines_ui.fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.text.DecimalFormat
import java.util.Calendar
import javax.inject.Inject
import ru.evdenia.ecosystem.features.fines.model.FineAutoPayState
import ru.evdenia.ecosystem.features.fines.model.FinePayState
import ru.evdenia.ecosystem.features.fines_ui.di.FinesUiComponentApi
import ru.evdenia.ecosystem.features.fines_ui.model.FinesDto
import ru.evdenia.ecosystem.features.fines_ui.view_models.FinesDetailsViewModel
import ru.evdenia.ecosystem.features.fines_ui.view_models.FinesDetailsViewModel.FineImagesResult
import ru.evdenia.ecosystem.features.fines_ui.view_models.FinesDetailsViewModel.FinePaymentsResult
import ru.evdenia.ecosystem.features.fines_ui.view_models.factory.FinesViewModelFactory
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.analytics.events.ElementClickEvent
import ru.evdenia.mobileapp.features.analytics.trackAnalyticEvent
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.invisible
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.databinding.FragmentFinesDetailsBinding
import ru.evdenia.mobileapp.utils.DatePattern
import ru.evdenia.mobileapp.utils.show
import ru.evdenia.mobileapp.utils.toString

/**
 * Фрагмент деталей о заявках.
 */
class FinesDetailsFragment : BaseFragment(R.layout.fragment_fines_details) {

    /**
     *   ViewModel [FinesDetailsViewModel].
     */
    lateinit var viewModel: FinesDetailsViewModel

    /**
     *   Фабрика ViewModel [FinesViewModelFactory].
     */
    @Inject
    lateinit var viewModelFactory: FinesViewModelFactory

    /**
     * Реализация [FragmentFinesDetailsBinding].
     */
    private val binding by viewBinding(FragmentFinesDetailsBinding::bind)

    /**
     * Данные заявки.
     */
    private val finesData by lazy {
        // Read lazily on first access, so it needs the arguments set by newInstance; if the key is
        // missing, casting null to the non-null FinesDto throws.
        arguments?.getSerializable(EXT_FINES) as FinesDto
    }

    /**
     * Календарь.
     */
    private val calendar = Calendar.getInstance()

    /**
     * Метод жизненного цикла [LifecycleOwner].
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The provider is scoped to this fragment, so the same FinesDetailsViewModel instance
        // survives a configuration change and keeps any pending image or payment result.
        super.onCreate(savedInstanceState)
        viewModel =
            ViewModelProvider(this, viewModelFactory)[FinesDetailsViewModel::class.java]
    }

    /**
     * @see BaseFragment
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again with the new view; they are attached before loadImages starts the
        // image request.
        viewModel.observeFinePaymentsResult(
            viewLifecycleOwner,
            Observer(::onFinePaymentResult)
        )
        viewModel.observeBitmapFineResult(
            viewLifecycleOwner,
            Observer(::onBitmapFineResult)
        )
        // Photo loading runs independently of the static fields filled next; its result arrives
        // later in onBitmapFineResult.
        loadImages()
        initFinesDetails()
        initCopyButton()
        initToolbar()
        // This only attaches the click handler. The button's visibility has already been decided
        // by initStatusPayment during initFinesDetails.
        initPaymentButton()
    }

    /**
     * [Toolbar] с кнопкой назад.
     */
    private fun initToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            // Delegates to the activity's back handling instead of popping a back stack here.
            requireActivity().onBackPressed()
        }
    }

    /**
     * Метод запрашивает фотографии, если в заявке есть фото.
     */
    private fun loadImages() {
        // With no photos the whole image block is hidden and no request is made. Otherwise
        // imagesProgressBar stays visible until onBitmapFineResult hides it.
        if (finesData.hasPhoto) {
            viewModel.getFineImages(finesData.id)
        } else {
            binding.imagesFineLayout.gone()
        }
    }

    /**
     * Инициализирует данные заявки.
     */
    private fun initFinesDetails() {
        binding.uinTextView.text = finesData.uinId
        // The date and time of the offense are formatted separately and inserted into one string
        // resource. A null date clears the text view without hiding it.
        finesData.offenseDate?.let { offenseDate ->
            binding.dateOffenseTextView.text = context?.getString(
                R.string.fines_details_date_offense,
                offenseDate.toString(DatePattern.dd_dot_MM_dot_yyyy),
                offenseDate.toString(DatePattern.HH_mm)
            )
        } ?: run {
            binding.dateOffenseTextView.text = ""
        }
        // payBillDate is formatted without a null check, unlike offenseDate.
        binding.resolutionDateTextView.text =
            finesData.payBillDate.toString(DatePattern.dd_dot_MM_dot_yyyy)
        // A present article is shown and gets the expand or collapse toggle. A null article hides
        // its title, text, toggle and the shared separator.
        finesData.offenseArticle?.let { offenseArticle ->
            binding.descriptionArticleOffenseTextView.text = offenseArticle
            initToggleDescriptionArticleOffense()
        } ?: run {
            binding.titleArticleOffenseTextView.gone()
            binding.descriptionArticleOffenseTextView.gone()
            binding.toggleArticleOffenseTextView.gone()
            binding.separatorDescriptionOffense.gone()
        }
        // The same pattern applies to the location. separatorDescriptionOffense is shared, so a
        // null article or a null location hides it.
        finesData.offenseLocation?.let { offenseLocation ->
            binding.descriptionLocationOffenseTextView.text = offenseLocation
            initToggleDescriptionLocationOffense()
        } ?: run {
            binding.titleLocationOffenseTextView.gone()
            binding.descriptionLocationOffenseTextView.gone()
            binding.toggleLocationOffenseTextView.gone()
            binding.separatorDescriptionOffense.gone()
        }
        binding.dateCarTextView.text = finesData.numberCar
        // Without an STS value, its row and the separator above it are removed. The car number is
        // always shown.
        if (finesData.stsCar != null) {
            binding.stsCarTextView.text = finesData.stsCar
        } else {
            binding.stsCarLayout.gone()
            binding.separatorBetweenCarAndSts.gone()
        }
        // Fills the price block and then the payment status, so the status logic runs once per
        // view creation with the original finesData.
        initButtonLayout()
    }

    /**
     * lineCount is only known after layout, so the check runs in a pre-draw listener. The listener
     * removes itself on its first call, so it fires once, and returning true lets that frame draw.
     * For example, an article that wraps to 5 lines exceeds the limit of 2 and starts collapsed,
     * while a 2-line article hides both the toggle and the fade background.
     */
    private fun initToggleDescriptionArticleOffense() {
        binding.descriptionArticleOffenseTextView.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    binding.descriptionArticleOffenseTextView.viewTreeObserver
                        .removeOnPreDrawListener(this)
                    val lineCount = binding.descriptionArticleOffenseTextView.lineCount
                    if (lineCount > MAX_VISIBLE_LINES_DESCRIPTION) {
                        binding.apply {
                            toggleArticleOffenseTextView.visible()
                        }
                        collapseArticleDescription()
                    } else {
                        binding.apply {
                            toggleArticleOffenseTextView.gone()
                            backgroundDescriptionArticleOffenseView.gone()
                        }
                    }
                    return true
                }
            }
        )
    }

    /**
     * Limits the text to MAX_VISIBLE_LINES_DESCRIPTION lines, shows the background view over it
     * and swaps the click handler so that the next tap expands. Each tap replaces the listener, so
     * collapse and expand alternate.
     */
    private fun collapseArticleDescription() {
        binding.descriptionArticleOffenseTextView.maxLines =
            MAX_VISIBLE_LINES_DESCRIPTION
        binding.toggleArticleOffenseTextView.text =
            getString(R.string.eco_system_services_title_expand_toggle)
        binding.backgroundDescriptionArticleOffenseView.show()
        binding.toggleArticleOffenseTextView.setOnClickListener {
            expandArticleDescription()
        }
    }

    private fun expandArticleDescription() {
        // Integer.MAX_VALUE removes the line limit so the full article is shown. The background is
        // hidden and the next tap collapses again.
        binding.descriptionArticleOffenseTextView.maxLines = Integer.MAX_VALUE
        binding.toggleArticleOffenseTextView.text =
            getString(R.string.eco_system_services_title_collapse_toggle)
        binding.backgroundDescriptionArticleOffenseView.gone()
        binding.toggleArticleOffenseTextView.setOnClickListener {
            collapseArticleDescription()
        }
    }

    /**
     * This is the same one-shot measurement as the article toggle, but for the location views,
     * with the same 2-line threshold.
     */
    private fun initToggleDescriptionLocationOffense() {
        binding.descriptionLocationOffenseTextView.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    binding.descriptionLocationOffenseTextView.viewTreeObserver
                        .removeOnPreDrawListener(this)
                    val lineCount = binding.descriptionLocationOffenseTextView.lineCount
                    if (lineCount > MAX_VISIBLE_LINES_DESCRIPTION) {
                        binding.apply {
                            toggleLocationOffenseTextView.visible()
                        }
                        collapseLocationDescription()
                    } else {
                        binding.apply {
                            toggleLocationOffenseTextView.gone()
                            backgroundDescriptionLocationOffenseView.gone()
                        }
                    }
                    return true
                }
            }
        )
    }

    /**
     * Collapses the location text to 2 lines with the background shown, and sets the next tap to
     * expand it.
     */
    private fun collapseLocationDescription() {
        binding.descriptionLocationOffenseTextView.maxLines =
            MAX_VISIBLE_LINES_DESCRIPTION
        binding.toggleLocationOffenseTextView.text =
            getString(R.string.eco_system_services_title_expand_toggle)
        binding.backgroundDescriptionLocationOffenseView.show()
        binding.toggleLocationOffenseTextView.setOnClickListener {
            expandLocationDescription()
        }
    }

    /**
     * Shows the full location text and sets the next tap to collapse it.
     */
    private fun expandLocationDescription() {
        binding.descriptionLocationOffenseTextView.maxLines = Integer.MAX_VALUE
        binding.toggleLocationOffenseTextView.text =
            getString(R.string.eco_system_services_title_collapse_toggle)
        binding.backgroundDescriptionLocationOffenseView.gone()
        binding.toggleLocationOffenseTextView.setOnClickListener {
            collapseLocationDescription()
        }
    }

    /**
     * Инициализирует кнопку копирования номера УИН заявки.
     */
    private fun initCopyButton() {
        // The clipboard service is fetched once when the view is set up, and the !! throws if the
        // context cannot supply it.
        val clipboard: ClipboardManager =
            ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)!!
        binding.copyTextImageView.setOnClickListener {
            // Each tap builds a fresh clip from the current uinId, logs an analytics click, shows
            // a toast and only then writes the clip.
            val clip: ClipData = ClipData.newPlainText("text", finesData.uinId)
            val screenName = getString(R.string.fines_details_title)
            val groupName = getString(R.string.eco_system_services_title)
            val elementNameAnalystCopy = getString(R.string.fines_details_copy_btn_analyst)
            trackAnalyticEvent(
                ElementClickEvent(
                    elementName = elementNameAnalystCopy,
                    screenName = screenName,
                    contextName = groupName
                )
            )
            Toast.makeText(
                requireContext(),
                getString(R.string.fines_details_float_message_uin_copy),
                Toast.LENGTH_SHORT
            ).show()
            clipboard.setPrimaryClip(clip)
        }
    }

    /**
     * Инициализирует кнопку оплаты заявки.
     */
    private fun initPaymentButton() {
        // The charged amount depends on the discount date. If discountDate is still after
        // calendar.time, discountAmount is sent; otherwise payBillAmount is sent. calendar holds
        // the time the fragment instance was created, not the time of the tap. For example, a
        // discount that ends an hour after the screen opened still applies when the button is
        // pressed two hours later.
        binding.buttonSendPayment.setOnClickListener {
            val screenName = getString(R.string.fines_details_title)
            val groupName = getString(R.string.eco_system_services_title)
            val elementNameAnalyst = getString(R.string.fines_pay_fines)
            trackAnalyticEvent(
                ElementClickEvent(
                    elementName = elementNameAnalyst,
                    screenName = screenName,
                    contextName = groupName
                )
            )
            openBottomSheetConfirmPayment(
                if (finesData.discountDate.after(calendar.time)) {
                    finesData.discountAmount
                } else {
                    finesData.payBillAmount
                }
            )
        }
    }

    /**
     * Открывает [BottomSheetConfirmPayment].
     */
    private fun openBottomSheetConfirmPayment(amountPaid: Double) {
        // The confirmation callback logs the accept click, covers the screen with
        // layoutProgressBar and asks the ViewModel to pay by fine id. The overlay is removed only
        // in onFinePaymentResult, on both error and success. showNow adds the sheet to the
        // activity's fragment manager synchronously under a fixed tag.
        val bottomSheetConfirmPayment = BottomSheetConfirmPayment.newInstance(amountPaid)
        bottomSheetConfirmPayment.setOnReturnConfirmPayment {
            val screenName = getString(R.string.fines_details_title)
            val groupName = getString(R.string.eco_system_services_title)
            val elementNameAnalyst = getString(R.string.fines_accept_analyst)
            trackAnalyticEvent(
                ElementClickEvent(
                    elementName = elementNameAnalyst,
                    screenName = screenName,
                    contextName = groupName
                )
            )
            binding.layoutProgressBar.show()
            viewModel.sendFineForPayments(finesData.id)
        }
        bottomSheetConfirmPayment.showNow(
            requireActivity().supportFragmentManager,
            "BottomSheetConfirmPayment"
        )
    }

    /**
     * Инициализирует поля состояния оплаты в зависимости от [FinesDto].
     */
    private fun initButtonLayout() {
        // "0.#" prints at most one fractional digit and drops a trailing zero, so 1500.0 becomes
        // "1500" and 1234.56 becomes "1234.6".
        val df = DecimalFormat("0.#")
        binding.payDateTextView.text =
            context?.getString(
                R.string.fines_pay_date,
                finesData.lastBillDate.toString(DatePattern.dd_dot_MM_dot_yyyy)
            )
        // This uses the same discount test as the pay button, so the prices shown match the amount
        // passed to the confirmation sheet.
        if (finesData.discountDate.after(calendar.time)) {
            binding.currentPriceFinesTextView.gone()
            val staticString =
                SpannableString(
                    context?.getString(
                        R.string.fines_price,
                        df.format(finesData.payBillAmount)
                    ).orEmpty()
                )
            // The strike-through covers every character except the last two of the formatted
            // full-price string. For example, with a 7-character string the span covers indices 0
            // to 4.
            staticString.setSpan(StrikethroughSpan(), 0, staticString.length - 2, 0)
            binding.fullPriceFinesTextView.setText(staticString, TextView.BufferType.SPANNABLE)
            // The discount line combines the percentage with the date the discount ends.
            binding.discountDateTextView.text = context?.getString(
                R.string.fines_discount_date,
                finesData.discountPercent,
                finesData.discountDate.toString(DatePattern.dd_dot_MM_dot_yyyy)
            )
            binding.discountPriceFinesTextView.text =
                context?.getString(R.string.fines_price, df.format(finesData.discountAmount))
        } else {
            // Without an active discount, the three discount views are hidden and only the single
            // current price is shown.
            binding.fullPriceFinesTextView.gone()
            binding.discountDateTextView.gone()
            binding.discountPriceFinesTextView.gone()
            binding.currentPriceFinesTextView.text =
                context?.getString(R.string.fines_price, df.format(finesData.payBillAmount))
        }
        // Draws the status from the finesData passed in; after a payment it is drawn again from
        // the fine returned by the ViewModel.
        initStatusPayment(finesData)
    }

    /**
     * Рендерит состояние статуса оплаты.
     */
    @Suppress("ComplexMethod")
    private fun initStatusPayment(dto: FinesDto) {
        // Only NOT_PAID, PAID and CANCELLED change the views. Any other state leaves the status
        // layout and button as the layout defines them. invisible keeps the button's space, while
        // gone removes it.
        when (dto.paymentState) {
            FinePayState.NOT_PAID -> {
                // Monitoring switched off has priority over every payment or auto-pay flag.
                if (!dto.isFinesMonitoringOn) {
                    binding.apply {
                        statusLayout.show()
                        statusImageView.setImageResource(R.drawable.ic_fines_not_monitoring_20)
                        buttonSendPayment.invisible()
                        statusTextView.text = context?.getString(R.string.fines_not_monitoring_car)
                    }
                } else {
                    // Payment by the driver is reported only when fines auto-pay is off. With
                    // auto-pay on, the auto-pay state decides what is shown.
                    if (dto.isPaymentByDriverOn && !dto.finesAutoPayOn) {
                        binding.apply {
                            statusLayout.show()
                            statusImageView.setImageResource(R.drawable.ic_fines_driver_pay_20)
                            buttonSendPayment.invisible()
                            statusTextView.text = getString(R.string.fines_call_to_driver)
                        }
                    } else {
                        // Reached with monitoring on, and with either payment by the driver off or
                        // fines auto-pay on.
                        renderByAutoPayStatus(dto)
                    }
                }
            }
            FinePayState.PAID -> {
                // The PAID branch renders the same as the CONFIRMED auto-pay state: the payed
                // icon, a hidden button and a text with or without the payment date.
                val paymentDate = dto.paymentDate?.toString(DatePattern.dd_dot_MM_dot_yyyy)
                binding.apply {
                    statusLayout.show()
                    statusImageView.setImageResource(R.drawable.ic_fines_payed_20)
                    buttonSendPayment.invisible()
                    if (dto.paymentDate != null) {
                        statusTextView.text = context?.getString(
                            R.string.fines_payed_with_date,
                            paymentDate
                        )
                    } else {
                        statusTextView.text = context?.getString(R.string.fines_payed_without_date)
                    }
                }
            }
            // A cancelled fine shows its status and hides the pay button.
            FinePayState.CANCELLED -> {
                binding.apply {
                    statusLayout.show()
                    statusImageView.setImageResource(R.drawable.ic_fines_cancelled_20)
                    buttonSendPayment.invisible()
                    statusTextView.text = context?.getString(R.string.fines_cancelled)
                }
            }
            else -> {}
        }
    }

    /**
     * Рендерит блок состояния получения поручения.
     */
    private fun renderByAutoPayStatus(dto: FinesDto) {
        // Only NO_AUTO_PAY with auto-pay off and FORBID with auto-pay on show the pay button and
        // hide the status. Every other listed state either shows a status with the button
        // invisible, or hides both. States not listed change nothing.
        when (dto.autoPayState) {
            FineAutoPayState.NO_AUTO_PAY -> {
                // With auto-pay on, the status says payment is scheduled, and shows the date if
                // autoPayDate is set. With auto-pay off, manual payment is offered.
                if (dto.finesAutoPayOn) {
                    binding.apply {
                        statusLayout.show()
                        statusImageView.setImageResource(R.drawable.ic_fines_auto_pay_20)
                        buttonSendPayment.invisible()
                        if (dto.autoPayDate != null) {
                            statusTextView.text = context?.getString(
                                R.string.fines_auto_pay_with_date,
                                dto.autoPayDate!!.toString(DatePattern.dd_dot_MM_dot_yyyy)
                            )
                        } else {
                            statusTextView.text =
                                context?.getString(R.string.fines_auto_pay_without_date)
                        }
                    }
                } else {
                    binding.apply {
                        buttonSendPayment.show()
                        statusLayout.gone()
                    }
                }
            }
            // These four states all show the same "payment in process" status.
            FineAutoPayState.IN_PROCESS,
            FineAutoPayState.UNSUCCESSFUL,
            FineAutoPayState.DO_NOT_CONFIRMED,
            FineAutoPayState.READY_FOR_AUTO_PAY -> {
                binding.apply {
                    statusLayout.show()
                    statusImageView.setImageResource(R.drawable.ic_fines_paying_20)
                    buttonSendPayment.invisible()
                    statusTextView.text = context?.getString(R.string.fines_in_process_paying)
                }
            }
            // The auto-pay order is confirmed, so the fine renders exactly like PAID.
            FineAutoPayState.CONFIRMED -> {
                val paymentDate = dto.paymentDate?.toString(DatePattern.dd_dot_MM_dot_yyyy)
                binding.apply {
                    statusLayout.show()
                    statusImageView.setImageResource(R.drawable.ic_fines_payed_20)
                    buttonSendPayment.invisible()
                    if (dto.paymentDate != null) {
                        statusTextView.text = context?.getString(
                            R.string.fines_payed_with_date,
                            paymentDate
                        )
                    } else {
                        statusTextView.text = context?.getString(R.string.fines_payed_without_date)
                    }
                }
            }
            // With auto-pay on, manual payment is still offered. With it off, both the button and
            // the status disappear, leaving neither view on screen.
            FineAutoPayState.FORBID -> {
                if (dto.finesAutoPayOn) {
                    binding.apply {
                        buttonSendPayment.show()
                        statusLayout.gone()
                    }
                } else {
                    binding.apply {
                        buttonSendPayment.gone()
                        statusLayout.gone()
                    }
                }
            }
            // With auto-pay on, the user is told to contact a manager. Otherwise both views are
            // removed.
            FineAutoPayState.FORBID_TRANSIT -> {
                if (dto.finesAutoPayOn) {
                    binding.apply {
                        statusLayout.show()
                        statusImageView.setImageResource(R.drawable.ic_fines_call_to_manager_20)
                        buttonSendPayment.invisible()
                        statusTextView.text = context?.getString(R.string.fines_call_to_manager)
                    }
                } else {
                    binding.apply {
                        buttonSendPayment.gone()
                        statusLayout.gone()
                    }
                }
            }
            // With finesAutoPayOn false, this branch is reached only when isPaymentByDriverOn is
            // false, because the caller handles the combination where it is true.
            FineAutoPayState.DRIVER_PAY -> {
                if (dto.finesAutoPayOn) {
                    binding.apply {
                        buttonSendPayment.gone()
                        statusLayout.gone()
                    }
                } else {
                    binding.apply {
                        statusLayout.show()
                        statusImageView.setImageResource(R.drawable.ic_fines_driver_pay_20)
                        buttonSendPayment.invisible()
                        statusTextView.text = context?.getString(R.string.fines_call_to_driver)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Является результатом отправки заявки на оплату.
     */
    private fun onFinePaymentResult(result: FinePaymentsResult) {
        // Both outcomes remove the progress overlay shown on confirmation. On success, only the
        // status block is redrawn from result.fine; the price block and finesData keep the values
        // they had before. Other result types are ignored.
        when (result) {
            is FinePaymentsResult.Error -> {
                binding.layoutProgressBar.gone()
                showNotSuccessfulSendForPayment()
            }
            is FinePaymentsResult.Success -> {
                binding.layoutProgressBar.gone()
                initStatusPayment(result.fine)
                showSuccessfulSendForPayment()
            }
            else -> {}
        }
    }

    /**
     * Диалоговое окно успешной отправки на оплату.
     */
    private fun showSuccessfulSendForPayment() {
        // The success event is logged through ElementClickEvent with the same screen and group
        // names as the clicks, and then a single-button dialog is shown.
        val screenName = getString(R.string.fines_details_title)
        val groupName = getString(R.string.eco_system_services_title)
        val elementNameAnalyst = getString(R.string.fines_successful_send_for_payment)
        trackAnalyticEvent(
            ElementClickEvent(
                elementName = elementNameAnalyst,
                screenName = screenName,
                contextName = groupName
            )
        )
        val context = requireContext()
        MaterialAlertDialogBuilder(context, R.style.EcoSystemAlertDialogTheme)
            .setTitle(getString(R.string.fines_dialog_title_successful))
            .setMessage(getString(R.string.fines_dialog_message_successful))
            .setPositiveButton(getString(R.string.fines_dialog_positive_button_successful)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Не успешное диалоговое окно успешной отправки на оплату.
     */
    private fun showNotSuccessfulSendForPayment() {
        // The failure dialog reuses the positive-button text of the success dialog; its title and
        // message differ.
        val screenName = getString(R.string.fines_details_title)
        val groupName = getString(R.string.eco_system_services_title)
        val elementNameAnalyst = getString(R.string.fines_not_successful_send_for_payment)
        trackAnalyticEvent(
            ElementClickEvent(
                elementName = elementNameAnalyst,
                screenName = screenName,
                contextName = groupName
            )
        )
        val context = requireContext()
        MaterialAlertDialogBuilder(context, R.style.EcoSystemAlertDialogTheme)
            .setTitle(getString(R.string.fines_dialog_title_not_successful))
            .setMessage(getString(R.string.fines_dialog_message_not_successful))
            .setPositiveButton(getString(R.string.fines_dialog_positive_button_successful)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Рендерит блок фотографий заявок.
     */
    private fun onBitmapFineResult(result: FineImagesResult) {
        // An error only hides the spinner, so the image block stays visible with no picture. A
        // successful empty list does the same.
        when (result) {
            is FineImagesResult.Error -> {
                binding.imagesProgressBar.gone()
            }
            is FineImagesResult.Success -> {
                binding.imagesProgressBar.gone()
                // The preview shows the first bitmap and the count of all bitmaps. Tapping the
                // block opens the slider with base64StringList, not the bitmaps. flowNavigator is
                // called through a safe call, so nothing opens when it is null.
                if (result.images.isNotEmpty()) {
                    binding.apply {
                        counterImagesTextView.show()
                        firstImageFineImageView.show()
                        hintImagesTextView.show()
                        counterImagesTextView.text = getString(
                            R.string.fines_details_how_much_images,
                            result.images.size.toString()
                        )
                        firstImageFineImageView.setImageBitmap(result.images.first())
                        imagesFineLayout.setOnClickListener {
                            flowNavigator?.openFragment(
                                FineImagesSliderFragment.newInstance(
                                    result.base64StringList
                                )
                            )
                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Injects viewModelFactory from the shared FinesUiComponentApi component, creating the
     * component if none is stored yet.
     */
    override fun initComponent() {
        componentStorage.getOrCreateComponent(FinesUiComponentApi::class)
            .inject(this)
    }

    /**
     * Releases that component through componentStorage.
     */
    override fun releaseComponent() {
        componentStorage.releaseComponent(FinesUiComponentApi::class)
    }

    companion object {

        /**
         * This is the argument key under which newInstance stores the fine and finesData reads it
         * back.
         */
        private const val EXT_FINES = "EXT_FINES"
        /**
         * The line threshold used both to decide whether a toggle appears and as the collapsed
         * maxLines.
         */
        private const val MAX_VISIBLE_LINES_DESCRIPTION = 2
        /**
         * Stores the fine with putSerializable, so FinesDto must be Serializable. This is the only
         * way finesData receives its value.
         */
        fun newInstance(finesDto: FinesDto) = FinesDetailsFragment().setBundleExtras {
            putSerializable(EXT_FINES, finesDto)
        }
    }
}
