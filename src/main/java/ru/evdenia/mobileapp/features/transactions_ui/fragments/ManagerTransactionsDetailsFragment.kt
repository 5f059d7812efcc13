/*
 * Shows the details of one manager transaction, passed in as a serialized argument, and offers
 * warning text, linked purchases, a map of the point of sale and a receipt download. After the
 * view is created, initUi fills each section from that argument in a fixed order: amount and
 * price, card and employee data, the address or map, then the price sign, colour and icon. The
 * sign, colour and icon are chosen by money flow type, service id and product type. Suspicious
 * transactions also ask the view model for warnings, and the results come back through
 * renderWarningViews. The receipt button passes a storage permission check before an intent starts
 * DownloadFileService.
 */
package ru.evdenia.mobileapp.features.transactions_ui.fragments

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider

import java.math.BigDecimal
import java.util.regex.Pattern

import javax.inject.Inject

import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentManagerTransactionsDetailsBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.resolveVisibility
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.core_ui.alert.PermissionAlert
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.files.DownloadFileService
import ru.evdenia.mobileapp.features.files.model.AppDocument
import ru.evdenia.mobileapp.features.files.model.DownloadFileArgs
import ru.evdenia.mobileapp.features.files.model.DownloadFileDestinationType
import ru.evdenia.mobileapp.features.transactions.model.ManagerTransactionDetails
import ru.evdenia.mobileapp.features.transactions.model.ServiceConstants
import ru.evdenia.mobileapp.features.transactions.model.TransactionMoneyFlowType
import ru.evdenia.mobileapp.features.transactions.model.TransactionProductTypeRefactored
import ru.evdenia.mobileapp.features.transactions_ui.di.TransactionsUiComponentApi
import ru.evdenia.mobileapp.features.transactions_ui.view_model.ManagerTransactionsDetailsViewModel
import ru.evdenia.mobileapp.features.transactions_ui.view_model.factory.TransactionsViewModelFactory
import ru.evdenia.mobileapp.features.utils.debug
import ru.evdenia.mobileapp.manager.presentation.transactions.view.map.ScrollViewStateChanged
import ru.evdenia.mobileapp.utils.ViewUtilsKt
import ru.evdenia.mobileapp.utils.formatNumberTailIfNecessary

class ManagerTransactionsDetailsFragment : BaseFragment(R.layout.fragment_manager_transactions_details) {

    private val binding by viewBinding(FragmentManagerTransactionsDetailsBinding::bind)

    /**
     * Read on first access from the arguments set in createInstance; the fragment needs that
     * argument, because the non-null cast fails on first use if it is missing.
     */
    private val details by lazy {
        arguments?.getSerializable(EXT_TRANSACTION_DETAILS) as ManagerTransactionDetails
    }

    /**
     * Filled by inject in initComponent; it must be set before onCreate builds the view model, or
     * the lateinit access throws.
     */
    @Inject
    lateinit var viewModelFactory: TransactionsViewModelFactory
    /**
     * Created in onCreate through the factory, so ViewModelProvider hands back the same instance,
     * scoped to this fragment.
     */
    private lateinit var viewModel: ManagerTransactionsDetailsViewModel

    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(ManagerTransactionsDetailsViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to viewLifecycleOwner, so updates stop with the view. It is
        // registered before initUi can call getWarnings.
        viewModel.observeWarningsData(viewLifecycleOwner, ::renderWarningViews)
        initUi()
    }

    /**
     * Maps each warnings state onto the spinner and the attention text; any other result type
     * falls into the empty else branch and changes nothing.
     */
    private fun renderWarningViews(result: ManagerTransactionsDetailsViewModel.UpdateTransactionsWarningsResult) {
        when (result) {
            is ManagerTransactionsDetailsViewModel.UpdateTransactionsWarningsResult.Error -> {
                binding.progressBar.gone()
                // The resolver gets the throwable for its own handling, while the attention text
                // gets a fixed error message.
                errorUiResolver.resolveError(this, result.throwable)
                binding.attentionTextView.text = binding.root.context.getString(
                    R.string.transactions_details_warnings_downloading_error
                )

            }
            ManagerTransactionsDetailsViewModel.UpdateTransactionsWarningsResult.Progress ->
                binding.progressBar.visible()
            is ManagerTransactionsDetailsViewModel.UpdateTransactionsWarningsResult.Success -> {
                binding.progressBar.gone()
                binding.attentionTextView.visible()

                // Each non-null warning's description goes on its own line. For two warnings A and
                // B the buffer holds "A\nB\n", and trimEnd below drops the final newline to leave
                // "A\nB".
                val buffer = StringBuffer()

                // Only a null list gets the error message; a list that exists but is empty leaves
                // the attention text empty.
                if (result.warningResponse.transMessages?.data != null) {
                    result.warningResponse.transMessages?.data?.filterNotNull()?.forEach { warning ->
                        buffer.append(warning.description).append('\n')
                    }
                } else {
                    buffer.append(
                        binding.root.context.getString(R.string.transactions_details_warnings_downloading_error)
                    )
                }

                binding.attentionTextView.text = buffer.toString().trimEnd()
            }
            else -> {
            }
        }
    }

