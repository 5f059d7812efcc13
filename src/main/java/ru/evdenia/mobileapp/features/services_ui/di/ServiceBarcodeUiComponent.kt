/*
 * Declares the Dagger graph that injects ServiceBarcodeFragment, combining ServiceBarcodeUiModule
 * with the bindings exposed by the core UI and cards dependency interfaces.
 */
package ru.evdenia.mobileapp.features.services_ui.di

import dagger.Component
import ru.evdenia.mobileapp.features.cards.di.CardsComponentApi
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi
import ru.evdenia.mobileapp.features.scope.UiScope
import ru.evdenia.mobileapp.features.services_ui.fragment.ServiceBarcodeFragment

/**
 * Компонент для сборки DI модуля фрагмента ServiceBarcodeFragment.kt.
 */
@Component(
    modules = [
        ServiceBarcodeUiModule::class
    ],
    dependencies = [
        CoreUiComponentApi::class,
        CardsComponentApi::class
    ]
)
/**
 * Scoped bindings such as the view model factory are created once per instance of this component.
 */
@UiScope
interface ServiceBarcodeUiComponent {
    fun inject(serviceBarcodeFragment: ServiceBarcodeFragment)
}
