/*
 * Wires the payments feature for Dagger: a Retrofit instance chosen by name creates the API, and
 * that API with the payments error factory builds one repository that both interactors share.
 * Every binding is FeatureScope, so each one is created once per component instance.
 */
package ru.evdenia.mobileapp.features.payments.di.remote

import dagger.Module
import dagger.Provides

import javax.inject.Named

import retrofit2.Retrofit

import ru.evdenia.mobileapp.features.core.error.IErrorFactory
import ru.evdenia.mobileapp.features.payments.di.error.PaymentsErrorFactory
import ru.evdenia.mobileapp.features.payments.model.data_source.IPaymentsApi
import ru.evdenia.mobileapp.features.payments.model.interactor.ActivePaymentsInteractor
import ru.evdenia.mobileapp.features.payments.model.interactor.IActivePaymentsInteractor
import ru.evdenia.mobileapp.features.payments.model.interactor.IPaymentsInteractor
import ru.evdenia.mobileapp.features.payments.model.interactor.PaymentsInteractor
import ru.evdenia.mobileapp.features.payments.model.repository.IPaymentsRepository
import ru.evdenia.mobileapp.features.payments.model.repository.PaymentsRepository
import ru.evdenia.mobileapp.features.scope.FeatureScope

@Module
class PaymentsModule {

    @Provides
    @FeatureScope
    fun providePaymentsInteractor(repository: IPaymentsRepository): IPaymentsInteractor =
        PaymentsInteractor(repository)

    /**
     * Receives the same scoped repository instance as providePaymentsInteractor.
     */
    @Provides
    @FeatureScope
    fun provideActivePaymentsInteractor(repository: IPaymentsRepository): IActivePaymentsInteractor =
        ActivePaymentsInteractor(repository)

    @Provides
    @FeatureScope
    fun providePaymentsRepository(
        paymentsApi: IPaymentsApi,
        errorFactory: IErrorFactory
    ): IPaymentsRepository = PaymentsRepository(paymentsApi, errorFactory)

    /**
     * The repository's IErrorFactory comes from this binding, so its failures go through the
     * payments-specific mapping.
     */
    @Provides
    @FeatureScope
    fun providePaymentsErrorFactory(): IErrorFactory = PaymentsErrorFactory()

    @Provides
    @FeatureScope
    fun providePaymentsApi(@Named("RETROFIT_TYPE_PETROL_PAY") retrofit: Retrofit): IPaymentsApi =
        retrofit.create(IPaymentsApi::class.java)
}
