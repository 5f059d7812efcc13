/*
 * Loads the current user's role and the chat bot availability once, when the view model is
 * created, and publishes each through its own LiveData. Screens subscribe with the two observe
 * helpers; since LiveData keeps its last value, an observer added after loading still receives it.
 */
package ru.evdenia.mobileapp.features.home_ui.common.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.chat.model.interactor.IChatBotInteractor

/**
 * ViewModel для модуля доп. меню.
 */
class MoreViewModel(
    private val accountInteractor: IAccountInteractor,
    private val chatBotInteractor: IChatBotInteractor
) : ViewModel() {

    val userRoleLiveData = MutableLiveData<UserRole>()
    fun observeAccountData(owner: LifecycleOwner, observer: Observer<UserRole>) =
        userRoleLiveData.observe(owner, observer)

    val chatBotAvailabilityLiveData = MutableLiveData<Boolean>()
    fun observeChatBotAvailability(owner: LifecycleOwner, observer: Observer<Boolean>) =
        chatBotAvailabilityLiveData.observe(owner, observer)

    /**
     * Both loads start here, so each instance asks the interactors only once.
     */
    init {
        getCurrentUserRole()
        getChatBotAvailability()
    }

    /**
     * Получение данных по роли пользователя из аккаунт интерактора.
     */
    private fun getCurrentUserRole() {
        viewModelScope.launch {
            val result = accountInteractor.getCurrentAccount()
            // The account role arrives as a string; for example "MANAGER" posts UserRole.MANAGER,
            // while any other string posts nothing, so role observers never fire.
            when (result.userRole) {
                "EMPLOYEE_BY_PHONE" -> userRoleLiveData.postValue(UserRole.EMPLOYEE_BY_PHONE)
                "EMPLOYEE_BY_CARD" -> userRoleLiveData.postValue(UserRole.EMPLOYEE_BY_CARD)
                "ANONYMOUS" -> userRoleLiveData.postValue(UserRole.ANONYMOUS)
                "MANAGER" -> userRoleLiveData.postValue(UserRole.MANAGER)
            }
        }
    }

    /**
     * Получение информации о доступности чат-бота.
     */
    private fun getChatBotAvailability() {
        // Runs on the constructing thread without a coroutine; postValue delivers the result to
        // observers on the main thread.
        val isChatBotAvailable = chatBotInteractor.getChatBotAvailability()
        chatBotAvailabilityLiveData.postValue(isChatBotAvailable)
    }
}
