/*
 * Builds an EmployeeViewModelFactory by handing six interactors to the module's
 * provideEmployeeViewModelFactory. The constructor and create() only store the module and the six
 * providers. get() resolves every provider in a fixed order and calls the static helper, which
 * delegates to the module and rejects a null result. Nothing is cached here, so each get() repeats
 * all six lookups and makes a new module call; callers that want one instance wrap this factory,
 * as the employee component does with DoubleCheck.
 */
package ru.evdenia.mobileapp.features.home_ui.employee.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor;
import ru.evdenia.mobileapp.features.cards.model.interactor.IEmployeeCardsInteractor;
import ru.evdenia.mobileapp.features.chat.model.interactor.IChatBotInteractor;
import ru.evdenia.mobileapp.features.home_ui.employee.view_model.factory.EmployeeViewModelFactory;
import ru.evdenia.mobileapp.features.locator.model.interactor.ILocationPointsFilterInteractor;
import ru.evdenia.mobileapp.features.payments.model.interactor.IActivePaymentsInteractor;
import ru.evdenia.mobileapp.features.transactions.model.interactor.IEmployeeTransactionsInteractor;

public final class EmployeeUiModule_ProvideEmployeeViewModelFactoryFactory implements Factory<EmployeeViewModelFactory> {
  /**
   * The factory method is called on this module on each get(), and nothing here checks the module
   * for null before that call.
   */
  private final EmployeeUiModule module;

  private final Provider<IEmployeeTransactionsInteractor> transactionInteractorProvider;

  private final Provider<IEmployeeCardsInteractor> employeeCardsInteractorProvider;

  private final Provider<ILocationPointsFilterInteractor> locationPointsFilterInteractorProvider;

  private final Provider<IAccountInteractor> accountInteractorProvider;

  private final Provider<IChatBotInteractor> chatBotInteractorProvider;

  private final Provider<IActivePaymentsInteractor> activePaymentsInteractorProvider;

  public EmployeeUiModule_ProvideEmployeeViewModelFactoryFactory(EmployeeUiModule module,
      Provider<IEmployeeTransactionsInteractor> transactionInteractorProvider,
      Provider<IEmployeeCardsInteractor> employeeCardsInteractorProvider,
      Provider<ILocationPointsFilterInteractor> locationPointsFilterInteractorProvider,
      Provider<IAccountInteractor> accountInteractorProvider,
      Provider<IChatBotInteractor> chatBotInteractorProvider,
      Provider<IActivePaymentsInteractor> activePaymentsInteractorProvider) {
    this.module = module;
    this.transactionInteractorProvider = transactionInteractorProvider;
    this.employeeCardsInteractorProvider = employeeCardsInteractorProvider;
    this.locationPointsFilterInteractorProvider = locationPointsFilterInteractorProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.chatBotInteractorProvider = chatBotInteractorProvider;
    this.activePaymentsInteractorProvider = activePaymentsInteractorProvider;
  }

  @Override
  public EmployeeViewModelFactory get() {
    // Arguments are resolved left to right, transactions first and active payments last. If one
    // provider throws, the later providers are never asked and the module is not called.
    return provideEmployeeViewModelFactory(module, transactionInteractorProvider.get(), employeeCardsInteractorProvider.get(), locationPointsFilterInteractorProvider.get(), accountInteractorProvider.get(), chatBotInteractorProvider.get(), activePaymentsInteractorProvider.get());
  }

  /**
   * Does the same as the constructor; the employee component uses this static method to build its
   * factory.
   */
  public static EmployeeUiModule_ProvideEmployeeViewModelFactoryFactory create(
      EmployeeUiModule module,
      Provider<IEmployeeTransactionsInteractor> transactionInteractorProvider,
      Provider<IEmployeeCardsInteractor> employeeCardsInteractorProvider,
      Provider<ILocationPointsFilterInteractor> locationPointsFilterInteractorProvider,
      Provider<IAccountInteractor> accountInteractorProvider,
      Provider<IChatBotInteractor> chatBotInteractorProvider,
      Provider<IActivePaymentsInteractor> activePaymentsInteractorProvider) {
    return new EmployeeUiModule_ProvideEmployeeViewModelFactoryFactory(module, transactionInteractorProvider, employeeCardsInteractorProvider, locationPointsFilterInteractorProvider, accountInteractorProvider, chatBotInteractorProvider, activePaymentsInteractorProvider);
  }

  /**
   * Can be used without any Provider when the six interactors are already at hand; the module
   * still decides how they are combined.
   */
  public static EmployeeViewModelFactory provideEmployeeViewModelFactory(EmployeeUiModule instance,
      IEmployeeTransactionsInteractor transactionInteractor,
      IEmployeeCardsInteractor employeeCardsInteractor,
      ILocationPointsFilterInteractor locationPointsFilterInteractor,
      IAccountInteractor accountInteractor, IChatBotInteractor chatBotInteractor,
      IActivePaymentsInteractor activePaymentsInteractor) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideEmployeeViewModelFactory(transactionInteractor, employeeCardsInteractor, locationPointsFilterInteractor, accountInteractor, chatBotInteractor, activePaymentsInteractor));
  }
}
