/*
 * Assembles the employee transactions repository from three inputs: the transactions API, the
 * filter API and the common error factory. get pulls one value from each provider and passes them,
 * with the held module, to the static helper. The helper calls
 * provideEmployeeTransactionsRepository and rejects a null result. Because the helper is static
 * and takes plain values, other code can build the repository directly without providers.
 */
package ru.evdenia.mobileapp.features.transactions.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory;
import ru.evdenia.mobileapp.features.transactions.model.data_source.IEmployeeTransactionFilterApi;
import ru.evdenia.mobileapp.features.transactions.model.data_source.IEmployeeTransactionsApi;
import ru.evdenia.mobileapp.features.transactions.model.repository.IEmployeeTransactionsRepository;

public final class TransactionsModule_ProvideEmployeeTransactionsRepositoryFactory implements Factory<IEmployeeTransactionsRepository> {
  private final TransactionsModule module;

  private final Provider<IEmployeeTransactionsApi> transactionsApiProvider;

  private final Provider<IEmployeeTransactionFilterApi> transactionFilterApiProvider;

  private final Provider<ICommonErrorFactory> errorFactoryProvider;

  public TransactionsModule_ProvideEmployeeTransactionsRepositoryFactory(
      TransactionsModule module, Provider<IEmployeeTransactionsApi> transactionsApiProvider,
      Provider<IEmployeeTransactionFilterApi> transactionFilterApiProvider,
      Provider<ICommonErrorFactory> errorFactoryProvider) {
    this.module = module;
    this.transactionsApiProvider = transactionsApiProvider;
    this.transactionFilterApiProvider = transactionFilterApiProvider;
    this.errorFactoryProvider = errorFactoryProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the transactions API is requested first, then
   * the filter API, then the error factory. If one of these throws, the later providers are not
   * asked. Nothing is cached, so each call repeats all three requests.
   */
  @Override
  public IEmployeeTransactionsRepository get() {
    return provideEmployeeTransactionsRepository(module, transactionsApiProvider.get(), transactionFilterApiProvider.get(), errorFactoryProvider.get());
  }

  public static TransactionsModule_ProvideEmployeeTransactionsRepositoryFactory create(
      TransactionsModule module, Provider<IEmployeeTransactionsApi> transactionsApiProvider,
      Provider<IEmployeeTransactionFilterApi> transactionFilterApiProvider,
      Provider<ICommonErrorFactory> errorFactoryProvider) {
    return new TransactionsModule_ProvideEmployeeTransactionsRepositoryFactory(module, transactionsApiProvider, transactionFilterApiProvider, errorFactoryProvider);
  }

  /**
   * Throws NullPointerException when the module returns null.
   */
  public static IEmployeeTransactionsRepository provideEmployeeTransactionsRepository(
      TransactionsModule instance, IEmployeeTransactionsApi transactionsApi,
      IEmployeeTransactionFilterApi transactionFilterApi, ICommonErrorFactory errorFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideEmployeeTransactionsRepository(transactionsApi, transactionFilterApi, errorFactory));
  }
}
