/*
 * ApiError subclass whose read-only field, mapped by Gson from the JSON key "body", holds the same
 * BruteForceDetailsDto type that BruteForceApiError uses.
 */
package ru.evdenia.mobileapp.features.auth.model.data_source.remote.error

import com.google.gson.annotations.SerializedName

import ru.evdenia.mobileapp.features.auth.model.data_source.remote.error.dto.BruteForceDetailsDto
import ru.evdenia.mobileapp.features.core.error.ApiError

class WrongCheckResultApiError(
    @SerializedName("body") val body: BruteForceDetailsDto
) : ApiError()
