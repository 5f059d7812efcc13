/*
 * Builds the view models for the card screens and gives each one the interactors it needs. The
 * factory receives ten interactor references when it is constructed. It passes those same
 * references to every view model it creates, so all view models from one factory instance work
 * against the same interactor objects. Android's ViewModelProvider calls create only when its
 * store has no view model for the requested key yet. create then walks a fixed list of class
 * checks from top to bottom and returns a new instance for the first one that matches.
 */
package ru.evdenia.mobileapp.features.cards_ui.view_model.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.cards.model.interactor.ICardActivationInteractor
import ru.evdenia.mobileapp.features.cards.model.interactor.ICardBindingInteractor
import ru.evdenia.mobileapp.features.cards.model.interactor.ICardsOrderInteractor
import ru.evdenia.mobileapp.features.cards.model.interactor.IEmployeeCardsInteractor
import ru.evdenia.mobileapp.features.cards.model.interactor.IManagerCardsInteractor
import ru.evdenia.mobileapp.features.cards_ui.view_model.CardActivationRequestsViewModel
import ru.evdenia.mobileapp.features.cards_ui.view_model.CardActivationViewModel
import ru.evdenia.mobileapp.features.cards_ui.view_model.CardBindingFlowViewModel
import ru.evdenia.mobileapp.features.cards_ui.view_model.CardOrderChangeLimitViewModel
import ru.evdenia.mobileapp.features.cards_ui.view_model.CardOrderChooseServiceTypeViewModel
import ru.evdenia.mobileapp.features.cards_ui.view_model.CardOrderEnterTotalLimitViewModel
import ru.evdenia.mobileapp.features.cards_ui.view_model.CardOrderServicesListViewModel
import ru.evdenia.mobileapp.features.cards_ui.view_model.CardReceiptConfirmationViewModel
import ru.evdenia.mobileapp.features.cards_ui.view_model.CardsOrderFlowViewModel
import ru.evdenia.mobileapp.features.cards_ui.view_model.CardsOrderTermOfUseViewModel
import ru.evdenia.mobileapp.features.cards_ui.view_model.ChangeLimitViewModel
import ru.evdenia.mobileapp.features.cards_ui.view_model.ChangeLimitsViewModel
import ru.evdenia.mobileapp.features.cards_ui.view_model.ChangeTotalLimitViewModel
import ru.evdenia.mobileapp.features.cards_ui.view_model.ChooseCardProductViewModel
import ru.evdenia.mobileapp.features.cards_ui.view_model.ChooseCardTypeViewModel
import ru.evdenia.mobileapp.features.cards_ui.view_model.CompanyCardDetailsViewModel
import ru.evdenia.mobileapp.features.cards_ui.view_model.CompanyCardSettingsViewModel
import ru.evdenia.mobileapp.features.cards_ui.view_model.CompanyCardsViewModel
import ru.evdenia.mobileapp.features.cards_ui.view_model.EmployeeCardsViewModel
import ru.evdenia.mobileapp.features.cards_ui.view_model.EnterCardReceiverAddressViewModel
import ru.evdenia.mobileapp.features.cards_ui.view_model.EnterCardReceiverInfoViewModel
import ru.evdenia.mobileapp.features.cards_ui.view_model.EnterCardsCountViewModel
import ru.evdenia.mobileapp.features.cards_ui.view_model.ManagerCardFiltersViewModel
import ru.evdenia.mobileapp.features.cards_ui.view_model.ManagerCardsFilterCarViewModel
import ru.evdenia.mobileapp.features.cards_ui.view_model.ManagerCardsFilterDepartmentViewModel
import ru.evdenia.mobileapp.features.cards_ui.view_model.ManagerCardsFilterEmployeeViewModel
import ru.evdenia.mobileapp.features.cards_ui.view_model.ManagerCardsFilterProductViewModel
import ru.evdenia.mobileapp.features.cards_ui.view_model.ManagerCardsFilterServiceViewModel
import ru.evdenia.mobileapp.features.cards_ui.view_model.ManagerCardsFilterStatusViewModel
import ru.evdenia.mobileapp.features.cards_ui.view_model.ManagerHomeCardsViewModel
import ru.evdenia.mobileapp.features.companies.interactor.ICompaniesInteractor
import ru.evdenia.mobileapp.features.employees.model.interactor.IEmployeesInteractor
import ru.evdenia.mobileapp.features.geo_objects.model.interactor.IGeoObjectsInteractor
import ru.evdenia.mobileapp.features.services.model.interactor.IServicesInteractor

