/*
 * Shows one cargo insurance policy in a bottom sheet and lets the user download the policy file,
 * open the insurance rules or report a loss by email. createInstance puts the policy and the
 * sheet's layout config into the fragment arguments. onCreate injects dependencies and builds the
 * view model. onContentViewInflated then binds the view, wires the three buttons and fills the
 * fields from the lazily read policy. A download click asks the view model for the file URL, and
 * the answer comes back through onGetInsurancePoliceUrlResult, which shows or hides the progress
 * dialog and either opens the URL or turns known errors into toasts.
 */
package ru.evdenia.mobileapp.features.insurance_ui.fragment

import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.dialogs.ProgressBarDialog
import ru.evdenia.mobileapp.databinding.BottomSheetCargoInsurancePoliceDetailsBinding
import ru.evdenia.mobileapp.features.analytics.events.ElementClickEvent
import ru.evdenia.mobileapp.features.analytics.trackAnalyticEvent
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseBottomSheetDialogFragment
import ru.evdenia.mobileapp.features.core_ui.navigation.AppNavigator
import ru.evdenia.mobileapp.features.insurance.model.dto.CargoInsurancePoliceDto
import ru.evdenia.mobileapp.features.insurance.model.error.CargoWayBillNotFoundError
import ru.evdenia.mobileapp.features.insurance.model.error.CargoWayBillPolicyNotReadyError
import ru.evdenia.mobileapp.features.insurance_ui.di.InsuranceUiComponent
import ru.evdenia.mobileapp.features.insurance_ui.view_model.CargoInsurancePoliceDetailsViewModel
import ru.evdenia.mobileapp.features.insurance_ui.view_model.factory.InsuranceViewModelFactory
import ru.evdenia.mobileapp.utils.formatNumberNoTail

