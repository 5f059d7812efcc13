/*
 * Builds the authentication screen view models for the lifecycle view model provider. The factory
 * is given eight interactors and a preferences object once. The create method matches the
 * requested class against a fixed list, picks the first branch whose class fits, and passes that
 * view model only the dependencies it takes. All view models it builds share these same dependency
 * instances, and a class outside the list ends in an exception.
 */
package ru.evdenia.mobileapp.features.auth_ui.view_model.facory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.auth.model.interactor.IAppMigrationInteractor
import ru.evdenia.mobileapp.features.auth.model.interactor.IAuthInteractor
import ru.evdenia.mobileapp.features.auth.model.interactor.IBiometricInteractor
import ru.evdenia.mobileapp.features.auth_ui.view_model.AuthAccessRequestViewModel
import ru.evdenia.mobileapp.features.auth_ui.view_model.AuthBecomeClientViewModel
import ru.evdenia.mobileapp.features.auth_ui.view_model.AuthCheckCardCredentialsViewModel
import ru.evdenia.mobileapp.features.auth_ui.view_model.AuthEnterLoginViewModel
import ru.evdenia.mobileapp.features.auth_ui.view_model.AuthEnterPasswordViewModel
import ru.evdenia.mobileapp.features.auth_ui.view_model.AuthEnterPhoneViewModel
import ru.evdenia.mobileapp.features.auth_ui.view_model.AuthEnterPreClientPasswordViewModel
import ru.evdenia.mobileapp.features.auth_ui.view_model.AuthEnterSmsViewModel
import ru.evdenia.mobileapp.features.auth_ui.view_model.AuthFlowViewModel
import ru.evdenia.mobileapp.features.auth_ui.view_model.AuthIndividEntrepreneurAddressViewModel
import ru.evdenia.mobileapp.features.auth_ui.view_model.AuthPinViewModel
import ru.evdenia.mobileapp.features.auth_ui.view_model.AuthRegistrationRequestViewModel
import ru.evdenia.mobileapp.features.auth_ui.view_model.FingerPrintViewModel
import ru.evdenia.mobileapp.features.auth_ui.view_model.OnBoardingViewModel
import ru.evdenia.mobileapp.features.companies_catalog.interactor.IAddressCatalogInteractor
import ru.evdenia.mobileapp.features.companies_catalog.interactor.ICompaniesCatalogInteractor
import ru.evdenia.mobileapp.features.core.model.interactor.IServerStatusInteractor
import ru.evdenia.mobileapp.features.payments.di.local.IPaymentsPreferences

/**
 * Each constructor argument is kept for the life of the factory and passed unchanged into
 * whichever view models need it; none is used outside create.
 */
class AuthViewModelFactory(
    private val authInteractor: IAuthInteractor,
    private val accountInteractor: IAccountInteractor,
    private val biometricInteractor: IBiometricInteractor,
    private val appMigrationInteractor: IAppMigrationInteractor,
    private val serverStatusInteractor: IServerStatusInteractor,
    private val paymentsPreferences: IPaymentsPreferences,
    private val companiesCatalogInteractor: ICompaniesCatalogInteractor,
    private val addressCatalogInteractor: IAddressCatalogInteractor
) : ViewModelProvider.Factory {

    /**
     * The cast to T cannot be checked at runtime because T is erased, so correctness rests on each
     * branch building the class that its own check names.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Branches are tried top to bottom, and isAssignableFrom is true when the requested class
        // is the listed class or a supertype of it, so order decides broad requests: asking for
        // ViewModel itself matches the first branch and yields an AuthFlowViewModel. A class that
        // matches no branch falls through to an IllegalArgumentException with no message.
        return when {
            // AuthFlowViewModel gets four dependencies, the most of any branch, including the
            // migration and server status interactors that no other branch receives.
            modelClass.isAssignableFrom(AuthFlowViewModel::class.java) ->
                AuthFlowViewModel(authInteractor, accountInteractor, appMigrationInteractor, serverStatusInteractor) as T
            modelClass.isAssignableFrom(OnBoardingViewModel::class.java) ->
                OnBoardingViewModel(authInteractor) as T
            modelClass.isAssignableFrom(AuthEnterLoginViewModel::class.java) ->
                AuthEnterLoginViewModel(authInteractor) as T
            modelClass.isAssignableFrom(AuthEnterPasswordViewModel::class.java) ->
                AuthEnterPasswordViewModel(authInteractor) as T
            modelClass.isAssignableFrom(AuthEnterPhoneViewModel::class.java) ->
                AuthEnterPhoneViewModel(authInteractor) as T
            modelClass.isAssignableFrom(AuthEnterSmsViewModel::class.java) ->
                AuthEnterSmsViewModel(authInteractor) as T
            modelClass.isAssignableFrom(AuthCheckCardCredentialsViewModel::class.java) ->
                AuthCheckCardCredentialsViewModel(authInteractor) as T
            modelClass.isAssignableFrom(AuthAccessRequestViewModel::class.java) ->
                AuthAccessRequestViewModel(authInteractor) as T
            // AuthPinViewModel is the only view model given the payments preferences.
            modelClass.isAssignableFrom(AuthPinViewModel::class.java) ->
                AuthPinViewModel(authInteractor, paymentsPreferences) as T
            // FingerPrintViewModel is the only one built without the auth interactor and takes the
            // biometric interactor alone.
            modelClass.isAssignableFrom(FingerPrintViewModel::class.java) ->
                FingerPrintViewModel(biometricInteractor) as T
            modelClass.isAssignableFrom(AuthRegistrationRequestViewModel::class.java) ->
                AuthRegistrationRequestViewModel(authInteractor) as T
            // The companies catalog interactor goes only to this view model, and the address
            // catalog interactor goes only to the next one.
            modelClass.isAssignableFrom(AuthBecomeClientViewModel::class.java) ->
                AuthBecomeClientViewModel(authInteractor, companiesCatalogInteractor) as T
            modelClass.isAssignableFrom(AuthIndividEntrepreneurAddressViewModel::class.java) ->
                AuthIndividEntrepreneurAddressViewModel(authInteractor, addressCatalogInteractor) as T
            modelClass.isAssignableFrom(AuthEnterPreClientPasswordViewModel::class.java) ->
                AuthEnterPreClientPasswordViewModel(authInteractor, accountInteractor) as T
            else -> throw IllegalArgumentException()
        }
    }
}
