/*
 * Builds the manager home view models from one shared set of interactors, choosing which
 * constructor to call by the requested class. The lifecycle library's ViewModelProvider calls
 * create with a class token, and each branch hands that view model only the interactors it takes.
 * The same accountInteractor instance goes to all three view models, so they all work against one
 * account source.
 */
package ru.evdenia.mobileapp.features.home_ui.manager.view_model.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.cards.model.interactor.ICardActivationInteractor
import ru.evdenia.mobileapp.features.cards.model.interactor.IEmployeeCardsInteractor
import ru.evdenia.mobileapp.features.cards.model.interactor.IManagerCardsInteractor
import ru.evdenia.mobileapp.features.chat.model.interactor.IChatBotInteractor
import ru.evdenia.mobileapp.features.companies.interactor.ICompaniesInteractor
import ru.evdenia.mobileapp.features.home_ui.common.view_model.MoreViewModel
import ru.evdenia.mobileapp.features.home_ui.manager.view_model.ManagerFlowViewModel
import ru.evdenia.mobileapp.features.home_ui.manager.view_model.ManagerHomeViewModel
import ru.evdenia.mobileapp.features.locator.model.interactor.ILocationPointsFilterInteractor
import ru.evdenia.mobileapp.features.payments.model.interactor.IActivePaymentsInteractor
import ru.evdenia.mobileapp.features.services.model.interactor.IServicesInteractor

/**
 * Фабрика для создания ViewModel
 *
 * @param companiesInteractor интерактор для работы со списком компаний
 * @param cardActivationInteractor интерактор для работы с активацией карт
 * @param managerCardsInteractor интерактор для работы с картами пользователи с ролью "Manager"
 * @param servicesInteractor интерактор для работы с услугами
 * @param accountInteractor интерактор для управления аккаунтом
 * @param employeeCardsInteractor интерактор для работы с картами пользователя
 * @param locationPointsFilterInteractor  интерактор для работы с локациями
  */
class ManagerViewModelFactory(
    private val companiesInteractor: ICompaniesInteractor,
    private val managerCardsInteractor: IManagerCardsInteractor,
    private val cardActivationInteractor: ICardActivationInteractor,
    private val accountInteractor: IAccountInteractor,
    private val employeeCardsInteractor: IEmployeeCardsInteractor,
    private val servicesInteractor: IServicesInteractor,
    private val chatBotInteractor: IChatBotInteractor,
    private val locationPointsFilterInteractor: ILocationPointsFilterInteractor,
    private val activePaymentsInteractor: IActivePaymentsInteractor
) : ViewModelProvider.Factory {

    /**
     * Checks the branches top to bottom and returns from the first match. isAssignableFrom accepts
     * the exact class or any supertype of it, so the created object is always assignable to T and
     * the unchecked cast holds. A request for a supertype shared by several of these view models
     * gets whichever branch comes first.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A class that matches no branch ends in an IllegalArgumentException with no message, so
        // any new view model for this screen needs its own branch here.
        return when {
            modelClass.isAssignableFrom(ManagerHomeViewModel::class.java) -> {
                ManagerHomeViewModel(
                    companiesInteractor,
                    employeeCardsInteractor,
                    accountInteractor,
                    servicesInteractor,
                    locationPointsFilterInteractor,
                    activePaymentsInteractor
                ) as T
            }

            // Only the account and chat bot interactors are passed on.
            modelClass.isAssignableFrom(MoreViewModel::class.java) -> {
                MoreViewModel(accountInteractor, chatBotInteractor) as T
            }

            // This view model takes only the account interactor.
            modelClass.isAssignableFrom(ManagerFlowViewModel::class.java) -> {
                ManagerFlowViewModel(
                    accountInteractor
                ) as T
            }

            else -> throw IllegalArgumentException()
        }
    }
}
