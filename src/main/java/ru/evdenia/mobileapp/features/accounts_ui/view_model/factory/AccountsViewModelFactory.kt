/*
 * Builds the view models of the account screens for the lifecycle ViewModelProvider, giving each
 * one the interactors that the factory holds. create tests the requested class against each known
 * view model in turn and constructs the first match. Only the account choice model also gets the
 * auth interactor. Any other class throws an IllegalArgumentException with no message.
 */
package ru.evdenia.mobileapp.features.accounts_ui.view_model.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.evdenia.mobileapp.features.accounts_ui.view_model.AccountChoiceViewModel
import ru.evdenia.mobileapp.features.accounts_ui.view_model.AddAccountEnterLoginViewModel
import ru.evdenia.mobileapp.features.accounts_ui.view_model.AddAccountEnterPasswordViewModel
import ru.evdenia.mobileapp.features.accounts_ui.view_model.AddAccountEnterPhoneViewModel
import ru.evdenia.mobileapp.features.accounts_ui.view_model.AddAccountEnterSmsViewModel
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.auth.model.interactor.IAuthInteractor

class AccountsViewModelFactory(
    private val accountInteractor: IAccountInteractor,
    private val authInteractor: IAuthInteractor
) : ViewModelProvider.Factory {

    /**
     * The unchecked cast holds because a branch is taken only when modelClass is assignable from
     * the class it builds, so the new instance is a T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {

        // Branches are checked top to bottom, and isAssignableFrom also accepts supertypes. A
        // request for a shared base class, such as ViewModel itself, therefore matches here first
        // and gets an AccountChoiceViewModel.
        modelClass.isAssignableFrom(AccountChoiceViewModel::class.java) ->
            AccountChoiceViewModel(
                accountInteractor,
                authInteractor
            ) as T

        modelClass.isAssignableFrom(AddAccountEnterPhoneViewModel::class.java) ->
            AddAccountEnterPhoneViewModel(
                accountInteractor
            ) as T

        modelClass.isAssignableFrom(AddAccountEnterSmsViewModel::class.java) ->
            AddAccountEnterSmsViewModel(
                accountInteractor
            ) as T

        modelClass.isAssignableFrom(AddAccountEnterLoginViewModel::class.java) ->
            AddAccountEnterLoginViewModel(
                accountInteractor
            ) as T

        modelClass.isAssignableFrom(AddAccountEnterPasswordViewModel::class.java) ->
            AddAccountEnterPasswordViewModel(
                accountInteractor
            ) as T

        else -> throw IllegalArgumentException()
    }
}
