/*
 * Lists what the payments component exposes to other code: the payments and active-payments
 * interactors from PaymentsModule, plus auth and biometric interactors. The module does not bind
 * the last two, so they come from the component's dependencies.
 */
package ru.evdenia.mobileapp.features.payments.di.remote

import ru.evdenia.mobileapp.features.auth.model.interactor.IAuthInteractor
import ru.evdenia.mobileapp.features.auth.model.interactor.IBiometricInteractor
import ru.evdenia.mobileapp.features.payments.model.interactor.IActivePaymentsInteractor
import ru.evdenia.mobileapp.features.payments.model.interactor.IPaymentsInteractor

interface PaymentsComponentApi {

    fun providePaymentsInteractor(): IPaymentsInteractor

    fun provideActivePaymentsInteractor(): IActivePaymentsInteractor

    fun provideAuthInteractor(): IAuthInteractor

    fun provideBiometricInteractor(): IBiometricInteractor
}
