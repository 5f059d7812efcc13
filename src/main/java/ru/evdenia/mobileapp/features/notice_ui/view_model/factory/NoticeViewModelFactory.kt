/*
 * Builds the notification list and counter view models for a ViewModelProvider, passing each one
 * the interactors given to this factory's constructor.
 */
package ru.evdenia.mobileapp.features.notice_ui.view_model.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.notice.model.interactor.INoticeInteractor
import ru.evdenia.mobileapp.features.notice_ui.view_model.NotificationCounterViewModel
import ru.evdenia.mobileapp.features.notice_ui.view_model.NotificationListViewModel

class NoticeViewModelFactory(
    private val noticeInteractor: INoticeInteractor,
    private val accountInteractor: IAccountInteractor
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The branches use isAssignableFrom, so a request for a supertype such as ViewModel itself
        // matches the first branch. Any other class reaches else, which throws
        // IllegalArgumentException with no message.
        return when {
            modelClass.isAssignableFrom(NotificationListViewModel::class.java) ->
                NotificationListViewModel(
                    noticeInteractor,
                    accountInteractor
                ) as T
            modelClass.isAssignableFrom(NotificationCounterViewModel::class.java) ->
                NotificationCounterViewModel(noticeInteractor) as T
            else -> throw IllegalArgumentException()
        }
    }
}
