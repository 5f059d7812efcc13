/*
 * Supplies the IEmployeeCardsInteractor binding. get() takes the employee cards repository from
 * its provider and passes it to CardsModule.provideEmployeeCardsInteractor, so building an
 * interactor first fetches a repository through whatever provider was given to create.
 */
package ru.evdenia.mobileapp.features.cards.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.cards.model.interactor.IEmployeeCardsInteractor;
import ru.evdenia.mobileapp.features.cards.model.repository.IEmployeeCardsRepository;

public final class CardsModule_ProvideEmployeeCardsInteractorFactory implements Factory<IEmployeeCardsInteractor> {
  private final CardsModule module;

  private final Provider<IEmployeeCardsRepository> employeeCardsRepositoryProvider;

  public CardsModule_ProvideEmployeeCardsInteractorFactory(CardsModule module,
      Provider<IEmployeeCardsRepository> employeeCardsRepositoryProvider) {
    this.module = module;
    this.employeeCardsRepositoryProvider = employeeCardsRepositoryProvider;
  }

  @Override
  public IEmployeeCardsInteractor get() {
    // Nothing is cached here: two get() calls ask the repository provider twice and call the
    // module method twice.
    return provideEmployeeCardsInteractor(module, employeeCardsRepositoryProvider.get());
  }

  public static CardsModule_ProvideEmployeeCardsInteractorFactory create(CardsModule module,
      Provider<IEmployeeCardsRepository> employeeCardsRepositoryProvider) {
    return new CardsModule_ProvideEmployeeCardsInteractorFactory(module, employeeCardsRepositoryProvider);
  }

  public static IEmployeeCardsInteractor provideEmployeeCardsInteractor(CardsModule instance,
      IEmployeeCardsRepository employeeCardsRepository) {
    // Throws NullPointerException if the module method returns null, which keeps the binding
    // non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideEmployeeCardsInteractor(employeeCardsRepository));
  }
}
