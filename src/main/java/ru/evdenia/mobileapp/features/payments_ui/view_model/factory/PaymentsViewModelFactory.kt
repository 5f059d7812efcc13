/*
 * Builds the view models of the payment screens, and several from the auth view-model package,
 * from one fixed set of interactors and payment preferences handed in at construction. The
 * framework calls create with the requested class. A when chain then tests that class against each
 * known view model in turn, builds the first match with only the dependencies it needs, and
 * returns it cast to the requested type. Every view model made by one factory receives the same
 * dependency objects held in its fields. A request for any unlisted class fails with an
 * IllegalArgumentException that carries no message.
 */
package ru.evdenia.mobileapp.features.payments_ui.view_model.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.evdenia.mobileapp.features.auth.model.interactor.IAuthInteractor
import ru.evdenia.mobileapp.features.auth.model.interactor.IBiometricInteractor
import ru.evdenia.mobileapp.features.auth_ui.view_model.AuthPinViewModel
import ru.evdenia.mobileapp.features.auth_ui.view_model.CreateOrderViewModel
import ru.evdenia.mobileapp.features.auth_ui.view_model.FingerPrintViewModel
import ru.evdenia.mobileapp.features.auth_ui.view_model.PaymentsCardLimitsViewModel
import ru.evdenia.mobileapp.features.auth_ui.view_model.PaymentsConfirmOrderConfigurationViewModel
import ru.evdenia.mobileapp.features.auth_ui.view_model.PaymentsFlowViewModel
import ru.evdenia.mobileapp.features.auth_ui.view_model.PaymentsSelectAmountViewModel
import ru.evdenia.mobileapp.features.auth_ui.view_model.PaymentsSelectCardViewModel
import ru.evdenia.mobileapp.features.auth_ui.view_model.PaymentsSelectColumnViewModel
import ru.evdenia.mobileapp.features.auth_ui.view_model.PaymentsSelectServiceViewModel
import ru.evdenia.mobileapp.features.cards.model.interactor.IEmployeeCardsInteractor
import ru.evdenia.mobileapp.features.map.model.interactor.IMapInteractor
import ru.evdenia.mobileapp.features.payments.di.local.IPaymentsPreferences
import ru.evdenia.mobileapp.features.payments.model.interactor.IActivePaymentsInteractor
import ru.evdenia.mobileapp.features.payments.model.interactor.IPaymentsInteractor
import ru.evdenia.mobileapp.features.payments_ui.view_model.FullFuelTankSettingsViewModel
import ru.evdenia.mobileapp.features.payments_ui.view_model.PaymentsCheckPinViewModel
import ru.evdenia.mobileapp.features.payments_ui.view_model.ShowBarcodeViewModel
import ru.evdenia.mobileapp.features.payments_ui.view_model.ShowTrkOrderViewModel
import ru.evdenia.mobileapp.features.transactions.model.interactor.IEmployeeTransactionsInteractor

/**
 * Holds the dependencies as constructor fields so each create call can pass them on; mapInteractor
 * reaches only ShowTrkOrderViewModel and biometricInteractor reaches only FingerPrintViewModel.
 */
internal class PaymentsViewModelFactory(
    private val authInteractor: IAuthInteractor,
    private val paymentsInteractor: IPaymentsInteractor,
    private val activePaymentsInteractor: IActivePaymentsInteractor,
    private val transactionsInteractor: IEmployeeTransactionsInteractor,
    private val cardsInteractor: IEmployeeCardsInteractor,
    private val paymentsPreferences: IPaymentsPreferences,
    private val biometricInteractor: IBiometricInteractor,
    private val mapInteractor: IMapInteractor
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each branch asks whether the listed class is the requested class or a subtype of it, and
        // the first true branch wins. For example, a request for ViewModel itself matches the
        // first branch and yields a PaymentsFlowViewModel, so reordering branches changes what
        // broad requests receive.
        val viewModel = when {
            modelClass.isAssignableFrom(PaymentsFlowViewModel::class.java) -> {
                PaymentsFlowViewModel(paymentsInteractor, activePaymentsInteractor, paymentsPreferences)
            }
            modelClass.isAssignableFrom(PaymentsSelectCardViewModel::class.java) -> {
                PaymentsSelectCardViewModel(paymentsInteractor, paymentsPreferences, cardsInteractor)
            }
            modelClass.isAssignableFrom(PaymentsSelectColumnViewModel::class.java) -> {
                PaymentsSelectColumnViewModel(paymentsInteractor)
            }
            modelClass.isAssignableFrom(PaymentsSelectServiceViewModel::class.java) -> {
                PaymentsSelectServiceViewModel(paymentsInteractor, paymentsPreferences, transactionsInteractor)
            }
            modelClass.isAssignableFrom(PaymentsSelectAmountViewModel::class.java) -> {
                PaymentsSelectAmountViewModel(paymentsInteractor, paymentsPreferences)
            }
            modelClass.isAssignableFrom(FullFuelTankSettingsViewModel::class.java) -> {
                FullFuelTankSettingsViewModel(paymentsInteractor, paymentsPreferences)
            }
            // This branch needs only the cards interactor, unlike most branches, which pass
            // paymentsInteractor.
            modelClass.isAssignableFrom(PaymentsCardLimitsViewModel::class.java) -> {
                PaymentsCardLimitsViewModel(cardsInteractor)
            }
            modelClass.isAssignableFrom(CreateOrderViewModel::class.java) -> {
                CreateOrderViewModel(paymentsInteractor, paymentsPreferences)
            }
            modelClass.isAssignableFrom(ShowBarcodeViewModel::class.java) -> {
                ShowBarcodeViewModel(paymentsInteractor, activePaymentsInteractor)
            }
            modelClass.isAssignableFrom(ShowTrkOrderViewModel::class.java) -> {
                ShowTrkOrderViewModel(paymentsInteractor, activePaymentsInteractor, transactionsInteractor, mapInteractor)
            }
            modelClass.isAssignableFrom(AuthPinViewModel::class.java) -> {
                AuthPinViewModel(authInteractor, paymentsPreferences)
            }
            modelClass.isAssignableFrom(PaymentsCheckPinViewModel::class.java) -> {
                PaymentsCheckPinViewModel(authInteractor, paymentsPreferences)
            }
            modelClass.isAssignableFrom(FingerPrintViewModel::class.java) -> {
                FingerPrintViewModel(biometricInteractor)
            }
            modelClass.isAssignableFrom(PaymentsConfirmOrderConfigurationViewModel::class.java) -> {
                PaymentsConfirmOrderConfigurationViewModel(paymentsInteractor, transactionsInteractor)
            }
            else -> throw IllegalArgumentException()
        }
        // The cast is unchecked because T is erased, but it cannot fail: the matched branch
        // guarantees the built object is an instance of the listed class, which is assignable to
        // modelClass.
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }
}
