/*
 * Base view model that turns ErrorEntity values into one-shot LiveData events that a screen
 * observes to show messages. It has a general path and a petrol-pay path. Subclasses pass a failed
 * request's error to handleErrors or handleErrorsPetrolPay. Both methods dispatch in a coroutine
 * on the main dispatcher, so callers may be on any thread. Wrapping each signal in Event lets an
 * observer react once per emission.
 */
package ru.evdenia.mobileapp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import ru.evdenia.mobileapp.common.ResourceManager
import ru.evdenia.mobileapp.manager.data.repositories.error_handling.ErrorEntity
import ru.evdenia.mobileapp.utils.Event

open class NetworkViewModel : ViewModel() {
    val showUnauthorizedMessageEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    val showUnauthorizedForPPayMessageEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    val showBadRequestMessageEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    val showInternalErrorMessageEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    val showNoNetworkMessageEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    val showProgressBarEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    /**
     * Pairs the message text with the doAfterMessage callback given to handleErrorsPetrolPay, so
     * the observer receives both together.
     */
    val showMessageForPetrolPayEvent = MutableLiveData<Event<Pair<String, (() -> Unit)?>>>()
    val needUpdateErrorEvent = MutableLiveData<Event<Unit>>()
    val dismissProgressBarEvent = MutableLiveData<Event<Unit>>()
    val handlePetrolPayErrorEvent = MutableLiveData<Event<ErrorEntity>>()

    /**
     * Unauthorized, BadRequest and InternalError each get their own event, and every other kind
     * falls back to the bad-request event. Setting .value directly is allowed because the
     * coroutine runs on the main thread.
     */
    fun handleErrors(errorEntity: ErrorEntity?) {
        CoroutineScope(Dispatchers.Main).launch {
            // A null error still launches the coroutine but sets nothing.
            errorEntity?.let {
                when (it) {
                    is ErrorEntity.Unauthorized -> showUnauthorizedMessageEvent.value = Event(Unit)
                    is ErrorEntity.BadRequest -> showBadRequestMessageEvent.value = Event(Unit)
                    is ErrorEntity.InternalError -> showInternalErrorMessageEvent.value = Event(Unit)
                    else -> showBadRequestMessageEvent.value = Event(Unit)
                }
            }
        }
    }

    /**
     * Unlike handleErrors, a null error launches nothing here. Only NeedUpdate and Unauthorized
     * get their own events; every other kind posts text to showMessageForPetrolPayEvent. For
     * example, InternalError posts the Server_Error_Later text with doAfterMessage, while NotFound
     * and any unlisted kind post Server_Error.
     */
    fun handleErrorsPetrolPay(errorEntity: ErrorEntity?, doAfterMessage: (() -> Unit)? = null) {
        errorEntity?.let {
            CoroutineScope(Dispatchers.Main).launch {
                // postValue only schedules the update, so if two posts come before it runs,
                // observers see just the last one.
                when (it) {
                    is ErrorEntity.NeedUpdate -> needUpdateErrorEvent.postValue(Event(Unit))
                    is ErrorEntity.Unauthorized -> showUnauthorizedForPPayMessageEvent.postValue(Event(Unit))
                    is ErrorEntity.ErrorMessageFromApi -> {
                        // A null API message becomes an empty string instead of falling back to a
                        // resource text.
                        showMessageForPetrolPayEvent.postValue(
                            Event(Pair(it.errorMessage.orEmpty(), doAfterMessage))
                        )
                    }
                    is ErrorEntity.InternalError -> {
                        showMessageForPetrolPayEvent.postValue(
                            Event(
                                Pair(
                                    ResourceManager.getString(R.string.Server_Error_Later),
                                    doAfterMessage
                                )
                            )
                        )
                    }
                    is ErrorEntity.NotFound -> {
                        showMessageForPetrolPayEvent.postValue(
                            Event(
                                Pair(
                                    ResourceManager.getString(R.string.Server_Error),
                                    doAfterMessage
                                )
                            )
                        )
                    }
                    is ErrorEntity.BadRequest ->
                        showMessageForPetrolPayEvent.postValue(
                            Event(
                                Pair(
                                    ResourceManager.getString(R.string.Error_App),
                                    doAfterMessage
                                )
                            )
                        )
                    else -> {
                        showMessageForPetrolPayEvent.postValue(
                            Event(
                                Pair(
                                    ResourceManager.getString(R.string.Server_Error),
                                    doAfterMessage
                                )
                            )
                        )
                    }
                }
            }
        }
    }
}
