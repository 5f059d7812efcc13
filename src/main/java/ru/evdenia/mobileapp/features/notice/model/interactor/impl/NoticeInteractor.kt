/*
 * Moves each notice operation onto the IO dispatcher and hands it to the repository unchanged.
 * Callers can therefore invoke it from any coroutine context, including the main thread.
 */
package ru.evdenia.mobileapp.features.notice.model.interactor.impl

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.evdenia.mobileapp.features.domain.Notice
import ru.evdenia.mobileapp.features.notice.model.interactor.INoticeInteractor
import ru.evdenia.mobileapp.features.notice.model.repository.INoticeRepository

class NoticeInteractor(
    private val noticeRepository: INoticeRepository
) : INoticeInteractor {
    /**
     * The return type is inferred from the repository's result.
     */
    override suspend fun getNotices(topics: List<String>) =
        withContext(Dispatchers.IO) {
            noticeRepository.getNotices(topics)
        }

    override suspend fun replaceNotices(notices: List<Notice>) {
        withContext(Dispatchers.IO) {
            noticeRepository.replaceNotices(notices)
        }
    }
}
