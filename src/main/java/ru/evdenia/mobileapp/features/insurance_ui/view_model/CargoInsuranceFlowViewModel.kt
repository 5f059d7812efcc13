/*
 * Picks the screen the cargo insurance flow opens on. When the view model is created, it fetches
 * the policy list through the interactor and publishes a start mode. Progress is posted first. It
 * is followed by InsuranceList when any policy comes back, CreateWayBill when the list is empty,
 * or Error with the thrown exception.
 */
package ru.evdenia.mobileapp.features.insurance_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.features.insurance.model.interactor.ICargoInsuranceInteractor

class CargoInsuranceFlowViewModel(
    private val insuranceInteractor: ICargoInsuranceInteractor
) : ViewModel() {

    private val insuranceStartModeLiveData = MutableLiveData<InsuranceStartMode>()

    /**
     * Loading starts in init, so each instance fetches once, and a late observer receives the last
     * mode the LiveData holds.
     */
    init {
        loadInsurancePoliceList()
    }

    private fun loadInsurancePoliceList() {
        viewModelScope.launch {
            try {
                insuranceStartModeLiveData.value = InsuranceStartMode.Progress
                val response = insuranceInteractor.getInsurancePoliceList()
                // An empty list is not an error here; it sends the user to create a waybill.
                if (response.data.isNotEmpty()) {
                    insuranceStartModeLiveData.value = InsuranceStartMode.InsuranceList
                } else {
                    insuranceStartModeLiveData.value = InsuranceStartMode.CreateWayBill
                }
            } catch (throwable: Throwable) {
                insuranceStartModeLiveData.value = InsuranceStartMode.Error(throwable)
            }
        }
    }

    fun observeInsuranceStartMode(owner: LifecycleOwner, observer: Observer<InsuranceStartMode>) =
        insuranceStartModeLiveData.observe(owner, observer)

    sealed class InsuranceStartMode {
        object Progress : InsuranceStartMode()
        object InsuranceList : InsuranceStartMode()
        object CreateWayBill : InsuranceStartMode()
        class Error(val throwable: Throwable) : InsuranceStartMode()
    }
}
