/*
 * Supplies the manager bills API. get looks up a Retrofit through its Provider, hands it to the
 * module's provideManagerBillsApi and rejects a null result. It follows the same Retrofit pattern
 * as the companies and payment logging API factories, and its output feeds the manager bills
 * repository factory.
 */
package ru.evdenia.mobileapp.features.companies.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.evdenia.mobileapp.features.companies.model.data_source.IManagerBillsApi;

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
public final class CompaniesModule_ProvideManagerBillsApiFactory implements Factory<IManagerBillsApi> {
  private final CompaniesModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CompaniesModule_ProvideManagerBillsApiFactory(CompaniesModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IManagerBillsApi get() {
    // Retrofit is resolved at get time, not at construction, so this factory can be created before
    // Retrofit exists.
    return provideManagerBillsApi(module, retrofitProvider.get());
  }

  public static CompaniesModule_ProvideManagerBillsApiFactory create(CompaniesModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CompaniesModule_ProvideManagerBillsApiFactory(module, retrofitProvider);
  }

  public static IManagerBillsApi provideManagerBillsApi(CompaniesModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideManagerBillsApi(retrofit));
  }
}
