/*
 * Supplies the view model factory for the manager bills screens, using interactors and a device
 * identifier found in the component graph.
 */
package ru.evdenia.mobileapp.features.bills_ui.di

import dagger.Module
import dagger.Provides

import javax.inject.Named

import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.bills_ui.view_model.factory.ManagerBillsViewModelFactory
import ru.evdenia.mobileapp.features.companies.interactor.ICompaniesInteractor
import ru.evdenia.mobileapp.features.companies.interactor.IManagerBillsInteractor
import ru.evdenia.mobileapp.features.scope.UiScope

@Module
class ManagerBillsUiModule {

    /**
     * UiScope keeps one factory per component instance, so every fragment injected by that
     * component shares it. The String must be bound under the DEVICE_UUID name somewhere in the
     * graph, or Dagger fails at compile time.
     */
    @UiScope
    @Provides
    fun provideManagerBillsViewModelFactory(
        accountInteractor: IAccountInteractor,
        companiesInteractor: ICompaniesInteractor,
        managerBillsInteractor: IManagerBillsInteractor,
        @Named("DEVICE_UUID") deviceUuid: String
    ): ManagerBillsViewModelFactory {
        return ManagerBillsViewModelFactory(
            accountInteractor,
            companiesInteractor,
            managerBillsInteractor,
            deviceUuid
        )
    }
}
