/*
 * Builds the view models used by pre-client screens from three interactors given at construction.
 * Each branch of create passes only the interactors that view model takes, and any other class
 * makes it throw IllegalArgumentException. The result is cast unchecked to T.
 */
package ru.evdenia.mobileapp.features.home_ui.preclient

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.auth.model.interactor.IBiometricInteractor
import ru.evdenia.mobileapp.features.chat.model.interactor.IChatBotInteractor
import ru.evdenia.mobileapp.features.home_ui.common.view_model.MoreViewModel
import ru.evdenia.mobileapp.features.home_ui.common.view_model.SettingsViewModel

class PreClientViewModelFactory(
    private val accountInteractor: IAccountInteractor,
    private val chatBotInteractor: IChatBotInteractor,
    private val biometricInteractor: IBiometricInteractor
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom is true when modelClass is the branch class or one of its
            // supertypes, so the first matching branch wins. For example, asking for
            // ViewModel::class.java would return a MoreViewModel.
            modelClass.isAssignableFrom(MoreViewModel::class.java) -> {
                MoreViewModel(accountInteractor, chatBotInteractor)
            }
            modelClass.isAssignableFrom(SettingsViewModel::class.java) -> {
                SettingsViewModel(biometricInteractor)
            }
            modelClass.isAssignableFrom(PreClientHomeViewModel::class.java) -> {
                PreClientHomeViewModel(accountInteractor)
            }
            modelClass.isAssignableFrom(PreClientFlowViewModel::class.java) -> {
                PreClientFlowViewModel(accountInteractor)
            }
            else -> throw IllegalArgumentException()
        } as T
    }
}
