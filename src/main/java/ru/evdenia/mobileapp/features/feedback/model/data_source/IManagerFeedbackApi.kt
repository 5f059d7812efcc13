/*
 * Retrofit endpoint that posts manager feedback and decodes the response body as the same type.
 */
package ru.evdenia.mobileapp.features.feedback.model.data_source

import retrofit2.http.Body
import retrofit2.http.POST

import ru.evdenia.mobileapp.features.feedback.model.dto.FeedbackManager

interface IManagerFeedbackApi {
    @POST(value = "feedbacks")
    suspend fun sendFeedback(@Body feedback: FeedbackManager): FeedbackManager
}
