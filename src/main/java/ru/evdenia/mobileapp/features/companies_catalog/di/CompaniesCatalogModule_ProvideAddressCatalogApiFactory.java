/*
 * Produces an IAddressCatalogApi by taking a Retrofit from the held provider and passing it to the
 * catalog module's provideAddressCatalogApi. get() and outside callers both go through the static
 * method, so the null check always applies. Every get() asks the module again; caching, when
 * wanted, is added by the caller.
 */
package ru.evdenia.mobileapp.features.companies_catalog.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.evdenia.mobileapp.features.companies_catalog.model.data_source.IAddressCatalogApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CompaniesCatalogModule_ProvideAddressCatalogApiFactory implements Factory<IAddressCatalogApi> {
  private final CompaniesCatalogModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CompaniesCatalogModule_ProvideAddressCatalogApiFactory(CompaniesCatalogModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IAddressCatalogApi get() {
    // A Retrofit is pulled fresh on every call, because this factory does no caching of its own.
    return provideAddressCatalogApi(module, retrofitProvider.get());
  }

  public static CompaniesCatalogModule_ProvideAddressCatalogApiFactory create(
      CompaniesCatalogModule module, Provider<Retrofit> retrofitProvider) {
    return new CompaniesCatalogModule_ProvideAddressCatalogApiFactory(module, retrofitProvider);
  }

  public static IAddressCatalogApi provideAddressCatalogApi(CompaniesCatalogModule instance,
      Retrofit retrofit) {
    // If the module returns null, this throws a NullPointerException that blames the provides
    // method, so callers never receive a null API.
    return Preconditions.checkNotNullFromProvides(instance.provideAddressCatalogApi(retrofit));
  }
}
