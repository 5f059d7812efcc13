package ru.evdenia.mobileapp.features.auth_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.features.auth.model.interactor.IAuthInteractor

/**
 * [ViewModel] для управлением экранами создания заявки на регистрацию
 *
 * @param authInteractor интерактор для авторизации
 */
class AuthRegistrationRequestViewModel(
    private val authInteractor: IAuthInteractor
) : ViewModel() {

    /**
     * This holds only the latest state. A new observer immediately receives the last posted
     * result, so a finished request is delivered again after resubscription.
     */
    private val createRegistrationRequestLiveData = MutableLiveData<CreateRegistrationRequestResult>()

    /**
     * Создать заявку в Salesforce
     */
    fun createRequest() {
        viewModelScope.launch {
            try {
                // Progress is posted first, so observers see loading before the network call.
                createRegistrationRequestLiveData.value = CreateRegistrationRequestResult.Progress
                authInteractor.createSalesForceLeadRequest()
                // Success is posted only if createSalesForceLeadRequest returns without throwing.
                createRegistrationRequestLiveData.value = CreateRegistrationRequestResult.Success
            } catch (e: Throwable) {
                // Unlike AuthPinViewModel, errors here are not passed to trackAppError. They reach
                // only observers, through Error.
                createRegistrationRequestLiveData.value = CreateRegistrationRequestResult.Error(e)
            }
        }
    }

    /**
     * Подписаться на результат создания заявки о регистрации
     */
    fun observeCreateRegistrationRequest(
        lifecycleOwner: LifecycleOwner,
        observer: Observer<CreateRegistrationRequestResult>
    ) {
        createRegistrationRequestLiveData.observe(lifecycleOwner, observer)
    }

    /**
     * Результат создания заявки о регистрации
     */
    sealed class CreateRegistrationRequestResult {
        /**
         * Идет загрузка
         */
        object Progress: CreateRegistrationRequestResult()

        /**
         * Успешное создание
         */
        object Success: CreateRegistrationRequestResult()

        /**
         * Ошибка создании
         *
         * @param throwable ошибка
         */
        class Error(val throwable: Throwable) : CreateRegistrationRequestResult()
    }
}
