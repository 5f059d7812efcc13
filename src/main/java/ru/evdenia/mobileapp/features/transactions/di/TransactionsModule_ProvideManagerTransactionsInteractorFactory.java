/*
 * Supplies IManagerTransactionsInteractor through Dagger's Factory contract. get reads a card
 * number string and a repository from their providers, and the static helper passes both to the
 * module's provideManagerTransactionsInteractor. The helper also rejects a null result. create
 * only builds the factory, and no dependency is read until get runs.
 */
package ru.evdenia.mobileapp.features.transactions.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.transactions.model.interactor.IManagerTransactionsInteractor;
import ru.evdenia.mobileapp.features.transactions.model.repository.IManagerTransactionsRepository;

public final class TransactionsModule_ProvideManagerTransactionsInteractorFactory implements Factory<IManagerTransactionsInteractor> {
  private final TransactionsModule module;

  /**
   * A plain String binding. The module receives whatever this provider yields as the card number.
   */
  private final Provider<String> cardNumberProvider;

  private final Provider<IManagerTransactionsRepository> repositoryProvider;

  public TransactionsModule_ProvideManagerTransactionsInteractorFactory(TransactionsModule module, Provider<String> cardNumberProvider, Provider<IManagerTransactionsRepository> repositoryProvider) {
    this.module = module;
    this.cardNumberProvider = cardNumberProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IManagerTransactionsInteractor get() {
    // Arguments are read left to right: card number first, then repository. If either get()
    // throws, the module is never called.
    return provideManagerTransactionsInteractor(module, cardNumberProvider.get(), repositoryProvider.get());
  }

  public static TransactionsModule_ProvideManagerTransactionsInteractorFactory create(TransactionsModule module, Provider<String> cardNumberProvider, Provider<IManagerTransactionsRepository> repositoryProvider) {
    return new TransactionsModule_ProvideManagerTransactionsInteractorFactory(module, cardNumberProvider, repositoryProvider);
  }

  public static IManagerTransactionsInteractor provideManagerTransactionsInteractor(TransactionsModule instance, String cardNumber, IManagerTransactionsRepository repository) {
    // Null-checks the module's result, throwing NullPointerException if the provides method
    // returned null.
    return Preconditions.checkNotNullFromProvides(instance.provideManagerTransactionsInteractor(cardNumber, repository));
  }
}
