/*
 * Runs a card payment through the Tinkoff acquiring SDK and reports its outcome back to the app.
 * The payment parameters arrive as a serialized AppPaymentOptions in the fragment arguments and
 * are turned into SDK PaymentOptions. The SDK screen returns through onActivityResult. The result
 * is then passed to TinkoffPaymentViewModel to be logged, and the fragment watches the log result
 * to show a progress bar and then a success or error dialog. Injection must happen before
 * onCreate, because the view model is built from the injected factory there.
 */
package ru.evdenia.mobileapp.features.bills_ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentTinkoffPaymentBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.bills_ui.di.ManagerBillsUiComponentApi
import ru.evdenia.mobileapp.features.bills_ui.view_model.TinkoffPaymentViewModel
import ru.evdenia.mobileapp.features.bills_ui.view_model.factory.ManagerBillsViewModelFactory
import ru.evdenia.mobileapp.features.companies.model.dto.AppPaymentOptions
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.tinkoff.acquiring.sdk.TinkoffAcquiring
import ru.tinkoff.acquiring.sdk.exceptions.AcquiringApiException
import ru.tinkoff.acquiring.sdk.localization.AsdkSource
import ru.tinkoff.acquiring.sdk.localization.Language
import ru.tinkoff.acquiring.sdk.models.Item
import ru.tinkoff.acquiring.sdk.models.Receipt
import ru.tinkoff.acquiring.sdk.models.enums.CheckType
import ru.tinkoff.acquiring.sdk.models.enums.ResponseStatus
import ru.tinkoff.acquiring.sdk.models.enums.Tax
import ru.tinkoff.acquiring.sdk.models.enums.Taxation
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions
import ru.tinkoff.acquiring.sdk.responses.FinishAuthorizeResponse
import ru.tinkoff.acquiring.sdk.utils.Money

class TinkoffPaymentFragment : BaseFragment(R.layout.fragment_tinkoff_payment) {

    /**
     * The factory must be injected before onCreate reads it, or the lateinit access throws.
     */
    @Inject
    lateinit var viewModelFactory: ManagerBillsViewModelFactory

    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    private lateinit var viewModel: TinkoffPaymentViewModel

    private val binding: FragmentTinkoffPaymentBinding by viewBinding(FragmentTinkoffPaymentBinding::bind)

