/*
 * Supplies the only binding the cards UI component builds itself, the view-model factory, from ten
 * interactor interfaces. This module binds none of those interactors, so Dagger resolves each one
 * from the dependency APIs of CardsUiComponent. Because of UiScope, Dagger calls the provider once
 * per component.
 */
package ru.evdenia.mobileapp.features.cards_ui.di

import dagger.Module
import dagger.Provides
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.cards.model.interactor.ICardActivationInteractor
import ru.evdenia.mobileapp.features.cards.model.interactor.ICardBindingInteractor
import ru.evdenia.mobileapp.features.cards.model.interactor.ICardsOrderInteractor
import ru.evdenia.mobileapp.features.cards.model.interactor.IEmployeeCardsInteractor
import ru.evdenia.mobileapp.features.cards.model.interactor.IManagerCardsInteractor
import ru.evdenia.mobileapp.features.cards_ui.view_model.factory.CardsViewModelFactory
import ru.evdenia.mobileapp.features.companies.interactor.ICompaniesInteractor
import ru.evdenia.mobileapp.features.employees.model.interactor.IEmployeesInteractor
import ru.evdenia.mobileapp.features.geo_objects.model.interactor.IGeoObjectsInteractor
import ru.evdenia.mobileapp.features.scope.UiScope
import ru.evdenia.mobileapp.features.services.model.interactor.IServicesInteractor

/**
 * The module keeps no state and has a no-argument constructor, so Dagger can create it itself. For
 * that reason CardsUiComponentFactory never passes a module instance to the builder.
 */
@Module
class CardsUiModule() {

    /**
     * UiScope makes Dagger cache the result in the component, so every request for
     * CardsViewModelFactory within one component gets the same instance.
     */
    @Provides
    @UiScope
    fun provideCardsViewModelFactory(
        cardsOrderInteractor: ICardsOrderInteractor,
        managerCardsInteractor: IManagerCardsInteractor,
        companiesInteractor: ICompaniesInteractor,
        cardActivationInteractor: ICardActivationInteractor,
        servicesInteractor: IServicesInteractor,
        accountInteractor: IAccountInteractor,
        geoIGeoObjectsInteractor: IGeoObjectsInteractor,
        employeeCardsInteractor: IEmployeeCardsInteractor,
        employeesInteractor: IEmployeesInteractor,
        cardBindingInteractor: ICardBindingInteractor
    ): CardsViewModelFactory {
        // Named arguments make the order of the constructor parameters irrelevant. The
        // geoIGeoObjectsInteractor parameter is passed as geoObjectsInteractor.
        return CardsViewModelFactory(
            companiesInteractor = companiesInteractor,
            cardsOrderInteractor = cardsOrderInteractor,
            managerCardsInteractor = managerCardsInteractor,
            cardActivationInteractor = cardActivationInteractor,
            servicesInteractor = servicesInteractor,
            accountInteractor = accountInteractor,
            geoObjectsInteractor = geoIGeoObjectsInteractor,
            employeeCardsInteractor = employeeCardsInteractor,
            employeesInteractor = employeesInteractor,
            cardBindingInteractor = cardBindingInteractor
        )
    }
}
