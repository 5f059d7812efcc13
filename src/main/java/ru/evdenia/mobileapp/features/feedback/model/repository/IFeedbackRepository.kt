/*
 * Data-layer contract used by the feedback interactor: sends manager or employee feedback and
 * queries or logs in-app review requests, all as suspend calls.
 */
package ru.evdenia.mobileapp.features.feedback.model.repository

import ru.evdenia.mobileapp.features.feedback.dto.FeedbackReasonDto

interface IFeedbackRepository {

    suspend fun sendManagerFeedback(
        feedbackText: String,
        accountName: String,
        phone: String,
        reasonDto: FeedbackReasonDto,
    )

    suspend fun sendEmployeeFeedback(
        feedbackText: String,
        reasonDto: FeedbackReasonDto,
    )

    suspend fun reviewRequestLog()

    suspend fun needShowAppReview(): Boolean
}
