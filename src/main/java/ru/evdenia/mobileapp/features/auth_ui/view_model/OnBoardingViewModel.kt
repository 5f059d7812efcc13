/*
 * Turns onboarding off through the auth interactor, launching the call in viewModelScope so the
 * caller does not wait for it.
 */
package ru.evdenia.mobileapp.features.auth_ui.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.features.auth.model.interactor.IAuthInteractor

internal class OnBoardingViewModel(
    private val authInteractor: IAuthInteractor
): ViewModel() {

    fun disableOnBoarding(){
        viewModelScope.launch {
            authInteractor.disableOnBoarding()
        }
    }

}
