/*
 * Creates the service connection view models for ViewModelProvider, passing each one dependencies
 * held by the factory. ServiceConnectionFlowViewModel gets the services interactor, the account
 * interactor and shared preferences. ConnectServiceViewModel gets those plus the ecosystem request
 * interactor. Any other requested class throws IllegalArgumentException.
 */
package ru.evdenia.mobileapp.features.services_ui.view_model.factory

import android.content.SharedPreferences

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.evdenia.ecosystem.features.services_suite.interactor.IRequestEcoSystemInteractor
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.services.model.interactor.IServicesInteractor
import ru.evdenia.mobileapp.features.services_ui.view_model.ConnectServiceViewModel
import ru.evdenia.mobileapp.features.services_ui.view_model.ServiceConnectionFlowViewModel

class ServicesViewModelFactory(
    private val servicesInteractor: IServicesInteractor,
    private val requestEcoSystemInteractor: IRequestEcoSystemInteractor,
    private val accountInteractor: IAccountInteractor,
    private val sharedPreferences: SharedPreferences,
) : ViewModelProvider.Factory {
    /**
     * isAssignableFrom is true when the requested class is the listed view model or one of its
     * supertypes, so the first matching branch wins. The result is cast unchecked to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when {
            modelClass.isAssignableFrom(ServiceConnectionFlowViewModel::class.java) -> {
                ServiceConnectionFlowViewModel(
                    servicesInteractor = servicesInteractor,
                    accountInteractor = accountInteractor,
                    sharedPreferences = sharedPreferences,
                )
            }
            modelClass.isAssignableFrom(ConnectServiceViewModel::class.java) ->
                ConnectServiceViewModel(
                    servicesInteractor = servicesInteractor,
                    requestEcoSystemInteractor = requestEcoSystemInteractor,
                    sharedPreferences = sharedPreferences,
                    accountInteractor = accountInteractor,
                )
            else -> throw IllegalArgumentException()
        } as T
}
