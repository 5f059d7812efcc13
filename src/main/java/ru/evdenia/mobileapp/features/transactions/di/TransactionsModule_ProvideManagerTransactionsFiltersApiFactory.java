/*
 * Supplies IManagerTransactionsFiltersApi through Dagger's Factory contract. get reads a Retrofit
 * from its provider and passes it to the static helper, which calls the module's
 * provideManagerTransactionsFiltersApi and checks the result is not null. create is a static
 * shortcut for the constructor.
 */
package ru.evdenia.mobileapp.features.transactions.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;
import ru.evdenia.mobileapp.features.transactions.model.data_source.IManagerTransactionsFiltersApi;

public final class TransactionsModule_ProvideManagerTransactionsFiltersApiFactory implements Factory<IManagerTransactionsFiltersApi> {
  /**
   * The module instance whose provides method actually builds the API.
   */
  private final TransactionsModule module;

  private final Provider<Retrofit> retrofitProvider;

  public TransactionsModule_ProvideManagerTransactionsFiltersApiFactory(TransactionsModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IManagerTransactionsFiltersApi get() {
    // Nothing is cached: each call reads Retrofit and asks the module again.
    return provideManagerTransactionsFiltersApi(module, retrofitProvider.get());
  }

  public static TransactionsModule_ProvideManagerTransactionsFiltersApiFactory create(TransactionsModule module, Provider<Retrofit> retrofitProvider) {
    return new TransactionsModule_ProvideManagerTransactionsFiltersApiFactory(module, retrofitProvider);
  }

  public static IManagerTransactionsFiltersApi provideManagerTransactionsFiltersApi(TransactionsModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // API is never handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideManagerTransactionsFiltersApi(retrofit));
  }
}
