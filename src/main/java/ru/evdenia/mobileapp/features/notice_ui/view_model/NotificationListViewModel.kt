package ru.evdenia.mobileapp.features.notice_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.domain.Notice
import ru.evdenia.mobileapp.features.notice.model.interactor.INoticeInteractor
import ru.evdenia.mobileapp.features.utils.debug

/**
 * Loads the current account's notices (server ones merged into the local cache) and publishes
 * the result. The anonymous user has no notices, so it gets Unavailable.
 */
class NotificationListViewModel(
    private val noticeInteractor: INoticeInteractor,
    private val accountInteractor: IAccountInteractor
) : ViewModel() {

    private val notificationsLiveData = MutableLiveData<LoadNoticesResult>()

    init {
        loadNotifications()
    }

    fun observeNotifications(owner: LifecycleOwner, observer: Observer<LoadNoticesResult>) {
        notificationsLiveData.observe(owner, observer)
    }

    fun loadNotifications() {
        viewModelScope.launch {
            try {
                notificationsLiveData.value = LoadNoticesResult.Progress
                val account = accountInteractor.getCurrentAccount()
                if (account.userRoleEnum == UserRole.ANONYMOUS) {
                    notificationsLiveData.value = LoadNoticesResult.Unavailable
                    return@launch
                }
                // The topics are the account's role and, for a card account, its card number.
                val topics = listOfNotNull(account.userRole, account.cardNumber)
                notificationsLiveData.value = LoadNoticesResult.Success(noticeInteractor.getNotices(topics))
            } catch (e: Throwable) {
                notificationsLiveData.value = LoadNoticesResult.Error(e)
            }
        }
    }

    /**
     * Stores the given notices (e.g. marked as read) in place of the cached ones.
     */
    fun updateLocalNotices(notices: List<Notice>) {
        viewModelScope.launch {
            try {
                noticeInteractor.replaceNotices(notices)
            } catch (e: Throwable) {
                debug(e)
            }
        }
    }

    sealed class LoadNoticesResult {
        object Progress : LoadNoticesResult()
        class Error(val throwable: Throwable) : LoadNoticesResult()
        class Success(val notices: List<Notice>) : LoadNoticesResult()
        object Unavailable : LoadNoticesResult()
    }
}
