/*
 * Retrofit endpoint that posts employee feedback as the JSON body; it returns Unit, so failure
 * shows up only as a thrown exception.
 */
package ru.evdenia.mobileapp.features.feedback.model.data_source

import retrofit2.http.Body
import retrofit2.http.POST

import ru.evdenia.mobileapp.features.feedback.model.dto.FeedbackEmployee

interface IEmployeeFeedbackApi {
    @POST(value = "v1/feedbacks")
    suspend fun sendFeedback(@Body feedback: FeedbackEmployee)
}
