/*
 * Supplies the one binding the auth UI component adds itself: a ViewModelProvider.Factory
 * assembled from eight interactor and preference interfaces. This is the component's only module
 * and these parameter types are interfaces, so Dagger can resolve them only from the provision
 * methods of the component's dependency interfaces.
 */
package ru.evdenia.mobileapp.features.auth_ui.di

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.auth.model.interactor.IAppMigrationInteractor
import ru.evdenia.mobileapp.features.auth.model.interactor.IAuthInteractor
import ru.evdenia.mobileapp.features.auth.model.interactor.IBiometricInteractor
import ru.evdenia.mobileapp.features.auth_ui.view_model.facory.AuthViewModelFactory
import ru.evdenia.mobileapp.features.companies_catalog.interactor.IAddressCatalogInteractor
import ru.evdenia.mobileapp.features.companies_catalog.interactor.ICompaniesCatalogInteractor
import ru.evdenia.mobileapp.features.core.model.interactor.IServerStatusInteractor
import ru.evdenia.mobileapp.features.payments.di.local.IPaymentsPreferences
import ru.evdenia.mobileapp.features.scope.UiScope

@Module
class AuthUiModule {
    /**
     * Scoped to UiScope, so every fragment injected by one AuthUiComponent instance receives the
     * same factory. The declared return type is the Android interface, so injection points must
     * request ViewModelProvider.Factory rather than AuthViewModelFactory, and a missing interactor
     * binding fails at compile time.
     */
    @Provides
    @UiScope
    fun provideAuthViewModelFactory(
        authInteractor: IAuthInteractor,
        accountInteractor: IAccountInteractor,
        biometricInteractor: IBiometricInteractor,
        appMigrationInteractor: IAppMigrationInteractor,
        serverStatusInteractor: IServerStatusInteractor,
        paymentsPreferences: IPaymentsPreferences,
        companiesCatalogInteractor: ICompaniesCatalogInteractor,
        addressCatalogInteractor: IAddressCatalogInteractor
    ): ViewModelProvider.Factory = AuthViewModelFactory(
        authInteractor = authInteractor,
        accountInteractor = accountInteractor,
        biometricInteractor = biometricInteractor,
        appMigrationInteractor = appMigrationInteractor,
        serverStatusInteractor = serverStatusInteractor,
        paymentsPreferences = paymentsPreferences,
        companiesCatalogInteractor = companiesCatalogInteractor,
        addressCatalogInteractor = addressCatalogInteractor
    )
}