    /**
     * This is null when there are no arguments or the stored value is not an AppPaymentOptions.
     * Both cases are handled in onViewCreated.
     */
    private val paymentOptionsArgs by lazy {
        arguments?.getSerializable(EXT_PAYMENT_OPTIONS) as? AppPaymentOptions
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, so its log state survives a configuration
        // change along with the fragment.
        viewModel = ViewModelProvider(this, viewModelFactory)
                .get(TinkoffPaymentViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so binding
        // is only touched while the view exists.
        viewModel.observeLogPayment(viewLifecycleOwner, ::onLogPaymentResult)

        val paymentOptionsParams = paymentOptionsArgs
        if (paymentOptionsParams != null) {
            // The SDK screen is opened only on first creation. After a recreation its result still
            // comes back through onActivityResult, so opening it again would start a second
            // payment.
            if (savedInstanceState == null) openPaymentScreen(paymentOptionsParams)
        } else {
            showToast(getString(R.string.acquiring_payments_details_not_provided))
            // Without options no payment can be built, so the fragment leaves at once.
            requireActivity().onBackPressed()
        }
    }

    /**
     * Every log outcome hides the progress bar. The user-facing dialog depends only on whether a
     * success or an error was being logged, not on whether logging itself worked.
     */
    private fun onLogPaymentResult(result: TinkoffPaymentViewModel.LogPaymentResult) {
        when (result) {
            is TinkoffPaymentViewModel.LogPaymentResult.Progress -> {
                binding.progressBar.visible()
            }
            is TinkoffPaymentViewModel.LogPaymentResult.LogPaymentSuccess -> {
                binding.progressBar.gone()
                showPaymentSuccessDialog()
            }
            is TinkoffPaymentViewModel.LogPaymentResult.LogPaymentFailed -> {
                // LogPaymentFailed is handled like LogPaymentSuccess, so the user sees the success
                // dialog either way.
                binding.progressBar.gone()
                showPaymentSuccessDialog()
            }
            is TinkoffPaymentViewModel.LogPaymentResult.LogErrorSuccess -> {
                binding.progressBar.gone()
                showPaymentErrorDialog(result.errorDescription)
            }
            is TinkoffPaymentViewModel.LogPaymentResult.LogErrorFailed -> {
                binding.progressBar.gone()
                showPaymentErrorDialog(result.errorDescription)
            }
        }
    }

    private fun showPaymentErrorDialog(errorDescription: String?) {
        MaterialAlertDialogBuilder(requireContext())
                .setTitle(getString(R.string.acquiring_payment_error))
                .setMessage(errorDescription)
                .setNeutralButton(getString(R.string.cancel)) { dialog, _ ->
                    dialog.dismiss()
                }.setOnDismissListener {
                    // Dismissing the error dialog leaves this screen, whether by the button or any
                    // other dismissal.
                    requireActivity().onBackPressed()
                }.show()
    }

    private fun showPaymentSuccessDialog() {
        MaterialAlertDialogBuilder(requireContext())
                .setTitle(getString(R.string.acquiring_topup_success_message))
                .setMessage(getString(R.string.acquiring_topup_success_description))
                .setPositiveButton(getString(R.string.good)) { dialog, _ ->
                    dialog.dismiss()
                }.setOnDismissListener {
                    // If flowNavigator is null, the safe call opens nothing and the dialog simply
                    // closes.
                    flowNavigator?.openFragment(AccountTopUpTypeFragment.createInstance())
                }.show()
    }


    //region Tinkoff acquiring
    private fun openPaymentScreen(appPaymentOptions: AppPaymentOptions) {
        val paymentOptions: PaymentOptions = PaymentOptions().setOptions {
            orderOptions {
                orderId = appPaymentOptions.orderId
                // The amount is converted from rubles into the SDK's Money type.
                amount = Money.ofRubles(appPaymentOptions.amount)
                title = appPaymentOptions.paymentName
                description = appPaymentOptions.paymentDescription
                isRecurrentPayment = appPaymentOptions.isRecurrentPayment
                additionalData = mapOf(
                    "ID_CONT" to "",
                    "ID_ACCOUNT" to ""
                )
                // Each receipt item takes the payment description as its name and is fixed at VAT
                // 20 under OSN taxation. Only price, quantity and amount come from the item
                // itself.
                receipt = Receipt(
                    appPaymentOptions.paymentItems.mapTo(ArrayList()) { item ->
                        Item(
                            appPaymentOptions.paymentDescription,
                            item.price,
                            item.quantity,
                            item.amount,
                            Tax.VAT_20
                        )
                    },
                    appPaymentOptions.email,
                    Taxation.OSN
                )
            }

            customerOptions {
                // The CheckType enum is passed by its name string, as the customer options field
                // expects.
                checkType = CheckType.NO.toString()
                customerKey = appPaymentOptions.customerKey
                email = appPaymentOptions.email
            }

            featuresOptions {
                // With SDK error handling turned off, failures come back to this fragment as
                // PAYMENT_RESULT_ERROR and are logged by logPaymentError.
                handleErrorsInSdk = false
                useSecureKeyboard = true
                theme = R.style.TinkoffPaymentTheme
                localizationSource = AsdkSource(Language.RU)
            }
        }

        // The result arrives in this fragment's onActivityResult under PAYMENT_REQUEST_CODE.
        TinkoffAcquiring(requireContext(), appPaymentOptions.terminalKey, appPaymentOptions.publicKey)
                .openPaymentScreen(this, paymentOptions, PAYMENT_REQUEST_CODE)
    }

    private fun logPaymentSuccess(data: Intent?) {
        // Without arguments the fragment would already have left in onViewCreated, so a null here
        // throws instead of logging partial data.
        val paymentRequiredParams = paymentOptionsArgs ?: throw IllegalStateException("Required value was null.")
        // The payment id defaults to 0 when the intent is null or carries no such extra.
        val paymentId = data?.getLongExtra("extra_payment_id", 0L) ?: 0L

        viewModel.logPaymentSuccess(
                amount = paymentRequiredParams.amount,
                orderId = paymentRequiredParams.orderId,
                paymentId = paymentId,
                receiptEmail = paymentRequiredParams.email,
                status = ResponseStatus.CONFIRMED.toString()
        )
    }

    private fun logPaymentError(data: Intent?) {
        val paymentRequiredParams = paymentOptionsArgs ?: throw IllegalStateException("Required value was null.")
        // The error is read only if the extra is an AcquiringApiException. Anything else leaves
        // exception null, so the code falls back to an empty error code and the default message.
        val exception = (data?.getSerializableExtra("extra_error")) as? AcquiringApiException
        val errorCode = exception?.response?.errorCode ?: ""
        val errorMessage = exception?.message ?: getString(R.string.acquiring_topup_error_description)

        // The payment id and status exist only on a FinishAuthorizeResponse. For any other
        // response, status.toString on the null value yields the text "null".
        val paymentId = (exception?.response as? FinishAuthorizeResponse)?.paymentId ?: 0L
        val status = (exception?.response as? FinishAuthorizeResponse)?.status.toString()

        viewModel.logPaymentError(
                amount = paymentRequiredParams.amount,
                paymentId = paymentId,
                errorCode = errorCode.toIntOrNull() ?: 0,
                errorDescription = errorMessage,
                orderId = paymentRequiredParams.orderId,
                receiptEmail = paymentRequiredParams.email,
                status = status
        )
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request codes other than PAYMENT_REQUEST_CODE are ignored here.
        when (requestCode) {
            PAYMENT_REQUEST_CODE -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        logPaymentSuccess(data)
                    }
                    PAYMENT_RESULT_ERROR -> {
                        logPaymentError(data)
                    }
                    else -> {
                        // Any other result, such as the user cancelling the SDK screen, just
                        // leaves this fragment without logging.
                        requireActivity().onBackPressed()
                    }
                }
            }
        }
    }
    //endregion

    override fun initComponent() {
        // The component is looked up by its API class in shared storage and created on first use,
        // then injects this fragment's fields.
        getComponentStorage()
                .getOrCreateComponent<ManagerBillsUiComponentApi>(ManagerBillsUiComponentApi::class)
                .inject(this)
    }

    override fun releaseComponent() {
        // The component is released under the same key used in initComponent.
        getComponentStorage()
                .releaseComponent(ManagerBillsUiComponentApi::class)
    }

    companion object {
        private const val EXT_PAYMENT_OPTIONS = "EXT_PAYMENT_OPTIONS"
        private const val PAYMENT_REQUEST_CODE = 10000
        // Result code returned by the payment screen when the payment failed
        private const val PAYMENT_RESULT_ERROR = 500
        /**
         * This is the only way the options reach the fragment. A fragment built without it closes
         * itself in onViewCreated.
         */
        fun createInstance(
                paymentOptions: AppPaymentOptions
        ): TinkoffPaymentFragment {
            return TinkoffPaymentFragment().apply {
                setBundleExtras {
                    putSerializable(EXT_PAYMENT_OPTIONS, paymentOptions)
                }
            }
        }
    }
}
