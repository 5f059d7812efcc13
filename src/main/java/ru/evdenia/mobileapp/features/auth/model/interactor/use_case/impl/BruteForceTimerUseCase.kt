/*
 * Counts down the given remaining time as a flow, one value per second.
 */
package ru.evdenia.mobileapp.features.auth.model.interactor.use_case.impl

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IBruteForceTimerUseCase

class BruteForceTimerUseCase : IBruteForceTimerUseCase {
    /**
     * For 3 it emits 3 at once, then 2, 1 and 0 one second apart, and a final 0 on completion. For
     * 0 it emits 0 twice.
     */
    override suspend fun invoke(remainingTime: Long): Flow<Long> =
        (remainingTime - 1 downTo 0).asFlow().onEach {
            delay(1000)
        }.onStart { emit(remainingTime) }.onCompletion { emit(0) }
}
