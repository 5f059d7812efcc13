/*
 * Declares the Dagger graph for the payments screens. It is built from five feature component APIs
 * plus PaymentsUiModule. It re-exposes three objects to other components and injects fields into
 * the payments flow, its fragments and its bottom sheets. PaymentsUiComponentFactory supplies the
 * upstream APIs. Screens obtain a shared instance through ComponentStorage in initComponent and
 * then call the matching inject overload. Bindings marked @UiScope are created once per component
 * instance, so screens injected from the same instance share one view model factory.
 */
package ru.evdenia.mobileapp.features.payments_ui.di

import dagger.Component
import ru.evdenia.mobileapp.features.cards.di.CardsComponentApi
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.map.di.MapComponentApi
import ru.evdenia.mobileapp.features.payments.di.remote.PaymentsComponentApi
import ru.evdenia.mobileapp.features.payments.model.interactor.IActivePaymentsInteractor
import ru.evdenia.mobileapp.features.payments.model.interactor.IPaymentsInteractor
import ru.evdenia.mobileapp.features.payments_ui.PaymentsBottomSheetFlow
import ru.evdenia.mobileapp.features.payments_ui.fragment.CreateOrderFragment
import ru.evdenia.mobileapp.features.payments_ui.fragment.PaymentsCardLimitsFragment
import ru.evdenia.mobileapp.features.payments_ui.fragment.PaymentsCheckPinFragment
import ru.evdenia.mobileapp.features.payments_ui.fragment.PaymentsSelectCardFragment
import ru.evdenia.mobileapp.features.payments_ui.fragment.barcode.PaymentsIncreasedBarcodeBottomSheet
import ru.evdenia.mobileapp.features.payments_ui.fragment.barcode.PaymentsResultsBottomSheet
import ru.evdenia.mobileapp.features.payments_ui.fragment.barcode.ShowBarcodeFragment
import ru.evdenia.mobileapp.features.payments_ui.fragment.pay_from_car.FullFuelTankSettingsBottomSheet
import ru.evdenia.mobileapp.features.payments_ui.fragment.pay_from_car.PaymentsConfigurationWarnings
import ru.evdenia.mobileapp.features.payments_ui.fragment.pay_from_car.PaymentsConfirmOrderConfigurationFragment
import ru.evdenia.mobileapp.features.payments_ui.fragment.pay_from_car.PaymentsSelectAmountFragment
import ru.evdenia.mobileapp.features.payments_ui.fragment.pay_from_car.PaymentsSelectColumnFragment
import ru.evdenia.mobileapp.features.payments_ui.fragment.pay_from_car.PaymentsSelectServiceFragment
import ru.evdenia.mobileapp.features.payments_ui.fragment.pay_from_car.ShowTrkOrderFragment
import ru.evdenia.mobileapp.features.scope.UiScope
import ru.evdenia.mobileapp.features.transactions.di.TransactionsComponentApi

/**
 * Dagger компонент.
 * Разрешения зависимостей хранятся в [PaymentsUiComponentFactory].
 *
 */
@UiScope
@Component(
    dependencies = [
        PaymentsComponentApi::class,
        TransactionsComponentApi::class,
        CardsComponentApi::class,
        CoreUiComponentApi::class,
        MapComponentApi::class],
    modules = [PaymentsUiModule::class]
)
interface PaymentsUiComponent {

    /**
     * These provision methods let components that depend on this one read these objects. Dagger
     * takes them from the dependency APIs, because PaymentsUiModule provides none of them.
     */
    fun provideActivePaymentsInteractor(): IActivePaymentsInteractor

    fun provideErrorUiResolver(): ErrorUiResolver

    fun providePaymentsInteractor(): IPaymentsInteractor

    fun inject(paymentsBottomSheetFlow: PaymentsBottomSheetFlow)

    fun inject(createOrderFragment: CreateOrderFragment)

    fun inject(paymentsCardLimitsFragment: PaymentsCardLimitsFragment)

    fun inject(paymentsCheckPinFragment: PaymentsCheckPinFragment)

    fun inject(paymentsSelectCardFragment: PaymentsSelectCardFragment)

    fun inject(paymentsIncreasableBarcodeBottomSheet: PaymentsIncreasedBarcodeBottomSheet)

    fun inject(paymentsResultsBottomSheet: PaymentsResultsBottomSheet)

    fun inject(showBarcodeFragment: ShowBarcodeFragment)

    fun inject(fullFuelTankSettingsBottomSheet: FullFuelTankSettingsBottomSheet)

    fun inject(paymentsConfigurationWarnings: PaymentsConfigurationWarnings)

    fun inject(paymentsConfirmOrderConfigurationFragment: PaymentsConfirmOrderConfigurationFragment)

    fun inject(paymentsSelectAmountFragment: PaymentsSelectAmountFragment)

    fun inject(paymentsSelectColumnFragment: PaymentsSelectColumnFragment)

    fun inject(paymentsSelectServiceFragment: PaymentsSelectServiceFragment)

    fun inject(showTrkOrderFragment: ShowTrkOrderFragment)
}
