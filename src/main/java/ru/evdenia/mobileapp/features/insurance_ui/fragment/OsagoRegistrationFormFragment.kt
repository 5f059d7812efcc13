/*
 * Runs a four-step OSAGO registration wizard in a non-swipeable ViewPager2 and then either submits
 * the selected offer or starts a new offer search. Pages are added only after the view model
 * reports the current account, and the Next button checks each page with validate() before it
 * moves on. On the last page the four pages' form data is collected and compared with the original
 * process and car data. If nothing changed, a registration request is sent for the existing offer.
 * If anything changed, the user is asked to search offers again, and a successful search opens the
 * offer list. The back button and system Back step through pages, and both leave once the first
 * page or the success screen is reached.
 */
package ru.evdenia.mobileapp.features.insurance_ui.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.ResourceManager
import ru.evdenia.mobileapp.common.dialogs.ProgressBarDialog
import ru.evdenia.mobileapp.databinding.FragmentOsagoRegistrationFormBinding
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.domain.Account
import ru.evdenia.mobileapp.features.insurance.model.data_source.remote.request.RequestOsagoOffer
import ru.evdenia.mobileapp.features.insurance.model.data_source.remote.request.RequestOsagoOfferCar
import ru.evdenia.mobileapp.features.insurance.model.data_source.remote.request.RequestOsagoOfferCompany
import ru.evdenia.mobileapp.features.insurance.model.data_source.remote.request.RequestOsagoOfferData
import ru.evdenia.mobileapp.features.insurance.model.data_source.remote.request.SearchOfferRequest
import ru.evdenia.mobileapp.features.insurance.model.dto.CarCategory
import ru.evdenia.mobileapp.features.insurance.model.dto.CarDocumentType
import ru.evdenia.mobileapp.features.insurance.model.dto.OsagoCarDto
import ru.evdenia.mobileapp.features.insurance.model.dto.OsagoInsuranceTariffDto
import ru.evdenia.mobileapp.features.insurance.model.dto.OsagoOfferProcessDto
import ru.evdenia.mobileapp.features.insurance_ui.di.InsuranceUiComponent
import ru.evdenia.mobileapp.features.insurance_ui.item.osago_registration.OsagoInsuranceCarInfoPage
import ru.evdenia.mobileapp.features.insurance_ui.item.osago_registration.OsagoInsuranceCarInfoPage.CarInfoFormData
import ru.evdenia.mobileapp.features.insurance_ui.item.osago_registration.OsagoInsuranceClientInfoPage
import ru.evdenia.mobileapp.features.insurance_ui.item.osago_registration.OsagoInsuranceClientInfoPage.InsuranceClientInfo
import ru.evdenia.mobileapp.features.insurance_ui.item.osago_registration.OsagoInsuranceDocumentInfoPage
import ru.evdenia.mobileapp.features.insurance_ui.item.osago_registration.OsagoInsuranceDocumentInfoPage.DocumentInfoFormData
import ru.evdenia.mobileapp.features.insurance_ui.item.osago_registration.OsagoInsuranceTermPage
import ru.evdenia.mobileapp.features.insurance_ui.item.osago_registration.OsagoInsuranceTermPage.InsurancePeriodInfoFormData
import ru.evdenia.mobileapp.features.insurance_ui.item.osago_registration.OsagoRegistrationAbstractPage
import ru.evdenia.mobileapp.features.insurance_ui.view_model.OsagoRegistrationViewModel
import ru.evdenia.mobileapp.features.insurance_ui.view_model.OsagoRegistrationViewModel.OffersRequestResult
import ru.evdenia.mobileapp.features.insurance_ui.view_model.OsagoRegistrationViewModel.RegistrationRequestResult
import ru.evdenia.mobileapp.features.insurance_ui.view_model.factory.InsuranceViewModelFactory
import ru.evdenia.mobileapp.features.requests_ui.fragment.RequestDetailsFragment
import ru.evdenia.mobileapp.features.utils.debug

class OsagoRegistrationFormFragment : BaseFragment(R.layout.fragment_osago_registration_form) {

