/*
 * Runs the cargo insurance form, where the user picks a cover tariff, departure and arrival
 * cities, a departure date and a waybill number, then registers a policy. Each edit changes the
 * local formData copy and pushes it to the view model with applyFormData. The view model sends
 * form data back through observeFormData and premium results, and those refresh every field and
 * the register button. The register click handler is attached only after a successful premium
 * result. A click logs an analytics event, checks the insurance service connection and, if the
 * service is enabled, asks the view model to register; the outcome drives the progress dialog, the
 * error banner and the success dialog.
 */
package ru.evdenia.mobileapp.features.insurance_ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CalendarConstraints.DateValidator
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.dialogs.ProgressBarDialog
import ru.evdenia.mobileapp.databinding.FragmentCreateCargoInsuranceWayBillBinding
import ru.evdenia.mobileapp.features.analytics.trackAnalyticEvent
import ru.evdenia.mobileapp.features.analytics.events.insurance.RegisterInsuranceForm
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.navigation.AppNavigator
import ru.evdenia.mobileapp.features.geo_objects.model.repository.SearchTarget
import ru.evdenia.mobileapp.features.geo_objects_ui.fragment.SearchCityFragment
import ru.evdenia.mobileapp.features.insurance.model.error.CargoAvailableBalanceError
import ru.evdenia.mobileapp.features.insurance.model.error.CargoServiceBlockedError
import ru.evdenia.mobileapp.features.insurance_ui.di.InsuranceUiComponent
import ru.evdenia.mobileapp.features.insurance_ui.view_model.CreateCargoInsuranceWayBillViewModel
import ru.evdenia.mobileapp.features.insurance_ui.view_model.factory.InsuranceViewModelFactory
import ru.evdenia.mobileapp.features.services_ui.ServiceConnectionManager
import ru.evdenia.mobileapp.features.services_ui.view_model.ServiceConnectionFlowViewModel.InsuranceServiceInfoResult
import ru.evdenia.mobileapp.features.utils.debug
import ru.evdenia.mobileapp.legacy_port.ILegacyFragmentPort
import ru.evdenia.mobileapp.utils.formatNumberNoTail

/**
 * Форма оформления онлайн страхования грузов
 */
