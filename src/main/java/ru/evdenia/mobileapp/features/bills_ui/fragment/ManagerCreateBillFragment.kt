/*
 * Lets a manager top up an account in one of two modes, chosen by the TopUpType argument: issuing
 * a bill through the view model, or opening an online payment screen with the entered sum. The sum
 * field has a money watcher, a range validator and a watcher that enables the action button, and
 * each action cleans, validates and parses the same text. The view model pushes bill-creation
 * states and company info, and company info wires the action button. A successful bill result
 * stores the bill id and number, which the download button and the storage permission callback
 * read later.
 */
package ru.evdenia.mobileapp.features.bills_ui.fragment

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.math.BigDecimal
import java.util.UUID
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.dialogs.ProgressBarDialog
import ru.evdenia.mobileapp.databinding.FragmentManagerCreateBillBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.analytics.events.InvoiceCreatedAnalyticsEvent
import ru.evdenia.mobileapp.features.analytics.trackAnalyticEvent
import ru.evdenia.mobileapp.features.bills_ui.di.ManagerBillsUiComponentApi
import ru.evdenia.mobileapp.features.bills_ui.view_model.ManagerCreateBillViewModel
import ru.evdenia.mobileapp.features.bills_ui.view_model.factory.ManagerBillsViewModelFactory
import ru.evdenia.mobileapp.features.companies.model.dto.AppPaymentItem
import ru.evdenia.mobileapp.features.companies.model.dto.AppPaymentOptions
import ru.evdenia.mobileapp.features.core_ui.alert.PermissionAlert
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.utils.text.MoneyTextWatcher
import ru.evdenia.mobileapp.features.core_ui.validator.Validation
import ru.evdenia.mobileapp.features.core_ui.validator.ValidatorResult
import ru.evdenia.mobileapp.features.core_ui.validator.rule.TextValidationRuleType
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.files.DownloadFileService
import ru.evdenia.mobileapp.features.files.model.AppDocument
import ru.evdenia.mobileapp.features.files.model.DownloadFileArgs
import ru.evdenia.mobileapp.features.files.model.DownloadFileDestinationType
import ru.evdenia.mobileapp.features.utils.DateTimeConverter
import ru.evdenia.mobileapp.features.utils.debug
import ru.evdenia.mobileapp.utils.formatToHumanReadableDate

class ManagerCreateBillFragment : BaseFragment(R.layout.fragment_manager_create_bill) {

    companion object {

        /**
         * Bundle key under which createInstance stores the mode and topUpType reads it back.
         */
        private const val EXT_TOP_UP_TYPE = "EXT_TOP_UP_TYPE"

        /**
         * Puts the mode in the fragment arguments rather than a field, so the value is still there
         * when the system recreates the fragment.
         */
        fun createInstance(topUpType: TopUpType): ManagerCreateBillFragment = ManagerCreateBillFragment().apply {
            setBundleExtras {
            putSerializable(EXT_TOP_UP_TYPE, topUpType)
        }
        }
    }

    /**
     * These are set from a successful bill result and again before each download request. The
     * permission callback cannot receive arguments, so it reads the bill to download from these
     * two fields.
     */
    private var createdBillId: String? = null
    private var createdBillNumber: String? = null

    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    @Inject
    lateinit var viewModelFactory: ManagerBillsViewModelFactory

    /**
     * Created in onCreate. It is shown for the Progress state and dismissed for every other state.
     */
    private var progressDialog: ProgressBarDialog? = null
    private lateinit var viewModel: ManagerCreateBillViewModel
    private val binding by viewBinding { FragmentManagerCreateBillBinding.bind(it) }

    /**
     * Accepts only sums from 1.0 to 999999999999.99, so "0.50" is rejected and "1" passes; errors
     * appear in the input layout that initSumInput attaches.
     */
    private val sumValidator = with(Validation) {
        textWatcherValidator {
            addRule(
                TextValidationRuleType.ValueInRange(1.0, 999999999999.99)
            )
        }
    }

