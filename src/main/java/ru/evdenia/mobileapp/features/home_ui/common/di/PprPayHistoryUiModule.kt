/*
 * Supplies the view model factory for the pay-history screen from the employee cards interactor.
 */
package ru.evdenia.mobileapp.features.home_ui.common.di

import dagger.Module
import dagger.Provides
import ru.evdenia.mobileapp.features.cards.model.interactor.IEmployeeCardsInteractor
import ru.evdenia.mobileapp.features.home_ui.common.view_model.factory.PprPayHistoryViewModelFactory
import ru.evdenia.mobileapp.features.scope.UiScope

@Module
class PprPayHistoryUiModule {

    /**
     * The interactor must be exposed by one of the component's dependencies, or Dagger fails at
     * build time.
     */
    @Provides
    @UiScope
    fun providePprPayHistoryViewModelFactory(
        employeeCardsInteractor: IEmployeeCardsInteractor
    ) =
        PprPayHistoryViewModelFactory(employeeCardsInteractor)
}
