/*
 * Defines what the cards UI component offers its clients: members injection for the card ordering,
 * activation, limit, settings, filter and binding fragments and for two custom views, plus two
 * provision methods. A fragment or view calls the inject overload matching its own type to get its
 * @Inject fields filled, while other code can fetch the view-model factory or the onboarding
 * preferences directly. Every binding these need must be reachable from CardsUiModule or from the
 * dependency APIs declared on CardsUiComponent.
 */
package ru.evdenia.mobileapp.features.cards_ui.di

import ru.evdenia.mobileapp.features.cards_ui.fragments.CardActivationFragment
import ru.evdenia.mobileapp.features.cards_ui.fragments.CardActivationRequestsFragment
import ru.evdenia.mobileapp.features.cards_ui.fragments.CardOrderChangeLimitFragment
import ru.evdenia.mobileapp.features.cards_ui.fragments.CardOrderChooseServiceTypeFragment
import ru.evdenia.mobileapp.features.cards_ui.fragments.CardOrderEnterTotalLimitFragment
import ru.evdenia.mobileapp.features.cards_ui.fragments.CardOrderLimitListFragment
import ru.evdenia.mobileapp.features.cards_ui.fragments.CardReceiptConfirmationFragment
import ru.evdenia.mobileapp.features.cards_ui.fragments.CardsOrderFlowFragment
import ru.evdenia.mobileapp.features.cards_ui.fragments.CardsOrderTermOfUseFragment
import ru.evdenia.mobileapp.features.cards_ui.fragments.ChangeLimitFragment
import ru.evdenia.mobileapp.features.cards_ui.fragments.ChangeLimitsFragment
import ru.evdenia.mobileapp.features.cards_ui.fragments.ChangeTotalLimitFragment
import ru.evdenia.mobileapp.features.cards_ui.fragments.ChooseCardProductFragment
import ru.evdenia.mobileapp.features.cards_ui.fragments.ChooseCardTypeFragment
import ru.evdenia.mobileapp.features.cards_ui.fragments.CompanyCardDetailsFragment
import ru.evdenia.mobileapp.features.cards_ui.fragments.CompanyCardSettingsFragment
import ru.evdenia.mobileapp.features.cards_ui.fragments.CompanyCardsFlowFragment
import ru.evdenia.mobileapp.features.cards_ui.fragments.EmployeeCardsFragment
import ru.evdenia.mobileapp.features.cards_ui.fragments.EnterCardReceiverAddressFragment
import ru.evdenia.mobileapp.features.cards_ui.fragments.EnterCardReceiverInfoFragment
import ru.evdenia.mobileapp.features.cards_ui.fragments.EnterCardsCountFragment
import ru.evdenia.mobileapp.features.cards_ui.fragments.ManagerCardsFilterCarFragment
import ru.evdenia.mobileapp.features.cards_ui.fragments.ManagerCardsFilterDepartmentFragment
import ru.evdenia.mobileapp.features.cards_ui.fragments.ManagerCardsFilterEmployeeFragment
import ru.evdenia.mobileapp.features.cards_ui.fragments.ManagerCardsFilterProductFragment
import ru.evdenia.mobileapp.features.cards_ui.fragments.ManagerCardsFilterServiceFragment
import ru.evdenia.mobileapp.features.cards_ui.fragments.ManagerCardsFilterStatusFragment
import ru.evdenia.mobileapp.features.cards_ui.fragments.ManagerCardsFiltersFragment
import ru.evdenia.mobileapp.features.cards_ui.fragments.card_binding.CardBindingFlowFragment
import ru.evdenia.mobileapp.features.cards_ui.view.CardOrderActionsView
import ru.evdenia.mobileapp.features.cards_ui.view.ManagerHomeCardsView
import ru.evdenia.mobileapp.features.cards_ui.view_model.factory.CardsViewModelFactory
import ru.evdenia.mobileapp.features.core_ui.IOnBoardingPreferences

interface CardsUiComponentApi {
    fun inject(cardsOrderFlowFragment: CardsOrderFlowFragment)
    fun inject(chooseCardTypeFragment: ChooseCardTypeFragment)
    fun inject(chooseCardProductFragment: ChooseCardProductFragment)
    fun inject(enterCardCountFragment: EnterCardsCountFragment)
    fun inject(cardsOrderTermOfUseFragment: CardsOrderTermOfUseFragment)
    fun inject(cardReceiptConfirmationFragment: CardReceiptConfirmationFragment)
    fun inject(enterCardReceiverAddressFragment: EnterCardReceiverAddressFragment)
    fun inject(enterReceiverInfoFragment: EnterCardReceiverInfoFragment)
    fun inject(cardOrderEnterTotalLimitFragment: CardOrderEnterTotalLimitFragment)
    /**
     * Only the parameter type matters to Dagger, so the parameter name has no effect on which
     * fragment is injected.
     */
    fun inject(cardOrderServicesListFragment: CardOrderLimitListFragment)
    fun inject(cardOrderChooseServiceTypeFragment: CardOrderChooseServiceTypeFragment)
    fun inject(cardOrderChangeLimitFragment: CardOrderChangeLimitFragment)
    fun inject(companyCardsFlowFragment: CompanyCardsFlowFragment)
    fun inject(cardActivationFragment: CardActivationFragment)
    fun inject(cardActivationRequestsFragment: CardActivationRequestsFragment)
    fun inject(companyCardSettingsFragment: CompanyCardSettingsFragment)
    fun inject(companyCardDetailsFragment: CompanyCardDetailsFragment)
    fun inject(changeLimitsFragment: ChangeLimitsFragment)
    fun inject(changeLimitFragment: ChangeLimitFragment)
    fun inject(changeTotalLimitFragment: ChangeTotalLimitFragment)
    fun inject(employeeCardsFragment: EmployeeCardsFragment)
    fun inject(managerCardsFilterCarFragment: ManagerCardsFilterCarFragment)
    fun inject(managerCardsFilterDepartmentFragment: ManagerCardsFilterDepartmentFragment)
    fun inject(managerCardsFilterEmployeeFragment: ManagerCardsFilterEmployeeFragment)
    fun inject(managerCardsFilterProductFragment: ManagerCardsFilterProductFragment)
    fun inject(managerCardsFilterStatusFragment: ManagerCardsFilterStatusFragment)
    fun inject(managerCardsFilterServiceFragment: ManagerCardsFilterServiceFragment)
    fun inject(managerCardsFilterFragment: ManagerCardsFiltersFragment)
    /**
     * Views are injected the same way as fragments. Dagger never injects a view by itself, so the
     * view must call this before it reads any injected field.
     */
    fun inject(managerHomeCardsView: ManagerHomeCardsView)
    fun inject(cardBindingFlowFragment: CardBindingFlowFragment)
    fun inject(cardOrderActionsView: CardOrderActionsView)

    fun provideOnBoardingPreferences(): IOnBoardingPreferences

    /**
     * Returns the UiScope instance built by CardsUiModule, so repeated calls on one component
     * return the same factory object.
     */
    fun provideCardsViewModelFactory(): CardsViewModelFactory
}
