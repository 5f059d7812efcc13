/*
 * Turns feedback fields into request objects for one of two APIs and forwards in-app review
 * queries to a third. Manager feedback goes out as a FeedbackManager built from text, account name
 * and phone; employee feedback as a FeedbackEmployee with the text, reason and a fixed app version
 * string. Both review calls pass the same IN_APP_REVIEW_VERSION constant.
 */
package ru.evdenia.mobileapp.features.feedback.model.repository

import ru.evdenia.mobileapp.features.feedback.dto.FeedbackReasonDto
import ru.evdenia.mobileapp.features.feedback.model.data_source.IEmployeeFeedbackApi
import ru.evdenia.mobileapp.features.feedback.model.data_source.IGooglePlayInAppReviewApi
import ru.evdenia.mobileapp.features.feedback.model.data_source.IManagerFeedbackApi
import ru.evdenia.mobileapp.features.feedback.model.dto.FeedbackEmployee
import ru.evdenia.mobileapp.features.feedback.model.dto.FeedbackManager

internal class FeedbackRepository(
    private val managerFeedbackApi: IManagerFeedbackApi,
    private val employeeFeedbackApi: IEmployeeFeedbackApi,
    private val googlePlayInAppReviewApi: IGooglePlayInAppReviewApi,
) : IFeedbackRepository {

    override suspend fun sendManagerFeedback(
        feedbackText: String,
        accountName: String,
        phone: String,
        reasonDto: FeedbackReasonDto,
    ) {
        managerFeedbackApi.sendFeedback(
            feedback = FeedbackManager(
                message = feedbackText,
                senderName = accountName,
                senderPhone = phone,
            )
        )
    }

    override suspend fun sendEmployeeFeedback(
        feedbackText: String,
        reasonDto: FeedbackReasonDto
    ) {
        employeeFeedbackApi.sendFeedback(
            feedback = FeedbackEmployee(
                appVersion = "2.1.49",
                message = feedbackText,
                reason = reasonDto
            )
        )
    }

    override suspend fun reviewRequestLog() {
        googlePlayInAppReviewApi.reviewRequestLog(IN_APP_REVIEW_VERSION)
    }

    /**
     * Fetches the review request configuration for IN_APP_REVIEW_VERSION and reads only its
     * needShowReviewRequest field; nothing is caught, so API failures reach the caller.
     */
    override suspend fun needShowAppReview(): Boolean {
        val reviewRequestConfigs = googlePlayInAppReviewApi.reviewRequestConfigs(IN_APP_REVIEW_VERSION)
        return reviewRequestConfigs.needShowReviewRequest
    }

    companion object {
        /**
         * Shared by reviewRequestLog and needShowAppReview, so changing it affects both the logged
         * request and the configuration that is queried.
         */
        private const val IN_APP_REVIEW_VERSION = 2
    }
}