    /**
     * Wires the click listeners, then fills the sections. The helper calls run before the money
     * flow branch because hideEmptyLines there must override the visibility that initAddressButton
     * sets on addressCardView.
     */
    private fun initUi() {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.downloadReceipt.setOnClickListener {
            requestStoragePermissionAndDownloadReceipt()
        }

        // Warnings are fetched only for suspicious transactions, and the card number is sent as
        // its decimal string.
        if (details.isTransactionSuspicious){
            viewModel.getWarnings(
                cardNumber = details.cardNumber.toString(),
                transactionId = details.transactionId
            )
        }

        // The purchases entry keeps its layout default unless linked transactions exist. In that
        // case it opens ManagerPurchasesFragment with that list through flowNavigator, and the tap
        // does nothing while the navigator is null.
        if(!details.linkedTransactions.isEmpty()){
            binding.purchases.visible()
            binding.purchases.setOnClickListener {
                flowNavigator?.openFragment(ManagerPurchasesFragment.createInstance(
                    details.linkedTransactions
                ))
            }
        }

        amountAndPriceDetailsInfoLayout()
        initTransactionMainContent()
        initAddressButton()

        binding.transactionDateTextView.text = details.date
        // The amount is reduced to its absolute value because the sign is added below by flow
        // type; for example -1500 becomes 1500, which a DEBIT then shows with a leading minus.
        val summa = if (details.summa.signum() == -1) {
            formatNumberTailIfNecessary(details.summa.negate())
        } else {
            formatNumberTailIfNecessary(details.summa)
        }

        // Only DEBIT and REFUND set the price, its colour and the icon; any other flow type leaves
        // all three at their layout defaults.
        when (details.transactionMoneyFlowType) {
            TransactionMoneyFlowType.DEBIT -> {
                // The prefix is the Unicode minus sign, not an ASCII hyphen.
                binding.priceTextView.text = binding.root.context.getString(
                    R.string.manager_transactions_price,
                    "\u2212$summa"
                )
                binding.priceTextView.setTextColor(
                    binding.root.context.getColor(
                        R.color.label_primary_light
                    )
                )

               // A known service id picks the icon first, and the product type is checked only
               // when no id matches. Several ids share one icon, and none of these id branches
               // hides the employee lines.
               when (details.serviceId) {
                    ServiceConstants.CAR_WASH_SERVICE.id ->
                        binding.transactionIcon.setImageDrawable(
                            AppCompatResources.getDrawable(
                                binding.root.context,
                                R.drawable.ic_transaction_car_wash_40
                            )
                        )
                    ServiceConstants.TIRE_SERVICE.id ->
                        binding.transactionIcon.setImageDrawable(
                            AppCompatResources.getDrawable(
                                binding.root.context,
                                R.drawable.ic_transaction_tire_40
                            )
                        )
                    ServiceConstants.ECOUPONS_SERVICE.id ->
                        binding.transactionIcon.setImageDrawable(
                            AppCompatResources.getDrawable(
                                binding.root.context,
                                R.drawable.ic_transaction_e_coupon_40
                            )
                        )
                    ServiceConstants.RELATED_PRODUCTS_SERVICE.id ->
                        binding.transactionIcon.setImageDrawable(
                            AppCompatResources.getDrawable(
                                binding.root.context,
                                R.drawable.ic_transaction_additional_service_40
                            )
                        )
                   ServiceConstants.ICE_FREE_SERVICE.id ->
                       binding.transactionIcon.setImageDrawable(
                           AppCompatResources.getDrawable(
                               binding.root.context,
                               R.drawable.ic_transaction_additional_service_40
                               )
                       )
                   ServiceConstants.REPAIR_SERVICE.id ->
                       binding.transactionIcon.setImageDrawable(
                           AppCompatResources.getDrawable(
                               binding.root.context,
                               R.drawable.ic_transaction_repair_40
                               )
                       )
                   ServiceConstants.REPAIR_SPARE_PARTS.id ->
                       binding.transactionIcon.setImageDrawable(
                           AppCompatResources.getDrawable(
                               binding.root.context,
                               R.drawable.ic_transaction_repair_40
                               )
                       )
                    else -> when (details.transactionProductType) {
                        // SERVICE is the only product type in this fallback that also calls
                        // hideEmptyLines.
                        TransactionProductTypeRefactored.SERVICE -> {
                            binding.transactionIcon.setImageDrawable(
                                AppCompatResources.getDrawable(
                                    binding.root.context,
                                    R.drawable.ic_transaction_service_40
                                )
                            )
                            hideEmptyLines()
                        }
                        TransactionProductTypeRefactored.FUEL ->
                            binding.transactionIcon.setImageDrawable(
                                AppCompatResources.getDrawable(
                                    binding.root.context,
                                    R.drawable.ic_transaction_fuel_40
                                )
                            )
                        TransactionProductTypeRefactored.VISA -> binding.transactionIcon.setImageDrawable(
                            AppCompatResources.getDrawable(
                                binding.root.context,
                                R.drawable.ic_transaction_visa_40
                            )
                        )
                        TransactionProductTypeRefactored.AGREEMENT -> binding.transactionIcon.setImageDrawable(
                            AppCompatResources.getDrawable(
                                binding.root.context,
                                R.drawable.ic_transaction_agreement_40
                            )
                        )
                        TransactionProductTypeRefactored.FINES -> binding.transactionIcon.setImageDrawable(
                            AppCompatResources.getDrawable(
                                binding.root.context,
                                R.drawable.ic_transaction_fines_40
                            )
                        )
                        TransactionProductTypeRefactored.VC -> binding.transactionIcon.setImageDrawable(
                            AppCompatResources.getDrawable(
                                binding.root.context,
                                R.drawable.ic_transaction_e_coupon_40
                            )
                        )
                        TransactionProductTypeRefactored.PARKING -> binding.transactionIcon.setImageDrawable(
                            AppCompatResources.getDrawable(
                                binding.root.context,
                                R.drawable.ic_transaction_parking_40
                            )
                        )
                        TransactionProductTypeRefactored.UNKNOWN -> binding.transactionIcon.setImageDrawable(
                            AppCompatResources.getDrawable(
                                binding.root.context,
                                R.drawable.ic_transaction_additional_service_40
                            )
                        )
                        else -> {
                        }
                    }
                }
            }
            TransactionMoneyFlowType.REFUND -> {
                binding.priceTextView.text =
                    binding.root.context.getString(
                        R.string.manager_transactions_price,
                        "+$summa"
                    )
                binding.priceTextView.setTextColor(
                    binding.root.context.getColor(
                        R.color.cta_light
                    )
                )
                // Every refund shows the same refund icon, whatever its service or product type.
                binding.transactionIcon.setImageDrawable(
                    AppCompatResources.getDrawable(
                        binding.root.context,
                        R.drawable.ic_transaction_refund_40
                    )
                )
                // Because && binds tighter than ||, the lines are hidden only when the product
                // type is SERVICE or FINES and the service id is not REPAIR_SERVICE. A FINES
                // refund for another service hides them; a FUEL refund, or any REPAIR_SERVICE
                // refund, keeps them.
                if (details.transactionProductType != TransactionProductTypeRefactored.SERVICE &&
                    details.transactionProductType != TransactionProductTypeRefactored.FINES ||
                    details.serviceId == ServiceConstants.REPAIR_SERVICE.id
                ) {
                } else{
                    hideEmptyLines()
                }
            }
        }

    }

