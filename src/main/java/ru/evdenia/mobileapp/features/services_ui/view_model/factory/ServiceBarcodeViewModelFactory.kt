/*
 * Builds ServiceBarcodeViewModel instances for the lifecycle ViewModelProvider, giving each one
 * the employee cards interactor held by the factory.
 */
package ru.evdenia.mobileapp.features.services_ui.view_model.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.evdenia.mobileapp.features.cards.model.interactor.IEmployeeCardsInteractor
import ru.evdenia.mobileapp.features.services_ui.fragment.ServiceBarcodeCardsListBottomSheet
import ru.evdenia.mobileapp.features.services_ui.view_model.ServiceBarcodeViewModel

class ServiceBarcodeViewModelFactory(
    private val employeeCardsInteractor: IEmployeeCardsInteractor
) : ViewModelProvider.Factory {
    /**
     * The requested class is checked against each branch in order. A class that matches no branch
     * throws IllegalArgumentException, and the built instance is cast unchecked to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when {
            modelClass.isAssignableFrom(ServiceBarcodeViewModel::class.java) ->
                ServiceBarcodeViewModel(employeeCardsInteractor)
            modelClass.isAssignableFrom(ServiceBarcodeCardsListBottomSheet::class.java) ->
                ServiceBarcodeViewModel(employeeCardsInteractor)
            else -> throw IllegalArgumentException()
        } as T

}