    /**
     * Unlike the other two arguments, a missing or wrongly typed offer falls back to a
     * default-constructed tariff instead of failing.
     */
    private val osagoOffer by lazy {
        arguments?.getSerializable(EXT_SELECTED_OSAGO_OFFER) as? OsagoInsuranceTariffDto ?: OsagoInsuranceTariffDto()
    }

    /**
     * No fallback here: if the argument is absent, the cast throws on first access, so the
     * fragment must be created through createInstance.
     */
    private val osagoOfferProcess by lazy { arguments?.getSerializable(EXT_OSAGO_PROCESS) as OsagoOfferProcessDto }

    private val carDto by lazy { arguments?.getSerializable(EXT_CAR_DTO) as OsagoCarDto }

    private lateinit var binding: FragmentOsagoRegistrationFormBinding

    /**
     * Holds the wizard pages in display order. makeRegistration finds them by type, and the
     * wrapping FastAdapter is both the ViewPager2 adapter and a dependency that two of the pages
     * receive.
     */
    private val itemAdapter = ItemAdapter<OsagoRegistrationAbstractPage<*>>()
    private val pagerAdapter = FastAdapter.with(itemAdapter)

    @Inject
    lateinit var viewModelFactory: InsuranceViewModelFactory

    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    private lateinit var viewModel: OsagoRegistrationViewModel

    private var progressDialog: ProgressBarDialog? = null

    /**
     * Enabled from the start, so system Back steps to the previous page. It is switched off before
     * leaving the screen and once the success layout is shown.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            goToPreviousStep()
        }
    }

    /**
     * Used for every date sent in the offer search request. It formats millisecond values as local
     * device time with no zone suffix.
     */
    private val dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment as lifecycle owner, so the callback only takes part in
        // dispatch while this fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        // Scoped to this fragment, so the view model and its pending request results survive view
        // re-creation. viewModelFactory must already be injected by initComponent at this point.
        viewModel = ViewModelProvider(this, viewModelFactory)[OsagoRegistrationViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentOsagoRegistrationFormBinding.bind(view)
        // This dialog is used only for the offer search. Registration progress uses the inline
        // progressBar instead.
        progressDialog = ProgressBarDialog(requireContext(), "driver")

        // Pages are added only when the account arrives, so the pager stays empty until this
        // observer fires.
        viewModel.observeCurrentAccount(viewLifecycleOwner, ::onLoadCurrentAccount)
        viewModel.observeOfferRegistration(viewLifecycleOwner, ::onRegistrationResult)
        viewModel.observeOffersRequest(viewLifecycleOwner, ::onOffersRequestResult)

        initToolbar()
        initViewPager()
    }

    override fun onDestroyView() {
        // Dismissed here so the dialog is not left showing after the view it belongs to is gone.
        progressDialog?.dismiss()
        super.onDestroyView()
    }

    /**
     * Drives the blocking progress dialog for the offer search started from the changed-data
     * dialog. On success the user moves on to the offer list for the same car.
     */
    private fun onOffersRequestResult(result: OffersRequestResult) {
        when (result) {
            is OffersRequestResult.Failed -> {
                progressDialog?.dismiss()
                errorUiResolver.resolveError(this, result.throwable)
            }
            OffersRequestResult.Progress -> progressDialog?.show()
            is OffersRequestResult.Success -> {
                progressDialog?.dismiss()
                flowNavigator?.openFragment(OsagoOfferListFragment.createInstance(carDto))
            }
        }
    }

    /**
     * Swaps between the form, the inline progress bar and the success layout. On failure the form
     * is shown again so the user can retry.
     */
    private fun onRegistrationResult(result: RegistrationRequestResult) {
        when (result) {
            is RegistrationRequestResult.Failed -> {
                binding.progressBar.gone()
                binding.content.visible()
                errorUiResolver.resolveError(this, result.throwable)
                debug(result)
            }
            RegistrationRequestResult.Progress -> {
                binding.progressBar.visible()
                binding.content.gone()
                debug(result)
            }
            is RegistrationRequestResult.Success -> {
                binding.progressBar.gone()
                binding.content.gone()
                binding.successLayout.visible()
                initSuccessLayout(result)
                debug(result)
            }
        }
    }