class CreateCargoInsuranceWayBillFragment :
    BaseFragment(R.layout.fragment_create_cargo_insurance_way_bill),
    ILegacyFragmentPort {

    companion object {
        /**
         * Takes no arguments, so every form starts from the default FormData.
         */
        fun createInstance(): CreateCargoInsuranceWayBillFragment {
            return CreateCargoInsuranceWayBillFragment()
        }
    }

    /**
     * Injected in initComponent; turns request failures into UI feedback, with an optional
     * per-error handler for the registration flow.
     */
    @Inject
    lateinit var errorUiResolver: ErrorUiResolver
    private var _binding: FragmentCreateCargoInsuranceWayBillBinding? = null
    /**
     * Valid only between onViewCreated and onDestroyView; the !! throws if any callback touches
     * the view outside that window.
     */
    private val binding: FragmentCreateCargoInsuranceWayBillBinding
        get() = _binding!!

    /**
     * Obtained from the fragment's own ViewModelProvider, so it outlives a recreated view and is
     * bound again in each onViewCreated.
     */
    private lateinit var viewModel: CreateCargoInsuranceWayBillViewModel

    /**
     * Read in onCreate to build the view model, so it must already be injected by then.
     */
    @Inject
    lateinit var viewModelFactory: InsuranceViewModelFactory

    /**
     * Gives the day without a leading zero, the full month name and a four-digit year, using the
     * device locale; used only for the visible date field.
     */
    private val dateFormatter = SimpleDateFormat("d MMMM yyyy", Locale.getDefault())
    /**
     * Local mirror of the form, edited by the input listeners. Each view model emission replaces
     * it wholesale, so later edits copy from the latest state.
     */
    private var formData = CreateCargoInsuranceWayBillViewModel.FormData()

    /**
     * Shared by the service check and the registration request; either flow may show or dismiss
     * it.
     */
    private lateinit var progressDialog: ProgressBarDialog

    /**
     * Rebuilt in every onViewCreated because it holds viewLifecycleOwner and
     * parentFragmentManager, which change with each view.
     */
    private lateinit var serviceConnectionManager: ServiceConnectionManager

    override fun initComponent() {
        // Looks up the component by class in componentStorage or creates it; releaseComponent
        // frees the same key.
        val component = componentStorage.getOrCreateComponent(InsuranceUiComponent::class)

        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Made non-cancelable, so the user cannot close it while a request runs; only code
        // dismisses it.
        progressDialog = ProgressBarDialog(requireContext(), "driver", false)
            .also { it.setCancelable(false) }

        viewModel =
            ViewModelProvider(this, viewModelFactory)[CreateCargoInsuranceWayBillViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = FragmentCreateCargoInsuranceWayBillBinding.bind(view)

        serviceConnectionManager = ServiceConnectionManager(
            requireActivity(),
            parentFragmentManager,
            R.id.fragmentContainer,
            this,
            viewLifecycleOwner
        )

        // All four observers use viewLifecycleOwner, so they stop before onDestroyView clears the
        // binding and are attached again for a new view.
        viewModel.observeAvailableInsuranceTariffs(viewLifecycleOwner) {
            this.onAvailableInsuranceTariffResult(it)
        }

        viewModel.observeMakeInsuranceWayBill(viewLifecycleOwner) { this.onMakeInsuranceWayBillResult(it)
        }

        viewModel.observeFormData(viewLifecycleOwner) { this.onFormDataChanged(it) }

        viewModel.observeRegisterInsurancePolice(viewLifecycleOwner) { this.onRegisterInsurancePoliceResult(it) }

        // Runs after the observers are set up, so listeners that call the view model act on a
        // model that already has its observers attached.
        initToolbar()
        initInputs()
        initInsuranceConditionsButton()
    }

    private fun initInsuranceConditionsButton() {
        // Opens a fixed external document with the insurance rules through AppNavigator.
        binding.insuranceConditionsButton.setOnClickListener {
            val navigator = AppNavigator(requireActivity(), parentFragmentManager)
            navigator.openUrl("https://sberbankins.ru/upload/iblock/c41/Pravila-potokovogo-strakhovaniya-gruzov-_-95.pdf")
        }
    }

    private fun onRegisterInsurancePoliceResult(result: CreateCargoInsuranceWayBillViewModel.RegisterInsurancePoliceResult) {
        when(result) {
            is CreateCargoInsuranceWayBillViewModel.RegisterInsurancePoliceResult.Error -> {
                // The handler returns true for the two cargo errors handled here and false for any
                // other error.
                errorUiResolver.resolveError(this@CreateCargoInsuranceWayBillFragment, result.throwable) { error ->
                    when (error) {
                        is CargoAvailableBalanceError -> {
                            // When the balance is too low, the button stays disabled until a later
                            // form update runs isValid again; the banner hides on the next
                            // Progress or Success.
                            binding.balanceErrorNotificationBanner.visible()
                            binding.registerInsurancePolicyButton.isEnabled = false
                            true
                        }
                        is CargoServiceBlockedError -> {
                            showToast("Услуга не подключена")
                            binding.registerInsurancePolicyButton.isEnabled = false
                            true
                        }
                        else -> false
                    }
                }

                // Runs after the error is resolved, so the dialog closes on every error branch.
                progressDialog.dismiss()
            }
            CreateCargoInsuranceWayBillViewModel.RegisterInsurancePoliceResult.Progress -> {
                binding.balanceErrorNotificationBanner.gone()
                progressDialog.show()
            }
            is CreateCargoInsuranceWayBillViewModel.RegisterInsurancePoliceResult.Success -> {
                binding.balanceErrorNotificationBanner.gone()
                progressDialog.dismiss()

                showRegisterInsurancePoliceSuccessDialog()
            }
        }
    }

    /**
     * The dismiss listener runs however the dialog closes, so pressing the button and any other
     * dismissal both go to the policy list.
     */
    private fun showRegisterInsurancePoliceSuccessDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle("Полис оформляется и уже добавлен в раздел «Мои страховые полисы»")
            .setPositiveButton("Понятно") { dialog, _ ->
                dialog.dismiss()
            }
            .setOnDismissListener {
                // Does nothing when flowNavigator is null.
                flowNavigator?.openFragment(CargoInsuranceListFragment.createInstance())
            }
            .show()
    }

    /**
     * Called by the form data observer and directly from a successful premium result.
     */
    private fun onFormDataChanged(formData: CreateCargoInsuranceWayBillViewModel.FormData) {
        debug("onFormDataChanged")

        this.formData = formData

        // Only the display fields are written. The waybill number is never set here, so its
        // TextWatcher is not triggered by these updates.
        binding.insuranceSumEditText.setText(formData.coverSum.formatNumberNoTail() + " ₽")
        binding.insurancePremiumTextView.setText(formData.premiumSum.formatNumberNoTail() + " ₽")

        // A missing city shows as an empty field instead of the text "null".
        binding.arrivalPointEditText.setText(formData.citySelectionData.arrivalCity?.name ?: "")
        binding.departurePointEditText.setText(formData.citySelectionData.departureCity?.name ?: "")

        if (formData.departureDate != null) {
            val departureDateText = dateFormatter.format(formData.departureDate!!.time)
            binding.departureDateEditText.setText(departureDateText)
        } else
            binding.departureDateEditText.setText("")

        // This sets only the enabled state; a click does nothing until
        // initRegisterInsurancePolicyButton has attached a listener.
        binding.registerInsurancePolicyButton.isEnabled = formData.isValid()
    }

    private fun initToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun initInputs() {
        binding.insuranceSumEditText.setOnClickListener { showInsuranceSumChooser() }

        binding.departureDateEditText.setOnClickListener { showDatePicker() }

        binding.departurePointEditText.setOnClickListener {
            // Marks which end of the route the city search result will fill before the search
            // screen opens; the arrival field does the same below.
            viewModel.selectDepartureCity()

            flowNavigator?.openFragment(SearchCityFragment.createInstance(SearchTarget.CARGO))
        }

        binding.arrivalPointEditText.setOnClickListener {
            viewModel.selectArrivalCity()

            flowNavigator?.openFragment(SearchCityFragment.createInstance(SearchTarget.CARGO))
        }

        binding.wayBillNumberEditText.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // The equality check skips applyFormData when the text already matches formData, so
            // re-setting the same value pushes nothing.
            override fun afterTextChanged(s: Editable?) {
                val newValue = s.toString()

                if (newValue != formData.wayBillNumber) {
                    formData = formData.copy(
                        wayBillNumber = newValue
                    )

                    viewModel.applyFormData(formData)
                }
            }
        })
    }

    /**
     * A tariff load failure still shows the form content, so the user is not left looking at a
     * spinner.
     */
    private fun onAvailableInsuranceTariffResult(availableTariffResult: CreateCargoInsuranceWayBillViewModel.AvailableInsuranceTariffResult) {
        if (availableTariffResult is CreateCargoInsuranceWayBillViewModel.AvailableInsuranceTariffResult.Error) {
            errorUiResolver.resolveError(this, availableTariffResult.throwable)

            binding.progressBar.gone()
            binding.content.visible()
        } else if (availableTariffResult == CreateCargoInsuranceWayBillViewModel.AvailableInsuranceTariffResult.Progress) {
            binding.progressBar.visible()
            binding.content.gone()
        } else if (availableTariffResult == CreateCargoInsuranceWayBillViewModel.AvailableInsuranceTariffResult.Success) {
            binding.progressBar.gone()
            binding.content.visible()
        }
    }

    /**
     * Each branch switches between the premium progress bar and the premium text. Progress, Error
     * and InvalidFormData disable the register button.
     */
    private fun onMakeInsuranceWayBillResult(result: CreateCargoInsuranceWayBillViewModel.MakeInsuranceWayBillResult) {
        if (result is CreateCargoInsuranceWayBillViewModel.MakeInsuranceWayBillResult.Error) {
            errorUiResolver.resolveError(this, result.throwable)

            binding.insurancePremiumProgressBar.gone()
            binding.insurancePremiumTextView.visible()
            binding.registerInsurancePolicyButton.isEnabled = false
        } else if (result == CreateCargoInsuranceWayBillViewModel.MakeInsuranceWayBillResult.Progress) {
            binding.insurancePremiumProgressBar.visible()
            binding.insurancePremiumTextView.gone()
            binding.registerInsurancePolicyButton.isEnabled = false
        } else if (result is CreateCargoInsuranceWayBillViewModel.MakeInsuranceWayBillResult.Success) {
            binding.insurancePremiumProgressBar.gone()
            binding.insurancePremiumTextView.visible()

            // Updates the fields from the computed result and enables the button again according
            // to isValid.
            onFormDataChanged(result.formData)

            // setOnClickListener replaces any earlier listener, so repeated successes do not stack
            // handlers.
            initRegisterInsurancePolicyButton()
        } else if (result == CreateCargoInsuranceWayBillViewModel.MakeInsuranceWayBillResult.InvalidFormData) {
            binding.insurancePremiumProgressBar.gone()
            binding.insurancePremiumTextView.visible()

            binding.registerInsurancePolicyButton.isEnabled = false
        }
    }

    private fun initRegisterInsurancePolicyButton() {
        binding.registerInsurancePolicyButton.setOnClickListener {
            // Reads formData when the button is clicked, not when the listener is attached, so
            // later edits are included.
            val premiumSum = formData.premiumSum
            val coverSum = formData.coverSum
            // Formats the begin date as year-month-day for the analytics event, separate from the
            // display format.
            val beginDate =
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(formData.departureDate)

            trackAnalyticEvent(
                RegisterInsuranceForm(
                    premiumSum,
                    coverSum,
                    beginDate
                )
            )

            checkServiceConnection()
        }
    }

    /**
     * The callback shows the dialog on Progress and dismisses it on Error or when the service is
     * not enabled. When isEnabled is true it starts registration and leaves the dialog open for
     * the registration results to dismiss. Because of the == true check, a null isEnabled counts
     * as not enabled. The callback always returns false.
     */
    private fun checkServiceConnection() {
        serviceConnectionManager.checkInsuranceServiceConnection { result: InsuranceServiceInfoResult ->
            if(result is InsuranceServiceInfoResult.Error) {
                progressDialog.dismiss()
            }
            else if (result == InsuranceServiceInfoResult.Progress){
                progressDialog.show()
            }
            else if (result is InsuranceServiceInfoResult.Success) {
                if (result.isEnabled == true)
                    viewModel.registerInsuranceWayBill(formData)
                else
                    progressDialog.dismiss()
            }

            false
        }
    }


    /**
     * Opens the chooser with the tariff list and the cover chosen last time, so that cover can
     * appear as the current choice.
     */
    private fun showInsuranceSumChooser() {
        val bottomSheetDialog = ChooseCargoInsuranceTariffBottomSheetDialogFragment.createInstance(formData.availableTariffList,
            formData.preSelectedTariffCover
        )

        // showNow commits the dialog at once; the callback is assigned right after and is used
        // only when the user picks a tariff.
        bottomSheetDialog.showNow(childFragmentManager, "BaseBottomSheetDialogFragment")

        // Copies the tariff's cover and premium into the form and applies it, then asks for a
        // premium recalculation only when the cover is strictly above 10000000. A cover of
        // 15000000 triggers the recalculation; a cover of exactly 10000000 keeps the tariff
        // premium as it is.
        bottomSheetDialog.callback = { tariff ->
            formData = formData.copy(
                coverSum = tariff.cover,
                premiumSum = tariff.premium,
                preSelectedTariffCover = tariff.cover
            )

            viewModel.applyFormData(formData)

            if (tariff.cover > BigDecimal(10000000))
                viewModel.calculateInsurancePremiumSum()
        }
    }

    /**
     * The picker opens on the chosen departure date, or on the current time when none is set.
     */
    private fun showDatePicker() {
        val calendar = GregorianCalendar.getInstance()

        val datePicker = MaterialDatePicker.Builder.datePicker()
            .setSelection(
                formData.departureDate?.time
                    ?: GregorianCalendar.getInstance().timeInMillis
            )
            .setTitleText("Дата отправления")
            .setCalendarConstraints(createConstraintsCalendar())
            .build()
        // Turns the picked milliseconds into a Date through the calendar, then pushes the updated
        // form to the view model.
        datePicker.addOnPositiveButtonClickListener {
            calendar.timeInMillis = it

            formData = formData.copy(
                departureDate = calendar.time
            )

            viewModel.applyFormData(formData)
        }

        datePicker.show(childFragmentManager, datePicker.javaClass.simpleName)
    }

    /**
     * Builds constraints that block days before today, using a single forward validator wrapped in
     * allOf.
     */
    private fun createConstraintsCalendar(): CalendarConstraints {
        val calendarStart = GregorianCalendar.getInstance()
        calendarStart.time = Calendar.getInstance().time
        // Sets the time of day to zero, so the limit is the start of the current day in the
        // default time zone and not the current moment.
        calendarStart[Calendar.HOUR_OF_DAY] = 0
        calendarStart[Calendar.MINUTE] = 0
        calendarStart[Calendar.SECOND] = 0
        calendarStart[Calendar.MILLISECOND] = 0
        val dateStart = calendarStart.time
        val constraintBuilder = CalendarConstraints.Builder()
        val validators: ArrayList<DateValidator> = ArrayList()
        validators.add(DateValidatorPointForward.from(dateStart.time))
        constraintBuilder.setValidator(CompositeDateValidator.allOf(validators))
        return constraintBuilder.build()
    }

    /**
     * Frees the component under the same class key that initComponent used.
     */
    override fun releaseComponent() {
        componentStorage.releaseComponent(InsuranceUiComponent::class)
    }

    override fun onDestroyView() {
        // Dismisses the dialog before the view is torn down, because the dialog outlives the
        // binding.
        progressDialog.dismiss()
        super.onDestroyView()
        // Cleared after super.onDestroyView, so any binding access after this point throws.
        _binding = null
    }

    /**
     * Always returns false, with no check of the form state.
     */
    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onFragmentDestroyed() {

    }
}