    /**
     * Fills the card, employee, department and vehicle block from the details.
     */
    private fun initTransactionMainContent() {
        binding.holderNameTextView.text = details.employeeName
        // A card number of 0 means the details carry no card, so a fixed message is shown.
        // Otherwise the decimal digits are split after the fourth, so 12345678 becomes "1234
        // 5678".
        binding.cardNumberTextView.text = if (details.cardNumber == 0L) {
            "Нет данных о карте"
        } else {
            val cardNum = details.cardNumber
            "${ cardNum.toString().substring(0, 4)} ${cardNum.toString().substring(4)}"
        }
        binding.departmentNameTextView.text = details.departmentName
        binding.transactionNameTextView.text = details.serviceName
        binding.phoneNumberTextView.text = details.employeePhone
        binding.carRegistrationNumberTextView.text = binding.root.resources.getString(
            R.string.manager_transactions_car_number_plate,
            details.carNumberWithoutRegion,
            details.carRegion
        )
        // The plate text is always formatted, but the view is shown only when both the number and
        // the region are non-empty.
        binding.carRegistrationNumberTextView.resolveVisibility(
            details.carNumberWithoutRegion.isNotEmpty() && details.carRegion.isNotEmpty()
        )
        binding.carModelTextView.text = details.model
    }