    /**
     * Falls back to CREATE_BILL when there are no arguments or the stored value is not a
     * TopUpType.
     */
    private val topUpType: TopUpType by lazy {
        arguments?.getSerializable(EXT_TOP_UP_TYPE) as? TopUpType
            ?: TopUpType.CREATE_BILL
    }


    /**
     * Registered as a property initializer, so it exists before the fragment is created, as the
     * Activity Result API requires.
     */
    private val writeFilesPermissionRequest = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            // A grant only starts a download when a bill id was stored beforehand.
            if (createdBillId != null) {
                downloadFile(createdBillId!!, createdBillNumber!!)
            }
        } else {
            when {
                // After a denial with no rationale to show, the system will not ask again, so only
                // the app settings page can grant access.
                !shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) -> {
                    PermissionAlert.showRationaleWriteStoragePermissionAlert(requireContext()) { dialog, _ ->
                        dialog.dismiss()
                        openAppSettings()
                    }
                }
                else -> {
                    showToast("Чтобы загрузить файл нужен доступ к хранилищу")
                }
            }
        }
    }

    /**
     * Allows 12 integer digits and 2 fractional digits, which matches the validator's upper bound.
     */
    private val moneyTextWatcher = MoneyTextWatcher(allowFractionalPart = true, maxFractionalSize = 2, maxIntegerPartSize = 12)

    override fun initComponent() {
        val compApi = componentStorage.getOrCreateComponent(ManagerBillsUiComponentApi::class)
        compApi.inject(this)
    }

    /**
     * Releases the component that initComponent obtained from the same storage under the same key.
     */
    override fun releaseComponent() {
        componentStorage.releaseComponent(ManagerBillsUiComponentApi::class)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog cannot be cancelled, so the user cannot dismiss it while a bill request is
        // running.
        progressDialog = ProgressBarDialog(requireContext(), "manager", false).apply {
            setCancelable(false)
        }
        // The provider is scoped to this fragment, so the view model and its pending results
        // outlive a view recreation.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ManagerCreateBillViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initSumInput()
        initDoneButton()
        // Both observers are bound to the view lifecycle, so callbacks stop touching the binding
        // once the view is destroyed.
        viewModel.observeCreateBillDataResult(viewLifecycleOwner, ::onLoadManagerBillData)
        viewModel.observeCompanyInfoViewData(viewLifecycleOwner, ::onCompanyInfoViewDataChanges)
    }

    /**
     * Each emission rewires the button, so a later payment uses the latest company info.
     */
    private fun onCompanyInfoViewDataChanges(viewData: ManagerCreateBillViewModel.CompanyInfoViewData) {
        initMakeAccountTopUpButton(viewData)
    }

    private fun initDoneButton() {
        binding.doneButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    /**
     * The text and click handler depend on the mode, and this runs only after company info
     * arrives.
     */
    private fun initMakeAccountTopUpButton(viewData: ManagerCreateBillViewModel.CompanyInfoViewData) {
        when (topUpType) {
            TopUpType.CREATE_BILL -> {
                binding.makeAccountTopUpButton.text = "Выставить счёт"
                binding.makeAccountTopUpButton.setOnClickListener {
                    createBill()
                }
            }
            TopUpType.ONLINE_PAYMENT -> {
                binding.makeAccountTopUpButton.text = "Перейти к оплате"
                binding.makeAccountTopUpButton.setOnClickListener {
                    openOnlinePayment(viewData)
                }
            }
        }
    }

    /**
     * Spaces are stripped and a comma becomes a point, so "1 500,50" turns into "1500.50". The
     * text is parsed into a BigDecimal only after it passes validation, so invalid input never
     * reaches the view model.
     */
    private fun createBill() {
        val sumValue = binding.topUpSumEditText.text.toString()
            .replace(" ", "")
            .replace(",", ".")
        val validationResult = sumValidator.validate(sumValue, showError = true)
        if (validationResult == ValidatorResult.Valid) {
            viewModel.createBill(BigDecimal(sumValue))
        }
    }
    /**
     * Cleans and validates the sum the same way as createBill, then opens the payment screen with
     * options built from the sum and company info.
     */
    private fun openOnlinePayment(viewData: ManagerCreateBillViewModel.CompanyInfoViewData) {
        val sumValue = binding.topUpSumEditText.text.toString()
            .replace(" ", "")
            .replace(",", ".")
        val validationResult = sumValidator.validate(sumValue, showError = true)
        if (validationResult == ValidatorResult.Valid) {
            val floatSumValue = sumValue.toDouble()
            // The amount goes to the payment item in kopecks, rounded to the nearest kopeck. For
            // example, "1500.50" becomes 1500.5 × 100, which gives 150050. The same
            // value is used for both price and amount because quantity is 1.
            val amountInKop = Math.round(floatSumValue * 100)
            // Empty contract fields drop their parts, so a contract name "12" with no date gives
            // "Оплата по договору № 12".
            val orderDescName = mutableListOf<String>().apply {
                add("Оплата по договору")
                if (viewData.contractName.isNotEmpty()) {
                    add("№ ${viewData.contractName}")
                }
                if (viewData.contractDate.isNotEmpty()) {
                    // The server date carries a zone offset. The local pattern joins day, month
                    // and year with non-breaking spaces so they stay on one line.
                    val contractFormattedDate = DateTimeConverter.fromServerStringToLocalString(
                        viewData.contractDate,
                        serverDateFormat = "yyyy-MM-dd'T'HH:mm:ssZZZZ",
                        localDateFormat = "d\u00A0MMMM\u00A0yyyy г."
                    )
                    add("от $contractFormattedDate")
                }
            }.joinToString(" ")
            // The terminal and public keys come from string resources rather than from the view
            // model.
            val terminalKey = getString(R.string.tinkoff_payment_terminal_key)
            val publicKey = getString(R.string.tinkoff_payment_public_key)

            // A new random order id is made on each tap. The options amount is the BigDecimal in
            // rubles, while the payment item uses kopecks. If flowNavigator is null, nothing
            // opens.
            flowNavigator?.openFragment(
                TinkoffPaymentFragment.createInstance(
                    AppPaymentOptions(
                        orderId = UUID.randomUUID().toString(),
                        amount = BigDecimal(sumValue),
                        paymentName = "Пополнение счёта",
                        paymentDescription = orderDescName,
                        email = viewData.email,
                        customerKey = viewData.customerKey,
                        terminalKey = terminalKey,
                        publicKey = publicKey,
                        paymentItems = arrayListOf(
                            AppPaymentItem(
                                name = "Пополнение счёта",
                                price = amountInKop,
                                quantity = 1.0,
                                amount = amountInKop
                            )
                        ),
                        headCompanyId = viewData.headCompanyId,
                        accountId = viewData.accountId
                    )
                )
            )
        }
    }

    /**
     * The money watcher is added before the enabling watcher, so it sees each edit first.
     */
    private fun initSumInput() {
        binding.topUpSumEditText.addTextChangedListener(moneyTextWatcher)
        sumValidator.attachTextInputLayout(binding.topUpSumInputLayout)

        binding.topUpSumEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // The button only needs non-empty text to be enabled; whether the value is valid
                // is checked on click.
                binding.makeAccountTopUpButton.isEnabled = !(binding.topUpSumEditText.text.isNullOrEmpty())
            }

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun afterTextChanged(s: Editable?) { }

        })
    }


    /**
     * The title follows the mode. The close menu item ends the whole flow, and every menu item
     * reports the click as handled.
     */
    private fun initToolbar() {
        binding.toolbar.apply {
            title = when(topUpType) {
                TopUpType.CREATE_BILL -> "Выставить счёт"
                TopUpType.ONLINE_PAYMENT -> "Онлайн пополнение"
            }
            setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }
            setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.closeFlow -> {
                    flowNavigator?.closeFlow()
                    true
                }
                else -> true
            }
        }
        }
    }

    /**
     * Maps each view-model state to the screen. States not covered here leave the view unchanged.
     */
    private fun onLoadManagerBillData(billDataResult: ManagerCreateBillViewModel.CreateBillDataResult) {
        // Show View Form initial State
        if (billDataResult == ManagerCreateBillViewModel.CreateBillDataResult.StartCondition) {
            progressDialog?.dismiss()
            binding.createBillLayout.visible()
            binding.billCreatedSuccessfullyLayout.gone()
        }

        // Show progress dialog
        else if (billDataResult == ManagerCreateBillViewModel.CreateBillDataResult.Progress) {
            progressDialog?.show()
        }

        // Show error dialog
        else if (billDataResult is ManagerCreateBillViewModel.CreateBillDataResult.Error) {
            progressDialog?.dismiss()
            MaterialAlertDialogBuilder(requireContext())
                .setMessage("Что-то пошло не так. Попробуйте повторить попытку чуть позже.")
                .setNeutralButton("Понятно") { dialog, _ -> dialog.dismiss() }
                .show()
        }

        // Make Screen Bill Created Section Visible
        else if (billDataResult is ManagerCreateBillViewModel.CreateBillDataResult.SuccessBillCreatedData) {
            progressDialog?.dismiss()
            // Only the first bill of the response is shown; if the list is null, the details and
            // download wiring are skipped.
            val createdBill = billDataResult.createdBillDate.bills?.get(0)
            if (createdBill != null) {
                createdBillId = createdBill.id
                createdBillNumber = createdBill.docNum
                binding.managerSuccessBillCreatedView.initView(
                    billNumber = createdBill.docNum ?: "",
                    billDate = createdBill.docDate?.formatToHumanReadableDate() ?: "",
                    billSum = createdBill.summa!!
                )
                // The listener reads the stored fields at click time, so it downloads whatever
                // bill they hold then.
                binding.downloadBillButton.setOnClickListener {
                    createdBillId?.let {
                        createdBillNumber?.let {
                            requestPermissionAndDownloadFile(createdBillId!!, createdBillNumber!!)
                        }
                    }
                }
                // Sends the created sum with a fixed currency code to analytics.
                trackAnalyticEvent(
                    InvoiceCreatedAnalyticsEvent(
                        paymentCurrency = "RUR",
                        paymentSum = createdBill.summa!!.toString()
                    )
                )
            }

            // The success layout is shown even when no bill details came back.
            binding.createBillLayout.gone()
            binding.billCreatedSuccessfullyLayout.visible()
        }
    }


    /**
     * The arguments are stored so the permission callback can start the same download after a
     * grant.
     */
    private fun requestPermissionAndDownloadFile(documentId: String, documentNumber: String) {
        createdBillId = documentId
        createdBillNumber = documentNumber

        when {
            // For Android Api 29+, default access to files is permitted and there's no need to request WRITE permission
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                downloadFile(documentId, documentNumber)
            }
            // If access to the files has been restricted, we request permission
            shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) -> {
                // Files Permission denied at least one time
                PermissionAlert.showWriteStoragePermissionAlert(requireContext()) { dialog, _ ->
                    dialog.dismiss()
                    // The permission is requested again only after the user closes the explanation
                    // alert.
                    writeFilesPermissionRequest.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }
            else -> {
                // Requests the permission directly, without showing an explanation first.
                writeFilesPermissionRequest.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }

    /**
     * The service is started from the activity rather than the fragment. The arguments name the
     * bill by id and number and target the shared downloads folder.
     */
    private fun downloadFile(documentId: String, documentNumber: String) {
        requireActivity().startService(
            DownloadFileService.createDownloadFileIntent(
                context = requireActivity(),
                downloadFileArgs = DownloadFileArgs(
                    appDocument = AppDocument.ManagerBill(
                        billId = documentId,
                        billNumber = documentNumber
                    ),
                    destination = DownloadFileDestinationType.COMMON_DOWNLOADS
                )
            )
        )
    }



    /**
     * Opens this app's details page in a new task. If no activity can handle the intent, the error
     * is only logged with debug.
     */
    private fun openAppSettings() {
        try {
            val myAppSettings = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            myAppSettings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            myAppSettings.data = Uri.fromParts(
                "package",
                requireContext().packageName, null
            )
            startActivity(myAppSettings)
        } catch (e: Throwable) {
            debug(e)
        }
    }

    /**
     * Chooses the toolbar title, the button text and the action of the shared top-up button.
     */
    enum class TopUpType {
        CREATE_BILL,
        ONLINE_PAYMENT
    }
}
