/*
 * ApiError subclass carrying a BruteForceDetailsDto that Gson maps from the JSON key "body"; the
 * field is a var, so it can be reassigned.
 */
package ru.evdenia.mobileapp.features.auth.model.data_source.remote.error

import com.google.gson.annotations.SerializedName

import ru.evdenia.mobileapp.features.auth.model.data_source.remote.error.dto.BruteForceDetailsDto
import ru.evdenia.mobileapp.features.core.error.ApiError

class BruteForceApiError(
    @SerializedName("body") var body: BruteForceDetailsDto
) : ApiError()
