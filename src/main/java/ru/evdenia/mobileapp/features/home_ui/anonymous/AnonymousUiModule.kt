/*
 * Supplies the settings view model factory from the IBiometricInteractor that AuthComponentApi
 * provides; UiScope keeps one instance per component, reused by every injection.
 */
package ru.evdenia.mobileapp.features.home_ui.anonymous

import dagger.Module
import dagger.Provides
import ru.evdenia.mobileapp.features.auth.model.interactor.IBiometricInteractor
import ru.evdenia.mobileapp.features.home_ui.anonymous.view_model.AnonymousViewModelFactory
import ru.evdenia.mobileapp.features.scope.UiScope

@Module
class AnonymousUiModule {

    @UiScope
    @Provides
    fun provideAnonymousViewModelFactory(
        biometricInteractor: IBiometricInteractor
    ): AnonymousViewModelFactory =
        AnonymousViewModelFactory(biometricInteractor)
}