    private fun initSuccessLayout(result: RegistrationRequestResult.Success) {
        // Once the success screen is shown, Back must leave the fragment instead of moving the
        // pager. Disabling the callback lets onBackPressed below reach the activity's default
        // handling.
        onBackPressedCallback.isEnabled = false

        binding.requestIdTextView.text = "Заявка на ОСАГО ${result.requestId} оформлена"
        binding.emailTextView.text = HtmlCompat.fromHtml(
            getString(R.string.osago_invoice_sent_to, result.email.lowercase(Locale.ROOT)),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        binding.showRequestButton.setOnClickListener {
            // The navigator is read into a local before popping, so the details screen is opened
            // through the reference taken while this fragment was still showing.
            val navigator = flowNavigator
            requireActivity().onBackPressed()
            navigator?.openFragment(RequestDetailsFragment.createInstance(result.requestId))
        }

        // This replaces the listener set in initToolbar, so on the success screen the toolbar back
        // button pops the fragment instead of changing pages.
        binding.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.confirmButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun onLoadCurrentAccount(account: Account) {
        // The order here sets the step order: term, car, document, client. The first two pages
        // also receive the pager adapter.
        itemAdapter.add(OsagoInsuranceTermPage(osagoOffer, pagerAdapter, childFragmentManager))
        itemAdapter.add(OsagoInsuranceCarInfoPage(osagoOfferProcess.carInfo, pagerAdapter, childFragmentManager))
        itemAdapter.add(OsagoInsuranceDocumentInfoPage(osagoOfferProcess.carInfo, childFragmentManager))
        itemAdapter.add(OsagoInsuranceClientInfoPage(osagoOfferProcess, account))
    }

    /**
     * The current page's validate() gates advancing. The index check stops the pager from moving
     * past the last page, although the last page's button is normally routed to
     * onRegistrationButtonClick.
     */
    private fun onNextStepButtonClick(view: View) {
        val currentPage = itemAdapter.getAdapterItem(binding.registrationViewPager.currentItem)
        if (currentPage.validate()) {
            if (binding.registrationViewPager.currentItem < itemAdapter.adapterItemCount - 1) {
                binding.registrationViewPager.currentItem++
            }
        }
    }

    /**
     * Wired to the button only while the last page is selected (see onPageSelected). It validates
     * just that page, because earlier pages were validated when the user left them.
     */
    private fun onRegistrationButtonClick(view: View) {
        val currentPage = itemAdapter.getAdapterItem(binding.registrationViewPager.currentItem)
        if (currentPage.validate()) {
            makeRegistration()
        }
    }

    private fun makeRegistration() {
        // Each page is looked up by type, not by position. first throws if a page type is missing,
        // which cannot happen once onLoadCurrentAccount has added all four.
        val details = (itemAdapter.adapterItems.first {
            it is OsagoInsuranceTermPage
        } as OsagoInsuranceTermPage).insurancePeriod

        val car = (itemAdapter.adapterItems.first {
            it is OsagoInsuranceCarInfoPage
        } as OsagoInsuranceCarInfoPage).carInfoFormData

        val document = (itemAdapter.adapterItems.first {
            it is OsagoInsuranceDocumentInfoPage
        } as OsagoInsuranceDocumentInfoPage).documentInfoFormData

        val client = (itemAdapter.adapterItems.first {
            it is OsagoInsuranceClientInfoPage
        } as OsagoInsuranceClientInfoPage).clientInfo

        // If the data is unchanged, the stored offer is registered directly. If not, the user must
        // confirm a fresh offer search, since the existing offer no longer matches what was
        // entered.
        when (comparedDataSame(details, car, document, client)) {
            // A null carPropertiesId is sent as an empty string, not as null.
            true -> viewModel.createRegistrationRequest(osagoOffer.id, osagoOffer.carPropertiesId ?: "")
            false -> {
                MaterialAlertDialogBuilder(requireContext())
                    .setMessage(ResourceManager.getString(R.string.osago_offer_data_was_changed))
                    .setPositiveButton(ResourceManager.getString(R.string.osago_offer_find_offers)) { dialog, _ ->
                        viewModel.createOsagoOffersRequest(carDto.id, generateOsagoData(details, car, document, client))
                        dialog.dismiss()
                    }
                    .setNegativeButton(ResourceManager.getString(R.string.osago_go_back)) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
            }
        }
    }

    /**
     * Builds the offer search request from the four pages' data. Owner and holder come from the
     * client page, and the car id and region of use come from the original process data. Only the
     * fields for the selected document type are filled; for example, with STS the sts date, series
     * and number are set and every pts, psm and epts field is null. govNumber joins the number and
     * region with no separator, so "A123BC" and "77" become "A123BC77".
     */
    private fun generateOsagoData(
        details: InsurancePeriodInfoFormData,
        car: CarInfoFormData,
        document: DocumentInfoFormData,
        client: InsuranceClientInfo
    ) = SearchOfferRequest(
        RequestOsagoOffer(
            data = RequestOsagoOfferData(
                owner = RequestOsagoOfferCompany(client.ownerInn, client.ownerName),
                cars = listOf(
                    RequestOsagoOfferCar(
                        id = osagoOfferProcess.carInfo.getId(),
                        vin = document.vinNumber,
                        type = document.documentType.description,
                        maker = car.carManufacturer,
                        model = car.carModel,
                        category = car.carCategory.name,
                        power = car.carPower,
                        year = car.carYear,
                        govNumber = "${car.carGovNumber}${car.carGovRegion}",
                        maxWeight = car.carWeight,
                        haveTrailer = car.hasTrailer,
                        stsDate =
                        if (document.documentType == CarDocumentType.STS) {
                            // Every document branch needs an issue date, because the non-null
                            // assertion throws when documentIssueDate is null.
                            dateFormatter.format(document.documentIssueDate!!.timeInMillis)
                        } else null,
                        stsSeries =
                        if (document.documentType == CarDocumentType.STS) document.documentSerialNumber else null,
                        stsNumber =
                        if (document.documentType == CarDocumentType.STS) document.documentNumber else null,
                        ptsDate =
                        if (document.documentType == CarDocumentType.PTS) {
                            dateFormatter.format(document.documentIssueDate!!.timeInMillis)
                        } else null,
                        ptsSeries =
                        if (document.documentType == CarDocumentType.PTS) document.documentSerialNumber else null,
                        ptsNumber =
                        if (document.documentType == CarDocumentType.PTS) document.documentNumber else null,
                        psmDate =
                        if (document.documentType == CarDocumentType.PSM) {
                            dateFormatter.format(document.documentIssueDate!!.timeInMillis)
                        } else null,
                        psmSeries =
                        if (document.documentType == CarDocumentType.PSM) document.documentSerialNumber else null,
                        psmNumber =
                        if (document.documentType == CarDocumentType.PSM) document.documentNumber else null,
                        eptsDate =
                        if (document.documentType == CarDocumentType.EPTS) {
                            dateFormatter.format(document.documentIssueDate!!.timeInMillis)
                        } else null,
                        eptsSeries =
                        if (document.documentType == CarDocumentType.EPTS) {
                            // EPTS series and number are cut from the single entered number by
                            // position. For a 15-character entry, characters 0–2 become the
                            // series, character 3 is skipped, characters 4–13 become the number,
                            // and character 14 is dropped. The entry needs at least 14 characters
                            // or substring throws.
                            document.documentNumber.substring(0, 3).uppercase(Locale.ROOT)
                        } else null,
                        eptsNumber =
                        if (document.documentType == CarDocumentType.EPTS) {
                            document.documentNumber.substring(4, 14).uppercase(Locale.ROOT)
                        } else null,
                        maxPassengers =
                        if (car.carCategory == CarCategory.D) car.maxPassengers else null,
                        dateStart = dateFormatter.format(details.startDate.timeInMillis),
                        dateEnd = dateFormatter.format(details.endDate.timeInMillis),
                        cityOfUse = document.exploitationRegion,
                        regionOfUse = osagoOfferProcess.carInfo.getOwnerRegion(),
                        regionOfUseKladr = ""
                    )
                ),
                holder = RequestOsagoOfferCompany(
                    inn = client.insurerInn,
                    name = client.insurerName
                )
            ),
            sourceOfferId = osagoOffer.id
        )
    )

    /**
     * ViewPager2 hosts the pages. With user input disabled, swiping cannot move the pager, so the
     * only ways forward are the Next button with its validation and the back handlers.
     */
    private fun initViewPager() {
        binding.registrationViewPager.adapter = pagerAdapter
        binding.registrationViewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.registrationViewPager.isUserInputEnabled = false

        binding.registrationViewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // The last position switches the button to the registration handler, and every
                    // other position uses the step handler. Both set the same label.
                    if (position == itemAdapter.adapterItemCount - 1) {
                        binding.nextStepButton.text = "Продолжить"
                        binding.nextStepButton.setOnClickListener(::onRegistrationButtonClick)
                    } else {
                        binding.nextStepButton.text = "Продолжить"
                        binding.nextStepButton.setOnClickListener(::onNextStepButtonClick)
                    }
                }
            })

