/*
 * Supplies the feature's object graph, in which Retrofit services feed repositories and
 * repositories feed interactors. Both repositories also take the same ICommonErrorFactory. Every
 * binding is FeatureScope, so within one component each type is created once and then shared,
 * which keeps both interactors over a single repository and service each. Both API services are
 * built from the Retrofit instance qualified as RETROFIT_TYPE_PETROL_PAY. That binding is not made
 * here and must come from the component's dependencies.
 */
package ru.evdenia.mobileapp.features.companies_catalog.di

import dagger.Module
import dagger.Provides
import javax.inject.Named
import retrofit2.Retrofit
import ru.evdenia.mobileapp.features.companies_catalog.interactor.AddressCatalogInteractor
import ru.evdenia.mobileapp.features.companies_catalog.interactor.CompaniesCatalogInteractor
import ru.evdenia.mobileapp.features.companies_catalog.interactor.IAddressCatalogInteractor
import ru.evdenia.mobileapp.features.companies_catalog.interactor.ICompaniesCatalogInteractor
import ru.evdenia.mobileapp.features.companies_catalog.model.data_source.IAddressCatalogApi
import ru.evdenia.mobileapp.features.companies_catalog.model.data_source.ICompaniesCatalogApi
import ru.evdenia.mobileapp.features.companies_catalog.model.repository.AddressCatalogRepository
import ru.evdenia.mobileapp.features.companies_catalog.model.repository.CompaniesCatalogRepository
import ru.evdenia.mobileapp.features.companies_catalog.model.repository.IAddressCatalogRepository
import ru.evdenia.mobileapp.features.companies_catalog.model.repository.ICompaniesCatalogRepository
import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory
import ru.evdenia.mobileapp.features.scope.FeatureScope

@Module
class CompaniesCatalogModule {
  @FeatureScope
  @Provides
  fun provideCompaniesCatalogInteractor(
    repository: ICompaniesCatalogRepository
  ): ICompaniesCatalogInteractor {
    // The interactor sees only the repository interface, so any ICompaniesCatalogRepository
    // binding can stand in here.
    return CompaniesCatalogInteractor(repository)
  }

  @FeatureScope
  @Provides
  fun provideAddressCatalogInteractor(
    repository: IAddressCatalogRepository
  ): IAddressCatalogInteractor {
    return AddressCatalogInteractor(repository)
  }

  @FeatureScope
  @Provides
  fun provideCompaniesCatalogRepository(
    companiesCatalogApi: ICompaniesCatalogApi,
    errorFactory: ICommonErrorFactory
  ): ICompaniesCatalogRepository {
    // The error factory is passed in alongside the API.
    return CompaniesCatalogRepository(companiesCatalogApi, errorFactory)
  }

  @FeatureScope
  @Provides
  fun provideAddressCatalogRepository(
    addressCatalogApi: IAddressCatalogApi,
    errorFactory: ICommonErrorFactory
  ): IAddressCatalogRepository {
    return AddressCatalogRepository(addressCatalogApi, errorFactory)
  }

  @FeatureScope
  @Provides
  fun provideCompaniesCatalogApi(
    @Named("RETROFIT_TYPE_PETROL_PAY")
    retrofit: Retrofit
  ): ICompaniesCatalogApi {
    return retrofit.create(ICompaniesCatalogApi::class.java)
  }

  @FeatureScope
  @Provides
  fun provideAddressCatalogApi(
    @Named("RETROFIT_TYPE_PETROL_PAY")
    retrofit: Retrofit
  ): IAddressCatalogApi {
    return retrofit.create(IAddressCatalogApi::class.java)
  }
}
