/*
 * Counts the notices of the given topics whose isRead is false and publishes that number on a
 * LiveData for the home screen counter. Nothing loads on creation; each loadUnreadCount call
 * fetches the notices again and overwrites the count.
 */
package ru.evdenia.mobileapp.features.notice_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import ru.evdenia.mobileapp.features.notice.model.interactor.INoticeInteractor
import ru.evdenia.mobileapp.features.utils.debug

/**
 * Counts the unread notices of the given topics for the counter on the home screens.
 */
class NotificationCounterViewModel(
    private val noticeInteractor: INoticeInteractor
) : ViewModel() {

    /**
     * Has no value until the first successful load, so observers receive nothing before then.
     */
    private val unreadCountLiveData = MutableLiveData<Int>()

    fun observeUnreadCount(owner: LifecycleOwner, observer: Observer<Int>) {
        unreadCountLiveData.observe(owner, observer)
    }

    fun loadUnreadCount(topics: List<String>) {
        viewModelScope.launch {
            try {
                // The count is worked out on the whole fetched list, e.g. five notices with two
                // unread publish 2.
                unreadCountLiveData.value = noticeInteractor.getNotices(topics).count { !it.isRead }
            } catch (e: Throwable) {
                // On failure the previous count stays published and the error is only passed to
                // debug.
                debug(e)
            }
        }
    }
}
