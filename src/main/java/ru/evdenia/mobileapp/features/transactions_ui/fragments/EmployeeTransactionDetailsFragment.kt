/*
 * Shows the details of one employee transaction, which is passed in the fragment arguments as a
 * serialized EmployeeTransactionDetails and read once through the lazy details property.
 * onViewCreated calls initUi, which fills the layout in a fixed order. The quantity, price and
 * discount block comes first, then the card, the linked purchases and the order number, then the
 * address and map. Last come the signed price and the icon, chosen by money flow, service id and
 * product type, and that step can hide rows that earlier steps made visible. The receipt button
 * runs a storage-permission flow on older Android versions, then starts DownloadFileService. The
 * dependency component is fetched and released through the BaseFragment overrides at the end.
 */
package ru.evdenia.mobileapp.features.transactions_ui.fragments

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible

import java.math.BigDecimal

import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.ResourceManager
import ru.evdenia.mobileapp.databinding.FragmentEmployeeTransactionDetailsBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.resolveVisibility
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.core_ui.alert.PermissionAlert
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.files.DownloadFileService
import ru.evdenia.mobileapp.features.files.model.AppDocument
import ru.evdenia.mobileapp.features.files.model.DownloadFileArgs
import ru.evdenia.mobileapp.features.files.model.DownloadFileDestinationType
import ru.evdenia.mobileapp.features.transactions.model.EmployeeTransactionDetails
import ru.evdenia.mobileapp.features.transactions.model.ServiceConstants
import ru.evdenia.mobileapp.features.transactions.model.TransactionMoneyFlowType
import ru.evdenia.mobileapp.features.transactions.model.TransactionProductTypeRefactored
import ru.evdenia.mobileapp.features.transactions_ui.di.TransactionsUiComponentApi
import ru.evdenia.mobileapp.features.utils.debug
import ru.evdenia.mobileapp.manager.presentation.transactions.view.map.ScrollViewStateChanged
import ru.evdenia.mobileapp.utils.ViewUtilsKt
import ru.evdenia.mobileapp.utils.formatNumberTailIfNecessary

class EmployeeTransactionDetailsFragment : BaseFragment(R.layout.fragment_employee_transaction_details) {

    companion object {
        private const val EXT_TRANSACTION_DETAILS = "EXT_TRANSACTION_DETAILS"

        /**
         * The only place in this class that writes EXT_TRANSACTION_DETAILS, so creating the
         * fragment through this factory is what makes the details property readable later.
         */
        fun createInstance(details: EmployeeTransactionDetails): EmployeeTransactionDetailsFragment {
            val fragment = EmployeeTransactionDetailsFragment()
            fragment.arguments = Bundle()
                .apply {
                    putSerializable(EXT_TRANSACTION_DETAILS, details)
                }
            return fragment
        }
    }

    /**
     * Bound to the fragment's view, so it is only usable between view creation and view
     * destruction; every access here comes from onViewCreated or from click listeners attached to
     * that view.
     */
    private val binding by viewBinding(FragmentEmployeeTransactionDetailsBinding::bind)

