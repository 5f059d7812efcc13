/*
 * Exposes the module's provideCompaniesApi as an injectable factory. get resolves a Retrofit from
 * its Provider and passes it to the module, which returns the companies API. No caching happens
 * here, so each get repeats both steps unless the component wraps this factory in a scoping
 * provider.
 */
package ru.evdenia.mobileapp.features.companies.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.evdenia.mobileapp.features.companies.model.data_source.ICompaniesApi;

@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "WeakerAccess",
  "unused",
  "NullableProblems",
  "deprecation",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class CompaniesModule_ProvideCompaniesApiFactory implements Factory<ICompaniesApi> {
  private final CompaniesModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CompaniesModule_ProvideCompaniesApiFactory(CompaniesModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ICompaniesApi get() {
    return provideCompaniesApi(module, retrofitProvider.get());
  }

  public static CompaniesModule_ProvideCompaniesApiFactory create(CompaniesModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CompaniesModule_ProvideCompaniesApiFactory(module, retrofitProvider);
  }

  public static ICompaniesApi provideCompaniesApi(CompaniesModule instance, Retrofit retrofit) {
    // A null from the module throws a NullPointerException, so consumers such as the companies
    // repository factory never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideCompaniesApi(retrofit));
  }
}
