/*
 * Contract for feedback submission and in-app review checks; every member suspends, so callers
 * need a coroutine.
 */
package ru.evdenia.mobileapp.features.feedback.model.interactor

import ru.evdenia.mobileapp.features.feedback.dto.FeedbackReasonDto

interface IFeedbackInteractor {

    suspend fun sendManagerFeedback(
        feedbackText: String,
        accountName: String,
        phone: String,
        reason: FeedbackReasonDto,
    )

    suspend fun sendEmployeeFeedback(feedbackText: String, reason: FeedbackReasonDto)

    suspend fun reviewRequestLog()

    suspend fun needShowAppReview(): Boolean
}
