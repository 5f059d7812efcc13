/*
 * Saves the full-tank settings to payments preferences and then asks the payments interactor, in a
 * coroutine, to apply them. The getters read the stored values straight back from the preferences.
 */
package ru.evdenia.mobileapp.features.payments_ui.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.features.payments.di.local.IPaymentsPreferences
import ru.evdenia.mobileapp.features.payments.model.interactor.IPaymentsInteractor

class FullFuelTankSettingsViewModel(
    private val paymentsInteractor: IPaymentsInteractor,
    private val paymentsPreferences: IPaymentsPreferences
) : ViewModel() {

    /**
     * Both preference writes finish synchronously before the coroutine starts. The interactor is
     * always called with true, whatever fullFuelSwitcher holds.
     */
    fun changeFullFuelValue(fullFuelValue: String?,fullFuelSwitcher: Boolean){
        paymentsPreferences.setFullFuelTankValue(fullFuelValue)
        paymentsPreferences.setAlwaysApplyFullFuelTank(fullFuelSwitcher)
        setFullFuelTankValue()
    }

    fun getAlwaysApplyFullFuelTankValue() : Boolean = paymentsPreferences.getAlwaysApplyFullFuelTank()


    private fun setFullFuelTankValue(){
        // This runs in viewModelScope, so it is cancelled when the ViewModel is cleared. Nothing
        // returns its outcome to the caller.
        viewModelScope.launch {
            paymentsInteractor.applySetFullFuelTankValue(true)
        }
    }

    fun getFullFuelTankIntValue(): Int? = paymentsPreferences.getFullFuelTankIntValue()
}