    /**
     * Read once, on first access, from the arguments. The cast is to a non-null type, so missing
     * arguments or a value of another type throw instead of producing null.
     */
    private val details by lazy { arguments?.getSerializable(EXT_TRANSACTION_DETAILS) as EmployeeTransactionDetails }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment reaches the started state. If permission is granted, the receipt downloads. If
     * it is denied but a rationale may still be shown, only a toast appears. In any other case, a
     * dialog offers to open the app settings.
     */
    private val writeFilesPermissionRequest =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { result ->
            when {
                result -> {
                    downloadReceipt()
                }
                shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) -> {
                    Toast.makeText(App.get(), "Чтобы загрузить файл нужен доступ к хранилищу", Toast.LENGTH_SHORT)
                        .show()
                }
                else -> {
                    PermissionAlert.showRationaleWriteStoragePermissionAlert(
                        requireContext(),
                        onGoToSettingsClick = { dialog, _ ->
                            dialog.dismiss()
                            openAppSettings()
                        }
                    )
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
    }

    /**
     * Order matters: initAddressButton may make addressCardView visible, and the money-flow block
     * below may then call hideEmptyLines, which hides it again; moving the calls around changes
     * which rows stay visible.
     */
    private fun initUi() {
        with(binding) {
            toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }
            downloadReceipt.setOnClickListener {
                requestStoragePermissionAndDownloadReceipt()
            }
        }
        amountAndPriceDetailsInfoLayout()
        initTransactionMainContent()
        initAddressButton()

        with(binding) {
            // The text is set even when pan is null, but the view itself is only shown when
            // initTransactionMainContent finds both orderId and pan non-null.
            ppayNumberTextView.text = "Заказ № ${details.pan}"
            ppayNumberTextView.setOnClickListener {
                // If the clipboard service is unavailable the clip is silently skipped while the
                // confirmation toast still appears.
                val clipboard = it.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                val clipData = ClipData.newPlainText("", details.pan)
                clipboard?.setPrimaryClip(clipData)
                Toast.makeText(App.get(), ResourceManager.getString(R.string.transaction_ppay_number_copied), Toast.LENGTH_SHORT).show()
            }
            transactionDateTextView.text = details.date

            // The magnitude is taken here and the sign is added below from the money-flow type,
            // not from the number, e.g. summa -1500.50 becomes "1500.50" and then "+1500.50" for a
            // refund.
            val priceWithoutSign = if (details.summa.signum() == -1) {
                formatNumberTailIfNecessary(details.summa.negate())
            } else {
                formatNumberTailIfNecessary(details.summa)
            }

            // Only REFUND and DEBIT are handled; any other flow type leaves the price text, colour
            // and icon as the layout defines them.
            when (details.transactionMoneyFlowType) {
                TransactionMoneyFlowType.REFUND -> {
                    priceTextView.text = root.context.getString(
                        R.string.manager_transactions_price,
                        "+$priceWithoutSign"
                    )
                    priceTextView.setTextColor(root.context.getColor(R.color.cta_light))
                    transactionIcon.setImageDrawable(
                        AppCompatResources.getDrawable(
                            root.context,
                            R.drawable.ic_transaction_refund_40
                        )
                    )

                    // Service and fines refunds drop the holder, card, address and receipt rows,
                    // but a refund of the repair service keeps them.
                    if ((details.productType == TransactionProductTypeRefactored.SERVICE
                        || details.productType == TransactionProductTypeRefactored.FINES)
                        && details.serviceId != ServiceConstants.REPAIR_SERVICE.id
                    ) {
                        hideEmptyLines()
                    }
                }
                TransactionMoneyFlowType.DEBIT -> {
                    // The prefix is the typographic minus sign (U+2212), not the ASCII
                    // hyphen-minus, so text searches or tests must use the same character.
                    binding.priceTextView.text =
                        root.context.getString(
                            R.string.manager_transactions_price,
                            "−$priceWithoutSign"
                        )
                    binding.priceTextView.setTextColor(root.context.getColor(R.color.label_primary_light))
                    // The service id is checked before the product type, so a known service always
                    // wins. Related products and ice-free share one icon, and repair and repair
                    // spare parts share another. The product type is only consulted when the id
                    // matches none of them.
                    when (details.serviceId) {
                        ServiceConstants.CAR_WASH_SERVICE.id -> {
                            transactionIcon.setImageDrawable(
                                AppCompatResources.getDrawable(
                                    root.context,
                                    R.drawable.ic_transaction_car_wash_40
                                )
                            )
                        }
                        ServiceConstants.TIRE_SERVICE.id -> {
                            transactionIcon.setImageDrawable(
                                AppCompatResources.getDrawable(
                                    root.context,
                                    R.drawable.ic_transaction_tire_40
                                )
                            )
                        }
                        ServiceConstants.ECOUPONS_SERVICE.id -> {
                            transactionIcon.setImageDrawable(
                                AppCompatResources.getDrawable(
                                    root.context,
                                    R.drawable.ic_transaction_e_coupon_40
                                )
                            )
                        }
                        ServiceConstants.RELATED_PRODUCTS_SERVICE.id -> {
                            transactionIcon.setImageDrawable(
                                AppCompatResources.getDrawable(
                                    root.context,
                                    R.drawable.ic_transaction_additional_service_40
                                )
                            )
                        }
                        ServiceConstants.ICE_FREE_SERVICE.id -> {
                            transactionIcon.setImageDrawable(
                                AppCompatResources.getDrawable(
                                    root.context,
                                    R.drawable.ic_transaction_additional_service_40
                                )
                            )
                        }
                        ServiceConstants.REPAIR_SERVICE.id -> {
                            transactionIcon.setImageDrawable(
                                AppCompatResources.getDrawable(
                                    root.context,
                                    R.drawable.ic_transaction_repair_40
                                )
                            )
                        }
                        ServiceConstants.REPAIR_SPARE_PARTS.id -> {
                            transactionIcon.setImageDrawable(
                                AppCompatResources.getDrawable(
                                    root.context,
                                    R.drawable.ic_transaction_repair_40
                                )
                            )
                        }
                        else -> {
                            when (details.productType) {
                                TransactionProductTypeRefactored.FUEL -> {
                                    transactionIcon.setImageDrawable(
                                        AppCompatResources.getDrawable(
                                            root.context,
                                            R.drawable.ic_transaction_fuel_40
                                        )
                                    )
                                }
                                // For debits, SERVICE is the only product type that also hides the
                                // holder, card, address and receipt rows.
                                TransactionProductTypeRefactored.SERVICE -> {
                                    transactionIcon.setImageDrawable(
                                        AppCompatResources.getDrawable(
                                            root.context,
                                            R.drawable.ic_transaction_service_40
                                        )
                                    )
                                    hideEmptyLines()
                                }
                                TransactionProductTypeRefactored.VC -> {
                                    transactionIcon.setImageDrawable(
                                        AppCompatResources.getDrawable(
                                            root.context,
                                            R.drawable.ic_transaction_e_coupon_40
                                        )
                                    )
                                }
                                TransactionProductTypeRefactored.VISA -> {
                                    transactionIcon.setImageDrawable(
                                        AppCompatResources.getDrawable(
                                            root.context,
                                            R.drawable.ic_transaction_visa_40
                                        )
                                    )
                                }
                                TransactionProductTypeRefactored.FINES -> {
                                    transactionIcon.setImageDrawable(
                                        AppCompatResources.getDrawable(
                                            root.context,
                                            R.drawable.ic_transaction_fines_40
                                        )
                                    )
                                }
                                TransactionProductTypeRefactored.PARKING -> {
                                    transactionIcon.setImageDrawable(
                                        AppCompatResources.getDrawable(
                                            root.context,
                                            R.drawable.ic_transaction_parking_40
                                        )
                                    )
                                }
                                // An UNKNOWN product type still gets the additional-service icon;
                                // any product type not listed leaves the layout's default icon in
                                // place.
                                TransactionProductTypeRefactored.UNKNOWN -> {
                                    transactionIcon.setImageDrawable(
                                        AppCompatResources.getDrawable(
                                            root.context,
                                            R.drawable.ic_transaction_additional_service_40
                                        )
                                    )
                                }
                                else -> {}
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The purchases row is shown only when linked transactions exist; clicking it opens
     * EmployeePurchasesFragment through the flow navigator, and nothing happens if
     * getFlowNavigator returns null.
     */
    private fun initTransactionMainContent() {
        if (details.linkedTransactions.isNotEmpty()) {
            with(binding.purchases) {
                visible()
                setOnClickListener {
                    getFlowNavigator()?.openFragment(
                        EmployeePurchasesFragment.createInstance(
                            details.linkedTransactions
                        )
                    )
                }
            }
        }

        // A card number of 0 is treated as absent and shown as a "no card data" message. Otherwise
        // the first four digits are split off with a space, e.g. 1234567890123456 becomes "1234
        // 567890123456". The split expects at least four digits.
        binding.cardNumberTextView.text =
            if (details.cardNumber == 0L) {
                "Нет данных о карте"
            } else {
                val cardString = details.cardNumber.toString()
                val firstFourDigits = cardString.substring(0, 4)
                val rest = cardString.substring(4)
                "$firstFourDigits $rest"
            }
        with(binding) {
            transactionNameTextView.text = details.serviceName
            // A transaction counts as this kind only when both orderId and pan are present; the
            // icon and the order number line share this flag.
            val isPpayTransaction = details.orderId != null && details.pan != null
            ppayTransactionIcon.resolveVisibility(isPpayTransaction)
            ppayNumberTextView.resolveVisibility(isPpayTransaction)
        }
    }

    /**
     * Bank transactions and service, fines or parking purchases have no meaningful quantity or
     * unit price. For them, the whole block is hidden unless there is a discount, in which case
     * only the quantity and price rows are hidden so the discount row can still show.
     */
    private fun amountAndPriceDetailsInfoLayout() {
        val isBankTransaction: Boolean
        if (details.bankTrn
            || details.productType == TransactionProductTypeRefactored.SERVICE
            || details.productType == TransactionProductTypeRefactored.FINES
            || details.productType == TransactionProductTypeRefactored.PARKING
        ) {
            if (details.discount > BigDecimal.ZERO) {
                with(binding) {
                    litersAmountTextView.gone()
                    priceAmountTextView.gone()
                }
            } else {
                binding.amountAndPriceDetailsInfoLayout.gone()
            }
            isBankTransaction = true
        } else {
            isBankTransaction = false
        }

        // For the remaining goods the quantity is shown without its sign, e.g. amount -40.5 is
        // shown as 40.5 followed by unitName. The unit price is shown per the same unitName.
        if (!isBankTransaction) {
            val priceWithoutSign = if (
                details.amount.compareTo(BigDecimal.ZERO) == -1
            ) {
                formatNumberTailIfNecessary(details.amount.abs())
            } else {
                formatNumberTailIfNecessary(details.amount)
            }
            with(binding) {
                litersAmountTextView.text = root.resources.getString(
                    R.string.manager_transactions_details_amount_count,
                    priceWithoutSign,
                    details.unitName
                )
                priceAmountTextView.text = root.resources.getString(
                    R.string.manager_transactions_details_price,
                    formatNumberTailIfNecessary(details.price),
                    details.unitName
                )
            }
        }

        // The comparison goes through compareTo, so a zero with any scale, such as 0.00, is not
        // treated as a discount; this check runs for every transaction kind.
        if (details.discount > BigDecimal.ZERO) {
            with(binding.discountAmountTextView) {
                visible()
                text = binding.root.resources.getString(
                    R.string.manager_transactions_details_discount,
                    formatNumberTailIfNecessary(details.discount)
                )
            }
        }
    }

    /**
     * Three outcomes. If both coordinates are non-zero, the address becomes a tappable card with a
     * map. Otherwise, a non-empty posAddress is shown as plain text. With neither, both address
     * views are hidden. A coordinate of exactly 0.0 on either axis counts as having no location.
     */
    private fun initAddressButton() {
        val lat = details.latitude
        val lon = details.longitude
        when {
            lat != 0.0 && lon != 0.0 -> {
                with(binding) {
                    addressTextView.text = details.posAddress
                    nonClickableAddress.gone()
                    addressCardView.visible()
                    // The map container gets a fixed height of 300 converted through
                    // ViewUtilsKt.toDp before the point is shown.
                    mapHost.layoutParams.height = ViewUtilsKt.toDp(300, requireContext())

                    mapHost.showPoint(lat, lon)
                    // While the map is being dragged the scroll view is told not to intercept
                    // touches, so map gestures are not taken over by page scrolling; interception
                    // is re-enabled once the map reports scrolling enabled again.
                    mapHost.addDragListener(object : ScrollViewStateChanged {
                        override fun onScrollEnabled() {
                            nestedScrollView.requestDisallowInterceptTouchEvent(false)
                        }

                        override fun onScrollDisabled() {
                            nestedScrollView.requestDisallowInterceptTouchEvent(true)
                        }
                    })
                    // Tapping the address card toggles the map card between visible and gone.
                    addressCardView.setOnClickListener {
                        if (mapCardView.isVisible) {
                            mapCardView.gone()
                        } else {
                            mapCardView.visible()
                        }
                    }
                }
            }
            details.posAddress.isNotEmpty() -> {
                with(binding) {
                    nonClickableAddress.visible()
                    addressCardView.gone()
                    nonClickableAddress.text = details.posAddress
                }
            }
            else -> {
                with(binding) {
                    nonClickableAddress.gone()
                    addressCardView.gone()
                }
            }
        }
    }

    /**
     * Hides rows that carry no data for service-like transactions. It runs after
     * initAddressButton, so it overrides whatever visibility that method chose for
     * addressCardView.
     */
    private fun hideEmptyLines() {
        with(binding) {
            holderNameTextView.gone()
            cardNumberTextView.gone()
            addressCardView.gone()
            downloadReceipt.gone()
        }
    }

    /**
     * From Android 10 (API 29, Q) upward the receipt downloads without asking for
     * WRITE_EXTERNAL_STORAGE. Below that, an explanation dialog comes first when a rationale is
     * due, and its allow button launches the request. Otherwise the request is launched directly,
     * and writeFilesPermissionRequest handles the result in both cases.
     */
    private fun requestStoragePermissionAndDownloadReceipt() {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                downloadReceipt()
            }
            shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) -> {
                PermissionAlert.showWriteStoragePermissionAlert(
                    requireContext(),
                    onAllowButtonClick = { dialog, _ ->
                        dialog.dismiss()
                        writeFilesPermissionRequest.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    }
                )
            }
            else -> {
                writeFilesPermissionRequest.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }

    /**
     * The download itself runs in DownloadFileService: the fragment only builds an intent naming
     * the cheque for this transactionId and the common downloads destination, then starts the
     * service through the activity.
     */
    private fun downloadReceipt() {
        val intent = DownloadFileService.createDownloadFileIntent(
            requireContext(),
            DownloadFileArgs(
                appDocument = AppDocument
                    .EmployeeTransactionCheque(
                        details.transactionId
                    ),
                destination = DownloadFileDestinationType.COMMON_DOWNLOADS
            )
        )
        requireActivity().startService(intent)
    }

    /**
     * Opens the system details screen for this app's own package. NEW_TASK puts it in a separate
     * task, and any Throwable from building or starting the intent is logged through debug and not
     * rethrown.
     */
    private fun openAppSettings() {
        runCatching {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                data = Uri.fromParts("package", requireContext().packageName, null)
            }
            startActivity(intent)
        }.onFailure {
            debug(it)
        }
    }

    /**
     * Gets the shared TransactionsUiComponentApi component, creating it if needed, and injects
     * this fragment; releaseComponent below releases it under the same class key.
     */
    override fun initComponent() {
        componentStorage.getOrCreateComponent(TransactionsUiComponentApi::class).inject(this)
    }

    override fun releaseComponent() {
        componentStorage.releaseComponent(TransactionsUiComponentApi::class)
    }
}
