/*
 * Supplies the IEmployeeCardsApi binding by taking a Retrofit instance from its provider and
 * handing it to CardsModule.provideEmployeeCardsApi, with a static path that accepts a ready
 * Retrofit.
 */
package ru.evdenia.mobileapp.features.cards.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.evdenia.mobileapp.features.cards.model.data_source.remote.IEmployeeCardsApi;

public final class CardsModule_ProvideEmployeeCardsApiFactory implements Factory<IEmployeeCardsApi> {
  private final CardsModule module;

  private final Provider<Retrofit> employeeRetrofitProvider;

  public CardsModule_ProvideEmployeeCardsApiFactory(CardsModule module,
      Provider<Retrofit> employeeRetrofitProvider) {
    this.module = module;
    this.employeeRetrofitProvider = employeeRetrofitProvider;
  }

  @Override
  public IEmployeeCardsApi get() {
    // The Retrofit provider is read on every get() call. Whether callers share one API object
    // therefore depends on that provider and the module method, not on this factory.
    return provideEmployeeCardsApi(module, employeeRetrofitProvider.get());
  }

  public static CardsModule_ProvideEmployeeCardsApiFactory create(CardsModule module,
      Provider<Retrofit> employeeRetrofitProvider) {
    return new CardsModule_ProvideEmployeeCardsApiFactory(module, employeeRetrofitProvider);
  }

  public static IEmployeeCardsApi provideEmployeeCardsApi(CardsModule instance,
      Retrofit employeeRetrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideEmployeeCardsApi(employeeRetrofit));
  }
}
