/*
 * Creates the manager bills interactor by resolving a manager bills repository from its Provider
 * and passing it to the module's provideManagerBillsInteractor. This is the top of the manager
 * bills chain. The repository it needs is built from the manager bills API, the payment logging
 * API and the common error factory.
 */
package ru.evdenia.mobileapp.features.companies.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.companies.interactor.IManagerBillsInteractor;
import ru.evdenia.mobileapp.features.companies.model.repository.IManagerBillsRepository;

@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "WeakerAccess",
  "unused",
  "NullableProblems",
  "deprecation",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class CompaniesModule_ProvideManagerBillsInteractorFactory implements Factory<IManagerBillsInteractor> {
  private final CompaniesModule module;

  private final Provider<IManagerBillsRepository> repositoryProvider;

  public CompaniesModule_ProvideManagerBillsInteractorFactory(CompaniesModule module,
      Provider<IManagerBillsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IManagerBillsInteractor get() {
    // Each get resolves the repository and calls the module again, since this class adds no
    // caching.
    return provideManagerBillsInteractor(module, repositoryProvider.get());
  }

  public static CompaniesModule_ProvideManagerBillsInteractorFactory create(
      CompaniesModule module, Provider<IManagerBillsRepository> repositoryProvider) {
    return new CompaniesModule_ProvideManagerBillsInteractorFactory(module, repositoryProvider);
  }

  public static IManagerBillsInteractor provideManagerBillsInteractor(CompaniesModule instance,
      IManagerBillsRepository repository) {
    // A null from the module ends in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideManagerBillsInteractor(repository));
  }
}
