/*
 * Keeps two observable form states: a current one and a prepared one built from current through
 * obtain(). createFormData resets current from custom or default creator, then rebuilds prepared
 * from it. Callers can edit prepared, rebuild it from current with prepareFormData, or write it
 * back into current with applyPreparedFormDataToCurrent.
 */
package ru.evdenia.mobileapp.features.utils.filter

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class FormDataPublisher<T : IFormData>(
    private var defaultOptionDataCreator: () -> T
) :
    IFormDataPublisher<T> {
    private val currentOptionDataPublisher = MutableStateFlow(defaultOptionDataCreator())
    private val preparedOptionDataPublisher = MutableStateFlow(currentOptionDataPublisher.value.obtain() as T)

    override fun createFormData(customDefaults: (() -> T)?) {
        // A null customDefaults falls back to the constructor creator; prepareFormData runs next
        // so prepared follows the new current.
        currentOptionDataPublisher.update { customDefaults?.let { it() } ?: defaultOptionDataCreator() }
        prepareFormData()
    }

    override fun prepareFormData() {
        preparedOptionDataPublisher.update { currentOptionDataPublisher.value.obtain() as T }
    }

    override suspend fun applyCurrentFormData(option: T) {
        currentOptionDataPublisher.update { option }
    }

    override fun getCurrentFormDataPublisher(): StateFlow<T> =
        currentOptionDataPublisher

    override suspend fun getCurrentFormData(): T =
        currentOptionDataPublisher.value

    override suspend fun applyPreparedFormData(option: T) {
        preparedOptionDataPublisher.update { option }
    }
    
    override fun getPreparedFormDataPublisher(): StateFlow<T> =
        preparedOptionDataPublisher

    override suspend fun getPreparedFormData(): T =
        preparedOptionDataPublisher.value

    override suspend fun applyPreparedFormDataToCurrent() {
        // Stores the result of obtain() on prepared, not the prepared instance itself.
        currentOptionDataPublisher.update { preparedOptionDataPublisher.value.obtain() as T }
    }
}
