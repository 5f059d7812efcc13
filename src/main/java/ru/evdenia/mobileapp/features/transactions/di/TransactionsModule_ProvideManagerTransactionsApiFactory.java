/*
 * Builds the manager transactions API by passing a Retrofit client to the module. get asks the
 * provider for a client and calls the static helper, which rejects a null result and can also be
 * used directly with a client that is already built.
 */
package ru.evdenia.mobileapp.features.transactions.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.evdenia.mobileapp.features.transactions.model.data_source.IManagerTransactionsApi;

public final class TransactionsModule_ProvideManagerTransactionsApiFactory implements Factory<IManagerTransactionsApi> {
  private final TransactionsModule module;

  private final Provider<Retrofit> retrofitProvider;

  public TransactionsModule_ProvideManagerTransactionsApiFactory(TransactionsModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Nothing is stored between calls, so the provider and the module are consulted each time.
   */
  @Override
  public IManagerTransactionsApi get() {
    return provideManagerTransactionsApi(module, retrofitProvider.get());
  }

  public static TransactionsModule_ProvideManagerTransactionsApiFactory create(
      TransactionsModule module, Provider<Retrofit> retrofitProvider) {
    return new TransactionsModule_ProvideManagerTransactionsApiFactory(module, retrofitProvider);
  }

  public static IManagerTransactionsApi provideManagerTransactionsApi(TransactionsModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideManagerTransactionsApi(retrofit));
  }
}
