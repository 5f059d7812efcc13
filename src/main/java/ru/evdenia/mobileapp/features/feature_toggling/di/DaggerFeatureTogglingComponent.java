/*
 * Builds the feature-toggling component. Builder collects a FeatureTogglingModule, creating a
 * default one if none was set, and a required CoreComponentApi. The component then wires two
 * memoized providers, so that the repository is created first and passed into the interactor. Each
 * component instance holds at most one repository and one interactor for its whole lifetime, and
 * both are created lazily on the first call to provideFeatureTogglingInteractor.
 */
package ru.evdenia.mobileapp.features.feature_toggling.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evdenia.mobileapp.features.core.di.CoreComponentApi;
import ru.evdenia.mobileapp.features.feature_toggling.model.interactor.IFeatureTogglingInteractor;
import ru.evdenia.mobileapp.features.feature_toggling.model.repository.IFeatureTogglingRepository;

/**
 * Фабрика по созданию компонента фичи переключателей функционала
 */
public final class DaggerFeatureTogglingComponent {
    private DaggerFeatureTogglingComponent() {
    }

    /**
     * Only way to get a component, since the constructor is private: chain the setters, then
     * finish with build().
     */
    public static DaggerFeatureTogglingComponent.Builder builder() {
        return new DaggerFeatureTogglingComponent.Builder();
    }

    /**
     * Имплементация компонента
     */
    private static final class FeatureTogglingComponentImpl implements FeatureTogglingComponent {
        private final FeatureTogglingComponentImpl featureTogglingComponentImpl = this;

        /**
         * Wrapped in DoubleCheck, so the first get() creates the interactor and every later get()
         * returns that same object.
         */
        private Provider<IFeatureTogglingInteractor> provideFeatureTogglingInteractorProvider;

        private Provider<IFeatureTogglingRepository> provideFeatureTogglingRepositoryProvider;

        private FeatureTogglingComponentImpl(FeatureTogglingModule featureTogglingModuleParam,
                                             CoreComponentApi coreComponentApiParam) {

            initialize(featureTogglingModuleParam, coreComponentApiParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final FeatureTogglingModule featureTogglingModuleParam,
                                final CoreComponentApi coreComponentApiParam) {
            // The repository provider is assigned inside the argument list, so it exists before
            // the interactor factory stores it. If the factory received an unassigned (null) field
            // instead, its get() would fail. DoubleCheck on both providers makes each module
            // provide method run at most once per component.
            this.provideFeatureTogglingInteractorProvider =
                    DoubleCheck.provider(
                            FeatureTogglingModule_ProvideFeatureTogglingInteractorFactory.create(
                                    featureTogglingModuleParam,
                                    (this.provideFeatureTogglingRepositoryProvider =
                                            DoubleCheck.provider(
                                                    FeatureTogglingModule_ProvideFeatureTogglingRepositoryFactory.create(
                                                            featureTogglingModuleParam)))));
        }

        @Override
        public IFeatureTogglingInteractor provideFeatureTogglingInteractor() {
            // The first call creates the repository, then the interactor. Later calls return the
            // cached interactor.
            return this.provideFeatureTogglingInteractorProvider.get();
        }
    }

    public static final class Builder {
        private FeatureTogglingModule featureTogglingModule;

        private CoreComponentApi coreComponentApi;

        private Builder() {
        }

        public DaggerFeatureTogglingComponent.Builder featureTogglingModule(FeatureTogglingModule featureTogglingModuleParam) {
            // A null argument throws NullPointerException here, at the setter, rather than later
            // at build time.
            this.featureTogglingModule = Preconditions.checkNotNull(featureTogglingModuleParam);
            return this;
        }

        public DaggerFeatureTogglingComponent.Builder coreComponentApi(CoreComponentApi coreComponentApiParam) {
            this.coreComponentApi = Preconditions.checkNotNull(coreComponentApiParam);
            return this;
        }

        /**
         * The module is optional and defaults to a new instance. A missing CoreComponentApi makes
         * checkBuilderRequirement throw IllegalStateException, so no component is ever built
         * without it.
         */
        public FeatureTogglingComponent build() {
            if (this.featureTogglingModule == null) {
                this.featureTogglingModule = new FeatureTogglingModule();
            }
            Preconditions.checkBuilderRequirement(this.coreComponentApi, CoreComponentApi.class);
            return new DaggerFeatureTogglingComponent.FeatureTogglingComponentImpl(this.featureTogglingModule, this.coreComponentApi);
        }
    }
}