    /**
     * Chooses between amount-and-price lines, a discount-only block or hiding the whole block.
     * Quantity and unit price appear only for non-bank transactions whose product type is not
     * SERVICE, AGREEMENT, FINES or PARKING.
     */
    private fun amountAndPriceDetailsInfoLayout() {
        if (!details.bankTransactions &&
            details.transactionProductType != TransactionProductTypeRefactored.SERVICE &&
            details.transactionProductType != TransactionProductTypeRefactored.AGREEMENT &&
            details.transactionProductType != TransactionProductTypeRefactored.FINES &&
            details.transactionProductType != TransactionProductTypeRefactored.PARKING
        ) {
            // compareTo ignores scale, so -40.50 and -40.5 both count as negative; either is shown
            // through its absolute value with the unit name.
            val amount = if (details.amount.compareTo(BigDecimal.ZERO) == -1) {
                formatNumberTailIfNecessary(details.amount.abs())
            } else {
                formatNumberTailIfNecessary(details.amount)
            }

            binding.litersAmountTextView.text = binding.root.resources.getString(
                R.string.manager_transactions_details_amount_count,
                amount,
                details.unitName
            )
            binding.priceAmountTextView.text = binding.root.resources.getString(
                R.string.manager_transactions_details_price,
                formatNumberTailIfNecessary(details.price),
                details.unitName
            )
        } else {
            // With a positive discount the outer layout stays, so the discount line below has a
            // place; only the quantity and price lines are hidden.
            if (details.discount > BigDecimal.ZERO){
                binding.litersAmountTextView.gone()
                binding.priceAmountTextView.gone()
            } else {
                binding.amountAndPriceDetailsInfoLayout.gone()
            }
        }


        // This check runs for every transaction type, so a discount shows even when the quantity
        // lines are hidden. A zero or negative discount leaves the line at its layout default.
        if (details.discount > BigDecimal.ZERO) {
            binding.discountAmountTextView.visible()
            binding.discountAmountTextView.text = binding.root.resources.getString(
                R.string.manager_transactions_details_discount,
                formatNumberTailIfNecessary(details.discount)
            )
        }
    }

    /**
     * Pulls coordinates out of locatorUrl and chooses between a plain address label and a tappable
     * card with a map.
     */
    private fun initAddressButton() {
        // Matches an optional sign followed by either a decimal with at least one digit after the
        // point or an integer. In "q=55.75,37.61" the first two matches are 55.75 and 37.61.
        val pattern = Pattern.compile("[-+]?(\\d*\\.\\d+|\\d+)")
        val locatorUrl = details.locatorUrl
        val matchingDouble = pattern.matcher(locatorUrl)
        var locLat = 0.0
        var locLong = 0.0

        // The first two numbers in the locator URL are the latitude and longitude
        if (matchingDouble.find()) locLat = matchingDouble.group().toDouble()
        // The second find continues after the first match; if there are fewer than two numbers,
        // the missing value stays 0.0.
        if (matchingDouble.find()) locLong = matchingDouble.group().toDouble()

        // Zero serves as the no-location marker, so a real coordinate of exactly 0.0 on either
        // axis also falls back to the plain address text.
        if (locLat == 0.0 || locLong == 0.0) {
            binding.nonClickableAddress.visible()
            binding.addressCardView.gone()
            binding.nonClickableAddress.text = details.posAddress

        } else {
            binding.addressTextView.text = details.posAddress
            binding.nonClickableAddress.gone()
            binding.addressCardView.visible()
            // The map host gets a fixed height, 300 passed through ViewUtilsKt.toDp, before the
            // point is shown.
            binding.mapHost.layoutParams.height = with(ViewUtilsKt) { 300.toDp(requireContext()) }
            binding.mapHost.showPoint(locLat, locLong)
            // When the map reports scrolling disabled, the nested scroll view is asked not to
            // intercept touch events; the request is lifted again when scrolling is enabled.
            binding.mapHost.addDragListener(object : ScrollViewStateChanged{
                override fun onScrollEnabled() {
                    binding.nestedScrollView.requestDisallowInterceptTouchEvent(false)
                }
                override fun onScrollDisabled() {
                    binding.nestedScrollView.requestDisallowInterceptTouchEvent(true)
                }
            })

            // Tapping the address card switches the map card between visible and gone.
            binding.addressCardView.setOnClickListener {
                if (binding.mapCardView.visibility == View.VISIBLE)
                    binding.mapCardView.gone() else binding.mapCardView.visible()
            }
        }
    }

