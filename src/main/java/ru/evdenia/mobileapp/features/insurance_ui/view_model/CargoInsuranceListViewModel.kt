/*
 * Loads the cargo insurance policies once, when the view model is created, and exposes the outcome
 * as LiveData. The coroutine posts Progress, then either Success with the interactor's data list
 * or Error with the caught throwable after logging it. Unlike the flow view model, an empty list
 * is reported as Success with no entries, so the observer must handle the empty case.
 */
package ru.evdenia.mobileapp.features.insurance_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.features.insurance.model.dto.CargoInsurancePoliceDto
import ru.evdenia.mobileapp.features.insurance.model.interactor.ICargoInsuranceInteractor
import ru.evdenia.mobileapp.features.utils.debug

class CargoInsuranceListViewModel(
    private val insuranceInteractor: ICargoInsuranceInteractor
) : ViewModel() {

    /**
     * Holds only the latest result, so a screen that starts observing after loading ends gets
     * Success or Error directly, without Progress.
     */
    private val insurancePoliceListLiveData = MutableLiveData<InsurancePoliceResult>()

    init {
        loadInsurancePoliceList()
    }

    private fun loadInsurancePoliceList() {
        viewModelScope.launch {
            try {
                insurancePoliceListLiveData.value = InsurancePoliceResult.Progress
                val response = insuranceInteractor.getInsurancePoliceList()
                insurancePoliceListLiveData.value =
                    InsurancePoliceResult.Success(response.data)
            } catch (throwable: Throwable) {
                // Logged with the coroutine scope as receiver
                debug(throwable)
                insurancePoliceListLiveData.value =
                    InsurancePoliceResult.Error(throwable)
            }
        }
    }

    fun observeInsurancePoliceList(owner: LifecycleOwner, observer: Observer<InsurancePoliceResult>) =
        insurancePoliceListLiveData.observe(owner, observer)

    sealed class InsurancePoliceResult {
        object Progress : InsurancePoliceResult()
        class Success(val policeList: List<CargoInsurancePoliceDto>) : InsurancePoliceResult()
        class Error(val throwable: Throwable) : InsurancePoliceResult()
    }
}
