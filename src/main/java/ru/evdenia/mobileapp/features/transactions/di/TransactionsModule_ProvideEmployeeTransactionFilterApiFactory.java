/*
 * Builds the employee transaction filter API by handing a Retrofit client to the module. get pulls
 * a client from the provider and calls the static helper, which other code can also call directly
 * with a client it already has.
 */
package ru.evdenia.mobileapp.features.transactions.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.evdenia.mobileapp.features.transactions.model.data_source.IEmployeeTransactionFilterApi;

public final class TransactionsModule_ProvideEmployeeTransactionFilterApiFactory implements Factory<IEmployeeTransactionFilterApi> {
  private final TransactionsModule module;

  private final Provider<Retrofit> retrofitProvider;

  public TransactionsModule_ProvideEmployeeTransactionFilterApiFactory(TransactionsModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call reaches the Retrofit provider and the module again, so any reuse of the API comes
   * from a wrapper around this factory.
   */
  @Override
  public IEmployeeTransactionFilterApi get() {
    return provideEmployeeTransactionFilterApi(module, retrofitProvider.get());
  }

  public static TransactionsModule_ProvideEmployeeTransactionFilterApiFactory create(
      TransactionsModule module, Provider<Retrofit> retrofitProvider) {
    return new TransactionsModule_ProvideEmployeeTransactionFilterApiFactory(module, retrofitProvider);
  }

  /**
   * Throws NullPointerException if the module returns null, because this binding may not be null.
   */
  public static IEmployeeTransactionFilterApi provideEmployeeTransactionFilterApi(
      TransactionsModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideEmployeeTransactionFilterApi(retrofit));
  }
}
