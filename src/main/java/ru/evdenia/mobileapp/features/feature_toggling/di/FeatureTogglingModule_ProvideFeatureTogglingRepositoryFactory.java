/*
 * Supplies IFeatureTogglingRepository by calling the module's no-argument provide method. Having
 * no upstream providers, it is the first link of the feature-toggling chain, and the interactor
 * factory depends on it.
 */
package ru.evdenia.mobileapp.features.feature_toggling.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.evdenia.mobileapp.features.feature_toggling.model.repository.IFeatureTogglingRepository;

/**
 * Провайдер репозитория фичи переключателей функционала
 */
public final class FeatureTogglingModule_ProvideFeatureTogglingRepositoryFactory implements
                                                                                 Factory<IFeatureTogglingRepository> {
    private final FeatureTogglingModule module;

    public FeatureTogglingModule_ProvideFeatureTogglingRepositoryFactory(FeatureTogglingModule module) {
        this.module = module;
    }

    @Override
    public IFeatureTogglingRepository get() {
        // Each call invokes the module again. Reuse comes only from the DoubleCheck wrapper the
        // component puts around this factory.
        return provideFeatureTogglingRepository(module);
    }

    public static FeatureTogglingModule_ProvideFeatureTogglingRepositoryFactory create(
            FeatureTogglingModule module) {
        return new FeatureTogglingModule_ProvideFeatureTogglingRepositoryFactory(module);
    }

    public static IFeatureTogglingRepository provideFeatureTogglingRepository(
            FeatureTogglingModule instance) {
        // A null result from the module turns into a NullPointerException here instead of
        // propagating.
        return Preconditions.checkNotNullFromProvides(instance.provideFeatureTogglingRepository());
    }
}
