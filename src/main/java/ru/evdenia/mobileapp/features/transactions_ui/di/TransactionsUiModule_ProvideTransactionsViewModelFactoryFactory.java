/*
 * Supplies TransactionsViewModelFactory through Dagger's Factory contract. get reads three
 * interactors from their providers: manager transactions, employee transactions and employee
 * cards. It passes them to the static helper, which calls the module's
 * provideTransactionsViewModelFactory. The helper also rejects a null result, so this binding
 * never yields null. The result is the type injected as viewModelFactory into the employee
 * transaction filter fragments.
 */
package ru.evdenia.mobileapp.features.transactions_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.cards.model.interactor.IEmployeeCardsInteractor;
import ru.evdenia.mobileapp.features.transactions.model.interactor.IEmployeeTransactionsInteractor;
import ru.evdenia.mobileapp.features.transactions.model.interactor.IManagerTransactionsInteractor;
import ru.evdenia.mobileapp.features.transactions_ui.view_model.factory.TransactionsViewModelFactory;

public final class TransactionsUiModule_ProvideTransactionsViewModelFactoryFactory implements Factory<TransactionsViewModelFactory> {
  private final TransactionsUiModule module;

  /**
   * The manager interactor can come from the interactor factory in TransactionsModule, which in
   * turn needs a card number and a repository.
   */
  private final Provider<IManagerTransactionsInteractor> managerTransactionsInteractorProvider;

  private final Provider<IEmployeeTransactionsInteractor> employeeTransactionsInteractorProvider;

  /**
   * The cards interactor is passed to the module as the third argument.
   */
  private final Provider<IEmployeeCardsInteractor> employeeCardsInteractorProvider;

  public TransactionsUiModule_ProvideTransactionsViewModelFactoryFactory(TransactionsUiModule module, Provider<IManagerTransactionsInteractor> managerTransactionsInteractorProvider, Provider<IEmployeeTransactionsInteractor> employeeTransactionsInteractorProvider, Provider<IEmployeeCardsInteractor> employeeCardsInteractorProvider) {
    this.module = module;
    this.managerTransactionsInteractorProvider = managerTransactionsInteractorProvider;
    this.employeeTransactionsInteractorProvider = employeeTransactionsInteractorProvider;
    this.employeeCardsInteractorProvider = employeeCardsInteractorProvider;
  }

  @Override
  public TransactionsViewModelFactory get() {
    // Reads the three providers in order: manager, employee, cards. The module is called only if
    // every get() returns.
    return provideTransactionsViewModelFactory(module, managerTransactionsInteractorProvider.get(), employeeTransactionsInteractorProvider.get(), employeeCardsInteractorProvider.get());
  }

  public static TransactionsUiModule_ProvideTransactionsViewModelFactoryFactory create(TransactionsUiModule module, Provider<IManagerTransactionsInteractor> managerTransactionsInteractorProvider, Provider<IEmployeeTransactionsInteractor> employeeTransactionsInteractorProvider, Provider<IEmployeeCardsInteractor> employeeCardsInteractorProvider) {
    // Only stores the module and providers. No interactor is built until get runs.
    return new TransactionsUiModule_ProvideTransactionsViewModelFactoryFactory(module, managerTransactionsInteractorProvider, employeeTransactionsInteractorProvider, employeeCardsInteractorProvider);
  }

  public static TransactionsViewModelFactory provideTransactionsViewModelFactory(TransactionsUiModule instance, IManagerTransactionsInteractor managerTransactionsInteractor, IEmployeeTransactionsInteractor employeeTransactionsInteractor, IEmployeeCardsInteractor employeeCardsInteractor) {
    // The null check throws NullPointerException if the module's provides method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionsViewModelFactory(managerTransactionsInteractor, employeeTransactionsInteractor, employeeCardsInteractor));
  }
}
