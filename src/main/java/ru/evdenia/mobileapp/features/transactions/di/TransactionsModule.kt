/*
 * Supplies the transactions feature graph: Retrofit API interfaces built from named Retrofit
 * clients, repositories that combine a transactions API, a filters API and the shared error
 * factory, and interactors on top of those repositories. Employee data comes from the
 * RETROFIT_TYPE_EMPLOYEE and RETROFIT_TYPE_LOCATOR clients through EmployeeTransactionsRepository
 * into EmployeeTransactionsInteractor. Manager data comes from the RETROFIT_TYPE_MANAGER client
 * through ManagerTransactionsRepository into ManagerTransactionsInteractor, which also receives
 * the card number. Every binding is FeatureScope, so one instance of each is shared within a
 * component.
 */
package ru.evdenia.mobileapp.features.transactions.di

import dagger.Module
import dagger.Provides

import javax.inject.Named

import retrofit2.Retrofit

import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory
import ru.evdenia.mobileapp.features.scope.FeatureScope
import ru.evdenia.mobileapp.features.transactions.model.data_source.IEmployeeTransactionFilterApi
import ru.evdenia.mobileapp.features.transactions.model.data_source.IEmployeeTransactionsApi
import ru.evdenia.mobileapp.features.transactions.model.data_source.IManagerTransactionsApi
import ru.evdenia.mobileapp.features.transactions.model.data_source.IManagerTransactionsFiltersApi
import ru.evdenia.mobileapp.features.transactions.model.interactor.EmployeeTransactionsInteractor
import ru.evdenia.mobileapp.features.transactions.model.interactor.IEmployeeTransactionsInteractor
import ru.evdenia.mobileapp.features.transactions.model.interactor.IManagerTransactionsInteractor
import ru.evdenia.mobileapp.features.transactions.model.interactor.impl.ManagerTransactionsInteractor
import ru.evdenia.mobileapp.features.transactions.model.repository.IEmployeeTransactionsRepository
import ru.evdenia.mobileapp.features.transactions.model.repository.IManagerTransactionsRepository
import ru.evdenia.mobileapp.features.transactions.model.repository.impl.EmployeeTransactionsRepository
import ru.evdenia.mobileapp.features.transactions.model.repository.impl.ManagerTransactionsRepository

@Module
class TransactionsModule(
    val cardNumber: String = ""
) {
    /**
     * Binds the constructor card number as an unqualified String, and
     * provideManagerTransactionsInteractor receives it through that binding.
     */
    @Provides
    @FeatureScope
    fun provideCardNumber() = cardNumber

    /**
     * The employee interactor depends only on its repository and takes no card number.
     */
    @Provides
    @FeatureScope
    fun provideEmployeeTransactionsInteractor(repository: IEmployeeTransactionsRepository): IEmployeeTransactionsInteractor =
        EmployeeTransactionsInteractor(employeeTransactionsRepository = repository)

    /**
     * This card number comes from the provideCardNumber binding, not directly from the module
     * property.
     */
    @Provides
    @FeatureScope
    fun provideManagerTransactionsInteractor(
        cardNumber: String,
        repository: IManagerTransactionsRepository,
    ): IManagerTransactionsInteractor =
        ManagerTransactionsInteractor(cardNumber = cardNumber, managerTransactionsRepository = repository)

    /**
     * The filter API comes from the locator Retrofit client, while the transactions API uses the
     * employee client.
     */
    @Provides
    @FeatureScope
    fun provideEmployeeTransactionsRepository(
        transactionsApi: IEmployeeTransactionsApi,
        transactionFilterApi: IEmployeeTransactionFilterApi,
        errorFactory: ICommonErrorFactory
    ): IEmployeeTransactionsRepository =
        EmployeeTransactionsRepository(
            transactionsApi = transactionsApi,
            filterApi = transactionFilterApi,
            errorFactory = errorFactory
        )

    /**
     * Both manager APIs are created from the same RETROFIT_TYPE_MANAGER client.
     */
    @Provides
    @FeatureScope
    fun provideManagerTransactionsRepository(
        transactionsApi: IManagerTransactionsApi,
        transactionsFiltersApi: IManagerTransactionsFiltersApi,
        errorFactory: ICommonErrorFactory
    ): IManagerTransactionsRepository =
        ManagerTransactionsRepository(
            managerTransactionsApi = transactionsApi,
            managerTransactionsFiltersApi = transactionsFiltersApi,
            errorFactory = errorFactory
        )

    /**
     * Retrofit.create builds an implementation of the annotated interface that sends its calls
     * through the named client.
     */
    @Provides
    @FeatureScope
    fun provideEmployeeTransactionsApi(
        @Named("RETROFIT_TYPE_EMPLOYEE")
        retrofit: Retrofit
    ): IEmployeeTransactionsApi =
        retrofit.create(IEmployeeTransactionsApi::class.java)

    @Provides
    @FeatureScope
    fun provideManagerTransactionsApi(
        @Named("RETROFIT_TYPE_MANAGER")
        retrofit: Retrofit
    ): IManagerTransactionsApi =
        retrofit.create(IManagerTransactionsApi::class.java)

    @Provides
    @FeatureScope
    fun provideManagerTransactionsFiltersApi(
        @Named("RETROFIT_TYPE_MANAGER")
        retrofit: Retrofit
    ): IManagerTransactionsFiltersApi =
        retrofit.create(IManagerTransactionsFiltersApi::class.java)

    /**
     * Unlike the employee transactions API, this API is built from the RETROFIT_TYPE_LOCATOR
     * client.
     */
    @Provides
    @FeatureScope
    fun provideEmployeeTransactionFilterApi(
        @Named("RETROFIT_TYPE_LOCATOR")
        retrofit: Retrofit
    ): IEmployeeTransactionFilterApi =
        retrofit.create(IEmployeeTransactionFilterApi::class.java)

}
