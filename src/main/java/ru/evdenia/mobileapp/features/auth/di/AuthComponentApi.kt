/*
 * Lists the eight objects the auth component offers to other code. Dagger must find a binding for
 * each return type in the component's modules or dependencies, or the build fails.
 */
package ru.evdenia.mobileapp.features.auth.di

import ru.evdenia.mobileapp.features.auth.model.data_source.local.IAuthPreferences
import ru.evdenia.mobileapp.features.auth.model.data_source.local.IAuthSecurePreferences
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.auth.model.interactor.IAppMigrationInteractor
import ru.evdenia.mobileapp.features.auth.model.interactor.IAuthInteractor
import ru.evdenia.mobileapp.features.auth.model.interactor.IBiometricInteractor
import ru.evdenia.mobileapp.features.auth.model.repository.IAccountRepository
import ru.evdenia.mobileapp.features.core.model.interactor.IServerStatusInteractor

interface AuthComponentApi {

    fun provideAccountInteractor(): IAccountInteractor

    fun provideAccountRepository(): IAccountRepository

    fun provideAppMigrationInteractor(): IAppMigrationInteractor

    fun provideAuthInteractor(): IAuthInteractor

    fun provideAuthPreferences(): IAuthPreferences

    fun provideAuthSecurePreferences(): IAuthSecurePreferences

    fun provideBiometricInteractor(): IBiometricInteractor

    /**
     * Its type lives in the core feature's package, yet callers can get it through the auth API.
     */
    fun provideServerStatusInteractor(): IServerStatusInteractor
}
