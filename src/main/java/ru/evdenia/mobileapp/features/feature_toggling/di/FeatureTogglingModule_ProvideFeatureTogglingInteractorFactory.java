/*
 * Supplies IFeatureTogglingInteractor objects by taking a repository from the given provider and
 * handing it to the module's provide method. The factory does no caching itself: each get() asks
 * the module for a new interactor. The component reuses one instance only because it wraps this
 * factory in DoubleCheck.
 */
package ru.evdenia.mobileapp.features.feature_toggling.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.feature_toggling.model.interactor.IFeatureTogglingInteractor;
import ru.evdenia.mobileapp.features.feature_toggling.model.repository.IFeatureTogglingRepository;

/**
 * Провайдер интерактора фичи переключателей функционала
 */
public final class FeatureTogglingModule_ProvideFeatureTogglingInteractorFactory implements
                                                                                Factory<IFeatureTogglingInteractor> {
  private final FeatureTogglingModule module;

  private final Provider<IFeatureTogglingRepository> repositoryProvider;

  public FeatureTogglingModule_ProvideFeatureTogglingInteractorFactory(FeatureTogglingModule module,
      Provider<IFeatureTogglingRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IFeatureTogglingInteractor get() {
    // The repository is requested on every call. With the memoized provider from the component,
    // this yields the same repository each time.
    return provideFeatureTogglingInteractor(module, repositoryProvider.get());
  }

  public static FeatureTogglingModule_ProvideFeatureTogglingInteractorFactory create(
      FeatureTogglingModule module,
      Provider<IFeatureTogglingRepository> repositoryProvider) {
    return new FeatureTogglingModule_ProvideFeatureTogglingInteractorFactory(module, repositoryProvider);
  }

  public static IFeatureTogglingInteractor provideFeatureTogglingInteractor(
      FeatureTogglingModule instance, IFeatureTogglingRepository repository) {
    // If the module method returns null, this throws NullPointerException, so callers never
    // receive a null interactor.
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureTogglingInteractor(repository));
  }
}
