/*
 * Declares the Dagger graph that fills the injected fields of the account-adding fragments, the
 * account-choice fragment and AccountChooserView. Each inject overload takes one of those target
 * types.
 */
package ru.evdenia.mobileapp.features.accounts_ui.di

import dagger.Component
import ru.evdenia.mobileapp.features.accounts_ui.AccountChoiceFragment
import ru.evdenia.mobileapp.features.accounts_ui.AccountChooserView
import ru.evdenia.mobileapp.features.accounts_ui.AddAccountEnterLoginFragment
import ru.evdenia.mobileapp.features.accounts_ui.AddAccountEnterManagerPasswordFragment
import ru.evdenia.mobileapp.features.accounts_ui.AddAccountEnterPhoneFragment
import ru.evdenia.mobileapp.features.accounts_ui.AddAccountEnterSmsFragment
import ru.evdenia.mobileapp.features.auth.di.AuthComponentApi
import ru.evdenia.mobileapp.features.scope.UiScope

/**
 * AuthComponentApi supplies the interactors that AccountsUiModule needs, so the generated builder
 * must receive it before build().
 */
@Component(
    dependencies = [AuthComponentApi::class],
    modules = [AccountsUiModule::class]
)
/**
 * Because the component carries UiScope, the UiScope factory from the module is created once per
 * component and shared by every injected target.
 */
@UiScope
interface AccountsUiComponent {
    fun inject(addAccount: AddAccountEnterPhoneFragment)
    fun inject(addAccount: AddAccountEnterSmsFragment)
    fun inject(chooseOrganizationFragment: AccountChoiceFragment)
    fun inject(view: AccountChooserView)
    fun inject(enterLoginFragment: AddAccountEnterLoginFragment)
    fun inject(addAccountEnterManagerPasswordFragment: AddAccountEnterManagerPasswordFragment)
}
