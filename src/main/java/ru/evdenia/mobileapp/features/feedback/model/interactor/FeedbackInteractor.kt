/*
 * Delegates each feedback and in-app review call to an IFeedbackRepository, running it inside
 * withContext on an injected dispatcher so callers on any thread can invoke it. Results and
 * exceptions from the repository pass back to the caller unchanged, and the class keeps no state
 * beyond its two constructor dependencies.
 */
package ru.evdenia.mobileapp.features.feedback.model.interactor

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.evdenia.mobileapp.features.feedback.dto.FeedbackReasonDto
import ru.evdenia.mobileapp.features.feedback.model.repository.IFeedbackRepository

internal class FeedbackInteractor(
    private val feedbackRepository: IFeedbackRepository,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : IFeedbackInteractor {

    override suspend fun sendManagerFeedback(
        feedbackText: String,
        accountName: String,
        phone: String,
        reasonDto: FeedbackReasonDto,
    ) = withContext(defaultDispatcher) {
        feedbackRepository.sendManagerFeedback(
            feedbackText = feedbackText,
            accountName = accountName,
            phone = phone,
            reasonDto = reasonDto,
        )
    }

    override suspend fun sendEmployeeFeedback(
        feedbackText: String,
        reason: FeedbackReasonDto,
    ) = withContext(defaultDispatcher) {
        feedbackRepository.sendEmployeeFeedback(
            feedbackText = feedbackText,
            reasonDto = reason,
        )
    }

    /**
     * Suspends the caller until the repository answers, then returns its flag as is.
     */
    override suspend fun needShowAppReview(): Boolean = withContext(defaultDispatcher) {
        feedbackRepository.needShowAppReview()
    }

    override suspend fun reviewRequestLog() = withContext(defaultDispatcher) {
        feedbackRepository.reviewRequestLog()
    }

}
