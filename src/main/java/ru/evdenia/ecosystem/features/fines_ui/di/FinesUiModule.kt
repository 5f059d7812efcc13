/*
 * Supplies the UI layer with a view-model factory backed by the fines interactor.
 */
package ru.evdenia.ecosystem.features.fines_ui.di

import dagger.Module
import dagger.Provides
import ru.evdenia.ecosystem.features.fines.interactor.IFinesInteractor
import ru.evdenia.ecosystem.features.fines_ui.view_models.factory.FinesViewModelFactory
import ru.evdenia.mobileapp.features.scope.UiScope

@Module
class FinesUiModule {

    /**
     * With UiScope, each component instance hands out a single shared factory.
     */
    @UiScope
    @Provides
    fun provideFinesViewModelFactory(finesInteractor: IFinesInteractor) =
        FinesViewModelFactory(finesInteractor)
}
