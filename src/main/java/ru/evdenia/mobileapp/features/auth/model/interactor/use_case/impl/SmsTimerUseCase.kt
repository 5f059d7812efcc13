/*
 * Builds the countdown flow for the SMS wait, from the full timeout down to zero.
 */
package ru.evdenia.mobileapp.features.auth.model.interactor.use_case.impl

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.ISmsTimerUseCase

/**
 * UseCase таймера ожидания СМС
 */
internal class SmsTimerUseCase : ISmsTimerUseCase {

    /**
     * Потоковая модель на каждую секунду до момента исчерпания таймаута
     */
    override suspend operator fun invoke(): Flow<Long> {
        // With 120, onStart emits 120 first. Each value from 119 to 0 then reaches the collector
        // one second after the one before it, and onCompletion adds one more 0 at the end.
        return (SMS_TIMEOUT_SECONDS - 1 downTo 0L)
            .asFlow()
            .onEach { delay(1000L) }
            .onStart { emit(SMS_TIMEOUT_SECONDS) }
            .onCompletion { emit(0L) }
    }

    companion object {
        private const val SMS_TIMEOUT_SECONDS = 120L
    }
}
