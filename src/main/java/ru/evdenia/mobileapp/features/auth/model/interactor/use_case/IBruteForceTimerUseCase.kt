/*
 * Takes a remaining time and returns a Flow<Long> for the caller to collect.
 */
package ru.evdenia.mobileapp.features.auth.model.interactor.use_case

import kotlinx.coroutines.flow.Flow

interface IBruteForceTimerUseCase {
    suspend operator fun invoke(remainingTime: Long): Flow<Long>
}
