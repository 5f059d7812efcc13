/*
 * Dagger module binding the feature-toggling interactor and repository to their implementations,
 * with one instance of each per feature-scoped component.
 */
package ru.evdenia.mobileapp.features.feature_toggling.di

import dagger.Module
import dagger.Provides

import ru.evdenia.mobileapp.features.feature_toggling.model.interactor.IFeatureTogglingInteractor
import ru.evdenia.mobileapp.features.feature_toggling.model.interactor.impl.FeatureTogglingInteractor
import ru.evdenia.mobileapp.features.feature_toggling.model.repository.IFeatureTogglingRepository
import ru.evdenia.mobileapp.features.feature_toggling.model.repository.impl.FeatureTogglingRepository
import ru.evdenia.mobileapp.features.scope.FeatureScope

@Module
internal class FeatureTogglingModule {

    /**
     * Dagger supplies the repository from the provider below, so the interactor receives the
     * scoped repository instance.
     */
    @FeatureScope
    @Provides
    fun provideFeatureTogglingInteractor(repository: IFeatureTogglingRepository): IFeatureTogglingInteractor {
        return FeatureTogglingInteractor(repository)
    }

    /**
     * The repository is built with no dependencies taken from the graph.
     */
    @FeatureScope
    @Provides
    fun provideFeatureTogglingRepository(): IFeatureTogglingRepository {
        return FeatureTogglingRepository()
    }

}
