/*
 * Wraps EmployeesModule.provideEmployeesInteractor as a Factory. get() pulls a repository from its
 * provider and asks the module for an interactor built on it. This factory creates a new
 * interactor on every call; sharing comes only from the DoubleCheck wrapper the component puts
 * around it.
 */
package ru.evdenia.mobileapp.features.employees.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.employees.model.interactor.IEmployeesInteractor;
import ru.evdenia.mobileapp.features.employees.model.repository.IEmployeesRepository;

public final class EmployeesModule_ProvideEmployeesInteractorFactory implements Factory<IEmployeesInteractor> {
  private final EmployeesModule module;

  private final Provider<IEmployeesRepository> employeesRepositoryProvider;

  public EmployeesModule_ProvideEmployeesInteractorFactory(EmployeesModule module,
      Provider<IEmployeesRepository> employeesRepositoryProvider) {
    this.module = module;
    this.employeesRepositoryProvider = employeesRepositoryProvider;
  }

  @Override
  public IEmployeesInteractor get() {
    // The repository provider is read here, so a shared repository comes only from that provider's
    // own caching.
    return provideEmployeesInteractor(module, employeesRepositoryProvider.get());
  }

  public static EmployeesModule_ProvideEmployeesInteractorFactory create(EmployeesModule module,
      Provider<IEmployeesRepository> employeesRepositoryProvider) {
    return new EmployeesModule_ProvideEmployeesInteractorFactory(module, employeesRepositoryProvider);
  }

  public static IEmployeesInteractor provideEmployeesInteractor(EmployeesModule instance,
      IEmployeesRepository employeesRepository) {
    // Throws NullPointerException if the module's method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideEmployeesInteractor(employeesRepository));
  }
}
