/*
 * Produces the companies interactor: get fetches a companies repository from its Provider and
 * hands it to the module's provideCompaniesInteractor. With the repository and API factories it
 * forms a chain. The interactor depends on the repository, and the repository depends on the
 * companies API and a common error factory.
 */
package ru.evdenia.mobileapp.features.companies.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.companies.interactor.ICompaniesInteractor;
import ru.evdenia.mobileapp.features.companies.model.repository.ICompaniesRepository;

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
public final class CompaniesModule_ProvideCompaniesInteractorFactory implements Factory<ICompaniesInteractor> {
  private final CompaniesModule module;

  private final Provider<ICompaniesRepository> repositoryProvider;

  public CompaniesModule_ProvideCompaniesInteractorFactory(CompaniesModule module,
      Provider<ICompaniesRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ICompaniesInteractor get() {
    // The repository is resolved on every get, so whether interactors share one repository depends
    // on how that provider is scoped.
    return provideCompaniesInteractor(module, repositoryProvider.get());
  }

  public static CompaniesModule_ProvideCompaniesInteractorFactory create(CompaniesModule module,
      Provider<ICompaniesRepository> repositoryProvider) {
    return new CompaniesModule_ProvideCompaniesInteractorFactory(module, repositoryProvider);
  }

  public static ICompaniesInteractor provideCompaniesInteractor(CompaniesModule instance,
      ICompaniesRepository repository) {
    // A null result from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCompaniesInteractor(repository));
  }
}
