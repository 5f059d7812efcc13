/*
 * Gson-mapped error details giving the remaining login attempts and the seconds before another
 * attempt is allowed.
 */
package ru.evdenia.mobileapp.features.auth.model.data_source.remote.error.dto

import com.google.gson.annotations.SerializedName

data class BruteForceDetailsDto(
    @SerializedName("attemptsLeft")
    val attemptsLeft: Int,
    @SerializedName("secondsUntilNextAttempt")
    val secondsUntilNextAttempt: Long
)
