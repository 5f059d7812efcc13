/*
 * Supplies IManagerTransactionsRepository through Dagger's Factory contract. get reads three
 * dependencies from their providers: the transactions API, the filters API and the common error
 * factory. It passes them to the static helper, which calls the module's
 * provideManagerTransactionsRepository and rejects a null result. The filters API provider can be
 * the one built by the filters API factory in the same module.
 */
package ru.evdenia.mobileapp.features.transactions.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory;
import ru.evdenia.mobileapp.features.transactions.model.data_source.IManagerTransactionsApi;
import ru.evdenia.mobileapp.features.transactions.model.data_source.IManagerTransactionsFiltersApi;
import ru.evdenia.mobileapp.features.transactions.model.repository.IManagerTransactionsRepository;

public final class TransactionsModule_ProvideManagerTransactionsRepositoryFactory implements Factory<IManagerTransactionsRepository> {
  private final TransactionsModule module;

  /**
   * Providers are held, not values, so each dependency is resolved only when get runs.
   */
  private final Provider<IManagerTransactionsApi> transactionsApiProvider;

  private final Provider<IManagerTransactionsFiltersApi> transactionsFiltersApiProvider;

  /**
   * Passed to the module along with both APIs, in the last argument position.
   */
  private final Provider<ICommonErrorFactory> errorFactoryProvider;

  public TransactionsModule_ProvideManagerTransactionsRepositoryFactory(TransactionsModule module, Provider<IManagerTransactionsApi> transactionsApiProvider, Provider<IManagerTransactionsFiltersApi> transactionsFiltersApiProvider, Provider<ICommonErrorFactory> errorFactoryProvider) {
    this.module = module;
    this.transactionsApiProvider = transactionsApiProvider;
    this.transactionsFiltersApiProvider = transactionsFiltersApiProvider;
    this.errorFactoryProvider = errorFactoryProvider;
  }

  @Override
  public IManagerTransactionsRepository get() {
    // Each call reads all three providers in argument order and calls the module again. A failure
    // in an earlier get() stops the later ones and the module call.
    return provideManagerTransactionsRepository(module, transactionsApiProvider.get(), transactionsFiltersApiProvider.get(), errorFactoryProvider.get());
  }

  public static TransactionsModule_ProvideManagerTransactionsRepositoryFactory create(TransactionsModule module, Provider<IManagerTransactionsApi> transactionsApiProvider, Provider<IManagerTransactionsFiltersApi> transactionsFiltersApiProvider, Provider<ICommonErrorFactory> errorFactoryProvider) {
    return new TransactionsModule_ProvideManagerTransactionsRepositoryFactory(module, transactionsApiProvider, transactionsFiltersApiProvider, errorFactoryProvider);
  }

  public static IManagerTransactionsRepository provideManagerTransactionsRepository(TransactionsModule instance, IManagerTransactionsApi transactionsApi, IManagerTransactionsFiltersApi transactionsFiltersApi, ICommonErrorFactory errorFactory) {
    // Any caller, whether get() or outside code using the static form, gets the same null check. A
    // null from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideManagerTransactionsRepository(transactionsApi, transactionsFiltersApi, errorFactory));
  }
}
