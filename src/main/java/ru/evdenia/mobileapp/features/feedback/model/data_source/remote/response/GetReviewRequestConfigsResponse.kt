/*
 * Gson-mapped reply telling the client whether to show the review request.
 */
package ru.evdenia.mobileapp.features.feedback.model.data_source.remote.response

import com.google.gson.annotations.SerializedName

data class GetReviewRequestConfigsResponse(
    @SerializedName("needShowReviewRequest") val needShowReviewRequest: Boolean,
)
