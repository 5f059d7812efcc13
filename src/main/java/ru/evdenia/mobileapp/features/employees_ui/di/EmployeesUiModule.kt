/*
 * Supplies the employees view model factory to the employees UI component, with one instance per
 * UiScope component, built from three interactors taken from the component's graph.
 */
package ru.evdenia.mobileapp.features.employees_ui.di

import dagger.Module
import dagger.Provides

import ru.evdenia.mobileapp.features.cards.model.interactor.ICardBindingInteractor
import ru.evdenia.mobileapp.features.cards.model.interactor.IManagerCardsInteractor
import ru.evdenia.mobileapp.features.employees.model.interactor.IEmployeesInteractor
import ru.evdenia.mobileapp.features.employees_ui.view_model.factory.EmployeesViewModelFactory
import ru.evdenia.mobileapp.features.scope.UiScope

@Module
class EmployeesUiModule {

    @Provides
    @UiScope
    fun provideEmployeesViewModelFactory(
        employeesInteractor: IEmployeesInteractor,
        cardBindingInteractor: ICardBindingInteractor,
        managerCardsInteractor: IManagerCardsInteractor
    ): EmployeesViewModelFactory {
        // Arguments are passed by position in the order employees, manager cards, card binding,
        // which differs from the parameter order above, so any change to the constructor has to
        // keep this order.
        return EmployeesViewModelFactory(
            employeesInteractor,
            managerCardsInteractor,
            cardBindingInteractor
        )
    }
}
