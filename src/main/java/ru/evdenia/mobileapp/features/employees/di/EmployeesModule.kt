/*
 * Provides the employees data chain. The named Retrofit instance creates IEmployeesApi, which
 * together with ICommonErrorFactory backs EmployeesRepository, which in turn backs
 * EmployeesInteractor. Every binding here is FeatureScope, so one component instance holds a
 * single instance of each. Retrofit and ICommonErrorFactory are not provided in this module, so
 * they must come from CoreComponentApi, the component's only dependency.
 */
package ru.evdenia.mobileapp.features.employees.di

import dagger.Module
import dagger.Provides
import javax.inject.Named
import retrofit2.Retrofit
import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory
import ru.evdenia.mobileapp.features.employees.model.data_source.remote.IEmployeesApi
import ru.evdenia.mobileapp.features.employees.model.interactor.IEmployeesInteractor
import ru.evdenia.mobileapp.features.employees.model.interactor.impl.EmployeesInteractor
import ru.evdenia.mobileapp.features.employees.model.repository.IEmployeesRepository
import ru.evdenia.mobileapp.features.employees.model.repository.impl.EmployeesRepository
import ru.evdenia.mobileapp.features.scope.FeatureScope

@Module
class EmployeesModule {
    @Provides
    @FeatureScope
    fun provideEmployeesInteractor(
        employeesRepository: IEmployeesRepository,
    ): IEmployeesInteractor {
        return EmployeesInteractor(
            employeesRepository
        )
    }

    @Provides
    @FeatureScope
    fun provideEmployeesRepository(
        employeesApi: IEmployeesApi,
        commonErrorFactory: ICommonErrorFactory,
    ): IEmployeesRepository {
        return EmployeesRepository(
            employeesApi,
            commonErrorFactory
        )
    }

    /**
     * The qualifier must match the name under which the Retrofit instance is exposed, otherwise
     * Dagger cannot resolve the binding and the graph fails to compile.
     */
    @Provides
    @FeatureScope
    fun provideEmployeesApi(
        @Named("RETROFIT_TYPE_MANAGER") retrofit: Retrofit
    ): IEmployeesApi {
        // Retrofit generates the client implementation from the interface's annotations.
        return retrofit.create(IEmployeesApi::class.java)
    }
}
