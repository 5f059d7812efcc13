/*
 * Hands the biometric interactor to each SettingsViewModel it creates when a ViewModelProvider
 * asks for that class.
 */
package ru.evdenia.mobileapp.features.home_ui.anonymous.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evdenia.mobileapp.features.auth.model.interactor.IBiometricInteractor

/**
 * Builds the anonymous user's settings ViewModel. An unlisted class throws
 * IllegalArgumentException.
 */
class AnonymousViewModelFactory(
    private val biometricInteractor: IBiometricInteractor
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom also matches a request for a supertype such as ViewModel itself;
            // any class not related to SettingsViewModel falls through to the exception.
            modelClass.isAssignableFrom(SettingsViewModel::class.java) -> {
                SettingsViewModel(biometricInteractor)
            }
            else -> throw IllegalArgumentException()
        } as T
    }
}
