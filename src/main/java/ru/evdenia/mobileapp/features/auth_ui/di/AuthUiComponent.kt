/*
 * Declares the Dagger component that injects the auth UI screens: fields marked for injection in
 * each listed fragment and in the tariffs view are filled from AuthUiModule and from the four
 * dependency components. A host calls the matching inject overload with itself, and Dagger picks
 * the overload by the argument's static type. Scoped bindings live as long as the component
 * instance that holds them.
 */
package ru.evdenia.mobileapp.features.auth_ui.di

import dagger.Component
import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi
import ru.evdenia.mobileapp.features.auth_ui.AuthAccessRequestFragment
import ru.evdenia.mobileapp.features.auth_ui.AuthBecomeClientFragment
import ru.evdenia.mobileapp.features.auth_ui.AuthChangePinFragment
import ru.evdenia.mobileapp.features.auth_ui.AuthChatFragment
import ru.evdenia.mobileapp.features.auth_ui.AuthCheckPinFragment
import ru.evdenia.mobileapp.features.auth_ui.AuthEnterCardNumberFragment
import ru.evdenia.mobileapp.features.auth_ui.AuthEnterCardPasswordFragment
import ru.evdenia.mobileapp.features.auth_ui.AuthEnterLoginFragment
import ru.evdenia.mobileapp.features.auth_ui.AuthEnterManagerPasswordFragment
import ru.evdenia.mobileapp.features.auth_ui.AuthEnterPhoneFragment
import ru.evdenia.mobileapp.features.auth_ui.AuthEnterPreClientPasswordFragment
import ru.evdenia.mobileapp.features.auth_ui.AuthEnterSmsFragment
import ru.evdenia.mobileapp.features.auth_ui.AuthFlowFragment
import ru.evdenia.mobileapp.features.auth_ui.AuthIndividEntrepreneurAddressFragment
import ru.evdenia.mobileapp.features.auth_ui.AuthRegistrationFormFragment
import ru.evdenia.mobileapp.features.auth_ui.AuthRequestFingerPrintFragment
import ru.evdenia.mobileapp.features.auth_ui.AuthSetPinFragment
import ru.evdenia.mobileapp.features.auth_ui.OnboardingE2eFragment
import ru.evdenia.mobileapp.features.auth_ui.view.OnboardingTariffsView
import ru.evdenia.mobileapp.features.companies_catalog.di.CompaniesCatalogComponentApi
import ru.evdenia.mobileapp.features.core_ui.di.CoreUiComponentApi
import ru.evdenia.mobileapp.features.scope.UiScope
import ru.evdenia.mobileapp.features.updates_ui.di.AppUpdatesUiComponentApi

/**
 * Dependencies are component interfaces, not modules. Their exposed provision methods become
 * bindings here, and that is where the interactor interfaces AuthUiModule needs come from.
 */
@Component(
    modules = [
        AuthUiModule::class
    ],
    dependencies = [
       AuthComponentApi::class,
       AppUpdatesUiComponentApi::class,
       CoreUiComponentApi::class,
        CompaniesCatalogComponentApi::class
    ]
)
/**
 * Must match the scope on provideAuthViewModelFactory, or Dagger rejects the graph. The scoped
 * factory is then created once per component instance.
 */
@UiScope
interface AuthUiComponent {

    /**
     * Dagger generates member injection for exactly the declared parameter type, so a subclass of
     * one of these fragments with its own injected fields needs its own overload.
     */
    fun inject(fragment : AuthRequestFingerPrintFragment)

    fun inject(fragment : AuthSetPinFragment)

    fun inject(fragment : AuthChangePinFragment)

    fun inject(fragment : AuthEnterManagerPasswordFragment)

    fun inject(fragment : AuthEnterPreClientPasswordFragment)

    fun inject(fragment : AuthEnterPhoneFragment)

    fun inject(fragment : AuthCheckPinFragment)

    fun inject(fragment: AuthAccessRequestFragment)

    fun inject(fragment: AuthChatFragment)

    fun inject(fragment: AuthEnterSmsFragment)

    fun inject(fragment: AuthEnterCardNumberFragment)

    fun inject(fragment: AuthRegistrationFormFragment)

    fun inject(fragment: AuthEnterCardPasswordFragment)

    fun inject(fragment: AuthFlowFragment)

    fun inject(fragment: AuthBecomeClientFragment)

    fun inject (fragment: AuthEnterLoginFragment)

    fun inject(fragment: AuthIndividEntrepreneurAddressFragment)

    fun inject(fragment: OnboardingE2eFragment)

    fun inject(onboardingTariffsView: OnboardingTariffsView)
}
