/*
 * Produces the employee transactions interactor from a repository. get asks the repository
 * provider for a value and passes it, with the held module, to the static helper. The helper calls
 * the module's provideEmployeeTransactionsInteractor and rejects a null result, and it can also be
 * called directly with a repository that is already built.
 */
package ru.evdenia.mobileapp.features.transactions.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.transactions.model.interactor.IEmployeeTransactionsInteractor;
import ru.evdenia.mobileapp.features.transactions.model.repository.IEmployeeTransactionsRepository;

public final class TransactionsModule_ProvideEmployeeTransactionsInteractorFactory implements Factory<IEmployeeTransactionsInteractor> {
  private final TransactionsModule module;

  private final Provider<IEmployeeTransactionsRepository> repositoryProvider;

  public TransactionsModule_ProvideEmployeeTransactionsInteractorFactory(
      TransactionsModule module,
      Provider<IEmployeeTransactionsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Requests the repository on every call, so any sharing of the repository or interactor comes
   * from wrappers around the providers, not from this class.
   */
  @Override
  public IEmployeeTransactionsInteractor get() {
    return provideEmployeeTransactionsInteractor(module, repositoryProvider.get());
  }

  public static TransactionsModule_ProvideEmployeeTransactionsInteractorFactory create(
      TransactionsModule module,
      Provider<IEmployeeTransactionsRepository> repositoryProvider) {
    return new TransactionsModule_ProvideEmployeeTransactionsInteractorFactory(module, repositoryProvider);
  }

  /**
   * Throws NullPointerException if the module returns null for the interactor.
   */
  public static IEmployeeTransactionsInteractor provideEmployeeTransactionsInteractor(
      TransactionsModule instance, IEmployeeTransactionsRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideEmployeeTransactionsInteractor(repository));
  }
}