        // Registering the indicator's observer on the adapter lets the dots update when pages
        // arrive later from onLoadCurrentAccount.
        binding.circleIndicator.setViewPager(binding.registrationViewPager)
        pagerAdapter.registerAdapterDataObserver(binding.circleIndicator.adapterDataObserver)
    }

    private fun initToolbar() {
        binding.backButton.setOnClickListener {
            goToPreviousStep()
        }
    }

    /**
     * On the first page, the callback is disabled before onBackPressed. Otherwise the dispatcher
     * would route Back to this same callback and call goToPreviousStep again instead of leaving
     * the fragment.
     */
    private fun goToPreviousStep() {
        if (binding.registrationViewPager.currentItem > 0) {
            binding.registrationViewPager.currentItem--
        } else {
            onBackPressedCallback.isEnabled = false
            requireActivity().onBackPressed()
        }
    }

    /**
     * Returns true only if every compared field matches the original data. The start date must
     * equal policyStartAtTimestamp to the millisecond. Maker, model, gov number, gov region and
     * category ignore case, while VIN, city, document serials and numbers, and owner and holder
     * names and INNs must match exactly, case included. Only the selected document type's serial,
     * number and issue date are checked.
     */
    private fun comparedDataSame(
        details: InsurancePeriodInfoFormData,
        car: CarInfoFormData,
        document: DocumentInfoFormData,
        client: InsuranceClientInfo
    ): Boolean {
        return osagoOffer.policyStartAtTimestamp == details.startDate.timeInMillis &&
                osagoOfferProcess.carInfo.getMaker().compareTo(car.carManufacturer, true) == 0 &&
                osagoOfferProcess.carInfo.getModel().compareTo(car.carModel, true) == 0 &&
                osagoOfferProcess.carInfo.getPower() == car.carPower &&
                osagoOfferProcess.carInfo.getGovNumber().compareTo(car.carGovNumber, true) == 0 &&
                osagoOfferProcess.carInfo.getGovRegion().compareTo(car.carGovRegion, true) == 0 &&
                osagoOfferProcess.carInfo.getMaxWeight() == car.carWeight &&
                osagoOfferProcess.carInfo.getYear() == car.carYear &&
                osagoOfferProcess.carInfo.getCategory().compareTo(car.carCategory.name, true) == 0 &&
                osagoOfferProcess.carInfo.getMaxPassengers() == car.maxPassengers &&
                osagoOfferProcess.carInfo.haveTrailer() == car.hasTrailer &&
                when (document.documentType) {
                    // The stored timestamp is wrapped in a Calendar so it can be compared with the
                    // entered one. Calendar.compareTo compares instants in milliseconds, so any
                    // difference, even within the same day, counts as a change.
                    CarDocumentType.STS -> osagoOfferProcess.carInfo.getStsSerial() == document.documentSerialNumber &&
                            osagoOfferProcess.carInfo.getStsNumber() == document.documentNumber &&
                            Calendar.getInstance().apply {
                                time = Date(osagoOfferProcess.carInfo.stsIssueTimestamp)
                            }.compareTo(document.documentIssueDate!!) == 0
                    CarDocumentType.PTS -> osagoOfferProcess.carInfo.getPtsNumber() == document.documentNumber &&
                            osagoOfferProcess.carInfo.getPtsSerial() == document.documentSerialNumber &&
                            Calendar.getInstance().apply {
                                time = Date(osagoOfferProcess.carInfo.ptsIssueTimestamp)
                            }.compareTo(document.documentIssueDate!!) == 0
                    CarDocumentType.PSM -> osagoOfferProcess.carInfo.getPsmSerial() == document.documentSerialNumber &&
                            osagoOfferProcess.carInfo.getPsmNumber() == document.documentNumber &&
                            Calendar.getInstance().apply {
                                time = Date(osagoOfferProcess.carInfo.psmIssueTimestamp)
                            }.compareTo(document.documentIssueDate!!) == 0
                    // For an EPTS the entered number is split by position as in generateOsagoData,
                    // and the uppercased parts are compared with the stored serial and number.
                    CarDocumentType.EPTS -> document.documentNumber.length >= 14 &&
                            osagoOfferProcess.carInfo.getEptsSerial() == document.documentNumber.substring(0, 3).uppercase(Locale.ROOT) &&
                            osagoOfferProcess.carInfo.getEptsNumber() == document.documentNumber.substring(4, 14).uppercase(Locale.ROOT) &&
                            Calendar.getInstance().apply {
                                time = Date(osagoOfferProcess.carInfo.eptsIssueTimestamp)
                            }.compareTo(document.documentIssueDate!!) == 0
                } &&
                osagoOfferProcess.carInfo.getVin() == document.vinNumber &&
                osagoOfferProcess.carInfo.getOwnerCity().compareTo(document.exploitationRegion) == 0 &&
                osagoOfferProcess.holderName.compareTo(client.insurerName) == 0 &&
                osagoOfferProcess.holderInn.compareTo(client.insurerInn) == 0 &&
                osagoOfferProcess.ownerName.compareTo(client.ownerName) == 0 &&
                osagoOfferProcess.ownerInn.compareTo(client.ownerInn) == 0
    }

    companion object {

        /**
         * Bundle keys shared by createInstance and the lazy argument readers above.
         */
        private const val EXT_SELECTED_OSAGO_OFFER = "EXT_SELECTED_OSAGO_OFFER"
        private const val EXT_OSAGO_PROCESS = "EXT_OSAGO_PROCESS"
        private const val EXT_CAR_DTO = "EXT_CAR_DTO"

        /**
         * All three DTOs are stored with putSerializable, so they must be Serializable. This is
         * the only path that sets the arguments the lazy properties read.
         */
        fun createInstance(
            osagoOffer: OsagoInsuranceTariffDto,
            osagoOfferProcess: OsagoOfferProcessDto,
            carDto: OsagoCarDto
        ) = OsagoRegistrationFormFragment().apply {
            arguments = Bundle().apply {
                putSerializable(EXT_SELECTED_OSAGO_OFFER, osagoOffer)
                putSerializable(EXT_OSAGO_PROCESS, osagoOfferProcess)
                putSerializable(EXT_CAR_DTO, carDto)
            }
        }
    }

    override fun initComponent() {
        componentStorage.getOrCreateComponent(InsuranceUiComponent::class).inject(this)
    }

    /**
     * Releases the insurance UI component from componentStorage through the same class key used in
     * initComponent.
     */
    override fun releaseComponent() {
        componentStorage.releaseComponent(InsuranceUiComponent::class)
    }
}
