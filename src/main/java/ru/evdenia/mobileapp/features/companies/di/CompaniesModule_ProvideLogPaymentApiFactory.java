/*
 * Supplies the payment logging API by resolving a Retrofit from its Provider and passing it to the
 * module's provideLogPaymentApi. The result is one of the three inputs to the manager bills
 * repository factory. This class keeps no instance, so each get calls the module again unless a
 * caller caches the factory.
 */
package ru.evdenia.mobileapp.features.companies.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.evdenia.mobileapp.features.companies.model.data_source.ILogPaymentApi;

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
public final class CompaniesModule_ProvideLogPaymentApiFactory implements Factory<ILogPaymentApi> {
  private final CompaniesModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CompaniesModule_ProvideLogPaymentApiFactory(CompaniesModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ILogPaymentApi get() {
    return provideLogPaymentApi(module, retrofitProvider.get());
  }

  public static CompaniesModule_ProvideLogPaymentApiFactory create(CompaniesModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CompaniesModule_ProvideLogPaymentApiFactory(module, retrofitProvider);
  }

  public static ILogPaymentApi provideLogPaymentApi(CompaniesModule instance, Retrofit retrofit) {
    // A null result from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLogPaymentApi(retrofit));
  }
}