    /**
     * Hides the lines for employee, card, department, phone, vehicle, address and receipt, leaving
     * the date, name and price. It must run after initAddressButton, which can make the address
     * card visible.
     */
    private fun hideEmptyLines(){
        binding.holderNameTextView.gone()
        binding.cardNumberTextView.gone()
        binding.departmentNameTextView.gone()
        binding.phoneNumberTextView.gone()
        binding.carNumberAndModelLayout.gone()
        binding.addressCardView.gone()
        binding.downloadReceipt.gone()
    }

    /**
     * From API 29 (Q) the receipt downloads without a permission request. On older versions
     * WRITE_EXTERNAL_STORAGE is requested, with an explanatory alert first when the system says a
     * rationale should be shown.
     */
    private fun requestStoragePermissionAndDownloadReceipt() {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> downloadReceipt()
            shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) -> {
                PermissionAlert.showWriteStoragePermissionAlert(requireContext()) { di, _ ->
                    di.dismiss()
                    writeFilesPermissionRequest.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }
            else -> {
                writeFilesPermissionRequest.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }

    /**
     * Registered in a property initializer so the launcher exists before the fragment is started,
     * which the Activity Result API requires.
     */
    private val writeFilesPermissionRequest = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        when {
            isGranted -> downloadReceipt()
            // A denial with no rationale to show is treated as a lasting refusal, so the alert
            // leads to the app settings screen instead of asking again.
            !shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) -> {
                PermissionAlert.showRationaleWriteStoragePermissionAlert(requireContext()) { di, _ ->
                    di.dismiss()
                    openAppSettings()
                }
            }
            else -> {
                // A denial that still allows a rationale only shows a short toast, which uses the
                // application context from App.get().
                Toast.makeText(
                    App.get(),
                    "Чтобы загрузить файл нужен доступ к хранилищу",
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }

    /**
     * Hands the transaction id to DownloadFileService as a cheque document, with the common
     * downloads folder as its destination.
     */
    private fun downloadReceipt() {
        requireActivity().startService(
            DownloadFileService.createDownloadFileIntent(
                requireContext(),
                DownloadFileArgs(
                    appDocument = AppDocument.ManagerTransactionCheque(details.transactionId),
                    DownloadFileDestinationType.COMMON_DOWNLOADS
                )
            )
        )
    }

    /**
     * Opens this app's system details page through a package URI, with NEW_TASK added. Any
     * failure, such as no activity handling the intent, is caught by runCatching and passed to
     * debug.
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

    companion object {
        private const val EXT_TRANSACTION_DETAILS = "EXT_TRANSACTION_DETAILS"

        /**
         * Stores details in the arguments bundle that the lazy property reads back; the bundle
         * survives when the system recreates the fragment.
         */
        fun createInstance(
            details: ManagerTransactionDetails
        ) = ManagerTransactionsDetailsFragment().apply {
            arguments = Bundle().apply {
                putSerializable(EXT_TRANSACTION_DETAILS, details)
            }
        }
    }

    /**
     * Gets or creates the TransactionsUiComponentApi component and injects viewModelFactory and
     * errorUiResolver; releaseComponent below is its counterpart.
     */
    override fun initComponent() {
        componentStorage
            .getOrCreateComponent(TransactionsUiComponentApi::class)
            .inject(this)
    }

    /**
     * Releases the component under the same key that initComponent used.
     */
    override fun releaseComponent() {
        componentStorage.releaseComponent(TransactionsUiComponentApi::class)
    }

}
