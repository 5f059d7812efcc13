/*
 * Fetches the file URL of one insurance policy on demand and reports Progress, then Success with
 * the URL or Error, through a SingleEventLiveData. Nothing loads at creation. Each call to
 * getInsurancePoliceFileUrl starts its own coroutine, so repeated calls can overlap and post their
 * results in the order they finish.
 */
package ru.evdenia.mobileapp.features.insurance_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.features.core_ui.view_model.SingleEventLiveData
import ru.evdenia.mobileapp.features.insurance.model.interactor.ICargoInsuranceInteractor

class CargoInsurancePoliceDetailsViewModel(
    private val insuranceInteractor: ICargoInsuranceInteractor
): ViewModel() {
    private val getInsurancePoliceLiveData = SingleEventLiveData<GetInsurancePoliceUrlResult>()

    fun getInsurancePoliceFileUrl(policeId: String) {
        viewModelScope.launch {
            try {
                getInsurancePoliceLiveData.value = GetInsurancePoliceUrlResult.Progress
                // Progress is set before the suspending call so observers see it while the request
                // runs. viewModelScope runs on the main dispatcher, so these value assignments
                // happen on the main thread.
                getInsurancePoliceLiveData.value =
                    GetInsurancePoliceUrlResult.Success(insuranceInteractor.getInsurancePoliceFileUrl(policeId))
            } catch (throwable: Throwable) {
                getInsurancePoliceLiveData.value = GetInsurancePoliceUrlResult.Error(throwable)
            }
        }
    }

    fun observeGetInsurancePoliceUrlResult(owner: LifecycleOwner, observer: Observer<GetInsurancePoliceUrlResult>) =
        getInsurancePoliceLiveData.observe(owner, observer)

    sealed class GetInsurancePoliceUrlResult {
        object Progress : GetInsurancePoliceUrlResult()
        class Success(val policeUrl: String) : GetInsurancePoliceUrlResult()
        class Error(val throwable: Throwable) : GetInsurancePoliceUrlResult()
    }
}
