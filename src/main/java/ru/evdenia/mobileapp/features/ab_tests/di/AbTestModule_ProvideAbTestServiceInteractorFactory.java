/*
 * Dagger factory that produces IAbTestServiceInteractor from an IAbTestRepository by calling
 * AbTestModule.provideAbTestServiceInteractor. The get method asks the repository provider first,
 * so any failure while building the repository surfaces before the interactor is created.
 */
package ru.evdenia.mobileapp.features.ab_tests.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.ab_tests.model.interactor.IAbTestServiceInteractor;
import ru.evdenia.mobileapp.features.ab_tests.model.repository.IAbTestRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AbTestModule_ProvideAbTestServiceInteractorFactory implements Factory<IAbTestServiceInteractor> {
  private final AbTestModule module;

  private final Provider<IAbTestRepository> repositoryProvider;

  public AbTestModule_ProvideAbTestServiceInteractorFactory(AbTestModule module,
      Provider<IAbTestRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IAbTestServiceInteractor get() {
    // Inside DaggerAbTestComponent the repository provider is a DoubleCheck, so this receives the
    // same repository that provideAbTestRepository returns.
    return provideAbTestServiceInteractor(module, repositoryProvider.get());
  }

  public static AbTestModule_ProvideAbTestServiceInteractorFactory create(AbTestModule module,
      Provider<IAbTestRepository> repositoryProvider) {
    return new AbTestModule_ProvideAbTestServiceInteractorFactory(module, repositoryProvider);
  }

  public static IAbTestServiceInteractor provideAbTestServiceInteractor(AbTestModule instance,
      IAbTestRepository repository) {
    // Throws NullPointerException if the module returns null, so a component never hands out a
    // null interactor.
    return Preconditions.checkNotNullFromProvides(instance.provideAbTestServiceInteractor(repository));
  }
}
