/*
 * Holds the state of a cargo insurance form in one immutable FormData value and publishes each
 * stage of work through LiveData streams that the screen reaches only through the observe methods.
 * Tariffs load as soon as the model is created. Every later form change goes through
 * applyFormData, which stores and publishes the form and then either reports InvalidFormData or
 * starts a delayed premium calculation, cancelling any calculation still pending. City selection
 * collects from a shared publisher into the departure or arrival slot, with one collecting job at
 * a time. Registration sends the policy id and waybill number of the form it is given.
 */
package ru.evdenia.mobileapp.features.insurance_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import java.math.BigDecimal
import java.util.Date
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import ru.evdenia.mobileapp.features.core_ui.view_model.SingleEventLiveData
import ru.evdenia.mobileapp.features.geo_objects.model.SearchCityResult
import ru.evdenia.mobileapp.features.geo_objects.model.interactor.IGeoObjectsInteractor
import ru.evdenia.mobileapp.features.insurance.model.dto.CargoInsuranceTariffDto
import ru.evdenia.mobileapp.features.insurance.model.interactor.ICargoInsuranceInteractor
import ru.evdenia.mobileapp.features.utils.debug

class CreateCargoInsuranceWayBillViewModel(
    private val insuranceInteractor: ICargoInsuranceInteractor,
    private val geoObjectsInteractor: IGeoObjectsInteractor,
) : ViewModel() {

    data class FormData(
        val citySelectionData: CitySelectionData = CitySelectionData(),
        val wayBillNumber: String = "",
        val departureDate: Date? = null,
        val availableTariffList: List<CargoInsuranceTariffDto> = emptyList(),
        val preSelectedTariffCover: BigDecimal = 0.toBigDecimal(),
        val premiumSum: BigDecimal = 0.toBigDecimal(),
        val coverSum: BigDecimal = 0.toBigDecimal(),
        val insurancePoliceId: String = "",
    ) {
        /**
         * Uses the non-short-circuit and, so all five checks run every time; the result is true
         * only when every one passes.
         */
        fun isValid(): Boolean =
            validateDeparturePoint() and
                    validateArrivalPoint() and
                    validateDepartureDate() and
                    validateWayBillNumber() and
                    validateCoverSum()

        private fun validateDeparturePoint(): Boolean = citySelectionData.departureCity != null

        private fun validateArrivalPoint(): Boolean = citySelectionData.arrivalCity != null

        private fun validateDepartureDate(): Boolean = departureDate != null

        private fun validateWayBillNumber(): Boolean = wayBillNumber.isNotBlank()

        /**
         * Cover starts at zero, so this check fails until a tariff or the caller sets coverSum.
         */
        private fun validateCoverSum(): Boolean = coverSum != 0.toBigDecimal()
    }

    data class CitySelectionData(
        val departureCity: SearchCityResult? = null,
        val arrivalCity: SearchCityResult? = null,
    )

    /**
     * A calculation posts Progress and then Success or Error, while a form that fails validation
     * gets InvalidFormData at once, with no request.
     */
    sealed class MakeInsuranceWayBillResult {
        object Progress : MakeInsuranceWayBillResult()
        class Success(val formData: FormData) : MakeInsuranceWayBillResult()
        class Error(val throwable: Throwable) : MakeInsuranceWayBillResult()
        object InvalidFormData : MakeInsuranceWayBillResult()
    }

    sealed class RegisterInsurancePoliceResult {
        object Progress : RegisterInsurancePoliceResult()
        object Success : RegisterInsurancePoliceResult()
        class Error(val throwable: Throwable) : RegisterInsurancePoliceResult()
    }

    sealed class AvailableInsuranceTariffResult {
        object Progress : AvailableInsuranceTariffResult()
        object Success : AvailableInsuranceTariffResult()
        class Error(val throwable: Throwable) : AvailableInsuranceTariffResult()
    }

    private val availableInsuranceTariffLiveData = MutableLiveData<AvailableInsuranceTariffResult>()
    private val makeInsuranceWayBillLiveData = MutableLiveData<MakeInsuranceWayBillResult>()
    private val registerInsurancePoliceLiveData = SingleEventLiveData<RegisterInsurancePoliceResult>()
    private val formDataLiveData = MutableLiveData<FormData>()

    /**
     * Kept so that a newer form change can cancel a calculation that is still waiting or in
     * flight.
     */
    private var makeInsuranceWayBillJob: Job? = null
    /**
     * Shared by both city selectors, so starting one cancels the other's collection, and the
     * latest call decides which slot a published city fills.
     */
    private var selectCityJob: Job? = null

    /**
     * Only ever replaced with a copy; the calculation reads it after its delay, so it sends
     * whatever form is current at that moment.
     */
    internal var formData: FormData = FormData()

    init {
        loadAvailableInsuranceTariffList()
    }

    private fun makeInsuranceWayBill() {
        // Cancelling before validating keeps a stale calculation from posting results for an older
        // form, and an invalid form leaves no job running.
        makeInsuranceWayBillJob?.cancel()
        if (formData.isValid()) {
            calculateInsurancePremiumSum()
        } else {
            makeInsuranceWayBillLiveData.value = MakeInsuranceWayBillResult.InvalidFormData
        }
    }

    /**
     * Reached from makeInsuranceWayBill only with a valid form, so the fallbacks (current date,
     * empty strings) apply only when it is called directly.
     */
    fun calculateInsurancePremiumSum() {
        makeInsuranceWayBillJob = viewModelScope.launch {
            try {
                makeInsuranceWayBillLiveData.value =
                    MakeInsuranceWayBillResult.Progress
                // Works as a debounce: two edits 300 ms apart cancel the first job during this
                // wait, so only the second sends a request.
                delay(CALCULATE_COMMISSION_TRIGGER_DELAY_MS)
                val insuranceWayBillCostResponse = insuranceInteractor.makeInsuranceWayBill(
                    dateStart = formData.departureDate ?: Date(),
                    fromCityName = formData.citySelectionData.departureCity?.name ?: "",
                    fromCityKladr = formData.citySelectionData.departureCity?.id ?: "",
                    toCityName = formData.citySelectionData.arrivalCity?.name ?: "",
                    toCityKladr = formData.citySelectionData.arrivalCity?.id ?: "",
                    cover = formData.coverSum,
                )
                // Written directly instead of through applyFormData so that storing the premium
                // does not start another calculation.
                formData = formData.copy(
                    premiumSum = insuranceWayBillCostResponse.premium.toBigDecimal(),
                    insurancePoliceId = insuranceWayBillCostResponse.id,
                )
                formDataLiveData.value = formData
                makeInsuranceWayBillLiveData.value =
                    MakeInsuranceWayBillResult.Success(
                        formData = formData,
                    )
            } catch (th: Throwable) {
                // A cancellation means a newer change replaced this job, so it is not shown as an
                // error, and Progress stays until the new job posts.
                if (th !is CancellationException) makeInsuranceWayBillLiveData.value =
                    MakeInsuranceWayBillResult.Error(th)
            }
        }
    }

    private fun loadAvailableInsuranceTariffList() {
        viewModelScope.launch {
            try {
                availableInsuranceTariffLiveData.value =
                    AvailableInsuranceTariffResult.Progress
                val availableTariffs = insuranceInteractor.getAvailableInsuranceTariffList()
                // An empty list leaves the form untouched but still ends in Success.
                if (availableTariffs.isNotEmpty()) {
                    // Prefers the tariff whose cover equals the default constant, else the first
                    // one; with covers 500000 and 1000000 the second is chosen and its premium and
                    // cover fill the form.
                    val preSelectedTariff = availableTariffs.firstOrNull {
                        it.cover == DEFAULT_SELECTED_TARIFF_PREMIUM.toBigDecimal()
                    } ?: availableTariffs.first()
                    val formData = formData.copy(
                        availableTariffList = availableTariffs,
                        preSelectedTariffCover = preSelectedTariff.cover,
                        premiumSum = preSelectedTariff.premium,
                        coverSum = preSelectedTariff.cover
                    )
                    // With no cities or date chosen yet, validation fails here and InvalidFormData
                    // is posted instead of a request.
                    applyFormData(formData)
                }
                availableInsuranceTariffLiveData.value = AvailableInsuranceTariffResult.Success
            } catch (e: Throwable) {
                availableInsuranceTariffLiveData.value = AvailableInsuranceTariffResult.Error(e)
            }
        }
    }

    fun selectDepartureCity() {
        selectCityJob?.cancel()
        selectCityJob = viewModelScope.launch {
            // The collection does not end on its own; it lasts until the next selector call or the
            // end of viewModelScope, and each published city replaces the departure slot and
            // triggers a recalculation.
            geoObjectsInteractor.selectCityPublisher.collect {
                val cityData = formData.citySelectionData.copy(departureCity = it)
                applyFormData(formData.copy(citySelectionData = cityData))
            }
        }
    }

    fun selectArrivalCity() {
        selectCityJob?.cancel()
        // Same flow as the departure selector, but each published city fills the arrival slot.
        selectCityJob = viewModelScope.launch {
            geoObjectsInteractor.selectCityPublisher.collect {
                val cityData = formData.citySelectionData.copy(arrivalCity = it)
                applyFormData(formData.copy(citySelectionData = cityData))
            }
        }
    }

    /**
     * Uses the form passed in, not the stored one; its insurancePoliceId is filled only by a
     * successful calculation and is otherwise empty.
     */
    fun registerInsuranceWayBill(resultFormData: FormData) {
        debug("registerInsuranceWayBill: $resultFormData")
        viewModelScope.launch {
            try {
                registerInsurancePoliceLiveData.value = RegisterInsurancePoliceResult.Progress
                insuranceInteractor.registerInsuranceWayBill(
                    insuranceId = resultFormData.insurancePoliceId,
                    wayBillNumber = resultFormData.wayBillNumber
                )
                registerInsurancePoliceLiveData.value = RegisterInsurancePoliceResult.Success
            } catch (e: Throwable) {
                registerInsurancePoliceLiveData.value = RegisterInsurancePoliceResult.Error(e)
            }
        }
    }

    /**
     * The form must be stored before makeInsuranceWayBill runs, because validation and the
     * calculation read this.formData.
     */
    fun applyFormData(formData: FormData) {
        this.formData = formData
        formDataLiveData.value = formData
        makeInsuranceWayBill()
    }

    /**
     * Each observe method only registers the observer on its stream, so screens can read state but
     * cannot post it.
     */
    fun observeRegisterInsurancePolice(
        owner: LifecycleOwner,
        observer: Observer<RegisterInsurancePoliceResult>,
    ) {
        registerInsurancePoliceLiveData.observe(owner, observer)
    }

    fun observeFormData(owner: LifecycleOwner, observer: Observer<FormData>) {
        formDataLiveData.observe(owner, observer)
    }

    fun observeAvailableInsuranceTariffs(
        owner: LifecycleOwner,
        observer: Observer<AvailableInsuranceTariffResult>,
    ) {
        availableInsuranceTariffLiveData.observe(owner, observer)
    }

    fun observeMakeInsuranceWayBill(
        owner: LifecycleOwner,
        observer: Observer<MakeInsuranceWayBillResult>,
    ) {
        makeInsuranceWayBillLiveData.observe(owner, observer)
    }

    companion object {
        /**
         * How long a calculation waits before sending its request, giving further edits time to
         * supersede it.
         */
        private const val CALCULATE_COMMISSION_TRIGGER_DELAY_MS = 1000L
        /**
         * Compared with each tariff's cover when choosing the initial tariff.
         */
        private const val DEFAULT_SELECTED_TARIFF_PREMIUM = 1000000
    }
}
