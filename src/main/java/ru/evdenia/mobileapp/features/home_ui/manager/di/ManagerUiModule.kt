/*
 * Supplies the one binding the manager UI component creates itself: a ManagerViewModelFactory
 * assembled from nine interactors. The interactors are interfaces and this module binds none of
 * them, so Dagger has to resolve each one from the component's dependency APIs.
 */
package ru.evdenia.mobileapp.features.home_ui.manager.di

import dagger.Module
import dagger.Provides
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.cards.model.interactor.ICardActivationInteractor
import ru.evdenia.mobileapp.features.cards.model.interactor.IEmployeeCardsInteractor
import ru.evdenia.mobileapp.features.cards.model.interactor.IManagerCardsInteractor
import ru.evdenia.mobileapp.features.chat.model.interactor.IChatBotInteractor
import ru.evdenia.mobileapp.features.companies.interactor.ICompaniesInteractor
import ru.evdenia.mobileapp.features.home_ui.manager.view_model.factory.ManagerViewModelFactory
import ru.evdenia.mobileapp.features.locator.model.interactor.ILocationPointsFilterInteractor
import ru.evdenia.mobileapp.features.payments.model.interactor.IActivePaymentsInteractor
import ru.evdenia.mobileapp.features.scope.UiScope
import ru.evdenia.mobileapp.features.services.model.interactor.IServicesInteractor

@Module
class ManagerUiModule {

    /**
     * UiScope makes Dagger cache the first factory it builds and return that same instance for
     * every later request on this component. Each of the nine interface parameters must be exposed
     * by a dependency API, or the graph fails to compile. The arguments are passed by position, so
     * their order must match ManagerViewModelFactory's constructor.
     */
    @UiScope
    @Provides
    fun provideManagerViewModelFactory(
        companiesInteractor: ICompaniesInteractor,
        managerCardsInteractor: IManagerCardsInteractor,
        cardsActivationInteractor: ICardActivationInteractor,
        accountInteractor: IAccountInteractor,
        employeeCardsInteractor: IEmployeeCardsInteractor,
        servicesInteractor: IServicesInteractor,
        chatBotInteractor: IChatBotInteractor,
        locationPointsFilterInteractor: ILocationPointsFilterInteractor,
        activePaymentsInteractor: IActivePaymentsInteractor,
    ): ManagerViewModelFactory =
        ManagerViewModelFactory(
            companiesInteractor,
            managerCardsInteractor,
            cardsActivationInteractor,
            accountInteractor,
            employeeCardsInteractor,
            servicesInteractor,
            chatBotInteractor,
            locationPointsFilterInteractor,
            activePaymentsInteractor
        )
}