/**
 * The factory keeps each interactor for its whole lifetime and passes the reference on without
 * copying it. For example, cardsOrderInteractor goes to the order flow view model and to every
 * order step view model, so any state that interactor holds is common to all of them.
 */
class CardsViewModelFactory(
    private val companiesInteractor: ICompaniesInteractor,
    private val cardsOrderInteractor: ICardsOrderInteractor,
    private val managerCardsInteractor: IManagerCardsInteractor,
    private val cardActivationInteractor: ICardActivationInteractor,
    private val servicesInteractor: IServicesInteractor,
    private val accountInteractor: IAccountInteractor,
    private val geoObjectsInteractor: IGeoObjectsInteractor,
    private val employeeCardsInteractor: IEmployeeCardsInteractor,
    private val employeesInteractor: IEmployeesInteractor,
    private val cardBindingInteractor: ICardBindingInteractor
) : ViewModelProvider.Factory {

    /**
     * The when expression yields a value typed as ViewModel, and the cast to T is not checked at
     * runtime because of type erasure. The suppression only silences the compiler warning about
     * that cast. Whether the caller gets the right type depends entirely on which branch matched.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Branches are tried in order and the first match wins. isAssignableFrom is true when the
        // listed class is modelClass itself or a subtype of it. So a request for a supertype
        // shared by several listed classes returns the earliest of them. For example, asking for
        // ViewModel::class.java matches the first branch and returns a CardsOrderFlowViewModel,
        // which means reordering branches changes results for such requests.
        return when {
            // The order flow view model takes companies, order and services interactors. Every
            // individual order step below gets cardsOrderInteractor, so the flow and its steps
            // share that one object.
            modelClass.isAssignableFrom(CardsOrderFlowViewModel::class.java) ->
                CardsOrderFlowViewModel(companiesInteractor, cardsOrderInteractor, servicesInteractor)
            modelClass.isAssignableFrom(CardsOrderTermOfUseViewModel::class.java) ->
                CardsOrderTermOfUseViewModel(cardsOrderInteractor)
            modelClass.isAssignableFrom(ChooseCardTypeViewModel::class.java) ->
                ChooseCardTypeViewModel(cardsOrderInteractor)
            modelClass.isAssignableFrom(ChooseCardProductViewModel::class.java) ->
                ChooseCardProductViewModel(cardsOrderInteractor)
            modelClass.isAssignableFrom(EnterCardsCountViewModel::class.java) ->
                EnterCardsCountViewModel(cardsOrderInteractor)
            modelClass.isAssignableFrom(EnterCardReceiverInfoViewModel::class.java) ->
                EnterCardReceiverInfoViewModel(cardsOrderInteractor)
            // The address step is the only branch that uses geoObjectsInteractor, alongside the
            // shared order interactor.
            modelClass.isAssignableFrom(EnterCardReceiverAddressViewModel::class.java) ->
                EnterCardReceiverAddressViewModel(cardsOrderInteractor, geoObjectsInteractor)
            modelClass.isAssignableFrom(EmployeeCardsViewModel::class.java) ->
                EmployeeCardsViewModel(employeeCardsInteractor)
            modelClass.isAssignableFrom(CardOrderChooseServiceTypeViewModel::class.java) ->
                CardOrderChooseServiceTypeViewModel(cardsOrderInteractor)

            modelClass.isAssignableFrom(CardOrderServicesListViewModel::class.java) ->
                CardOrderServicesListViewModel(cardsOrderInteractor)
            // Both limit steps inside the order flow take cardsOrderInteractor. The limit view
            // models further down take managerCardsInteractor instead, so limits edited here and
            // there go through different interactors.
            modelClass.isAssignableFrom(CardOrderEnterTotalLimitViewModel::class.java) ->
                CardOrderEnterTotalLimitViewModel(cardsOrderInteractor)
            modelClass.isAssignableFrom(CardOrderChangeLimitViewModel::class.java) ->
                CardOrderChangeLimitViewModel(cardsOrderInteractor)
            // The requests, receipt confirmation and activation view models all receive
            // cardActivationInteractor. The same instance is also passed to
            // ManagerHomeCardsViewModel.
            modelClass.isAssignableFrom(CardActivationRequestsViewModel::class.java) ->
                CardActivationRequestsViewModel(cardActivationInteractor)
            modelClass.isAssignableFrom(CardReceiptConfirmationViewModel::class.java) ->
                CardReceiptConfirmationViewModel(cardActivationInteractor)
            modelClass.isAssignableFrom(CardActivationViewModel::class.java) ->
                CardActivationViewModel(cardActivationInteractor)

            // The manager home view model has the widest dependency set, with five interactors.
            // Apart from the order flow, it is the only branch that receives companiesInteractor.
            modelClass.isAssignableFrom(ManagerHomeCardsViewModel::class.java) ->
                ManagerHomeCardsViewModel(
                    managerCardsInteractor,
                    employeeCardsInteractor,
                    cardActivationInteractor,
                    accountInteractor,
                    companiesInteractor
                )

            modelClass.isAssignableFrom(EmployeeCardsViewModel::class.java) ->
                EmployeeCardsViewModel(employeeCardsInteractor)

            // The binding flow view model receives only employeesInteractor, and no other branch
            // uses that interactor. cardBindingInteractor goes to the company card list and
            // settings view models instead.
            modelClass.isAssignableFrom(CardBindingFlowViewModel::class.java) ->
                CardBindingFlowViewModel(employeesInteractor)

            // The company card list view model and the settings view model built below both
            // receive managerCardsInteractor, cardBindingInteractor and accountInteractor. They
            // therefore see the same binding and account objects.
            modelClass.isAssignableFrom(CompanyCardsViewModel::class.java) ->
                CompanyCardsViewModel(managerCardsInteractor, cardBindingInteractor, accountInteractor)

            // The filters view model and each single-filter view model below receive only
            // managerCardsInteractor. That interactor is the one dependency they have in common
            // with each other and with the company card screens.
            modelClass.isAssignableFrom(ManagerCardFiltersViewModel::class.java) ->
                ManagerCardFiltersViewModel(managerCardsInteractor)

            modelClass.isAssignableFrom(ManagerCardsFilterDepartmentViewModel::class.java) ->
                ManagerCardsFilterDepartmentViewModel(managerCardsInteractor)

            modelClass.isAssignableFrom(ManagerCardsFilterEmployeeViewModel::class.java) ->
                ManagerCardsFilterEmployeeViewModel(managerCardsInteractor)

            modelClass.isAssignableFrom(ManagerCardsFilterCarViewModel::class.java) ->
                ManagerCardsFilterCarViewModel(managerCardsInteractor)

            modelClass.isAssignableFrom(ManagerCardsFilterServiceViewModel::class.java) ->
                ManagerCardsFilterServiceViewModel(managerCardsInteractor)

            modelClass.isAssignableFrom(ManagerCardsFilterProductViewModel::class.java) ->
                ManagerCardsFilterProductViewModel(managerCardsInteractor)

            modelClass.isAssignableFrom(ManagerCardsFilterStatusViewModel::class.java) ->
                ManagerCardsFilterStatusViewModel(managerCardsInteractor)

            // The details view model takes managerCardsInteractor and accountInteractor but not
            // cardBindingInteractor, unlike the list and settings view models.
            modelClass.isAssignableFrom(CompanyCardDetailsViewModel::class.java) ->
                CompanyCardDetailsViewModel(managerCardsInteractor, accountInteractor)

            modelClass.isAssignableFrom(CompanyCardSettingsViewModel::class.java) ->
                CompanyCardSettingsViewModel(managerCardsInteractor, cardBindingInteractor, accountInteractor)

            // The total limit, single limit and multiple limits view models all receive
            // managerCardsInteractor alone.
            modelClass.isAssignableFrom(ChangeTotalLimitViewModel::class.java) ->
                ChangeTotalLimitViewModel(managerCardsInteractor)

            modelClass.isAssignableFrom(ChangeLimitViewModel::class.java) ->
                ChangeLimitViewModel(managerCardsInteractor)

            // Any class that none of the branches match falls through to the else branch. That
            // branch throws IllegalArgumentException with no message, so the caller gets no hint
            // of which class was requested.
            modelClass.isAssignableFrom(ChangeLimitsViewModel::class.java) ->
                ChangeLimitsViewModel(managerCardsInteractor)

            else -> throw IllegalArgumentException()
        } as T
    }
}
