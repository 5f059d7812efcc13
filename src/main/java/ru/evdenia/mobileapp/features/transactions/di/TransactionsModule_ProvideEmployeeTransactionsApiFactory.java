/*
 * Builds the employee transactions API by passing a Retrofit client to the module. get takes a
 * fresh client from the provider and calls the static helper, which can also be called directly
 * when the client is already at hand.
 */
package ru.evdenia.mobileapp.features.transactions.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.evdenia.mobileapp.features.transactions.model.data_source.IEmployeeTransactionsApi;

public final class TransactionsModule_ProvideEmployeeTransactionsApiFactory implements Factory<IEmployeeTransactionsApi> {
  private final TransactionsModule module;

  private final Provider<Retrofit> retrofitProvider;

  public TransactionsModule_ProvideEmployeeTransactionsApiFactory(TransactionsModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Nothing is cached here, so every call asks the provider and the module again; reuse depends on
   * how this factory is wrapped.
   */
  @Override
  public IEmployeeTransactionsApi get() {
    return provideEmployeeTransactionsApi(module, retrofitProvider.get());
  }

  public static TransactionsModule_ProvideEmployeeTransactionsApiFactory create(
      TransactionsModule module, Provider<Retrofit> retrofitProvider) {
    return new TransactionsModule_ProvideEmployeeTransactionsApiFactory(module, retrofitProvider);
  }

  /**
   * A null result from the module raises NullPointerException instead of being handed on.
   */
  public static IEmployeeTransactionsApi provideEmployeeTransactionsApi(TransactionsModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideEmployeeTransactionsApi(retrofit));
  }
}
