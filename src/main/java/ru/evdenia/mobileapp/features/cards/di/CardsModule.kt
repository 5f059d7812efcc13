/*
 * Dagger bindings for the cards feature. Retrofit clients from the core graph produce the employee
 * and manager API interfaces. These feed an employee repository and a manager repository, and the
 * manager repository also uses card preferences and the shared error factory. Interactors wrap the
 * repositories. Every binding is feature-scoped, so one component instance hands out a single
 * shared instance of each.
 */
package ru.evdenia.mobileapp.features.cards.di

import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import javax.inject.Named
import retrofit2.Retrofit
import ru.evdenia.mobileapp.features.cards.model.data_source.local.CardsPreferences
import ru.evdenia.mobileapp.features.cards.model.data_source.local.ICardsPreferences
import ru.evdenia.mobileapp.features.cards.model.data_source.remote.IEmployeeCardsApi
import ru.evdenia.mobileapp.features.cards.model.data_source.remote.IManagerCardFiltersApi
import ru.evdenia.mobileapp.features.cards.model.data_source.remote.IManagerCardsApi
import ru.evdenia.mobileapp.features.cards.model.interactor.ICardActivationInteractor
import ru.evdenia.mobileapp.features.cards.model.interactor.ICardBindingInteractor
import ru.evdenia.mobileapp.features.cards.model.interactor.ICardsOrderInteractor
import ru.evdenia.mobileapp.features.cards.model.interactor.IEmployeeCardsInteractor
import ru.evdenia.mobileapp.features.cards.model.interactor.IManagerCardsInteractor
import ru.evdenia.mobileapp.features.cards.model.interactor.impl.CardActivationInteractor
import ru.evdenia.mobileapp.features.cards.model.interactor.impl.CardBindingInteractor
import ru.evdenia.mobileapp.features.cards.model.interactor.impl.CardsOrderInteractor
import ru.evdenia.mobileapp.features.cards.model.interactor.impl.EmployeeCardsInteractor
import ru.evdenia.mobileapp.features.cards.model.interactor.impl.ManagerCardsInteractor
import ru.evdenia.mobileapp.features.cards.model.repository.IEmployeeCardsRepository
import ru.evdenia.mobileapp.features.cards.model.repository.IManagerCardsRepository
import ru.evdenia.mobileapp.features.cards.model.repository.impl.EmployeeCardsRepository
import ru.evdenia.mobileapp.features.cards.model.repository.impl.ManagerCardsRepository
import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory
import ru.evdenia.mobileapp.features.scope.FeatureScope

@Module
class CardsModule {

    /**
     * Uses the employee-flavoured Retrofit instance, so calls from this interface go through that
     * client's configuration.
     */
    @FeatureScope
    @Provides
    fun provideEmployeeCardsApi(@Named("RETROFIT_TYPE_EMPLOYEE") employeeRetrofit: Retrofit): IEmployeeCardsApi {
        return employeeRetrofit.create(IEmployeeCardsApi::class.java)
    }

    @FeatureScope
    @Provides
    fun provideManagerCardsApi(@Named("RETROFIT_TYPE_MANAGER") retrofit: Retrofit): IManagerCardsApi {
        return retrofit.create(IManagerCardsApi::class.java)
    }

    @FeatureScope
    @Provides
    fun provideManagerFiltersApi(@Named("RETROFIT_TYPE_MANAGER") retrofit: Retrofit): IManagerCardFiltersApi {
        return retrofit.create(IManagerCardFiltersApi::class.java)
    }

    /**
     * Builds the employee-side repository from the employee API and the common error factory,
     * which turns failures into the app's error types.
     */
    @FeatureScope
    @Provides
    fun provideCardsRepository(
        employeeCardsApi: IEmployeeCardsApi,
        managerFiltersApi: IManagerCardFiltersApi,
        errorFactory: ICommonErrorFactory
    ): IEmployeeCardsRepository {
        return EmployeeCardsRepository(employeeCardsApi, errorFactory)
    }

    @FeatureScope
    @Provides
    fun provideEmployeeCardsInteractor(employeeCardsRepository: IEmployeeCardsRepository): IEmployeeCardsInteractor {
        return EmployeeCardsInteractor(employeeCardsRepository)
    }

    /**
     * The manager repository behind this interactor is the same scoped instance used by the order,
     * activation and binding interactors. Any state that repository keeps is therefore shared
     * across all four.
     */
    @FeatureScope
    @Provides
    fun provideManagerCardsInteractor(repository: IManagerCardsRepository): IManagerCardsInteractor {
        return ManagerCardsInteractor(repository)
    }

    @FeatureScope
    @Provides
    fun provideCardsOrderInteractor(repository: IManagerCardsRepository): ICardsOrderInteractor {
        return CardsOrderInteractor(repository)
    }

    /**
     * Combines the manager cards and filters APIs, locally stored card preferences and the error
     * factory into one repository. That repository is the single data source for every
     * manager-side interactor.
     */
    @FeatureScope
    @Provides
    fun provideManagerCardsRepository(
        managerCardsApi: IManagerCardsApi,
        managerFiltersApi: IManagerCardFiltersApi,
        cardsPreferences: ICardsPreferences,
        errorFactory: ICommonErrorFactory
    ): IManagerCardsRepository {
        return ManagerCardsRepository(managerCardsApi, managerFiltersApi, cardsPreferences, errorFactory)
    }

    @FeatureScope
    @Provides
    fun provideCardsPreferences(@Named("APP_PREFERENCES") sharedPreferences: SharedPreferences): ICardsPreferences {
        return CardsPreferences(sharedPreferences)
    }

    @FeatureScope
    @Provides
    fun provideCardActivationInteractor(cardsRepository: IManagerCardsRepository): ICardActivationInteractor {
        return CardActivationInteractor(cardsRepository)
    }

    @FeatureScope
    @Provides
    fun provideCardBindingInteractor(managerCardsRepository: IManagerCardsRepository): ICardBindingInteractor {
        return CardBindingInteractor(managerCardsRepository)
    }

}