class CargoInsurancePoliceDetailsBottomSheet : BaseBottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetCargoInsurancePoliceDetailsBinding

    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    private lateinit var progressDialog: ProgressBarDialog

    private lateinit var viewModel: CargoInsurancePoliceDetailsViewModel

    @Inject
    lateinit var viewModelFactory: InsuranceViewModelFactory

    /**
     * Read on first access and cached; it is null when the arguments are missing or hold something
     * that is not a CargoInsurancePoliceDto, and then fillData leaves every field unset.
     */
    private val insurancePoliceDto by lazy {
        arguments?.getSerializable(EXT_INSURANCE_POLICE) as? CargoInsurancePoliceDto
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        App.get().componentStorage.getOrCreateComponent(InsuranceUiComponent::class).inject(this)
        super.onCreate(savedInstanceState)
        // Created once here and reused by every request; onDestroy dismisses it so it cannot
        // outlive the sheet.
        progressDialog = ProgressBarDialog(requireContext(), "driver", false)
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme_AdjustResize)

        // The view model is scoped to this fragment, so a pending URL request survives
        // configuration changes together with the sheet.
        viewModel = ViewModelProvider(this, viewModelFactory)[CargoInsurancePoliceDetailsViewModel::class.java]
    }

    override fun onDestroy() {
        progressDialog.dismiss()
        super.onDestroy()
        // The shared InsuranceUiComponent is released only when the host activity is finishing, so
        // a recreated sheet gets the same component back from componentStorage.
        if (requireActivity().isFinishing) {
            App.get().componentStorage.releaseComponent(InsuranceUiComponent::class)
        }
    }

    override fun onContentViewInflated(contentView: View) {
        // Results are tied to viewLifecycleOwner, so they stop arriving once the content view is
        // destroyed.
        viewModel.observeGetInsurancePoliceUrlResult(viewLifecycleOwner, this::onGetInsurancePoliceUrlResult)
        setTopViewsVisibility(showTopHandler = false, showTitle = false, showCloseButton = false)

        // Binding is assigned before the init calls and fillData because they all read it.
        binding = BottomSheetCargoInsurancePoliceDetailsBinding.bind(contentView)

        initDownloadPoliceButton()
        initInsuranceConditionsButton()
        initLossInsurancePolicyInfo()

        fillData()
    }

    private fun onGetInsurancePoliceUrlResult(result: CargoInsurancePoliceDetailsViewModel.GetInsurancePoliceUrlResult) {
        when (result) {
            CargoInsurancePoliceDetailsViewModel.GetInsurancePoliceUrlResult.Progress -> {
                progressDialog.show()
            }

            is CargoInsurancePoliceDetailsViewModel.GetInsurancePoliceUrlResult.Error -> {
                // The dialog is hidden before any error UI appears, so a toast is not shown under
                // a spinner.
                progressDialog.dismiss()
                // Returns true when the error has been handled here
                errorUiResolver.resolveError(this, result.throwable) {
                    // Only the two waybill errors are handled here with a short toast. Any other
                    // error returns false and is left to errorUiResolver.
                    when (it) {
                        is CargoWayBillNotFoundError -> {
                            Toast.makeText(App.get(), "Полис страхования грузоперевозки не найден.", Toast.LENGTH_SHORT).show()
                            true
                        }
                        is CargoWayBillPolicyNotReadyError -> {
                            Toast.makeText(App.get(), "Документ страхования грузоперевозки еще не готов. Попробуйте позже.", Toast.LENGTH_SHORT).show()
                            true
                        }
                        else -> {
                            false
                        }
                    }
                }
            }

            is CargoInsurancePoliceDetailsViewModel.GetInsurancePoliceUrlResult.Success -> {
                // The URL is handed to the navigator first, and the dialog is dismissed after
                // that.
                startFileDownloading(result.policeUrl)
                progressDialog.dismiss()
            }
        }
    }

    private fun startFileDownloading(policeUrl: String) {
        // This uses childFragmentManager, while the other two buttons pass parentFragmentManager
        // to AppNavigator.
        AppNavigator(requireActivity(), childFragmentManager).openUrl(policeUrl)
    }

    private fun initDownloadPoliceButton() {
        binding.downloadPoliceButton.setOnClickListener {
            insurancePoliceDto?.let {
                // The request is sent only when a policy was passed in. The analytics event below
                // is tracked on every click, whether or not a policy exists.
                viewModel.getInsurancePoliceFileUrl(it.id)
            }
            // The element name is taken from the button's current label, so the tracked name
            // changes with the displayed text.
            trackAnalyticEvent(
                ElementClickEvent(
                    elementName = binding.downloadPoliceButton.text.toString(),
                    screenName = "Детали полиса"
                )
            )
        }
    }

    private fun initLossInsurancePolicyInfo() {
        binding.lossInsurancePolicyInfoButton.setOnClickListener {
            val navigator = AppNavigator(requireActivity(), parentFragmentManager)
            // Prepares an email with a fixed recipient and subject, and a body that names this
            // policy's number.
            navigator.showEmailSender(
                "cargo@insurance.example",
                "Страховой случай по грузам",
                "Прошу заявить о страховом случае по полису " + insurancePoliceDto?.policeNumber + "."
            )
            trackAnalyticEvent(
                ElementClickEvent(
                    elementName = "cargo@insurance.example",
                    screenName = "Детали полиса"
                )
            )
        }
    }

    private fun initInsuranceConditionsButton() {
        binding.insuranceConditionsButton.setOnClickListener {
            AppNavigator(
                requireActivity(),
                parentFragmentManager
            ).openUrl("https://sberbankins.ru/upload/iblock/c41/Pravila-potokovogo-strakhovaniya-gruzov-_-95.pdf")
        }
    }

    private fun fillData() {
        insurancePoliceDto?.let {
            binding.policeNumberTextView.text = "Страховой полис\n" + it.policeNumber
            // The pattern gives a two-digit day and month and a four-digit year, separated by
            // dots.
            binding.departureDateTextView.text = DateFormat.format("dd.MM.yyyy", it.dateStartTimeStamp)
            binding.wayBillNumberTextView.text = it.wayBillNumber
            binding.departureCityNameTextView.text = it.fromCityName
            binding.arrivalCityNameTextView.text = it.toCityName
            // The premium and the cover are formatted the same way, and each has a ruble sign
            // appended.
            binding.premiumSumTextView.text = it.premium.formatNumberNoTail() + " ₽"
            binding.coverSumTextView.text = it.cover.formatNumberNoTail() + " ₽"

            // Each status picks a matching icon and text. IN_PROCESS and any status not listed
            // share the same renewal icon and "in registration" text.
            when (it.statusEnum) {
                CargoInsurancePoliceDto.PoliceStatus.COMPLETED -> {
                    binding.statusImageView.setImageResource(R.drawable.ic_check_circle_mint_20)
                    binding.statusTextView.setText(R.string.issued_male)
                }

                CargoInsurancePoliceDto.PoliceStatus.CANCELED -> {
                    binding.statusImageView.setImageResource(R.drawable.ic_error_black_20)
                    binding.statusTextView.setText(R.string.cancelled_male)
                }

                CargoInsurancePoliceDto.PoliceStatus.FAILED -> {
                    binding.statusImageView.setImageResource(R.drawable.ic_shield_bad_red_20)
                    binding.statusTextView.setText(R.string.error)
                }

                CargoInsurancePoliceDto.PoliceStatus.IN_PROCESS -> {
                    binding.statusImageView.setImageResource(R.drawable.ic_auto_renew_blue_20)
                    binding.statusTextView.setText(R.string.in_registration_process)
                }

                else -> {
                    binding.statusImageView.setImageResource(R.drawable.ic_auto_renew_blue_20)
                    binding.statusTextView.setText(R.string.in_registration_process)
                }
            }
        }
    }

    companion object {
        private const val EXT_INSURANCE_POLICE = "EXT_INSURANCE_POLICE"

        /**
         * Both values go into the arguments rather than fields, so they come back when the system
         * recreates the fragment.
         */
        fun createInstance(insurancePolice: CargoInsurancePoliceDto) : CargoInsurancePoliceDetailsBottomSheet {
            return CargoInsurancePoliceDetailsBottomSheet().apply {
                arguments = Bundle().apply {
                    // This passes the layout and sheet title to BaseBottomSheetDialogFragment as a
                    // BaseBottomSheetConfig under the literal key EXT_CONFIG.
                    putSerializable("EXT_CONFIG",
                        BaseBottomSheetDialogFragment.BaseBottomSheetConfig(R.layout.bottom_sheet_cargo_insurance_police_details, "Сумма страхового покрытия")
                    )
                    putSerializable(EXT_INSURANCE_POLICE, insurancePolice)
                }
            }
        }
    }

}
