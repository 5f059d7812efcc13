/*
 * Contract for a holder of a current and a prepared form state: each can be set, observed as a
 * StateFlow or read once, and prepared can be committed into current.
 */
package ru.evdenia.mobileapp.features.utils.filter

import kotlinx.coroutines.flow.StateFlow

interface IFormDataPublisher<FormData: IFormData> {
    fun createFormData(customDefaults: (() -> FormData)?)

    fun prepareFormData()

    suspend fun applyCurrentFormData(option: FormData)
    fun getCurrentFormDataPublisher(): StateFlow<FormData>
    suspend fun getCurrentFormData(): FormData

    suspend fun applyPreparedFormData(option: FormData)
    fun getPreparedFormDataPublisher(): StateFlow<FormData>
    suspend fun getPreparedFormData(): FormData

    suspend fun applyPreparedFormDataToCurrent()
}
