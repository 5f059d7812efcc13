/*
 * Supplies the barcode screen's view model factory, built from an employee cards interactor that
 * one of the component's dependency interfaces must expose.
 */
package ru.evdenia.mobileapp.features.services_ui.di

import dagger.Module
import dagger.Provides
import ru.evdenia.mobileapp.features.cards.model.interactor.IEmployeeCardsInteractor
import ru.evdenia.mobileapp.features.scope.UiScope
import ru.evdenia.mobileapp.features.services_ui.view_model.factory.ServiceBarcodeViewModelFactory

/**
 * Модуль для ComponentFactory фрагмента ServiceBarcodeFragment.kt.
 */
@Module
class ServiceBarcodeUiModule {

    /**
     * UiScope keeps a single factory for each component instance.
     */
    @Provides
    @UiScope
    fun provideServicesViewModelFactory(
        employeeCardsInteractor: IEmployeeCardsInteractor,
    ): ServiceBarcodeViewModelFactory {
        return ServiceBarcodeViewModelFactory(employeeCardsInteractor)
    }

}
