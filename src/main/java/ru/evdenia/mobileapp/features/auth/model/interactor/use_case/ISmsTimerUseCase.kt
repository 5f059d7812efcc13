/*
 * A parameterless suspend invoke that returns a Flow<Long> for the caller to collect.
 */
package ru.evdenia.mobileapp.features.auth.model.interactor.use_case

import kotlinx.coroutines.flow.Flow

interface ISmsTimerUseCase {
    suspend operator fun invoke(): Flow<Long>
}
